/*
 * Inflates or wraps the first-view setting dialog layout, exposing its positive button and a
 * RefineSection. Both inflate overloads funnel into bind, which finds the button first and then
 * the section. If either is absent, bind throws a NullPointerException carrying the missing view's
 * resource name, and no binding is returned.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.refine.RefineSection;

public final class ActivitySettingFirstViewDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button positiveButton;

  public final RefineSection settingFirstViewSection;

  private ActivitySettingFirstViewDialogBinding(RelativeLayout rootView,
      Button positiveButton, RefineSection settingFirstViewSection) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.settingFirstViewSection = settingFirstViewSection;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingFirstViewDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingFirstViewDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; with attachToParent true, the caller's parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_setting_first_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingFirstViewDialogBinding bind(View rootView) {
    int id;
    missingId: {
      Button positiveButton = ViewBindings.findChildViewById(rootView, R.id.positive_button);
      if (positiveButton == null) {
        id = R.id.positive_button;
        break missingId;
      }

      RefineSection settingFirstViewSection = ViewBindings.findChildViewById(rootView, R.id.setting_first_view_section);
      if (settingFirstViewSection == null) {
        id = R.id.setting_first_view_section;
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; only children are checked by
      // id above, while the root's type is checked here.
      return new ActivitySettingFirstViewDialogBinding((RelativeLayout) rootView, positiveButton,
          settingFirstViewSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
