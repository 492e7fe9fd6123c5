/*
 * Pins the numeric values of selected layout, colour and mipmap fields in the generated R class.
 * Each assertion compares a literal with the R field. Adding, removing or renaming resources can
 * shift generated values, which makes one of these fail.
 */
package com.app.readbook;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The pinned ids keep the values the code was first written with. */
public class ResourceIdsTest {

    @Test
    public void numericIdsInTheCodeMatchTheGeneratedR() {
        // The expected literal comes first, as assertEquals takes it, and the assertions are
        // grouped by resource type.
        assertEquals(2131427360, R.layout.activity_book_list);
        assertEquals(2131427362, R.layout.activity_classification_list);
        assertEquals(2131427363, R.layout.activity_limited_list);
        assertEquals(2131427364, R.layout.activity_login);
        assertEquals(2131427365, R.layout.activity_main);
        assertEquals(2131034271, R.color.theme);
        assertEquals(2131034236, R.color.tab_unselected);
        assertEquals(2131492864, R.mipmap.update_top_bg);
        assertEquals(2131492870, R.mipmap.icon_recharge);
        assertEquals(2131492931, R.mipmap.tab_bookcity_normal);
        assertEquals(2131492932, R.mipmap.tab_bookcity_selected);
        assertEquals(2131492933, R.mipmap.tab_bookshelf_normal);
        assertEquals(2131492934, R.mipmap.tab_bookshelf_selected);
        assertEquals(2131492935, R.mipmap.tab_classify_normal);
        assertEquals(2131492936, R.mipmap.tab_classify_selected);
        assertEquals(2131492942, R.mipmap.tab_my_normal);
        assertEquals(2131492943, R.mipmap.tab_my_selected);
        assertEquals(2131492953, R.mipmap.icon_ranking);
        assertEquals(2131492954, R.mipmap.icon_personal);
        assertEquals(2131492959, R.mipmap.icon_limited);
    }
}
