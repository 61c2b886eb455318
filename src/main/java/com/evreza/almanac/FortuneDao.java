/*
 * Reads fortune-scoring values from the SQLite database returned by the inherited getDatabase()
 * and derives the four pillars of a chart from a date and time. Each getLifePointCal method runs
 * one lookup, reads the alias p from the first row, and falls back to 0 when the cursor is null or
 * empty; fnPointReLoad clamps a point into 30..99. setSajujowha makes two queries against
 * mansedata, turns the stored codes into hanja, HTML element labels and hidden-stem lists, derives
 * the hour pillar locally, and scores branch and stem combinations through the two count helpers.
 * Most values go through rawQuery's bound arguments, but the crow column suffix and the mansedata
 * row number are concatenated into the SQL text.
 */
package com.evreza.almanac;

import android.content.Context;
import android.database.Cursor;
import com.evreza.core.BaseDao;
import com.evreza.prefs.AppPreferences;

public class FortuneDao extends BaseDao {

	private AppPreferences helper;
	
	public FortuneDao(Context ctx){
		// BaseDao's no-argument constructor runs implicitly before this line, and every query in
		// this class goes through BaseDao's getDatabase().
		helper = AppPreferences.getInstance(ctx);
	}

	/**
	 * 년지, 월지, 일지, 시지 중에서 pattern의 지지가 몇 개 들어 있는지 센다.
	 */
	private int countBranchMatches(String yearBranch,String monthBranch,String dayBranch,String hourBranch,String pattern){
		// Joins the four branches with commas so that each pattern entry can be found by a
		// substring search; e.g. branches 寅, 午, 子, 戌 with pattern "寅,午,戌" give 3.
		String jiji = yearBranch+","+monthBranch+","+dayBranch+","+hourBranch;
		String[] jojos = pattern.split(",");
		int count = 0;
		// Counts distinct pattern entries that are present, not occurrences: two pillars that are
		// both 寅 still add only 1 for 寅, and an empty pattern entry would match at index 0 and
		// count.
		for ( String ess1 : jojos ) { if ( jiji.indexOf(ess1) > -1 ) count++;}
		return count;
	}

	/**
	 * 년간, 월간, 일간, 시간 중에서 pattern의 천간이 몇 개 들어 있는지 센다.
	 */
	private int countStemMatches(String yearStem,String monthStem,String dayStem,String hourStem,String pattern){
		// Same substring counting as countBranchMatches, applied to the four stems; e.g. stems 甲,
		// 丙, 己, 庚 with pattern "甲,己" give 2.
		String gan = yearStem+","+monthStem+","+dayStem+","+hourStem;
		String[] jojos = pattern.split(",");
		int count = 0;
		for ( String ess1 : jojos ) { if ( gan.indexOf(ess1) > -1 ) count++;}
		return count;
	}

	/**
	 * 포인트에 대한 수정
	 * 99이상의 포인트가 들어오면 99로 고정하고, 30미만으로 떨어지면 30으로 고정한다.
	 * @param point
	 * @return
	 */
	public int fnPointReLoad(int point){
		// Clamps into 30..99: 120 becomes 99, 10 becomes 30, and 50 is returned unchanged.
		int npoint = point;
		if ( npoint > 99 ) npoint = 99;
		else if ( npoint < 30 ) npoint = 30;
		return npoint;
	}
	
	/**
	 * 포인트 - 1번 계산
	 */
	public int getLifePointCal1(String dayhanja,String crow){
		// Stays 0 when the cursor is null or has no row, and IFNULL turns a NULL p_point into 0 as
		// well.
		int point = 0;
		// crow is concatenated into the column name, so crow "3" reads daeun_e3; only the day stem
		// is bound. The scalar subquery maps the day stem to a value in that column, and that
		// value selects p_point. If the subquery finds no row, the outer comparison is against
		// NULL and no row comes back.
		String sql = "SELECT IFNULL(p_point,0) as p " +
				" FROM tojung_life_calculate1_point " +
				" WHERE p_unsung = (SELECT daeun_e"+crow+" as v FROM tojung_life_calculate1 WHERE day_h=?) ";
		Cursor c = getDatabase().rawQuery(sql, new String[]{String.valueOf(dayhanja)});
        if ( c != null ) {
        	// The column index is resolved once from the alias p and used for the first row only;
        	// any further rows are ignored.
        	int point_idx = c.getColumnIndex("p");
        	if ( c.moveToFirst() ) {
        		point = c.getInt(point_idx);
			}
        	// This line is reached whether or not moveToFirst found a row, so every non-null
        	// cursor is closed before returning.
        	c.close();
        }
		return point;
	}

	/**
	 * 포인트 - 10번 계산
	 */
	public int getLifePointCal10(String day_h,String daeun_e){
		// Both day_h and daeun_e must match exactly. There is no IFNULL here, so the result is the
		// point column of the first matching row, or 0 when no row matches.
		int point = 0;
		String sql = "SELECT point as p " +
				" FROM tojung_life_calculate10 " +
				" WHERE day_h = ? " +
				" AND daeun_e = ? ";
		Cursor c = getDatabase().rawQuery(sql, new String[]{String.valueOf(day_h), String.valueOf(daeun_e)});
        if ( c != null ) {
        	int point_idx = c.getColumnIndex("p");
        	if ( c.moveToFirst() ) {
        		point = c.getInt(point_idx);
			}
        	c.close();
        }
		return point;
	}
	
