/*
 * Reads one text row from tables G022, G023, G024, T010 and Y001, each keyed by a value derived
 * from a ManseUser's pillar codes. The year stem and branch are sorted into five groups, either as
 * Korean labels (G023) or as numbers (G022); the day branch becomes a hanja character plus a
 * gender label (G024); the month and day branches are multiplied (T010); and the year branch is
 * renumbered (Y001). Each public method builds its key, runs rawQuery and returns the first row's
 * column, or "" when no row matches; nothing is kept between calls.
 */
package com.evreza.almanac;

import android.database.Cursor;

import com.evreza.core.BaseDao;
import com.evreza.fortune.models.ManseUser;

public class SajuLookupRepository extends BaseDao {

	/**
	 * Turns a branch code "01".."12" into its hanja, with "11" as 子 and "01" as 寅, e.g. "03" gives
	 * 辰; any other code gives "".
	 */
	private String toBranchHanja(String code) {
		if (code.equals("11")) return "子";
		if (code.equals("12")) return "丑";
		if (code.equals("01")) return "寅";
		if (code.equals("02")) return "卯";
		if (code.equals("03")) return "辰";
		if (code.equals("04")) return "巳";
		if (code.equals("05")) return "午";
		if (code.equals("06")) return "未";
		if (code.equals("07")) return "申";
		if (code.equals("08")) return "酉";
		if (code.equals("09")) return "戌";
		if (code.equals("10")) return "亥";
		return "";
	}

	/**
	 * Renumbers branch codes so "11" becomes "1", "12" becomes "2" and "01".."10" become
	 * "3".."12", e.g. "09" gives "11"; unknown codes give "".
	 */
	private String toBranchNumber(String code) {
		if (code.equals("11")) return "1";
		if (code.equals("12")) return "2";
		if (code.equals("01")) return "3";
		if (code.equals("02")) return "4";
		if (code.equals("03")) return "5";
		if (code.equals("04")) return "6";
		if (code.equals("05")) return "7";
		if (code.equals("06")) return "8";
		if (code.equals("07")) return "9";
		if (code.equals("08")) return "10";
		if (code.equals("09")) return "11";
		if (code.equals("10")) return "12";
		return "";
	}

	/**
	 * Joins the year stem letter and two-digit branch, e.g. "A" + "11" → "A11", and returns the
	 * Korean label of whichever of five 12-combination groups holds it; any combination not listed
	 * gives "".
	 */
	private String getPillarElementName(ManseUser v) {
		String pillar = v.getF_year_h() + v.getF_year_e();
		if (pillar.equals("A11") || pillar.equals("B12") || pillar.equals("I07") || pillar.equals("J08") ||
				pillar.equals("G03") || pillar.equals("H04") || pillar.equals("A05") || pillar.equals("B06") ||
				pillar.equals("I01") || pillar.equals("J02") || pillar.equals("G09") || pillar.equals("H10"))
			return "금";
		if (pillar.equals("C01") || pillar.equals("D02") || pillar.equals("A09") || pillar.equals("B10") ||
				pillar.equals("E11") || pillar.equals("F12") || pillar.equals("C07") || pillar.equals("D08") ||
				pillar.equals("A03") || pillar.equals("B04") || pillar.equals("E05") || pillar.equals("F06"))
			return "화";
		if (pillar.equals("E03") || pillar.equals("F04") || pillar.equals("I05") || pillar.equals("J06") ||
				pillar.equals("G01") || pillar.equals("H02") || pillar.equals("E09") || pillar.equals("F10") ||
				pillar.equals("I11") || pillar.equals("J12") || pillar.equals("G07") || pillar.equals("H08"))
			return "목";
		if (pillar.equals("G05") || pillar.equals("H06") || pillar.equals("E01") || pillar.equals("F02") ||
				pillar.equals("C09") || pillar.equals("D10") || pillar.equals("G11") || pillar.equals("H12") ||
				pillar.equals("E07") || pillar.equals("F08") || pillar.equals("C03") || pillar.equals("D04"))
			return "토";
		if (pillar.equals("C11") || pillar.equals("D12") || pillar.equals("A07") || pillar.equals("B08") ||
				pillar.equals("I03") || pillar.equals("J04") || pillar.equals("C05") || pillar.equals("D06") ||
				pillar.equals("A01") || pillar.equals("B02") || pillar.equals("I09") || pillar.equals("J10"))
			return "수";
		return "";
	}

