/*
 * Lists the screens the component can inject. AppComponent implements each method by handing the
 * instance to its MembersInjector, and ZonaApplication exposes the built component only through
 * this type.
 */
package mobi.renneria;

import mobi.renneria.ui.MainActivity;
import mobi.renneria.ui.MovieActivity;
import mobi.renneria.ui.TvSeriesActivity;
import mobi.renneria.ui.fragments.FavoritesFragment;
import mobi.renneria.ui.fragments.MoviesListFragment;
import mobi.renneria.ui.fragments.PlayerFragmentNew;
import mobi.renneria.ui.fragments.SearchFragment;
import mobi.renneria.ui.fragments.TvShowsListFragment;

public interface AppInjector {
    void injectMainActivity(MainActivity mainActivity);

    void injectMovieActivity(MovieActivity movieActivity);

    void injectTvSeriesActivity(TvSeriesActivity tvSeriesActivity);

    void injectFavoritesFragment(FavoritesFragment favoritesFragment);

    void injectMoviesListFragment(MoviesListFragment moviesListFragment);

    void injectPlayerFragment(PlayerFragmentNew playerFragment);

    void injectSearchFragment(SearchFragment searchFragment);

    void injectTvShowsListFragment(TvShowsListFragment tvShowsListFragment);
}
