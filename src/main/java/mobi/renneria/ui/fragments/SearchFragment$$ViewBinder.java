/*
 * Fills the search fragment's message, grid and spinner fields from its inflated layout and nulls
 * them on unbind. Each lookup requires the view to exist with the field's type, and the quoted
 * field name is used in the error otherwise.
 */
package mobi.renneria.ui.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.renneria.R;

public class SearchFragment$$ViewBinder<T extends mobi.renneria.ui.fragments.SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.message_search_failed, "field 'mFailedSearchMessage'");
    target.mFailedSearchMessage = (TextView) finder.castView(view, R.id.message_search_failed, "field 'mFailedSearchMessage'");
    view = (View) finder.findRequiredView(source, R.id.movies, "field 'mMovies'");
    target.mMovies = (GridView) finder.castView(view, R.id.movies, "field 'mMovies'");
    view = (View) finder.findRequiredView(source, android.R.id.progress, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, android.R.id.progress, "field 'mProgressBar'");
  }

  /**
   * After this the fragment holds no views, so its view methods must not run before the next bind.
   */
  @Override public void unbind(T target) {
    target.mFailedSearchMessage = null;
    target.mMovies = null;
    target.mProgressBar = null;
  }
}
