/*
 * Shows movies in a grid that loads further pages as the user scrolls. The fragment keeps its
 * instance across activity recreation, so the adapter, the injected presenter and the saved scroll
 * position survive while only the views are rebuilt. The presenter is attached in onCreateView and
 * detached in onDestroyView, and each page it delivers is appended to the adapter. onStop records
 * the first visible position and the next onCreateView scrolls back to it. Tapping a movie opens
 * MovieActivity.
 */
package mobi.renneria.ui.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import mobi.renneria.R;
import mobi.renneria.ZonaApplication;
import mobi.renneria.model.Movie;
import mobi.renneria.ui.MovieActivity;
import mobi.renneria.ui.adapters.MovieAdapter;
import mobi.renneria.ui.callbacks.MoviesView;
import mobi.renneria.ui.hacks.EndlessScrollListener;
import mobi.renneria.ui.presenter.PagedPresenter;

public class MoviesListFragment extends Fragment implements MoviesView {

    @Bind(R.id.movies) GridView mMovies;
    @Bind(android.R.id.progress) ProgressBar mProgressBar;

    private MovieAdapter adapter;
    PagedPresenter presenter;
    Picasso picasso;

    /**
     * First visible grid position saved in onStop; zero means no restore is attempted.
     */
    private int scrollPosition;

    /**
     * Opens MovieActivity for every tapped item, passing the movie under the mobi.renneria.movie
     * key.
     */
    final void onMovieClick(AdapterView parent, View view, int position, long id) {
        Movie movie = adapter.getMovie(position);
        Intent intent = new Intent(getActivity(), MovieActivity.class);
        intent.putExtra("mobi.renneria.movie", movie);
        getActivity().startActivity(intent);
    }

    /**
     * Empty body, so messages sent here are not shown.
     */
    @Override
    public void showMessage(String error) {
    }

    @Override
    public void showMovies(List<Movie> movies) {
        // Appends rather than replaces, so pages add up; the adapter exists because onCreateView
        // creates it before attaching the presenter.
        mProgressBar.setVisibility(GridView.GONE);
        adapter.addMovies(movies);
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(ProgressBar.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the instance retained, onCreate runs once per fragment and not on each activity
        // recreation, so injection happens only once.
        setRetainInstance(true);
        ZonaApplication application = (ZonaApplication) getActivity().getApplication();
        application.getAppComponent().injectMoviesListFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movies_list, container, false);
        ButterKnife.bind(this, view);
        Log.d("MoviesListFragment", "onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");
        mMovies.setOnItemClickListener(this::onMovieClick);
        mMovies.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                // Request the next page only when nothing is loading and more pages exist.
                if (!presenter.isLoading() && presenter.hasMore()) {
                    presenter.loadNextPage();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The retained adapter outlives the old views and is reused, so movies already loaded stay
        // in the grid.
        if (adapter == null) {
            adapter = new MovieAdapter(getActivity(), picasso);
        }
        mMovies.setAdapter(adapter);
        // Restores the position saved in onStop; zero is skipped because the grid starts there.
        if (scrollPosition > 0) {
            mMovies.setSelection(scrollPosition);
        }
        presenter.attach(this);
        // A non-null state means the view was recreated, so no new page is requested here unless
        // none has arrived yet.
        if (savedInstanceState == null || adapter.isEmpty()) {
            // For example, after a rotation with 20 movies loaded, savedInstanceState is non-null
            // and the adapter is not empty, so no page is requested; on first creation the state
            // is null and the first page is requested.
            presenter.loadNextPage();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("MoviesListFragment", "onDestroy() called");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("MoviesListFragment", "onDestroyView() called");
        ButterKnife.unbind(this);
        // Matches the attach in onCreateView, so each new view is attached once and detached when
        // it is destroyed.
        presenter.detach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("MoviesListFragment", "onStop() called");
        // Remembered to restore the list position when the view is recreated.
        scrollPosition = mMovies.getFirstVisiblePosition();
    }
}