	/**
	 * Same five groups as getPillarElementName, returned as numbers: the 금 group 4, 화 2, 목 1, 토 3,
	 * 수 5, and 0 when unmatched, e.g. "C01" gives 2.
	 */
	private int getPillarElementIndex(ManseUser v) {
		String pillar = v.getF_year_h() + v.getF_year_e();
		if (pillar.equals("A11") || pillar.equals("B12") || pillar.equals("I07") || pillar.equals("J08") ||
				pillar.equals("G03") || pillar.equals("H04") || pillar.equals("A05") || pillar.equals("B06") ||
				pillar.equals("I01") || pillar.equals("J02") || pillar.equals("G09") || pillar.equals("H10"))
			return 4;
		if (pillar.equals("C01") || pillar.equals("D02") || pillar.equals("A09") || pillar.equals("B10") ||
				pillar.equals("E11") || pillar.equals("F12") || pillar.equals("C07") || pillar.equals("D08") ||
				pillar.equals("A03") || pillar.equals("B04") || pillar.equals("E05") || pillar.equals("F06"))
			return 2;
		if (pillar.equals("E03") || pillar.equals("F04") || pillar.equals("I05") || pillar.equals("J06") ||
				pillar.equals("G01") || pillar.equals("H02") || pillar.equals("E09") || pillar.equals("F10") ||
				pillar.equals("I11") || pillar.equals("J12") || pillar.equals("G07") || pillar.equals("H08"))
			return 1;
		if (pillar.equals("G05") || pillar.equals("H06") || pillar.equals("E01") || pillar.equals("F02") ||
				pillar.equals("C09") || pillar.equals("D10") || pillar.equals("G11") || pillar.equals("H12") ||
				pillar.equals("E07") || pillar.equals("F08") || pillar.equals("C03") || pillar.equals("D04"))
			return 3;
		if (pillar.equals("C11") || pillar.equals("D12") || pillar.equals("A07") || pillar.equals("B08") ||
				pillar.equals("I03") || pillar.equals("J04") || pillar.equals("C05") || pillar.equals("D06") ||
				pillar.equals("A01") || pillar.equals("B02") || pillar.equals("I09") || pillar.equals("J10"))
			return 5;
		return 0;
	}

	/**
	 * Same groups and labels as getPillarElementName; getG023 applies one to each user, so both
	 * must change together to keep keys consistent.
	 */
	private String getPillarElementChar(ManseUser v) {
		String pillar = v.getF_year_h() + v.getF_year_e();
		if (pillar.equals("A11") || pillar.equals("B12") || pillar.equals("I07") || pillar.equals("J08") ||
				pillar.equals("G03") || pillar.equals("H04") || pillar.equals("A05") || pillar.equals("B06") ||
				pillar.equals("I01") || pillar.equals("J02") || pillar.equals("G09") || pillar.equals("H10"))
			return "금";
		if (pillar.equals("C01") || pillar.equals("D02") || pillar.equals("A09") || pillar.equals("B10") ||
				pillar.equals("E11") || pillar.equals("F12") || pillar.equals("C07") || pillar.equals("D08") ||
				pillar.equals("A03") || pillar.equals("B04") || pillar.equals("E05") || pillar.equals("F06"))
			return "화";
		if (pillar.equals("E03") || pillar.equals("F04") || pillar.equals("I05") || pillar.equals("J06") ||
				pillar.equals("G01") || pillar.equals("H02") || pillar.equals("E09") || pillar.equals("F10") ||
				pillar.equals("I11") || pillar.equals("J12") || pillar.equals("G07") || pillar.equals("H08"))
			return "목";
		if (pillar.equals("G05") || pillar.equals("H06") || pillar.equals("E01") || pillar.equals("F02") ||
				pillar.equals("C09") || pillar.equals("D10") || pillar.equals("G11") || pillar.equals("H12") ||
				pillar.equals("E07") || pillar.equals("F08") || pillar.equals("C03") || pillar.equals("D04"))
			return "토";
		if (pillar.equals("C11") || pillar.equals("D12") || pillar.equals("A07") || pillar.equals("B08") ||
				pillar.equals("I03") || pillar.equals("J04") || pillar.equals("C05") || pillar.equals("D06") ||
				pillar.equals("A01") || pillar.equals("B02") || pillar.equals("I09") || pillar.equals("J10"))
			return "수";
		return "";
	}

