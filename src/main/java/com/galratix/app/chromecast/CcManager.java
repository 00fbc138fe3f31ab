package com.galratix.app.chromecast;

/**
 * キャスト中のコンテンツを管理するクラスの窓口。
 * {@link CcManagerController} がキャストセッションの状態に合わせて呼び出す。
 */
public interface CcManager {

    /**
     * キャストの制御を始めた時に呼び出す
     */
    void start();

    /**
     * 再生完了時に呼び出す
     */
    void completePlaying();

    /**
     * キャストが終わる時(セッション終了・画面を閉じる時)に呼び出す
     */
    void finish();
}
