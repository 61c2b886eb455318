/*
 * Reads a local SQLite almanac database through the inherited getDatabase() to answer date lookups
 * and to build a one-person reading (TraditionalSaju) and a two-person compatibility reading
 * (TraditionalGunghap). buildManseInfo is the common first step. It finds the person's manse row,
 * derives two zero-based indexes from the lunar date and birth time, and returns them with the
 * row's num, lunar_date, ilju and ganji. The two indexes are passed on as jami and myunggung and
 * key most later queries. Text read from those queries is mostly run through setReplaceStr before
 * it is returned. The branchWeight field is the only state kept between calls, and
 * getBranchWeightIndex overwrites it.
 */
package com.evreza.almanac;

import android.database.Cursor;

import com.evreza.core.BaseDao;
import com.evreza.fortune.models.ManseUser;
import com.evreza.fortune.models.TraditionalGunghap;
import com.evreza.fortune.models.TraditionalSaju;

public class SajuDataProvider extends BaseDao {

	/**
	 * Holds the weight from the latest getBranchWeightIndex call with type "2" and a recognised
	 * branch character; other calls leave the earlier value in place.
	 */
	private double branchWeight;

	/**
	 * Returns nine strings from the first mansedata row that matches one date key, in column order
	 * no, year_h, year_e, month_h, month_e, day_h, day_e, umdate, number. With no matching row
	 * every slot stays null, a null cursor puts "Error" in slot 0 only, and any exception,
	 * including a null argument, makes the method return null.
	 */
	public String[] FnManSeData(String y, String m, String d, String getSolarOrLunar, String getYounOrWoon) {
		try {
			Cursor cu;
			// The parts are joined with no separator, so "1990", "05", "07" gives "19900507". The
			// key is bound as a query parameter rather than spliced into the SQL text.
			String fromYMD = y + m + d;

			String sql;
			String strWhere = "";
			String[] strResult;
			strResult = new String[9];

			// Only the exact value "solar" matches on column no; any other value, "lunar"
			// included, matches on umdate.
			if (getSolarOrLunar.equals("solar")) {
				strWhere += "no=?";
			} else {
				strWhere += "umdate=?";
			}

			// With LIMIT 1 the sort direction picks which of several rows sharing the key is
			// returned. "0" keeps the lowest number and any other value keeps the highest.
			if (getYounOrWoon.equals("0")) {
				strWhere += " ORDER BY number ASC";
			} else {
				strWhere += " ORDER BY number DESC";
			}
			sql = " SELECT no,year_h,year_e,month_h,month_e,day_h,day_e,umdate,number FROM mansedata WHERE " + strWhere + " LIMIT 1";

			cu = getDatabase().rawQuery(sql, new String[] { fromYMD });
			if (cu != null) {
				int noIndex = cu.getColumnIndex("no");
				int yearHIndex = cu.getColumnIndex("year_h");
				int yearEIndex = cu.getColumnIndex("year_e");
				int monthHIndex = cu.getColumnIndex("month_h");
				int monthEIndex = cu.getColumnIndex("month_e");
				int dayHIndex = cu.getColumnIndex("day_h");
				int dayEIndex = cu.getColumnIndex("day_e");
				int umdateIndex = cu.getColumnIndex("umdate");
				int numberIndex = cu.getColumnIndex("number");

				// moveToFirst followed by break reads at most the first row; on an empty result
				// the body never runs.
				while (cu.moveToFirst()) {
					// no and number are read as ints and turned back into strings, so a stored
					// "007" comes back as "7".
					strResult[0] = Integer.toString(cu.getInt(noIndex));// no
					strResult[1] = cu.getString(yearHIndex);// y_h
					strResult[2] = cu.getString(yearEIndex);// y_e
					strResult[3] = cu.getString(monthHIndex);// m_h
					strResult[4] = cu.getString(monthEIndex);// m_e
					strResult[5] = cu.getString(dayHIndex);// d_h
					strResult[6] = cu.getString(dayEIndex);// d_e
					strResult[7] = cu.getString(umdateIndex);// umdate
					strResult[8] = Integer.toString(cu.getInt(numberIndex));// number
					break;
				}
				cu.close();

			} else {
				strResult[0] = "Error";
			}

			return strResult;
		} catch (Exception e) {

			return null;
		}

	}

