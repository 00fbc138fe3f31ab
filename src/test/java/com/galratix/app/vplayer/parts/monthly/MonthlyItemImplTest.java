/*
 * Checks the request parameters a monthly channel row builds from its MonthlyListEntity. The
 * params() helper constructs the item, applies an optional filter map, then reads getParams(). The
 * adult flag chooses the sort order, and some navi2 values rewrite navi1 or navi2 or drop the view
 * limit.
 */
package com.galratix.app.vplayer.parts.monthly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galratix.app.vplayer.entity.MonthlyListEntity;

import org.junit.Test;

import java.util.Map;

/** The list request a monthly channel row makes for its channel. */
public class MonthlyItemImplTest {

    private static Map<String, Object> params(String navi1, String navi2, boolean adult, Map<String, String> filter) {
        MonthlyItemImpl item = new MonthlyItemImpl(new MonthlyListEntity(navi1, navi2, "", false, adult, "t", 2));
        // The filter is applied after construction and before getParams(), so it is included in
        // the returned map.
        item.setFilteringParams(filter);
        return item.getParams();
    }

    @Test
    public void adultChannelsSortByRankingGeneralOnesByDateWithTheViewLimit() {
        Map<String, Object> adult = params("monthly", "star", true, null);
        assertEquals("monthly", adult.get("navi1"));
        // Adult rows sort by "ranking", while general rows sort by "date".
        assertEquals("ranking", adult.get("sort"));
        assertEquals(true, adult.get("adult_flag"));
        // v_limit carries the entity's last constructor argument, 2 here.
        assertEquals(2, adult.get("v_limit"));
        // A null filter adds no filtering_param key at all, rather than a null value.
        assertFalse(adult.containsKey("filtering_param"));

        Map<String, Object> general = params("monthly", "star", false, Map.of("group", "a"));
        assertEquals("date", general.get("sort"));
        assertEquals(false, general.get("adult_flag"));
        assertEquals(Map.of("group", "a"), general.get("filtering_param"));
    }

    @Test
    public void groupShopsAskLodWithoutAViewLimitAndFanzaTvAsksItsPlusService() {
        Map<String, Object> aks = params("monthly", "akb48", false, null);
        // navi2 "akb48" sends the request to navi1 "lod" in place of "monthly" and drops v_limit.
        assertEquals("lod", aks.get("navi1"));
        assertFalse(aks.containsKey("v_limit"));
        // navi2 "rod" alone is enough to mark the item as a revival.
        assertTrue(new MonthlyItemImpl(new MonthlyListEntity("monthly", "rod", "", false, false, "t", 0)).isRevival());

        // When navi1 and navi2 are both "fanzatv", the request's navi2 becomes "fanzatvplus".
        assertEquals("fanzatvplus", params("fanzatv", "fanzatv", true, null).get("navi2"));
    }
}
