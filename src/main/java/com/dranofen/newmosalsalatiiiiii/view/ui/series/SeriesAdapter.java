/*
 * Shows series cards in a RecyclerView, using either a home layout capped at ten items or a
 * full-list layout. Each bind loads the cover with Picasso, or shows the placeholder when the
 * image link is null. A tap opens DetailsSeriesActivity with the SeriesModel as the Serializable
 * extra "object". The list is the caller's own, so the adapter shows whatever that list holds.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.series;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dranofen.newmosalsalatiiiiii.R;
import com.dranofen.newmosalsalatiiiiii.pojo.SeriesModel;

import java.util.List;

/**
 * Manages a list of series.
 */
public class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The caller's list, kept without copying.
     */
    private final List<SeriesModel> seriesList;
    private final Activity context;
    /**
     * Chooses both the row layout and the ten-item cap; fixed for the adapter's life.
     */
    private final boolean isHome ;

    public SeriesAdapter(final List<SeriesModel> series, final Activity context,final boolean isHome) {

        this.seriesList = series;
        this.context = context;
        this.isHome = isHome;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view;
        if (isHome){
            // Both layouts must provide the ids that MovieRow looks up: date, name, image and
            // cell.
            view = LayoutInflater.from(this.context).inflate(R.layout.row_series_home, parent, false);
        }else {
            view = LayoutInflater.from(this.context).inflate(R.layout.row_series, parent, false);
        }

        return new MovieRow(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // temp is captured by the click listener, so the tap opens the series bound to this row.
        SeriesModel temp = this.seriesList.get(position);

        final MovieRow row = (MovieRow) holder;

        // Rows with no image link load no image and show the placeholder instead of the image
        // of an earlier row.
        if (temp.getImageLink() != null)
            Picasso.with(this.context)
                    .load(temp.getImageLink())
                    .placeholder(R.drawable.placeholder)
                    .into(row.mImage);
        else {
            // Cancelling stops a pending load started for the recycled view from landing after the
            // placeholder.
            Picasso.with(this.context).cancelRequest(row.mImage);
            row.mImage.setImageResource(R.drawable.placeholder);
        }
        row.mName.setText(temp.getName());
        row.mDate.setText(temp.getDate());


        row.layout.setOnClickListener(view -> {
            Intent intent = new Intent(context, DetailsSeriesActivity.class);
            Bundle bundle = new Bundle();
            // The whole model is passed as a Serializable extra under "object", so the detail
            // screen reads it with that key.
            bundle.putSerializable("object", temp);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });


    }

    /**
     * Get the number of series to show; the home row shows at most 10.
     *
     * @return the number of series to show.
     */
    @Override
    public int getItemCount() {
        if (isHome){
            // The home row shows the first ten items at most: 25 series give 10 rows, 7 give 7.
            return (this.seriesList.size() <= 10) ? this.seriesList.size() : 10;
        }else{
            // Outside home a null list yields zero rows.
            return (this.seriesList == null) ? 0 : this.seriesList.size();
        }
    }


    /**
     * Static, so rows hold no reference to the adapter; the same holder serves both layouts.
     */
    public static class MovieRow extends RecyclerView.ViewHolder {

        private final TextView mName;

        private final ImageView mImage;

        private final TextView mDate;
        private final CardView layout;


        public MovieRow(final View view) {

            super(view);
            mDate = view.findViewById(R.id.date);
            mName = view.findViewById(R.id.name);
            mImage = view.findViewById(R.id.image);
            layout = view.findViewById(R.id.cell);
        }
    }

}
