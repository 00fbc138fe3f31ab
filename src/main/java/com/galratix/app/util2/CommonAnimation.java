/*
 * A class that cannot be instantiated, holding two private durations and a private horizontal
 * slide factor.
 */
package com.galratix.app.util2;

/**
 * 共通アニメーション
 */
public final class CommonAnimation {

    private static final int DURATION = 800;
    private static final int SLIDE_DURATION = 200;
    private static final double SLIDE_X = 1.2;

    /**
     * コンストラクタ
     */
    private CommonAnimation() {
        // 何もしない
    }
}
