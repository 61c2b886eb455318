/*
 * Turns one of the user's saved stem/branch pairs into a ganji string in Korean reading.
 * cheonjiToGanji takes the year, month or day pair from AppPreferences and looks up its mapped
 * value in lemontointerlife. It then passes that value to toKoreanGanji, which rewrites the first
 * character as a stem reading and the rest as a branch reading.
 */
package com.evreza.almanac;

import android.content.Context;
import android.database.Cursor;

import com.evreza.core.BaseDao;
import com.evreza.fortune.models.ManseUser;
import com.evreza.prefs.AppPreferences;

public class GanjiConverter extends BaseDao
{

	private AppPreferences userManager;

	public GanjiConverter(Context context)
	{
		super();
		userManager = AppPreferences.getInstance(context);
	}

	/**
	 * Characters outside the ten stems and twelve branches pass through unchanged; for example
	 * "甲子" becomes "갑자". Both 辛 and 申 read "신", so the result cannot always be mapped back. The
	 * input needs at least one character.
	 */
	private String toKoreanGanji(String data)
	{
		String stem = data.substring(0, 1);
		String branch = data.substring(1, data.length());

		switch (stem)
		{
			case "甲":
				stem = "갑";
				break;
			case "乙":
				stem = "을";
				break;
			case "丙":
				stem = "병";
				break;
			case "丁":
				stem = "정";
				break;
			case "戊":
				stem = "무";
				break;
			case "己":
				stem = "기";
				break;
			case "庚":
				stem = "경";
				break;
			case "辛":
				stem = "신";
				break;
			case "壬":
				stem = "임";
				break;
			case "癸":
				stem = "계";
				break;
		}

		switch (branch)
		{
			case "子":
				branch = "자";
				break;
			case "丑":
				branch = "축";
				break;
			case "寅":
				branch = "인";
				break;
			case "卯":
				branch = "묘";
				break;
			case "辰":
				branch = "진";
				break;
			case "巳":
				branch = "사";
				break;
			case "午":
				branch = "오";
				break;
			case "未":
				branch = "미";
				break;
			case "申":
				branch = "신";
				break;
			case "酉":
				branch = "유";
				break;
			case "戌":
				branch = "술";
				break;
			case "亥":
				branch = "해";
				break;
		}

		return stem + branch;
	}

	public String cheonjiToGanji(int type)
	{
		String stem = "";
		String branch = "";

		ManseUser userData = userManager.getUserData();

		// Only 0 (year), 1 (month) and 2 (day) fill stem and branch; any other type queries with
		// both still empty.
		switch (type)
		{
			case 0:
				stem = userData.getF_year_h();
				branch = userData.getF_year_e();
				break;
			case 1:
				stem = userData.getF_month_h();
				branch = userData.getF_month_e();
				break;
			case 2:
				stem = userData.getF_day_h();
				branch = userData.getF_day_e();
				break;
		}

		Cursor c = getDatabase().rawQuery(
				"SELECT change FROM lemontointerlife WHERE inter_a = ? AND inter_b = ?",
				new String[]{ stem, branch });

		String data = null;
		try
		{
			c.moveToFirst();
			int index = c.getColumnIndex("change");
			data = c.getString(index);

			c.close();
		}
		catch (Exception e)
		{
			// A missing row or read error closes the cursor and returns null without conversion.
			c.close();
			return null;
		}

		return toKoreanGanji(data);
	}

}