	/**
	 * value로 현재 테이블에서 자료를 조회하고
	 * 여기서 나온 value에 대한 세부적인 자료를 추출한다.
	 */
	public int getLifePointCal2(String crow,String value){
		int point = 0;
		// Two-step lookup: the row of tojung_life_calculate2 whose column F+crow equals value
		// supplies a sibsin, and that sibsin selects p_point. E.g. crow "2" reads column F2.
		String sql = "SELECT IFNULL(p_point,0) as p " +
				" FROM tojung_life_calculate2_point " +
				" WHERE p_sibsin = " +
				" (SELECT sibsin FROM tojung_life_calculate2 WHERE F"+crow+"=?) ";
		Cursor c = getDatabase().rawQuery(sql, new String[]{String.valueOf(value)});
        if ( c != null ) {
        	int point_idx = c.getColumnIndex("p");
        	if ( c.moveToFirst() ) {
        		point = c.getInt(point_idx);
			}
        	c.close();
        }
		return point;
	}
	/**
	 * value로 현재 테이블에서 자료를 조회하고
	 * 여기서 나온 value에 대한 세부적인 자료를 추출한다.
	 */
	public int getLifePointCal3(String crow,String value){
		int point = 0;
		// Same two-step lookup as getLifePointCal2, but with LIKE '%' || ? || '%', so value
		// matches any cell that contains it. When several rows contain it, the scalar subquery
		// uses the first row SQLite returns, and a % or _ inside value acts as a wildcard.
		String sql = "SELECT IFNULL(p_point,0) as p " +
				" FROM tojung_life_calculate3_point " +
				" WHERE p_sibsin = " +
				" (SELECT sibsin FROM tojung_life_calculate3 WHERE F"+crow+" LIKE '%' || ? || '%') ";
		Cursor c = getDatabase().rawQuery(sql, new String[]{String.valueOf(value)});
        if ( c != null ) {
        	int point_idx = c.getColumnIndex("p");
        	if ( c.moveToFirst() ) {
        		point = c.getInt(point_idx);
			}
        	c.close();
        }
		return point;
	}
	/**
	 * value로 현재 테이블에서 자료를 조회하고
	 * 여기서 나온 value에 대한 세부적인 자료를 추출한다.
	 */
	public int getLifePointCal4(String day_h,String daeun_h){
		int point = 0;
		// day_h must match exactly, while the daeun_h column only needs to contain the given text,
		// so one stored cell can match several different inputs.
		String sql = "SELECT point as p " +
				" FROM tojung_life_calculate4 " +
				" WHERE day_h = ? " +
				" AND daeun_h LIKE '%' || ? || '%' ";
		Cursor c = getDatabase().rawQuery(sql, new String[]{String.valueOf(day_h), String.valueOf(daeun_h)});
        if ( c != null ) {
        	int point_idx = c.getColumnIndex("p");
        	if ( c.moveToFirst() ) {
        		point = c.getInt(point_idx);
			}
        	c.close();
        }
		return point;
	}
	
	/**
	 * 포인트 - 5번 계산
	 */
	public int getLifePointCal5(String crow,String value){
		int point = 0;
		// Here the subquery yields Fno rather than a sibsin, and that number selects p_no in the
		// point table; the column name is again built from crow.
		String sql = "SELECT IFNULL(p_point,0) as p " +
				" FROM tojung_life_calculate5_point " +
				" WHERE p_no = " +
				" (SELECT Fno FROM tojung_life_calculate5 WHERE F"+crow+" LIKE '%' || ? || '%') ";
		Cursor c = getDatabase().rawQuery(sql, new String[]{String.valueOf(value)});
        if ( c != null ) {
        	int point_idx = c.getColumnIndex("p");
        	if ( c.moveToFirst() ) {
        		point = c.getInt(point_idx);
			}
        	c.close();
        }
		return point;
	}
	
	/**
	 * 포인트 - 6번 계산
	 */
	public int getLifePointCal6(String day_h,String daeun_e){
		int point = 0;
		// Exact match on day_h and substring match on daeun_e; if no row matches, 0 comes back.
		String sql = "SELECT point as p " +
				" FROM tojung_life_calculate6 " +
				" WHERE day_h = ? " +
				" AND daeun_e LIKE '%' || ? || '%' ";
		Cursor c = getDatabase().rawQuery(sql, new String[]{String.valueOf(day_h), String.valueOf(daeun_e)});
        if ( c != null ) {
        	int point_idx = c.getColumnIndex("p");
        	if ( c.moveToFirst() ) {
        		point = c.getInt(point_idx);
			}
        	c.close();
        }
		return point;
	}
	
	/**
	 * 포인트 - 7번 계산
	 */
	public int getLifePointCal7(String month_h,String daeun,String rdaeun){
		int point = 0;
		// Compares the month_e column with the month_h argument and accepts a row whose daeun
		// equals either of the two given values, taking the first match.
		String sql = "SELECT point as p " +
				" FROM tojung_life_calculate7 " +
				" WHERE month_e = ? " +
				" AND (daeun = ? OR daeun = ?) ";
		Cursor c = getDatabase().rawQuery(sql, new String[]{String.valueOf(month_h), String.valueOf(daeun), String.valueOf(rdaeun)});
        if ( c != null ) {
        	int point_idx = c.getColumnIndex("p");
        	if ( c.moveToFirst() ) {
        		point = c.getInt(point_idx);
			}
        	c.close();
        }
		return point;
	}
	
	/**
	 * 포인트 - 8번 계산
	 */
	public int getLifePointCal8(String month_h,String daeun_h){
		int point = 0;
		// Both conditions are exact, and the first argument is compared against the month_e
		// column.
		String sql = "SELECT point as p " +
		" FROM tojung_life_calculate8 " +
		" WHERE month_e = ? AND daeun_h = ? ";
		Cursor c = getDatabase().rawQuery(sql, new String[]{String.valueOf(month_h), String.valueOf(daeun_h)});
        if ( c != null ) {
        	int point_idx = c.getColumnIndex("p");
        	if ( c.moveToFirst() ) {
        		point = c.getInt(point_idx);
			}
        	c.close();
        }
		return point;
	}
	
	/**
	 * 포인트 - 9번 계산
	 */
	public int getLifePointCal9(String dayhanja,String daeun_e){
		int point = 0;
		// Exact lookup keyed on the day stem and daeun_e; returns 0 when no row matches.
		String sql = "SELECT point as p " +
				" FROM tojung_life_calculate9 " +
				" WHERE day_h = ? AND daeun_e = ? ";
		Cursor c = getDatabase().rawQuery(sql, new String[]{String.valueOf(dayhanja), String.valueOf(daeun_e)});
        if ( c != null ) {
        	int point_idx = c.getColumnIndex("p");
        	if ( c.moveToFirst() ) {
        		point = c.getInt(point_idx);
			}
        	c.close();
        }
		return point;
	}
	
