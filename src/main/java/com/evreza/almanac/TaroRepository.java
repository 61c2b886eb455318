/*
 * Picks tarot readings from the taro table. getRandomTaroNumber draws a puri_no from a random row,
 * and getTaroData then returns card_no and view_content from a random row with that number.
 */
package com.evreza.almanac;

import android.database.Cursor;

import com.evreza.core.BaseDao;

public class TaroRepository extends BaseDao {

	public String getRandomTaroNumber() {
		String result = "";
		// Each row is equally likely, so numbers with more rows are drawn more often; "" when the
		// table is empty.
		String q = "SELECT puri_no FROM taro ORDER BY random() LIMIT 1";
		Cursor c = getDatabase().rawQuery(q, null);
		if (c != null) {
			int idx = c.getColumnIndex("puri_no");
			if (c.moveToFirst())
				result = c.getString(idx);
			c.close();
		}
		return result;
	}

	public String[] getTaroData(String number) {
		// Random order with only the first row read picks one card at random; both slots stay null
		// when nothing matches.
		String query = "SELECT card_no, view_content FROM taro WHERE puri_no=? ORDER BY random() ";
		String[] arr = new String[2];
		Cursor cursor = getDatabase().rawQuery(query, new String[]{String.valueOf(number)});
		if (cursor != null) {
			int cardNoIndex = cursor.getColumnIndex("card_no");
			int contentIndex = cursor.getColumnIndex("view_content");
			if (cursor.moveToFirst()) {
				arr[0] = cursor.getString(cardNoIndex);
				arr[1] = cursor.getString(contentIndex);
			}
			cursor.close();
		}
		return arr;
	}
}
