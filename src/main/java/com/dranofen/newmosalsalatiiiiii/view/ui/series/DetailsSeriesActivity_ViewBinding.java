/*
 * Binds the series-detail screen's views into the fields of a DetailsSeriesActivity, and later
 * clears them. The one-argument constructor passes the window's decor view as the root to the
 * two-argument constructor. That constructor looks up each view by id with
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has another type.
 * unbind sets every bound field back to null and can run only once per binding.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.series;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranofen.newmosalsalatiiiiii.R;

public class DetailsSeriesActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings were already cleared.
     */
    private DetailsSeriesActivity target;

    public DetailsSeriesActivity_ViewBinding(DetailsSeriesActivity target) {
        // The decor view is the window's root, so every id in the activity's content layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    public DetailsSeriesActivity_ViewBinding(DetailsSeriesActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the message so a missing or mistyped view is reported by
        // field.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // The field name and the layout id differ here (name / nameSeries), as they do for season
        // / seson below; edits must keep the id as written.
        target.name = Utils.findRequiredViewAsType(source, R.id.nameSeries, "field 'name'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
        target.Year = Utils.findRequiredViewAsType(source, R.id.Year, "field 'Year'", TextView.class);
        target.season = Utils.findRequiredViewAsType(source, R.id.seson, "field 'season'", TextView.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    }

    @Override
    public void unbind() {
        DetailsSeriesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind call finds null and throws instead of
        // repeating the work.
        this.target = null;

        // Nulling the fields drops this binding's references to the views once the screen goes
        // away.
        target.titleText = null;
        target.toolbar = null;
        target.recycleView = null;
        target.shimmerViewContainer = null;
        target.image = null;
        target.name = null;
        target.description = null;
        target.bannerContainer = null;
        target.Year = null;
        target.season = null;
        target.txtType = null;
    }
}
