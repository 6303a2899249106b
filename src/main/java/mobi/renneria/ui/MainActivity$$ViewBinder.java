/*
 * Looks up the drawer layout, toolbar and navigation view by id in the given source and assigns
 * them to the activity's matching fields, then sets those fields back to null on unbind.
 */
package mobi.renneria.ui;

import android.view.View;

import butterknife.ButterKnife;

import mobi.renneria.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup needs the view to exist, and its description string names the target field;
   * castView then turns the found view into that field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.navigation_view, "field 'mNavigationView'");
    target.mNavigationView = finder.castView(view, R.id.navigation_view, "field 'mNavigationView'");
  }

  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
    target.mToolbar = null;
    target.mNavigationView = null;
  }
}
