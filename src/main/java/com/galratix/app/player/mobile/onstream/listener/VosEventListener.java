/*
 * Turns the player SDK's integer event callbacks into abstract hooks that subclasses implement:
 * play completion, errors, video or audio buffering start and stop, seek completion and video size
 * changes. onEvent logs every event in hex and then switches on its ID. Some IDs only log or
 * record a timestamp through TimeCal, a fixed group is forwarded to onError, and unknown IDs log a
 * warning. The only state is a per-instance count of chunk-download warnings, and onEvent returns
 * 0 for every event.
 */
package com.galratix.app.player.mobile.onstream.listener;

import android.util.Log;

import com.galratix.app.player.mobile.onstream.parts.TimeCal;
import com.galratix.app.player.mobile.onstream.parts.VosMediaPlayer;
import com.visualon.OSMPBasePlayer.voOSBasePlayer;
import com.visualon.OSMPUtils.voLog;

/**
 * VODSDKEventリスナです。
 */
public abstract class VosEventListener implements voOSBasePlayer.onEventListener {

    private static String TAG = "@@@VosEventListener";

    /**
     * Counts chunk-download warnings for the lifetime of this listener. Past 60, only an extra log
     * line is written.
     */
    private int m_nDownloadErrorTimes = 0;

    @Override
    public int onEvent(final int nID, final int nParam1, final int nParam2, final Object obj)
    {
        // All three values are logged in hex before any dispatch, so every event appears in the
        // verbose log.
        voLog.v(TAG, "OnEvent nID is %s, nParam1 is %s, nParam2 is %s",
                Integer.toHexString(nID), Integer.toHexString(nParam1), Integer.toHexString(nParam2));

        switch (nID) {
            // These two IDs are ignored without a log line, unlike unknown IDs, which fall to the
            // default warning.
            case 2:
            case 8193:
                break;
            case -2113929202:
                voLog.v(TAG, "OnEvent VOOSMP_SRC_CB_Download_Fail_Waiting_Recover, param is %d . ", nParam1);
                break;
            case 33554447:
                voLog.v(TAG, "OnEvent VOOSMP_SRC_CB_Download_Fail_Recover_Success, param is %d . ", nParam1);
                break;
            case 33554448:
                voLog.v(TAG, "OnEvent VOOSMP_SRC_CB_Open_Finished, param is %d . ", nParam1);
                break;
            case 33554443:
                voLog.v(TAG, "OnEvent VOOSMP_SRC_CB_BA_Happened, param is %d . ", nParam1);
                break;
            case 1:
                onPlayComplete();
                break;
            // This ID does not pass nID along; it reports a different fixed code to onError.
            case -2147483636:
                onError(-2147483634);
                break;
            // Each of these IDs is passed unchanged to onError as the error code.
            case -2147483631:
            case -2147483619:
            case -2113929210:
            case -2113929209:
            case -2113929208:
            case -2113929207:
            case -2113929206:
            case -2113929203:
            case 33554444:
                onError(nID);
                break;
            // IDs 3 and 4 bracket video buffering. The matching audio pair is 5 and 6 further
            // down.
            case 3:
                onStartBuffering(VosMediaPlayer.OnBufferingListener.Media.Video);
                break;
            case 4:
                onStopBuffering(VosMediaPlayer.OnBufferingListener.Media.Video);
                break;
            // This event carries its detail in nParam1 and nParam2 and is only logged; no hook is
            // called.
            case 33554480:
            {
                switch (nParam1) {
                    case 1:
                        voLog.v(TAG, "OnEvent VOOSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_BITRATE_CHANGE, param2 is %d . ", nParam2);
                        break;
                    case 2:
                        voLog.v(TAG, "OnEvent VOOSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_MEDIATYPE_CHANGE, param2 is %d . ", nParam2);
                        switch (nParam2) {
                            case 0:
                                voLog.v(TAG, "OnEvent VOOSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_MEDIATYPE_CHANGE, VOOSMP_AVAILABLE_PUREAUDIO");
                                break;
                            case 1:
                                voLog.v(TAG, "OnEvent VOOSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_MEDIATYPE_CHANGE, VOOSMP_AVAILABLE_PUREVIDEO");
                                break;
                            case 2:
                                voLog.v(TAG, "OnEvent VOOSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_MEDIATYPE_CHANGE, VOOSMP_AVAILABLE_AUDIOVIDEO");
                                break;
                            default:break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            case 33554496:
            {
                // Only the nParam1 value 4 gets a log line; the other sub-codes of this event are
                // dropped silently.
                if (nParam1 == 4) {
                    Log.v(TAG, "VOOSMP_SRC_CB_Adaptive_Streaming_Error, nParam1 is VO_SOURCE2_ADAPTIVESTREAMING_ERROREVENT_STREAMING_DOWNLOADFAIL");
                }
            }
                break;
            case 33554512:
            {
                // Sub-code 1 increments the download-warning counter, while any other sub-code is
                // just logged with its value.
                if (nParam1 == 1) {
                    Log.v(TAG, "VOOSMP_SRC_CB_Adaptive_Stream_Warning, nParam1 is VOOSMP_SRC_ADAPTIVE_STREAMING_WARNING_EVENT_CHUNK_DOWNLOADERROR");
                    m_nDownloadErrorTimes++;
                    if (m_nDownloadErrorTimes > 60) {
                        Log.v(TAG, "VOOSMP_SRC_CB_Adaptive_Stream_Warning over 60 times");
                    }
                } else {
                    Log.v(TAG, "VOOSMP_SRC_CB_Adaptive_Stream_Warning, nParam1 is " + nParam1);
                }
            }
                break;
            // ID 13 records a timestamp and then calls onSeekComplete. The next two cases only
            // record timestamps.
            case 13:
                TimeCal.printTime("Receive Engine Seek Complete <---");
                onSeekComplete();
                break;
            case 33554544:
                TimeCal.printTime("Receive Source Seek Complete <---");
                break;
            case 22:
                TimeCal.printTime("Receive VideoRenderStart <---");
                break;
            case 33554545:
                voLog.v(TAG, "OnEvent nID = %s, VOOSMP_SRC_CB_Program_Changed", Integer.toHexString(nID));
                break;
            case 33554546:
                voLog.v(TAG, "OnEvent nID = %s, VOOSMP_SRC_CB_Program_Reset", Integer.toHexString(nID));
                break;
            // nParam1 and nParam2 are passed on as width and height, in that order.
            case 15:
                voLog.v(TAG, "VOOSMP_CB_VideoSizeChanged: " + nParam1 + ", " + nParam2);
                onVideoSizeChanged(nParam1, nParam2);
                break;
            case 5:
                onStartBuffering(VosMediaPlayer.OnBufferingListener.Media.Audio);
                break;
            case 6:
                onStopBuffering(VosMediaPlayer.OnBufferingListener.Media.Audio);
                break;
            default:
                Log.w(TAG, "unknown event id: " + Integer.toHexString(nID) + "h");
                break;
        }
        // The return value is 0 regardless of which branch ran.
        return 0;
    }

    /**
     * SDKからPlayCompleteイベントが発行された時に呼ばれる。
     */
    protected abstract void onPlayComplete();

    /**
     * SDKからエラーイベントが発行された時に呼ばれる。
     *
     * @param what
     *            SDKのエラーコード
     */
    protected abstract void onError(int what);

    /**
     * 読み込み状態へ遷移した時に呼ばれる。
     *
     * @param media
     *            読み込み対象のメディア
     */
    protected abstract void onStartBuffering(VosMediaPlayer.OnBufferingListener.Media media);

    /**
     * 読み込み状態を抜けた時に呼ばれる。
     *
     * @param media
     *            読み込み対象のメディア
     */
    protected abstract void onStopBuffering(VosMediaPlayer.OnBufferingListener.Media media);

    /**
     * SDKからSeekCompleteイベントが発行された時に呼ばれる。
     */
    protected abstract void onSeekComplete();

    /**
     * SDKからVideoSizeChangedイベントを発行された時に呼ばれる。
     *
     * @param width
     *            ビデオサイズ横幅
     * @param height
     *            ビデオサイズ縦幅
     */
    protected abstract void onVideoSizeChanged(int width, int height);
}
