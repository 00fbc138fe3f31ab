package jp.co.ixnerex.drm.nat;

public final class R {

    private R() {}

}
