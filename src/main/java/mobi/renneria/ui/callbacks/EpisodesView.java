/*
 * Callbacks for a screen that shows a series: the number of seasons, single seasons and episodes,
 * playback of a video chosen by numeric id, a progress indicator, short messages, a favorite flag,
 * a preview image URL, and series details as text values with matching visibility flags. The
 * interface fixes no call order itself, so any order comes from the callers.
 */
package mobi.renneria.ui.callbacks;

import mobi.renneria.model.Episode;
import mobi.renneria.model.Season;

/**
 * Text setters and flag setters in turn, in the order TvSeriesActivity writes them; the last one is
 * a text setter only. Season and episode content arrive separately through showSeason and
 * showEpisode.
 */
public interface EpisodesView {

    /**
     * The count is a plain int with no bound in the interface, so zero or negative values reach
     * the implementer unchanged.
     */
    void setSeasonsCount(int count);

    /**
     * Playback is picked by a numeric id, not a URL string as in setPreview.
     */
    void playVideo(long id);

    void setDescription(String description);

    void showEpisode(Episode episode);

    void showSeason(Season season);

    /**
     * A single flag turns the progress indicator both on and off, so each call must pass the
     * wanted state.
     */
    void showProgress(boolean show);

    void showMessage(String message);

    void setFavorite(boolean favorite);

    void setPreview(String url);

    void setRatingVisible(boolean visible);

    void setTitleRus(String title);

    void setKinopoiskRatingVisible(boolean visible);

    void setRating(String rating);

    void setImdbRatingVisible(boolean visible);

    void setKinopoiskRating(String rating);

    void setTitleVisible(boolean visible);

    void setImdbRating(String rating);

    void setGenreVisible(boolean visible);

    void setOriginalTitle(String title);

    void setCountryVisible(boolean visible);

    void setGenre(String genre);

    void setDirectorVisible(boolean visible);

    void setCountry(String country);

    void setScreenplayVisible(boolean visible);

    void setDirector(String director);

    void setLengthVisible(boolean visible);

    void setScreenplay(String screenplay);

    void setYearVisible(boolean visible);

    void setLength(String length);

    void setReleaseDateVisible(boolean visible);

    void setYear(String year);

    void setDvdReleaseDateVisible(boolean visible);

    void setReleaseDate(String releaseDate);

    void setRatingsVisible(boolean visible);

    void setDvdReleaseDate(String releaseDate);

}
