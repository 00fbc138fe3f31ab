/*
 * Wraps URLEncoder.encode with a charset name fixed at construction, so callers pass only the
 * text. An unknown charset name fails on each encode call as an unchecked IllegalStateException.
 */
package jp.co.ixnerex.toolbox.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 文字コードを固定した {@link URLEncoder} です。
 */
public class TbUrlEncoder {

    /** UTF-8 でエンコードするインスタンス. */
    public static final TbUrlEncoder UTF8 = new TbUrlEncoder("UTF-8");

    public final String charsetName;

    public TbUrlEncoder(final String charsetName) {
        this.charsetName = charsetName;
    }

    /**
     * application/x-www-form-urlencoded 形式にエンコードします。
     */
    public String encode(final String text) {
        try {
            return URLEncoder.encode(text, charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
