/*
 * Builds ten text entries for one index by reading jami_yu_sungsang rows chosen through a fixed
 * 10×10 table, with the column picked from the user's age band. getDecade passes each call an
 * offset, a table row and the current year. getJamiYu adds the offset to the user's age, divides
 * by ten to pick one of seven columns, and reads that column from the selected row. The birth year
 * comes from AppPreferences, so user data must be stored before these calls.
 */
package com.evreza.almanac;

import android.content.Context;
import android.database.Cursor;

import com.evreza.core.BaseDao;
import com.evreza.prefs.AppPreferences;

import java.util.Calendar;

public class DecadeFortuneQuery extends BaseDao
{

	private AppPreferences userManager;


	public DecadeFortuneQuery(Context context)
	{
		super();
		userManager = AppPreferences.getInstance(context);
	}

	private String getJamiYu(int offset, int y, int year, int x)
	{
		// Every row holds each value 0..9 once, so code[y][x] + 1 gives a saju_idx from 1 to 10; x
		// and y must be 0..9.
		int[][] code = new int[10][10];
		code[0] = new int[]{ 0, 1, 8, 9, 6, 7, 4, 5, 2, 3 };
		code[1] = new int[]{ 1, 0, 9, 8, 7, 6, 5, 4, 3, 2 };
		code[2] = new int[]{ 2, 3, 0, 1, 8, 9, 6, 7, 4, 5 };
		code[3] = new int[]{ 3, 2, 1, 0, 9, 8, 7, 6, 5, 4 };
		code[4] = new int[]{ 4, 5, 2, 3, 0, 1, 8, 9, 6, 7 };
		code[5] = new int[]{ 5, 4, 3, 2, 1, 0, 9, 8, 7, 6 };
		code[6] = new int[]{ 6, 7, 4, 5, 2, 3, 0, 1, 8, 9 };
		code[7] = new int[]{ 7, 6, 5, 4, 3, 2, 1, 0, 9, 8 };
		code[8] = new int[]{ 8, 9, 6, 7, 4, 5, 2, 3, 0, 1 };
		code[9] = new int[]{ 9, 8, 7, 6, 5, 4, 3, 2, 1, 0 };

		String[] fname = new String[]{ "saju_a", "saju_b", "saju_c", "saju_d", "saju_e", "saju_f", "saju_g" };

		Cursor c = getDatabase().rawQuery(
			"select " + fname[0] + "," + fname[1] + "," + fname[2] + "," + fname[3] + "," + fname[4] + "," + fname[5]
				+ "," + fname[6] + " from jami_yu_sungsang where saju_idx='" + (code[y][x] + 1) + "'",
			null);
		// This default stays only when the cursor is null; a query that finds no row yields an
		// empty string instead.
		String result = "데이터가 없습니다.";
		if (c != null)
		{
			// Ten-year band from the user's birth year, capped at the last column
			int decade = (year - Integer.parseInt(userManager.getUserData().getF_year()) + offset) / 10;
			// Example: an age of 34 with offset 3 gives 37 / 10 = 3, column saju_d; any age plus
			// offset of 70 or more lands on saju_g.
			if (decade >= 7)
			{
				decade = 6;
			}

			int columnIndex = c.getColumnIndex(fname[decade]);

			if (c.moveToFirst())
			{
				result = c.getString(columnIndex);
			} else
			{
				result = "";
			}
			c.close();
		}
		return result;
	}


	public String[] getDecade(int index)
	{

		int nowYear = Calendar.getInstance().get(Calendar.YEAR);
		String[] jamiyu = new String[10];
		// Offset k is paired with table row (k + 2) % 10, so the ten entries cover ten consecutive
		// ages with the same column index.
		jamiyu[0] = getJamiYu(0, 2, nowYear, index);
		jamiyu[1] = getJamiYu(1, 3, nowYear, index);
		jamiyu[2] = getJamiYu(2, 4, nowYear, index);
		jamiyu[3] = getJamiYu(3, 5, nowYear, index);
		jamiyu[4] = getJamiYu(4, 6, nowYear, index);
		jamiyu[5] = getJamiYu(5, 7, nowYear, index);
		jamiyu[6] = getJamiYu(6, 8, nowYear, index);
		jamiyu[7] = getJamiYu(7, 9, nowYear, index);
		jamiyu[8] = getJamiYu(8, 0, nowYear, index);
		jamiyu[9] = getJamiYu(9, 1, nowYear, index);

		return jamiyu;

	}

}
