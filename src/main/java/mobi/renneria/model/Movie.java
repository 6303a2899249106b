/*
 * Catalogue item that Jackson fills from list JSON and that setters fill when rows are read back
 * from the local tables. It implements Parcelable so it can travel in intent extras. writeToParcel
 * and the Parcel constructor must write and read the same fields in exactly the same order and
 * types, and CREATOR is what Android uses to rebuild an instance. The two booleans travel as ints,
 * 1 or 0.
 */
package mobi.renneria.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One catalogue item, a film or a series, as the lists and the local tables carry it. It travels
 * to the details screens in intent extras.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Movie implements Parcelable {
    @JsonProperty("id")
    private long id;
    @JsonProperty("cover")
    private String cover;
    @JsonProperty("mobi_link_id")
    private long mobiLinkId;
    @JsonProperty("name_eng")
    private String nameEng;
    @JsonProperty("name_rus")
    private String nameRus;
    @JsonProperty("name_id")
    private String nameId;
    /**
     * The overall rating and the per-source ratings are doubles and the vote counts are longs;
     * each stays 0 when its key is absent.
     */
    @JsonProperty("rating")
    private double rating;
    @JsonProperty("rating_kinopoisk")
    private double ratingKinopoisk;
    @JsonProperty("rating_kinopoisk_count")
    private long ratingKinopoiskCount;
    @JsonProperty("rating_imdb")
    private double ratingImdb;
    @JsonProperty("rating_imdb_count")
    private long ratingImdbCount;
    /**
     * Read from the "serial" key; its setter is setIsTvShow, which is the name callers must use.
     */
    @JsonProperty("serial")
    private boolean isTvShow;
    @JsonProperty("serial_ended")
    private boolean isTvShowFinished;
    @JsonProperty("serial_end_year")
    private int tvShowEndYear;
    @JsonProperty("year")
    private int year;

    /**
     * No-argument constructor used by Jackson and by code that builds an item through setters;
     * every field starts at zero, false or null.
     */
    public Movie() {
    }

    /**
     * Reads back in the order writeToParcel wrote. A new field must go in at the same position in
     * both methods, otherwise every later field is read from the wrong offset.
     */
    protected Movie(Parcel in) {
        id = in.readLong();
        cover = in.readString();
        mobiLinkId = in.readLong();
        nameEng = in.readString();
        nameRus = in.readString();
        nameId = in.readString();
        rating = in.readDouble();
        ratingKinopoisk = in.readDouble();
        ratingKinopoiskCount = in.readLong();
        ratingImdb = in.readDouble();
        ratingImdbCount = in.readLong();
        // Any nonzero int reads as true, which matches the 1 or 0 written by writeToParcel.
        isTvShow = in.readInt() != 0;
        isTvShowFinished = in.readInt() != 0;
        tvShowEndYear = in.readInt();
        year = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // writeString accepts null, so a missing cover or name survives the round trip as null.
        dest.writeString(cover);
        dest.writeLong(mobiLinkId);
        dest.writeString(nameEng);
        dest.writeString(nameRus);
        dest.writeString(nameId);
        dest.writeDouble(rating);
        dest.writeDouble(ratingKinopoisk);
        dest.writeLong(ratingKinopoiskCount);
        dest.writeDouble(ratingImdb);
        dest.writeLong(ratingImdbCount);
        dest.writeInt(isTvShow ? 1 : 0);
        dest.writeInt(isTvShowFinished ? 1 : 0);
        dest.writeInt(tvShowEndYear);
        dest.writeInt(year);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this field by name when it unparcels an instance, so it must stay public,
     * static and final and keep the name CREATOR.
     */
    public static final Creator<Movie> CREATOR = new Creator<Movie>() {
        @Override
        public Movie createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which keeps the read order in one place.
            return new Movie(in);
        }

        @Override
        public Movie[] newArray(int size) {
            return new Movie[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getMobiLinkId() {
        return mobiLinkId;
    }

    public void setMobiLinkId(long mobiLinkId) {
        this.mobiLinkId = mobiLinkId;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public String getNameRus() {
        return nameRus;
    }

    public void setNameRus(String nameRus) {
        this.nameRus = nameRus;
    }

    public String getNameId() {
        return nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public double getRatingKinopoisk() {
        return ratingKinopoisk;
    }

    public void setRatingKinopoisk(double ratingKinopoisk) {
        this.ratingKinopoisk = ratingKinopoisk;
    }

    public long getRatingKinopoiskCount() {
        return ratingKinopoiskCount;
    }

    public void setRatingKinopoiskCount(long ratingKinopoiskCount) {
        this.ratingKinopoiskCount = ratingKinopoiskCount;
    }

    public double getRatingImdb() {
        return ratingImdb;
    }

    public void setRatingImdb(double ratingImdb) {
        this.ratingImdb = ratingImdb;
    }

    public long getRatingImdbCount() {
        return ratingImdbCount;
    }

    public void setRatingImdbCount(long ratingImdbCount) {
        this.ratingImdbCount = ratingImdbCount;
    }

    public boolean isTvShow() {
        return isTvShow;
    }

    public void setIsTvShow(boolean isTvShow) {
        this.isTvShow = isTvShow;
    }

    public boolean isTvShowFinished() {
        return isTvShowFinished;
    }

    public void setIsTvShowFinished(boolean isTvShowFinished) {
        this.isTvShowFinished = isTvShowFinished;
    }

    public int getTvShowEndYear() {
        return tvShowEndYear;
    }

    public void setTvShowEndYear(int tvShowEndYear) {
        this.tvShowEndYear = tvShowEndYear;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
