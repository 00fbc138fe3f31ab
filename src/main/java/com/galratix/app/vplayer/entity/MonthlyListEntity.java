/*
 * Holds the three navigation values, title, adult and dream flags, limit and message of one
 * monthly list as public fields, and can be serialized whole.
 */
package com.galratix.app.vplayer.entity;

import java.io.Serializable;

public class MonthlyListEntity implements Serializable {

    private static final long serialVersionUID = -3942883957320265536L;

    public String  navi1;
    public String  navi2;
    public String  navi3;
    public String  title;
    public boolean isAdult;
    public boolean isDream;
    public int     vLimit;
    public String  message;

    /**
     * Passes an empty message to the full constructor.
     */
    public MonthlyListEntity(String navi1, String navi2, String navi3, boolean isDream, boolean isAdult, String title, int vLimit) {
        this(navi1, navi2, navi3, isDream, isAdult, title, vLimit, "");
    }

    /**
     * isDream comes before isAdult and both are boolean, so the compiler cannot tell when a call
     * site gives the two in the other order.
     */
    public MonthlyListEntity(String navi1, String navi2, String navi3, boolean isDream, boolean isAdult
                           , String title, int vLimit, String message) {
        this.navi1     = navi1;
        this.navi2     = navi2;
        this.navi3     = navi3;
        this.isAdult   = isAdult;
        this.isDream   = isDream;
        this.title     = title;
        this.vLimit    = vLimit;
        this.message   = message;
    }
}
