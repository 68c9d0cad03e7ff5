/*
 * Binds the views of a HomeActivity layout to its fields by id through ButterKnife's Utils
 * lookups, and wires five "more" buttons to the activity's single onViewClicked handler.
 * Construction does all binding at once, and unbind undoes it. Between the two calls, this object
 * holds the activity and the five button views. unbind clears the activity fields, removes the
 * button listeners and marks the binding as spent, so a second unbind throws.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranofen.newmosalsalatiiiiii.R;
import com.dranofen.newmosalsalatiiiiii.custom.MyDrawerLayout;

/**
 * Implements Unbinder so the owner can release every reference taken here with one unbind call.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private HomeActivity target;

  /**
   * The five button views are kept only so unbind can remove their click listeners; the activity
   * has no fields for them.
   */
  private View btnMoreDramaSeries;

  private View btnMoreRomantic;

  private View btnMoreAction;

  private View btnMoreHitorical;

  private View btnMoreTurkishMovies;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity hierarchy; the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type, and the
    // quoted text names the field in the error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.RomanticRecyclerView = Utils.findRequiredViewAsType(source, R.id.RomanticRecyclerView, "field 'RomanticRecyclerView'", RecyclerView.class);
    target.DramaRecyclerView = Utils.findRequiredViewAsType(source, R.id.DramaRecyclerView, "field 'DramaRecyclerView'", RecyclerView.class);
    target.PopularRecyclerView = Utils.findRequiredViewAsType(source, R.id.PopularRecyclerView, "field 'PopularRecyclerView'", RecyclerView.class);
    target.ActionRecyclerView = Utils.findRequiredViewAsType(source, R.id.ActionRecyclerView, "field 'ActionRecyclerView'", RecyclerView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
    // Cast to MyDrawerLayout, so the layout's drawer_layout view must be that class or a subclass.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", MyDrawerLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.TurkishMoviesRecyclerView = Utils.findRequiredViewAsType(source, R.id.TurkishMoviesRecyclerView, "field 'TurkishMoviesRecyclerView'", RecyclerView.class);
    target.sliderShow = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderShow'", SliderLayout.class);
    target.sliderLay = Utils.findRequiredViewAsType(source, R.id.sliderLay, "field 'sliderLay'", RelativeLayout.class);
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slideLayout, "field 'slideLayout'", LinearLayout.class);
    // Here the quoted text names the handler method instead of a field, for the error message
    // raised if the button is missing.
    view = Utils.findRequiredView(source, R.id.btnMoreDramaSeries, "method 'onViewClicked'");
    btnMoreDramaSeries = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one, then forwards the tapped
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All five buttons share onViewClicked, so that method must tell them apart by the id of the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.btnMoreRomantic, "method 'onViewClicked'");
    btnMoreRomantic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMoreAction, "method 'onViewClicked'");
    btnMoreAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMoreHitorical, "method 'onViewClicked'");
    btnMoreHitorical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMoreTurkishMovies, "method 'onViewClicked'");
    btnMoreTurkishMovies = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding counts as spent even if a later step
    // fails.
    this.target = null;

    // Nulling these lets the views be freed while the activity object may still be referenced.
    target.titleText = null;
    target.toolbar = null;
    target.RomanticRecyclerView = null;
    target.DramaRecyclerView = null;
    target.PopularRecyclerView = null;
    target.ActionRecyclerView = null;
    target.bannerContainer = null;
    target.mDrawerLayout = null;
    target.content = null;
    target.shimmerViewContainer = null;
    target.TurkishMoviesRecyclerView = null;
    target.sliderShow = null;
    target.sliderLay = null;
    target.slideLayout = null;

    // The anonymous listeners capture the activity, so removing them breaks the path from each
    // view back to it.
    btnMoreDramaSeries.setOnClickListener(null);
    btnMoreDramaSeries = null;
    btnMoreRomantic.setOnClickListener(null);
    btnMoreRomantic = null;
    btnMoreAction.setOnClickListener(null);
    btnMoreAction = null;
    btnMoreHitorical.setOnClickListener(null);
    btnMoreHitorical = null;
    btnMoreTurkishMovies.setOnClickListener(null);
    btnMoreTurkishMovies = null;
  }
}
