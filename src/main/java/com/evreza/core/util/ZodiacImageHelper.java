/*
 * Maps a zodiac position or a year-branch code to an animal's drawable id. The two arrays list the
 * animals in the same mouse-to-pig order, so one index picks the same animal in both the normal
 * and the selected set.
 */
package com.evreza.core.util;

import com.evreza.R;

/**
 * 띠 그림: 자리 0..11은 쥐부터 돼지까지, 년지 코드는 01 = 寅(호랑이) … 11 = 子(쥐), 12 = 丑(소).
 */
public class ZodiacImageHelper {

	private static final int[] NORMAL = { R.drawable.ic_mouse_normal, R.drawable.ic_cow_normal, R.drawable.ic_tiger_normal,
			R.drawable.ic_rabbit_normal, R.drawable.ic_dragon_normal, R.drawable.ic_snake_normal, R.drawable.ic_horse_normal,
			R.drawable.ic_goat_normal, R.drawable.ic_monkey_normal, R.drawable.ic_chicken_normal, R.drawable.ic_dog_normal,
			R.drawable.ic_pig_normal };
	private static final int[] SELECTED = { R.drawable.ic_mouse_selected, R.drawable.ic_cow_selected, R.drawable.ic_tiger_selected,
			R.drawable.ic_rabbit_selected, R.drawable.ic_dragon_selected, R.drawable.ic_snake_selected, R.drawable.ic_horse_selected,
			R.drawable.ic_goat_selected, R.drawable.ic_monkey_selected, R.drawable.ic_chicken_selected, R.drawable.ic_dog_selected,
			R.drawable.ic_pig_selected };

	/**
	 * The position must be 0 to 11. Any other value throws ArrayIndexOutOfBoundsException.
	 */
	public static int getZodiacImageAtPosition(int position) {
		return NORMAL[position];
	}

	public static int getMyZodiacImage(String yearBranchCode, boolean selected) {
		// Shifts the code onto the mouse-first index. "01" gives (1+1)%12 = 2, the tiger; "11"
		// gives 12%12 = 0, the mouse; "12" gives 13%12 = 1, the cow. A code that is not a number
		// throws NumberFormatException.
		int position = (Integer.parseInt(yearBranchCode) + 1) % 12;
		return selected ? SELECTED[position] : NORMAL[position];
	}
}
