/*
 * Interface for errors that report both a base error code and a specific code.
 */
package com.galratix.app.movieplayer.define;

/**
 * BaseAPI絡みの共通エラーをまとめたクラス
 */
public interface BaseError {

    // ベースエラーコード
    int getBaseCode();

    int getCode();
}
