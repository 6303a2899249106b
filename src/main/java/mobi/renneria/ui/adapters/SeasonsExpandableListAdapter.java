/*
 * Feeds an expandable list in which each group is a Season and each child is an Episode from that
 * season's getEpisodes().getItems(). Group and child views are reused when the list passes in a
 * recycled view. Episode rows keep their looked-up views in an EpisodeViewHolder stored in the
 * view's tag. Group ids are season numbers and child ids are episode numbers, and hasStableIds
 * reports them as stable.
 */
package mobi.renneria.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import mobi.renneria.R;
import mobi.renneria.model.Episode;
import mobi.renneria.model.Season;
import mobi.renneria.ui.analytics.DrawableUtils;
import mobi.renneria.ui.analytics.FormatUtils;

public class SeasonsExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Kept by reference; this adapter has no method that changes the list or calls
     * notifyDataSetChanged.
     */
    private List<Season> seasons;
    private Context context;
    private LayoutInflater inflater;

    public SeasonsExpandableListAdapter(Context context, List<Season> seasons) {
        this.context = context;
        this.seasons = seasons;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Built once per inflated row and stored as its tag, so the view lookups are not repeated when
     * the row is reused.
     */
    class EpisodeViewHolder {
        @Bind(R.id.episode_number)
        TextView mNumber;
        @Bind(R.id.episode_title)
        TextView mTitle;
        @Bind(R.id.episode_release_date)
        TextView mReleaseDate;
        @Bind(R.id.episode_watched_indicator)
        ImageView mWatchedIndicator;

        EpisodeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The cast throws ClassCastException if an item is not an Episode, and an out-of-range
     * position throws from List.get.
     */
    public Episode getEpisode(int groupPosition, int childPosition) {
        Season selectedSeason = seasons.get(groupPosition);
        return (Episode) selectedSeason.getEpisodes().getItems().get(childPosition);
    }

    public Season getSeason(int groupPosition) {
        return seasons.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getEpisode(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the episode's number, not its position. Because stable ids are declared,
        // episode numbers need to differ within one season.
        return getEpisode(groupPosition, childPosition).getEpisode();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final EpisodeViewHolder holder;
        View view = convertView;

        // Only a newly inflated row gets a new holder. A recycled row must already carry an
        // EpisodeViewHolder in its tag, or the cast fails.
        if (view == null) {
            view = inflater.inflate(R.layout.item_episode, parent, false);
            holder = new EpisodeViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (EpisodeViewHolder) view.getTag();
        }
        Episode episode = getEpisode(groupPosition, childPosition);
        holder.mNumber.setText(String.valueOf(episode.getEpisode()));
        holder.mTitle.setText(episode.getTitle());
        // formatDate returns null for a missing or unparsable date, so setText receives null in
        // that case.
        holder.mReleaseDate.setText(FormatUtils.formatDate(episode.getReleaseDate(), Locale.getDefault()));

        // watched state is not known here, so the inactive indicator is always shown
        Drawable notWatched = DrawableUtils.getDrawable(context, R.drawable.ic_seen_inactive);
        holder.mWatchedIndicator.setImageDrawable(notWatched);

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the same list that getEpisode indexes, so every child position below this count
        // is valid there.
        return seasons.get(groupPosition).getEpisodes().getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getSeason(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return seasons.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return getSeason(groupPosition).getSeasonNumber();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.item_season, parent, false);
        }
        Season season = getSeason(groupPosition);
        TextView seasonName = (TextView) view.findViewById(R.id.season_name);
        // The season number is the argument to the text_season_number format string.
        seasonName.setText(String.format(context.getString(R.string.text_season_number), season.getSeasonNumber()));
        ImageView expandStateIndicator = (ImageView) view.findViewById(R.id.expand_state_indicator);

        // The icon is set on every call, because a recycled group view may still show the other
        // state.
        if (isExpanded) {
            Drawable expanded = DrawableUtils.getDrawable(context, R.drawable.ic_list_group_expanded);
            expandStateIndicator.setImageDrawable(expanded);
        } else {
            Drawable collapsed = DrawableUtils.getDrawable(context, R.drawable.ic_list_group_collapsed);
            expandStateIndicator.setImageDrawable(collapsed);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Tells the list that getGroupId and getChildId name the same season and episode across
        // data changes.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