	/**
	 * Builds a compatibility reading from both people's manse data. The sex checks decide which
	 * person's grid cell, element and gyeok number goes into each lookup key. Those keys select
	 * rows from saju_inoutlove_nhn, saju_side_nhn and saju_liebe, and from those rows come the
	 * scores and most of the texts. Any value whose query finds no row stays "" or 0 in the
	 * result.
	 */
	public TraditionalGunghap getTraditionalGunghap(ManseUser user, ManseUser partner) {

		// A 10 by 12 grid of values, indexed by zero-based stem and then branch; see
		// buildGridTable for which cells are filled.
		String[][] arrLuck = buildGridTable();

		/* mTemp1의 정보를 구하는 부분 */
		Object[] manseData = buildManseInfo(user);
		// Slot 4 is the ilju string. It is parsed as an integer index into lunarIljuList below, so
		// it must hold a number from 0 to 59; "5" and "05" both parse to 5.
		String strIlju = (String) manseData[4];
		String strGanji = (String) manseData[5];

		// Sixty hanja stem-branch pairs in cycle order, starting at 甲子. The first character of an
		// entry is the stem and the second is the branch.
		String[] lunarIljuList = { "甲子", "乙丑", "丙寅", "丁卯", "戊辰", "己巳", "庚午", "辛未", "壬申", "癸酉", "甲戌", "乙亥", "丙子", "丁丑", "戊寅", "己卯", "庚辰", "辛巳", "壬午", "癸未",
				"甲申", "乙酉", "丙戌", "丁亥", "戊子", "己丑", "庚寅", "辛卯", "壬辰", "癸巳", "甲午", "乙未", "丙申", "丁酉", "戊戌", "己亥", "庚子", "辛丑", "壬寅", "癸卯", "甲辰", "乙巳",
				"丙午", "丁未", "戊申", "己酉", "庚戌", "辛亥", "壬子", "癸丑", "甲寅", "乙卯", "丙辰", "丁巳", "戊午", "己未", "庚申", "辛酉", "壬戌", "癸亥" };

		// lookupElement returns one of five element names, or the raw code (possibly "") when the
		// stored code is not one of the ten it maps.
		String ohang1 = lookupElement(strIlju);
		String iljuHanja = lunarIljuList[Integer.parseInt(strIlju)];
		getHeavenlyStemIndex(iljuHanja.substring(0, 1), "1");
		// Stores the user's weight in branchWeight from the branch character; for example 甲子 gives
		// 子, which sets 1.0.
		getBranchWeightIndex(iljuHanja.substring(1, 2), "2");

		// numGanji is the 1-based stem position (1 to 10) of the Hangul ganji, and numJiji is the
		// 0-based branch position. For "병오", 병 gives 2+1 = 3 and 오 gives 6, so the grid cell read
		// below is arrLuck[2][6]. Unrecognised characters fall back to 0, which gives 1 and 0.
		int numGanji = getStemIndex(strGanji) + 1;
		int numJiji = getBranchIndex(strGanji);

		String gilDo1;
		String gilDo2;
		// The cursor is checked only for being non-null and is then closed. No column is read, so
		// the stored cell depends on the grid and on sex alone.
		Cursor cursorSajuInOutLove = getDatabase().rawQuery(" select * from saju_inoutlove where saju_idx1='1' and saju_idx2='" + numGanji + "' ", null);
		if (cursorSajuInOutLove != null) {
			// Male is "M", "m" or "남"; every other value, null excepted, takes the female side.
			if (user.getF_sex().equals("M") || user.getF_sex().equals("m") || user.getF_sex().equals("남")) { // m
				gilDo1 = arrLuck[numGanji - 1][numJiji];
				gilDo2 = "";
			} else {
				gilDo2 = arrLuck[numGanji - 1][numJiji];
				gilDo1 = "";
			}
			cursorSajuInOutLove.close();
		} else {
			gilDo1 = "";
			gilDo2 = "";
		}

		// Slots 0 and 1 are day-1 and month-1 from buildManseInfo, each 0 to 11. They serve as
		// jami and myunggung for the queries and as indexes into njami.
		int jami1 = (Integer) manseData[0];
		int myunggung1 = (Integer) manseData[1];

		// 144 values read as twelve rows of twelve, with the row chosen by myunggung and the
		// column by jami. (jami1 + 1) - 1 equals jami1, so for myunggung 2 and jami 5 the index is
		// 2*12+5 = 29, which holds 5.
		final int[] njami = { 4, 8, 1, 5, 4, 8, 1, 5, 4, 8, 1, 5, 6, 2, 7, 3, 6, 2, 7, 3, 6, 2, 7, 3,

		1, 5, 4, 8, 1, 5, 4, 8, 1, 5, 4, 8, 7, 3, 6, 2, 7, 3, 6, 2, 7, 3, 6, 2,

		4, 8, 1, 5, 4, 8, 1, 5, 4, 8, 1, 5, 6, 2, 7, 3, 6, 2, 7, 3, 6, 2, 7, 3,

		1, 5, 4, 8, 1, 5, 4, 8, 1, 5, 4, 8, 7, 3, 6, 2, 7, 3, 6, 2, 7, 3, 6, 2,

		4, 8, 1, 5, 4, 8, 1, 5, 4, 8, 1, 5, 6, 2, 7, 3, 6, 2, 7, 3, 6, 2, 7, 3,

		1, 5, 4, 8, 1, 5, 4, 8, 1, 5, 4, 8, 7, 3, 6, 2, 7, 3, 6, 2, 7, 3, 6, 2, };

		// 명궁과 자미 값으로 격을 구함
		int gyeok1 = njami[myunggung1 * 12 + (jami1 + 1) - 1];

		// These three keep "" when jami_kimsaju_love has no row for the user's jami and myunggung.
		String liebeD = "";
		String liebeE = "";
		String liebeF = "";

		Cursor cursorJamiKimsaju = getDatabase().rawQuery("select * from jami_kimsaju_love where jami='" + jami1 + "' and myunggung='" + myunggung1 + "' ", null);

		if (cursorJamiKimsaju != null) {
			int column = cursorJamiKimsaju.getColumnIndex("saju_a");
			int column2 = cursorJamiKimsaju.getColumnIndex("saju_d");
			int column3 = cursorJamiKimsaju.getColumnIndex("saju1");
			int column4 = cursorJamiKimsaju.getColumnIndex("saju2");

			while (cursorJamiKimsaju.moveToFirst()) {
				liebeD = cursorJamiKimsaju.getString(column); // saju_a
				liebeE = cursorJamiKimsaju.getString(column2); // saju_d

				// The sex decides which column becomes liebeF: saju1 for a male user, saju2
				// otherwise. saju_a and saju_d are read for both.
				if (user.getF_sex().equals("M") || user.getF_sex().equals("m") || user.getF_sex().equals("남")) { // m
					liebeF = cursorJamiKimsaju.getString(column3);// saju1
				} else {
					liebeF = cursorJamiKimsaju.getString(column4);// saju2
				}
				break;
			}
			cursorJamiKimsaju.close();
		}

		/* mTemp2의 정보를 구하는 부분 */
		Object[] manseData2 = buildManseInfo(partner);
		// The same steps as for the user now run on the partner's manse data.
		String strIlju2 = (String) manseData2[4];
		String strGanji2 = (String) manseData2[5];

		String ohang2 = lookupElement(strIlju2);
		String iljuHanja2 = lunarIljuList[Integer.parseInt(strIlju2)];
		getHeavenlyStemIndex(iljuHanja2.substring(0, 1), "1");
		// This overwrites the branchWeight set for the user, so the field holds the partner's
		// weight afterwards.
		getBranchWeightIndex(iljuHanja2.substring(1, 2), "2");

		int stemIndex2 = getStemIndex(strGanji2);
		int numJiji2 = getBranchIndex(strGanji2);
		int jami2 = (Integer) manseData2[0];
		int myunggung2 = (Integer) manseData2[1];

		// loadDashTexts treats only the exact value "M" as male, so "m" or "남" select the b, d and
		// f columns there.
		String[] dashTexts = loadDashTexts(partner.getF_sex(), jami2, myunggung2);

		int numGanji2 = stemIndex2 + 1;
		// gilDo1 and gilDo2 are reassigned only in some branches, so values stored on the user's
		// side can survive. With a male partner and a female user, gilDo1 becomes the partner's
		// cell and gilDo2 keeps the user's. With a male user and a female partner, gilDo1 keeps
		// the user's cell and gilDo2 takes the partner's. In both mixed cases the man's cell ends
		// up in gilDo1.
		cursorSajuInOutLove = getDatabase().rawQuery("select * from saju_inoutlove where saju_idx1='1' and saju_idx2='" + numGanji2 + "' ", null);
		if (cursorSajuInOutLove != null) {
			if (partner.getF_sex().equals("남") || partner.getF_sex().equals("M") || partner.getF_sex().equals("m")) { // m
				gilDo1 = arrLuck[numGanji2 - 1][numJiji2];
				if (user.getF_sex().equals("M") || user.getF_sex().equals("m") || user.getF_sex().equals("남")) { // m
					// Two males: gilDo2 becomes the cell at the user's stem and the partner's
					// branch.
					gilDo2 = arrLuck[numGanji - 1][numJiji2];
				}
			} else {
				if (user.getF_sex().equals("F") || user.getF_sex().equals("f") || user.getF_sex().equals("여")) { // f
					// Two females: gilDo1 becomes the user's stem row at branch column 0.
					gilDo1 = arrLuck[numGanji - 1][0];
				}
				gilDo2 = arrLuck[numGanji2 - 1][numJiji2];
			}

			cursorSajuInOutLove.close();
		}

		// pnail takes saju_point from the row keyed by the two grid cells, and stays 0 when no row
		// matches.
		int pnail = 0;
		Cursor cursorSajuInOutLoveNhn = getDatabase().rawQuery("select * from saju_inoutlove_nhn where ohaeng1='" + gilDo1 + "'  and ohaeng2='" + gilDo2 + "' ", null);
		if (cursorSajuInOutLoveNhn != null) {
			int column = cursorSajuInOutLoveNhn.getColumnIndex("saju_text");
			int column2 = cursorSajuInOutLoveNhn.getColumnIndex("saju_point");

			while (cursorSajuInOutLoveNhn.moveToFirst()) {
				cursorSajuInOutLoveNhn.getString(column);
				pnail = cursorSajuInOutLoveNhn.getInt(column2);
				break;
			}
			cursorSajuInOutLoveNhn.close();
		}

		int pNaiildae = 0;
		// The key is fixed, so pNaiildae does not depend on either person.
		cursorSajuInOutLove = getDatabase().rawQuery("select * from saju_inoutlove where saju_idx1='4' and saju_idx2='0' and saju_idx3='0' ", null);
		if (cursorSajuInOutLove != null) {
			int column = cursorSajuInOutLove.getColumnIndex("saju_text3");
			int column2 = cursorSajuInOutLove.getColumnIndex("saju_point");

			while (cursorSajuInOutLove.moveToFirst()) {
				cursorSajuInOutLove.getString(column);
				pNaiildae = cursorSajuInOutLove.getInt(column2);
				break;
			}
			cursorSajuInOutLove.close();
		}

		// Same index formula as gyeok1, using the partner's myunggung and jami.
		int gyeok2 = njami[myunggung2 * 12 + (jami2 + 1) - 1];

		String partnerLove = "";
		String partnerSaju = "";
		String partnerLoveE = "";

		Cursor cursorJamiKimsaju2 = getDatabase().rawQuery(" select * from jami_kimsaju_love where jami='" + jami2 + "' and myunggung='" + myunggung2 + "' ", null);
		if (cursorJamiKimsaju2 != null) {
			int column5 = cursorJamiKimsaju2.getColumnIndex("saju_b");
			int column6 = cursorJamiKimsaju2.getColumnIndex("saju_e");
			int column7 = cursorJamiKimsaju2.getColumnIndex("saju1");
			int column8 = cursorJamiKimsaju2.getColumnIndex("saju_c");
			int column9 = cursorJamiKimsaju2.getColumnIndex("saju_f");
			int column10 = cursorJamiKimsaju2.getColumnIndex("saju2");
			while (cursorJamiKimsaju2.moveToFirst()) {
				// The partner's sex picks either the b, 1 and e columns or the c, 2 and f columns.
				if (partner.getF_sex().equals("M") || partner.getF_sex().equals("m") || partner.getF_sex().equals("남")) { // m
					partnerLove = cursorJamiKimsaju2.getString(column5);// SAJU_B
					partnerSaju = cursorJamiKimsaju2.getString(column7); // SAJU1
					partnerLoveE = cursorJamiKimsaju2.getString(column6);// SAJU_E
				} else {
					partnerLove = cursorJamiKimsaju2.getString(column8);// SAJU_C
					partnerSaju = cursorJamiKimsaju2.getString(column10);// SAJU2
					partnerLoveE = cursorJamiKimsaju2.getString(column9); // SAJU_F
				}

				break;
			}
			cursorJamiKimsaju2.close();
		}

		// 남자 쪽 오행이 ohaeng1로 들어감
		String sideOhang1;
		String sideOhang2;
		// When the user is male, the user's element goes first. When the user is not male, the
		// partner's element goes first whatever the partner's sex, so in a mixed pair the man's
		// element is always ohaeng1.
		if (user.getF_sex().equals("M") || user.getF_sex().equals("m") || user.getF_sex().equals("남")) { // m
			sideOhang1 = ohang1;
			sideOhang2 = ohang2;
		} else {
			sideOhang1 = ohang2;
			sideOhang2 = ohang1;
		}

		String MsgText3Text = "";
		int MsgText3Point = 0;
		Cursor cursorSajuSideNhn = getDatabase().rawQuery("select * from saju_side_nhn where ohaeng1='" + sideOhang1 + "' and ohaeng2='" + sideOhang2 + "' ", null);
		if (cursorSajuSideNhn != null) {
			int column = cursorSajuSideNhn.getColumnIndex("saju_text");
			int column2 = cursorSajuSideNhn.getColumnIndex("saju_point");

			while (cursorSajuSideNhn.moveToFirst()) {
				MsgText3Text = setReplaceStr(cursorSajuSideNhn.getString(column));
				// saju_point is read as a string and parsed. A non-numeric value throws
				// NumberFormatException, and this method does not catch it.
				MsgText3Point = Integer.parseInt(cursorSajuSideNhn.getString(column2));
				break;
			}
			cursorSajuSideNhn.close();
		}

		// Male user with female partner: goe1 gets gyeok2, the partner's, and goe2 gets gyeok1.
		// Female user with male partner: goe1 gets gyeok1, the user's, and goe2 gets gyeok2. In
		// both mixed cases goe1 holds the woman's number and goe2 the man's.
		String nGyeok1 = (user.getF_sex().equals("M") || user.getF_sex().equals("m") || user.getF_sex().equals("남")) ? Integer.toString(gyeok2) :

		Integer.toString(gyeok1);

		// The partner counts as female when the value is "F", "f" or "여"; any other value gives
		// gyeok2.
		String nGyeok2 = (partner.getF_sex().equals("F") || partner.getF_sex().equals("f") || partner.getF_sex().equals("여")) ?

		Integer.toString(gyeok1) : Integer.toString(gyeok2);

		// Each entry is null when club_dash had no row, and setReplaceStr then throws
		// NullPointerException, so this step needs the partner's club_dash row to exist.
		dashTexts[0] = setReplaceStr(dashTexts[0]);
		dashTexts[1] = setReplaceStr(dashTexts[1]);
		dashTexts[2] = setReplaceStr(dashTexts[2]);

		int totalGyuk = 0;
		int totalPoint = 0;
		String MsgText1Title = "";
		String MsgText1A = "";
		String MsgText1D = "";
		String MsgText1E = "";
		String MsgText1Aa = "";
		String liebeB = "";
		String MsgText1c = "";
		String MsgText1f = "";
		String MsgText1g = "";
		String MsgText1h = "";
		String MsgText1a = "";
		String MsgText1b = "";
		String MsgText1i = "";
		String MsgText1j = "";
		String MsgText1k = "";
		String MsgText1l = "";
		String MsgText1m = "";
		String MsgText1n = "";
		String MsgText1o = "";

		// Most of the returned texts come from this one row, chosen by the two gyeok numbers.
		Cursor cursorSajuLiebe = getDatabase().rawQuery("select * from saju_liebe where goe1='" + nGyeok1 + "' and goe2='" + nGyeok2 + "' ", null);
		if (cursorSajuLiebe != null) {

			int column = cursorSajuLiebe.getColumnIndex("saju_c");
			int column2 = cursorSajuLiebe.getColumnIndex("saju_n");
			int column3 = cursorSajuLiebe.getColumnIndex("saju_t");
			int column4 = cursorSajuLiebe.getColumnIndex("saju_w");
			int column5 = cursorSajuLiebe.getColumnIndex("saju_p");
			int column6 = cursorSajuLiebe.getColumnIndex("saju_v");
			int column7 = cursorSajuLiebe.getColumnIndex("saju_s");
			int column8 = cursorSajuLiebe.getColumnIndex("saju_m");
			int column9 = cursorSajuLiebe.getColumnIndex("saju_a");
			int column10 = cursorSajuLiebe.getColumnIndex("saju_f");
			int column11 = cursorSajuLiebe.getColumnIndex("saju_e");
			int column12 = cursorSajuLiebe.getColumnIndex("saju_d");
			int column13 = cursorSajuLiebe.getColumnIndex("saju_g");
			int column14 = cursorSajuLiebe.getColumnIndex("saju_i");
			int column15 = cursorSajuLiebe.getColumnIndex("saju_j");
			int column16 = cursorSajuLiebe.getColumnIndex("saju_z");
			int column17 = cursorSajuLiebe.getColumnIndex("saju_y");
			int column18 = cursorSajuLiebe.getColumnIndex("saju_q");
			int column19 = cursorSajuLiebe.getColumnIndex("saju_h");

			while (cursorSajuLiebe.moveToFirst()) {
				// totalGyuk is parsed from saju_g as a string, so that column must hold a whole
				// number.
				totalGyuk = Integer.parseInt(cursorSajuLiebe.getString(column13));
				MsgText1Title = setReplaceStr(cursorSajuLiebe.getString(column12)); // SAJU_D
				MsgText1A = setReplaceStr(cursorSajuLiebe.getString(column11)); // SAJU_E
				MsgText1D = setReplaceStr(cursorSajuLiebe.getString(column10)); // SAJU_F
				// totalPoint adds the saju_side_nhn score to the fixed pNaiildae score. It is
				// assigned only here, so it stays 0 when no saju_liebe row matches, even if both
				// of its inputs were found.
				totalPoint = MsgText3Point + pNaiildae;
				MsgText1E = setReplaceStr(cursorSajuLiebe.getString(column9)); // SAJU_A
				// liebeD and partnerLove are cleaned only inside this loop, so MsgText1Aa and
				// liebeB stay "" when the saju_liebe lookup finds nothing.
				MsgText1Aa = setReplaceStr(liebeD);
				liebeB = setReplaceStr(partnerLove);
				MsgText1f = setReplaceStr(cursorSajuLiebe.getString(column2));
				MsgText1c = setReplaceStr(cursorSajuLiebe.getString(column8));
				MsgText1h = setReplaceStr(cursorSajuLiebe.getString(column3));
				MsgText1g = setReplaceStr(cursorSajuLiebe.getString(column7));
				MsgText1b = setReplaceStr(cursorSajuLiebe.getString(column16));
				MsgText1i = setReplaceStr(cursorSajuLiebe.getString(column17));
				MsgText1j = setReplaceStr(cursorSajuLiebe.getString(column4));
				MsgText1k = setReplaceStr(cursorSajuLiebe.getString(column6));
				MsgText1l = setReplaceStr(cursorSajuLiebe.getString(column18));
				MsgText1m = setReplaceStr(cursorSajuLiebe.getString(column5));
				MsgText1a = setReplaceStr(cursorSajuLiebe.getString(column19));
				MsgText1n = setReplaceStr(cursorSajuLiebe.getString(column14));
				MsgText1o = setReplaceStr(cursorSajuLiebe.getString(column15));
				int MsgText1Grade = cursorSajuLiebe.getInt(column);
				cursorSajuLiebe.getInt(column2);
				cursorSajuLiebe.getInt(column3);
				cursorSajuLiebe.getInt(column4);
				int totalGongHap = ((pnail + pNaiildae + MsgText1Grade) / 3);
				break;
			}
			cursorSajuLiebe.close();
		}

		// All 29 arguments are positional and must follow the TraditionalGunghap constructor's
		// parameter order. Swapping two String arguments still compiles but moves text into the
		// wrong field.
		TraditionalGunghap tempGunghap = new TraditionalGunghap(totalGyuk, MsgText1Title, MsgText1A, MsgText1D, dashTexts[0], dashTexts[1], dashTexts[2], totalPoint, MsgText1E,
				MsgText3Text, MsgText1Aa, liebeB, MsgText1f, MsgText1c, MsgText1h, MsgText1g, MsgText1b, MsgText1i, MsgText1j, MsgText1k, MsgText1l, MsgText1m, MsgText1a,
				MsgText1n, MsgText1o, liebeE, partnerLoveE, liebeF, partnerSaju);

		return tempGunghap;

	}

