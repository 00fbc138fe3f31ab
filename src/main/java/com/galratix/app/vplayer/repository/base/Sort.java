/*
 * Sort direction enum whose getString returns "DESC" for DSC and "ASC" for ASC.
 */
package com.galratix.app.vplayer.repository.base;

/**
 * ソート順
 */
public enum Sort {
    DSC("DESC"),
    ASC("ASC");

    private final String text;

    Sort(final String text) {
        this.text = text;
    }

    /**
     * 文字列に変換します。
     *
     * @return 文字列
     */
    public String getString() {
        return text;
    }
}
