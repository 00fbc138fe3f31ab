/*
 * Turns a VisualOn player error code into a two-line display text: the code in hex and, for codes
 * in the table, a symbolic name.
 */
package com.galratix.app.player.mobile.onstream.parts;

/**
 * vo OSMPError フォーマッタ.
 */
public class VoosErrorFormatter {

    /**
     * Returns String name of what
     *
     * @param what the value of what
     * @return String name of what
     */
    static String whatToString(int what) {
        // Unlisted codes map to an empty string rather than null, so apply always has text to
        // format. The 0x8... literals are negative ints in Java, so they match the signed codes
        // passed in without masking.
        String str = "";
        switch (what) {
        case 0:
            str = "VOOSMP_ERR_None";
            break;
        case 1:
            str = "VOOSMP_ERR_EOS";
            break;
        case 2:
            str = "VOOSMP_ERR_Retry";
            break;
        case 3:
            str = "VOOSMP_ERR_FormatChange";
            break;
        case 0x8000000E:
            str = "VOOSMP_ERR_Unknown";
            break;
        case 0x80000006:
            str = "VOOSMP_ERR_OutMemory";
            break;
        case 0x80000007:
            str = "VOOSMP_ERR_Pointer";
            break;
        case 0x80000008:
            str = "VOOSMP_ERR_ParamID";
            break;
        case 0x80000009:
            str = "VOOSMP_ERR_Status";
            break;
        case 0x8000000A:
            str = "VOOSMP_ERR_Implement";
            break;
        case 0x8000000D:
            str = "VOOSMP_ERR_WaitTime";
            break;
        case 0x80000005:
            str = "VOOSMP_ERR_Audio";
            break;
        case 0x80000004:
            str = "VOOSMP_ERR_Video";
            break;
        case 0x8000000B:
            str = "VOOSMP_ERR_SmallSize";
            break;
        case 0x8000000C:
            str = "VOOSMP_ERR_OutOfTime";
            break;
        case 0x80000101:
            str = "VOOSMP_ERR_Uninitialize";
            break;
        case 0x80000011:
            str = "VOOSMP_ERR_LicenseFailed";
            break;
        case 0x82000006:
            str = "VOOSMP_SRC_CB_Connection_Fail";
            break;
        case 0x82000007:
            str = "VOOSMP_SRC_CB_Download_Fail";
            break;
        case 0x82000008:
            str = "VOOSMP_SRC_CB_DRM_Fail";
            break;
        case 0x82000009:
            str = "VOOSMP_SRC_CB_Playlist_Parse_Err";
            break;
        case 0x8200000A:
            str = "VOOSMP_SRC_CB_Connection_Rejected";
            break;
        case 0x8200000D:
            str = "VOOSMP_SRC_CB_DRM_AV_Out_Fail";
            break;
        case 0x0200000C:
            str = "VOOSMP_SRC_CB_DRM_Not_Secure";
            break;
        case 0x8000001D:
            str = "VOOSMP_CB_LicenseFailed";
            break;
        default:
            str = "";
            break;
        }
        return str;
    }

    /**
     * vo OSMPError フォーマットする.
     */
    public static String apply(int nError) {
        // %X prints the int's two's-complement bits. apply(0x82000006) gives "Error Code:
        // vo#82000006h" followed by "VOOSMP_SRC_CB_Connection_Fail", apply(1) gives "vo#01h"
        // followed by "VOOSMP_ERR_EOS", and an unlisted code leaves the second line empty.
        return String.format("Error Code: vo#%02Xh\n%s", nError, whatToString(nError));
    }
}
