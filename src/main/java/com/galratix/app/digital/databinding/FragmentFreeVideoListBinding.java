/*
 * Binds the fragment_free_video_list layout: a FrameLayout root holding a list, an empty-state
 * layout and a FreeVideoSearchTabImpl search tab. inflate inflates the layout without attaching
 * it, adds the root to the parent only when asked, and passes it to bind. bind resolves the three
 * child views by ID in a fixed order and throws on the first that is absent; otherwise it returns
 * an instance whose fields are all final.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.freevideo.FreeVideoSearchTabImpl;

public final class FragmentFreeVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout freeListContainer;

  @NonNull
  public final ListView freeListList;

  @NonNull
  public final LinearLayout freeListListEmpty;

  @NonNull
  public final FreeVideoSearchTabImpl freeListSearchTab;

  private FragmentFreeVideoListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout freeListContainer, @NonNull ListView freeListList,
      @NonNull LinearLayout freeListListEmpty, @NonNull FreeVideoSearchTabImpl freeListSearchTab) {
    this.rootView = rootView;
    this.freeListContainer = freeListContainer;
    this.freeListList = freeListList;
    this.freeListListEmpty = freeListListEmpty;
    this.freeListSearchTab = freeListSearchTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout parameters. The parent must be
    // non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_free_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeVideoListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Because this cast runs before any lookup, a root that is not a FrameLayout fails with
      // ClassCastException rather than a missing-view error.
      FrameLayout freeListContainer = (FrameLayout) rootView;
      id = R.id.free_list_list;
      ListView freeListList = ViewBindings.findChildViewById(rootView, id);
      if (freeListList == null) {
        break missingId;
      }

      id = R.id.free_list_list_empty;
      LinearLayout freeListListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (freeListListEmpty == null) {
        break missingId;
      }

      id = R.id.free_list_search_tab;
      FreeVideoSearchTabImpl freeListSearchTab = ViewBindings.findChildViewById(rootView, id);
      if (freeListSearchTab == null) {
        break missingId;
      }

      return new FragmentFreeVideoListBinding((FrameLayout) rootView, freeListContainer,
          freeListList, freeListListEmpty, freeListSearchTab);
    }
    // Reached only through a break, with id naming the view whose lookup returned null. For
    // example, it names free_list_search_tab when the list and the empty layout were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
