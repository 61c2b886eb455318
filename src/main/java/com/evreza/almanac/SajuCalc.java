package com.evreza.almanac;

import android.content.Context;
import android.database.Cursor;

import com.evreza.core.BaseDao;
import com.evreza.fortune.models.Manse;
import com.evreza.fortune.models.ManseUser;
import com.evreza.fortune.models.SajuMeongSik;
import com.evreza.prefs.AppPreferences;

import java.util.ArrayList;

/**
 * 사주명식 계산. 코드는 mansedata를 따른다: 천간 A..J(甲..癸), 지지 01..12(寅부터, 11 = 子, 12 = 丑).
 * 안에서는 천간을 0..9, 지지를 子부터 0..11로 센다.
 */
public class SajuCalc extends BaseDao {

	static final String GAN = "甲乙丙丁戊己庚辛壬癸";
	static final String JI = "子丑寅卯辰巳午未申酉戌亥";
	private static final String[] OHANG = { "목", "화", "토", "금", "수" };
	// 子부터 지지의 오행
	private static final int[] JI_OHANG = { 4, 2, 0, 0, 2, 1, 1, 2, 3, 3, 2, 4 };
	// 子부터 지장간 여기, 중기(없으면 공백), 정기
	private static final String[] JANGGAN = { "壬 癸", "癸辛己", "戊丙甲", "甲 乙", "乙癸戊", "戊庚丙", "丙己丁", "丁乙己", "戊壬庚", "庚 辛", "辛丁戊", "戊甲壬" };
	private static final String[] SIPSIN = { "비견", "겁재", "식신", "상관", "편재", "정재", "편관", "정관", "편인", "정인" };
	// 십신마다의 가중치: 식신, 정재, 정관, 정인이 높고 겁재, 편관이 낮다
	private static final double[] SIPSIN_POINT = { 5, 3, 7, 4, 6, 7, 3, 7, 4, 7 };
	private static final String[] UNSUNG = { "장생", "목욕", "관대", "건록", "제왕", "쇠", "병", "사", "묘", "절", "태", "양" };
	// 천간마다 장생이 드는 지지: 양간은 거기서 순행, 음간은 역행한다
	private static final int[] JANGSAENG = { 11, 6, 2, 9, 2, 9, 5, 0, 8, 3 };
	// 년지의 삼합(申子辰, 巳酉丑, 寅午戌, 亥卯未: 년지 % 4)마다 지살이 드는 지지, 그로부터 센 12신살
	private static final int[] JISAL = { 8, 5, 2, 11 };
	private static final String[] SINSAL12 = { "지살", "연살", "월살", "망신살", "장성살", "반안살", "역마살", "육해살", "화개살", "겁살", "재살", "천살" };
	// 일간마다 두 글자(천을귀인) 또는 한 글자(문창귀인, 양인살)
	private static final String CHEONEUL = "丑未子申亥酉亥酉丑未子申丑未寅午巳卯巳卯";
	private static final String MUNCHANG = "巳午申酉申酉亥子寅卯";
	private static final String YANGIN = "卯辰午未午未酉戌子丑";

	private AppPreferences helper;

	public SajuCalc(Context ctx) {
		helper = AppPreferences.getInstance(ctx);
	}

	static int gan(String code) {
		return code.charAt(0) - 'A';
	}

	static int ji(String code) {
		return (Integer.parseInt(code) + 1) % 12;
	}

	static String ganCode(int gan) {
		return String.valueOf((char) ('A' + gan));
	}

	static String jiCode(int ji) {
		return setZroFill((ji + 10) % 12 + 1);
	}

	static boolean isMale(String sex) {
		return sex.equals("M") || sex.equals("m") || sex.equals("남");
	}

	public static String setZroFill(int n) {
		return n < 10 ? "0" + n : String.valueOf(n);
	}

	/**
	 * 시지(子 = 0): 子시는 23:30부터 01:29까지, 그 뒤로 :30마다 두 시간씩 (FortuneDao.setSajujowha와 같다).
	 */
	static int hourBranch(int hhmm) {
		return (hhmm / 100 * 60 + hhmm % 100 + 30) / 120 % 12;
	}

	/**
	 * 시주 { 천간, 지지 } 코드. 시간은 일간에서 나온다: 甲己일의 子시는 甲子, 乙庚일은 丙子, … 戊癸일은 壬子.
	 */
	public String[] FnSiJu(String dayStem, String hhmm) {
		int b = hourBranch(Integer.parseInt(hhmm));
		return new String[] { ganCode((gan(dayStem) % 5 * 2 + b) % 10), jiCode(b) };
	}

