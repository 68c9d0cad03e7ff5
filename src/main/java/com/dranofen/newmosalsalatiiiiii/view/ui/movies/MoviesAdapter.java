/*
 * Binds a list of movie models to card rows in a RecyclerView, in one of two modes fixed at
 * construction. In home mode it inflates the home row layout, shows at most the first ten movies
 * and passes a tap to HomeActivity. Otherwise it uses the regular row layout, shows the whole list
 * and passes a tap to ListMoviesByTypeActivity. Each row loads its poster with Picasso and falls
 * back to the placeholder drawable.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.movies;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dranofen.newmosalsalatiiiiii.R;
import com.dranofen.newmosalsalatiiiiii.pojo.MoviesModel;
import com.dranofen.newmosalsalatiiiiii.view.ui.home.HomeActivity;

import java.util.List;

public class MoviesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity context;


    private List<MoviesModel> moviesList;


    /**
     * Selects the row layout and the activity that receives taps, and caps the count in
     * getItemCount.
     */
    private boolean isHome;

    public MoviesAdapter( List<MoviesModel> moviesList, boolean isHome,Activity context) {
        this.moviesList = moviesList;
        this.context = context;
        this.isHome = isHome;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

            if (isHome) {
                view = LayoutInflater.from(context).inflate(R.layout.row_movies_home, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.row_movies, parent, false);
            }
            return new MovieRow(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {
        MoviesModel temp = moviesList.get(position);
        MovieRow row = (MovieRow) holder;

        // Cancelling the pending request before setting the placeholder stops a load that started
        // for an earlier movie on a recycled row from replacing it later.
        if(temp.getImageLink() != null)
        Picasso.with(context).load(temp.getImageLink()).placeholder(R.drawable.placeholder).into(row.mImage);
        else {
            Picasso.with(context).cancelRequest(row.mImage);
            row.mImage.setImageResource(R.drawable.placeholder);
        }

        row.mName.setText(temp.getName());
        // A row view can be recycled, so a null date clears the date of an earlier movie.
        if (temp.getDate()!=null) {
            row.mDate.setText(temp.getDate());
        } else {
            row.mDate.setText("");
        }

        // Each bind replaces the listener, and the new one captures this position's model, so a
        // recycled row opens the movie it now shows.
        row.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isHome) {
                    HomeActivity.getInstance().watchPlayer(temp, null);
                } else {
                    ListMoviesByTypeActivity.getInstance().watchPlayer(temp, null);
                }
            }
        });

    }

    /**
     * Holds the row's views, each looked up once by id; the card with id cell is the tap target.
     */
    public class MovieRow extends RecyclerView.ViewHolder{
        private TextView mName;
        private final TextView mDate;
        private ImageView mImage;
        private CardView layout;

        public MovieRow(@NonNull View view) {
            super(view);
            mName=view.findViewById(R.id.name);
            mDate=view.findViewById(R.id.date);
            mImage=view.findViewById(R.id.image);
            layout = view.findViewById(R.id.cell);
        }
    }

    @Override
    public int getItemCount() {


        if (isHome) {
            // Home mode caps the count at ten, so a list of 25 shows 10 rows and a list of 7 shows
            // 7.
            return moviesList.size()<=10?moviesList.size():10;
        } else {
            return moviesList == null ? 0 : moviesList.size();
        }




    }
}
