package com.galratix.app.vplayer.presenter;

/**
 * ActivityやFragmentなどに対応したPresenter Object
 */
public interface Presenter {

    /**
     * 参照しているActivityやFragmentのライフサイクルが pause になったタイミングで呼び出す
     */
    void pause();

    /**
     * 参照しているActivityやFragmentのライフサイクルが resume になったタイミングで呼び出す
     */
    void resume();

}
