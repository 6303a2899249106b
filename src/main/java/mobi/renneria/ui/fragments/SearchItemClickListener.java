/*
 * Adapts AdapterView item clicks to one SearchFragment chosen at creation. Each click's adapter
 * view, row view, position and id are passed straight to the fragment's onMovieClick, which
 * handles the selection.
 */
package mobi.renneria.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

final class SearchItemClickListener
implements AdapterView.OnItemClickListener {
    private final SearchFragment fragment;

    private SearchItemClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public static AdapterView.OnItemClickListener create(SearchFragment searchFragment) {
        return new SearchItemClickListener(searchFragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.fragment.onMovieClick(adapterView, view, position, id);
    }
}
