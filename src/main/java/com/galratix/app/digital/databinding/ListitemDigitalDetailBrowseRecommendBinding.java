/*
 * Binds the recommendation row: its root LinearLayout doubles as the container field, and four
 * children are looked up beneath it, two RecyclerViews and two label TextViews. Both inflate
 * overloads end in bind. bind resolves the container from the root first, then checks the children
 * in a fixed order and throws a NullPointerException naming the first one missing. Only when all
 * four are present does the private constructor store them.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ListitemDigitalDetailBrowseRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind fills it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout digitalDetailRecommendContainer;

  @NonNull
  public final RecyclerView digitalDetailRecommendItem2itemRecyclerView;

  @NonNull
  public final RecyclerView digitalDetailRecommendSimilarRecyclerView;

  @NonNull
  public final TextView digitalDetailRecommendSimilarTitleLabel;

  @NonNull
  public final TextView digitalDetailRecommendThumbnailLabel;

  private ListitemDigitalDetailBrowseRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout digitalDetailRecommendContainer,
      @NonNull RecyclerView digitalDetailRecommendItem2itemRecyclerView,
      @NonNull RecyclerView digitalDetailRecommendSimilarRecyclerView,
      @NonNull TextView digitalDetailRecommendSimilarTitleLabel,
      @NonNull TextView digitalDetailRecommendThumbnailLabel) {
    this.rootView = rootView;
    this.digitalDetailRecommendContainer = digitalDetailRecommendContainer;
    this.digitalDetailRecommendItem2itemRecyclerView = digitalDetailRecommendItem2itemRecyclerView;
    this.digitalDetailRecommendSimilarRecyclerView = digitalDetailRecommendSimilarRecyclerView;
    this.digitalDetailRecommendSimilarTitleLabel = digitalDetailRecommendSimilarTitleLabel;
    this.digitalDetailRecommendThumbnailLabel = digitalDetailRecommendThumbnailLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDigitalDetailBrowseRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDigitalDetailBrowseRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; a caller asking to attach must supply a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.listitem_digital_detail_browse_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDigitalDetailBrowseRecommendBinding bind(@NonNull View rootView) {
    // The container is the root itself, so it is taken by cast instead of searched for among
    // children. A root of another class therefore fails here with ClassCastException before any
    // child is checked.
    LinearLayout digitalDetailRecommendContainer = (LinearLayout) rootView;

    int id;
    // All four lookups must return non-null to reach the return. Example: if the similar title
    // label is missing, the two RecyclerViews are found, id holds
    // digital_detail_recommend_similar_title_label when the break runs, and the thumbnail label is
    // never looked up.
    missingId: {
      id = R.id.digital_detail_recommend_item2item_recycler_view;
      RecyclerView digitalDetailRecommendItem2itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailRecommendItem2itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.digital_detail_recommend_similar_recycler_view;
      RecyclerView digitalDetailRecommendSimilarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailRecommendSimilarRecyclerView == null) {
        break missingId;
      }

      id = R.id.digital_detail_recommend_similar_title_label;
      TextView digitalDetailRecommendSimilarTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailRecommendSimilarTitleLabel == null) {
        break missingId;
      }

      id = R.id.digital_detail_recommend_thumbnail_label;
      TextView digitalDetailRecommendThumbnailLabel = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailRecommendThumbnailLabel == null) {
        break missingId;
      }

      return new ListitemDigitalDetailBrowseRecommendBinding((LinearLayout) rootView,
          digitalDetailRecommendContainer, digitalDetailRecommendItem2itemRecyclerView,
          digitalDetailRecommendSimilarRecyclerView, digitalDetailRecommendSimilarTitleLabel,
          digitalDetailRecommendThumbnailLabel);
    }
    // id still holds the lookup that failed, so its resource name identifies the absent view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