	/**
	 * Builds a one-person reading from the user's jami and myunggung. Columns read from
	 * jami_sangbi3, jami_rich2 and club_dash are placed together with buildSangbiText results into
	 * six arrays, and the arrays are passed to TraditionalSaju in a fixed order. Array slots whose
	 * query finds no row stay null, and plain strings stay "".
	 */
	public TraditionalSaju getTraditionalSaju(ManseUser user) {

		TraditionalSaju saju;

		Object[] objects = buildManseInfo(user);
		int jami = (Integer) objects[0];
		int myunggung = (Integer) objects[1];

		String sQry = "";
		String str_saju1 = "";
		String str_saju4 = "";
		String str_saju_b = "";
		String str_saju_d = "";
		String str_saju_e = "";
		String str_saju_l = "";
		String str_saju_m = "";
		String str_saju_n = "";
		String str_percent_bar1 = "";
		String str_percent_bar2 = "";
		String str_percent_bar3 = "";
		String str_percent_bar4 = "";
		String str_percent_bar6 = "";
		String str_percent_bar7 = "";
		String str_percent_bar8 = "";
		String str_percent_bar9 = "";
		String str_percent_bar12 = "";

		// In Java source '\r\n' becomes real carriage-return and line-feed characters inside the
		// SQL literal, so SQLite matches stored CRLF pairs when it builds saju_ee.
		sQry = " SELECT *, replace(saju_e, '\r\n', '\n') as saju_ee FROM jami_sangbi3 WHERE jami='" + jami + "' and myunggung='" + myunggung + "' ";

		Cursor cursorJamiSangbi = getDatabase().rawQuery(sQry, null);
		if (cursorJamiSangbi != null) {
			int column = cursorJamiSangbi.getColumnIndex("saju1");
			int column4 = cursorJamiSangbi.getColumnIndex("saju4");
			//
			int column_b = cursorJamiSangbi.getColumnIndex("saju_b");
			int column_d = cursorJamiSangbi.getColumnIndex("saju_d");
			int column_e = cursorJamiSangbi.getColumnIndex("saju_e");
			int column_l = cursorJamiSangbi.getColumnIndex("saju_l");
			int column_n = cursorJamiSangbi.getColumnIndex("saju_n");
			int column_m = cursorJamiSangbi.getColumnIndex("saju_m");
			//
			int column_p1 = cursorJamiSangbi.getColumnIndex("percent_bar1");
			int column_p2 = cursorJamiSangbi.getColumnIndex("percent_bar2");
			int column_p3 = cursorJamiSangbi.getColumnIndex("percent_bar3");
			int column_p4 = cursorJamiSangbi.getColumnIndex("percent_bar4");
			int column_p6 = cursorJamiSangbi.getColumnIndex("percent_bar6");
			int column_p7 = cursorJamiSangbi.getColumnIndex("percent_bar7");
			int column_p8 = cursorJamiSangbi.getColumnIndex("percent_bar8");
			int column_p9 = cursorJamiSangbi.getColumnIndex("percent_bar9");
			int column_p12 = cursorJamiSangbi.getColumnIndex("percent_bar12");

			// Only the first row is read. The percent_bar strings keep "" when there is none, and
			// buildSangbiText then cannot slice percent_bar9.
			while (cursorJamiSangbi.moveToFirst()) {
				str_saju1 = cursorJamiSangbi.getString(column);
				str_saju4 = cursorJamiSangbi.getString(column4);
				//
				str_saju_b = cursorJamiSangbi.getString(column_b);
				str_saju_d = cursorJamiSangbi.getString(column_d);
				str_saju_e = cursorJamiSangbi.getString(column_e);
				str_saju_l = cursorJamiSangbi.getString(column_l);
				str_saju_n = cursorJamiSangbi.getString(column_n);
				str_saju_m = cursorJamiSangbi.getString(column_m);
				//
				str_percent_bar1 = cursorJamiSangbi.getString(column_p1);
				str_percent_bar2 = cursorJamiSangbi.getString(column_p2);
				str_percent_bar3 = cursorJamiSangbi.getString(column_p3);
				str_percent_bar4 = cursorJamiSangbi.getString(column_p4);
				str_percent_bar6 = cursorJamiSangbi.getString(column_p6);
				str_percent_bar7 = cursorJamiSangbi.getString(column_p7);
				str_percent_bar8 = cursorJamiSangbi.getString(column_p8);
				str_percent_bar9 = cursorJamiSangbi.getString(column_p9);
				str_percent_bar12 = cursorJamiSangbi.getString(column_p12);

				break;
			}
			cursorJamiSangbi.close();
		}

		// Fixed sizes that the assignments below fill slot by slot; sajuAR stays all null when
		// jami_rich2 has no row.
		String[] sajuAR = new String[4];
		String[] saju_dash = new String[6];
		String[] sajuB = new String[4];
		String[] sajuC = new String[4];
		String[] sajuD = new String[2];
		String[] sajuE = new String[3];

		sQry = " SELECT * FROM jami_rich2 WHERE jami='" + jami + "' and myunggung='" + myunggung + "' ";

		Cursor cursorJamiRich = getDatabase().rawQuery(sQry, null);
		if (cursorJamiRich != null) {
			int column3 = cursorJamiRich.getColumnIndex("saju_c");
			int column5 = cursorJamiRich.getColumnIndex("saju_e");
			int column2 = cursorJamiRich.getColumnIndex("saju_b");
			int column6 = cursorJamiRich.getColumnIndex("saju_f");

			while (cursorJamiRich.moveToFirst()) {
				sajuAR[0] = cursorJamiRich.getString(column3);
				sajuAR[1] = cursorJamiRich.getString(column5);
				// The two guidance texts are joined with HTML line breaks. The other slots hold
				// raw column text.
				sajuAR[2] = "☞저축과 재테크 지침 <br><br>" + cursorJamiRich.getString(column2) + "<br><br>";
				sajuAR[2] += "☞투자 지침 <br><br>" + cursorJamiRich.getString(column6);
				// r = 5 appends source characters 20 to 24 twice, eight more digits, to
				// percent_bar3 for the rows its OR clause adds.
				sajuAR[3] = buildSangbiText(user.getF_sex(), 5, str_percent_bar3, str_percent_bar9);
				break;
			}
			cursorJamiRich.close();
		}

		saju_dash[0] = str_saju_l;
		saju_dash[1] = str_saju_m;
		saju_dash[2] = str_saju_n;
		// r = 3 appends no digits, so percent_bar3 alone must hold two digits for every row with
		// no_idx1 3.
		saju_dash[3] = buildSangbiText(user.getF_sex(), 3, str_percent_bar3, str_percent_bar9);

		sajuB[0] = str_saju_d;
		sajuB[1] = str_saju_e;
		// For r = 9 the first 20 characters become scores and two more digits are appended twice,
		// 24 characters in all. percent_bar9 also feeds every other call as source, which slices up
		// to index 27.
		sajuB[2] = buildSangbiText(user.getF_sex(), 9, str_percent_bar9.substring(0, 20), str_percent_bar9);
		// r = 7 appends source characters 20 and 21 twice to percent_bar7.
		sajuB[3] = buildSangbiText(user.getF_sex(), 7, str_percent_bar7, str_percent_bar9);

		sajuC[0] = str_saju_b;
		// r = 1 appends source characters 18 and 19 twice to percent_bar1.
		sajuC[1] = buildSangbiText(user.getF_sex(), 1, str_percent_bar1, str_percent_bar9);
		sajuC[2] = str_saju1;
		sajuC[3] = buildSangbiText(user.getF_sex(), 8, str_percent_bar8, str_percent_bar9);

		sajuD[0] = str_saju4;
		sajuD[1] = buildSangbiText(user.getF_sex(), 6, str_percent_bar6, str_percent_bar9);

		// r = 13 reads source characters 14 to 17 and 23 to 26, so percent_bar9 must be at least
		// 27 characters long.
		sajuE[0] = buildSangbiText(user.getF_sex(), 13, str_percent_bar12, str_percent_bar9);
		sajuE[1] = buildSangbiText(user.getF_sex(), 4, str_percent_bar4, str_percent_bar9);
		sajuE[2] = buildSangbiText(user.getF_sex(), 2, str_percent_bar2, str_percent_bar9);

		// Here the male test accepts "M", "m" or "남", unlike loadDashTexts. The a and c columns go
		// to a male user and b and d to anyone else.
		sQry = " select * from club_dash where jami='" + jami + "'  and myunggung='" + myunggung + "' ";

		Cursor cursorClubDash = getDatabase().rawQuery(sQry, null);
		if (cursorClubDash != null) {
			int column_a = cursorClubDash.getColumnIndex("saju_a");
			int column_c = cursorClubDash.getColumnIndex("saju_c");
			int column_b = cursorClubDash.getColumnIndex("saju_b");
			int column_d = cursorClubDash.getColumnIndex("saju_d");

			while (cursorClubDash.moveToFirst()) {
				if (user.getF_sex().equals("M") || user.getF_sex().equals("m") || user.getF_sex().equals("남")) { // m
					saju_dash[4] = setReplaceStr(cursorClubDash.getString(column_a)); // saju_a
					saju_dash[5] = setReplaceStr(cursorClubDash.getString(column_c));// saju_c
				} else {
					saju_dash[4] = setReplaceStr(cursorClubDash.getString(column_b)); // saju_b
					saju_dash[5] = setReplaceStr(cursorClubDash.getString(column_d));// saju_d
				}

				break;
			}
			cursorClubDash.close();
		}

		saju = new TraditionalSaju(sajuAR, saju_dash, sajuB, sajuC, sajuD, sajuE);

		return saju;
	}

