/*
 * Shows video cards in a RecyclerView and plays the tapped video through
 * DetailsSeriesActivity.getInstance(). Each bind loads the thumbnail with Picasso, falling back to
 * the placeholder when the image link is null, and sets the title and description. The adapter
 * keeps the caller's list rather than a copy.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.series;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dranofen.newmosalsalatiiiiii.R;
import com.dranofen.newmosalsalatiiiiii.pojo.VideoModel;

import java.util.List;

/**
 * Manages a list of videos.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The caller's list without copying; null is tolerated by getItemCount.
     */
    private final List<VideoModel> videoModels;
    private final Activity context;

    public VideoAdapter(final List<VideoModel> videos, final Activity context) {

        this.videoModels = videos;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final View view = LayoutInflater.from(this.context).inflate(R.layout.row_video, parent, false);
        // Every row is a MovieRow, which onBindViewHolder relies on when it casts the holder.
        return new MovieRow(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // temp is captured by the click listener, so each row plays its own video.
        VideoModel temp = videoModels.get(position);

        final MovieRow row = (MovieRow) holder;

        // A null image link skips loading and shows the placeholder, not a previous picture.
        if (temp.getImg() != null)
            Picasso.with(this.context)
                    .load(temp.getImg())
                    .placeholder(R.drawable.placeholder)
                    .into(row.mImage);
        else {
            // Cancelling stops a load queued for the recycled view from replacing the placeholder
            // later.
            Picasso.with(this.context).cancelRequest(row.mImage);
            row.mImage.setImageResource(R.drawable.placeholder);
        }
        row.mName.setText(temp.getTitle());
        row.description.setText(temp.getDescription());


        row.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // null and true pick video playback, with the tapped VideoModel as the item to
                // play.
                DetailsSeriesActivity.getInstance().watchPlayer(null, true, temp);
            }
        });


    }

    /**
     * Get the number of videos in the list.
     *
     * @return the number of videos in the list.
     */
    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (this.videoModels == null) ? 0 : this.videoModels.size();

    }


    /**
     * Looks up the row's views once at creation and reuses them when the row is recycled.
     */
    public class MovieRow extends RecyclerView.ViewHolder {

        private final TextView mName;
        private final TextView description;
        private final ImageView mImage;
        private final CardView layout;


        public MovieRow(final View view) {

            super(view);

            mName = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
            mImage = view.findViewById(R.id.image);
            layout = view.findViewById(R.id.cell);
        }
    }


}
