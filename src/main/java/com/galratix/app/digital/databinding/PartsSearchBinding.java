/*
 * Binds the parts_search layout, a ScrollView root holding the search field and button, the
 * history clear button, the barcode scan section and an included candidate block. Inflation passes
 * the root to bind, which finds eight required children in a fixed order. bind stops at the first
 * missing child and reports its resource name in a NullPointerException. The included block is
 * found as a plain View and then bound through PartsSearchCandidateBinding.bind, so its own
 * required children are checked too. It is exposed as that nested binding rather than as a view.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class PartsSearchBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView barcodeScanButton;

  @NonNull
  public final TextView barcodeScanGuideText;

  @NonNull
  public final LinearLayout barcodeScanLinearLayout;

  @NonNull
  public final Button historyClearButton;

  @NonNull
  public final ImageView searchBarcodeScanHeadlineImage;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText searchEditText;

  /**
   * Nested binding for the included candidate layout. Its getRoot() is the view found under the
   * searchKeywordLinearLayout id.
   */
  @NonNull
  public final PartsSearchCandidateBinding searchKeywordLinearLayout;

  private PartsSearchBinding(@NonNull ScrollView rootView, @NonNull ImageView barcodeScanButton,
      @NonNull TextView barcodeScanGuideText, @NonNull LinearLayout barcodeScanLinearLayout,
      @NonNull Button historyClearButton, @NonNull ImageView searchBarcodeScanHeadlineImage,
      @NonNull Button searchButton, @NonNull EditText searchEditText,
      @NonNull PartsSearchCandidateBinding searchKeywordLinearLayout) {
    this.rootView = rootView;
    this.barcodeScanButton = barcodeScanButton;
    this.barcodeScanGuideText = barcodeScanGuideText;
    this.barcodeScanLinearLayout = barcodeScanLinearLayout;
    this.historyClearButton = historyClearButton;
    this.searchBarcodeScanHeadlineImage = searchBarcodeScanHeadlineImage;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.searchKeywordLinearLayout = searchKeywordLinearLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the ScrollView itself. When attachToParent is
    // true, the parent receives it below and must then be non-null.
    View root = inflater.inflate(R.layout.parts_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsSearchBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each failed lookup breaks out with id left on that view, so the message names only the first
    // missing one in the order below. For example, if searchButton and searchEditText are both
    // missing, only searchButton is reported.
    missingId: {
      id = R.id.barcodeScanButton;
      ImageView barcodeScanButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanButton == null) {
        break missingId;
      }

      id = R.id.barcode_scan_guide_text;
      TextView barcodeScanGuideText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanGuideText == null) {
        break missingId;
      }

      id = R.id.barcodeScanLinearLayout;
      LinearLayout barcodeScanLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanLinearLayout == null) {
        break missingId;
      }

      id = R.id.historyClearButton;
      Button historyClearButton = ViewBindings.findChildViewById(rootView, id);
      if (historyClearButton == null) {
        break missingId;
      }

      id = R.id.search_barcode_scan_headline_image;
      ImageView searchBarcodeScanHeadlineImage = ViewBindings.findChildViewById(rootView, id);
      if (searchBarcodeScanHeadlineImage == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchKeywordLinearLayout;
      // Kept as a plain View, with no cast, because it only serves as the root for the nested
      // binding below.
      View searchKeywordLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordLinearLayout == null) {
        break missingId;
      }
      // Can throw from inside PartsSearchCandidateBinding.bind: a NullPointerException for a
      // missing candidate child such as gridView, or a ClassCastException if this view is not a
      // LinearLayout. Either error propagates out of this bind.
      PartsSearchCandidateBinding binding_searchKeywordLinearLayout = PartsSearchCandidateBinding.bind(searchKeywordLinearLayout);

      // The ScrollView cast comes last, after every child has been found.
      return new PartsSearchBinding((ScrollView) rootView, barcodeScanButton, barcodeScanGuideText,
          barcodeScanLinearLayout, historyClearButton, searchBarcodeScanHeadlineImage, searchButton,
          searchEditText, binding_searchKeywordLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
