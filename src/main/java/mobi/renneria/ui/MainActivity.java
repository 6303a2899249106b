/*
 * Hosts a single content container whose fragment is swapped among movies, TV shows, favorites and
 * search results, driven by the navigation drawer and by search intents. Views are bound at the
 * start of onCreate, the drawer is set up next, and the presenter and tracker are injected after
 * that. The presenter is attached in onResume and detached in onPause, and it calls back through
 * UpdateView to offer an update or ask for storage permission. Dialog buttons and the permission
 * result lead back into the presenter's downloadUpdate or onStart. The toolbar title is saved so
 * the section name survives recreation.
 */
package mobi.renneria.ui;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import mobi.renneria.R;
import mobi.renneria.ZonaApplication;
import mobi.renneria.model.UpdateInfo;
import mobi.renneria.ui.analytics.AnalyticsTracker;
import mobi.renneria.ui.callbacks.UpdateView;
import mobi.renneria.ui.fragments.FavoritesFragment;
import mobi.renneria.ui.fragments.MoviesListFragment;
import mobi.renneria.ui.fragments.SearchFragment;
import mobi.renneria.ui.fragments.TvShowsListFragment;
import mobi.renneria.ui.presenter.UpdatePresenter;

public class MainActivity extends AppCompatActivity implements UpdateView {

    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.navigation_view)
    NavigationView mNavigationView;

    /**
     * Created in setupDrawer during onCreate, which has to happen before onPostCreate syncs it.
     */
    private ActionBarDrawerToggle drawerToggle;

    @Inject
    UpdatePresenter updatePresenter;

    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult, where any other code
     * is only logged.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXT_STORAGE = 1;

    /**
     * Each section's fragment is committed under its tag, and the list methods look the tag up
     * first so a fragment still held by the manager is reused.
     */
    private static final String FRAGMENT_SEARCH = "search";
    private static final String FRAGMENT_MOVIES = "movies";
    private static final String FRAGMENT_TV_SHOWS = "tv_shows";
    private static final String FRAGMENT_FAVORITES = "favorites";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The three bound view fields stay null until this call, so it must precede every use of
        // them below.
        ButterKnife.bind(this);

        // On the default movies screen the logo takes the place of a text title, and the drawer
        // sections swap it for a string title.
        mToolbar.setLogo(R.drawable.logo);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(null);
        }

        // The drawer listener reads analyticsTracker only when an item is tapped, which happens
        // after injection further down has run.
        setupDrawer();

        ((ZonaApplication) getApplication())
                .getAppComponent()
                .injectMainActivity(this);

        // The movies list is shown first, so a search intent that opened the activity replaces it
        // right away. A recreated activity keeps the section and title it had.
        if (savedInstanceState == null) {
            showMoviesList();

            handleIntent(getIntent());
        } else if (savedInstanceState.getCharSequence("toolbar_title") != null) {
            mToolbar.setLogo(null);
            mToolbar.setTitle(savedInstanceState.getCharSequence("toolbar_title"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The title is null while only the logo shows, and onCreate reads that null back as a
        // request to keep the logo.
        outState.putCharSequence("toolbar_title", mToolbar.getTitle());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_main, menu);

        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Links the SearchView to this activity's searchable configuration, so a submitted query
        // returns as an ACTION_SEARCH intent that handleIntent handles.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(true);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent keeps later getIntent calls in step with the newest search
        // rather than the launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with attach in onResume, so the presenter holds this view only between those two
        // calls.
        updatePresenter.detach();
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after state restore so the toolbar's drawer icon matches whether the drawer came
        // back open or closed.
        drawerToggle.syncState();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXT_STORAGE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    updatePresenter.downloadUpdate();
                } else {
                    // permission denied
                    updatePresenter.onStart();
                }

                // Returning here stops the code from falling through to the default branch, which
                // is meant only for codes this activity never sent.
                return;

            default:
                // Should not happen
                Log.d("MainActivity", "Returned unrequested permission with request code " + requestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePresenter.attach(this);
    }

    private void handleIntent(Intent intent) {
        // Any other intent, such as a plain launch, leaves the current fragment in place.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            analyticsTracker.trackSearch(3, query);
            showSearchResults(query);
        }
    }

    private void showSearchResults(String query) {
        final FragmentManager fm = getFragmentManager();
        // Search builds a new fragment every time because each one carries its own query, and the
        // replace under the same tag drops the previous search.
        final Fragment listFragment = SearchFragment.newInstance(query);

        fm.beginTransaction()
                .replace(R.id.content_container, listFragment, FRAGMENT_SEARCH)
                .commit();
    }


    /**
     * Each recognised item sets its own toolbar title, while any other id goes back to the launch
     * state: movies list, logo and null title. Every branch closes the drawer, and returning true
     * asks NavigationView to mark the item as selected.
     */
    boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.drawer_favorites: {
                analyticsTracker.trackEvent(9);
                mToolbar.setLogo(null);
                mToolbar.setTitle(R.string.toolbar_favorites);
                showFavorites();
            }
            break;

            case R.id.drawer_movies: {
                analyticsTracker.trackEvent(1);
                mToolbar.setLogo(null);
                mToolbar.setTitle(R.string.toolbar_movies);
                showMoviesList();
            }
            break;

            case R.id.drawer_tv_shows: {
                analyticsTracker.trackEvent(2);
                mToolbar.setLogo(null);
                mToolbar.setTitle(R.string.toolbar_tv_series);
                showTvShows();
            }
            break;

            default: {
                mToolbar.setLogo(R.drawable.logo);
                mToolbar.setTitle(null);
                showMoviesList();
            }
        }

        mDrawerLayout.closeDrawers();
        return true;

    }

    private void showTvShows() {
        final FragmentManager fm = getFragmentManager();
        // The tag lookup finds an instance only while that section is still in the manager, for
        // example when it is picked again. A section that was replaced earlier gets a new
        // fragment.
        TvShowsListFragment tvShowsListFragment = (TvShowsListFragment) fm.findFragmentByTag(FRAGMENT_TV_SHOWS);

        if (tvShowsListFragment == null) {
            tvShowsListFragment = new TvShowsListFragment();
        }

        fm.beginTransaction()
                .replace(R.id.content_container, tvShowsListFragment, FRAGMENT_TV_SHOWS)
                .commit();
    }

    /**
     * Works the same way as showTvShows, reusing the favorites fragment only while it is still
     * held under its tag.
     */
    private void showFavorites() {
        final FragmentManager fm = getFragmentManager();
        FavoritesFragment favoritesFragment = (FavoritesFragment) fm.findFragmentByTag(FRAGMENT_FAVORITES);

        if (favoritesFragment == null) {
            favoritesFragment = new FavoritesFragment();
        }

        fm.beginTransaction()
                .replace(R.id.content_container, favoritesFragment, FRAGMENT_FAVORITES)
                .commit();
    }

    /**
     * On first launch onCreate calls this with nothing yet added, so the lookup returns null and a
     * new list fragment is created.
     */
    private void showMoviesList() {
        final FragmentManager fm = getFragmentManager();

        MoviesListFragment listFragment = (MoviesListFragment) fm.findFragmentByTag(FRAGMENT_MOVIES);

        if (listFragment == null) {
            listFragment = new MoviesListFragment();
        }

        fm.beginTransaction()
                .replace(R.id.content_container, listFragment, FRAGMENT_MOVIES)
                .commit();
    }

    private void setupDrawer() {
        mNavigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.nav_drawer_open, R.string.nav_drawer_close);
        // The toggle listens to drawer slides so the toolbar's drawer icon moves along with the
        // drawer.
        mDrawerLayout.setDrawerListener(drawerToggle);
    }

    private void requestStoragePermission() {
        // The answer comes back through onRequestPermissionsResult under this request code.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXT_STORAGE);
    }

    private void showPermissionRationale() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Only a positive button is set, and it leads straight to the system permission request
        // through onRequestPermissionClicked.
        AlertDialog dialog = builder
                .setTitle(R.string.title_permission_required)
                .setMessage(R.string.message_write_ext_storage_permission_required)
                .setPositiveButton(R.string.button_allow, this::onRequestPermissionClicked)
                .create();

        dialog.show();
    }

    final void onRequestPermissionClicked(DialogInterface dialog, int which) {
        requestStoragePermission();
    }

    @Override
    public void askForStoragePermission() {
        // The platform returns true when the user has turned the request down before, so the
        // explanation is shown first. Otherwise the system prompt appears at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionRationale();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * Cancel returns control to the presenter's onStart, the same call made when storage
     * permission is denied.
     */
    final void onCancelPressed(DialogInterface dialog, int which) {
        updatePresenter.onStart();
    }

    /**
     * Confirming calls downloadUpdate, the same call made once storage permission has been
     * granted.
     */
    final void onConfirmPressed(DialogInterface dialog, int which) {
        updatePresenter.downloadUpdate();
    }

    @Override
    public void showUpdate(UpdateInfo info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The two buttons lead back into the presenter through onConfirmPressed and
        // onCancelPressed.
        AlertDialog dialog = builder
                .setTitle(R.string.title_new_version_available)
                .setMessage(R.string.text_new_version_available)
                .setPositiveButton(R.string.button_update, this::onConfirmPressed)
                .setNegativeButton(R.string.button_cancel, this::onCancelPressed)
                .create();

        dialog.show();
    }
}