	/**
	 * Splits a date string of the form yyyyMMdd by position: "19900507" gives {"1990", "05",
	 * "07"}. The day takes everything after index 6, and input shorter than 6 characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public String[] setDateSplit(String getDate) {
		String[] data = new String[3];
		String y, m, d;
		y = getDate.substring(0, 4);
		m = getDate.substring(4, 6);
		d = getDate.substring(6);
		data[0] = y;
		data[1] = m;
		data[2] = d;
		return data;
	}

	/**
	 * Returns {day-1, month-1, num, lunar_date, ilju, ganji}. Both stored dates are split, so both
	 * must be at least 6 characters long. Whichever calendar is queried, the lunar year, month and
	 * day are what feed the index arithmetic below.
	 */
	private Object[] buildManseInfo(ManseUser user) {
		String strLunar = user.getF_lunardate();
		String strSolar = user.getF_solardate();
		String []str = setDateSplit(strLunar);
		String y = str[0];
		String m = str[1];
		String d = str[2];
		str = setDateSplit(strSolar);
		String rY = str[0];
		String rM = str[1];
		String rD = str[2];
		String sTmp1 = "";
		String dateFull = "";
		// "lunar" queries on lunar_date plus the leap flag. Any other value queries on solar_date.
		// The bound date is rebuilt as yyyy-MM-dd.
		if(user.getF_solunar().equals("lunar")) {
			dateFull = y+"-"+m+"-"+d;
			// Only f_youn "0" selects lunar_yun '0'; any other value selects '1'.
			if(user.getF_youn().equals("0") ) {
				sTmp1 += " lunar_date = ? AND lunar_yun='0' ";
			}else {
				sTmp1 += " lunar_date = ? AND lunar_yun='1' ";
			}
		}else {
			dateFull = rY+"-"+rM+"-"+rD;
			sTmp1 += " solar_date = ? ";
		}

		String usql = " select * from manse where "+sTmp1;
		Cursor cu = getDatabase().rawQuery(usql, new String[] { dateFull });
		String num = "";
		String lunar_date = "";
		String ilju = "";
		String ganji = "";
		if (cu != null) {
			int numIndex = cu.getColumnIndex("num");
			int lunarDateIndex = cu.getColumnIndex("lunar_date");
			int iljuIndex = cu.getColumnIndex("ilju");
			int ganjiIndex = cu.getColumnIndex("ganji");
			// Only the first row is read; with none, num stays "" and getLuckGrade throws
			// NumberFormatException when it parses it.
			while (cu.moveToFirst()) {
				num = cu.getString(numIndex);
				lunar_date = cu.getString(lunarDateIndex);
				ilju = cu.getString(iljuIndex);
				ganji = cu.getString(ganjiIndex);
				break;
			}
			cu.close();
		}
		// hourCode is a string from "0" to "11"; it selects the two-hour band that shifts the
		// month index.
		String hourCode = getLuckGrade(num, user.getF_hour(), user.getF_min());

		int yearEarlier = calcYearStem(y);
		// calcMonthIndex returns 3 to 14, and the fold below maps that to 1 to 12. Lunar month
		// "05" with hourCode "3" gives 5-4 = 1, then 1+3 = 4. Month "01" with hourCode "11" gives
		// 1-12 = -11, which wraps to 1 and becomes 4. A result of 13 folds to 1 and 24 would fold
		// to 12.
		int month = calcMonthIndex(m, Integer.parseInt(hourCode)+1);
		if (month % 12 != 0)
			month = month % 12;
		else
			month = 12;
		// lookupMonthValue returns 0 for a pair missing from its table, and calcMonthBranch then
		// divides by zero and throws ArithmeticException.
		int day = calcMonthBranch(d, lookupMonthValue(month, yearEarlier));
		Object [] reObj = new Object [6];
		// Both indexes are stored zero-based (0 to 11) because callers use them directly in
		// njami[myunggung * 12 + jami] and as query keys.
		reObj [0] = (day - 1);
		reObj [1] = (month - 1);
		reObj [2] = num;
		reObj [3] = lunar_date;
		reObj [4] = ilju;
		reObj [5] = ganji;

		return reObj;

	}

