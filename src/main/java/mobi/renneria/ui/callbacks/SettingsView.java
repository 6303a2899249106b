/*
 * Callbacks for a movie details screen: a reset, playback of a video chosen by numeric id, short
 * messages, a favorite flag, a preview image URL, and movie details given as text values alongside
 * boolean row and rating visibility flags. Every method returns void, so the screen only receives
 * values and reports nothing back through this interface.
 */
package mobi.renneria.ui.callbacks;

/**
 * Text setters and flag setters in turn, in the order MovieActivity writes them; the last two are
 * text setters only.
 */
public interface SettingsView {

    /**
     * Takes no arguments, so which state it clears is decided entirely by the implementer.
     */
    void reset();

    void playVideo(long id);

    void showMessage(String data);

    void setFavorite(boolean data);

    void setPreview(String url);

    void setRatingVisible(boolean data);

    void setTitleRus(String data);

    void setKinopoiskRatingVisible(boolean data);

    void setRating(String data);

    void setImdbRatingVisible(boolean data);

    void setKinopoiskRating(String data);

    void setTitleRowVisible(boolean data);

    void setImdbRating(String data);

    void setGenreRowVisible(boolean data);

    void setMovieTitle(String data);

    void setCountryRowVisible(boolean data);

    void setGenre(String data);

    void setDirectorRowVisible(boolean data);

    void setCountry(String data);

    void setScreenplayRowVisible(boolean data);

    void setDirector(String data);

    void setLengthRowVisible(boolean data);

    void setScreenplay(String data);

    void setYearRowVisible(boolean data);

    void setLength(String data);

    void setReleaseDateRowVisible(boolean data);

    void setYear(String data);

    void setDvdReleaseDateRowVisible(boolean data);

    void setReleaseDate(String data);

    void setRatingsRowVisible(boolean data);

    void setDvdReleaseDate(String data);

    /**
     * No flag in this interface names the description, so it has no separate visibility toggle
     * here.
     */
    void setDescription(String data);
}
