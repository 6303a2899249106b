/*
 * Shows the favorite movies in a grid with three display states: a progress bar while loading, the
 * grid of movies, or an empty message. The presenter and Picasso are injected on the first resume
 * through the application component. Each resume attaches this fragment to the presenter and asks
 * it to load, and each pause detaches it. Views are bound in onCreateView and unbound in
 * onDestroyView. Tapping an item opens TvSeriesActivity or MovieActivity depending on isTvShow.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import mobi.renneria.R;
import mobi.renneria.ZonaApplication;
import mobi.renneria.model.Movie;
import mobi.renneria.ui.MovieActivity;
import mobi.renneria.ui.TvSeriesActivity;
import mobi.renneria.ui.adapters.MovieAdapter;
import mobi.renneria.ui.callbacks.FavoritesView;
import mobi.renneria.ui.presenter.MoviesPresenter;

public class FavoritesFragment extends Fragment implements FavoritesView {

    @Bind(R.id.favorites_empty_message) TextView mFavoritesEmptyMessage;
    @Bind(android.R.id.progress) ProgressBar mProgressBar;

    @Bind(android.R.id.list) GridView mMovies;
    private MovieAdapter adapter;
    MoviesPresenter presenter;
    Picasso picasso;

    /**
     * The adapter is only created in showMovies, so items exist to tap only after a list has been
     * shown; series and movies travel under different extra keys.
     */
    final void onMovieClick(AdapterView parent, View view, int position, long id) {
        Movie movie = adapter.getMovie(position);
        Intent intent = new Intent();
        if (movie.isTvShow()) {
            intent.setClass(getActivity(), TvSeriesActivity.class);
            intent.putExtra("mobi.renneria.tv_show", movie);
        } else {
            intent.setClass(getActivity(), MovieActivity.class);
            intent.putExtra("mobi.renneria.movie", movie);
        }
        getActivity().startActivity(intent);
    }

    @Override
    public void showEmpty() {
        // Each of the three display methods sets all three views, so afterwards exactly one of
        // grid, progress bar and empty message is visible.
        mMovies.setVisibility(GridView.GONE);
        mProgressBar.setVisibility(GridView.GONE);
        mFavoritesEmptyMessage.setVisibility(TextView.VISIBLE);
    }

    @Override
    public void showMessage(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMovies(List<Movie> movies) {
        // A new adapter replaces the old one on every call, so the grid shows only the movies
        // passed in this call.
        adapter = new MovieAdapter(getActivity(), movies, picasso);
        mMovies.setAdapter(adapter);
        mMovies.setVisibility(GridView.VISIBLE);
        mProgressBar.setVisibility(GridView.GONE);
        mFavoritesEmptyMessage.setVisibility(TextView.GONE);
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(GridView.VISIBLE);
        mMovies.setVisibility(GridView.GONE);
        mFavoritesEmptyMessage.setVisibility(TextView.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        ButterKnife.bind(this, view);
        // The method reference keeps the click handling in onMovieClick.
        mMovies.setOnItemClickListener(this::onMovieClick);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so they are null between onDestroyView and the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with attach in onResume, so the fragment is attached only between resume and
        // pause.
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dependencies are injected lazily on the first resume.
        if (presenter == null) {
            ZonaApplication application = (ZonaApplication) getActivity().getApplication();
            application.getAppComponent().injectFavoritesFragment(this);
        }
        presenter.attach(this);
        // Load runs on every resume, so coming back to the fragment requests the favorites again.
        presenter.load();
    }
}
