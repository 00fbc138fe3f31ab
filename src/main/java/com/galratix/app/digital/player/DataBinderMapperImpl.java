/*
 * Maps inflated views of this module's layouts to their binding classes, and translates between
 * view tags, layout resource ids and binding variable names. A layout resource id is first turned
 * into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag string then
 * picks the concrete binding class, so layouts with landscape or smallest-width variants get one
 * class per variant. getLayoutId runs the other way, from tag to resource id, via
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The static tables are filled
 * once at class load and only read afterwards.
 */
package com.galratix.app.digital.player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.player.databinding.ActivityDownloadPlayerBindingImpl;
import com.galratix.app.digital.player.databinding.ActivityStreamingPlayerBindingImpl;
import com.galratix.app.digital.player.databinding.BitrateListItemBindingImpl;
import com.galratix.app.digital.player.databinding.BitrateListViewBindingImpl;
import com.galratix.app.digital.player.databinding.FragmentPlayerBindingImpl;
import com.galratix.app.digital.player.databinding.FragmentPlayerBindingLandImpl;
import com.galratix.app.digital.player.databinding.OrientationListItemBindingImpl;
import com.galratix.app.digital.player.databinding.OrientationListViewBindingImpl;
import com.galratix.app.digital.player.databinding.PartListItemBindingImpl;
import com.galratix.app.digital.player.databinding.PlayerControllerBindingImpl;
import com.galratix.app.digital.player.databinding.PlayerControllerBindingLandImpl;
import com.galratix.app.digital.player.databinding.PlayerControllerBindingSw600dpImpl;
import com.galratix.app.digital.player.databinding.PlayerControllerBindingSw600dpLandImpl;
import com.galratix.app.digital.player.databinding.PlayerSpeedListViewBindingImpl;
import com.galratix.app.digital.player.databinding.PreferenceListItemBindingImpl;
import com.galratix.app.digital.player.databinding.PreferenceListViewBindingImpl;
import com.galratix.app.digital.player.databinding.SubdubListItemBindingImpl;
import com.galratix.app.digital.player.databinding.SubdubListViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads the static tables, so all instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder treats 0 as a layout outside this module. Each value must stay positive and
   * distinct, and each needs its own case in the switch.
   */
  private static final int LAYOUT_ACTIVITYDOWNLOADPLAYER = 1;

  private static final int LAYOUT_ACTIVITYSTREAMINGPLAYER = 2;

  private static final int LAYOUT_BITRATELISTITEM = 3;

  private static final int LAYOUT_BITRATELISTVIEW = 4;

  private static final int LAYOUT_FRAGMENTPLAYER = 5;

  private static final int LAYOUT_ORIENTATIONLISTITEM = 6;

  private static final int LAYOUT_ORIENTATIONLISTVIEW = 7;

  private static final int LAYOUT_PARTLISTITEM = 8;

  private static final int LAYOUT_PLAYERCONTROLLER = 9;

  private static final int LAYOUT_PLAYERSPEEDLISTVIEW = 10;

  private static final int LAYOUT_PREFERENCELISTITEM = 11;

  private static final int LAYOUT_PREFERENCELISTVIEW = 12;

  private static final int LAYOUT_SUBDUBLISTITEM = 13;

  private static final int LAYOUT_SUBDUBLISTVIEW = 14;

  /**
   * Keyed by R.layout resource id, valued by the local constants above; sized for the 14 layouts
   * registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each layout gets one entry even when it has several folder variants; the variant is resolved
    // later from the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galratix.app.digital.player.R.layout.activity_download_player, LAYOUT_ACTIVITYDOWNLOADPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galratix.app.digital.player.R.layout.activity_streaming_player, LAYOUT_ACTIVITYSTREAMINGPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galratix.app.digital.player.R.layout.bitrate_list_item, LAYOUT_BITRATELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galratix.app.digital.player.R.layout.bitrate_list_view, LAYOUT_BITRATELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galratix.app.digital.player.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galratix.app.digital.player.R.layout.orientation_list_item, LAYOUT_ORIENTATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galratix.app.digital.player.R.layout.orientation_list_view, LAYOUT_ORIENTATIONLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galratix.app.digital.player.R.layout.part_list_item, LAYOUT_PARTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galratix.app.digital.player.R.layout.player_controller, LAYOUT_PLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galratix.app.digital.player.R.layout.player_speed_list_view, LAYOUT_PLAYERSPEEDLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galratix.app.digital.player.R.layout.preference_list_item, LAYOUT_PREFERENCELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galratix.app.digital.player.R.layout.preference_list_view, LAYOUT_PREFERENCELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galratix.app.digital.player.R.layout.subdub_list_item, LAYOUT_SUBDUBLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galratix.app.digital.player.R.layout.subdub_list_view, LAYOUT_SUBDUBLISTVIEW);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * module's layouts, throws RuntimeException when the view has no tag, and throws
   * IllegalArgumentException when the tag matches no variant of a known layout. For example,
   * R.layout.fragment_player with tag "layout-land/fragment_player_0" yields
   * FragmentPlayerBindingLandImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A foreign id comes back as 0, which skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags are compared with String.equals, so a tag that is not a String fails every check and
      // ends in IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: every value the lookup table can produce has a case here, so a
      // layout added to the table without a case would silently return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOWNLOADPLAYER: {
          if ("layout/activity_download_player_0".equals(tag)) {
            return new ActivityDownloadPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTREAMINGPLAYER: {
          if ("layout/activity_streaming_player_0".equals(tag)) {
            return new ActivityStreamingPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_streaming_player is invalid. Received: " + tag);
        }
        case  LAYOUT_BITRATELISTITEM: {
          if ("layout/bitrate_list_item_0".equals(tag)) {
            return new BitrateListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bitrate_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BITRATELISTVIEW: {
          if ("layout/bitrate_list_view_0".equals(tag)) {
            return new BitrateListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bitrate_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          // Two folder variants share this layout id, and only the tag chooses the binding class;
          // the check order does not matter because the tags are distinct.
          if ("layout-land/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingLandImpl(component, view);
          }
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ORIENTATIONLISTITEM: {
          if ("layout/orientation_list_item_0".equals(tag)) {
            return new OrientationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orientation_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORIENTATIONLISTVIEW: {
          if ("layout/orientation_list_view_0".equals(tag)) {
            return new OrientationListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orientation_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTLISTITEM: {
          if ("layout/part_list_item_0".equals(tag)) {
            return new PartListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERCONTROLLER: {
          // Four variants share this layout: default, landscape, smallest width 600dp, and its
          // landscape form. A tag like "layout-sw600dp-land/player_controller_0" selects
          // PlayerControllerBindingSw600dpLandImpl.
          if ("layout-land/player_controller_0".equals(tag)) {
            return new PlayerControllerBindingLandImpl(component, view);
          }
          if ("layout/player_controller_0".equals(tag)) {
            return new PlayerControllerBindingImpl(component, view);
          }
          if ("layout-sw600dp/player_controller_0".equals(tag)) {
            return new PlayerControllerBindingSw600dpImpl(component, view);
          }
          if ("layout-sw600dp-land/player_controller_0".equals(tag)) {
            return new PlayerControllerBindingSw600dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERSPEEDLISTVIEW: {
          if ("layout/player_speed_list_view_0".equals(tag)) {
            return new PlayerSpeedListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_speed_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFERENCELISTITEM: {
          if ("layout/preference_list_item_0".equals(tag)) {
            return new PreferenceListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFERENCELISTVIEW: {
          if ("layout/preference_list_view_0".equals(tag)) {
            return new PreferenceListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBDUBLISTITEM: {
          if ("layout/subdub_list_item_0".equals(tag)) {
            return new SubdubListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subdub_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBDUBLISTVIEW: {
          if ("layout/subdub_list_view_0".equals(tag)) {
            return new SubdubListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subdub_list_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in this module's table.
    return null;
  }

  /**
   * Variant for a root made of several views. For this module's layouts it only checks that the
   * first view has a tag and then returns null, so this path produces no binding; a null or empty
   * array also gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id, giving 0 for a null or unknown tag. All
   * four player_controller tags return the same id, R.layout.player_controller.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields 0 rather than unboxing null, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id into its name. For example, 2 gives "isTablet", while an id
   * with no entry gives null because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, naming the mappers of the base adapters library and three
   * other app modules, so bindings from those modules can be resolved as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galratix.app.chromecast.DataBinderMapperImpl());
    result.add(new com.galratix.app.common.DataBinderMapperImpl());
    result.add(new com.galratix.app.digital.settings.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes a nested class on first use, so this table is built only when
   * convertBrIdToString first runs.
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
   * Initialized lazily like InnerBrLookup, on the first getLayoutId call that gets a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 18 tag keys map to 14 distinct layout ids, because fragment_player has two tags and
     * player_controller has four.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Keys must exactly match the tags checked in getDataBinder, folder prefix and _0 suffix
      // included, or the two lookup directions disagree.
      sKeys.put("layout/activity_download_player_0", com.galratix.app.digital.player.R.layout.activity_download_player);
      sKeys.put("layout/activity_streaming_player_0", com.galratix.app.digital.player.R.layout.activity_streaming_player);
      sKeys.put("layout/bitrate_list_item_0", com.galratix.app.digital.player.R.layout.bitrate_list_item);
      sKeys.put("layout/bitrate_list_view_0", com.galratix.app.digital.player.R.layout.bitrate_list_view);
      sKeys.put("layout-land/fragment_player_0", com.galratix.app.digital.player.R.layout.fragment_player);
      sKeys.put("layout/fragment_player_0", com.galratix.app.digital.player.R.layout.fragment_player);
      sKeys.put("layout/orientation_list_item_0", com.galratix.app.digital.player.R.layout.orientation_list_item);
      sKeys.put("layout/orientation_list_view_0", com.galratix.app.digital.player.R.layout.orientation_list_view);
      sKeys.put("layout/part_list_item_0", com.galratix.app.digital.player.R.layout.part_list_item);
      sKeys.put("layout-land/player_controller_0", com.galratix.app.digital.player.R.layout.player_controller);
      sKeys.put("layout/player_controller_0", com.galratix.app.digital.player.R.layout.player_controller);
      sKeys.put("layout-sw600dp/player_controller_0", com.galratix.app.digital.player.R.layout.player_controller);
      sKeys.put("layout-sw600dp-land/player_controller_0", com.galratix.app.digital.player.R.layout.player_controller);
      sKeys.put("layout/player_speed_list_view_0", com.galratix.app.digital.player.R.layout.player_speed_list_view);
      sKeys.put("layout/preference_list_item_0", com.galratix.app.digital.player.R.layout.preference_list_item);
      sKeys.put("layout/preference_list_view_0", com.galratix.app.digital.player.R.layout.preference_list_view);
      sKeys.put("layout/subdub_list_item_0", com.galratix.app.digital.player.R.layout.subdub_list_item);
      sKeys.put("layout/subdub_list_view_0", com.galratix.app.digital.player.R.layout.subdub_list_view);
    }
  }
}
