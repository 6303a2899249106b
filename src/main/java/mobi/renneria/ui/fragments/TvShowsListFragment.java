/*
 * Shows a paged grid of TV shows and opens the series screen for the tapped one. An injected
 * PagedPresenter delivers pages through the MoviesView methods, and scrolling near the end asks it
 * for more. The instance and adapter are retained, so the loaded items and the scroll position
 * survive view recreation.
 */
package mobi.renneria.ui.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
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

import javax.inject.Inject;

import mobi.renneria.R;
import mobi.renneria.ZonaApplication;
import mobi.renneria.model.Movie;
import mobi.renneria.ui.TvSeriesActivity;
import mobi.renneria.ui.adapters.MovieAdapter;
import mobi.renneria.ui.callbacks.MoviesView;
import mobi.renneria.ui.hacks.EndlessScrollListener;
import mobi.renneria.ui.presenter.PagedPresenter;

public class TvShowsListFragment extends Fragment implements MoviesView {
    @Bind(R.id.tv_shows)GridView mTvShows;
    @Bind(android.R.id.progress)ProgressBar mProgressBar;
    @Inject PagedPresenter presenter;
    @Inject Picasso imageLoader;
    private MovieAdapter adapter;
    private int scrollPosition;

    /**
     * Every item here is sent to the series screen under the TV show extra key, without checking
     * its type.
     */
    final void onTvShowClick(AdapterView parent, View view, int position, long id) {
        final Movie movie = adapter.getMovie(position);
        final Intent intent = new Intent(getActivity(), TvSeriesActivity.class);
        intent.putExtra("mobi.renneria.tv_show", movie);
        getActivity().startActivity(intent);
    }

    /**
     * Errors from the presenter are not shown here.
     */
    @Override public void showMessage(String message) {
    }

    /**
     * Appends the page; earlier pages stay in the retained adapter.
     */
    @Override public void showMovies(List<Movie> movies) {
        mProgressBar.setVisibility(View.GONE);
        adapter.addMovies(movies);
    }

    @Override public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tv_shows_list, container, false);
        ButterKnife.bind(this, rootView);
        mTvShows.setOnItemClickListener(this::onTvShowClick);
        mTvShows.setOnScrollListener(new EndlessScrollListener() {
            @Override public boolean onLoadMore(int page, int totalItemsCount) {
                if (presenter.isLoading() || !presenter.hasMore()) {
                    return false;
                }
                presenter.loadNextPage();
                return true;
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Detaches the presenter and remembers the first visible row for onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
        scrollPosition = mTvShows.getFirstVisiblePosition();
    }

    /**
     * The presenter is injected only on the first resume of the retained instance. The existing
     * adapter is set on the new grid, and the scroll position is restored only when it is past the
     * first row.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            ((ZonaApplication) getActivity().getApplication()).getAppComponent().injectTvShowsListFragment(this);
        }
        presenter.loadNextPage();
        presenter.attach(this);
        if (adapter == null) {
            adapter = new MovieAdapter(getActivity(), imageLoader);
        }
        mTvShows.setAdapter(adapter);
        if (scrollPosition > 0) {
            mTvShows.setSelection(scrollPosition);
        }
    }

}
