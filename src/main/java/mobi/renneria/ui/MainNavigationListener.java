/*
 * Hands navigation drawer item selections to MainActivity.onNavigationItemSelected and returns its
 * boolean, which tells NavigationView whether to display the item as selected.
 */
package mobi.renneria.ui;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

final class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
  /**
   * The activity that receives each selection; it is set once at creation.
   */
  private final MainActivity activity;

  private MainNavigationListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    return activity.onNavigationItemSelected(item);
  }

  public static NavigationView.OnNavigationItemSelectedListener create(MainActivity activity) {
    return new MainNavigationListener(activity);
  }
}