	/**
	 * 절입일(jeolip에 HHmm이 있는 날)에 그 시각 전에 태어났으면 전날 행의 colH, colE(년주나 월주)를 쓴다.
	 * @return { 천간, 지지, 그 기둥을 읽은 행의 number }
	 */
	public String[] FnGetJeolip(String h, String e, String colH, String colE, String lunarDate, String time, String solunar, String number) {
		String[] result = { h, e, number };
		Cursor c = getDatabase().rawQuery("SELECT jeolip FROM mansedata WHERE number = ?", new String[] { number });
		String jeolip = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		if (jeolip != null && jeolip.length() == 4 && Integer.parseInt(time) < Integer.parseInt(jeolip)) {
			result[2] = String.valueOf(Integer.parseInt(number) - 1);
			c = getDatabase().rawQuery("SELECT " + colH + ", " + colE + " FROM mansedata WHERE number = ?", new String[] { result[2] });
			if (c.moveToFirst()) {
				result[0] = c.getString(0);
				result[1] = c.getString(1);
			}
			c.close();
		}
		return result;
	}

	/**
	 * { 천간 코드, 음양(+/-), 오행, 한자, 지지 코드, 음양, 오행, 한자 }
	 */
	public String[] FnSajuMyungSik(String stem, String branch) {
		int s = gan(stem), b = ji(branch);
		return new String[] { stem, s % 2 == 0 ? "+" : "-", OHANG[s / 2], GAN.substring(s, s + 1),
				branch, b % 2 == 0 ? "+" : "-", OHANG[JI_OHANG[b]], JI.substring(b, b + 1) };
	}

	/**
	 * 대운: 양년생 남자와 음년생 여자는 월주에서 순행하고 나머지는 역행한다. 행 0..7은 대운 { 천간, 지지 } 코드,
	 * 행 8은 { 대운수 }: 태어난 행(number)에서 다음(순행) 또는 지난(역행) 절입일까지의 날수를 3으로 나눈 값(나머지 2는 올림, 1..10).
	 */
	public String[][] FnGabJaGet(String yearStem, String monthStem, String monthBranch, String sex, String number) {
		boolean forward = (gan(yearStem) % 2 == 0) == isMale(sex);
		int s = gan(monthStem), b = ji(monthBranch), step = forward ? 1 : -1;
		String[][] result = new String[9][];
		for (int i = 1; i <= 8; i++) {
			result[i - 1] = new String[] { ganCode((s + step * i + 10) % 10), jiCode((b + step * i + 12) % 12) };
		}
		Cursor c = getDatabase().rawQuery(forward
				? "SELECT MIN(number) - ? FROM mansedata WHERE number > ? AND length(jeolip) = 4"
				: "SELECT ? - MAX(number) FROM mansedata WHERE number <= ? AND length(jeolip) = 4", new String[] { number, number });
		c.moveToFirst();
		int days = c.getInt(0);
		c.close();
		result[8] = new String[] { String.valueOf(Math.max(1, Math.min(10, (days + 1) / 3))) };
		return result;
	}

	/**
	 * 일간에서 본 십신: 같은 오행은 비견/겁재, 내가 낳으면 식신/상관, 내가 이기면 편재/정재, 나를 이기면 편관/정관,
	 * 나를 낳으면 편인/정인 (음양이 같으면 앞의 것).
	 */
	static int sipsin(int day, int other) {
		return (other / 2 - day / 2 + 5) % 5 * 2 + (day % 2 == other % 2 ? 0 : 1);
	}

	static int mainStem(int ji) {
		return GAN.indexOf(JANGGAN[ji].charAt(2));
	}

	/**
	 * 일간에 대한 other의 십신 가중치. mode 0: other는 천간 코드, 1: 지지 코드(정기로 본다), 2: 코드 모양으로 가린다.
	 */
	public double getSipsinPoint(String dayStem, String other, int mode) {
		boolean branch = mode == 1 || mode == 2 && Character.isDigit(other.charAt(0));
		return SIPSIN_POINT[sipsin(gan(dayStem), branch ? mainStem(ji(other)) : gan(other))];
	}

