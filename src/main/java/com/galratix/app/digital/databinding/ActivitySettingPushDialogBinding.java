/*
 * Inflates or wraps the push setting dialog layout, exposing its positive button and a
 * RefineSection. Control passes from inflate to bind, which checks the button before the section,
 * so when both are absent the error reports positive_button.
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

public final class ActivitySettingPushDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button positiveButton;

  public final RefineSection settingPushSection;

  private ActivitySettingPushDialogBinding(RelativeLayout rootView,
      Button positiveButton, RefineSection settingPushSection) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.settingPushSection = settingPushSection;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingPushDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingPushDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater; the root is added to parent below only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_setting_push_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingPushDialogBinding bind(View rootView) {
    int id;
    // A null from any lookup records that id and leaves this labeled block; the constructor runs
    // only when every lookup succeeded.
    missingId: {
      Button positiveButton = ViewBindings.findChildViewById(rootView, R.id.positive_button);
      if (positiveButton == null) {
        id = R.id.positive_button;
        break missingId;
      }

      RefineSection settingPushSection = ViewBindings.findChildViewById(rootView, R.id.setting_push_section);
      if (settingPushSection == null) {
        id = R.id.setting_push_section;
        break missingId;
      }

      return new ActivitySettingPushDialogBinding((RelativeLayout) rootView, positiveButton,
          settingPushSection);
    }
    // The id is turned into its package-qualified resource name, for example for
    // setting_push_section, before it goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
