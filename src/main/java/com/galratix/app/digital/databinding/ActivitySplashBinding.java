/*
 * Inflates or wraps the splash layout, a LinearLayout root holding one AppCompatImageView exposed
 * as splash. inflate inflates the tree unattached, attaches it on request and passes the root to
 * bind. bind throws a NullPointerException naming R.id.splash if that image view is absent.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ActivitySplashBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView splash;

  private ActivitySplashBinding(LinearLayout rootView, AppCompatImageView splash) {
    this.rootView = rootView;
    this.splash = splash;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashBinding bind(View rootView) {
    int id;
    missingId: {
      // Only descendants of rootView are searched, so the image must be a child or deeper, not the
      // root itself.
      AppCompatImageView splash = ViewBindings.findChildViewById(rootView, R.id.splash);
      if (splash == null) {
        id = R.id.splash;
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException.
      return new ActivitySplashBinding((LinearLayout) rootView, splash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
