/*
 * Holds typed references to the views of the listitem_monthly_detail_device layout, so callers can
 * reach them without looking each one up. Both inflate overloads inflate the layout without
 * attaching it, add it to a parent only when asked, and then pass the root to bind, which can also
 * be called on a view that is already inflated. bind looks up 35 child views by ID in a fixed
 * order and stops at the first one it cannot find. When all are found, it passes them to the
 * private constructor, which stores them in final fields, and getRoot returns the same
 * LinearLayout that bind received.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;
import com.galratix.app.vplayer.parts.detail.MonthlyDetailDeviceInfoView;

/**
 * The constructor is private, so every instance comes from bind, and a caller holding one can use
 * any field without a null check.
 */
public final class ListitemMonthlyDetailDeviceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which meets the ViewBinding contract with the narrower
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of 16 MonthlyDetailDeviceInfoView fields; each field is found under the ID whose
   * snake_case form matches its camelCase name, here android_device_view.
   */
  @NonNull
  public final MonthlyDetailDeviceInfoView androidDeviceView;

  @NonNull
  public final MonthlyDetailDeviceInfoView androidTvDeviceView;

  @NonNull
  public final MonthlyDetailDeviceInfoView androidVrDeviceView;

  /**
   * First of 16 ImageView fields under btn_ IDs; bind assigns each lookup result to its declared
   * type, so a view found under that ID that is not an ImageView causes a ClassCastException
   * inside bind.
   */
  @NonNull
  public final ImageView btnAndroidIcon;

  @NonNull
  public final ImageView btnAndroidTvIcon;

  @NonNull
  public final ImageView btnAndroidVrIcon;

  @NonNull
  public final ImageView btnFireTvIcon;

  @NonNull
  public final ImageView btnIosIcon;

  @NonNull
  public final ImageView btnIosVrIcon;

  @NonNull
  public final ImageView btnOculusGearVrIcon;

  @NonNull
  public final ImageView btnOculusGoIcon;

  @NonNull
  public final ImageView btnOculusQuestIcon;

  @NonNull
  public final ImageView btnPcIcon;

  @NonNull
  public final ImageView btnPcVrIcon;

  @NonNull
  public final ImageView btnPico4VrIcon;

  @NonNull
  public final ImageView btnPs4Icon;

  @NonNull
  public final ImageView btnPsVrIcon;

  @NonNull
  public final ImageView btnTvIcon;

  @NonNull
  public final ImageView btnXperiaVrIcon;

  @NonNull
  public final TextView deviceDescription;

  @NonNull
  public final MonthlyDetailDeviceInfoView fireTvDeviceView;

  @NonNull
  public final MonthlyDetailDeviceInfoView gearVrDeviceView;

  @NonNull
  public final MonthlyDetailDeviceInfoView iphoneDeviceView;

  @NonNull
  public final MonthlyDetailDeviceInfoView iphoneVrDeviceView;

  @NonNull
  public final MonthlyDetailDeviceInfoView oculusGoDeviceView;

  @NonNull
  public final MonthlyDetailDeviceInfoView oculusQuestDeviceView;

  @NonNull
  public final MonthlyDetailDeviceInfoView pcDeviceView;

  @NonNull
  public final MonthlyDetailDeviceInfoView pcVrDeviceView;

  @NonNull
  public final MonthlyDetailDeviceInfoView pico4VrDeviceView;

  @NonNull
  public final MonthlyDetailDeviceInfoView ps4DeviceView;

  @NonNull
  public final MonthlyDetailDeviceInfoView psVrDeviceView;

  /**
   * bind checks these two containers only for presence, not for what they hold.
   */
  @NonNull
  public final LinearLayout supportDevice;

  @NonNull
  public final LinearLayout supportDeviceVr;

  @NonNull
  public final MonthlyDetailDeviceInfoView tvDeviceView;

  @NonNull
  public final MonthlyDetailDeviceInfoView xperiaVrDeviceView;

  /**
   * Called only from bind, with values already checked against null. Its 36 parameters are
   * positional and many share a type, so an argument out of order in bind would still compile but
   * store a view in the wrong field.
   */
  private ListitemMonthlyDetailDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull MonthlyDetailDeviceInfoView androidDeviceView,
      @NonNull MonthlyDetailDeviceInfoView androidTvDeviceView,
      @NonNull MonthlyDetailDeviceInfoView androidVrDeviceView, @NonNull ImageView btnAndroidIcon,
      @NonNull ImageView btnAndroidTvIcon, @NonNull ImageView btnAndroidVrIcon,
      @NonNull ImageView btnFireTvIcon, @NonNull ImageView btnIosIcon,
      @NonNull ImageView btnIosVrIcon, @NonNull ImageView btnOculusGearVrIcon,
      @NonNull ImageView btnOculusGoIcon, @NonNull ImageView btnOculusQuestIcon,
      @NonNull ImageView btnPcIcon, @NonNull ImageView btnPcVrIcon,
      @NonNull ImageView btnPico4VrIcon, @NonNull ImageView btnPs4Icon,
      @NonNull ImageView btnPsVrIcon, @NonNull ImageView btnTvIcon,
      @NonNull ImageView btnXperiaVrIcon, @NonNull TextView deviceDescription,
      @NonNull MonthlyDetailDeviceInfoView fireTvDeviceView,
      @NonNull MonthlyDetailDeviceInfoView gearVrDeviceView,
      @NonNull MonthlyDetailDeviceInfoView iphoneDeviceView,
      @NonNull MonthlyDetailDeviceInfoView iphoneVrDeviceView,
      @NonNull MonthlyDetailDeviceInfoView oculusGoDeviceView,
      @NonNull MonthlyDetailDeviceInfoView oculusQuestDeviceView,
      @NonNull MonthlyDetailDeviceInfoView pcDeviceView,
      @NonNull MonthlyDetailDeviceInfoView pcVrDeviceView,
      @NonNull MonthlyDetailDeviceInfoView pico4VrDeviceView,
      @NonNull MonthlyDetailDeviceInfoView ps4DeviceView,
      @NonNull MonthlyDetailDeviceInfoView psVrDeviceView,
      @NonNull LinearLayout supportDevice, @NonNull LinearLayout supportDeviceVr,
      @NonNull MonthlyDetailDeviceInfoView tvDeviceView,
      @NonNull MonthlyDetailDeviceInfoView xperiaVrDeviceView) {
    // Plain assignments with no checks; each field refers to the live view inside the inflated
    // hierarchy.
    this.rootView = rootView;
    this.androidDeviceView = androidDeviceView;
    this.androidTvDeviceView = androidTvDeviceView;
    this.androidVrDeviceView = androidVrDeviceView;
    this.btnAndroidIcon = btnAndroidIcon;
    this.btnAndroidTvIcon = btnAndroidTvIcon;
    this.btnAndroidVrIcon = btnAndroidVrIcon;
    this.btnFireTvIcon = btnFireTvIcon;
    this.btnIosIcon = btnIosIcon;
    this.btnIosVrIcon = btnIosVrIcon;
    this.btnOculusGearVrIcon = btnOculusGearVrIcon;
    this.btnOculusGoIcon = btnOculusGoIcon;
    this.btnOculusQuestIcon = btnOculusQuestIcon;
    this.btnPcIcon = btnPcIcon;
    this.btnPcVrIcon = btnPcVrIcon;
    this.btnPico4VrIcon = btnPico4VrIcon;
    this.btnPs4Icon = btnPs4Icon;
    this.btnPsVrIcon = btnPsVrIcon;
    this.btnTvIcon = btnTvIcon;
    this.btnXperiaVrIcon = btnXperiaVrIcon;
    this.deviceDescription = deviceDescription;
    this.fireTvDeviceView = fireTvDeviceView;
    this.gearVrDeviceView = gearVrDeviceView;
    this.iphoneDeviceView = iphoneDeviceView;
    this.iphoneVrDeviceView = iphoneVrDeviceView;
    this.oculusGoDeviceView = oculusGoDeviceView;
    this.oculusQuestDeviceView = oculusQuestDeviceView;
    this.pcDeviceView = pcDeviceView;
    this.pcVrDeviceView = pcVrDeviceView;
    this.pico4VrDeviceView = pico4VrDeviceView;
    this.ps4DeviceView = ps4DeviceView;
    this.psVrDeviceView = psVrDeviceView;
    this.supportDevice = supportDevice;
    this.supportDeviceVr = supportDeviceVr;
    this.tvDeviceView = tvDeviceView;
    this.xperiaVrDeviceView = xperiaVrDeviceView;
  }

  /**
   * Returns the LinearLayout that bind received; after inflate with attachToParent false, this is
   * the view the caller must add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into layout parameters and
   * nothing is attached; the caller places getRoot() itself.
   */
  @NonNull
  public static ListitemMonthlyDetailDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout parameters during inflation. If attachToParent is true,
   * parent must be non-null, or parent.addView throws NullPointerException before bind runs. For
   * example, inflate(inflater, list, true) adds the new row as list's last child and returns its
   * binding.
   */
  @NonNull
  public static ListitemMonthlyDetailDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_monthly_detail_device, parent, false);
    // Adding the view here, instead of passing true to inflate, keeps root as the inflated view
    // itself; with attachToRoot true, LayoutInflater returns parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding holding every required child of rootView, or throws NullPointerException
   * naming the first ID with no view. ViewBindings.findChildViewById searches only rootView's
   * descendants, so rootView's own ID plays no part. The checks run in the order below: if
   * btn_ios_icon and device_description were both absent, the message would name btn_ios_icon.
   */
  @NonNull
  public static ListitemMonthlyDetailDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a check breaks out of this block it still holds the ID
    // that failed; the code after the block builds its message from that.
    missingId: {
      // If two descendants share an ID, the first match found among rootView's children in index
      // order is the one kept.
      id = R.id.android_device_view;
      MonthlyDetailDeviceInfoView androidDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (androidDeviceView == null) {
        break missingId;
      }

      id = R.id.android_tv_device_view;
      MonthlyDetailDeviceInfoView androidTvDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (androidTvDeviceView == null) {
        break missingId;
      }

      id = R.id.android_vr_device_view;
      MonthlyDetailDeviceInfoView androidVrDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (androidVrDeviceView == null) {
        break missingId;
      }

      id = R.id.btn_android_icon;
      ImageView btnAndroidIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnAndroidIcon == null) {
        break missingId;
      }

      id = R.id.btn_android_tv_icon;
      ImageView btnAndroidTvIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnAndroidTvIcon == null) {
        break missingId;
      }

      id = R.id.btn_android_vr_icon;
      ImageView btnAndroidVrIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnAndroidVrIcon == null) {
        break missingId;
      }

      id = R.id.btn_fire_tv_icon;
      ImageView btnFireTvIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnFireTvIcon == null) {
        break missingId;
      }

      id = R.id.btn_ios_icon;
      ImageView btnIosIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIosIcon == null) {
        break missingId;
      }

      id = R.id.btn_ios_vr_icon;
      ImageView btnIosVrIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIosVrIcon == null) {
        break missingId;
      }

      id = R.id.btn_oculus_gear_vr_icon;
      ImageView btnOculusGearVrIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnOculusGearVrIcon == null) {
        break missingId;
      }

      id = R.id.btn_oculus_go_icon;
      ImageView btnOculusGoIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnOculusGoIcon == null) {
        break missingId;
      }

      id = R.id.btn_oculus_quest_icon;
      ImageView btnOculusQuestIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnOculusQuestIcon == null) {
        break missingId;
      }

      id = R.id.btn_pc_icon;
      ImageView btnPcIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnPcIcon == null) {
        break missingId;
      }

      id = R.id.btn_pc_vr_icon;
      ImageView btnPcVrIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnPcVrIcon == null) {
        break missingId;
      }

      id = R.id.btn_pico4_vr_icon;
      ImageView btnPico4VrIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnPico4VrIcon == null) {
        break missingId;
      }

      id = R.id.btn_ps4_icon;
      ImageView btnPs4Icon = ViewBindings.findChildViewById(rootView, id);
      if (btnPs4Icon == null) {
        break missingId;
      }

      id = R.id.btn_ps_vr_icon;
      ImageView btnPsVrIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnPsVrIcon == null) {
        break missingId;
      }

      id = R.id.btn_tv_icon;
      ImageView btnTvIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnTvIcon == null) {
        break missingId;
      }

      id = R.id.btn_xperia_vr_icon;
      ImageView btnXperiaVrIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnXperiaVrIcon == null) {
        break missingId;
      }

      id = R.id.device_description;
      TextView deviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (deviceDescription == null) {
        break missingId;
      }

      id = R.id.fire_tv_device_view;
      MonthlyDetailDeviceInfoView fireTvDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (fireTvDeviceView == null) {
        break missingId;
      }

      id = R.id.gear_vr_device_view;
      MonthlyDetailDeviceInfoView gearVrDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (gearVrDeviceView == null) {
        break missingId;
      }

      id = R.id.iphone_device_view;
      MonthlyDetailDeviceInfoView iphoneDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (iphoneDeviceView == null) {
        break missingId;
      }

      id = R.id.iphone_vr_device_view;
      MonthlyDetailDeviceInfoView iphoneVrDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (iphoneVrDeviceView == null) {
        break missingId;
      }

      id = R.id.oculus_go_device_view;
      MonthlyDetailDeviceInfoView oculusGoDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (oculusGoDeviceView == null) {
        break missingId;
      }

      id = R.id.oculus_quest_device_view;
      MonthlyDetailDeviceInfoView oculusQuestDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (oculusQuestDeviceView == null) {
        break missingId;
      }

      id = R.id.pc_device_view;
      MonthlyDetailDeviceInfoView pcDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (pcDeviceView == null) {
        break missingId;
      }

      id = R.id.pc_vr_device_view;
      MonthlyDetailDeviceInfoView pcVrDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (pcVrDeviceView == null) {
        break missingId;
      }

      id = R.id.pico4_vr_device_view;
      MonthlyDetailDeviceInfoView pico4VrDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (pico4VrDeviceView == null) {
        break missingId;
      }

      id = R.id.ps4_device_view;
      MonthlyDetailDeviceInfoView ps4DeviceView = ViewBindings.findChildViewById(rootView, id);
      if (ps4DeviceView == null) {
        break missingId;
      }

      id = R.id.ps_vr_device_view;
      MonthlyDetailDeviceInfoView psVrDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (psVrDeviceView == null) {
        break missingId;
      }

      // findViewById searches at any depth, so the views found above do not depend on which of
      // these containers holds them.
      id = R.id.support_device;
      LinearLayout supportDevice = ViewBindings.findChildViewById(rootView, id);
      if (supportDevice == null) {
        break missingId;
      }

      id = R.id.support_device_vr;
      LinearLayout supportDeviceVr = ViewBindings.findChildViewById(rootView, id);
      if (supportDeviceVr == null) {
        break missingId;
      }

      id = R.id.tv_device_view;
      MonthlyDetailDeviceInfoView tvDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceView == null) {
        break missingId;
      }

      // Last of the 35 checks; reaching the return below means every lookup found a view.
      id = R.id.xperia_vr_device_view;
      MonthlyDetailDeviceInfoView xperiaVrDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (xperiaVrDeviceView == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type throws
      // ClassCastException here rather than the missing-ID error.
      return new ListitemMonthlyDetailDeviceBinding((LinearLayout) rootView, androidDeviceView,
          androidTvDeviceView, androidVrDeviceView, btnAndroidIcon, btnAndroidTvIcon,
          btnAndroidVrIcon, btnFireTvIcon, btnIosIcon, btnIosVrIcon, btnOculusGearVrIcon,
          btnOculusGoIcon, btnOculusQuestIcon, btnPcIcon, btnPcVrIcon, btnPico4VrIcon, btnPs4Icon,
          btnPsVrIcon, btnTvIcon, btnXperiaVrIcon, deviceDescription, fireTvDeviceView,
          gearVrDeviceView, iphoneDeviceView, iphoneVrDeviceView, oculusGoDeviceView,
          oculusQuestDeviceView, pcDeviceView, pcVrDeviceView, pico4VrDeviceView, ps4DeviceView,
          psVrDeviceView, supportDevice, supportDeviceVr, tvDeviceView, xperiaVrDeviceView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:id/entry name; for example, a missing btn_pc_icon gives a message ending in
    // :id/btn_pc_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
