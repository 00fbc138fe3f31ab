/*
 * Binds the parts_detail_supported_device_images layout, whose LinearLayout root holds two
 * LinearLayout groups and twelve ImageView device icons. bind resolves each of the fourteen
 * children by id, in a fixed order, and builds the binding only when all are present; inflate just
 * creates the tree and forwards to bind. Callers then reach each icon through its public final
 * field rather than searching the hierarchy again.
 */
package com.galratix.app.digital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galratix.app.digital.R;

public final class PartsDetailSupportedDeviceImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two container fields are looked up by id like the icons; the lookup only checks presence,
   * and bind does not check which icons sit inside which container.
   */
  @NonNull
  public final LinearLayout detailSupportedDeviceGeneral;

  @NonNull
  public final LinearLayout detailSupportedDeviceVr;

  /**
   * Each icon field is non-null once bind returns, because a missing id aborts binding with an
   * exception instead of leaving a null field.
   */
  @NonNull
  public final ImageView digitalDetailDeviceGearVr;

  @NonNull
  public final ImageView digitalDetailDeviceGoVr;

  @NonNull
  public final ImageView digitalDetailDevicePc;

  @NonNull
  public final ImageView digitalDetailDevicePcVr;

  @NonNull
  public final ImageView digitalDetailDevicePico4Vr;

  @NonNull
  public final ImageView digitalDetailDevicePs4;

  @NonNull
  public final ImageView digitalDetailDevicePsVr;

  @NonNull
  public final ImageView digitalDetailDeviceQuestVr;

  @NonNull
  public final ImageView digitalDetailDeviceSp;

  @NonNull
  public final ImageView digitalDetailDeviceSpVr;

  @NonNull
  public final ImageView digitalDetailDeviceTv;

  @NonNull
  public final ImageView digitalDetailDeviceXperiaVr;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so it stores the
   * arguments without checking them.
   */
  private PartsDetailSupportedDeviceImagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailSupportedDeviceGeneral,
      @NonNull LinearLayout detailSupportedDeviceVr, @NonNull ImageView digitalDetailDeviceGearVr,
      @NonNull ImageView digitalDetailDeviceGoVr, @NonNull ImageView digitalDetailDevicePc,
      @NonNull ImageView digitalDetailDevicePcVr, @NonNull ImageView digitalDetailDevicePico4Vr,
      @NonNull ImageView digitalDetailDevicePs4, @NonNull ImageView digitalDetailDevicePsVr,
      @NonNull ImageView digitalDetailDeviceQuestVr, @NonNull ImageView digitalDetailDeviceSp,
      @NonNull ImageView digitalDetailDeviceSpVr, @NonNull ImageView digitalDetailDeviceTv,
      @NonNull ImageView digitalDetailDeviceXperiaVr) {
    this.rootView = rootView;
    this.detailSupportedDeviceGeneral = detailSupportedDeviceGeneral;
    this.detailSupportedDeviceVr = detailSupportedDeviceVr;
    this.digitalDetailDeviceGearVr = digitalDetailDeviceGearVr;
    this.digitalDetailDeviceGoVr = digitalDetailDeviceGoVr;
    this.digitalDetailDevicePc = digitalDetailDevicePc;
    this.digitalDetailDevicePcVr = digitalDetailDevicePcVr;
    this.digitalDetailDevicePico4Vr = digitalDetailDevicePico4Vr;
    this.digitalDetailDevicePs4 = digitalDetailDevicePs4;
    this.digitalDetailDevicePsVr = digitalDetailDevicePsVr;
    this.digitalDetailDeviceQuestVr = digitalDetailDeviceQuestVr;
    this.digitalDetailDeviceSp = digitalDetailDeviceSp;
    this.digitalDetailDeviceSpVr = digitalDetailDeviceSpVr;
    this.digitalDetailDeviceTv = digitalDetailDeviceTv;
    this.digitalDetailDeviceXperiaVr = digitalDetailDeviceXperiaVr;
  }

  /**
   * The root is the common ancestor of every view found in bind, since each lookup searches only
   * under it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsDetailSupportedDeviceImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsDetailSupportedDeviceImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params;
    // addView then attaches it, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.parts_detail_supported_device_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsDetailSupportedDeviceImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first missing view, so if both the pc and
    // tv icons are absent only the pc id is reported.
    missingId: {
      id = R.id.detail_supported_device_general;
      // findChildViewById searches the root's descendants, not the root itself, and the result is
      // cast to the declared type, so an id attached to a different widget type fails with a
      // ClassCastException rather than this block's error.
      LinearLayout detailSupportedDeviceGeneral = ViewBindings.findChildViewById(rootView, id);
      if (detailSupportedDeviceGeneral == null) {
        break missingId;
      }

      id = R.id.detail_supported_device_vr;
      LinearLayout detailSupportedDeviceVr = ViewBindings.findChildViewById(rootView, id);
      if (detailSupportedDeviceVr == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_gear_vr;
      ImageView digitalDetailDeviceGearVr = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceGearVr == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_go_vr;
      ImageView digitalDetailDeviceGoVr = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceGoVr == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_pc;
      ImageView digitalDetailDevicePc = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDevicePc == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_pc_vr;
      ImageView digitalDetailDevicePcVr = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDevicePcVr == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_pico4_vr;
      ImageView digitalDetailDevicePico4Vr = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDevicePico4Vr == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_ps4;
      ImageView digitalDetailDevicePs4 = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDevicePs4 == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_ps_vr;
      ImageView digitalDetailDevicePsVr = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDevicePsVr == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_quest_vr;
      ImageView digitalDetailDeviceQuestVr = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceQuestVr == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_sp;
      ImageView digitalDetailDeviceSp = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceSp == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_sp_vr;
      ImageView digitalDetailDeviceSpVr = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceSpVr == null) {
        break missingId;
      }

      id = R.id.digital_detail_device_tv;
      ImageView digitalDetailDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceTv == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all fourteen children were found.
      id = R.id.digital_detail_device_xperia_vr;
      ImageView digitalDetailDeviceXperiaVr = ViewBindings.findChildViewById(rootView, id);
      if (digitalDetailDeviceXperiaVr == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; since most are
      // ImageView, swapping two would compile and bind the wrong icons to fields.
      return new PartsDetailSupportedDeviceImagesBinding((LinearLayout) rootView,
          detailSupportedDeviceGeneral, detailSupportedDeviceVr, digitalDetailDeviceGearVr,
          digitalDetailDeviceGoVr, digitalDetailDevicePc, digitalDetailDevicePcVr,
          digitalDetailDevicePico4Vr, digitalDetailDevicePs4, digitalDetailDevicePsVr,
          digitalDetailDeviceQuestVr, digitalDetailDeviceSp, digitalDetailDeviceSpVr,
          digitalDetailDeviceTv, digitalDetailDeviceXperiaVr);
    }
    // Reached only via break; getResourceName converts the failing id to its package:type/name
    // form for the message, and the exception is a NullPointerException even though the cause is a
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
