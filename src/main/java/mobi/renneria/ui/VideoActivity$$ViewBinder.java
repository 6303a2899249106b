/*
 * Binds VideoActivity's mContent field to the content_container view found in the given source,
 * and clears the field again on unbind.
 */
package mobi.renneria.ui;

import android.view.View;

import butterknife.ButterKnife;

public class VideoActivity$$ViewBinder<T extends mobi.renneria.ui.VideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if content_container is missing, and the field description is used in
    // that error message.
    view = finder.findRequiredView(source, mobi.renneria.R.id.content_container, "field 'mContent'");
    target.mContent = finder.castView(view, mobi.renneria.R.id.content_container, "field 'mContent'");
  }

  @Override public void unbind(T target) {
    target.mContent = null;
  }
}
