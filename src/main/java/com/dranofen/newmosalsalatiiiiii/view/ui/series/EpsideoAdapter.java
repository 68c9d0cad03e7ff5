/*
 * Shows episode rows in a RecyclerView and sends a tap either to an ad dialog or straight to the
 * player, both through static members of DetailsSeriesActivity. Every tap first runs checkIsAds.
 * That method reads and advances a counter stored in DataSave under Constant.KEY_ADS, and its
 * result decides which path the tap takes. The adapter keeps the list it is given rather than a
 * copy, so changes the caller makes to that list show up after a notify.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.series;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranofen.newmosalsalatiiiiii.R;
import com.dranofen.newmosalsalatiiiiii.pojo.EpsideoModel;
import com.dranofen.newmosalsalatiiiiii.utility.Constant;
import com.dranofen.newmosalsalatiiiiii.utility.DataSave;

import java.util.List;

/**
 * Manages a list of episodes.
 */
public class EpsideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The caller's list itself, not a copy; null is allowed and shows no rows.
     */
    private List<EpsideoModel> epsideoModels;
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private final Activity context;

    public EpsideoAdapter(final List<EpsideoModel> episodes, final Activity context) {

        this.epsideoModels = episodes;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final View view = LayoutInflater.from(this.context).inflate(R.layout.row_epsideo, parent, false);
        // Every row is a MovieRow, which onBindViewHolder relies on when it casts the holder.
        return new MovieRow(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // temp is captured by the click listener, so each row's listener acts on the episode bound
        // at that moment.
        EpsideoModel temp = epsideoModels.get(position);

        final MovieRow row = (MovieRow) holder;
        row.mName.setText(temp.getName());

        row.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // checkIsAds has a side effect: unless the threshold is already reached, it
                // advances the stored counter, so each tap is counted once.
                if (checkIsAds()) {
                    DetailsSeriesActivity.dialogShowAds(temp);
                } else {
                    // The non-ad path plays the episode directly; false and null select episode
                    // playback rather than a video item.
                    DetailsSeriesActivity.getInstance().watchPlayer(temp, false, null);
                }
            }
        });


    }

    /**
     * Get the number of episodes in the list.
     *
     * @return the number of episodes in the list.
     */
    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than a crash.
        return (this.epsideoModels == null) ? 0 : this.epsideoModels.size();
    }


    public class MovieRow extends RecyclerView.ViewHolder {

        /**
         * Text and card views looked up once per inflated row and reused when the row is recycled.
         */
        private TextView mName;
        private CardView layout;


        public MovieRow(final View view) {

            super(view);
            mName = view.findViewById(R.id.nameEpsideo);
            layout = view.findViewById(R.id.cell);
        }
    }

    // Counts episode taps in a stored counter; ads are due once it reaches the threshold.
    private boolean checkIsAds() {
        // A stored value of at least 900000000 returns true at once and leaves the counter
        // unchanged, so every later tap also returns true.
        if (DataSave.getInstance().isKeyExists(Constant.KEY_ADS)) {
            int cons = DataSave.getInstance().getInt(Constant.KEY_ADS);
            if (cons >= 900000000) {
                Log.d("checkIsAds::TAG true", "checkIsAds: Cons :: " + 0);

                return true;
            }
        }
        // Below the threshold the counter is created or advanced and false is returned. For
        // example, no key stores 1; a stored 5 becomes 6.
        int cons = 0;
        if (!DataSave.getInstance().isKeyExists(Constant.KEY_ADS)) {
            DataSave.getInstance().saveInt(Constant.KEY_ADS, 1);
            // On the very first tap the logged count is 0 even though 1 was stored.
            cons = 0;
        } else {
            cons = DataSave.getInstance().getInt(Constant.KEY_ADS);
            DataSave.getInstance().saveInt(Constant.KEY_ADS, cons + 1);

            Log.d("checkIsAds::TAG", "checkIsAds||: Constant.KEY_ADS :: " + cons);
        }

        Log.d("checkIsAds::TAG false", "checkIsAds: Cons :: " + cons);
        return false;
    }


}
