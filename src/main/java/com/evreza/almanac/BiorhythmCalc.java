package com.evreza.almanac;

import java.util.Date;
import java.util.TimeZone;

/**
 * 바이오리듬: 태어난 날부터 센 날수 t에서 sin(2πt / 주기) × 100. 신체 23일, 감성 28일, 지성 33일.
 */
public class BiorhythmCalc {

	private static final int[] CYCLES = { 23, 28, 33 };
	private static final String[] NAMES = { "신체", "감성", "지성" };

	/** 두 날의 날짜 차이 (시각은 버린다) */
	private static long getDays(Date birth, Date today) {
		TimeZone zone = TimeZone.getDefault();
		long day = 24L * 60 * 60 * 1000;
		return Math.floorDiv(today.getTime() + zone.getOffset(today.getTime()), day)
				- Math.floorDiv(birth.getTime() + zone.getOffset(birth.getTime()), day);
	}

	private static float getPoint(long days, int cycle) {
		return (float) (Math.sin(2 * Math.PI * (days % cycle) / cycle) * 100);
	}

	/** { 신체, 감성, 지성 }, 각각 -100..100 */
	public float[] getBiorhythmPoints(Date birth, Date today) {
		long days = getDays(birth, today);
		float[] points = new float[3];
		for (int i = 0; i < 3; i++) {
			points[i] = getPoint(days, CYCLES[i]);
		}
		return points;
	}

	/**
	 * 리듬마다 한 줄: 오늘과 내일 사이에 0을 지나면 위험일, 그 밖에는 높으면 고조기, 낮으면 저조기.
	 */
	public String getBioMent(Date birth, Date today) {
		long days = getDays(birth, today);
		StringBuilder ment = new StringBuilder();
		for (int i = 0; i < 3; i++) {
			float now = getPoint(days, CYCLES[i]), next = getPoint(days + 1, CYCLES[i]);
			ment.append(NAMES[i]).append(" 리듬 ").append(Math.round(now)).append("%: ");
			if (now == 0 || now * next < 0) {
				ment.append("리듬이 바뀌는 위험일입니다. 무리하지 말고 조심하세요.");
			} else if (now > 0) {
				ment.append("고조기입니다. 힘을 내어 일을 추진하기 좋은 때입니다.");
			} else {
				ment.append("저조기입니다. 쉬면서 힘을 모으는 것이 좋습니다.");
			}
			ment.append("<br><br>");
		}
		return ment.toString();
	}
}