	/**
	 * 삼재 년도 세 개를 조회한다.
	 * @param que 년지
	 * @return
	 */
	public String[] getSamJae(String que){
		// The slots stay null when the cursor is null or no row exists for que, so a caller must
		// handle null in any of the three positions.
		String[] samje = new String[3];
        String sql = "select samyear1 as a,samyear2 as b,samyear3 as c from tojung_choice_samje where t_year_e=?";
		Cursor c = getDatabase().rawQuery(sql, new String[]{String.valueOf(que)});
        if ( c != null ) {
        	int tmp_a = c.getColumnIndex("a");
        	int tmp_b = c.getColumnIndex("b");
        	int tmp_c = c.getColumnIndex("c");
        	if ( c.moveToFirst() ) {
        		// The values are read in a, b, c order, so samje[0] holds samyear1 and samje[2]
        		// holds samyear3.
        		samje[0] = c.getString(tmp_a);
        		samje[1] = c.getString(tmp_b);
        		samje[2] = c.getString(tmp_c);
			}
        	c.close();
        }
		return samje;
	}
	/**
	 * 날짜 문자열을 년, 월, 일로 분리한다.
	 * @param date
	 * @return
	 */
	public String[] setDateSplit(String date){
		// Expects a string of at least six characters. The first four characters become the year
		// part, the next two the month, and the remainder the day; e.g. "abcdefgh" splits into
		// "abcd", "ef" and "gh". A shorter string makes substring throw
		// StringIndexOutOfBoundsException.
		String yun = date.substring(0, 4);
		String wol = date.substring(4,6);
		String il = date.substring(6);
		return new String[]{yun,wol,il};
	}
	
