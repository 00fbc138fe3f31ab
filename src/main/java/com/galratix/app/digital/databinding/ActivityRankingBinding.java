/*
 * Inflates or wraps the ranking screen layout and holds typed references to its reload control and
 * ranking list. Either inflate overload ends in bind, which looks up each required child and fails
 * with a NullPointerException naming the first one absent. The reload control is itself wrapped by
 * a nested BtnReloadBinding, so callers reach its inner views through btnReload.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class ActivityRankingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final BtnReloadBinding btnReload;

  public final ListView rankingList;

  private ActivityRankingBinding(RelativeLayout rootView, BtnReloadBinding
      btnReload, ListView rankingList) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.rankingList = rankingList;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityRankingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRankingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens at most once, below; passing
    // a non-null parent still lets the root receive layout params built by that parent.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRankingBinding bind(View rootView) {
    int id;
    missingId: {
      View btnReload = ViewBindings.findChildViewById(rootView, R.id.btn_reload);
      if (btnReload == null) {
        id = R.id.btn_reload;
        break missingId;
      }
      BtnReloadBinding binding_btnReload = BtnReloadBinding.bind(btnReload);

      ListView rankingList = ViewBindings.findChildViewById(rootView, R.id.ranking_list);
      if (rankingList == null) {
        id = R.id.ranking_list;
        break missingId;
      }

      return new ActivityRankingBinding((RelativeLayout) rootView, binding_btnReload, rankingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