	/**
	 * Same groups and numbers as getPillarElementIndex; getG022 applies it to the second user, so
	 * the two must stay in step.
	 */
	private int getPillarElementCode(ManseUser v) {
		String pillar = v.getF_year_h() + v.getF_year_e();
		if (pillar.equals("A11") || pillar.equals("B12") || pillar.equals("I07") || pillar.equals("J08") ||
				pillar.equals("G03") || pillar.equals("H04") || pillar.equals("A05") || pillar.equals("B06") ||
				pillar.equals("I01") || pillar.equals("J02") || pillar.equals("G09") || pillar.equals("H10"))
			return 4;
		if (pillar.equals("C01") || pillar.equals("D02") || pillar.equals("A09") || pillar.equals("B10") ||
				pillar.equals("E11") || pillar.equals("F12") || pillar.equals("C07") || pillar.equals("D08") ||
				pillar.equals("A03") || pillar.equals("B04") || pillar.equals("E05") || pillar.equals("F06"))
			return 2;
		if (pillar.equals("E03") || pillar.equals("F04") || pillar.equals("I05") || pillar.equals("J06") ||
				pillar.equals("G01") || pillar.equals("H02") || pillar.equals("E09") || pillar.equals("F10") ||
				pillar.equals("I11") || pillar.equals("J12") || pillar.equals("G07") || pillar.equals("H08"))
			return 1;
		if (pillar.equals("G05") || pillar.equals("H06") || pillar.equals("E01") || pillar.equals("F02") ||
				pillar.equals("C09") || pillar.equals("D10") || pillar.equals("G11") || pillar.equals("H12") ||
				pillar.equals("E07") || pillar.equals("F08") || pillar.equals("C03") || pillar.equals("D04"))
			return 3;
		if (pillar.equals("C11") || pillar.equals("D12") || pillar.equals("A07") || pillar.equals("B08") ||
				pillar.equals("I03") || pillar.equals("J04") || pillar.equals("C05") || pillar.equals("D06") ||
				pillar.equals("A01") || pillar.equals("B02") || pillar.equals("I09") || pillar.equals("J10"))
			return 5;
		return 0;
	}

	/**
	 * Accepts either case of M or F; any other value gives "", which getG024 then appends as
	 * nothing.
	 */
	private String toGenderLabel(String code) {
		if (code.equals("M") || code.equals("m")) return "남";
		if (code.equals("F") || code.equals("f")) return "여";
		return "";
	}

	public String getG022(ManseUser manse, ManseUser usr) {
		String result = "";
		// The stored user's group number and the other user's are multiplied into the key, e.g. 4
		// and 2 give "8"; either being unmatched gives "0".
		int m = getPillarElementIndex(manse);
		int u = getPillarElementCode(usr);
		// Both branches of the sex test give the same product, so the key does not depend on sex
		// or on which user comes first.
		int r = (manse.getF_sex().equals("M") || manse.getF_sex().equals("m")) ? u * m : u * m;
		String q = " SELECT DB_data FROM G022 WHERE DB_num = '" + String.valueOf(r) + "' ";
		Cursor c = getDatabase().rawQuery(q, null);
		if (c != null) {
			int idx = c.getColumnIndex("DB_data");
			if (c.moveToFirst())
				result = c.getString(idx);
			c.close();
		}
		return result;
	}

