/*
 * Shows which devices a product supports as a set of device icons, split into a general-device
 * group and a VR group, with a separate Chromecast icon. The device setters do not hide icons;
 * they switch each icon's selected state, and only the Chromecast icon, the two groups and the
 * layout itself change visibility. A tap on the layout goes to
 * DigitalDetailSupportedDeviceListener with no arguments. refreshAll clears every selection and
 * hides the layout; toggleSupportedDeviceContainerViewVisibility then picks one group and makes
 * the layout visible again, so it is the step that shows the section after the icons are set.
 */
package com.galratix.app.vplayer.parts.detail.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.parts.detail.DigitalDetailComponentsLayout;

public class DigitalDetailSupportedDeviceLayout extends DigitalDetailComponentsLayout {

    private LinearLayout mGeneralDeviceContainerView;
    private LinearLayout mVrDeviceContainerView;
    private TextView mDeviceTitleView;
    /**
     * The layout-wide click handler set in initViews calls this without a check, so it has to be
     * set before the section can be tapped.
     */
    private DigitalDetailSupportedDeviceListener mListener;
    // 対応デバイス詳細
    private ImageView mPhoneView;
    private ImageView mPcView;
    private ImageView mTvView;
    private ImageView mPs4View;
    private ImageView mPhoneVrView;
    private ImageView mGearVrView;
    private ImageView mGoVrView;
    private ImageView mQuestVrView;
    private ImageView mPsVrView;
    private ImageView mPcVrView;

    /**
     * These two icons are looked up in init and reset in refreshAll like the other device icons.
     */
    private ImageView mXperiaVrView;
    private ImageView mPico4VrView;

    /**
     * Unlike the device icons, this one is shown or hidden rather than selected.
     */
    private ImageView mChromeCastView;

    public interface DigitalDetailSupportedDeviceListener {
        void onSupportedDeviceClicked();
    }

    public DigitalDetailSupportedDeviceLayout(Context context) {
        this(context, null);
    }

    public DigitalDetailSupportedDeviceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalDetailSupportedDeviceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(DigitalDetailSupportedDeviceListener listener) {
        mListener = listener;
    }

    @Override
    public void init(Context context) {
        // The layout is inflated into this view before initViews runs, because initViews needs
        // mDeviceTitleView.
        View view = LayoutInflater.from(context).inflate(R.layout.view_digital_detail_supported_device, this);
        mGeneralDeviceContainerView = view.findViewById(R.id.detail_supported_device_general);
        mVrDeviceContainerView = view.findViewById(R.id.detail_supported_device_vr);
        mDeviceTitleView = view.findViewById(R.id.digital_detail_supported_device_title);
        mPhoneView = view.findViewById(R.id.digital_detail_device_sp);
        mPcView = view.findViewById(R.id.digital_detail_device_pc);
        mTvView = view.findViewById(R.id.digital_detail_device_tv);
        mPs4View = view.findViewById(R.id.digital_detail_device_ps4);
        mPhoneVrView = view.findViewById(R.id.digital_detail_device_sp_vr);
        mGearVrView = view.findViewById(R.id.digital_detail_device_gear_vr);
        mGoVrView = view.findViewById(R.id.digital_detail_device_go_vr);
        mQuestVrView = view.findViewById(R.id.digital_detail_device_quest_vr);
        mPsVrView = view.findViewById(R.id.digital_detail_device_ps_vr);
        mPcVrView = view.findViewById(R.id.digital_detail_device_pc_vr);

        mXperiaVrView = view.findViewById(R.id.digital_detail_device_xperia_vr);
        mPico4VrView = view.findViewById(R.id.digital_detail_device_pico4_vr);

        mChromeCastView = view.findViewById(R.id.digital_detail_device_chrome);
        initViews();
    }

