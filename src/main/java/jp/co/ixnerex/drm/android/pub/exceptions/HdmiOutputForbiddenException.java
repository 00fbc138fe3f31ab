/*
 * Checked exception with the fixed message "HdmiOutputForbidden" and no cause.
 */
package jp.co.ixnerex.drm.android.pub.exceptions;

/**
 * HDMI 出力が禁止されたコンテンツを、HDMI 接続中に再生しようとした。
 */
public class HdmiOutputForbiddenException extends Exception {

    public HdmiOutputForbiddenException() {
        super("HdmiOutputForbidden");
    }

}