	public String getG023(ManseUser manse, ManseUser usr) {
		String result = "";
		String manseElement = getPillarElementName(manse);
		String usrElement = getPillarElementChar(usr);
		// The male side's label goes first: if manse is "M" or "m" its label leads, otherwise
		// usr's does, e.g. female manse in 화 and usr in 금 gives "금화".
		String key = (manse.getF_sex().equals("M") || manse.getF_sex().equals("m")) ? manseElement + usrElement : usrElement + manseElement;
		String q = " SELECT DB_data FROM G023 WHERE DB_express = '" + key + "' ";
		Cursor c = getDatabase().rawQuery(q, null);
		if (c != null) {
			int idx = c.getColumnIndex("DB_data");
			if (c.moveToFirst())
				result = c.getString(idx);
			c.close();
		}
		return result;
	}

	public String getG024(ManseUser manse) {
		String result = "";
		// Day branch as hanja plus gender label, e.g. day "11" and sex "M" give 子남.
		String key = toBranchHanja(manse.getF_day_e());
		String genderLabel = toGenderLabel(manse.getF_sex());
		String jungSung = key + genderLabel;
		// "F" or "f" reads DB_data_w matched on DB_express_1; every other value, including an
		// unknown sex, reads DB_data_m matched on DB_express.
		String column = manse.getF_sex().equals("F") || manse.getF_sex().equals("f") ? "DB_data_w" : "DB_data_m";
		String col = manse.getF_sex().equals("F") || manse.getF_sex().equals("f") ? "DB_express_1" : "DB_express";
		String q = " SELECT " + column + " FROM G024 WHERE " + col + " = '" + jungSung + "'";
		Cursor c = getDatabase().rawQuery(q, null);
		if (c != null) {
			int idx = c.getColumnIndex(column);
			if (c.moveToFirst())
				result = c.getString(idx);
			c.close();
		}
		return result;
	}

	public String getT010(ManseUser manse) {
		String result = "";
		String bronBul = manse.getF_month_e();
		String bronEui = manse.getF_day_e();
		// Both branch codes must be numeric; other text throws NumberFormatException.
		int bul = Integer.parseInt(bronBul);
		int eui = Integer.parseInt(bronEui);
		// Key is month branch * day branch modulo 48, with 0 mapped to 1
		bul = (bul * eui) % 48;
		// E.g. month "12" and day "08": 96 % 48 = 0, so the key is "1"; month "05" and day "07"
		// give "35".
		String key = String.valueOf(bul == 0 ? 1 : bul);
		String q = " SELECT DB_data FROM T010 WHERE DB_express = '" + key + "' ";
		Cursor c = getDatabase().rawQuery(q, null);
		if (c != null) {
			int idx = c.getColumnIndex("DB_data");
			if (c.moveToFirst())
				result = c.getString(idx);
			c.close();
		}
		return result;
	}

	public String getY001(ManseUser manse) {
		String result = "";
		// The renumbered year branch is compared with a trimmed DB_express, so padding in the
		// stored value still matches; an unknown branch gives an empty key.
		String key = toBranchNumber(manse.getF_year_e());
		String q = " SELECT DB_data FROM Y001 WHERE trim(DB_express) = '" + key + "' ";
		Cursor c = getDatabase().rawQuery(q, null);
		if (c != null) {
			int idx = c.getColumnIndex("DB_data");
			if (c.moveToFirst())
				result = c.getString(idx);
			c.close();
		}
		return result;
	}
}
