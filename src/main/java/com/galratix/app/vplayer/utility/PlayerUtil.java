/*
 * Starts the player activity for one piece of content. play with a resume entity chooses by play
 * type: streaming URIs and downloaded .mp4 files open StreamPlayerActivity, while other downloaded
 * files open DrmPlayerActivity. In both cases the entity is passed as an extra. The two-argument
 * play opens StreamPlayerActivity for live playback with only the URI.
 */
package com.galratix.app.vplayer.utility;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galratix.app.player.common.Define;
import com.galratix.app.player.mobile.onstream.activity.StreamPlayerActivity;
import com.galratix.app.player.mobile.wsdcf.activity.DrmPlayerActivity;
import com.galratix.app.player.resume.entity.ResumeContentsEntity;
import com.galratix.app.vplayer.R;

import java.io.File;

/**
 * 再生外部動作ユーティリティ
 */ 
public final class PlayerUtil {
    
    /** コンストラクタ */
    private PlayerUtil() {
        //インスタンス化不可
    }

    /**
     * 再生アクティビティを呼び出します。
     *
     * @param activity Activityのインスタンス
     * @param resumeContentsEntitiy resume再生関連のコンテンツ情報EntityDataのインスタンス
     * @param playPath 再生するパス
     */
    public static void play(Activity activity, ResumeContentsEntity resumeContentsEntitiy,
                            String playPath) {
        // Play types other than streaming and download start nothing.
        switch (Define.PlayType.getPlayType(resumeContentsEntitiy.getPlayType())) {
            case streaming:
                callStreaming(activity, Uri.parse(playPath), resumeContentsEntitiy);
                break;
            case download:
                File file = new File(playPath);
                // A missing download shows a long toast and starts no activity.
                if (!file.exists()) {
                    Toast.makeText(activity.getApplicationContext(), R.string.mylibrary_file_none,
                                   Toast.LENGTH_LONG).show();
                } else {
                    // The suffix test is case-sensitive, so a name ending in ".MP4" goes to the
                    // DRM player. Uri.decode undoes percent-escapes in the file URI, for example
                    // "%20" back to a space.
                    if (playPath.endsWith(".mp4")) {
                        callStreaming(activity,
                                      Uri.parse(Uri.decode(Uri.fromFile(file).toString())),
                                      resumeContentsEntitiy);
                    } else {
                        callWsdcf(activity, Uri.fromFile(file), resumeContentsEntitiy);
                    }
                }
                break;
            default:
                // なにもしない
                break;
        }
    }

    /**
     * 生配信用 再生アクティビティを呼び出します。
     *
     * @param activity Activityのインスタンス
     * @param playPath 再生するパス
     */
    public static void play(Activity activity, String playPath) {
        // Live playback carries no resume entity, only the parsed URI.
        callLiveStreaming(activity, Uri.parse(playPath));
    }

    /**
     * 生配信用アクティビティを呼び出します。
     *
     * @param activity Activityのインスタンス
     * @param uri uri
     */
    private static void callLiveStreaming(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, StreamPlayerActivity.class);
        intent.setData(uri);
        activity.startActivity(intent);
        
    }
    
    /**
     * ストリーミングアクティビティを呼び出します。
     *
     * @param activity Activityのインスタンス
     * @param uri uri
     * @param resumeContentsEntitiy Intentに保持させる情報
     */
    private static void callStreaming(Activity activity, 
                                      Uri uri,
                                      ResumeContentsEntity resumeContentsEntitiy) {
        Intent intent = new Intent(activity, StreamPlayerActivity.class);
        intent.setData(uri);
        // The same extra key is used by callWsdcf, so either player receives the entity under one
        // name.
        intent.putExtra("intent_key_contents_info", resumeContentsEntitiy);
        activity.startActivity(intent);
    }
    
    /**
     * WSDCFアクティビティを起動します。
     *
     * @param activity Activityのインスタンス
     * @param uri uri
     * @param resumeContentsEntitiy Intentに保持させる情報
     */
    private static void callWsdcf(Activity activity, 
                                  Uri uri,
                                  ResumeContentsEntity resumeContentsEntitiy) {
        // Any file that is not .mp4, such as a wsdcf package, is opened here as a file URI.
        Intent intent = new Intent(activity, DrmPlayerActivity.class);
        intent.setData(uri);
        intent.putExtra("intent_key_contents_info", resumeContentsEntitiy);
        activity.startActivity(intent);
    }
}
