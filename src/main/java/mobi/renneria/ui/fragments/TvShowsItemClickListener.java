/*
 * Item-click adapter for a TvShowsListFragment that is fixed when create builds it. Every click
 * passes its adapter view, clicked view, position and row id unchanged to the fragment's
 * onTvShowClick.
 */
package mobi.renneria.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

final class TvShowsItemClickListener
implements AdapterView.OnItemClickListener {
    private final TvShowsListFragment fragment;

    private TvShowsItemClickListener(TvShowsListFragment tvShowsListFragment) {
        this.fragment = tvShowsListFragment;
    }

    public static AdapterView.OnItemClickListener create(TvShowsListFragment tvShowsListFragment) {
        return new TvShowsItemClickListener(tvShowsListFragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.fragment.onTvShowClick(adapterView, view, position, id);
    }
}
