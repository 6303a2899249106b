/*
 * Click adapter that binds one MoviesListFragment at creation and passes each list item click to
 * the fragment's onMovieClick. The adapter view, clicked row, position and row id are passed
 * without change, so the fragment decides what the selection means.
 */
package mobi.renneria.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

final class MoviesListItemClickListener
implements AdapterView.OnItemClickListener {
    private final MoviesListFragment fragment;

    private MoviesListItemClickListener(MoviesListFragment moviesListFragment) {
        this.fragment = moviesListFragment;
    }

    public static AdapterView.OnItemClickListener create(MoviesListFragment moviesListFragment) {
        return new MoviesListItemClickListener(moviesListFragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.fragment.onMovieClick(adapterView, view, position, id);
    }
}
