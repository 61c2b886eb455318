/*
 * Picks this week's lotto fortune for the stored user. The birth date, hour and sex from
 * AppPreferences are weighted and summed with the date of the current week's Sunday. The sum is
 * reduced modulo 48 and turned into a key such as lotto036, which selects one hf_lotto_unse row.
 * Because the week part changes only on Sunday, the same user data gives the same row all week.
 */
package com.evreza.almanac;

import android.content.Context;
import android.database.Cursor;

import com.evreza.core.BaseDao;
import com.evreza.fortune.models.ManseUser;
import com.evreza.prefs.AppPreferences;

import java.util.Calendar;

public class LottoFortuneQuery extends BaseDao
{

	private AppPreferences userManager;

	public LottoFortuneQuery(Context context)
	{
		super();
		userManager = AppPreferences.getInstance(context);
	}

	public String[] getLottoFortune()
	{

		ManseUser userData = userManager.getUserData();
		String[] lottoFortune = new String[3];
		String day;
		String year, month;

		// F_solardate is read as yyyyMMdd.
		year = userData.getF_solardate().substring(0, 4);
		month = userData.getF_solardate().substring(4, 6);
		day = userData.getF_solardate().substring(6, 8);
		int i;
		int j;

		Calendar weekStart = Calendar.getInstance();
		i = weekStart.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK is 1..7 with Sunday first, so j is 0..-6 and weekStart moves back to this
		// week's Sunday.
		if (i > 0) {
			j = 1 - i;
		} else {
			j = i;
		}

		// Calendar is lenient by default, so a date of zero or below rolls back into the previous
		// month; the time of day is left unchanged.
		weekStart.set(weekStart.get(Calendar.YEAR), weekStart.get(Calendar.MONTH), weekStart.get(Calendar.DATE) + j);

		// Only the last two digits of the birth year count. Example: year suffix 85, month 7, day
		// 14 and hour 3 give 425 + 21 + 14 + 21. A week start with year part 24, month 3 and date
		// 10 adds 24 + 9 + 50. For a male user the sum is 564, and 564 % 48 = 36 gives lotto036.
		int y_value = Integer.parseInt(year.substring(2, 4)) * 5;
		int m_value = Integer.parseInt(month) * 3;
		int p_value = Integer.parseInt(day) * 1;
		// F_hour must parse as an integer or NumberFormatException propagates.
		int h_value = Integer.parseInt(userData.getF_hour()) * 7;
		int ty_value = (weekStart.get(Calendar.YEAR) - 2000) * 1;
		int tm_value = (weekStart.get(Calendar.MONTH) + 1) * 3;
		int td_value = weekStart.get(Calendar.DATE) * 5;
		int static_value = 0;
		// Any sex value other than "F" adds nothing.
		if (userData.getF_sex().equals("F")) {
			static_value = 9;
		} else {
			static_value = 0;
		}
		int lotto_value = y_value + m_value + p_value + h_value + ty_value + tm_value + td_value + static_value;
		lotto_value = lotto_value % 48;
		String fName = Integer.toString(lotto_value);
		// After % 48 the value is below 48, so it is zero-padded to three digits; for example 7
		// becomes 007.
		if (lotto_value < 10) {
			fName = "00" + Integer.toString(lotto_value);
		} else if (lotto_value < 100) {
			fName = "0" + Integer.toString(lotto_value);
		}
		fName = "lotto" + fName;
		Cursor c = getDatabase().rawQuery(" SELECT lotto_ju, lotto_unse, hope FROM hf_lotto_unse WHERE F1 = '" + fName + "' ", null);

		if (c != null) {

			int juIndex = c.getColumnIndex("lotto_ju");
			int hopeIndex = c.getColumnIndex("hope");
			int unseIndex = c.getColumnIndex("lotto_unse");

			if (c.moveToFirst()) {
				// The slots follow lotto_ju, hope, lotto_unse, not the SELECT order; with no row
				// all three stay null.
				lottoFortune[0] = c.getString(juIndex).trim();
				lottoFortune[1] = c.getString(hopeIndex).trim();
				lottoFortune[2] = c.getString(unseIndex).trim();

			}
			c.close();
		}
		return lottoFortune;

	}

}
