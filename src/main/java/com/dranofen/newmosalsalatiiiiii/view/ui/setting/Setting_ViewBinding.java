/*
 * Binds Setting's layLanguage and txtLanguage fields and routes clicks on layLanguage to
 * onViewClicked. The clicked view is kept in layLanguageClick so unbind can detach its listener;
 * unbind clears both fields and that listener, and throws if called twice.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranofen.newmosalsalatiiiiii.R;

public class Setting_ViewBinding implements Unbinder {
  private Setting target;

  private View layLanguageClick;

  public Setting_ViewBinding(Setting target) {
    this(target, target.getWindow().getDecorView());
  }

  public Setting_ViewBinding(final Setting target, View source) {
    this.target = target;

    View view;
    // A required view: if layLanguage is missing from the layout, ButterKnife throws with this
    // description naming the field and method.
    view = Utils.findRequiredView(source, R.id.layLanguage, "field 'layLanguage' and method 'onViewClicked'");
    target.layLanguage = Utils.castView(view, R.id.layLanguage, "field 'layLanguage'", LinearLayout.class);
    layLanguageClick = view;
    // ButterKnife's debouncing listener ignores a second tap arriving right after the first, so a
    // quick double tap opens a single language sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtLanguage = Utils.findRequiredViewAsType(source, R.id.txtLanguage, "field 'txtLanguage'", TextView.class);
  }

  @Override
  public void unbind() {
    Setting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layLanguage = null;
    target.txtLanguage = null;

    layLanguageClick.setOnClickListener(null);
    layLanguageClick = null;
  }
}
