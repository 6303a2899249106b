/*
 * Adapts a list's item-click callback to one FavoritesFragment, fixed when create builds it. Each
 * click's adapter view, row view, position and id go unchanged to that fragment's onMovieClick, so
 * all selection handling lives in the fragment.
 */
package mobi.renneria.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

final class FavoritesItemClickListener
implements AdapterView.OnItemClickListener {
    private final FavoritesFragment fragment;

    private FavoritesItemClickListener(FavoritesFragment favoritesFragment) {
        this.fragment = favoritesFragment;
    }

    public static AdapterView.OnItemClickListener create(FavoritesFragment favoritesFragment) {
        return new FavoritesItemClickListener(favoritesFragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.fragment.onMovieClick(adapterView, view, position, id);
    }
}