    private void initViews() {
        // The title comes from a string resource, so callers never supply it.
        mDeviceTitleView.setText(getResources().getText(R.string.digital_detail_supported_device_title));
        // 対応デバイスをタップ
        setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onSupportedDeviceClicked();
                    }
                }
        );
    }

    @Override
    public void refreshAll() {
        // Clears each device's selected state; the general and VR group visibility are left as
        // they were, because the whole layout is hidden below.
        setPhoneView(false);
        setPcView(false);
        setTvView(false, false);
        setPs4View(false);
        setPhoneVrView(false);
        setGearVrView(false);
        setGoVrView(false);
        setQuestVrView(false);
        setPsVrView(false);
        setPcVrView(false);
        setXperiaVrView(false);
        setPico4VrView(false);
        toggleChromeCastViewVisibility(false);
        // The section stays hidden until toggleSupportedDeviceContainerViewVisibility is called.
        toggleSupportedDeviceVisibility(false);
        setTag(null);
    }

    /**
     * スマートフォンを表示/非表示にする
     *
     * @param isEnableDevice true=表示、false=非表示
     */
    public void setPhoneView(boolean isEnableDevice) {
        // The icon stays in place and only its selected state changes, so how it looks depends on
        // how its drawable treats that state; the other device setters follow the same pattern.
        mPhoneView.setSelected(isEnableDevice);
    }

    /**
     * PCを表示/非表示にする
     *
     * @param isEnableDevice true=表示、false=非表示
     */
    public void setPcView(boolean isEnableDevice) {
        mPcView.setSelected(isEnableDevice);
    }

    /**
     * TVを表示/非表示にする
     *
     * @param isEnableDevice  true=表示、false=非表示
     * @param isEnableTvHtml5 true=表示、false=非表示
     */
    public void setTvView(boolean isEnableDevice, boolean isEnableTvHtml5) {
        // The drawable is set again on each call before the selected state; either flag marks the
        // TV as supported, so (false, true) selects it.
        mTvView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_adult_detail_tv, null));
        mTvView.setSelected(isEnableDevice || isEnableTvHtml5);
    }

    /**
     * PS4を表示/非表示にする
     *
     * @param isEnableDevice true=表示、false=非表示
     */
    public void setPs4View(boolean isEnableDevice) {
        mPs4View.setSelected(isEnableDevice);
    }

    /**
     * スマートフォンVRを表示/非表示にする
     *
     * @param isEnableDevice true=表示、false=非表示
     */
    public void setPhoneVrView(boolean isEnableDevice) {
        mPhoneVrView.setSelected(isEnableDevice);
    }

    /**
     * GearVRを表示/非表示にする
     *
     * @param isEnableDevice true=表示、false=非表示
     */
    public void setGearVrView(boolean isEnableDevice) {
        mGearVrView.setSelected(isEnableDevice);
    }

    /**
     * GoVRを表示/非表示にする
     *
     * @param isEnableDevice true=表示、false=非表示
     */
    public void setGoVrView(boolean isEnableDevice) {
        mGoVrView.setSelected(isEnableDevice);
    }

    /**
     * QuestVRを表示/非表示にする
     *
     * @param isEnableDevice true=表示、false=非表示
     */
    public void setQuestVrView(boolean isEnableDevice) {
        mQuestVrView.setSelected(isEnableDevice);
    }

    /**
     * PsVRを表示/非表示にする
     *
     * @param isEnableDevice true=表示、false=非表示
     */
    public void setPsVrView(boolean isEnableDevice) {
        mPsVrView.setSelected(isEnableDevice);
    }

    /**
     * PCVRを表示/非表示にする
     *
     * @param isEnableDevice true=表示、false=非表示
     */
    public void setPcVrView(boolean isEnableDevice) {
        mPcVrView.setSelected(isEnableDevice);
    }

    /**
     * XperiaVRを表示/非表示にする
     *
     * @param isEnableDevice true=表示、false=非表示
     */
    public void setXperiaVrView(boolean isEnableDevice) {
        mXperiaVrView.setSelected(isEnableDevice);
    }

    /**
     * Pico4VRを表示/非表示にする
     *
     * @param isEnableDevice true=表示、false=非表示
     */
    public void setPico4VrView(boolean isEnableDevice) {
        mPico4VrView.setSelected(isEnableDevice);
    }

    /**
     * ChromeCastを表示/非表示にする
     *
     * @param visible true=表示、false=非表示
     */
    public void toggleChromeCastViewVisibility(boolean visible) {
        if (visible) {
            mChromeCastView.setVisibility(VISIBLE);
        } else {
            mChromeCastView.setVisibility(GONE);
        }
    }

    /**
     * 対応デバイス画面の全体レイアウト
     *
     * @param isEnableVrDevices true=VRデバイスを表示、false=一般デバイスを表示
     */
    public void toggleSupportedDeviceContainerViewVisibility(boolean isEnableVrDevices) {
        // Exactly one group is visible: true shows the VR icons and hides the general ones, and
        // false does the reverse.
        if (isEnableVrDevices) {
            mGeneralDeviceContainerView.setVisibility(GONE);
            mVrDeviceContainerView.setVisibility(VISIBLE);
        } else {
            mGeneralDeviceContainerView.setVisibility(VISIBLE);
            mVrDeviceContainerView.setVisibility(GONE);
        }

        // Because the whole layout is shown here, this is the call that reveals the section after
        // refreshAll has hidden it.
        toggleSupportedDeviceVisibility(true);
    }

    /**
     * 対応デバイス画面全体を表示/非表示にする
     *
     * @param visible true=表示、false=非表示
     */
    private void toggleSupportedDeviceVisibility(boolean visible) {
        if (visible) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
