/*
 * Adapts a mutable list of movies for an Android list or grid view. Each row shows the movie's
 * getNameRus text and a cover image that Picasso loads. clear and addMovies change the list and
 * then call notifyDataSetChanged so the view asks again for getCount and getView. getItem and
 * getItemId both index the same list, so a position is valid only while it is below getCount.
 */
package mobi.renneria.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import mobi.renneria.R;
import mobi.renneria.model.Movie;

/**
 * {@link android.widget.Adapter} implementation for movies data.
 *
 */
public class MovieAdapter extends BaseAdapter {

    private final List<Movie> movies;
    private final Context context;
    private final Picasso imageLoader;

    /**
     * Starts from an empty ArrayList, so rows appear only after addMovies.
     */
    public MovieAdapter(Context context, Picasso imageLoader) {
        this(context, new ArrayList<Movie>(), imageLoader);
    }

    /**
     * The list is kept by reference, not copied, so clear and addMovies also change the caller's
     * list.
     */
    public MovieAdapter(Context context, List<Movie> movies, Picasso imageLoader) {
        this.context = context;
        this.movies = movies;
        this.imageLoader = imageLoader;
    }

    public Movie getMovie(int position) {
        return movies.get(position);
    }

    public void clear() {
        movies.clear();
        notifyDataSetChanged();
    }

    public void addMovies(List<Movie> movies) {
        this.movies.addAll(movies);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return movies.size();
    }

    @Override
    public Object getItem(int position) {
        return getMovie(position);
    }

    @Override
    public long getItemId(int position) {
        return movies.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available; inflating with attachToRoot false
        // leaves attaching the row to the list itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_movie, parent, false);
        }
        Movie movie = getMovie(position);
        final TextView title = (TextView) convertView.findViewById(R.id.title);
        // When movie is null the row is not filled, so a recycled row keeps its previous title and
        // cover.
        if (movie != null) {
            if (title != null) {
                title.setText(movie.getNameRus());
            }
        }
        final ImageView cover = (ImageView) convertView.findViewById(R.id.cover);
        if (movie != null) {
            if (cover != null) {
                imageLoader.load(movie.getCover()).into(cover);
            }
        }
        return convertView;
    }
}