	/**
	 * 날짜와 시간으로 사주 네 기둥의 간지, 오행, 지장간과 합 점수를 구한다.
	 * @param year
	 * @param month
	 * @param day
	 * @param hh
	 * @param mm
	 * @return
	 */
	public String[] setSajujowha(String year,String month,String day,String hh,String mm){
		//일간별 시간 천간표 (시간 순서 인덱스로 찾는다)
		String as[] = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸","甲","乙"};//甲己일
		// Each row holds 12 hour stems indexed by time_idx 0..11, from 子 to 亥, and the two day
		// stems that share the row are noted beside it. E.g. day stem 甲 with time_idx 5 reads
		// as[5], which is 己.
		String bs[] = { "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸", "甲", "乙","丙","丁"};//乙庚일
		String cs[] = { "戊", "己", "庚", "辛", "壬", "癸", "甲", "乙", "丙", "丁","戊","己"};//丙辛일
		String ds[] = { "庚", "辛", "壬", "癸", "甲", "乙", "丙", "丁", "戊", "己","庚","辛"};//丁壬일
		String es[] = { "壬", "癸", "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛","壬","癸"};//戊癸일
		// Callers read the 38 slots by position, so the index layout filled in at the end is a
		// contract, and reordering it breaks them.
		String[] tmpanswer = new String[38];
		// year, month and day are joined without separators into the umdate key, so they must
		// already be in the stored form; month must be two digits for the "02" test below to fire.
		String uumdate = year+month+day;
		String sql = "";
		// hh and mm are joined before parsing, so "09" and "45" give 945 and "00" with "00" gives
		// 0; non-numeric input throws NumberFormatException.
		int u_time   = Integer.parseInt(hh+mm);
		int idx = 0;
		String iljae = "";
		String idx_gan = "";
		String solar = "";
		//핵심데이터 인덱스를 구한다.
		sql = "SELECT number,day_h,day_e,jeolip FROM mansedata WHERE umdate = ?";
		// The date's row supplies the row number, the day stem code, the day branch code and the
		// jeolip time. With no row, idx stays 0 and the three strings stay empty.
		Cursor C = getDatabase().rawQuery(sql, new String[]{uumdate});
        if ( C != null ) {
        	int tmp_idx = C.getColumnIndex("number");
        	int tmp_idx_gan = C.getColumnIndex("day_h");
        	int tmp_iljae = C.getColumnIndex("day_e");
        	int tmp_solar = C.getColumnIndex("jeolip");
        	if ( C.moveToFirst() ) {
        		idx = C.getInt(tmp_idx);
        		idx_gan = C.getString(tmp_idx_gan);
        		iljae = C.getString(tmp_iljae);
        		solar = C.getString(tmp_solar);
			}
        	C.close();
        }
		// Only a four-character jeolip is parsed, as an HHMM number. For month "02", a time
		// earlier than jeolip steps idx back one row, so the year and month pillars come from the
		// previous row. E.g. jeolip "1130" with time 945: 1130 > 945, so idx drops by 1.
		if ( solar != null && solar.length() == 4 ) {//절입일이 구성된 것만...
			//일단 맞는 날짜를 찾는다.
			if ( month.equals("02") ) {//월이 2월이 나왔다면
				int xsolar = Integer.parseInt(solar);
				if ( xsolar > u_time ) {
					idx = idx - 1;// 전월에 대한 처리를 해죠야 한다.
				}
			}
		}
		// From here on, year, day, month and hh no longer hold the inputs. They are reused for the
		// year stem, year branch, month stem and month branch of row idx, while the day pillar
		// still comes from the unadjusted date's row.
		year = "";
		day = "";
		month = "";
		hh = "";
		// idx is an int, so it enters the SQL as a plain number. If no row is found, the four
		// values stay empty and every mapping below leaves its derived fields empty.
		sql = "SELECT year_h, year_e, month_h, month_e FROM mansedata WHERE number = "+idx;
        C = getDatabase().rawQuery(sql, null);
        if ( C != null ) {
        	int tmp_yh = C.getColumnIndex("year_h");
        	int tmp_ye = C.getColumnIndex("year_e");
        	int tmp_mh = C.getColumnIndex("month_h");
        	int tmp_me = C.getColumnIndex("month_e");
        	if ( C.moveToFirst() ) {
        		year 	= C.getString(tmp_yh);//년간
        		day 	= C.getString(tmp_ye);//년지
        		month 	= C.getString(tmp_mh);//월간
        		hh 		= C.getString(tmp_me);//월지
			}
        	C.close();
        }
		
		String tmp_kan_y	= "";
		String tmp_dan_y 	= "";
		String tmp_kan_m 	= "";
		String tmp_dan_m 	= "";
		String tmp_kan_d 	= "";
		String tmp_dan_d 	= "";
		//천간 코드를 한자와 오행으로 바꾼다.
		if ( year.equals("A") ) 	{ year = "甲";tmp_kan_y = "<font color=red><b>+</b></font>목";tmp_dan_y = "A";}
		if ( year.equals("B") ) 	{ year = "乙";tmp_kan_y = "<font color=blue><b>-</b></font>목";tmp_dan_y = "B";}
		if ( year.equals("C") ) 	{ year = "丙";tmp_kan_y = "<font color=red><b>+</b></font>화";tmp_dan_y = "C";}
		if ( year.equals("D") ) 	{ year = "丁";tmp_kan_y = "<font color=blue><b>-</b></font>화";tmp_dan_y = "D";}
		if ( year.equals("E") ) 	{ year = "戊";tmp_kan_y = "<font color=red><b>+</b></font>토";tmp_dan_y = "E";}
		if ( year.equals("F") ) 	{ year = "己";tmp_kan_y = "<font color=blue><b>-</b></font>토";tmp_dan_y = "F";}
		if ( year.equals("G") ) 	{ year = "庚";tmp_kan_y = "<font color=red><b>+</b></font>금";tmp_dan_y = "G";}
		if ( year.equals("H") ) 	{ year = "辛";tmp_kan_y = "<font color=blue><b>-</b></font>금";tmp_dan_y = "H";}
		if ( year.equals("I") ) 	{ year = "壬";tmp_kan_y = "<font color=red><b>+</b></font>수";tmp_dan_y = "I";}
		if ( year.equals("J") ) 	{ year = "癸";tmp_kan_y = "<font color=blue><b>-</b></font>수";tmp_dan_y = "J";}
		if ( month.equals("A") ) 	{ month = "甲";tmp_kan_m = "<font color=red><b>+</b></font>목";tmp_dan_m = "A";}
		if ( month.equals("B") ) 	{ month = "乙";tmp_kan_m = "<font color=blue><b>-</b></font>목";tmp_dan_m = "B";}
		if ( month.equals("C") ) 	{ month = "丙";tmp_kan_m = "<font color=red><b>+</b></font>화";tmp_dan_m = "C";}
		if ( month.equals("D") ) 	{ month = "丁";tmp_kan_m = "<font color=blue><b>-</b></font>화";tmp_dan_m = "D";}
		if ( month.equals("E") ) 	{ month = "戊";tmp_kan_m = "<font color=red><b>+</b></font>토";tmp_dan_m = "E";}
		if ( month.equals("F") ) 	{ month = "己";tmp_kan_m = "<font color=blue><b>-</b></font>토";tmp_dan_m = "F";}
		if ( month.equals("G") ) 	{ month = "庚";tmp_kan_m = "<font color=red><b>+</b></font>금";tmp_dan_m = "G";}
		if ( month.equals("H") ) 	{ month = "辛";tmp_kan_m = "<font color=blue><b>-</b></font>금";tmp_dan_m = "H";}
		if ( month.equals("I") ) 	{ month = "壬";tmp_kan_m = "<font color=red><b>+</b></font>수";tmp_dan_m = "I";}
		if ( month.equals("J") ) 	{ month = "癸";tmp_kan_m = "<font color=blue><b>-</b></font>수";tmp_dan_m = "J";}
		// Turns 0 (input "0000") into 2400, so it lands in the u_time >= 2330 branch for 子.
		if ( u_time==0) 		u_time = 2400;
		if ( idx_gan.equals("C") ) {
		}
		if ( idx_gan.equals("D") ) {
		}
		if ( idx_gan.equals("E") ) {
		}
		if ( idx_gan.equals("F") ) {
		}
		if ( idx_gan.equals("G") ) {
		}
		if ( idx_gan.equals("H") ) {
		}
		if ( idx_gan.equals("I") ) {
		}
		if ( idx_gan.equals("J") ) {
		}
		if ( idx_gan.equals("A") ) {
		}
		if ( idx_gan.equals("B") ) {
		}
		// idx_gan switches from letter code to hanja here. The hour-stem selection below compares
		// against hanja, so this conversion must run before it.
		if ( idx_gan.equals("A") ) 	{ idx_gan = "甲";tmp_kan_d = "<font color=red><b>+</b></font>목";tmp_dan_d = "A";}
		if ( idx_gan.equals("B") ) 	{ idx_gan = "乙";tmp_kan_d = "<font color=blue><b>-</b></font>목";tmp_dan_d = "B";}
		if ( idx_gan.equals("C") ) 	{ idx_gan = "丙";tmp_kan_d = "<font color=red><b>+</b></font>화";tmp_dan_d = "C";}
		if ( idx_gan.equals("D") ) 	{ idx_gan = "丁";tmp_kan_d = "<font color=blue><b>-</b></font>화";tmp_dan_d = "D";}
		if ( idx_gan.equals("E") ) 	{ idx_gan = "戊";tmp_kan_d = "<font color=red><b>+</b></font>토";tmp_dan_d = "E";}
		if ( idx_gan.equals("F") ) 	{ idx_gan = "己";tmp_kan_d = "<font color=blue><b>-</b></font>토";tmp_dan_d = "F";}
		if ( idx_gan.equals("G") ) 	{ idx_gan = "庚";tmp_kan_d = "<font color=red><b>+</b></font>금";tmp_dan_d = "G";}
		if ( idx_gan.equals("H") ) 	{ idx_gan = "辛";tmp_kan_d = "<font color=blue><b>-</b></font>금";tmp_dan_d = "H";}
		if ( idx_gan.equals("I") ) 	{ idx_gan = "壬";tmp_kan_d = "<font color=red><b>+</b></font>수";tmp_dan_d = "I";}
		if ( idx_gan.equals("J") ) 	{ idx_gan = "癸";tmp_kan_d = "<font color=blue><b>-</b></font>수";tmp_dan_d = "J";}

		//지지 코드를 한자, 오행, 지장간(여기, 중기, 정기)으로 바꾼다.
		String tmp_no_y 		= "";
		// Branch codes 01..12 run from 寅 to 丑. Each branch fills the yeogi, junggi and jeonggi
		// hidden-stem slots, and junggi is empty for 卯, 酉 and 子.
		String tmp_kye_y 		= "";
		String tmp_yeogi_y 		= "";
		String tmp_junggi_y 	= "";
		String tmp_jeonggi_y 	= "";
		if ( day.equals("01") ) { day = "寅";tmp_no_y = "01";tmp_kye_y = "<font color=red><b>+</b></font>목";tmp_yeogi_y = "무";tmp_junggi_y = "병";tmp_jeonggi_y = "갑";}
		if ( day.equals("02") ) { day = "卯";tmp_no_y = "02";tmp_kye_y = "<font color=blue><b>-</b></font>목";tmp_yeogi_y = "갑";tmp_junggi_y = "";tmp_jeonggi_y = "을";}
		if ( day.equals("03") ) { day = "辰";tmp_no_y = "03";tmp_kye_y = "<font color=red><b>+</b></font>토";tmp_yeogi_y = "을";tmp_junggi_y = "계";tmp_jeonggi_y = "무";}
		if ( day.equals("04") ) { day = "巳";tmp_no_y = "04";tmp_kye_y = "<font color=blue><b>-</b></font>화";tmp_yeogi_y = "무";tmp_junggi_y = "경";tmp_jeonggi_y = "병";}
		if ( day.equals("05") ) { day = "午";tmp_no_y = "05";tmp_kye_y = "<font color=red><b>+</b></font>화";tmp_yeogi_y = "병";tmp_junggi_y = "기";tmp_jeonggi_y = "정";}
		if ( day.equals("06") ) { day = "未";tmp_no_y = "06";tmp_kye_y = "<font color=blue><b>-</b></font>토";tmp_yeogi_y = "정";tmp_junggi_y = "을";tmp_jeonggi_y = "기";}
		if ( day.equals("07") ) { day = "申";tmp_no_y = "07";tmp_kye_y = "<font color=red><b>+</b></font>금";tmp_yeogi_y = "무";tmp_junggi_y = "임";tmp_jeonggi_y = "경";}
		if ( day.equals("08") ) { day = "酉";tmp_no_y = "08";tmp_kye_y = "<font color=blue><b>-</b></font>금";tmp_yeogi_y = "경";tmp_junggi_y = "";tmp_jeonggi_y = "신";}
		if ( day.equals("09") ) { day = "戌";tmp_no_y = "09";tmp_kye_y = "<font color=red><b>+</b></font>토";tmp_yeogi_y = "신";tmp_junggi_y = "정";tmp_jeonggi_y = "무";}
		if ( day.equals("10") ) { day = "亥";tmp_no_y = "10";tmp_kye_y = "<font color=blue><b>-</b></font>수";tmp_yeogi_y = "무";tmp_junggi_y = "갑";tmp_jeonggi_y = "임";}
		if ( day.equals("11") ) { day = "子";tmp_no_y = "11";tmp_kye_y = "<font color=red><b>+</b></font>수";tmp_yeogi_y = "임";tmp_junggi_y = "";tmp_jeonggi_y = "계";}
		if ( day.equals("12") ) { day = "丑";tmp_no_y = "12";tmp_kye_y = "<font color=blue><b>-</b></font>토";tmp_yeogi_y = "계";tmp_junggi_y = "신";tmp_jeonggi_y = "기";}
		String tmp_no_m 		= "";
		// Same table as for the year branch, applied to the month branch now held in hh; hh ends
		// as hanja, which the season scoring below tests.
		String tmp_kye_m 		= "";
		String tmp_yeogi_m 		= "";
		String tmp_junggi_m 	= "";
		String tmp_jeonggi_m 	= "";
		if ( hh.equals("01") ) { hh = "寅";tmp_no_m = "01";tmp_kye_m = "<font color=red><b>+</b></font>목";tmp_yeogi_m = "무";tmp_junggi_m = "병";tmp_jeonggi_m = "갑";}
		if ( hh.equals("02") ) { hh = "卯";tmp_no_m = "02";tmp_kye_m = "<font color=blue><b>-</b></font>목";tmp_yeogi_m = "갑";tmp_junggi_m = "";tmp_jeonggi_m = "을";}
		if ( hh.equals("03") ) { hh = "辰";tmp_no_m = "03";tmp_kye_m = "<font color=red><b>+</b></font>토";tmp_yeogi_m = "을";tmp_junggi_m = "계";tmp_jeonggi_m = "무";}
		if ( hh.equals("04") ) { hh = "巳";tmp_no_m = "04";tmp_kye_m = "<font color=blue><b>-</b></font>화";tmp_yeogi_m = "무";tmp_junggi_m = "경";tmp_jeonggi_m = "병";}
		if ( hh.equals("05") ) { hh = "午";tmp_no_m = "05";tmp_kye_m = "<font color=red><b>+</b></font>화";tmp_yeogi_m = "병";tmp_junggi_m = "기";tmp_jeonggi_m = "정";}
		if ( hh.equals("06") ) { hh = "未";tmp_no_m = "06";tmp_kye_m = "<font color=blue><b>-</b></font>토";tmp_yeogi_m = "정";tmp_junggi_m = "을";tmp_jeonggi_m = "기";}
		if ( hh.equals("07") ) { hh = "申";tmp_no_m = "07";tmp_kye_m = "<font color=red><b>+</b></font>금";tmp_yeogi_m = "무";tmp_junggi_m = "임";tmp_jeonggi_m = "경";}
		if ( hh.equals("08") ) { hh = "酉";tmp_no_m = "08";tmp_kye_m = "<font color=blue><b>-</b></font>금";tmp_yeogi_m = "경";tmp_junggi_m = "";tmp_jeonggi_m = "신";}
		if ( hh.equals("09") ) { hh = "戌";tmp_no_m = "09";tmp_kye_m = "<font color=red><b>+</b></font>토";tmp_yeogi_m = "신";tmp_junggi_m = "정";tmp_jeonggi_m = "무";}
		if ( hh.equals("10") ) { hh = "亥";tmp_no_m = "10";tmp_kye_m = "<font color=blue><b>-</b></font>수";tmp_yeogi_m = "무";tmp_junggi_m = "갑";tmp_jeonggi_m = "임";}
		if ( hh.equals("11") ) { hh = "子";tmp_no_m = "11";tmp_kye_m = "<font color=red><b>+</b></font>수";tmp_yeogi_m = "임";tmp_junggi_m = "";tmp_jeonggi_m = "계";}
		if ( hh.equals("12") ) { hh = "丑";tmp_no_m = "12";tmp_kye_m = "<font color=blue><b>-</b></font>토";tmp_yeogi_m = "계";tmp_junggi_m = "신";tmp_jeonggi_m = "기";}
		String tmp_no_d 		= "";
		// Same table again, applied to the day branch from the date's own row.
		String tmp_kye_d 		= "";
		String tmp_yeogi_d 		= "";
		String tmp_junggi_d 	= "";
		String tmp_jeonggi_d 	= "";
		if ( iljae.equals("01") ) { iljae = "寅";tmp_no_d = "01";tmp_kye_d = "<font color=red><b>+</b></font>목";tmp_yeogi_d = "무";tmp_junggi_d = "병";tmp_jeonggi_d = "갑";}
		if ( iljae.equals("02") ) { iljae = "卯";tmp_no_d = "02";tmp_kye_d = "<font color=blue><b>-</b></font>목";tmp_yeogi_d = "갑";tmp_junggi_d = "";tmp_jeonggi_d = "을";}
		if ( iljae.equals("03") ) { iljae = "辰";tmp_no_d = "03";tmp_kye_d = "<font color=red><b>+</b></font>토";tmp_yeogi_d = "을";tmp_junggi_d = "계";tmp_jeonggi_d = "무";}
		if ( iljae.equals("04") ) { iljae = "巳";tmp_no_d = "04";tmp_kye_d = "<font color=blue><b>-</b></font>화";tmp_yeogi_d = "무";tmp_junggi_d = "경";tmp_jeonggi_d = "병";}
		if ( iljae.equals("05") ) { iljae = "午";tmp_no_d = "05";tmp_kye_d = "<font color=red><b>+</b></font>화";tmp_yeogi_d = "병";tmp_junggi_d = "기";tmp_jeonggi_d = "정";}
		if ( iljae.equals("06") ) { iljae = "未";tmp_no_d = "06";tmp_kye_d = "<font color=blue><b>-</b></font>토";tmp_yeogi_d = "정";tmp_junggi_d = "을";tmp_jeonggi_d = "기";}
		if ( iljae.equals("07") ) { iljae = "申";tmp_no_d = "07";tmp_kye_d = "<font color=red><b>+</b></font>금";tmp_yeogi_d = "무";tmp_junggi_d = "임";tmp_jeonggi_d = "경";}
		if ( iljae.equals("08") ) { iljae = "酉";tmp_no_d = "08";tmp_kye_d = "<font color=blue><b>-</b></font>금";tmp_yeogi_d = "경";tmp_junggi_d = "";tmp_jeonggi_d = "신";}
		if ( iljae.equals("09") ) { iljae = "戌";tmp_no_d = "09";tmp_kye_d = "<font color=red><b>+</b></font>토";tmp_yeogi_d = "신";tmp_junggi_d = "정";tmp_jeonggi_d = "무";}
		if ( iljae.equals("10") ) { iljae = "亥";tmp_no_d = "10";tmp_kye_d = "<font color=blue><b>-</b></font>수";tmp_yeogi_d = "무";tmp_junggi_d = "갑";tmp_jeonggi_d = "임";}
		if ( iljae.equals("11") ) { iljae = "子";tmp_no_d = "11";tmp_kye_d = "<font color=red><b>+</b></font>수";tmp_yeogi_d = "임";tmp_junggi_d = "";tmp_jeonggi_d = "계";}
		if ( iljae.equals("12") ) { iljae = "丑";tmp_no_d = "12";tmp_kye_d = "<font color=blue><b>-</b></font>토";tmp_yeogi_d = "계";tmp_junggi_d = "신";tmp_jeonggi_d = "기";}
		if ( iljae.equals("03") ) {
		}
		if ( iljae.equals("04") ) {
		}
		if ( iljae.equals("05") ) {
		}
		if ( iljae.equals("06") ) {
		}
		if ( iljae.equals("07") ) {
		}
		if ( iljae.equals("08") ) {
		}
		if ( iljae.equals("09") ) {
		}
		if ( iljae.equals("10") ) {
		}
		if ( iljae.equals("11") ) {
		}
		if ( iljae.equals("12") ) {
		}
		if ( iljae.equals("01") ) {
		}
		if ( iljae.equals("02") ) {
		}

		//시간으로 시지와 시간 순서 인덱스를 구한다.
		String wm;
		// u_time is compared as an HHMM integer against two-hour windows that start at 30 past
		// each odd hour. E.g. 945 falls in 930..1129 and gives 巳 with time_idx 5, while anything
		// below 130 or from 2330 up gives 子 with time_idx 0.
		String time_idx;
		String tmp_no_t;
		String tmp_kye_t;
		String tmp_yeogi_t;
		String tmp_junggi_t;
		String tmp_jeonggi_t;
		if ( u_time < 30 || (u_time > 29 && u_time < 130)
			|| u_time >= 2330 ) { wm = "子";time_idx = "0";tmp_no_t = "11";tmp_kye_t = "<font color=red><b>+</b></font>수";tmp_yeogi_t = "임";tmp_junggi_t = "";tmp_jeonggi_t = "계";}
		else if ( u_time >= 130 && u_time < 330 ) { wm = "丑";time_idx = "1";tmp_no_t = "12";tmp_kye_t = "<font color=blue><b>-</b></font>토";tmp_yeogi_t = "계";tmp_junggi_t = "신";tmp_jeonggi_t = "기";}
		else if ( u_time >= 330 && u_time < 530 ) { wm = "寅";time_idx = "2";tmp_no_t = "01";tmp_kye_t = "<font color=red><b>+</b></font>목";tmp_yeogi_t = "무";tmp_junggi_t = "병";tmp_jeonggi_t = "갑";}
		else if ( u_time >= 530 && u_time < 730 ) { wm = "卯";time_idx = "3";tmp_no_t = "02";tmp_kye_t = "<font color=blue><b>-</b></font>목";tmp_yeogi_t = "갑";tmp_junggi_t = "";tmp_jeonggi_t = "을";}
		else if ( u_time >= 730 && u_time < 930 ) { wm = "辰";time_idx = "4";tmp_no_t = "03";tmp_kye_t = "<font color=red><b>+</b></font>토";tmp_yeogi_t = "을";tmp_junggi_t = "계";tmp_jeonggi_t = "무";}
		else if ( u_time >= 930 && u_time < 1130 ) { wm = "巳";time_idx = "5";tmp_no_t = "04";tmp_kye_t = "<font color=blue><b>-</b></font>화";tmp_yeogi_t = "무";tmp_junggi_t = "경";tmp_jeonggi_t = "병";}
		else if ( u_time >= 1130 && u_time < 1330 ) { wm = "午";time_idx = "6";tmp_no_t = "05";tmp_kye_t = "<font color=red><b>+</b></font>화";tmp_yeogi_t = "병";tmp_junggi_t = "기";tmp_jeonggi_t = "정";}
		else if ( u_time >= 1330 && u_time < 1530 ) { wm = "未";time_idx = "7";tmp_no_t = "06";tmp_kye_t = "<font color=blue><b>-</b></font>토";tmp_yeogi_t = "정";tmp_junggi_t = "을";tmp_jeonggi_t = "기";}
		else if ( u_time >= 1530 && u_time < 1730 ) { wm = "申";time_idx = "8";tmp_no_t = "07";tmp_kye_t = "<font color=red><b>+</b></font>금";tmp_yeogi_t = "무";tmp_junggi_t = "임";tmp_jeonggi_t = "경";}
		else if ( u_time >= 1730 && u_time < 1930 ) { wm = "酉";time_idx = "9";tmp_no_t = "08";tmp_kye_t = "<font color=blue><b>-</b></font>금";tmp_yeogi_t = "경";tmp_junggi_t = "";tmp_jeonggi_t = "신";}
		else if ( u_time >= 1930 && u_time < 2130 ) { wm = "戌";time_idx = "10";tmp_no_t = "09";tmp_kye_t = "<font color=red><b>+</b></font>토";tmp_yeogi_t = "신";tmp_junggi_t = "정";tmp_jeonggi_t = "무";}
		else if ( u_time >= 2130 && u_time < 2330 ) { wm = "亥";time_idx = "11";tmp_no_t = "10";tmp_kye_t = "<font color=blue><b>-</b></font>수";tmp_yeogi_t = "무";tmp_junggi_t = "갑";tmp_jeonggi_t = "임";}
		else { wm = "";time_idx = "";tmp_no_t = "";tmp_kye_t = "";tmp_yeogi_t = "";tmp_junggi_t = "";tmp_jeonggi_t = "";}

		//일간과 시간 순서로 시간 천간을 구한다.
		String bee = "";
		// At most one pair of stems matches a hanja idx_gan; if idx_gan is still empty, bee stays
		// empty. time_idx is parsed as an index into a 12-entry row, so it must be a number from 0
		// to 11.
		if ( idx_gan.equals("甲") || idx_gan.equals("己") ) bee = as[Integer.parseInt(time_idx)];
		if ( idx_gan.equals("乙") || idx_gan.equals("庚") ) bee = bs[Integer.parseInt(time_idx)];
		if ( idx_gan.equals("丙") || idx_gan.equals("辛") ) bee = cs[Integer.parseInt(time_idx)];
		if ( idx_gan.equals("丁") || idx_gan.equals("壬") ) bee = ds[Integer.parseInt(time_idx)];
		if ( idx_gan.equals("戊") || idx_gan.equals("癸") ) bee = es[Integer.parseInt(time_idx)];
		String tmp_idx = "";
		String tmp_bee = "";
		// Converts the hour stem back to a letter code and an HTML element label, in the same way
		// as the day stem; an empty bee leaves both empty.
		if ( bee.equals("甲") ) { tmp_idx = "A";tmp_bee = "<font color=red><b>+</b></font>목"; }
		if ( bee.equals("乙") ) { tmp_idx = "B";tmp_bee = "<font color=blue><b>-</b></font>목"; }
		if ( bee.equals("丙") ) { tmp_idx = "C";tmp_bee = "<font color=red><b>+</b></font>화"; }
		if ( bee.equals("丁") ) { tmp_idx = "D";tmp_bee = "<font color=blue><b>-</b></font>화"; }
		if ( bee.equals("戊") ) { tmp_idx = "E";tmp_bee = "<font color=red><b>+</b></font>토"; }
		if ( bee.equals("己") ) { tmp_idx = "F";tmp_bee = "<font color=blue><b>-</b></font>토"; }
		if ( bee.equals("庚") ) { tmp_idx = "G";tmp_bee = "<font color=red><b>+</b></font>금"; }
		if ( bee.equals("辛") ) { tmp_idx = "H";tmp_bee = "<font color=blue><b>-</b></font>금"; }
		if ( bee.equals("壬") ) { tmp_idx = "I";tmp_bee = "<font color=red><b>+</b></font>수"; }
		if ( bee.equals("癸") ) { tmp_idx = "J";tmp_bee = "<font color=blue><b>-</b></font>수"; }

		//월지 계절과 일간 오행으로 점수를 정한다.
		String ilgan_o = tmp_kan_d.substring(tmp_kan_d.length() - 1);
		// ilgan_o, taken just above, is the last character of the day stem's label, e.g. 목 for 甲.
		// If no day code matched, tmp_kan_d is empty and substring(-1) throws. ssc then comes from
		// a month-branch group by day-element table; e.g. 寅 with 목 gives 15 and 申 with 목 gives 11.
		// ssc stays 0 if hh is not a branch.
		int ssc = 0;
		// The groups split the twelve branches two, two, two, four and two, with 丑, 辰, 未 and 戌
		// sharing one row.
		if ( hh.equals("寅")||hh.equals("卯") ) {//목
			if ( ilgan_o.equals("목") ) ssc = 15;
			if ( ilgan_o.equals("화") ) ssc = 14;
			if ( ilgan_o.equals("토") ) ssc = 11;
			if ( ilgan_o.equals("금") ) ssc = 12;
			if ( ilgan_o.equals("수") ) ssc = 13;
		}
		else if ( hh.equals("亥")||hh.equals("子") ) {//수
			if ( ilgan_o.equals("목") ) ssc = 14;
			if ( ilgan_o.equals("화") ) ssc = 11;
			if ( ilgan_o.equals("토") ) ssc = 12;
			if ( ilgan_o.equals("금") ) ssc = 13;
			if ( ilgan_o.equals("수") ) ssc = 15;
		}
		else if ( hh.equals("巳")||hh.equals("午") ) {//화
			if ( ilgan_o.equals("목") ) ssc = 13;
			if ( ilgan_o.equals("화") ) ssc = 15;
			if ( ilgan_o.equals("토") ) ssc = 14;
			if ( ilgan_o.equals("금") ) ssc = 11;
			if ( ilgan_o.equals("수") ) ssc = 12;
		}
		else if ( hh.equals("丑")||hh.equals("辰")
				||hh.equals("未")||hh.equals("戌") ) {//토
			if ( ilgan_o.equals("목") ) ssc = 12;
			if ( ilgan_o.equals("화") ) ssc = 13;
			if ( ilgan_o.equals("토") ) ssc = 15;
			if ( ilgan_o.equals("금") ) ssc = 14;
			if ( ilgan_o.equals("수") ) ssc = 11;
		}
		else if ( hh.equals("申")||hh.equals("酉") ) {//금
			if ( ilgan_o.equals("목") ) ssc = 11;
			if ( ilgan_o.equals("화") ) ssc = 12;
			if ( ilgan_o.equals("토") ) ssc = 13;
			if ( ilgan_o.equals("금") ) ssc = 15;
			if ( ilgan_o.equals("수") ) ssc = 14;
		}

		//방합
		int bangHap = countBranchMatches(day, hh, iljae, wm, "寅,卯,辰") == 3
				|| countBranchMatches(day, hh, iljae, wm, "巳,午,未") == 3
				|| countBranchMatches(day, hh, iljae, wm, "申,酉,戌") == 3
				|| countBranchMatches(day, hh, iljae, wm, "亥,子,丑") == 3 ? 5 : 0;
		//삼합
		int samHap = countBranchMatches(day, hh, iljae, wm, "寅,午,戌") == 3
				|| countBranchMatches(day, hh, iljae, wm, "亥,卯,未") == 3
				|| countBranchMatches(day, hh, iljae, wm, "申,子,辰") == 3
				|| countBranchMatches(day, hh, iljae, wm, "巳,酉,丑") == 3 ? 5 : 0;
		//반합 (삼합이 없을 때만)
		double banHap = samHap < 4 && (countBranchMatches(day, hh, iljae, wm, "寅,午") == 2
				|| countBranchMatches(day, hh, iljae, wm, "午,戌") == 2
				|| countBranchMatches(day, hh, iljae, wm, "亥,卯") == 2
				|| countBranchMatches(day, hh, iljae, wm, "卯,未") == 2
				|| countBranchMatches(day, hh, iljae, wm, "申,子") == 2
				|| countBranchMatches(day, hh, iljae, wm, "子,辰") == 2
				|| countBranchMatches(day, hh, iljae, wm, "巳,酉") == 2
				|| countBranchMatches(day, hh, iljae, wm, "酉,丑") == 2) ? 2.5 : 0.0;
		//천간합
		int ganHap = countStemMatches(year, month, idx_gan, bee, "甲,己") == 2
				|| countStemMatches(year, month, idx_gan, bee, "乙,庚") == 2
				|| countStemMatches(year, month, idx_gan, bee, "丙,辛") == 2
				|| countStemMatches(year, month, idx_gan, bee, "丁,壬") == 2
				|| countStemMatches(year, month, idx_gan, bee, "戊,癸") == 2 ? 5 : 0;
		// Each score is all or nothing. bangHap and samHap give 5 when a whole trio appears among
		// the year (day), month (hh), day (iljae) and hour (wm) branches. banHap gives 2.5 for a
		// pair only when samHap is 0, which is what the < 4 test checks. ganHap gives 5 for any
		// stem pair. E.g. 寅, 午, 子, 戌 score samHap 5 and skip banHap, totalling 5.0.
		double totScore = (bangHap + samHap) + banHap + ganHap;

		// Slots 0..5 hold the hanja for the day, year and month stems and branches, and 6..11 hold
		// the codes and labels of the year, month and day stems. 12..16, 23..27 and 28..32 hold
		// the branch number, label and hidden stems for day, year and month. 17..22 hold the same
		// for the hour, 33..35 the hour stem, 36 ssc and 37 the total.
		tmpanswer[0] = idx_gan;//일간
		tmpanswer[1] = iljae;//일지
		tmpanswer[2] = year;//년간
		tmpanswer[3] = day;//년지
		tmpanswer[4] = month;//월간
		tmpanswer[5] = hh;//월지
		tmpanswer[6] = tmp_dan_y;
		tmpanswer[7] = tmp_kan_y;
		tmpanswer[8] = tmp_dan_m;
		tmpanswer[9] = tmp_kan_m;
		tmpanswer[10] = tmp_dan_d;
		tmpanswer[11] = tmp_kan_d;
		tmpanswer[12] = tmp_no_d;
		tmpanswer[13] = tmp_kye_d;
		tmpanswer[14] = tmp_yeogi_d;
		tmpanswer[15] = tmp_junggi_d;
		tmpanswer[16] = tmp_jeonggi_d;
		tmpanswer[17] = wm;//시지
		tmpanswer[18] = tmp_no_t;
		tmpanswer[19] = tmp_kye_t;
		tmpanswer[20] = tmp_yeogi_t;
		tmpanswer[21] = tmp_junggi_t;
		tmpanswer[22] = tmp_jeonggi_t;
		tmpanswer[23] = tmp_no_y;
		tmpanswer[24] = tmp_kye_y;
		tmpanswer[25] = tmp_yeogi_y;
		tmpanswer[26] = tmp_junggi_y;
		tmpanswer[27] = tmp_jeonggi_y;
		tmpanswer[28] = tmp_no_m;
		tmpanswer[29] = tmp_kye_m;
		tmpanswer[30] = tmp_yeogi_m;
		tmpanswer[31] = tmp_junggi_m;
		tmpanswer[32] = tmp_jeonggi_m;
		tmpanswer[33] = bee;//시간
		tmpanswer[34] = tmp_idx;
		tmpanswer[35] = tmp_bee;
		tmpanswer[36] = Integer.toString(ssc);
		// Concatenating a double gives its decimal form, e.g. "7.5", "5.0" or "0.0".
		tmpanswer[37] = "" + totScore;//합 점수
		return tmpanswer;
	}
	
}