	// 일주 번호로 오행(목, 화, 토, 금, 수)을 구한다
	private String lookupElement(String ilja) {
		Cursor cu;
		String strSQL;
		String data = "";
		// One-digit numbers are padded so "5" looks up lemon '05'.
		if (ilja.length() == 1)
			ilja = "0" + ilja;
		strSQL = " SELECT * FROM lemontointerlife WHERE lemon='" + ilja + "'";
		cu = getDatabase().rawQuery(strSQL, null);
		if (cu != null) {
			int column = cu.getColumnIndex("inter_a");
			while (cu.moveToFirst()) {
				data = cu.getString(column);
				break;
			}
			cu.close();
		}
		// Letters are mapped two at a time to one of five element names. Any other code, including
		// "" when no row matched, is returned unchanged.
		if (data.equals("A") || data.equals("B"))
			data = "목";
		else if (data.equals("C") || data.equals("D"))
			data = "화";
		else if (data.equals("E") || data.equals("F"))
			data = "토";
		else if (data.equals("G") || data.equals("H"))
			data = "금";
		else if (data.equals("I") || data.equals("J"))
			data = "수";
		return data;
	}

	// 간지의 두 번째 글자(지지)의 순번
	private int getBranchIndex(String G) {
		// Reads the second character of a Hangul ganji such as "갑자". 신 means branch 8 here and
		// stem 7 in getStemIndex, which is consistent because each method reads a different
		// position. An unknown character returns 0, the same as 자.
		String sh = G.substring(1, 2);
		if (sh.equals("자"))
			return 0;
		else if (sh.equals("축"))
			return (1);
		else if (sh.equals("인"))
			return (2);
		else if (sh.equals("묘"))
			return (3);
		else if (sh.equals("진"))
			return (4);
		else if (sh.equals("사"))
			return (5);
		else if (sh.equals("오"))
			return (6);
		else if (sh.equals("미"))
			return (7);
		else if (sh.equals("신"))
			return (8);
		else if (sh.equals("유"))
			return (9);
		else if (sh.equals("술"))
			return (10);
		else if (sh.equals("해"))
			return (11);
		else
			return (0);
	}

