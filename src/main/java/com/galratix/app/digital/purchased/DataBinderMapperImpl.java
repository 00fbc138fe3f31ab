/*
 * Maps layout resource ids and layout tags to this module's data-binding classes. getDataBinder
 * turns a layout resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * reads the root view's tag to choose which configuration-specific binding class to construct.
 * getLayoutId goes the other way, from a tag to a resource id. collectDependencies hands the
 * data-binding runtime the mappers of other libraries and modules, which it consults alongside
 * this one.
 */
package com.galratix.app.digital.purchased;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.purchased.databinding.ContentsTopBindingImpl;
import com.galratix.app.digital.purchased.databinding.DownloadViewBindingImpl;
import com.galratix.app.digital.purchased.databinding.DownloadViewBindingSw600dpImpl;
import com.galratix.app.digital.purchased.databinding.FragmentJaOrderSearchBindingImpl;
import com.galratix.app.digital.purchased.databinding.FragmentPurchasedDetailBindingImpl;
import com.galratix.app.digital.purchased.databinding.FragmentPurchasedDetailBindingSw768dpImpl;
import com.galratix.app.digital.purchased.databinding.StreamingViewBindingImpl;
import com.galratix.app.digital.purchased.databinding.StreamingViewBindingSw600dpImpl;
import com.galratix.app.digital.purchased.databinding.View4kPopupWindowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
   * layout this mapper does not handle.
   */
  private static final int LAYOUT_CONTENTSTOP = 1;

  private static final int LAYOUT_DOWNLOADVIEW = 2;

  private static final int LAYOUT_FRAGMENTJAORDERSEARCH = 3;

  private static final int LAYOUT_FRAGMENTPURCHASEDDETAIL = 4;

  private static final int LAYOUT_STREAMINGVIEW = 5;

  private static final int LAYOUT_VIEW4KPOPUPWINDOW = 6;

  /**
   * Keyed by R.layout id and filled once in the static block below, with one entry for each of the
   * six layouts this mapper binds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contents_top, LAYOUT_CONTENTSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_view, LAYOUT_DOWNLOADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ja_order_search, LAYOUT_FRAGMENTJAORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased_detail, LAYOUT_FRAGMENTPURCHASEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.streaming_view, LAYOUT_STREAMINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_4k_popup_window, LAYOUT_VIEW4KPOPUPWINDOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.download_view yields 2 (LAYOUT_DOWNLOADVIEW), while a layout id from
    // another module yields 0 and drops through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which resource-qualified variant of the layout was inflated. Without a tag
      // the right class can't be chosen, so a tagless view fails hard rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_CONTENTSTOP: {
          if("layout/contents_top_0".equals(tag)) {
            return new ContentsTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contents_top is invalid. Received: " + tag);
        }
        case LAYOUT_DOWNLOADVIEW: {
          // download_view has a default and an sw600dp variant, and the tag decides between them.
          // For example, "layout-sw600dp/download_view_0" builds DownloadViewBindingSw600dpImpl.
          // Any other tag for a known layout throws instead of returning null.
          if("layout-sw600dp/download_view_0".equals(tag)) {
            return new DownloadViewBindingSw600dpImpl(component, view);
          }
          if("layout/download_view_0".equals(tag)) {
            return new DownloadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_view is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTJAORDERSEARCH: {
          if("layout/fragment_ja_order_search_0".equals(tag)) {
            return new FragmentJaOrderSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ja_order_search is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPURCHASEDDETAIL: {
          if("layout/fragment_purchased_detail_0".equals(tag)) {
            return new FragmentPurchasedDetailBindingImpl(component, view);
          }
          // For this layout the alternate variant is sw768dp rather than sw600dp.
          if("layout-sw768dp/fragment_purchased_detail_0".equals(tag)) {
            return new FragmentPurchasedDetailBindingSw768dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchased_detail is invalid. Received: " + tag);
        }
        case LAYOUT_STREAMINGVIEW: {
          if("layout-sw600dp/streaming_view_0".equals(tag)) {
            return new StreamingViewBindingSw600dpImpl(component, view);
          }
          if("layout/streaming_view_0".equals(tag)) {
            return new StreamingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for streaming_view is invalid. Received: " + tag);
        }
        case LAYOUT_VIEW4KPOPUPWINDOW: {
          if("layout/view_4k_popup_window_0".equals(tag)) {
            return new View4kPopupWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_4k_popup_window is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this layout id belongs to none of this module's layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only views[0]'s tag is checked. Whatever the layout id, this overload ends by returning null
    // rather than a binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as a tag that isn't in the table.
    if (tag == null) {
      return 0;
    }
    // Several tags can map to one resource id. For example, both download_view variants return
    // R.layout.download_view.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not put into InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.galratix.app.chromecast.DataBinderMapperImpl());
    result.add(new com.galratix.app.common.DataBinderMapperImpl());
    result.add(new com.galratix.app.digital.player.DataBinderMapperImpl());
    result.add(new com.galratix.app.digital.settings.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its static table is built only when convertBrIdToString first touches
   * sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bindingModel");
      sKeys.put(2, "isTablet");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Mirrors the tag checks in getDataBinder: every tag accepted there appears here with its layout
   * resource id, nine tags for six layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/contents_top_0", R.layout.contents_top);
      // Both download_view tags map to the same id, so getLayoutId cannot tell the variants apart.
      sKeys.put("layout-sw600dp/download_view_0", R.layout.download_view);
      sKeys.put("layout/download_view_0", R.layout.download_view);
      sKeys.put("layout/fragment_ja_order_search_0", R.layout.fragment_ja_order_search);
      sKeys.put("layout/fragment_purchased_detail_0", R.layout.fragment_purchased_detail);
      sKeys.put("layout-sw768dp/fragment_purchased_detail_0", R.layout.fragment_purchased_detail);
      sKeys.put("layout-sw600dp/streaming_view_0", R.layout.streaming_view);
      sKeys.put("layout/streaming_view_0", R.layout.streaming_view);
      sKeys.put("layout/view_4k_popup_window_0", R.layout.view_4k_popup_window);
    }
  }
}
