/*
 * Binds seven fields of a ListMoviesByTypeActivity to views found by id under a root view, using
 * ButterKnife's Utils lookups. The constructor fills the fields. unbind nulls them and marks the
 * binding as spent, so a second call throws.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.movies;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranofen.newmosalsalatiiiiii.R;

public class ListMoviesByTypeActivity_ViewBinding implements Unbinder {
  private ListMoviesByTypeActivity target;

  @UiThread
  public ListMoviesByTypeActivity_ViewBinding(ListMoviesByTypeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListMoviesByTypeActivity_ViewBinding(ListMoviesByTypeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in the error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
    target.floatingSearchView = Utils.findRequiredViewAsType(source, R.id.floating_search_view, "field 'floatingSearchView'", FloatingSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListMoviesByTypeActivity target = this.target;
    // Thrown on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the activity object may still be referenced.
    target.titleText = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeContainer = null;
    target.shimmerViewContainer = null;
    target.bannerContainer = null;
    target.floatingSearchView = null;
  }
}
