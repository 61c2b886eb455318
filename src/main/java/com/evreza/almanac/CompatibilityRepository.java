/*
 * Looks up star-sign text for the user stored in AppPreferences. getStarGungHap maps that user's
 * solar birth date and another user's date to sign codes through getSolarTermMonth, then reads the
 * star_gp row for that man/woman pair. getStartFortune maps the stored user's date to a Korean
 * sign label with the same date ranges and reads five text columns of table F013 for that label,
 * choosing the column set by the user's sex.
 */
package com.evreza.almanac;

import android.content.Context;
import android.database.Cursor;

import com.evreza.core.BaseDao;
import com.evreza.fortune.models.ManseUser;
import com.evreza.prefs.AppPreferences;

public class CompatibilityRepository extends BaseDao {

	/**
	 * Preferences singleton; both public methods read the current user from it on every call, so
	 * results follow whichever user is stored at that moment.
	 */
	private AppPreferences sessionStore;

	public CompatibilityRepository(Context context) {
		sessionStore = AppPreferences.getInstance(context);
	}

	// Maps a solar MMDD date to a zodiac sign code "01".."12"
	private String getSolarTermMonth(String mmdd) {
		String code = "";
		// Prepending "1" keeps the leading zero in the comparison, e.g. "0315" becomes 10315,
		// which falls in 10219–10320 and gives "02"; a non-numeric input throws
		// NumberFormatException.
		int val = Integer.parseInt("1" + mmdd);
		// Ranges are inclusive and checked in order; anything outside all of them, such as
		// 10101–10119 or 11225–11231, falls through to "12".
		if (val >= 10120 && val <= 10218) code = "01";
		else if (val >= 10219 && val <= 10320) code = "02";
		else if (val >= 10321 && val <= 10419) code = "03";
		else if (val >= 10420 && val <= 10520) code = "04";
		else if (val >= 10521 && val <= 10621) code = "05";
		else if (val >= 10622 && val <= 10722) code = "06";
		else if (val >= 10723 && val <= 10822) code = "07";
		else if (val >= 10823 && val <= 10923) code = "08";
		else if (val >= 10924 && val <= 11022) code = "09";
		else if (val >= 11023 && val <= 11122) code = "10";
		else if (val >= 11123 && val <= 11224) code = "11";
		else code = "12";
		return code;
	}

	public String getStarGungHap(ManseUser usr) {
		String result = null;
		ManseUser manse = sessionStore.getUserData();
		// substring(4) drops the first four characters, so a "19900315" date leaves "0315" for the
		// MMDD lookup.
		String mSol = manse.getF_solardate().substring(4);
		String uSol = usr.getF_solardate().substring(4);
		String myCode = getSolarTermMonth(mSol);
		String otherCode = getSolarTermMonth(uSol);

		String cond;
		// Only an exact "M" puts the stored user's code in the man column; any other value,
		// including "m", puts it in the woman column.
		if (manse.getF_sex().equals("M")) {
			cond = "man='" + myCode + "' AND woman='" + otherCode + "'";
		} else {
			cond = "man='" + otherCode + "' AND woman='" + myCode + "'";
		}
		String q = "select text from " + "star_gp where " + cond;
		// result stays null when no star_gp row matches the pair.
		Cursor cursor = getDatabase().rawQuery(q, null);
		if (cursor != null) {
			int idx = cursor.getColumnIndex("text");
			if (cursor.moveToFirst()) {
				result = cursor.getString(idx);
			}
			cursor.close();
		}
		return result;
	}

	public String[] getStartFortune() {
		ManseUser manse = sessionStore.getUserData();
		// Five slots that stay null if no F013 row matches.
		String[] arr = new String[5];

		String solar = manse.getF_solardate().substring(4);
		int val = Integer.parseInt("1" + solar);
		String title = "";
		// Same inclusive ranges as getSolarTermMonth, but the Korean label becomes the DB_express
		// key.
		if (val >= 10120 && val <= 10218) title = "물병자리";
		else if (val >= 10219 && val <= 10320) title = "물고기자리";
		else if (val >= 10321 && val <= 10419) title = "양자리";
		else if (val >= 10420 && val <= 10520) title = "황소자리";
		else if (val >= 10521 && val <= 10621) title = "쌍둥이자리";
		else if (val >= 10622 && val <= 10722) title = "게자리";
		else if (val >= 10723 && val <= 10822) title = "사자자리";
		else if (val >= 10823 && val <= 10923) title = "처녀자리";
		else if (val >= 10924 && val <= 11022) title = "천칭자리";
		else if (val >= 11023 && val <= 11122) title = "전갈자리";
		else if (val >= 11123 && val <= 11224) title = "사수자리";
		else title = "염소자리";

		// Aliasing the male or female columns as a..e lets the same column lookups below work for
		// either sex.
		String sex = manse.getF_sex().equals("M") ? "a_m as a, b_m as b, c_m as c, d_m as d, e_m as e" : "a_w as a, b_w as b, c_w as c, d_w as d, e_w as e";
		String q = " select " + sex + " from F013 where DB_express = '" + title + "' ";

		Cursor cursor = getDatabase().rawQuery(q, null);
		if (cursor != null) {
			int aIndex = cursor.getColumnIndex("a");
			int cIndex = cursor.getColumnIndex("c");
			int dIndex = cursor.getColumnIndex("d");
			int bIndex = cursor.getColumnIndex("b");
			int eIndex = cursor.getColumnIndex("e");
			if (cursor.moveToFirst()) {
				// The array order is a, c, d, b, e, not the alias order.
				arr[0] = cursor.getString(aIndex);
				arr[1] = cursor.getString(cIndex);
				arr[2] = cursor.getString(dIndex);
				arr[3] = cursor.getString(bIndex);
				// Only the fifth value has each literal backslash-n pair replaced by <BR>.
				arr[4] = cursor.getString(eIndex).replace("\\n", "<BR>");
			}
			cursor.close();
		}
		return arr;
	}
}
