package jp.co.ixnerex.drm.proton;

public final class R {

    private R() {}

}
