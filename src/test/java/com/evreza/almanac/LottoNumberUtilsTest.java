/*
 * Checks that LottoNumberUtils.getLottoNumbers returns six different drawable ids, each one of the
 * num1 to num45 images, and that each id resolves to a drawable. The allowed ids are collected by
 * reflection over R.drawable, so the check follows whatever ids the resource build assigns.
 */
package com.evreza.almanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.evreza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LottoNumberUtilsTest {

    @Test
    public void luckyNumbersAreSixDistinctNumberImagesThatLoad() throws Exception {
        Set<Integer> numberIds = new HashSet<>();
        for (int n = 1; n <= 45; n++) {
            // getInt(null) reads the static field; a missing numN field throws
            // NoSuchFieldException and fails the test.
            numberIds.add(R.drawable.class.getField("num" + n).getInt(null));
        }
        Context context = RuntimeEnvironment.getApplication();

        int[] ids = LottoNumberUtils.getLottoNumbers();

        assertEquals(6, ids.length);
        Set<Integer> distinct = new HashSet<>();
        for (int id : ids) {
            assertTrue(numberIds.contains(id));
            // Set.add returns false for a repeat, which catches a number drawn twice.
            assertTrue(distinct.add(id));
            assertNotNull(context.getDrawable(id));
        }
    }
}