	// 간지의 첫 번째 글자(천간)의 순번
	private int getStemIndex(String Z) {
		// Reads the first character; an unknown character returns 0, the same as 갑.
		String sh = Z.substring(0, 1);
		if (sh.equals("갑"))
			return 0;
		else if (sh.equals("을"))
			return (1);
		else if (sh.equals("병"))
			return (2);
		else if (sh.equals("정"))
			return (3);
		else if (sh.equals("무"))
			return (4);
		else if (sh.equals("기"))
			return (5);
		else if (sh.equals("경"))
			return (6);
		else if (sh.equals("신"))
			return (7);
		else if (sh.equals("임"))
			return (8);
		else if (sh.equals("계"))
			return (9);
		else
			return (0);
	}

	// 한자 천간의 순번
	private int getHeavenlyStemIndex(String stem, String type) {
		int index = 0;
		// Only type "1" is mapped. 甲, an unknown character and any other type all return 0.
		if (type.equals("1") && !stem.equals("甲")) {
			if (stem.equals("乙"))
				index = 1;
			else if (stem.equals("丙"))
				index = 2;
			else if (stem.equals("丁"))
				index = 3;
			else if (stem.equals("戊"))
				index = 4;
			else if (stem.equals("己"))
				index = 5;
			else if (stem.equals("庚"))
				index = 6;
			else if (stem.equals("辛"))
				index = 7;
			else if (stem.equals("壬"))
				index = 8;
			else if (stem.equals("癸"))
				index = 9;
		}
		return index;
	}

	// 한자 지지의 순번을 구하고 해당 가중치를 branchWeight에 저장
	private int getBranchWeightIndex(String branch, String type) {
		// For type "2" a recognised branch sets both its 0 to 11 position and branchWeight. 子
		// keeps index 0 and sets 1.0. An unrecognised branch returns 0 before branchWeight is
		// touched, and any other type leaves it unchanged as well.
		int index = 0;
		if (type.equals("2")) {
			double weight;
			if (branch.equals("子")) {
				weight = 1.0;
			} else if (branch.equals("丑")) {
				index = 1;
				weight = 0.1;
			} else if (branch.equals("寅")) {
				index = 2;
				weight = 0.7;
			} else if (branch.equals("卯")) {
				index = 3;
				weight = 0.5;
			} else if (branch.equals("辰")) {
				index = 4;
				weight = 0.6;
			} else if (branch.equals("巳")) {
				index = 5;
				weight = 0.9;
			} else if (branch.equals("午")) {
				index = 6;
				weight = 1.2;
			} else if (branch.equals("未")) {
				index = 7;
				weight = 0.8;
			} else if (branch.equals("申")) {
				index = 8;
				weight = 0.2;
			} else if (branch.equals("酉")) {
				index = 9;
				weight = 0.4;
			} else if (branch.equals("戌")) {
				index = 10;
				weight = 0.3;
			} else if (branch.equals("亥")) {
				index = 11;
				weight = 1.1;
			} else {
				return index;
			}
			branchWeight = weight;
		}
		return index;
	}

