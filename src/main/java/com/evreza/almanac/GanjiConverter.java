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
	 * Maps the first character and the remainder from Hanja to their Korean readings. A part with
	 * no match is passed through unchanged. An empty or null string throws.
	 */
	private String toKoreanGanji(String data)
	{
		String type1 = data.substring(0, 1);
		String type2 = data.substring(1, data.length());

		switch (type1)
		{
			case "甲":
				type1 = "갑";
				break;
			case "乙":
				type1 = "을";
				break;
			case "丙":
				type1 = "병";
				break;
			case "丁":
				type1 = "정";
				break;
			case "戊":
				type1 = "무";
				break;
			case "己":
				type1 = "기";
				break;
			case "庚":
				type1 = "경";
				break;
			case "辛":
				type1 = "신";
				break;
			case "壬":
				type1 = "임";
				break;
			case "癸":
				type1 = "계";
				break;
		}

		switch (type2)
		{
			case "子":
				type2 = "자";
				break;
			case "丑":
				type2 = "축";
				break;
			case "寅":
				type2 = "인";
				break;
			case "卯":
				type2 = "묘";
				break;
			case "辰":
				type2 = "진";
				break;
			case "巳":
				type2 = "사";
				break;
			case "午":
				type2 = "오";
				break;
			case "未":
				type2 = "미";
				break;
			case "申":
				type2 = "신";
				break;
			case "酉":
				type2 = "유";
				break;
			case "戌":
				type2 = "술";
				break;
			case "亥":
				type2 = "해";
				break;
		}

		return type1 + type2;
	}

	/**
	 * Type 0, 1 and 2 take the user's year, month or day pair. Any other type queries with empty
	 * keys. Returns null when the lookup fails.
	 */
	public String cheonjiToGanji(int type)
	{
		String stem = "";
		String branch = "";

		ManseUser userData = userManager.getUserData();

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
			c.close();
			return null;
		}

		// Runs outside the catch, so a null "change" value throws here instead of returning null.
		return toKoreanGanji(data);
	}

}
