package com.dranofen.newmosalsalatiiiiii.view.ui.Player;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranofen.newmosalsalatiiiiii.R;

/**
 * Connects PlayerActivity's bannerContainer field to the banner_container view found under a root
 * view, the window's decor view by default, and clears it again on unbind. findRequiredViewAsType
 * fails if the view is missing or of another type, and a second unbind throws because target is
 * already null.
 */
public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerContainer = null;
  }
}
