/*
 * Keeps a sort type string in one lazily created instance shared by every caller of getInstanse.
 */
package com.galratix.app.vplayer.entity.activity;

public final class MonthlySearchEntity {

    private static MonthlySearchEntity INSTANSE;
    private String sortType;

    private MonthlySearchEntity() {
    }

    public static synchronized MonthlySearchEntity getInstanse() {
        if(INSTANSE == null) {
            INSTANSE = new MonthlySearchEntity();
        }
        return INSTANSE;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String type) {
        this.sortType = type;
    }

    public void clearCondition() {
        // Resets to an empty string rather than null; before any set call the value is null.
        sortType = "";
    }
}
