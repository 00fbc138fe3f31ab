package com.galratix.app.player.chromecast.params;

/**
 * レシーバーから送られる "sender_connected" メッセージの data 部。
 * Gson で読み込まれ、受け取ったこと自体がレシーバー側で再開できるメディアがあることを示す
 * ({@link com.galratix.app.player.chromecast.CastManager#isResumable()})。
 */
public class CastResumeParams {
}
