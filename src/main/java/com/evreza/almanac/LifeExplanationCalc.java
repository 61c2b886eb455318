/*
 * Looks up life-explanation texts by the user's day pillar. Every public getter calls getIljuText
 * with its own table name, and getText, inherited from SajuTextRepository, performs the lookup.
 */
package com.evreza.almanac;

import com.evreza.fortune.models.ManseUser;

/**
 * 일생해설: 표 S045..S058은 일주(일간 코드 + 일지 코드, 예: 甲子 = "A11")로 찾는다.
 */
public class LifeExplanationCalc extends SajuTextRepository {

	/**
	 * The key is the day-stem letter followed by the two-digit branch code with no separator. The
	 * same key is used for every table.
	 */
	private String getIljuText(String table, ManseUser user) {
		return getText(table, user.getF_day_h() + user.getF_day_e());
	}

	/**
	 * The getters differ only in the table name, so one user reads the same day-pillar row from
	 * each table.
	 */
	public String getS045(ManseUser user) { return getIljuText("S045", user); }

	public String getS046(ManseUser user) { return getIljuText("S046", user); }

	public String getS047(ManseUser user) { return getIljuText("S047", user); }

	public String getS048(ManseUser user) { return getIljuText("S048", user); }

	public String getS049(ManseUser user) { return getIljuText("S049", user); }

	public String getS050(ManseUser user) { return getIljuText("S050", user); }

	public String getS053(ManseUser user) { return getIljuText("S053", user); }

	public String getS055(ManseUser user) { return getIljuText("S055", user); }

	public String getS056(ManseUser user) { return getIljuText("S056", user); }

	public String getS057(ManseUser user) { return getIljuText("S057", user); }

	public String getS058(ManseUser user) { return getIljuText("S058", user); }
}