	// 만세력 번호와 출생 시각으로 시(時)의 순번을 구한다
	private String getLuckGrade(String number, String hour, String minute) {
		// Maps the birth hour and minute to a band from "0" to "11", using one of two boundary
		// tables chosen by the manse row number.
		String data = "0";
		if (hour.length() < 2)
			hour = "0" + hour;
		if (minute.length() < 2)
			minute = "0" + minute;
		// The leading "1" keeps the zero-padded time intact as an int: hour "7" and minute "5"
		// become "10705", which is 10705.
		String timeData = "1" + hour + minute;
		int nNumber = Integer.parseInt(number);
		int calTime = Integer.parseInt(timeData);

		// For num from 19803 to 22501 the bands change on odd hours and include their upper bound:
		// 07:05 is above 10700 and at most 10900, so "4". For other num the bands change at odd
		// hours plus 30 minutes: 07:05 is at least 10530 and below 10730, so "3". Times after
		// 23:00 (first table) or from 23:30 (second) fall back to "0".
		if (nNumber >= 19803 && nNumber <= 22501) {
			if (calTime >= 10000 && calTime <= 10100)
				data = "0";
			else if (calTime > 10100 && calTime <= 10300)
				data = "1";
			else if (calTime > 10300 && calTime <= 10500)
				data = "2";
			else if (calTime > 10500 && calTime <= 10700)
				data = "3";
			else if (calTime > 10700 && calTime <= 10900)
				data = "4";
			else if (calTime > 10900 && calTime <= 11100)
				data = "5";
			else if (calTime > 11100 && calTime <= 11300)
				data = "6";
			else if (calTime > 11300 && calTime <= 11500)
				data = "7";
			else if (calTime > 11500 && calTime <= 11700)
				data = "8";
			else if (calTime > 11700 && calTime <= 11900)
				data = "9";
			else if (calTime > 11900 && calTime <= 12100)
				data = "10";
			else if (calTime > 12100 && calTime <= 12300)
				data = "11";
			else
				data = "0";
		} else {
			if (calTime >= 10000 && calTime < 10130)
				data = "0";
			else if (calTime >= 10130 && calTime < 10330)
				data = "1";
			else if (calTime >= 10330 && calTime < 10530)
				data = "2";
			else if (calTime >= 10530 && calTime < 10730)
				data = "3";
			else if (calTime >= 10730 && calTime < 10930)
				data = "4";
			else if (calTime >= 10930 && calTime < 11130)
				data = "5";
			else if (calTime >= 11130 && calTime < 11330)
				data = "6";
			else if (calTime >= 11330 && calTime < 11530)
				data = "7";
			else if (calTime >= 11530 && calTime < 11730)
				data = "8";
			else if (calTime >= 11730 && calTime < 11930)
				data = "9";
			else if (calTime >= 11930 && calTime < 12130)
				data = "10";
			else if (calTime >= 12130 && calTime < 12330)
				data = "11";
			else
				data = "0";
		}

		return data;
	}

	/**
	 * Joins one jami_graph text per row for the person's sex, each followed by a blank line. Rows
	 * are walked in query order with two score digits per row; even rows serve "M" and odd rows
	 * serve "F". Any other sex string, even "m", returns "".
	 */
	private String buildSangbiText(String sex, int r, String scores, String source) {
		String str = "";
		String sQry = "";

		// The digits appended in each branch supply scores for the rows the Or clause adds. The
		// ORDER BY decides which two-digit slice each row reads. Their count must match those
		// rows, or the substring in the loop runs past the end of scores.
		if (r == 1) {
			// Each appended slice is two characters, so the two appends add scores for two more
			// rows.
			scores += source.substring(18, 20);
			scores += source.substring(18, 20);
			// SQL binds AND before OR, so the added rows are those with no_idx1 10 and no_idx2 11,
			// without the no_eng filter.
			sQry = "select * from jami_graph where no_eng='sangbi3' and no_idx1='1' Or(no_idx1='10' and no_idx2='11') order by no_idx2";
		} else if (r == 2) {
			scores += source.substring(18, 20);
			scores += source.substring(18, 20);
			sQry = "select * from jami_graph where no_eng='sangbi3' and no_idx1='2' Or(no_idx1='12' and no_idx2 ='6') order by no_idx1,no_idx2";
		} else if (r == 3) {
			sQry = "select * from jami_graph where no_eng='sangbi3' and no_idx1='3' order by no_idx2";
		} else if (r == 4) {
			sQry = "select * from jami_graph where no_eng='sangbi3' and no_idx1='4' order by no_idx2";
		} else if (r == 5) {
			// Here each slice is four characters, so eight digits are added, enough for four more
			// rows.
			scores += source.substring(20, 24);
			scores += source.substring(20, 24);
			sQry = "select * from jami_graph where no_eng='sangbi3' and no_idx1='5' Or(no_idx1='12' and no_idx2 in('4','5')) order by no_idx1,no_idx2";
		} else if (r == 6) {
			scores += source.substring(20, 22);
			scores += source.substring(20, 22);
			sQry = "select * from jami_graph where no_eng='sangbi3' and no_idx1='6' Or(no_idx1='10' and no_idx2 ='3') order by no_idx1,no_idx2";
		} else if (r == 7) {
			scores += source.substring(20, 22);
			scores += source.substring(20, 22);
			sQry = "select * from jami_graph where no_eng='sangbi3' and no_idx1='7' Or(no_idx1='10' and no_idx2 ='7') order by no_idx1,no_idx2";
		} else if (r == 8) {
			scores += source.substring(20, 22);
			scores += source.substring(20, 22);
			sQry = "select * from jami_graph where no_eng='sangbi3' and no_idx1='8' Or(no_idx1='10' and no_idx2='4') order by no_idx1,no_idx2";
		} else if (r == 9) {
			scores += source.substring(18, 20);
			scores += source.substring(18, 20);
			sQry = "select * from jami_graph where no_eng='sangbi3' and no_idx1='9' Or(no_idx1='10' and no_idx2 ='5') order by no_idx1,no_idx2";
		} else if (r == 13) {
			// Two separate four-character slices are read, so source must be at least 27 characters
			// long.
			scores += source.substring(14, 18);
			scores += source.substring(23, 27);
			// Sorting no_idx1 in descending order puts the no_idx1 13 rows before the no_idx1 12
			// row, which takes the eight appended digits.
			sQry = "select * from jami_graph where no_eng='sangbi3' and no_idx1='13' Or(no_idx1='12' and no_idx2 ='1') order by no_idx1 desc,no_idx2";

		} else {
			// Any other r, such as 10 or 12, runs with no appended digits.
			sQry = "select * from jami_graph where no_eng='sangbi3' and no_idx1='" + r + "' order by no_idx2";
		}

		Cursor cursorJamiGraph = getDatabase().rawQuery(sQry, null);

		if (cursorJamiGraph != null) {
			int column = cursorJamiGraph.getColumnIndex("bar_text1");
			int column2 = cursorJamiGraph.getColumnIndex("bar_text2");
			int column3 = cursorJamiGraph.getColumnIndex("bar_text3");
			int i = 0;
			String getString = "";
			// moveToNext from the initial position before the first row visits every row once.
			while (cursorJamiGraph.moveToNext()) {
				int sign = i % 2;// 짝수 행은 남성, 홀수 행은 여성용
				// Row i reads the two characters at 2i, so scores needs two digits for every row
				// returned, including the rows skipped for the other sex.
				int dataPoint = Integer.parseInt(scores.substring((i * 2), ((i * 2) + 2)));

				if (sex.equals("M")) { // m
					if (sign == 0) {
						// Scores of 80 and up take bar_text1, 70 to 79 take bar_text2, and lower
						// scores take bar_text3: 85, 74 and 69 pick columns 1, 2 and 3.
						if (dataPoint < 80) {
							if (dataPoint >= 70) {
								getString = cursorJamiGraph.getString(column2);
							} else {
								getString = cursorJamiGraph.getString(column3);
							}
						} else {
							getString = cursorJamiGraph.getString(column);
						}
						str += getString + "\n\n";
					}

				} else if (sex.equals("F")) { // f
					if (sign == 1) {
						if (dataPoint < 80) {
							if (dataPoint >= 70) {
								getString = cursorJamiGraph.getString(column2);
							} else {
								getString = cursorJamiGraph.getString(column3);
							}
						} else {
							getString = cursorJamiGraph.getString(column);
						}
						str += getString + "\n\n";
					}
				}
				// i counts every row, including those skipped for the other sex, so it stays
				// aligned with its two-digit slice of scores.
				i += 1;
			}
			cursorJamiGraph.close();
		}
		return (str);
	}

	private int calcYearStem(String string) {
		// Gives 1 to 10: for year "1990", 2044-1990 = 54, cycleIndex(10, 54) = 6, then +1 gives 7.
		// For 2044 and any later year the difference is 0 or negative, and the result is 1.
		int result = cycleIndex(10, (2044 - Integer.parseInt(string))) + 1;
		return result;
	}

