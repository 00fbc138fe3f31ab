/*
 * Contract for the detail screen to decide which devices and apps a title can be played on.
 */
package com.galratix.app.vplayer.entity.fragment.detail.common;

// 作品詳細画面で各端末かアプリで動くならtrue
public interface DetailSupportDeviceDataGetter {
    /**
     * Every method receives the same raw supported-devices value and answers for one target; how
     * that value is parsed is left to the implementation.
     */
    boolean isSupportSmartPhone(String pSupportDevicesListValue);

    boolean isSupportPc(String pSupportDevicesListValue);

    boolean isSupportTvHtml5(String pSupportDevicesListValue);

    boolean isSupportTv(String pSupportDevicesListValue);

    boolean isSupportPs4(String pSupportDevicesListValue);

    boolean isSupportPhoneVr(String pSupportDevicesListValue);

    boolean isSupportGoVr(String pSupportDevicesListValue);

    boolean isSupportGearVr(String pSupportDevicesListValue);

    boolean isSupportChromeCast(String pSupportDevicesListValue);

    boolean isSupportPcVr(String pSupportDevicesListValue);

    boolean isSupportPsVr(String pSupportDevicesListValue);

    boolean isSupportXperiaVr(String pSupportDevicesListValue);

    boolean isSupportQuestVr(String pSupportDevicesListValue);

    boolean isSupportPico4Vr(String pSupportDevicesListValue);
}
