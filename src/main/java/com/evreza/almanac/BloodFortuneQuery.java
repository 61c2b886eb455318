/*
 * Looks up blood-type texts: a fortune for one type that joins the shared text with a sex-specific
 * section, and a compatibility text for an ordered pair of types.
 */
package com.evreza.almanac;

import android.database.Cursor;

import com.evreza.core.BaseDao;

public class BloodFortuneQuery extends BaseDao
{

	public BloodFortuneQuery()
	{
		super();
	}

	public String getBloodFortune(String blood_type, String sex)
	{
		Cursor c = getDatabase().rawQuery(
			"SELECT DB_data, DB_data_m, DB_data_w FROM F033 WHERE DB_express = ?",
			new String[]{blood_type});
		String data = null;
		try {
			c.moveToFirst();
			// Only the shared text has "&nbsp;" removed.
			data = c.getString(c.getColumnIndex("DB_data")).replace("&nbsp;", "");
			data += "\n\n";
			// Any sex value other than "M" gets the DB_data_w section.
			if (sex.equals("M")) {

				data += c.getString(c.getColumnIndex("DB_data_m"));
			}
			else
			{
				data += c.getString(c.getColumnIndex("DB_data_w"));
			}

			c.close();
		} catch (Exception e)
		{
			// A missing row or any read error closes the cursor and returns null.
			c.close();
			return null;
		}
		return data;
	}


	public String getBloodGungHap(String blood_type_1, String blood_type_2)
	{
		// The pair is ordered: the first type must match DB_express and the second DB_express_1.
		Cursor c = getDatabase().rawQuery("SELECT DB_data FROM F034 WHERE DB_express = ? AND DB_express_1 = ?", new String[]{blood_type_1, blood_type_2});
		String data = null;
		try {
			c.moveToFirst();
			data = c.getString(c.getColumnIndex("DB_data"));
			c.close();
		} catch (Exception e)
		{
			c.close();
			return null;
		}
		return data;
	}

}