	/**
	 * 세션 사용자의 태어난 날(manse)과 시각, 성별로 명식을 세운다. 네 기둥은 시, 일, 월, 년 순서다.
	 */
	public SajuMeongSik getSajuMeongSik(Manse manse) {
		ManseUser user = helper.getUserData();
		String time = setZroFill(Integer.parseInt(user.getF_hour())) + setZroFill(Integer.parseInt(user.getF_min()));
		String[] year = FnGetJeolip(manse.getYearH(), manse.getYearE(), "year_h", "year_e", manse.getUmdate(), time, user.getF_solunar(), manse.getNumber());
		String[] month = FnGetJeolip(manse.getMonthH(), manse.getMonthE(), "month_h", "month_e", manse.getUmdate(), time, user.getF_solunar(), manse.getNumber());
		String[] hour = FnSiJu(manse.getDayH(), time);
		int[] s = { gan(hour[0]), gan(manse.getDayH()), gan(month[0]), gan(year[0]) };
		int[] b = { ji(hour[1]), ji(manse.getDayE()), ji(month[1]), ji(year[1]) };
		int day = s[1];

		SajuMeongSik.GanJi[] gans = new SajuMeongSik.GanJi[4], jis = new SajuMeongSik.GanJi[4];
		SajuMeongSik.Jijanggan[] janggans = new SajuMeongSik.Jijanggan[4];
		String[] unsung = new String[4];
		String[][] sinsal = new String[4][];
		int[] counts = new int[5];
		for (int i = 0; i < 4; i++) {
			String[] ms = FnSajuMyungSik(ganCode(s[i]), jiCode(b[i]));
			gans[i] = new SajuMeongSik.GanJi(ms[3], ms[1] + ms[2], SIPSIN[sipsin(day, s[i])]);
			jis[i] = new SajuMeongSik.GanJi(ms[7], ms[5] + ms[6], SIPSIN[sipsin(day, mainStem(b[i]))]);
			String jg = JANGGAN[b[i]];
			janggans[i] = new SajuMeongSik.Jijanggan(jg.substring(0, 1), jg.substring(1, 2).trim(), jg.substring(2));
			counts[s[i] / 2]++;
			counts[JI_OHANG[b[i]]]++;
			unsung[i] = UNSUNG[((day % 2 == 0 ? b[i] - JANGSAENG[day] : JANGSAENG[day] - b[i]) + 12) % 12];
			sinsal[i] = getSinsal(day, b[3], ms[3] + ms[7]);
		}

		SajuMeongSik result = new SajuMeongSik();
		result.hourCheonGan = gans[0];
		result.dayCheonGan = gans[1];
		result.monthCheonGan = gans[2];
		result.yearCheonGan = gans[3];
		result.hourJiji = jis[0];
		result.dayJiji = jis[1];
		result.monthJiji = jis[2];
		result.yearJiji = jis[3];
		result.hourJijanggan = janggans[0];
		result.dayJijanggan = janggans[1];
		result.monthJijanggan = janggans[2];
		result.yearJijanggan = janggans[3];
		result.ohang = new SajuMeongSik.Ohang(counts);
		result.sip2Unsung = new SajuMeongSik.Unsung(unsung[0], unsung[1], unsung[2], unsung[3]);
		result.guiSal = new SajuMeongSik.GuiSal(sinsal[0], sinsal[1], sinsal[2], sinsal[3]);
		result.gongMang = new SajuMeongSik.GongMang(getGongMang(s[1], b[1]), getGongMang(s[3], b[3]));

		String[][] daeun = FnGabJaGet(year[0], month[0], month[1], user.getF_sex(), month[2]);
		int age = Integer.parseInt(daeun[8][0]);
		result.daeunArray = new SajuMeongSik.DaeUn[8];
		for (int i = 0; i < 8; i++) {
			String[] ms = FnSajuMyungSik(daeun[i][0], daeun[i][1]);
			result.daeunArray[i] = new SajuMeongSik.DaeUn(new String[] { ms[3], ms[7] }, String.valueOf(age + 10 * i));
		}
		return result;
	}

	/**
	 * 공망: 그 기둥이 든 순(旬)에서 천간을 받지 못한 두 지지.
	 */
	private static String getGongMang(int s, int b) {
		int e = (b - s + 10) % 12;
		return JI.substring(e, e + 1) + JI.charAt((e + 1) % 12);
	}

	/**
	 * 한 기둥(ganji = 천간 한자 + 지지 한자)의 신살: 년지로 센 12신살, 일간으로 본 천을귀인, 문창귀인, 양인살,
	 * 그 기둥의 괴강살과 백호대살.
	 */
	private static String[] getSinsal(int day, int yearJi, String ganji) {
		ArrayList<String> result = new ArrayList<>();
		int b = JI.indexOf(ganji.charAt(1));
		result.add(SINSAL12[(b - JISAL[yearJi % 4] + 12) % 12]);
		if (CHEONEUL.substring(day * 2, day * 2 + 2).indexOf(ganji.charAt(1)) >= 0) result.add("천을귀인");
		if (MUNCHANG.charAt(day) == ganji.charAt(1)) result.add("문창귀인");
		if (YANGIN.charAt(day) == ganji.charAt(1)) result.add("양인살");
		if ("庚辰庚戌壬辰壬戌戊戌".contains(ganji)) result.add("괴강살");
		if ("甲辰乙未丙戌丁丑戊辰壬戌癸丑".contains(ganji)) result.add("백호대살");
		return result.toArray(new String[0]);
	}
}
