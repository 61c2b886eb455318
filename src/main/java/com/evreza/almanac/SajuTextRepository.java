/*
 * Fetches text about a ManseUser's day stem from the S-tables and returns it with escaped line
 * breaks and simple markup converted by setReplaceStr. S077 and S078 are keyed by a group word for
 * the stem pair, S080–S085 by the stem's number 1..10, and S081 and S085 pick a male or female
 * column by sex. getText gives other code the same cleaned single-value lookup for any table with
 * DB_express and DB_data columns.
 */
package com.evreza.almanac;

import android.database.Cursor;

import com.evreza.core.BaseDao;
import com.evreza.fortune.models.ManseUser;

public class SajuTextRepository extends BaseDao {

	private String getDayElementKey(ManseUser manse) {
		String key = "";
		// Stems are grouped in pairs, A/B, C/D, E/F, G/H, I/J, to one of five keys; any other
		// letter gives "".
		if (manse.getF_day_h().equals("A") || manse.getF_day_h().equals("B")) {
			key = "mok";
		} else if (manse.getF_day_h().equals("C") || manse.getF_day_h().equals("D")) {
			key = "wha";
		} else if (manse.getF_day_h().equals("E") || manse.getF_day_h().equals("F")) {
			key = "to";
		} else if (manse.getF_day_h().equals("G") || manse.getF_day_h().equals("H")) {
			key = "gum";
		} else if (manse.getF_day_h().equals("I") || manse.getF_day_h().equals("J")) {
			key = "su";
		}
		return setReplaceStr(key);
	}

	/**
	 * A..J become "1".."10", matched against a trimmed DB_express; any other letter gives "".
	 */
	private String toStemNumber(String code) {
		if (code.equals("A")) return setReplaceStr("1");
		if (code.equals("B")) return setReplaceStr("2");
		if (code.equals("C")) return setReplaceStr("3");
		if (code.equals("D")) return setReplaceStr("4");
		if (code.equals("E")) return setReplaceStr("5");
		if (code.equals("F")) return setReplaceStr("6");
		if (code.equals("G")) return setReplaceStr("7");
		if (code.equals("H")) return setReplaceStr("8");
		if (code.equals("I")) return setReplaceStr("9");
		if (code.equals("J")) return setReplaceStr("10");
		return setReplaceStr("");
	}

	// Turns escaped line breaks and simple HTML markup from the database into plain text
	private String setReplaceStr(String v) {
		// The text holds literal backslash sequences, not control characters. The pair "\r\n" must
		// be replaced first so it becomes one newline; if the next rule ran first it would turn
		// "\r\" into a newline and leave a stray "n".
		v = v.replaceAll("\\\\r\\\\n", "\n");
		v = v.replaceAll("\\\\r\\\\", "\n");
		v = v.replaceAll("\\\\n", "\n");
		// Only &nbsp; and <p>/</p> are handled; other tags pass through unchanged.
		v = v.replaceAll("&nbsp;", " ");
		v = v.replaceAll("<p>", "");
		v = v.replaceAll("</p>", "");
		return v;
	}

	public String getS077(ManseUser manse) {
		String result = "";
		String key = getDayElementKey(manse);
		String q = " SELECT DB_data FROM S077 WHERE DB_express = '" + key + "' ";
		Cursor c = getDatabase().rawQuery(q, null);
		if (c != null) {
			int idx = c.getColumnIndex("DB_data");
			if (c.moveToFirst())
				result = c.getString(idx);
			c.close();
		}
		return setReplaceStr(result);
	}

	public String getS078(ManseUser manse) {
		String result = "";
		String key = getDayElementKey(manse);
		String q = " SELECT DB_data FROM S078 WHERE DB_express = '" + key + "' ";
		Cursor c = getDatabase().rawQuery(q, null);
		if (c != null) {
			int idx = c.getColumnIndex("DB_data");
			if (c.moveToFirst())
				result = c.getString(idx);
			c.close();
		}
		return setReplaceStr(result);
	}

	public String getS080(ManseUser manse) {
		String result = "";
		String key = toStemNumber(manse.getF_day_h());
		String q = " SELECT DB_data FROM S080 WHERE trim(DB_express) = '" + key + "' ";
		Cursor c = getDatabase().rawQuery(q, null);
		if (c != null) {
			int idx = c.getColumnIndex("DB_data");
			if (c.moveToFirst())
				result = c.getString(idx);
			c.close();
		}
		return setReplaceStr(result);
	}

	public String getS081(ManseUser manse) {
		String result = "";
		String key = toStemNumber(manse.getF_day_h());
		// "M" or "m" reads DB_data_m, any other value DB_data_w; the alias lets one column index
		// serve both.
		String col = (manse.getF_sex().equals("M") || manse.getF_sex().equals("m")) ? "DB_data_m" : "DB_data_w";
		String q = " SELECT " + col + " as result_var FROM S081 WHERE trim(DB_express) = '" + key + "' ";
		Cursor c = getDatabase().rawQuery(q, null);
		if (c != null) {
			int idx = c.getColumnIndex("result_var");
			if (c.moveToFirst())
				result = c.getString(idx);
			c.close();
		}
		return setReplaceStr(result);
	}

	public String getS082(ManseUser manse) {
		String result = "";
		String key = toStemNumber(manse.getF_day_h());
		String q = " SELECT DB_data FROM S082 WHERE trim(DB_express) = '" + key + "' ";
		Cursor c = getDatabase().rawQuery(q, null);
		if (c != null) {
			int idx = c.getColumnIndex("DB_data");
			if (c.moveToFirst())
				result = c.getString(idx);
			c.close();
		}
		return setReplaceStr(result);
	}

	public String getS084(ManseUser manse) {
		String result = "";
		String key = toStemNumber(manse.getF_day_h());
		String q = " SELECT DB_data FROM S084 WHERE trim(DB_express) = '" + key + "' ";
		Cursor c = getDatabase().rawQuery(q, null);
		if (c != null) {
			int idx = c.getColumnIndex("DB_data");
			if (c.moveToFirst())
				result = c.getString(idx);
			c.close();
		}
		return setReplaceStr(result);
	}

	public String getS085(ManseUser manse) {
		String result = "";
		String key = toStemNumber(manse.getF_day_h());
		// Same sex rule and alias as getS081.
		String col = (manse.getF_sex().equals("M") || manse.getF_sex().equals("m")) ? "DB_data_m" : "DB_data_w";
		String q = " SELECT " + col + " as result_var FROM S085 WHERE trim(DB_express) = '" + key + "' ";
		Cursor c = getDatabase().rawQuery(q, null);
		if (c != null) {
			int idx = c.getColumnIndex("result_var");
			if (c.moveToFirst())
				result = c.getString(idx);
			c.close();
		}
		return setReplaceStr(result);
	}

	/**
	 * Reads DB_data of the row whose DB_express is key, cleaned by setReplaceStr; "" when no row
	 * matches. LifeExplanationCalc and DangSajuCalc read their tables through it.
	 */
	String getText(String table, String key) {
		String result = "";
		// Only the key is bound as a parameter; the table name goes into the SQL text as given.
		// Index 0 works because DB_data is the only selected column.
		Cursor c = getDatabase().rawQuery("SELECT DB_data FROM " + table + " WHERE DB_express = ?", new String[] { key });
		if (c.moveToFirst())
			result = c.getString(0);
		c.close();
		return setReplaceStr(result);
	}
}
