/*
 * Wraps one inflated dialog_monthly_live_on_demand tree and holds typed references to its
 * LinearLayout root and thirteen child views, so callers avoid repeated lookups. Both inflate
 * methods build the tree and pass it to bind. A caller that already has the inflated root can call
 * bind directly. bind looks up every child by ID and is the only code that calls the private
 * constructor. The references are final and set once, so each instance describes exactly one
 * inflated tree.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.digital.R;

public final class DialogMonthlyLiveOnDemandBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding interface hands
   * out the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView detailLiveFixedStreamList;

  @NonNull
  public final ListView detailLiveStreamList;

  @NonNull
  public final LinearLayout detailStreamArea;

  @NonNull
  public final RelativeLayout detailStreamAreaTitle;

  @NonNull
  public final LinearLayout detailStreamDispArea;

  @NonNull
  public final ImageView detailStreamIcon;

  @NonNull
  public final LinearLayout detailStreamLiveArea;

  @NonNull
  public final RelativeLayout detailStreamLiveAreaTitle;

  @NonNull
  public final LinearLayout detailStreamLiveDispArea;

  @NonNull
  public final ImageView detailStreamLiveIcon;

  /**
   * Typed as Volley's NetworkImageView rather than a plain ImageView, so bind requires the view
   * with this ID to be that class.
   */
  @NonNull
  public final NetworkImageView detailThumbnail;

  @NonNull
  public final LinearLayout detailThumbnailArea;

  @NonNull
  public final TextView detailTitle;

  /**
   * Private, so bind is the only way to get an instance, and by then every argument has been
   * checked for null.
   */
  private DialogMonthlyLiveOnDemandBinding(@NonNull LinearLayout rootView,
      @NonNull ListView detailLiveFixedStreamList, @NonNull ListView detailLiveStreamList,
      @NonNull LinearLayout detailStreamArea, @NonNull RelativeLayout detailStreamAreaTitle,
      @NonNull LinearLayout detailStreamDispArea, @NonNull ImageView detailStreamIcon,
      @NonNull LinearLayout detailStreamLiveArea,
      @NonNull RelativeLayout detailStreamLiveAreaTitle,
      @NonNull LinearLayout detailStreamLiveDispArea, @NonNull ImageView detailStreamLiveIcon,
      @NonNull NetworkImageView detailThumbnail, @NonNull LinearLayout detailThumbnailArea,
      @NonNull TextView detailTitle) {
    this.rootView = rootView;
    this.detailLiveFixedStreamList = detailLiveFixedStreamList;
    this.detailLiveStreamList = detailLiveStreamList;
    this.detailStreamArea = detailStreamArea;
    this.detailStreamAreaTitle = detailStreamAreaTitle;
    this.detailStreamDispArea = detailStreamDispArea;
    this.detailStreamIcon = detailStreamIcon;
    this.detailStreamLiveArea = detailStreamLiveArea;
    this.detailStreamLiveAreaTitle = detailStreamLiveAreaTitle;
    this.detailStreamLiveDispArea = detailStreamLiveDispArea;
    this.detailStreamLiveIcon = detailStreamLiveIcon;
    this.detailThumbnail = detailThumbnail;
    this.detailThumbnailArea = detailThumbnailArea;
    this.detailTitle = detailTitle;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get layout methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthlyLiveOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container and stays
    // detached. The caller must place getRoot() somewhere, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthlyLiveOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attach set, it would return the parent instead
    // of the layout root, and bind would then search the wrong view. Passing the parent still lets
    // the inflater build layout params from it.
    View root = inflater.inflate(R.layout.dialog_monthly_live_on_demand, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthlyLiveOnDemandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, past the return, to the error code
    // below. At that point id still holds the ID that was not found.
    missingId: {
      id = R.id.detailLiveFixedStreamList;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself. Its generic result is cast on assignment, so a view of another class with
      // this ID throws ClassCastException.
      ListView detailLiveFixedStreamList = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveFixedStreamList == null) {
        break missingId;
      }

      id = R.id.detailLiveStreamList;
      ListView detailLiveStreamList = ViewBindings.findChildViewById(rootView, id);
      if (detailLiveStreamList == null) {
        break missingId;
      }

      id = R.id.detailStreamArea;
      LinearLayout detailStreamArea = ViewBindings.findChildViewById(rootView, id);
      if (detailStreamArea == null) {
        break missingId;
      }

      id = R.id.detailStreamAreaTitle;
      RelativeLayout detailStreamAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailStreamAreaTitle == null) {
        break missingId;
      }

      id = R.id.detailStreamDispArea;
      LinearLayout detailStreamDispArea = ViewBindings.findChildViewById(rootView, id);
      if (detailStreamDispArea == null) {
        break missingId;
      }

      id = R.id.detailStreamIcon;
      ImageView detailStreamIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailStreamIcon == null) {
        break missingId;
      }

      id = R.id.detailStreamLiveArea;
      LinearLayout detailStreamLiveArea = ViewBindings.findChildViewById(rootView, id);
      if (detailStreamLiveArea == null) {
        break missingId;
      }

      id = R.id.detailStreamLiveAreaTitle;
      RelativeLayout detailStreamLiveAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailStreamLiveAreaTitle == null) {
        break missingId;
      }

      id = R.id.detailStreamLiveDispArea;
      LinearLayout detailStreamLiveDispArea = ViewBindings.findChildViewById(rootView, id);
      if (detailStreamLiveDispArea == null) {
        break missingId;
      }

      id = R.id.detailStreamLiveIcon;
      ImageView detailStreamLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailStreamLiveIcon == null) {
        break missingId;
      }

      id = R.id.detailThumbnail;
      NetworkImageView detailThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (detailThumbnail == null) {
        break missingId;
      }

      id = R.id.detailThumbnailArea;
      LinearLayout detailThumbnailArea = ViewBindings.findChildViewById(rootView, id);
      if (detailThumbnailArea == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogMonthlyLiveOnDemandBinding((LinearLayout) rootView, detailLiveFixedStreamList,
          detailLiveStreamList, detailStreamArea, detailStreamAreaTitle, detailStreamDispArea,
          detailStreamIcon, detailStreamLiveArea, detailStreamLiveAreaTitle,
          detailStreamLiveDispArea, detailStreamLiveIcon, detailThumbnail, detailThumbnailArea,
          detailTitle);
    }
    // Lookups run in field order and stop at the first null, so the message names only one view
    // even if several are missing. For example, if detailStreamIcon is absent, id still equals
    // R.id.detailStreamIcon, and its full resource name is appended to the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
