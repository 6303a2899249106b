/*
 * Shows search results for one query in a grid and opens a detail screen for the tapped item. The
 * query comes from the fragment arguments, and on each start it is given to an injected
 * SearchPresenter, which calls back through the MoviesView methods. Scrolling near the end asks
 * the presenter for further pages. onStop detaches the presenter and empties the retained adapter.
 */
package mobi.renneria.ui.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import mobi.renneria.R;
import mobi.renneria.ZonaApplication;
import mobi.renneria.model.Movie;
import mobi.renneria.ui.MovieActivity;
import mobi.renneria.ui.TvSeriesActivity;
import mobi.renneria.ui.adapters.MovieAdapter;
import mobi.renneria.ui.callbacks.MoviesView;
import mobi.renneria.ui.presenter.SearchPresenter;
import mobi.renneria.ui.hacks.EndlessScrollListener;

public class SearchFragment extends Fragment implements MoviesView {
    @Bind(R.id.movies)GridView mMovies;
    @Bind(R.id.message_search_failed)TextView mFailedSearchMessage;
    @Bind(android.R.id.progress)ProgressBar mProgressBar;
    @Inject SearchPresenter searchPresenter;
    @Inject Picasso imageLoader;
    private String query;
    private MovieAdapter adapter;

    /**
     * Opens the series screen for TV shows and the movie screen for everything else. Each uses its
     * own extra key, which the target activity has to read.
     */
    final void onMovieClick(AdapterView parent, View view, int position, long id) {
        final Activity activity = getActivity();
        final Movie movie = adapter.getMovie(position);
        if (movie.isTvShow()) {
            final Intent intent = new Intent(activity, TvSeriesActivity.class);
            intent.putExtra("mobi.renneria.tv_show", movie);
            activity.startActivity(intent);
        } else {
            final Intent intent = new Intent(activity, MovieActivity.class);
            intent.putExtra("mobi.renneria.movie", movie);
            activity.startActivity(intent);
        }
    }

    public static SearchFragment newInstance(String query) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString("search_query", query);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts the message into the search-failed string template and replaces the grid and spinner
     * with the message.
     */
    @Override public void showMessage(String message) {
        String formattedError = String.format(getString(R.string.message_search_failed), message);
        mFailedSearchMessage.setText(formattedError);
        mFailedSearchMessage.setVisibility(View.VISIBLE);
        mMovies.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Appends the page to the adapter rather than replacing what is already there.
     */
    @Override public void showMovies(List<Movie> movies) {
        mFailedSearchMessage.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mMovies.setVisibility(View.VISIBLE);
        adapter.addMovies(movies);
    }

    /**
     * Leaves the grid as it is, so rows already loaded stay visible under the spinner.
     */
    @Override public void showLoading() {
        mFailedSearchMessage.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retention keeps the query and adapter across configuration changes.
        setRetainInstance(true);
        if (getArguments() != null) {
            query = getArguments().getString("search_query");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, rootView);
        mMovies.setOnItemClickListener(this::onMovieClick);
        // Returning false tells the scroll listener that no load began, either because one is
        // running or no more pages exist.
        mMovies.setOnScrollListener(new EndlessScrollListener() {
            @Override public boolean onLoadMore(int page, int totalItemsCount) {
                if (searchPresenter.isLoading() || !searchPresenter.hasMore()) {
                    return false;
                }
                searchPresenter.loadNextPage();
                return true;
            }
        });
        return rootView;
    }

    /**
     * Injection runs on every start. The presenter gets the query and view before the first page
     * is requested, and the adapter is made only once and reused.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((ZonaApplication) getActivity().getApplication()).getAppComponent().injectSearchFragment(this);
        searchPresenter.setQuery(query);
        searchPresenter.attach(this);
        searchPresenter.loadNextPage();
        if (adapter == null) {
            adapter = new MovieAdapter(getActivity(), imageLoader);
        }
        mMovies.setAdapter(adapter);
    }

    /**
     * Detaching stops presenter callbacks to a stopped fragment. Clearing the adapter means the
     * next onStart refills it through loadNextPage.
     */
    @Override
    public void onStop() {
        super.onStop();
        searchPresenter.detach();
        if (adapter != null) {
            adapter.clear();
        }
    }
}
