/*
 * Keeps the app's small persistent settings in one private-mode SharedPreferences file named after
 * the package with a .pref suffix. Each getter reads one key with a fixed default, and each setter
 * writes one key with apply(), which updates the in-memory values at once and saves to disk in the
 * background. The current user and the ad lists are stored as Gson JSON text and rebuilt on read.
 * The constructor is public alongside getInstance, so separately built instances use the same
 * file.
 */
package com.evreza.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.evreza.fortune.models.ManseUser;
import com.evreza.http.models.AdbannerList;
import com.evreza.http.models.AdinterList;

public class AppPreferences {
    private static AppPreferences instance;
    private SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName() + ".pref", Context.MODE_PRIVATE);
    }

    /**
     * The first Context passed decides which preferences are opened, and later calls ignore their
     * argument. synchronized stops two threads from each building an instance on first use.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public AdbannerList getAdBannerArraylist() {
        // A never-saved list passes null to fromJson, and what comes back then is decided by Gson,
        // not here.
        return new Gson().fromJson(this.prefs.getString("ITEM_AD_BANNER_LIST", null), AdbannerList.class);
    }

    public int getAdExposurePercent() {
        return this.prefs.getInt("ITEM_AD_EXPOSURE_PERCENTAGE", 0);
    }

    public AdinterList getAdInterArraylist() {
        return new Gson().fromJson(this.prefs.getString("ITEM_AD_INTER_LIST", null), AdinterList.class);
    }

    public int getCurrentUserId() {
        return this.prefs.getInt("ITEM_CURRENT_USER_ID", -1);
    }

    public String getDailyTaroCardNumber() {
        return this.prefs.getString("ITEM_DAILY_TARO_CARD_NUMBER", null);
    }

    public int getDatabaseVersion() {
        return this.prefs.getInt("ITEM_DATABASE_VERSION", 2);
    }

    public String getFirebaseToken() {
        return this.prefs.getString("ITEM_FIREBASE_TOKEN", null);
    }

    /**
     * Returns -1 until setNoticePopupIgnoredDate has run; after that it holds the epoch
     * milliseconds of that call.
     */
    public long getNoticePopupIgnoredDate() {
        return this.prefs.getLong("ITEM_NOTICE_POPUP_IGNORED_DATE", -1);
    }

    public int getOtherUserid() {
        return this.prefs.getInt("ITEM_OTHER_USER_ID", -1);
    }

    public int getReviewCounter() {
        return this.prefs.getInt("ITEM_REVIEW_COUNTER", 0);
    }

    public int getReviewCounter01() {
        return this.prefs.getInt("ITEM_REVIEW_COUNTER_01", 0);
    }

    public int getTaroCardViewedDay() {
        return this.prefs.getInt("ITEM_TARO_CARD_VIEWED_DAY", -1);
    }

    public String getTextSize() {
        return this.prefs.getString("ITEM_TEXT_SIZE", "M");
    }

    public int getTextSizeInt() {
        return this.prefs.getInt("ITEM_TEXT_INT_SIZE", 105);
    }

    public int getTodayAlertHour() {
        return this.prefs.getInt("ITEM_TODAY_ALERT_HOUR", 9);
    }

    public int getTodayAlertMinute() {
        return this.prefs.getInt("ITEM_TODAY_ALERT_MINUTE", 0);
    }

    public int getTutorial() {
        return this.prefs.getInt("ITEM_TUTURIAL", -1);
    }

    public ManseUser getUserData() {
        return new Gson().fromJson(this.prefs.getString("ITEM_CURRENT_USER_DATA", null), ManseUser.class);
    }

    public boolean isNoticePopupIgnored() {
        return this.prefs.getBoolean("ITEM_IS_NOTICE_POPUP_IGNORED", false);
    }

    public boolean isPushEnabled() {
        return this.prefs.getBoolean("ITEM_PUSH_ENABLED", true);
    }

    public boolean isTodayAlertEnabled() {
        return this.prefs.getBoolean("ITEM_TODAY_ALERT_ENABLED", true);
    }

    public void setAdBannerArraylist(AdbannerList adbannerList) {
        // Gson converts the list to JSON text, and the getter later builds a new object from that
        // text, so changes made to the passed list afterwards are not stored unless this is called
        // again.
        this.prefs.edit().putString("ITEM_AD_BANNER_LIST", new Gson().toJson(adbannerList)).apply();
    }

    public void setAdExposurePercent(int percent) {
        this.prefs.edit().putInt("ITEM_AD_EXPOSURE_PERCENTAGE", percent).apply();
    }

    public void setAdInterArraylist(AdinterList adinterList) {
        this.prefs.edit().putString("ITEM_AD_INTER_LIST", new Gson().toJson(adinterList)).apply();
    }

    /**
     * When the id differs from the stored one, the tarot day is reset to -1 and the daily card key
     * is removed, because putString with null removes it. The two values then no longer carry over
     * from the earlier id. With nothing saved, the stored id reads as -1, so the first save of any
     * other id also triggers this reset.
     */
    public void setCurrentUserId(int currentUserId) {
        if (currentUserId != getCurrentUserId()) {
            setTaroCardViewedDay(-1);
            setDailyTaroCardNumber(null);
        }
        this.prefs.edit().putInt("ITEM_CURRENT_USER_ID", currentUserId).apply();
    }

    public void setDailyTaroCardNumber(String cardNumber) {
        this.prefs.edit().putString("ITEM_DAILY_TARO_CARD_NUMBER", cardNumber).apply();
    }

    public void setDatabaseVersion(int version) {
        this.prefs.edit().putInt("ITEM_DATABASE_VERSION", version).apply();
    }

    public void setFirebaseToken(String token) {
        this.prefs.edit().putString("ITEM_FIREBASE_TOKEN", token).apply();
    }

    public void setNoticePopupIgnored(boolean isPopIgnored) {
        this.prefs.edit().putBoolean("ITEM_IS_NOTICE_POPUP_IGNORED", isPopIgnored).apply();
    }

    public void setNoticePopupIgnoredDate() {
        this.prefs.edit().putLong("ITEM_NOTICE_POPUP_IGNORED_DATE", System.currentTimeMillis()).apply();
    }

    public void setOtherUserId(int userID) {
        this.prefs.edit().putInt("ITEM_OTHER_USER_ID", userID).apply();
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.prefs.edit().putBoolean("ITEM_PUSH_ENABLED", pushEnabled).apply();
    }

    public void setReviewCounter(int counter) {
        // The argument mostly just picks a branch. -1 resets the count to 0 and 7 stores 7. Any
        // other value adds one to the stored count while it is below 6, and otherwise leaves it
        // unchanged. For example, stored 3 and a call with 1 gives 4, stored 6 stays 6, and stored
        // 7 stays 7. With nothing stored, counterOld falls back to the argument, so a first call
        // with 2 stores 3.
        int counterOld = this.prefs.getInt("ITEM_REVIEW_COUNTER", counter);
        if (counter == -1) {
            this.prefs.edit().putInt("ITEM_REVIEW_COUNTER", 0).apply();
        } else if (counter == 7) {
            this.prefs.edit().putInt("ITEM_REVIEW_COUNTER", 7).apply();
        } else if (counterOld < 6) {
            this.prefs.edit().putInt("ITEM_REVIEW_COUNTER", counterOld + 1).apply();
        } else {
            this.prefs.edit().putInt("ITEM_REVIEW_COUNTER", counterOld).apply();
        }
    }

    public void setReviewCounter01(int counter) {
        this.prefs.edit().putInt("ITEM_REVIEW_COUNTER_01", counter).apply();
    }

    public void setTaroCardViewedDay(int taroCardViewedDay) {
        this.prefs.edit().putInt("ITEM_TARO_CARD_VIEWED_DAY", taroCardViewedDay).apply();
    }

    /**
     * Writes the same key as setTaroCardViewedDay, so the two setters have the same effect.
     */
    public void setTaroCardViewedUpdate(int day) {
        this.prefs.edit().putInt("ITEM_TARO_CARD_VIEWED_DAY", day).apply();
    }

    public void setTextSize(String textSizeItem) {
        this.prefs.edit().putString("ITEM_TEXT_SIZE", textSizeItem).apply();
    }

    public void setTextSizeInt(int textSize) {
        this.prefs.edit().putInt("ITEM_TEXT_INT_SIZE", textSize).apply();
    }

    public void setTodayAlertEnabled(boolean enabled) {
        this.prefs.edit().putBoolean("ITEM_TODAY_ALERT_ENABLED", enabled).apply();
    }

    public void setTodayAlertHour(int hour) {
        this.prefs.edit().putInt("ITEM_TODAY_ALERT_HOUR", hour).apply();
    }

    public void setTodayAlertMinute(int minute) {
        this.prefs.edit().putInt("ITEM_TODAY_ALERT_MINUTE", minute).apply();
    }

    public void setTutorial(int tutorialPageNumber) {
        this.prefs.edit().putInt("ITEM_TUTURIAL", tutorialPageNumber).apply();
    }

    /**
     * Stored as Gson JSON, and getUserData parses a new ManseUser from that text rather than
     * returning the object passed here.
     */
    public void setUserData(ManseUser currentUser) {
        this.prefs.edit().putString("ITEM_CURRENT_USER_DATA", new Gson().toJson(currentUser)).apply();
    }
}
