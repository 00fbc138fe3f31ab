/*
 * Wraps the dummy_list layout, whose root is a LinearLayout holding a ListView, so callers get
 * typed access to both. inflate builds the view tree and hands it to bind. bind looks up the list
 * by id and fails fast with the resource name if it is absent. getRoot returns the view that
 * callers attach or set as content.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class DummyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView dummyListId;

  private DummyListBinding(@NonNull LinearLayout rootView, @NonNull ListView dummyListId) {
    this.rootView = rootView;
    this.dummyListId = dummyListId;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DummyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout parameters
    // without adding the view; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.dummy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dummy_list_id;
      ListView dummyListId = ViewBindings.findChildViewById(rootView, id);
      if (dummyListId == null) {
        break missingId;
      }

      return new DummyListBinding((LinearLayout) rootView, dummyListId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
