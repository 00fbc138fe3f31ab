package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class FragmentGuidancePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final TextView emptyView;

  @NonNull
  public final ImageView guidanceButton;

  @NonNull
  public final ImageView guidanceContent;

  @NonNull
  public final TextView guidanceCopyright;

  @NonNull
  public final ImageView guidanceImage;

  @NonNull
  public final ImageView guidanceIndicator;

  private FragmentGuidancePageBinding(@NonNull RelativeLayout rootView,
      @Nullable TextView emptyView, @NonNull ImageView guidanceButton,
      @NonNull ImageView guidanceContent, @NonNull TextView guidanceCopyright,
      @NonNull ImageView guidanceImage, @NonNull ImageView guidanceIndicator) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.guidanceButton = guidanceButton;
    this.guidanceContent = guidanceContent;
    this.guidanceCopyright = guidanceCopyright;
    this.guidanceImage = guidanceImage;
    this.guidanceIndicator = guidanceIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidancePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidancePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below, so a null parent with attachToParent true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_guidance_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidancePageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing;
    // the empty view is optional.
    int id;
    missingId: {
      // The result is not checked and id is not updated here. A missing empty_view therefore never
      // reaches the exception below and simply leaves the field null.
      TextView emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);

      id = R.id.guidance_button;
      ImageView guidanceButton = ViewBindings.findChildViewById(rootView, id);
      if (guidanceButton == null) {
        break missingId;
      }

      id = R.id.guidance_content;
      ImageView guidanceContent = ViewBindings.findChildViewById(rootView, id);
      if (guidanceContent == null) {
        break missingId;
      }

      id = R.id.guidance_copyright;
      TextView guidanceCopyright = ViewBindings.findChildViewById(rootView, id);
      if (guidanceCopyright == null) {
        break missingId;
      }

      id = R.id.guidance_image;
      ImageView guidanceImage = ViewBindings.findChildViewById(rootView, id);
      if (guidanceImage == null) {
        break missingId;
      }

      id = R.id.guidance_indicator;
      ImageView guidanceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guidanceIndicator == null) {
        break missingId;
      }

      // Reached only when all five required lookups succeeded. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentGuidancePageBinding((RelativeLayout) rootView, emptyView, guidanceButton,
          guidanceContent, guidanceCopyright, guidanceImage, guidanceIndicator);
    }
    // The required lookups run in field order. With both guidance_content and guidance_image
    // missing, the message names guidance_content, the first one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
