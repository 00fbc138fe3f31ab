/*
 * Exposes the genre search button, the menu button and the centre view of the store top navigation
 * layout. inflate creates the layout and delegates to bind, which resolves the three children by
 * id before building the binding. A layout edit that drops or renames one of those ids therefore
 * fails at bind time.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ViewStoreTopNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSearchGenre;

  @NonNull
  public final ImageButton btnSearchMenu;

  @NonNull
  public final View centerView;

  private ViewStoreTopNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSearchGenre, @NonNull ImageButton btnSearchMenu,
      @NonNull View centerView) {
    this.rootView = rootView;
    this.btnSearchGenre = btnSearchGenre;
    this.btnSearchMenu = btnSearchMenu;
    this.centerView = centerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreTopNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreTopNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root pick up the parent's
    // LayoutParams, yet inflate still returns the root instead of the parent.
    View root = inflater.inflate(R.layout.view_store_top_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreTopNavigationBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // id is assigned before each lookup so that, after a break, it identifies exactly the lookup
    // that returned null.
    missingId: {
      id = R.id.btn_search_genre;
      ImageButton btnSearchGenre = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchGenre == null) {
        break missingId;
      }

      id = R.id.btn_search_menu;
      ImageButton btnSearchMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMenu == null) {
        break missingId;
      }

      id = R.id.center_view;
      // Declared as a plain View, so any view type carrying this id is accepted.
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // Binding requires a RelativeLayout root; other root types fail this cast.
      return new ViewStoreTopNavigationBinding((RelativeLayout) rootView, btnSearchGenre,
          btnSearchMenu, centerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
