/*
 * Binds the four views of an episode row to EpisodeViewHolder fields by view id, and unbind clears
 * those fields again. bind must run before the holder's fields are read.
 */
package mobi.renneria.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.renneria.R;

public class SeasonsExpandableListAdapter$EpisodeViewHolder$$ViewBinder<T extends SeasonsExpandableListAdapter.EpisodeViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, when source has no view with that id;
   * castView then casts it to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.episode_number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.episode_number, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.episode_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.episode_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.episode_release_date, "field 'mReleaseDate'");
    target.mReleaseDate = finder.castView(view, R.id.episode_release_date, "field 'mReleaseDate'");
    view = finder.findRequiredView(source, R.id.episode_watched_indicator, "field 'mWatchedIndicator'");
    target.mWatchedIndicator = finder.castView(view, R.id.episode_watched_indicator, "field 'mWatchedIndicator'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.mNumber = null;
    target.mTitle = null;
    target.mReleaseDate = null;
    target.mWatchedIndicator = null;
  }
}
