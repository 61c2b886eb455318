package com.evreza.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import com.evreza.DrawableIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZodiacImageHelperTest {

    @Test
    public void positionsRunFromRatToPigAndYearBranchCodesFromTiger() {
        assertEquals(DrawableIds.ic_mouse_normal, ZodiacImageHelper.getZodiacImageAtPosition(0));
        assertEquals(DrawableIds.ic_pig_normal, ZodiacImageHelper.getZodiacImageAtPosition(11));
        assertEquals(DrawableIds.ic_tiger_normal, ZodiacImageHelper.getMyZodiacImage("01", false));
        assertEquals(DrawableIds.ic_mouse_selected, ZodiacImageHelper.getMyZodiacImage("11", true));
        assertEquals(DrawableIds.ic_cow_selected, ZodiacImageHelper.getMyZodiacImage("12", true));
        assertNotNull(RuntimeEnvironment.getApplication().getDrawable(ZodiacImageHelper.getMyZodiacImage("06", true)));
    }
}
