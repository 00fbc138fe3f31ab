/*
 * Resolves binding classes for the eleven layouts listed here. getDataBinder turns a layout
 * resource id into a small index through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view
 * carries the matching "layout/<name>_0" tag string and constructs that layout's binding.
 * getLayoutId runs the opposite way, from tag string to resource id, and convertBrIdToString names
 * the five variable ids. Ids it does not know give null or 0 rather than an error, and
 * collectDependencies lists two further mappers.
 */
package com.galratix.app.digital;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.databinding.ActivityContentBindingImpl;
import com.galratix.app.digital.databinding.FragmentFreeVideoBindingImpl;
import com.galratix.app.digital.databinding.FragmentMyLibraryBindingImpl;
import com.galratix.app.digital.databinding.FragmentPurchasedBindingImpl;
import com.galratix.app.digital.databinding.FragmentStoreMainBindingImpl;
import com.galratix.app.digital.databinding.FragmentStoreMonthlyBindingImpl;
import com.galratix.app.digital.databinding.FragmentStoreMonthlyTopBindingImpl;
import com.galratix.app.digital.databinding.FragmentStoreTopBindingImpl;
import com.galratix.app.digital.databinding.PartsPopularChannelBindingImpl;
import com.galratix.app.digital.databinding.ViewTvListDropDownViewBindingImpl;
import com.galratix.app.digital.databinding.ViewTvListViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes: the resource id gives a local
 * index, then the root view's tag picks the class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * only that the layout is not listed here.
   */
  private static final int LAYOUT_ACTIVITYCONTENT = 1;

  private static final int LAYOUT_FRAGMENTFREEVIDEO = 2;

  private static final int LAYOUT_FRAGMENTMYLIBRARY = 3;

  private static final int LAYOUT_FRAGMENTPURCHASED = 4;

  private static final int LAYOUT_FRAGMENTSTOREMAIN = 5;

  private static final int LAYOUT_FRAGMENTSTOREMONTHLY = 6;

  private static final int LAYOUT_FRAGMENTSTOREMONTHLYTOP = 7;

  private static final int LAYOUT_FRAGMENTSTORETOP = 8;

  private static final int LAYOUT_PARTSPOPULARCHANNEL = 9;

  private static final int LAYOUT_VIEWTVLISTDROPDOWNVIEW = 10;

  private static final int LAYOUT_VIEWTVLISTVIEW = 11;

  /**
   * Capacity 11 matches the eleven layouts put in the static block below, and each resource id
   * maps to exactly one index.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content, LAYOUT_ACTIVITYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_video, LAYOUT_FRAGMENTFREEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_library, LAYOUT_FRAGMENTMYLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased, LAYOUT_FRAGMENTPURCHASED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_main, LAYOUT_FRAGMENTSTOREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_monthly, LAYOUT_FRAGMENTSTOREMONTHLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_monthly_top, LAYOUT_FRAGMENTSTOREMONTHLYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_top, LAYOUT_FRAGMENTSTORETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parts_popular_channel, LAYOUT_PARTSPOPULARCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tv_list_drop_down_view, LAYOUT_VIEWTVLISTDROPDOWNVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tv_list_view, LAYOUT_VIEWTVLISTVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, fragment_store_top's resource id yields 8, which selects the case that needs
    // tag "layout/fragment_store_top_0" and builds FragmentStoreTopBindingImpl; an id from another
    // module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag is treated as an error, not a miss, so it throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own "_0" tag string; any other tag throws
      // IllegalArgumentException naming the layout that was expected.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTENT: {
          // The comparison calls equals on the string constant, so a tag that is not a String
          // fails the match and reaches the throw below.
          if("layout/activity_content_0".equals(tag)) {
            return new ActivityContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEVIDEO: {
          if("layout/fragment_free_video_0".equals(tag)) {
            return new FragmentFreeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLIBRARY: {
          if("layout/fragment_my_library_0".equals(tag)) {
            return new FragmentMyLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASED: {
          if("layout/fragment_purchased_0".equals(tag)) {
            return new FragmentPurchasedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchased is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREMAIN: {
          if("layout/fragment_store_main_0".equals(tag)) {
            return new FragmentStoreMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREMONTHLY: {
          if("layout/fragment_store_monthly_0".equals(tag)) {
            return new FragmentStoreMonthlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_monthly is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREMONTHLYTOP: {
          if("layout/fragment_store_monthly_top_0".equals(tag)) {
            return new FragmentStoreMonthlyTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_monthly_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORETOP: {
          if("layout/fragment_store_top_0".equals(tag)) {
            return new FragmentStoreTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_top is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTSPOPULARCHANNEL: {
          if("layout/parts_popular_channel_0".equals(tag)) {
            return new PartsPopularChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parts_popular_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTVLISTDROPDOWNVIEW: {
          if("layout/view_tv_list_drop_down_view_0".equals(tag)) {
            return new ViewTvListDropDownViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tv_list_drop_down_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTVLISTVIEW: {
          if("layout/view_tv_list_view_0".equals(tag)) {
            return new ViewTvListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tv_list_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP; every listed id
    // either returns a binding or throws.
    return null;
  }

  /**
   * In the multi-root form, a null or empty array returns null before any lookup, and only
   * views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a listed layout with a tagged first view still ends in null;
      // only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value SparseIntArray reports for a
    // missing key.
    if (tag == null) {
      return 0;
    }
    // Reads InnerLayoutIdLookup, whose keys are the same strings getDataBinder checks; for
    // example, "layout/parts_popular_channel_0" gives R.layout.parts_popular_channel, which
    // INTERNAL_LAYOUT_ID_LOOKUP then maps to 9.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 4 give the names in InnerBrLookup; any other id gives null, as SparseArray.get does
    // for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Both entries are new instances on each call: the data-binding library's base adapters mapper
    // and the one in com.galratix.app.common.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galratix.app.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the JVM builds its table only when convertBrIdToString first reads
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bindingModel");
      sKeys.put(2, "isTablet");
      sKeys.put(3, "tvDevice");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Also built lazily, on the first getLayoutId call; its eleven keys must stay identical to the
   * tag strings in getDataBinder's cases, or a tag could resolve here yet fail there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_content_0", R.layout.activity_content);
      sKeys.put("layout/fragment_free_video_0", R.layout.fragment_free_video);
      sKeys.put("layout/fragment_my_library_0", R.layout.fragment_my_library);
      sKeys.put("layout/fragment_purchased_0", R.layout.fragment_purchased);
      sKeys.put("layout/fragment_store_main_0", R.layout.fragment_store_main);
      sKeys.put("layout/fragment_store_monthly_0", R.layout.fragment_store_monthly);
      sKeys.put("layout/fragment_store_monthly_top_0", R.layout.fragment_store_monthly_top);
      sKeys.put("layout/fragment_store_top_0", R.layout.fragment_store_top);
      sKeys.put("layout/parts_popular_channel_0", R.layout.parts_popular_channel);
      sKeys.put("layout/view_tv_list_drop_down_view_0", R.layout.view_tv_list_drop_down_view);
      sKeys.put("layout/view_tv_list_view_0", R.layout.view_tv_list_view);
    }
  }
}
