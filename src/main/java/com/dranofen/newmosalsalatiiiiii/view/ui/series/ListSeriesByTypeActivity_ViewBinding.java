/*
 * Binds the series-list screen's views into the fields of a ListSeriesByTypeActivity, and later
 * clears them. The one-argument constructor passes the window's decor view to the two-argument
 * one. That constructor resolves each id with Utils.findRequiredViewAsType, which throws when the
 * id is absent or the view is of another type. unbind resets the bound fields to null and may run
 * once per binding.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.series;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranofen.newmosalsalatiiiiii.R;

public class ListSeriesByTypeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks a binding that was already cleared.
     */
    private ListSeriesByTypeActivity target;

    public ListSeriesByTypeActivity_ViewBinding(ListSeriesByTypeActivity target) {
        // The decor view is the root of everything the activity inflated, so every id below can be
        // reached from it.
        this(target, target.getWindow().getDecorView());
    }

    public ListSeriesByTypeActivity_ViewBinding(ListSeriesByTypeActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field recyclerView is bound to the id recycleView; the id must stay spelled as the
        // layout has it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
        target.floatingSearchView = Utils.findRequiredViewAsType(source, R.id.floating_search_view, "field 'floatingSearchView'", FloatingSearchView.class);
    }

    @Override
    public void unbind() {
        ListSeriesByTypeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind reaches the throw instead of nulling the fields
        // again.
        this.target = null;

        // The fields are nulled so the activity stops referring to its views after unbinding.
        target.titleText = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.swipeContainer = null;
        target.shimmerViewContainer = null;
        target.bannerContainer = null;
        target.floatingSearchView = null;
    }
}
