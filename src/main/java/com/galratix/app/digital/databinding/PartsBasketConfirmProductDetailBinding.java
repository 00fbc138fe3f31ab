/*
 * Binds the parts_basket_confirm_product_detail layout, a LinearLayout root with an info TextView
 * and a title TextView. inflate builds the tree from the layout and passes it to bind, which
 * resolves both text views by id and constructs the binding only if both exist; otherwise it
 * throws naming the absent id.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class PartsBasketConfirmProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView partsBasketConfirmProductDetailInfo;

  @NonNull
  public final TextView partsBasketConfirmProductDetailTitle;

  private PartsBasketConfirmProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView partsBasketConfirmProductDetailInfo,
      @NonNull TextView partsBasketConfirmProductDetailTitle) {
    this.rootView = rootView;
    this.partsBasketConfirmProductDetailInfo = partsBasketConfirmProductDetailInfo;
    this.partsBasketConfirmProductDetailTitle = partsBasketConfirmProductDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsBasketConfirmProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsBasketConfirmProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument supplies LayoutParams for the root without attaching it; when
    // attachToParent is true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.parts_basket_confirm_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsBasketConfirmProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Info is looked up before title, so when both are absent the error names the info id.
      id = R.id.parts_basket_confirm_product_detail_info;
      TextView partsBasketConfirmProductDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (partsBasketConfirmProductDetailInfo == null) {
        break missingId;
      }

      id = R.id.parts_basket_confirm_product_detail_title;
      TextView partsBasketConfirmProductDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (partsBasketConfirmProductDetailTitle == null) {
        break missingId;
      }

      // The arguments go info first, then title, matching the constructor; both are TextViews, so
      // swapping them would compile and bind the wrong views.
      return new PartsBasketConfirmProductDetailBinding((LinearLayout) rootView,
          partsBasketConfirmProductDetailInfo, partsBasketConfirmProductDetailTitle);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
