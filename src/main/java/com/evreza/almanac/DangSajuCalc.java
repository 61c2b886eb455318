package com.evreza.almanac;

import com.evreza.fortune.models.ManseUser;

/**
 * 당사주: 12성(子 천귀성 … 亥 천수성) 가운데 년의 별은 음력 생년의 지지에 든다. 월의 별은 거기서 음력 생월만큼
 * (1월이 그 자리), 일의 별은 다시 생일만큼, 시의 별은 다시 생시(子시가 그 자리)만큼 세어 나간다. 표마다
 * 한 기둥의 별 이름(예: "천귀성")으로 찾는다: 년 S128, S129; 월 S130, S133, S070; 일 S131, S134, S059;
 * 시 S132, S135.
 */
public class DangSajuCalc extends SajuTextRepository {

	private static final String[] STARS = { "천귀성", "천액성", "천권성", "천파성", "천간성", "천문성", "천복성", "천역성", "천고성", "천인성", "천예성", "천수성" };
	private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3;

	/** { 년, 월, 일, 시 }의 별 (子 = 0) */
	static int[] getStars(ManseUser user) {
		String lunar = user.getF_lunardate();
		int[] stars = new int[4];
		stars[YEAR] = (Integer.parseInt(lunar.substring(0, 4)) + 8) % 12;
		stars[MONTH] = (stars[YEAR] + Integer.parseInt(lunar.substring(4, 6)) - 1) % 12;
		stars[DAY] = (stars[MONTH] + Integer.parseInt(lunar.substring(6)) - 1) % 12;
		stars[HOUR] = (stars[DAY] + SajuCalc.hourBranch(Integer.parseInt(user.getF_hour()) * 100 + Integer.parseInt(user.getF_min()))) % 12;
		return stars;
	}

	private String getStarText(String table, int pillar, ManseUser user) {
		return getText(table, STARS[getStars(user)[pillar]]);
	}

	public String getS059(ManseUser user) { return getStarText("S059", DAY, user); }

	public String getS070(ManseUser user) { return getStarText("S070", MONTH, user); }

	public String getS128(ManseUser user) { return getStarText("S128", YEAR, user); }

	public String getS129(ManseUser user) { return getStarText("S129", YEAR, user); }

	public String getS130(ManseUser user) { return getStarText("S130", MONTH, user); }

	public String getS131(ManseUser user) { return getStarText("S131", DAY, user); }

	public String getS132(ManseUser user) { return getStarText("S132", HOUR, user); }

	public String getS133(ManseUser user) { return getStarText("S133", MONTH, user); }

	public String getS134(ManseUser user) { return getStarText("S134", DAY, user); }

	public String getS135(ManseUser user) { return getStarText("S135", HOUR, user); }
}
