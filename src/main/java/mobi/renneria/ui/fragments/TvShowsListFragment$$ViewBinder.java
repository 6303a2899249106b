/*
 * Fills the TV show list fragment's grid and spinner fields from its layout and nulls both on
 * unbind. Each lookup fails with the quoted field name if the view is missing or of another type.
 */
package mobi.renneria.ui.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import mobi.renneria.R;

public class TvShowsListFragment$$ViewBinder<T extends mobi.renneria.ui.fragments.TvShowsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_shows, "field 'mTvShows'");
    target.mTvShows = (GridView) finder.castView(view, R.id.tv_shows, "field 'mTvShows'");
    view = (View) finder.findRequiredView(source, android.R.id.progress, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, android.R.id.progress, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mTvShows = null;
    target.mProgressBar = null;
  }
}