	private int cycleIndex(int cycle, int number) {
		// Returns cycle minus the remainder, in 0 to cycle-1. A remainder of 0 or below counts as
		// cycle, so number 50 gives 0 and number -1 gives 0.
		int calNumber = number % cycle;
		if (calNumber < 1)
			calNumber = cycle;
		int neonJaCalNumber = cycle - calNumber;
		return neonJaCalNumber;
	}

	private String[] loadDashTexts(String sex, int nmdjami, int calmonth) {
		String[] strResult = new String[3];
		// Every entry stays null when club_dash has no row for this jami and myunggung.
		String sQry = " select * from club_dash where jami='" + nmdjami + "'  and myunggung='" + calmonth + "' ";

		Cursor cursorClubDash = getDatabase().rawQuery(sQry, null);

		if (cursorClubDash != null) {
			int column_a = cursorClubDash.getColumnIndex("saju_a");
			int column_c = cursorClubDash.getColumnIndex("saju_c");
			int column_e = cursorClubDash.getColumnIndex("saju_e");
			int column_b = cursorClubDash.getColumnIndex("saju_b");
			int column_d = cursorClubDash.getColumnIndex("saju_d");
			int column_f = cursorClubDash.getColumnIndex("saju_f");
			while (cursorClubDash.moveToFirst()) {
				// Only the exact value "M" selects the a, c and e columns; everything else takes
				// b, d and f.
				if (sex.equals("M")) { // m
					strResult[0] = cursorClubDash.getString(column_a); // saju_a
					strResult[1] = cursorClubDash.getString(column_c);// saju_c
					strResult[2] = cursorClubDash.getString(column_e);// saju_e
				} else {
					strResult[0] = cursorClubDash.getString(column_b); // saju_b
					strResult[1] = cursorClubDash.getString(column_d);// saju_d
					strResult[2] = cursorClubDash.getString(column_f);// saju_f;
				}
				break;
			}
			cursorClubDash.close();
		}

		return (strResult);
	}

	/**
	 * Takes the month (1 to 12) first and the year stem (1 to 10) from calcYearStem second, and
	 * returns the divisor used by calcMonthBranch.
	 */
	private int lookupMonthValue(int calyear2, int calmyoun2) {
		String[] strFind;
		String myoun;

		int result = 0;
		int month = 0;
		int find = 0;
		String fromData = "";

		// The month is paired with its odd partner and written as digits: 4 gives "34", 9 gives
		// "910" and 12 gives "1112".
		if (calyear2 % 2 != 0) {
			fromData = Integer.toString(calyear2) + Integer.toString(calyear2 + 1);
		} else {
			fromData = Integer.toString(calyear2 - 1) + Integer.toString(calyear2);
		}

		// The stem adds 2*stem-5 above 5 and 2*stem+5 otherwise, so the offset is always one of 7,
		// 9, 11, 13 or 15. Month 4 with stem 7 gives 34+7+2 = 43.
		if (calmyoun2 > 5) {
			month = Integer.parseInt(fromData) + calmyoun2 + (calmyoun2 - 5);
		} else {
			month = Integer.parseInt(fromData) + calmyoun2 + (calmyoun2 + 5);
		}
		fromData = Integer.toString(month); // To string

		// Thirty key-value pairs. Keys sit at even positions and values at odd positions after the
		// split, so key 43 yields 5.
		myoun = "19,2,21,6,23,5,25,3,";
		myoun += "27,4,41,6,43,5,45,3,";
		myoun += "47,4,49,2,63,3,65,4,";
		myoun += "67,2,69,6,71,5,85,5,";
		myoun += "87,3,89,4,91,2,93,6,";
		myoun += "917,4,919,2,921,6,923,5,";
		myoun += "925,3,1119,6,1121,5,1123,3,";
		myoun += "1125,4,1127,2,";

		strFind = myoun.split(",");
		// Thirty iterations cover all 30 pairs. A key that does not match leaves find at 0.
		for (int i = 0; i < 30; i++) {
			if (strFind[(i * 2)].equals(fromData)) {
				find = Integer.parseInt(strFind[(i * 2) + 1]);
				break;
			}
		}
		result = find;

		return (result);
	}

	public String setReplaceStr(String str) {

		// The first pattern matches the literal four characters backslash-r-backslash-n, and the
		// second a literal backslash-n; both become real newlines. The font tags are then removed.
		// A null str throws NullPointerException.
		String tempStr = str.replaceAll("\\\\r\\\\n", "\n").replaceAll("\\\\n", "\n").replaceAll("<font color=0064cb>", "").replaceAll("</font>", "").replaceAll("</ font>", "");

		return (tempStr);
	}

	private int calcMonthIndex(String str, int n) {
		// Subtracts n, wraps any negative difference by adding 12, then adds 3; with month and n
		// both in 1 to 12 the result lies in 3 to 14.
		return (((Integer.parseInt(str) - n) >= 0) ? (Integer.parseInt(str) - n) : (Integer.parseInt(str) - n) + 12) + 3;
	}

	private int calcMonthBranch(String str, int month) {
		int day;
		int dayQuotient;
		int dayCorr;
		int amntAdj;
		int calBranch;
		day = Integer.parseInt(str);
		// Any zero month, including 0 from lookupMonthValue, throws ArithmeticException here.
		dayCorr = day % month;

		// Day 7 with month 5: remainder 2, adjustment 3, quotient 7/5+1 = 2; 3 is odd, so 2-3+2 =
		// 1. Day 10 with month 5 has remainder 0 and takes the else branch: 10/5+2 = 4.
		if (dayCorr >= 1) {
			amntAdj = month - dayCorr;
			dayQuotient = day / month + 1;
			// Reduces to an odd test on amntAdj: odd values subtract and wrap up by 12, even
			// values add and wrap down by 12.
			if (((amntAdj % 2) % 2) == 1) {
				calBranch = dayQuotient - amntAdj + 2;
				if (calBranch < 1)
					calBranch = calBranch + 12;
			} else {
				calBranch = dayQuotient + amntAdj + 2;
				if (calBranch > 12)
					calBranch = calBranch - 12;
			}
		} else {
			calBranch = day / month + 2;
			if (calBranch > 12)
				calBranch = calBranch - 12;
		}
		// Folds the result into 1 to 12, with 12 or 0 becoming 12.
		calBranch = calBranch % 12;
		if (calBranch < 1)
			calBranch = 12;

		return calBranch;
	}

	private String[][] buildGridTable() {
		int i, n, nd, ndx2;

		String[][] arrLuck = null;
		arrLuck = new String[10][12];

		// Thirty values; each one fills two grid cells in the loop below.
		final String[] strMyoun = { "4", "6", "3", "5", "4", "6", "2", "5", "4", "3", "2", "5", "6", "3", "2", "4", "6", "3", "5", "4", "6", "2", "5", "4", "3", "2", "5", "6", "3", "2" };

		// Writes "0" to rows 0 to 8 and columns 0 to 10 only; cells in row 9 or column 11 that the
		// loop below does not reach stay null.
		for (i = 0; i < 9; i++) {
			for (n = 0; n < 11; n++) {
				arrLuck[i][n] = "0";
			}
		}
		nd = 0;
		ndx2 = 0;

		// 두 칸씩 대각선으로 같은 값을 채운다
		for (i = 0; i < 30; i++) {
			arrLuck[nd][ndx2] = strMyoun[i];

			nd = nd + 1;
			ndx2 = ndx2 + 1;
			arrLuck[nd][ndx2] = strMyoun[i];
			nd = (nd + 1) % 10;
			ndx2 = (ndx2 + 1) % 12;
		}

		return arrLuck;

	}

}
