package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class FragmentPurchasedGuidancePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bigbuckbunnyCopyright;

  @NonNull
  public final Button closeGuidanceButton;

  @NonNull
  public final ImageView guidanceBg;

  @NonNull
  public final ImageView guidanceContent;

  @NonNull
  public final ImageView guidanceIndicator;

  /**
   * Looked up under the root like the other views, so it is a different object from rootView even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout guidanceIndicatorContainer;

  private FragmentPurchasedGuidancePageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bigbuckbunnyCopyright, @NonNull Button closeGuidanceButton,
      @NonNull ImageView guidanceBg, @NonNull ImageView guidanceContent,
      @NonNull ImageView guidanceIndicator, @NonNull RelativeLayout guidanceIndicatorContainer) {
    this.rootView = rootView;
    this.bigbuckbunnyCopyright = bigbuckbunnyCopyright;
    this.closeGuidanceButton = closeGuidanceButton;
    this.guidanceBg = guidanceBg;
    this.guidanceContent = guidanceContent;
    this.guidanceIndicator = guidanceIndicator;
    this.guidanceIndicatorContainer = guidanceIndicatorContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasedGuidancePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasedGuidancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only supplies layout parameters. attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_purchased_guidance_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasedGuidancePageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every lookup sets id before searching, so at a break id always holds the ID of the view that
    // was not found.
    missingId: {
      id = R.id.bigbuckbunny_copyright;
      TextView bigbuckbunnyCopyright = ViewBindings.findChildViewById(rootView, id);
      if (bigbuckbunnyCopyright == null) {
        break missingId;
      }

      id = R.id.close_guidance_button;
      Button closeGuidanceButton = ViewBindings.findChildViewById(rootView, id);
      if (closeGuidanceButton == null) {
        break missingId;
      }

      id = R.id.guidance_bg;
      ImageView guidanceBg = ViewBindings.findChildViewById(rootView, id);
      if (guidanceBg == null) {
        break missingId;
      }

      id = R.id.guidance_content;
      ImageView guidanceContent = ViewBindings.findChildViewById(rootView, id);
      if (guidanceContent == null) {
        break missingId;
      }

      id = R.id.guidance_indicator;
      ImageView guidanceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guidanceIndicator == null) {
        break missingId;
      }

      id = R.id.guidance_indicator_container;
      RelativeLayout guidanceIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (guidanceIndicatorContainer == null) {
        break missingId;
      }

      // All six views were found. The root cast throws ClassCastException if the layout root is
      // not a RelativeLayout.
      return new FragmentPurchasedGuidancePageBinding((RelativeLayout) rootView,
          bigbuckbunnyCopyright, closeGuidanceButton, guidanceBg, guidanceContent,
          guidanceIndicator, guidanceIndicatorContainer);
    }
    // Only the first gap is reported. If close_guidance_button and guidance_bg are both missing,
    // the break happens at close_guidance_button and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
