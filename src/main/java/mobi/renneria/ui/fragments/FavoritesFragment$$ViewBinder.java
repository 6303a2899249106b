/*
 * ButterKnife binder that finds three required views in the inflated layout by id, casts each to
 * its field's declared type and stores it on the fragment. Unbind clears the same three fields.
 */
package mobi.renneria.ui.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.renneria.R;

public class FavoritesFragment$$ViewBinder<T extends FavoritesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field name
    // goes into that failure's message.
    view = finder.findRequiredView(source, R.id.favorites_empty_message, "field 'mFavoritesEmptyMessage'");
    target.mFavoritesEmptyMessage = finder.castView(view, R.id.favorites_empty_message, "field 'mFavoritesEmptyMessage'");
    view = finder.findRequiredView(source, android.R.id.list, "field 'mMovies'");
    target.mMovies = finder.castView(view, android.R.id.list, "field 'mMovies'");
    view = finder.findRequiredView(source, android.R.id.progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, android.R.id.progress, "field 'mProgressBar'");
  }

  /**
   * ButterKnife.unbind in FavoritesFragment.onDestroyView reaches this, and nulling the fields
   * stops the fragment from keeping the destroyed views.
   */
  @Override public void unbind(T target) {
    target.mFavoritesEmptyMessage = null;
    target.mMovies = null;
    target.mProgressBar = null;
  }
}
