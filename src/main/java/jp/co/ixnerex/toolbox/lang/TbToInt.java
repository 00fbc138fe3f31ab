package jp.co.ixnerex.toolbox.lang;

/**
 * int 値を持つ列挙などを、その値から引くためのユーティリティです。
 */
public class TbToInt {

    private TbToInt() {}

    /**
     * int 値を返せる型.
     */
    public interface Tb_toInt {
        int toInt();
    }

    /**
     * values のうち toInt() が value に等しい最初の要素を返します。無ければ defaultValue を返します。
     */
    public static Tb_toInt find(final Tb_toInt[] values, final int value, final Tb_toInt defaultValue) {
        for (final Tb_toInt v : values) {
            if (v.toInt() == value) {
                return v;
            }
        }
        return defaultValue;
    }
}
