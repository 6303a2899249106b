/*
 * ButterKnife binder that finds the movie grid and the progress bar in the inflated layout by id,
 * casts them to the field types and stores them on the fragment; both are required, so a missing
 * id makes binding fail.
 */
package mobi.renneria.ui.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import mobi.renneria.R;

public class MoviesListFragment$$ViewBinder<T extends MoviesListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.movies, "field 'mMovies'");
    target.mMovies = finder.castView(view, R.id.movies, "field 'mMovies'");
    view = finder.findRequiredView(source, android.R.id.progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, android.R.id.progress, "field 'mProgressBar'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView, so the retained fragment keeps no views
   * from a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mMovies = null;
    target.mProgressBar = null;
  }
}
