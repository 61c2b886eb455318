/*
 * Builds one shared set of almanac helpers and puts every fortune feature behind a single object,
 * with most public methods forwarding their arguments to one helper and returning its result
 * unchanged. The helpers sit in static fields that are filled once, inside the private
 * constructor, when getInstance first runs, and every later caller reuses them. A few methods
 * prepare inputs first: a month-day key for zodiac lookups, a 0–9 index from a stem character, a
 * birth Date for biorhythms, and one combined index from fortuneCalendar that several new-year and
 * tojeong lookups share. getSajuBunsuk chains the longest path, from manse data through jeolip,
 * hour-pillar and weighting lookups to a clamped score, a strength label, six period degrees and
 * three samjae labels.
 */
package com.evreza.core;

import android.content.Context;

import com.evreza.almanac.BiorhythmCalc;
import com.evreza.almanac.BloodFortuneQuery;
import com.evreza.almanac.DangSajuCalc;
import com.evreza.almanac.DecadeFortuneQuery;
import com.evreza.almanac.GanjiConverter;
import com.evreza.almanac.LifeExplanationCalc;
import com.evreza.almanac.LottoFortuneQuery;
import com.evreza.almanac.ManseQuery;
import com.evreza.almanac.ManseUserRepository;
import com.evreza.almanac.FortuneTextRepository;
import com.evreza.almanac.SajuLookupRepository;
import com.evreza.almanac.SajuTextRepository;
import com.evreza.almanac.FortuneDao;
import com.evreza.almanac.SajuCalc;
import com.evreza.almanac.CompatibilityRepository;
import com.evreza.almanac.TaroRepository;
import com.evreza.almanac.FortuneRepository;
import com.evreza.almanac.SajuResultLoader;
import com.evreza.almanac.SajuDataProvider;
import com.evreza.fortune.models.Manse;
import com.evreza.fortune.models.ManseUser;
import com.evreza.fortune.models.SajuBunsuk;
import com.evreza.fortune.models.SajuMeongSik;
import com.evreza.fortune.models.TojeongBigyeolLemon;
import com.evreza.fortune.models.TraditionalGunghap;
import com.evreza.fortune.models.TraditionalSaju;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FortuneFacade implements Serializable {
    /**
     * The single shared instance; it is only created inside the synchronized getInstance, so two
     * threads cannot both build it.
     */
    private static FortuneFacade instance;

    /**
     * All helpers are static yet assigned in the constructor, so they stay null until getInstance
     * has run once, and Java serialization never writes static fields.
     */
    private static ManseQuery manseCalc;
    private static BloodFortuneQuery bloodCalc;
    private static TaroRepository taroCalc;
    private static LottoFortuneQuery lottoCalc;
    private static FortuneRepository zodiacCalc;
    private static BiorhythmCalc biorhythmCalc;
    private static GanjiConverter ganjiCalc;
    private static DecadeFortuneQuery decadeCalc;
    private static CompatibilityRepository starCalc;
    private static FortuneTextRepository fortuneCalendar;
    private static ManseUserRepository userDb;
    
    /**
     * Saju helpers; getSajuBunsuk draws on sajuCalc, lifePointCalc and manseCalc together.
     */
    private static SajuCalc sajuCalc;
    private static FortuneDao lifePointCalc;
    private static DangSajuCalc dangSajuCalc;
    private static SajuTextRepository ohangSajuCalc;
    private static LifeExplanationCalc lifeExplanationCalc;
    private static SajuLookupRepository ohangGunghapCalc;
    
    /**
     * tojeongCalc serves the tojeong methods and traditionalCalc the traditional saju and gunghap
     * methods.
     */
    private static SajuResultLoader tojeongCalc;
    private static SajuDataProvider traditionalCalc;
    
    /**
     * Private so that getInstance is the only way in; the helpers that take a Context all receive
     * the one passed on the first call.
     */
    private FortuneFacade(Context context) {
        manseCalc = new ManseQuery();
        bloodCalc = new BloodFortuneQuery();
        taroCalc = new TaroRepository();
        
        lottoCalc = new LottoFortuneQuery(context);
        zodiacCalc = new FortuneRepository(context);
        biorhythmCalc = new BiorhythmCalc();
        ganjiCalc = new GanjiConverter(context);
        decadeCalc = new DecadeFortuneQuery(context);
        starCalc = new CompatibilityRepository(context);
        fortuneCalendar = new FortuneTextRepository(context);
        userDb = new ManseUserRepository(context);
        
        sajuCalc = new SajuCalc(context);
        lifePointCalc = new FortuneDao(context);
        dangSajuCalc = new DangSajuCalc();
        ohangSajuCalc = new SajuTextRepository();
        lifeExplanationCalc = new LifeExplanationCalc();
        ohangGunghapCalc = new SajuLookupRepository();
        
        tojeongCalc = new SajuResultLoader();
        traditionalCalc = new SajuDataProvider();
    }
    
    /**
     * The context argument is used only when the instance is first built, and calls after that
     * ignore it.
     */
    public static synchronized FortuneFacade getInstance(Context context) {
        if(instance == null) {
            instance = new FortuneFacade(context);
        }
        
        return instance;
    }
    
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   D A T A B A S E                                          //
    ////////////////////////////////////////////////////////////////////////////////////
    public int getUserCount() {
        // The user methods below forward straight to userDb, and its return values, including the
        // booleans from insert, update and delete, reach the caller unchanged.
        return userDb.getUserCount();
    }
    
    public ArrayList<ManseUser> selectUsers() {
        return userDb.selectUsers();
    }
    
    public ManseUser selectUser(int id) {
        return userDb.selectUser(id);
    }
    
    public ArrayList<ManseUser> selectOtherUsers(int id) {
        return userDb.selectOtherUsers(id);
    }
    
    /**
     * Every birth field arrives as a String and is passed through without parsing; getSajuBunsuk
     * later parses hour, minute and year with Integer.parseInt, so they must hold plain digits.
     */
    public boolean insertUser(String name, String year, String month, String date, String hour, String min, String sex, String solunar, String youn, String age_korea, String lunardate, Manse manse) {
        return userDb.insertUser(name, year, month, date, hour, min, sex, solunar, youn, age_korea, lunardate, manse);
    }
    
    public boolean updateUser(String name, String year, String month, String date, String hour, String min, String sex, String solunar, String youn, String age_korea, String lunardate, Manse manse, int id) {
        return userDb.updateUser(name, year, month, date, hour, min, sex, solunar, youn, age_korea, lunardate, manse, id);
    }
    
    public boolean deleteUser(int id) {
        return userDb.deleteUser(id);
    }
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   M A N S E                                                //
    ////////////////////////////////////////////////////////////////////////////////////
    public Manse getManse(int year, int month, int date, String solunar, String youn) {
        // Passes the calendar flags solunar and youn through unchanged to the manse lookup.
        return manseCalc.getManseData(year, month, date, solunar, youn);
    }
    
    public String checkLeapYear(String year) {
        return manseCalc.checkLeapYear(year);
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   S T A R   F O R T U N E   Calculator                     //
    ////////////////////////////////////////////////////////////////////////////////////
    public String[] getStarFortune() {
        return starCalc.getStartFortune();
    }
    
    
    /**
     * Looks the user up by id first and hands the whole stored record to the star compatibility
     * lookup.
     */
    public String getStarGungHap(int id) {
        return starCalc.getStarGungHap(userDb.selectUser(id));
    }
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F    Z O D I A C    F O R T U N E                             //
    ////////////////////////////////////////////////////////////////////////////////////
    public String[] getSelectedDayFortune(int year, int month, int date) {
        return zodiacCalc.getSelectedDayFortune(year, month, date);
    }
    
    public String[] getStorageZodiacFortune(String zodiac) {
        // The incoming zodiac value is replaced by the string that
        // FortuneRepository.getZodiacNumber returns, and that string becomes the lookup key.
        zodiac = FortuneRepository.getZodiacNumber(zodiac);
        
        return zodiacCalc.getStorageZodiac(zodiac);
    }
    
    public String[] getTodayFortune(boolean newYear) {
        return zodiacCalc.getTodayFortune(newYear);
    }
    
    public String[] getZodiacFortune(String zodiac) {
        zodiac = FortuneRepository.getZodiacNumber(zodiac);
        
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added to get the calendar month.
        int month = cal.get(Calendar.MONTH) + 1;
        int date = cal.get(Calendar.DATE);
        
        // Pads the month and the day to two digits each: the fifth day of month three becomes
        // "0305", and the zodiac number is appended to it to form the lookup key.
        String today = String.format(Locale.KOREAN, "%02d%02d", month, date);
        
        return zodiacCalc.getZodiacFortuneToday(today + zodiac);
    }
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   D E C A D E   F O R T U N E                              //
    ////////////////////////////////////////////////////////////////////////////////////
    public String[] getDecade() {
        int decade = 0;
        // Takes only the first character of the string that cheonjiToGanji(0) returns.
        String gan = ganjiCalc.cheonjiToGanji(0).substring(0, 1);
        
        // Maps the ten stem characters in order to 0–9; any other character leaves decade at 0,
        // the same index as 갑.
        switch(gan) {
            case "갑" : decade = 0; break;
            case "을" : decade = 1; break;
            case "병" : decade = 2; break;
            case "정" : decade = 3; break;
            case "무" : decade = 4; break;
            case "기" : decade = 5; break;
            case "경" : decade = 6; break;
            case "신" : decade = 7; break;
            case "임" : decade = 8; break;
            case "계" : decade = 9; break;
        }
        
        return decadeCalc.getDecade(decade);
    }
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   B I O R H Y T H M                                        //
    ////////////////////////////////////////////////////////////////////////////////////
    public Object[] getBiorhythms(ManseUser mu) {
        Object[] result = new Object[2];
        
        // The solar date is read as yyyyMMdd: four year digits, two month digits, then everything
        // from index 6 onward as the day.
        String date = mu.getF_solardate();
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(4, 6));
        int day = Integer.parseInt(date.substring(6, date.length()));
        
        // The Date(int, int, int) constructor counts the year from 1900 and the month from zero,
        // so month "03" becomes 2, and the result is midnight in the default time zone.
        Date birthDay = new Date(year - 1900, month - 1, day);
        Date today = new Date();
        
        // Callers must read slot 0 as the text result of getBioMent and slot 1 as the result of
        // getBiorhythmPoints, both measured against the current date.
        result[0] = biorhythmCalc.getBioMent(birthDay, today);
        result[1] = biorhythmCalc.getBiorhythmPoints(birthDay, today);
        
        return result;
    }
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   A B O   B L O O D                                        //
    ////////////////////////////////////////////////////////////////////////////////////
    public String getBloodFortune(String sex, String blood) {
        return bloodCalc.getBloodFortune(sex, blood);
    }
    
    public String getBloodGungHap(String blood1, String blood2) {
        return bloodCalc.getBloodGungHap(blood1, blood2);
    }
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   L O T T O                                                //
    ////////////////////////////////////////////////////////////////////////////////////
    public String[] getLottoFortune() {
        return lottoCalc.getLottoFortune();
    }
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   T A R O                                                  //
    ////////////////////////////////////////////////////////////////////////////////////
    public String[] getTaroData(String key) {
        return taroCalc.getTaroData(key);
    }
    
    public String getRandomTaroNumber() {
        return taroCalc.getRandomTaroNumber();
    }
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   N E W   Y E A R                                          //
    ////////////////////////////////////////////////////////////////////////////////////
    public String[] getNewYearMonthlyFortune(String taeSu, String wolGun, String ilJin) {
        // The index comes from the three values stored in fortuneCalendar, not from the
        // parameters; taeSu, wolGun and ilJin are used only in the lookup that follows.
        String value = fortuneCalendar.getUccIdx(fortuneCalendar.getTaeSeSu(), fortuneCalendar.getWolGunSu(), fortuneCalendar.getIlJinSu());
        
        return fortuneCalendar.getNewYearFortune(value, taeSu, wolGun, ilJin);
    }
    
    public String[] getNewYearMonthlyTotalFortune() {
        // Builds the same combined index as the other new-year methods, so all of them point at
        // the same entry.
        String value = fortuneCalendar.getUccIdx(fortuneCalendar.getTaeSeSu(), fortuneCalendar.getWolGunSu(), fortuneCalendar.getIlJinSu());
        
        return fortuneCalendar.getNewYearMonthlyTotalFortune(value);
    }
    
    public String[] getNewYearTotalFortune(String sex) {
        // sex only selects the text variant; the index ignores it.
        String value = fortuneCalendar.getUccIdx(fortuneCalendar.getTaeSeSu(), fortuneCalendar.getWolGunSu(), fortuneCalendar.getIlJinSu());
        
        return fortuneCalendar.getNewYearTotalFortune(value, sex);
    }
    
    public String[] getUnseStorageGanJi() {
        // Builds the same index and calls the same monthly-total lookup as
        // getNewYearMonthlyTotalFortune.
        String value = fortuneCalendar.getUccIdx(fortuneCalendar.getTaeSeSu(), fortuneCalendar.getWolGunSu(), fortuneCalendar.getIlJinSu());
        
        return fortuneCalendar.getNewYearMonthlyTotalFortune(value);
    }
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   T R A D I T I O N A L                                    //
    ////////////////////////////////////////////////////////////////////////////////////
    public TraditionalSaju getTraditionalSaju(ManseUser user) {
        // Takes the whole stored user record; any preparation of its fields happens inside
        // traditionalCalc.
        return traditionalCalc.getTraditionalSaju(user);
    }
    
    public TraditionalGunghap getTraditionalGunghap(ManseUser man1, ManseUser man2) {
        return traditionalCalc.getTraditionalGunghap(man1, man2);
    }
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   T O J E O N G   B I G Y E O L                            //
    ////////////////////////////////////////////////////////////////////////////////////
    public String[] getTojeongBigyeol() {
        // Shares the fortuneCalendar index with the new-year methods, so both features read the
        // same entry for a user.
        String value = fortuneCalendar.getUccIdx(fortuneCalendar.getTaeSeSu(), fortuneCalendar.getWolGunSu(), fortuneCalendar.getIlJinSu());
        
        return tojeongCalc.FnGetUnseData(value);
    }
    
    public String[] getTojeongBigyeolMonthly() {
        // The monthly variant uses the same index and a different tojeongCalc lookup.
        String value = fortuneCalendar.getUccIdx(fortuneCalendar.getTaeSeSu(), fortuneCalendar.getWolGunSu(), fortuneCalendar.getIlJinSu());
        
        return tojeongCalc.FnGetMonthUnseData(value);
    }
    
    public TojeongBigyeolLemon getTojeongBigyeolLemon(ManseUser user) {
        return tojeongCalc.getUnse(user);
    }
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   L I F E   E X P L A N A T I O N   C A L C U L A T O R    //
    ////////////////////////////////////////////////////////////////////////////////////
    public String[] getLifeExplanationCharacter(ManseUser mu) {
        // Callers read each part by its position, so the order of the three calls defines the
        // meaning of each array slot.
        return new String[] {
                lifeExplanationCalc.getS048(mu),
                lifeExplanationCalc.getS049(mu),
                lifeExplanationCalc.getS050(mu)
        };
    }
    
    /**
     * The same fixed-position contract holds: slots 0–2 are the results of getS045, getS046 and
     * getS047.
     */
    public String[] getLifeExplanationAge(ManseUser mu) {
        return new String[] {
                lifeExplanationCalc.getS045(mu),
                lifeExplanationCalc.getS046(mu),
                lifeExplanationCalc.getS047(mu)
        };
    }
    
    /**
     * getS054 is not part of this group; the three slots come from getS053, getS055 and getS056.
     */
    public String[] getLifeExplanationLove(ManseUser mu) {
        return new String[] {
                lifeExplanationCalc.getS053(mu),
                lifeExplanationCalc.getS055(mu),
                lifeExplanationCalc.getS056(mu)
        };
    }
    
    /**
     * The third slot comes from dangSajuCalc rather than lifeExplanationCalc, and the same getS059
     * value also fills the second slot of getDangSajuPast.
     */
    public String[] getLifeExplanationMoney(ManseUser mu) {
        return new String[] {
                lifeExplanationCalc.getS057(mu),
                lifeExplanationCalc.getS058(mu),
                dangSajuCalc.getS059(mu)
        };
    }
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   O h   A n g   G u n g H a p                              //
    ////////////////////////////////////////////////////////////////////////////////////
    public String[] getOhangGungHapExplanation(ManseUser mu1, ManseUser mu2) {
        // The first two entries compare both people; the last two depend on mu1 alone.
        return new String[] {
                ohangGunghapCalc.getG022(mu1, mu2),
                ohangGunghapCalc.getG023(mu1, mu2),
                ohangGunghapCalc.getT010(mu1),
                ohangGunghapCalc.getY001(mu1),
        };
    }
    
    /**
     * Uses a single person's record, unlike the paired explanations above.
     */
    public String getOhangGungHapSex(ManseUser mu) {
        return ohangGunghapCalc.getG024(mu);
    }
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   D a n g   S a j u                                        //
    ////////////////////////////////////////////////////////////////////////////////////
    public String[] getDangSajuTotal(ManseUser mu) {
        // Four slots, in call order: getS128, getS130, getS131, getS132.
        return new String[] {
                dangSajuCalc.getS128(mu),
                dangSajuCalc.getS130(mu),
                dangSajuCalc.getS131(mu),
                dangSajuCalc.getS132(mu)
        };
    }
    
    /**
     * Mixes getS129 with getS059 and getS070, so this array overlaps getLifeExplanationMoney in
     * its second slot.
     */
    public String[] getDangSajuPast(ManseUser mu) {
        return new String[] {
                dangSajuCalc.getS129(mu),
                dangSajuCalc.getS059(mu),
                dangSajuCalc.getS070(mu)
        };
    }
    
    /**
     * Three slots in call order: getS133, getS134, getS135.
     */
    public String[] getDangSajuFamily(ManseUser mu) {
        return new String[] {
                dangSajuCalc.getS133(mu),
                dangSajuCalc.getS134(mu),
                dangSajuCalc.getS135(mu)
        };
    }
    
    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   O H   A N G   S A J U                                    //
    ////////////////////////////////////////////////////////////////////////////////////
    public String[] getOhangSajuTotal(ManseUser mu) {
        // Slot order does not follow the method numbers: getS082 comes before getS081.
        return new String[] {
                ohangSajuCalc.getS077(mu),
                ohangSajuCalc.getS082(mu),
                ohangSajuCalc.getS081(mu)
        };
    }
    
    /**
     * Only two slots here, so callers must not expect a third.
     */
    public String[] getOhangSajuSocial(ManseUser mu) {
        return new String[] {
                ohangSajuCalc.getS080(mu),
                ohangSajuCalc.getS078(mu)
        };
    }
    
    /**
     * Two slots as well, from getS084 and getS085.
     */
    public String[] getOhangSajuJob(ManseUser mu) {
        return new String[] {
                ohangSajuCalc.getS084(mu),
                ohangSajuCalc.getS085(mu)
        };
    }


    ////////////////////////////////////////////////////////////////////////////////////
    //       P A R T   O F   S A J U                                                  //
    ////////////////////////////////////////////////////////////////////////////////////
    public SajuMeongSik getSajuMeongSik(ManseUser mu) {
        // Recomputes manse data from the stored birth fields on each call instead of reusing the
        // manse passed when the user was saved; the year, month and day must parse as integers.
        Manse manse = manseCalc.getManseData(Integer.parseInt(mu.getF_year()), Integer.parseInt(mu.getF_month()), Integer.parseInt(mu.getF_day()), mu.getF_solunar(), mu.getF_youn());
        
        return sajuCalc.getSajuMeongSik(manse);
    }
    
    public SajuBunsuk getSajuBunsuk(ManseUser mu) {
        Manse manse = manseCalc.getManseData(Integer.parseInt(mu.getF_year()), Integer.parseInt(mu.getF_month()), Integer.parseInt(mu.getF_day()), mu.getF_solunar(), mu.getF_youn());
        
        // The stored lunar date is used twice: in the jeolip lookups and, split into three parts,
        // as input to setSajujowha.
        String lunarDate = mu.getF_lunardate();
        
        // 절입 시각과 견주는 HHmm (저장된 시, 분은 0을 채우지 않은 값)
        String birthTime = sajuCalc.setZroFill(Integer.parseInt(mu.getF_hour())) + sajuCalc.setZroFill(Integer.parseInt(mu.getF_min()));

        // 년주에 따른 절입일 계산
        String[] djLunar = sajuCalc.FnGetJeolip(mu.getF_year_h(), mu.getF_year_e(), "year_h", "year_e", lunarDate, birthTime, mu.getF_solunar(), manse.getNumber());
        
        // 월주에 따른 절입일 계산
        String[] wjLunar = sajuCalc.FnGetJeolip(mu.getF_month_h(), mu.getF_month_e(), "month_h", "month_e", lunarDate, birthTime, mu.getF_solunar(), manse.getNumber());
        
        // 년주, 월주의 양, 음/양, 오행등을 구해온다.
        String[] yearMyungsik = sajuCalc.FnSajuMyungSik(djLunar[0], sajuCalc.setZroFill(Integer.parseInt(djLunar[1])));
        
        // 년상 / 월상 천간/지지 구하기
        String[][] wolsang_Chun_Gan_Ji_Ji = sajuCalc.FnGabJaGet(yearMyungsik[0], wjLunar[0], wjLunar[1], mu.getF_sex(), djLunar[2]);
        
        // 오행 에너지를 계산한다.
        int oh_total_cho1[] = new int[6];
        // Each of these six-slot arrays holds one value per period, with index i for the i-th of
        // the six periods filled in by the loops below.
        int oh_total_cho2[] = new int[6];
        int oh_total_jung1[] = new int[6];
        int oh_total_jung2[] = new int[6];
        
        // The comparison arrays are filled in the same loops; only the two cho arrays among them
        // are added into daeDeg.
        int oh_bigyo_cho1[] = new int[6];
        int oh_bigyo_cho2[] = new int[6];
        int oh_bigyo_jung1[] = new int[6];
        int oh_bigyo_jung2[] = new int[6];
        int oh_bigyo_jong1[] = new int[6];
        int oh_bigyo_jong2[] = new int[6];
        
        // setDateSplit must return at least three parts, since elements 0, 1 and 2 become the
        // year, month and day arguments of setSajujowha.
        String[] birthday_array = lifePointCalc.setDateSplit(lunarDate);
        
        String lunar_hour, lunar_minute;
        // Pads hour and minute to two characters: a stored "7" becomes "07" and "12" stays as it
        // is, so their concatenation forms HHmm for setSajujowha and FnSiJu.
        if(Integer.parseInt(mu.getF_hour()) < 10)  lunar_hour = "0" + mu.getF_hour();
        else lunar_hour = mu.getF_hour();
        
        if(Integer.parseInt(mu.getF_min()) < 10) lunar_minute = "0" + mu.getF_min();
        else lunar_minute = mu.getF_min();
        
        // The returned array must hold at least 38 entries, because elements 36 and 37 are read
        // next.
        String[] lifePointJowha = lifePointCalc.setSajujowha(birthday_array[0], birthday_array[1], birthday_array[2], lunar_hour, lunar_minute);
        
        // Element 36 is parsed as an int and element 37 as a double; a non-numeric value in either
        // throws NumberFormatException here.
        int sajuHour = Integer.parseInt(lifePointJowha[36]);
        double sajuPoint = Double.parseDouble(lifePointJowha[37]);
        
        // 시주에 해당하는 년상 명식 구하기
        String[] sisang = sajuCalc.FnSiJu(mu.getF_day_h(), lunar_hour + lunar_minute);
        
        // 시주천간,지지의 음/양, 오행을 구해온다.
        String[] sisang_mysik = sajuCalc.FnSajuMyungSik(sisang[0], sajuCalc.setZroFill(Integer.parseInt(sisang[1])));
        
        // 사주에 대한 가중치를 다시 구한다.(신살삼기값)
        double sipsinPoint = 0.0;
        
        // 십신의 가중치를 구한다.
        sipsinPoint += sajuCalc.getSipsinPoint(mu.getF_day_h(), mu.getF_year_h(), 2);
        // Each call weighs the day stem against one more pillar character: the five stored
        // characters use mode 2, and the two hour-pillar values from sisang_mysik[0] and [4] use
        // modes 0 and 1.
        sipsinPoint += sajuCalc.getSipsinPoint(mu.getF_day_h(), mu.getF_year_e(), 2);
        sipsinPoint += sajuCalc.getSipsinPoint(mu.getF_day_h(), mu.getF_month_h(), 2);
        sipsinPoint += sajuCalc.getSipsinPoint(mu.getF_day_h(), mu.getF_month_e(), 2);
        sipsinPoint += sajuCalc.getSipsinPoint(mu.getF_day_h(), mu.getF_day_e(), 2);
        sipsinPoint += sajuCalc.getSipsinPoint(mu.getF_day_h(), sisang_mysik[0], 0);
        sipsinPoint += sajuCalc.getSipsinPoint(mu.getF_day_h(), sisang_mysik[4], 1);
        
        // 삼기를 포함한 사주 기초에너지
        double oh_total = sajuPoint + sipsinPoint + sajuHour + 20;
        
        // 대운 6개의 오행 에너지를 구한다.
        if(Integer.parseInt(wolsang_Chun_Gan_Ji_Ji[8][0]) == 10) {
            // In this branch the rows 0–5 of the table are used directly; the check on row 8 means
            // the table needs at least nine rows either way.
            for(int i = 0; i < 6; i++) {
                // Column 1 of each row feeds Cal1, Cal3, Cal5, Cal6, Cal9 and Cal10; column 0
                // feeds Cal2, Cal4 and Cal8.
                oh_total_jung1[i] = lifePointCalc.getLifePointCal1(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[i][1]);
                oh_total_jung2[i] = lifePointCalc.getLifePointCal2(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[i][0]);
                
                oh_total_cho1[i] = lifePointCalc.getLifePointCal3(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[i][1]);
                oh_total_cho2[i] = lifePointCalc.getLifePointCal4(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[i][0]);
                
                oh_bigyo_cho1[i] = lifePointCalc.getLifePointCal5(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[i][1]);
                oh_bigyo_cho2[i] = lifePointCalc.getLifePointCal6(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[i][1]);
                
                // Cal7 and Cal8 weigh the row against the month branch f_month_e instead of the
                // day stem.
                oh_bigyo_jung1[i] = lifePointCalc.getLifePointCal7(mu.getF_month_e(), wolsang_Chun_Gan_Ji_Ji[i][0], wolsang_Chun_Gan_Ji_Ji[i][1]);
                oh_bigyo_jung2[i] = lifePointCalc.getLifePointCal8(mu.getF_month_e(), wolsang_Chun_Gan_Ji_Ji[i][0]);
                
                oh_bigyo_jong1[i] = lifePointCalc.getLifePointCal9(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[i][1]);
                oh_bigyo_jong2[i] = lifePointCalc.getLifePointCal10(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[i][1]);
            }
        }
        else {
            // 한 칸 뒤의 대운부터 구한다.
            for(int i = 0, k = 1; i < 6; i++, k++) {
                // k runs from 1 to 6 while i runs from 0 to 5, so the table is read one row later
                // but the arrays still fill from index 0.
                oh_total_jung1[i] = lifePointCalc.getLifePointCal1(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[k][1]);
                oh_total_jung2[i] = lifePointCalc.getLifePointCal2(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[k][0]);
                
                oh_total_cho1[i] = lifePointCalc.getLifePointCal3(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[k][1]);
                oh_total_cho2[i] = lifePointCalc.getLifePointCal4(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[k][0]);
                
                oh_bigyo_cho1[i] = lifePointCalc.getLifePointCal5(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[k][1]);
                oh_bigyo_cho2[i] = lifePointCalc.getLifePointCal6(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[k][1]);
                
                // The same lookups as the first branch, read from the shifted row k.
                oh_bigyo_jung1[i] = lifePointCalc.getLifePointCal7(mu.getF_month_e(), wolsang_Chun_Gan_Ji_Ji[k][0], wolsang_Chun_Gan_Ji_Ji[k][1]);
                oh_bigyo_jung2[i] = lifePointCalc.getLifePointCal8(mu.getF_month_e(), wolsang_Chun_Gan_Ji_Ji[k][0]);
                
                oh_bigyo_jong1[i] = lifePointCalc.getLifePointCal9(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[k][1]);
                oh_bigyo_jong2[i] = lifePointCalc.getLifePointCal10(mu.getF_day_h(), wolsang_Chun_Gan_Ji_Ji[k][1]);
            }
        }
        
        // Always 6, since every score array above is created with length 6.
        int szNumber = oh_total_jung1.length;
        
        int[] daeDeg = new int[szNumber];
        for(int i = 0; i < szNumber; i++) {
            // Each degree is fnPointReLoad applied to six values plus 40: values 3, 2, 4, 1, 5 and
            // 5 sum to 20, so 60 goes in.
            daeDeg[i] = lifePointCalc.fnPointReLoad(oh_total_jung1[i] + oh_total_jung2[i] + oh_total_cho1[i] + oh_total_cho2[i] + oh_bigyo_cho1[i] + oh_bigyo_cho2[i] + 40);
        }
        
        // The current year comes from the device clock, so the samjae ages change with the system
        // date.
        Calendar cal = Calendar.getInstance();
        int nowYears = cal.get(Calendar.YEAR);
        
        int age = Math.abs(Integer.parseInt(mu.getF_year()) - nowYears);
        
        // getSamJae must return at least three year strings that parse as integers, because the
        // loop reads slots 0–2.
        String[] szSamjae = lifePointCalc.getSamJae(mu.getF_year_e());
        String[] szSamjaeAge = new String[3];
        
        int freq;
        for(int i = 0; i < 3; i++) {
            freq = Math.abs(nowYears - Integer.parseInt(szSamjae[i]));
            // The age counts the birth year as 1: a samjae year twelve years after the birth year
            // is labeled "13세".
            szSamjaeAge[i] = szSamjae[i] + "년 " + ((Integer.parseInt(szSamjae[i]) - Integer.parseInt(mu.getF_year())) + 1) + "세";
        }
        
        String starString = "";
        
        // Thresholds apply to the unclamped total: sajuPoint 30.5, sipsinPoint 12.0 and sajuHour
        // 25 give 30.5 + 12 + 25 + 20 = 87.5, which falls in the 80–90 band and gets "좋은".
        if(oh_total >= 90) starString = "강한";
        else if(oh_total >= 80) starString = "좋은";
        else if(oh_total >= 70) starString = "보통";
        else starString = "약한";
        
        // Clamping comes after the label, so a total of 104 keeps "강한" but is reported as 99;
        // there is no lower bound.
        if(oh_total > 99) oh_total = 99;
        
        // MessageFormat puts the name in {0} and the label in {1}; a single quote in this pattern
        // would start a quoted span, so any apostrophe added here must be doubled.
        String content = MessageFormat.format("{0}님의 사주는 {1}사주를 가지고 계십니다.\n\n사주명식을 기반으로 천간, 지지 등에 따른 상세 데이터를 점수화하여 분석한 결과입니다.\n\n사주점수도 중요하지만 환경과 노력에 따라 운명은 바뀌는 것이니 노력과 능동적인 삶의 자세가 필요하겠습니다.", mu.getF_name(), starString);
        
        // The double total is narrowed to float for the result, alongside the text, the six
        // degrees and the three samjae labels.
        return new SajuBunsuk((float) oh_total, content, daeDeg, szSamjaeAge);
    }
}
