/*
 * Builds a read-only fortune screen: the launching Intent names a content type and its parameters,
 * and the code turns that type into a list of display items fed to a RecyclerView through a
 * DisplayAdapter. The readings come from the FortuneFacade singleton, and the user data, partner
 * id and daily tarot state come from the AppPreferences singleton. Both singletons are fetched in
 * onCreate before the Intent is read, because initViews and then loadContent run from inside
 * loadIntentData. Text size changes loop through EventBus: a confirmed text-size dialog posts the
 * stored size, and onEvent, registered only between onStart and onStop, tells the adapter to
 * redraw. Ads are loaded after the content is built and their views are torn down in onPause.
 */
package com.evreza.activities.contents;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.activities.contents.categories.ContentSubItem;
import com.evreza.adapter.DisplayAdapter;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.viewer.Biorhythms;
import com.evreza.adapters.models.delegate.viewer.Cheongan;
import com.evreza.adapters.models.delegate.viewer.Daeun;
import com.evreza.adapters.models.delegate.viewer.GongMang;
import com.evreza.adapters.models.delegate.viewer.Jijanggan;
import com.evreza.adapters.models.delegate.viewer.Jiji;
import com.evreza.adapters.models.delegate.viewer.LifeFlow;
import com.evreza.adapters.models.delegate.viewer.LottoNumber;
import com.evreza.adapters.models.delegate.viewer.OhangGraph;
import com.evreza.adapters.models.delegate.viewer.SajuAnalysis;
import com.evreza.adapters.models.delegate.viewer.SajuHeader;
import com.evreza.adapters.models.delegate.viewer.Samjae;
import com.evreza.adapters.models.delegate.viewer.Section;
import com.evreza.adapters.models.delegate.viewer.SingleFortune;
import com.evreza.adapters.models.delegate.viewer.Sinsal;
import com.evreza.adapters.models.delegate.viewer.StarInformation;
import com.evreza.adapters.models.delegate.viewer.StorageBaesok;
import com.evreza.adapters.models.delegate.viewer.StorageGanji;
import com.evreza.adapters.models.delegate.viewer.StorageOhang;
import com.evreza.adapters.models.delegate.viewer.StorageZodiac;
import com.evreza.adapters.models.delegate.viewer.StorageZodiacTable;
import com.evreza.adapters.models.delegate.viewer.TaroResult;
import com.evreza.adapters.models.delegate.viewer.TojeongOriginal;
import com.evreza.adapters.models.delegate.viewer.TotalFortune;
import com.evreza.adapters.models.delegate.viewer.Unsung;
import com.evreza.adapters.models.delegate.viewer.ViewFooter;
import com.evreza.adapters.models.delegate.viewer.Zodiac;
import com.evreza.ads.adview.AdsHelperBannerView;
import com.evreza.ads.adview.AdsHelperInterView;
import com.evreza.core.FortuneFacade;
import com.evreza.almanac.LottoNumberUtils;
import com.evreza.fortune.models.ManseUser;
import com.evreza.fortune.models.SajuBunsuk;
import com.evreza.fortune.models.SajuMeongSik;
import com.evreza.fortune.models.TraditionalGunghap;
import com.evreza.http.models.AdbannerList;
import com.evreza.http.models.AdinterList;
import com.evreza.prefs.AppPreferences;
import com.evreza.utils.DateUtils;
import com.evreza.views.dialog.TextSizeDialog;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogResult;
import com.evreza.views.dialog.types.DialogType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint check for a Parcelable without a CREATOR field is suppressed. The class has parcel
 * methods through a supertype but declares no CREATOR.
 */
@SuppressLint("ParcelCreator")
public class ViewerActivity extends AppCompatActivity implements OnDialogDismissListener {

    /**
     * Returning 0 declares that the parcelled form holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so a Parcel made from this activity carries none of its fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

    }

    /**
     * Chooses the branch in loadContent and, in initViews, whether the title gets its solar-date
     * suffix. It is read from the "type" extra.
     */
    private ContentSubItem contentType;
    private String title;
    /**
     * Only the SELECTED_FORTUNE branch reads these, both for the heading and for the lookup. Each
     * is 0 when its extra is absent.
     */
    private int selectedYear, selectedMonth, selectedDay;
    /**
     * Drawable id handed unchanged to the Zodiac and StorageZodiac items. It is 0 when the extra
     * is absent.
     */
    private int zodiacResourceId;
    /**
     * Key for the zodiac lookups and part of the TODAY_ZODIAC heading. It is null when the extra
     * is absent.
     */
    private String zodiacName;
    /**
     * BLOOD_FORTUNE reads only myBloodType, while BLOOD_COMPATIBILITY orders the two by the user's
     * sex before the lookup.
     */
    private String myBloodType, otherBloodType;
    /**
     * Passed to getNewYearMonthlyFortune by the love, money, business, job and social new-year
     * branches. The total branch uses a monthly call that takes neither value.
     */
    private String marriage, jobType;
    // Lunar month labels with their solar date ranges
    private String monthLabelJanuary = "1월 (양력 2월 4일 ~ 3월 5일)";
    private String monthLabelFebruary = "2월 (양력 3월 6일 ~ 4월 4일)";
    private String monthLabelMarch = "3월 (양력 4월 5일 ~ 5월 5일)";
    private String monthLabelApril = "4월 (양력 5월 6일 ~ 6월 5일)";
    private String monthLabelMay = "5월 (양력 6월 6일 ~ 7월 6일)";
    private String monthLabelJune = "6월 (양력 7월 7일 ~ 8월 7일)";
    private String monthLabelJuly = "7월 (양력 8월 8일 ~ 9월 7일)";
    private String monthLabelAugust = "8월 (양력 9월 8일 ~ 10월 7일)";
    private String monthLabelSeptember = "9월 (양력 10월 8일 ~ 11월 7일)";
    private String monthLabelOctober = "10월 (양력 11월 8일 ~ 12월 6일)";
    /**
     * The last two labels cross the turn of the year, covering December into January and January
     * into February.
     */
    private String monthLabelNovember = "11월 (양력 12월 7일 ~ 1월 5일)";
    private String monthLabelDecember = "12월 (양력 1월 6일 ~ 2월 3일)";
    /**
     * Replaced by a fresh list on each loadContent call, and that same list is the one the adapter
     * is given.
     */
    private ArrayList<DisplayableItem> displayItems;
    /**
     * Stays null until loadContent finishes, and onEvent calls straight into it.
     */
    private DisplayAdapter viewerAdapter;
    private RecyclerView contentList;
    private AppPreferences appPreferences;
    /**
     * Created on the first tap, then reused by later taps and dismissed in onPause.
     */
    private TextSizeDialog textSizeDialog;
    /**
     * Kept as a field so loadContent can hide it for content made of tables, graphs or number
     * grids, where text size does not apply.
     */
    private ImageView textSizeButton;
    /**
     * FortuneFacade singleton set in onCreate. Every reading in loadContent goes through it.
     */
    private FortuneFacade fortuneRepository;


    /**
     * Reads the stored banner configuration and passes its first ad number and percentage, with
     * two fixed string arguments, to the banner helper. It shows ads on this activity.
     */
    private void loadBannerAd() {
        AdbannerList adBannerArraylist = appPreferences.getAdBannerArraylist();
        AdsHelperBannerView.BANNER_AD_VIEW(ViewerActivity.this, adBannerArraylist.getAdViewNo1(), adBannerArraylist.getAdViewPercent(), "1", "");
    }

    /**
     * Same as loadBannerAd, but it reads the stored interstitial configuration and calls the
     * interstitial helper.
     */
    private void loadInterstitialAd() {
        AdinterList adInterArraylist = appPreferences.getAdInterArraylist();
        AdsHelperInterView.INTER_AD_VIEW(ViewerActivity.this, adInterArraylist.getAdViewNo1(), adInterArraylist.getAdViewPercent(), "1", "");
    }

    /**
     * Needs contentType and title already loaded, and must run before loadContent, which hides
     * textSizeButton and sets the adapter on contentList. The title gets a fixed suffix for the
     * six NEW_YEAR types and TOJEONG_MONTHLY, which are exactly the branches that use the month
     * labels with solar date ranges.
     */
    private void initViews() {
        ((TextView) findViewById(R.id.viewer_title_tv)).setText(contentType == ContentSubItem.NEW_YEAR_TOTAL || contentType == ContentSubItem.NEW_YEAR_LOVE || contentType == ContentSubItem.NEW_YEAR_MONEY || contentType == ContentSubItem.NEW_YEAR_BUSINESS || contentType == ContentSubItem.NEW_YEAR_JOB || contentType == ContentSubItem.NEW_YEAR_SOCIAL || contentType == ContentSubItem.TOJEONG_MONTHLY ? title + " (양력은 절입 기준)" : title);
        // The close button goes through the overridden finish, so the caller receives RESULT_OK.
        findViewById(R.id.viewer_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        this.textSizeButton = findViewById(R.id.viewer_text_size_iv);
        this.textSizeButton.setOnClickListener(this.textSizeClickListener);
        this.contentList = findViewById(R.id.viewer_rv);
        // For WISH_CIRCLE the list shows no overscroll glow and is frozen, so it ignores layout
        // requests and scroll input.
        if (contentType == ContentSubItem.WISH_CIRCLE) {
            this.contentList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            this.contentList.setLayoutFrozen(true);
        }
        // A LinearLayoutManager with no orientation argument stacks the items vertically in the
        // order loadContent adds them.
        this.contentList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The listener only forwards to the base implementation, so scrolling has no extra effect
        // here. The deprecated setter replaces any listener set before it.
        this.contentList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Copies every extra into fields, then builds the views and the content. If getIntent returned
     * null, nothing would run, and contentList and viewerAdapter would stay null.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "type" extra gives null, and loadContent's switch on a null enum then
            // throws a NullPointerException.
            this.contentType = (ContentSubItem) intent.getSerializableExtra("type");
            this.title = intent.getStringExtra("title");
            // The int extras fall back to 0, and the string extras read below fall back to null.
            this.selectedYear = intent.getIntExtra("selectedYear", 0);
            this.selectedMonth = intent.getIntExtra("selectedMonth", 0);
            this.selectedDay = intent.getIntExtra("selectedDay", 0);
            this.zodiacResourceId = intent.getIntExtra("zodiacResourceId", 0);
            this.zodiacName = intent.getStringExtra("zodiacName");
            this.myBloodType = intent.getStringExtra("myBloodType");
            this.otherBloodType = intent.getStringExtra("otherBloodType");
            this.marriage = intent.getStringExtra("marriage");
            this.jobType = intent.getStringExtra("jobType");
            // Views come first because loadContent needs textSizeButton and contentList to exist.
            initViews();
            loadContent(this.contentType);
        }
    }

    /**
     * Each case asks the facade for one reading, wraps its text in display items such as Section,
     * SingleFortune or specialised chart rows, and appends them in screen order. Every case shown
     * ends with a ViewFooter. A type with no matching case gets an empty list. After the switch a
     * new adapter is built over the list and set on the RecyclerView.
     */
    private void loadContent(ContentSubItem type) {
        String taroCardNumber;
        float[] biorhythmValues;
        // A new list each time, so a call made later never appends to an older adapter's data.
        this.displayItems = new ArrayList<>();
        switch (type) {
            // getTodayFortune(false) gives today's reading and getTodayFortune(true) gives
            // tomorrow's. AddTotalFortune expects at least eight entries either way.
            case TODAY_FORTUNE:
                AddTotalFortune(DateUtils.getDayString(0), fortuneRepository.getTodayFortune(false));
                // The footer receives this activity's local class name in all six of its
                // arguments.
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TOMORROW_FORTUNE:
                AddTotalFortune(DateUtils.getTomorrowString(), fortuneRepository.getTodayFortune(true));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case SELECTED_FORTUNE:
                // The same year, month and day drive both the heading text and the facade lookup,
                // so the two cannot disagree.
                AddTotalFortune(DateUtils.getDayString(this.selectedYear, this.selectedMonth, this.selectedDay), fortuneRepository.getSelectedDayFortune(this.selectedYear, this.selectedMonth, this.selectedDay));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TODAY_ZODIAC:
                // Entry 0 is the overall text for the Zodiac item, and the entries after it are
                // parsed in the loop below.
                String[] zodiacResult = fortuneRepository.getZodiacFortune(this.zodiacName);
                this.displayItems.add(new Zodiac(DateUtils.getDayString(0) + " " + this.zodiacName + "띠 운세", this.zodiacResourceId, zodiacResult[0], this.zodiacName));
                // Remaining entries are "age:fortune" pairs per birth year
                for (int i = 1; i < zodiacResult.length; i++) {
                    // Only the first two parts of the split are used. An entry with no colon makes
                    // splitedArray[1] throw ArrayIndexOutOfBoundsException.
                    String[] splitedArray = zodiacResult[i].split(":");
                    String age = splitedArray[0].trim();
                    String fortune = splitedArray[1].trim();
                    // The title is "19" followed by the trimmed age part. For example, the entry
                    // "84 : text" becomes a Section titled "1984" with body "text".
                    this.displayItems.add(new Section(String.format("%s%s", "19", age), fortune));
                }
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TODAY_BIORHYTHMS:
                // The result is an Object array: index 0 is a String message and index 1 is a
                // float array with at least three values. Any other shape fails at the casts with
                // ClassCastException.
                Object[] biorhythms = fortuneRepository.getBiorhythms(appPreferences.getUserData());
                biorhythmValues = (float[]) biorhythms[1];
                // The three floats go to the Biorhythms item in the order the array holds them,
                // and the message goes last.
                this.displayItems.add(new Biorhythms(DateUtils.getDayString(0) + " 바이오리듬", biorhythmValues[0], biorhythmValues[1], biorhythmValues[2], (String)biorhythms[0]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TODAY_TARO:
                // The stored viewed day is DateUtils.getDayNumber, so the same day of another month
                // is a new day.
                int day = DateUtils.getDayNumber(Calendar.getInstance());
                // Starts empty, so a card number that matches none of the branches below gives the
                // image name "t_b".
                String viewedTaroCard = "";
                // The same card is shown for the whole day; a new one is drawn on a new day
                int viewedDay = appPreferences.getTaroCardViewedDay();
                if (viewedDay == -1) {
                    appPreferences.setTaroCardViewedDay(day);
                    taroCardNumber = fortuneRepository.getRandomTaroNumber();
                    appPreferences.setDailyTaroCardNumber(taroCardNumber);
                } else {
                    // On the same day the day is written again unchanged and the stored card
                    // number is reused.
                    if (viewedDay == day) {
                        appPreferences.setTaroCardViewedDay(day);
                        taroCardNumber = appPreferences.getDailyTaroCardNumber();
                    } else {
                        // On a different day the new day is saved through setTaroCardViewedUpdate
                        // and a fresh card is drawn and stored.
                        appPreferences.setTaroCardViewedUpdate(day);
                        taroCardNumber = fortuneRepository.getRandomTaroNumber();
                        appPreferences.setDailyTaroCardNumber(taroCardNumber);
                    }
                }
                // Map the card number to its card image
                if (taroCardNumber.equals("1") || taroCardNumber.equals("2") || taroCardNumber.equals("3")) {
                    viewedTaroCard = "1";
                } else if (taroCardNumber.equals("4") || taroCardNumber.equals("5")) {
                    viewedTaroCard = "2";
                } else if (taroCardNumber.equals("6") || taroCardNumber.equals("7")) {
                    viewedTaroCard = "3";
                } else if (taroCardNumber.equals("8") || taroCardNumber.equals("9") || taroCardNumber.equals("10")) {
                    viewedTaroCard = "4";
                } else if (taroCardNumber.equals("11") || taroCardNumber.equals("12")) {
                    viewedTaroCard = "5";
                } else if (taroCardNumber.equals("13") || taroCardNumber.equals("14")) {
                    viewedTaroCard = "6";
                } else if (taroCardNumber.equals("15") || taroCardNumber.equals("16")) {
                    viewedTaroCard = "7";
                } else if (taroCardNumber.equals("17")) {
                    viewedTaroCard = "8";
                } else if (taroCardNumber.equals("18") || taroCardNumber.equals("19")) {
                    viewedTaroCard = "9";
                } else if (taroCardNumber.equals("20") || taroCardNumber.equals("21")) {
                    viewedTaroCard = "10";
                } else if (taroCardNumber.equals("22") || taroCardNumber.equals("23")) {
                    viewedTaroCard = "11";
                } else if (taroCardNumber.equals("24") || taroCardNumber.equals("25")) {
                    viewedTaroCard = "12";
                } else if (taroCardNumber.equals("26") || taroCardNumber.equals("27")) {
                    viewedTaroCard = "13";
                } else if (taroCardNumber.equals("28") || taroCardNumber.equals("29")) {
                    viewedTaroCard = "14";
                } else if (taroCardNumber.equals("30") || taroCardNumber.equals("31")) {
                    viewedTaroCard = "15";
                } else if (taroCardNumber.equals("32") || taroCardNumber.equals("33")) {
                    viewedTaroCard = "16";
                } else if (taroCardNumber.equals("34") || taroCardNumber.equals("35")) {
                    viewedTaroCard = "17";
                } else if (taroCardNumber.equals("36") || taroCardNumber.equals("37")) {
                    viewedTaroCard = "18";
                } else if (taroCardNumber.equals("38") || taroCardNumber.equals("39")) {
                    viewedTaroCard = "19";
                } else if (taroCardNumber.equals("40") || taroCardNumber.equals("41")) {
                    viewedTaroCard = "20";
                } else if (taroCardNumber.equals("42") || taroCardNumber.equals("43") || taroCardNumber.equals("44")) {
                    viewedTaroCard = "21";
                } else if (taroCardNumber.equals("45") || taroCardNumber.equals("46") || taroCardNumber.equals("47")) {
                    viewedTaroCard = "22";
                }
                String cardImageName = "t" + viewedTaroCard + "_b";
                // getIdentifier looks the name up among this package's drawables and returns 0
                // when no such drawable exists.
                int resId = getResources().getIdentifier(cardImageName,"drawable",getPackageName());
                // The lookup uses the raw card number, not the image group, and only entry 1 of
                // the result is displayed.
                String fortune[] = fortuneRepository.getTaroData(taroCardNumber);
                this.displayItems.add(new TaroResult("오늘의 타로카드 결과", resId, fortune[1]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case LUCKY_NUMBER:
                // The lottery grid has no text to resize, so the text size button is removed from
                // the layout.
                this.textSizeButton.setVisibility(View.GONE);

                // Five separate getLottoNumbers results are combined by merge into the single int
                // array that one LottoNumber item draws.
                int[] lottoNumbers = LottoNumberUtils.merge(LottoNumberUtils.getLottoNumbers(), LottoNumberUtils.getLottoNumbers(), LottoNumberUtils.getLottoNumbers(), LottoNumberUtils.getLottoNumbers(), LottoNumberUtils.getLottoNumbers());
                this.displayItems.add(new LottoNumber(lottoNumbers));

                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case LOTTO_FORTUNE:
                // The weekly reading must have at least two entries: index 0 is the weekly text
                // and index 1 is the wishes text.
                String[] lottoFortune = fortuneRepository.getLottoFortune();
                this.displayItems.add(new Section("주간 로또운세", lottoFortune[0]));
                this.displayItems.add(new Section("로또운세 희망사항", lottoFortune[1]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case NEW_YEAR_TOTAL:
                // The key chooses the category. Entry 1 must be an integer string for the score
                // and entry 0 is the text. A non-numeric score throws NumberFormatException.
                String[] totalFortune = fortuneRepository.getNewYearTotalFortune("ucc_chongun");
                    this.displayItems.add(new SingleFortune("올해 전체적인 운세는?", Integer.parseInt(totalFortune[1]), totalFortune[0]));
                // Needs twelve entries. Index 0 goes under the first-month label and index 11
                // under the last.
                String monthlyFortune[] = fortuneRepository.getNewYearMonthlyTotalFortune();
                    this.displayItems.add(new Section(this.monthLabelJanuary, monthlyFortune[0]));
                    this.displayItems.add(new Section(this.monthLabelFebruary, monthlyFortune[1]));
                    this.displayItems.add(new Section(this.monthLabelMarch, monthlyFortune[2]));
                    this.displayItems.add(new Section(this.monthLabelApril, monthlyFortune[3]));
                    this.displayItems.add(new Section(this.monthLabelMay, monthlyFortune[4]));
                    this.displayItems.add(new Section(this.monthLabelJune, monthlyFortune[5]));
                    this.displayItems.add(new Section(this.monthLabelJuly, monthlyFortune[6]));
                    this.displayItems.add(new Section(this.monthLabelAugust, monthlyFortune[7]));
                    this.displayItems.add(new Section(this.monthLabelSeptember, monthlyFortune[8]));
                    this.displayItems.add(new Section(this.monthLabelOctober, monthlyFortune[9]));
                    this.displayItems.add(new Section(this.monthLabelNovember, monthlyFortune[10]));
                    this.displayItems.add(new Section(this.monthLabelDecember, monthlyFortune[11]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case NEW_YEAR_LOVE:
                // Unlike the total branch, the monthly love lookup is filtered by the marriage and
                // jobType extras, which may be null.
                String loveFortuneRes[] = fortuneRepository.getNewYearTotalFortune("ucc_love");
                    this.displayItems.add(new SingleFortune("올해 전체적인 애정운은?", Integer.parseInt(loveFortuneRes[1]), loveFortuneRes[0]));
                String[] loveMonth = fortuneRepository.getNewYearMonthlyFortune("ucc_love", this.marriage, this.jobType);
                    this.displayItems.add(new Section(this.monthLabelJanuary, loveMonth[0]));
                    this.displayItems.add(new Section(this.monthLabelFebruary, loveMonth[1]));
                    this.displayItems.add(new Section(this.monthLabelMarch, loveMonth[2]));
                    this.displayItems.add(new Section(this.monthLabelApril, loveMonth[3]));
                    this.displayItems.add(new Section(this.monthLabelMay, loveMonth[4]));
                    this.displayItems.add(new Section(this.monthLabelJune, loveMonth[5]));
                    this.displayItems.add(new Section(this.monthLabelJuly, loveMonth[6]));
                    this.displayItems.add(new Section(this.monthLabelAugust, loveMonth[7]));
                    this.displayItems.add(new Section(this.monthLabelSeptember, loveMonth[8]));
                    this.displayItems.add(new Section(this.monthLabelOctober, loveMonth[9]));
                    this.displayItems.add(new Section(this.monthLabelNovember, loveMonth[10]));
                    this.displayItems.add(new Section(this.monthLabelDecember, loveMonth[11]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case NEW_YEAR_MONEY:
                // Same shape as the love branch, with "ucc_money" as the key for both the yearly
                // score and the twelve monthly texts.
                String newYearMoneyResult[] = fortuneRepository.getNewYearTotalFortune("ucc_money");
                this.displayItems.add(new SingleFortune("올해 전체적인 재물운은?", Integer.parseInt(newYearMoneyResult[1]), newYearMoneyResult[0]));
                String newYearMoneyMonthlyResult[] = fortuneRepository.getNewYearMonthlyFortune("ucc_money", this.marriage, this.jobType);
                this.displayItems.add(new Section(this.monthLabelJanuary, newYearMoneyMonthlyResult[0]));
                this.displayItems.add(new Section(this.monthLabelFebruary, newYearMoneyMonthlyResult[1]));
                this.displayItems.add(new Section(this.monthLabelMarch, newYearMoneyMonthlyResult[2]));
                this.displayItems.add(new Section(this.monthLabelApril, newYearMoneyMonthlyResult[3]));
                this.displayItems.add(new Section(this.monthLabelMay, newYearMoneyMonthlyResult[4]));
                this.displayItems.add(new Section(this.monthLabelJune, newYearMoneyMonthlyResult[5]));
                this.displayItems.add(new Section(this.monthLabelJuly, newYearMoneyMonthlyResult[6]));
                this.displayItems.add(new Section(this.monthLabelAugust, newYearMoneyMonthlyResult[7]));
                this.displayItems.add(new Section(this.monthLabelSeptember, newYearMoneyMonthlyResult[8]));
                this.displayItems.add(new Section(this.monthLabelOctober, newYearMoneyMonthlyResult[9]));
                this.displayItems.add(new Section(this.monthLabelNovember, newYearMoneyMonthlyResult[10]));
                this.displayItems.add(new Section(this.monthLabelDecember, newYearMoneyMonthlyResult[11]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case NEW_YEAR_BUSINESS:
                // Same shape again, using the "ucc_business" key.
                String newYearBusinessResult[] = fortuneRepository.getNewYearTotalFortune("ucc_business");
                this.displayItems.add(new SingleFortune("올해 전체적인 사업운은?", Integer.parseInt(newYearBusinessResult[1]), newYearBusinessResult[0]));
                String newYearBusinessMonthlyResult[] = fortuneRepository.getNewYearMonthlyFortune("ucc_business", this.marriage, this.jobType);
                this.displayItems.add(new Section(this.monthLabelJanuary, newYearBusinessMonthlyResult[0]));
                this.displayItems.add(new Section(this.monthLabelFebruary, newYearBusinessMonthlyResult[1]));
                this.displayItems.add(new Section(this.monthLabelMarch, newYearBusinessMonthlyResult[2]));
                this.displayItems.add(new Section(this.monthLabelApril, newYearBusinessMonthlyResult[3]));
                this.displayItems.add(new Section(this.monthLabelMay, newYearBusinessMonthlyResult[4]));
                this.displayItems.add(new Section(this.monthLabelJune, newYearBusinessMonthlyResult[5]));
                this.displayItems.add(new Section(this.monthLabelJuly, newYearBusinessMonthlyResult[6]));
                this.displayItems.add(new Section(this.monthLabelAugust, newYearBusinessMonthlyResult[7]));
                this.displayItems.add(new Section(this.monthLabelSeptember, newYearBusinessMonthlyResult[8]));
                this.displayItems.add(new Section(this.monthLabelOctober, newYearBusinessMonthlyResult[9]));
                this.displayItems.add(new Section(this.monthLabelNovember, newYearBusinessMonthlyResult[10]));
                this.displayItems.add(new Section(this.monthLabelDecember, newYearBusinessMonthlyResult[11]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case NEW_YEAR_JOB:
                // Same shape again, using the "ucc_job" key.
                String newYearJobResult[] = fortuneRepository.getNewYearTotalFortune("ucc_job");
                this.displayItems.add(new SingleFortune("올해 전체적인 직장운은?", Integer.parseInt(newYearJobResult[1]), newYearJobResult[0]));
                String newYearJobMonthlyResult[] = fortuneRepository.getNewYearMonthlyFortune("ucc_job", this.marriage, this.jobType);
                this.displayItems.add(new Section(this.monthLabelJanuary, newYearJobMonthlyResult[0]));
                this.displayItems.add(new Section(this.monthLabelFebruary, newYearJobMonthlyResult[1]));
                this.displayItems.add(new Section(this.monthLabelMarch, newYearJobMonthlyResult[2]));
                this.displayItems.add(new Section(this.monthLabelApril, newYearJobMonthlyResult[3]));
                this.displayItems.add(new Section(this.monthLabelMay, newYearJobMonthlyResult[4]));
                this.displayItems.add(new Section(this.monthLabelJune, newYearJobMonthlyResult[5]));
                this.displayItems.add(new Section(this.monthLabelJuly, newYearJobMonthlyResult[6]));
                this.displayItems.add(new Section(this.monthLabelAugust, newYearJobMonthlyResult[7]));
                this.displayItems.add(new Section(this.monthLabelSeptember, newYearJobMonthlyResult[8]));
                this.displayItems.add(new Section(this.monthLabelOctober, newYearJobMonthlyResult[9]));
                this.displayItems.add(new Section(this.monthLabelNovember, newYearJobMonthlyResult[10]));
                this.displayItems.add(new Section(this.monthLabelDecember, newYearJobMonthlyResult[11]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case NEW_YEAR_SOCIAL:
                // The social branch passes the key "ucc_people" to both lookups.
                String newYearSocialResult[] = fortuneRepository.getNewYearTotalFortune("ucc_people");
                this.displayItems.add(new SingleFortune("올해 전체적인 대인운은?", Integer.parseInt(newYearSocialResult[1]), newYearSocialResult[0]));
                String newYearSocialMonthlyResult[] = fortuneRepository.getNewYearMonthlyFortune("ucc_people", this.marriage, this.jobType);
                this.displayItems.add(new Section(this.monthLabelJanuary, newYearSocialMonthlyResult[0]));
                this.displayItems.add(new Section(this.monthLabelFebruary, newYearSocialMonthlyResult[1]));
                this.displayItems.add(new Section(this.monthLabelMarch, newYearSocialMonthlyResult[2]));
                this.displayItems.add(new Section(this.monthLabelApril, newYearSocialMonthlyResult[3]));
                this.displayItems.add(new Section(this.monthLabelMay, newYearSocialMonthlyResult[4]));
                this.displayItems.add(new Section(this.monthLabelJune, newYearSocialMonthlyResult[5]));
                this.displayItems.add(new Section(this.monthLabelJuly, newYearSocialMonthlyResult[6]));
                this.displayItems.add(new Section(this.monthLabelAugust, newYearSocialMonthlyResult[7]));
                this.displayItems.add(new Section(this.monthLabelSeptember, newYearSocialMonthlyResult[8]));
                this.displayItems.add(new Section(this.monthLabelOctober, newYearSocialMonthlyResult[9]));
                this.displayItems.add(new Section(this.monthLabelNovember, newYearSocialMonthlyResult[10]));
                this.displayItems.add(new Section(this.monthLabelDecember, newYearSocialMonthlyResult[11]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TOJEONG_TOTAL:
                // Entry 0 is the original text, split on "<br>" into the lines TojeongOriginal
                // shows. Entry 1 is the explanation.
                String tojeongBigyeolResult[] = fortuneRepository.getTojeongBigyeol();
                String tojeongDanjanEojing = tojeongBigyeolResult[0];
                String tojeongEdu = tojeongBigyeolResult[1];
                this.displayItems.add(new TojeongOriginal("토정비결 원문", tojeongDanjanEojing.split("<br>")));
                // MessageFormat fills the {0} placeholder with the user's stored first name. As
                // MessageFormat rules go, single quotes in the text act as quoting and are not
                // shown literally.
                tojeongEdu = MessageFormat.format(tojeongEdu, this.appPreferences.getUserData().getF_name());
                AddSection("총운", tojeongEdu);
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TOJEONG_MONTHLY:
                // Twelve monthly texts are read in order through the post-incremented index
                // monthIndex: entry 0 for the first month, up to entry 11.
                String monthlyResult[] = fortuneRepository.getTojeongBigyeolMonthly();
                int monthIndex = 0;
                // The month prefix is removed from the text because the section label already
                // names the month. replace removes every occurrence in the text, not just the
                // leading one.
                AddSection(this.monthLabelJanuary, MessageFormat.format(monthlyResult[monthIndex++], this.appPreferences.getUserData().getF_name()).replace("1월 ", ""));
                AddSection(this.monthLabelFebruary, MessageFormat.format(monthlyResult[monthIndex++], this.appPreferences.getUserData().getF_name()).replace("2월 ", ""));
                AddSection(this.monthLabelMarch, MessageFormat.format(monthlyResult[monthIndex++], this.appPreferences.getUserData().getF_name()).replace("3월 ", ""));
                AddSection(this.monthLabelApril, MessageFormat.format(monthlyResult[monthIndex++], this.appPreferences.getUserData().getF_name()).replace("4월 ", ""));
                AddSection(this.monthLabelMay, MessageFormat.format(monthlyResult[monthIndex++], this.appPreferences.getUserData().getF_name()).replace("5월 ", ""));
                AddSection(this.monthLabelJune, MessageFormat.format(monthlyResult[monthIndex++], this.appPreferences.getUserData().getF_name()).replace("6월 ", ""));
                AddSection(this.monthLabelJuly, MessageFormat.format(monthlyResult[monthIndex++], this.appPreferences.getUserData().getF_name()).replace("7월 ", ""));
                AddSection(this.monthLabelAugust, MessageFormat.format(monthlyResult[monthIndex++], this.appPreferences.getUserData().getF_name()).replace("8월 ", ""));
                AddSection(this.monthLabelSeptember, MessageFormat.format(monthlyResult[monthIndex++], this.appPreferences.getUserData().getF_name()).replace("9월 ", ""));
                AddSection(this.monthLabelOctober, MessageFormat.format(monthlyResult[monthIndex++], this.appPreferences.getUserData().getF_name()).replace("10월 ", ""));
                AddSection(this.monthLabelNovember, MessageFormat.format(monthlyResult[monthIndex++], this.appPreferences.getUserData().getF_name()).replace("11월 ", ""));
                AddSection(this.monthLabelDecember, MessageFormat.format(monthlyResult[monthIndex++], this.appPreferences.getUserData().getF_name()).replace("12월 ", ""));

                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TOJEONG_LOVE:
                // These branches read paired entries of one getTojeongBigyeol array: a score and
                // its text at indices 2 and 3 for love, 4 and 5 for money, 6 and 7 for job, and 8
                // and 9 for health. Each score is trimmed before parseInt, so surrounding spaces
                // are allowed.
                String tojeongBigyeolResult1[] = fortuneRepository.getTojeongBigyeol();
                // getTojeongBigyeolLemon gives the inborn reading at index 0 and the improvement
                // tips at index 1.
                String[] lemonLoveResult = fortuneRepository.getTojeongBigyeolLemon(appPreferences.getUserData()).getLove();
                this.displayItems.add(new SingleFortune("올해의 애정운은 어떤가요?", Integer.parseInt(tojeongBigyeolResult1[2].trim()), MessageFormat.format(tojeongBigyeolResult1[3], this.appPreferences.getUserData().getF_name())));
                this.displayItems.add(new Section("타고난 애정운은 어떤가요?", lemonLoveResult[0]));
                this.displayItems.add(new Section("애정운 개선 비법", lemonLoveResult[1]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TOJEONG_MONEY:
                String tojeongBigyeolResult2[] = fortuneRepository.getTojeongBigyeol();
                String[] lemonMoneyResult = fortuneRepository.getTojeongBigyeolLemon(appPreferences.getUserData()).getMoney();
                this.displayItems.add(new SingleFortune("올해의 재물운은 어떤가요?", Integer.parseInt(tojeongBigyeolResult2[4].trim()), MessageFormat.format(tojeongBigyeolResult2[5], this.appPreferences.getUserData().getF_name())));
                this.displayItems.add(new Section("타고난 재물운은 어떤가요?", lemonMoneyResult[0]));
                this.displayItems.add(new Section("재물운 개선 비법", lemonMoneyResult[1]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TOJEONG_JOB:
                String tojeongBigyeolResult3[] = fortuneRepository.getTojeongBigyeol();
                String[] lemonJobResult = fortuneRepository.getTojeongBigyeolLemon(appPreferences.getUserData()).getJob();
                this.displayItems.add(new SingleFortune("올해의 직업운은 어떤가요?", Integer.parseInt(tojeongBigyeolResult3[6].trim()), MessageFormat.format(tojeongBigyeolResult3[7], this.appPreferences.getUserData().getF_name())));
                this.displayItems.add(new Section("타고난 직업운은 어떤가요?", lemonJobResult[0]));
                this.displayItems.add(new Section("직업운 개선 비법", lemonJobResult[1]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TOJEONG_HEALTH:
                String tojeongBigyeolResult4[] = fortuneRepository.getTojeongBigyeol();
                String[] lemonHealthResult = fortuneRepository.getTojeongBigyeolLemon(appPreferences.getUserData()).getHealth();
                // Health shows the inborn reading only; it adds no improvement section.
                this.displayItems.add(new SingleFortune("올해의 건강운은 어떤가요?", Integer.parseInt(tojeongBigyeolResult4[8].trim()), MessageFormat.format(tojeongBigyeolResult4[9], this.appPreferences.getUserData().getF_name())));
                this.displayItems.add(new Section("타고난 건강운은 어떤가요?", lemonHealthResult[0]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TOJEONG_BEWARE:
                String tojeongBigyeolResult5[] = fortuneRepository.getTojeongBigyeol();
                // The lucky elements and cautions sit at indices 10 and 11 of the same array, and
                // both get the name formatting.
                this.displayItems.add(new Section("올해의 행운요소", MessageFormat.format(tojeongBigyeolResult5[10], this.appPreferences.getUserData().getF_name())));
                this.displayItems.add(new Section("올해의 주의할 점", MessageFormat.format(tojeongBigyeolResult5[11], this.appPreferences.getUserData().getF_name())));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case DECADE:
                // Each entry becomes one section. Labels count up by one from this year, so the
                // array length sets how many years are shown; the third entry, for example, is
                // labelled this year + 2.
                String decadeResult[] = fortuneRepository.getDecade();
                int year = Calendar.getInstance().get(Calendar.YEAR);
                for (String decadeFortune : decadeResult) {
                    // Each entry is also written to standard output before it becomes a section.
                    System.out.println(decadeFortune);
                    this.displayItems.add(new Section(year + "년", decadeFortune));
                    year++;
                }
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TRADITIONAL_MONEY:
                // The traditional saju result is recomputed for the stored user in each branch,
                // and each branch reads one getter from it.
                String[] money = fortuneRepository.getTraditionalSaju(appPreferences.getUserData()).getMoney();
                this.displayItems.add(new Section("제가 부자가 될 수 있나요?", money[0]));
                this.displayItems.add(new Section("저의 소비성향과 문제점은?", money[1]));
                this.displayItems.add(new Section("재물운 개선 방법은 무엇인가요?", money[2]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TRADITIONAL_LOVE:
                String[] loveText = fortuneRepository.getTraditionalSaju(appPreferences.getUserData()).getLove();
                this.displayItems.add(new Section("저의 타고난 애정성향은?", loveText[0]));
                this.displayItems.add(new Section("사랑 받을 수 있는 능력은 어떤가요?", loveText[1]));
                this.displayItems.add(new Section("애정운이 더욱 좋아지는 방법은?", loveText[2]));
                this.displayItems.add(new Section("제가 바라는 애정성향은?", loveText[3]));
                this.displayItems.add(new Section("맞춤 연애 조언", loveText[4]));
                this.displayItems.add(new Section("연애 TIP", loveText[5]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TRADITIONAL_JOB:
                String[] jobText = fortuneRepository.getTraditionalSaju(appPreferences.getUserData()).getJob();
                this.displayItems.add(new Section("저에게 맞는 직업과 적성은?", jobText[0]));
                this.displayItems.add(new Section("저에게 맞는 분야는?", jobText[1]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TRADITIONAL_CHARACTER:
                String[] characterText = fortuneRepository.getTraditionalSaju(appPreferences.getUserData()).getCharacter();
                this.displayItems.add(new Section("제 성격과 특징은?", characterText[0]));
                // The character branch displays indices 0 and 2 of its array.
                this.displayItems.add(new Section("저의 인간적인 성향은?", characterText[2]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TRADITIONAL_HEALTH:
                String[] healthText = fortuneRepository.getTraditionalSaju(appPreferences.getUserData()).getHealth();
                this.displayItems.add(new Section("저의 타고난 건강운은 어떤가요?", healthText[0]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TRADITIONAL_FAMILY:
                String[] familyText = fortuneRepository.getTraditionalSaju(appPreferences.getUserData()).getFamily();
                this.displayItems.add(new Section("부모 관계", familyText[0]));
                this.displayItems.add(new Section("자식 관계", familyText[1]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case INYEON_GUNGHAP:
                ManseUser partner;
                // The partner is looked up by the other-user id held in preferences, and the
                // traditional compatibility is computed for the stored user and that partner.
                partner = fortuneRepository.selectUser(appPreferences.getOtherUserid());
                TraditionalGunghap inyeonResult = fortuneRepository.getTraditionalGunghap(appPreferences.getUserData(), partner);
                // This point is passed to SingleFortune as returned, while the life-compatibility
                // points below arrive as strings that are trimmed and parsed.
                this.displayItems.add(new SingleFortune("인연도 한마디",inyeonResult.getInYeonPoint(), inyeonResult.getInYeonPointResult()));
                this.displayItems.add(new Section("인연도 분석", inyeonResult.getInYeonAnalysis()));
                this.displayItems.add(new Section("인연을 사랑으로 만드는 비결", inyeonResult.getInYeonBiGyeol()));
                this.displayItems.add(new Section("맞춤 연애조언", inyeonResult.getClubText1()));
                this.displayItems.add(new Section("성공연애 TIP", inyeonResult.getClubText2()));
                this.displayItems.add(new Section("상대방의 연애 감정 엿보기", inyeonResult.getClubText3()));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case TRADITIONAL_COMPATIBILITY:
                partner = fortuneRepository.selectUser(appPreferences.getOtherUserid());
                TraditionalGunghap compatibilityResult = fortuneRepository.getTraditionalGunghap(appPreferences.getUserData(), partner);
                this.displayItems.add(new SingleFortune("궁합 한마디", compatibilityResult.getGungHapPoint(), compatibilityResult.getGungHapPointResult()));
                this.displayItems.add(new Section("궁합 분석",compatibilityResult.getGungHapAnalysis() ));
                this.displayItems.add(new Section("나의 성향", compatibilityResult.getGungHapMyCharacter()));
                this.displayItems.add(new Section("상대방의 성향", compatibilityResult.getGungHapOtherCharacter()));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case LIFE_GUNGHAP:
                ManseUser lifePartner;
                lifePartner = fortuneRepository.selectUser(appPreferences.getOtherUserid());
                TraditionalGunghap lifeGunghapResult = fortuneRepository.getTraditionalGunghap(appPreferences.getUserData(), lifePartner);
                // Each of the five category points is trimmed and parsed, so one blank or
                // non-numeric point throws NumberFormatException before the screen shows.
                this.displayItems.add(new SingleFortune("금전궁합", Integer.parseInt(lifeGunghapResult.getMoneyGunghapPoint().trim()), lifeGunghapResult.getMoneyGunghapResult()));
                this.displayItems.add(new SingleFortune("가정궁합",Integer.parseInt(lifeGunghapResult.getHomeGunghapPoint().trim()), lifeGunghapResult.getHomeGunghapResult()));
                this.displayItems.add(new SingleFortune("건강궁합", Integer.parseInt(lifeGunghapResult.getHealthGunghapPoint().trim()), lifeGunghapResult.getHealthGunghapResult()));
                this.displayItems.add(new SingleFortune("자식궁합", Integer.parseInt(lifeGunghapResult.getChildGunghapPoint().trim()), lifeGunghapResult.getChildGunghapResult()));
                this.displayItems.add(new SingleFortune("사회역할궁합", Integer.parseInt(lifeGunghapResult.getSocialGunghapPoint().trim()), lifeGunghapResult.getSocialGunghapResult()));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case BREAK_UP_GUNGHAP:
                // Same partner lookup and compatibility call, written inline. Only the break-up
                // and fidelity texts are shown.
                TraditionalGunghap breakUpResult = fortuneRepository.getTraditionalGunghap(appPreferences.getUserData(), fortuneRepository.selectUser(appPreferences.getOtherUserid()));
                this.displayItems.add(new Section("소중한 인연지키기", breakUpResult.getProtextInyeon()));
                this.displayItems.add(new Section("이별방지 핵심", breakUpResult.getBreakUpSummary()));
                this.displayItems.add(new Section("이별방지 방법", breakUpResult.getBreakUpMethod()));
                this.displayItems.add(new Section("나의 바람기", breakUpResult.getMyBaramGi()));
                this.displayItems.add(new Section("상대방의 바람기", breakUpResult.getOtherBaramGi()));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case WEDDING_COMPATIBILITY:
                TraditionalGunghap weddingResult = fortuneRepository.getTraditionalGunghap(appPreferences.getUserData(), fortuneRepository.selectUser(appPreferences.getOtherUserid()));
                this.displayItems.add(new Section("나의 타고난 결혼운", weddingResult.getMyWeddingFortune()));
                this.displayItems.add(new Section("상대방의 타고난 결혼운", weddingResult.getOtherWeddingFortune()));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case DANG_TOTAL:
                // The first four entries map in order to lifetime, early, middle and late life.
                String dangSajuTotalResult[] = fortuneRepository.getDangSajuTotal(appPreferences.getUserData());
                this.displayItems.add(new Section("평생총운", dangSajuTotalResult[0]));
                this.displayItems.add(new Section("초년운", dangSajuTotalResult[1]));
                this.displayItems.add(new Section("중년운", dangSajuTotalResult[2]));
                this.displayItems.add(new Section("말년운", dangSajuTotalResult[3]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case DANG_FAMILY:
                String dangSajuFamilyResult[] = fortuneRepository.getDangSajuFamily(appPreferences.getUserData());
                this.displayItems.add(new Section("부부운", dangSajuFamilyResult[0]));
                this.displayItems.add(new Section("자식운", dangSajuFamilyResult[1]));
                this.displayItems.add(new Section("형제운", dangSajuFamilyResult[2]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case DANG_PAST:
                String dangSajuPastResult[] = fortuneRepository.getDangSajuPast(appPreferences.getUserData());
                this.displayItems.add(new Section("전생운", dangSajuPastResult[0]));
                this.displayItems.add(new Section("팔복궁", dangSajuPastResult[1]));
                this.displayItems.add(new Section("육친운", dangSajuPastResult[2]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case OHANG_TOTAL:
                String ohangSajuTotalResult[] = fortuneRepository.getOhangSajuTotal(appPreferences.getUserData());
                this.displayItems.add(new Section("총평", ohangSajuTotalResult[0]));
                this.displayItems.add(new Section("재물운의 특성", ohangSajuTotalResult[1]));
                this.displayItems.add(new Section("애정운의 특성", ohangSajuTotalResult[2]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case OHANG_JOB:
                String ohangSajuJobResult[] = fortuneRepository.getOhangSajuJob(appPreferences.getUserData());
                this.displayItems.add(new Section("직업과 명예", ohangSajuJobResult[0]));
                this.displayItems.add(new Section("기질상의 특성", ohangSajuJobResult[1]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case OHANG_SOCIAL:
                String ohangSajuSocialResult[] = fortuneRepository.getOhangSajuSocial(appPreferences.getUserData());
                this.displayItems.add(new Section("성격적인 특성", ohangSajuSocialResult[0]));
                this.displayItems.add(new Section("사회적인 특성", ohangSajuSocialResult[1]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case OHANG_COMPATIBILITY:
                ManseUser otherUser = fortuneRepository.selectUser(appPreferences.getOtherUserid());
                // The five-element compatibility explanation needs at least four entries, shown in
                // a fixed order.
                String ohangCompatibilityResult[] = fortuneRepository.getOhangGungHapExplanation(appPreferences.getUserData(), otherUser);
                this.displayItems.add(new Section("속궁합", ohangCompatibilityResult[0]));
                this.displayItems.add(new Section("겉궁합", ohangCompatibilityResult[1]));
                this.displayItems.add(new Section("타입분석", ohangCompatibilityResult[2]));
                this.displayItems.add(new Section("연애요령", ohangCompatibilityResult[3]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case OHANG_MAN:
                // Starts from the stored user. If that user's sex is not "M", the stored partner
                // is used instead, without checking the partner's sex.
                ManseUser man = appPreferences.getUserData();
                if( !man.getF_sex().equals("M")){
                    man = fortuneRepository.selectUser(appPreferences.getOtherUserid());
                }
                String ohangSajuManResult = fortuneRepository.getOhangGungHapSex(man);
                this.displayItems.add(new Section("남자 운명 특징", ohangSajuManResult));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case OHANG_WOMEN:
                // Mirror of the male branch: the stored user is used when the sex is "F",
                // otherwise the stored partner.
                ManseUser woman = appPreferences.getUserData();
                if( !woman.getF_sex().equals("F")){
                    woman = fortuneRepository.selectUser(appPreferences.getOtherUserid());
                }
                String ohangSajuWomanResult = fortuneRepository.getOhangGungHapSex(woman);
                this.displayItems.add(new Section("여자 운명 특징", ohangSajuWomanResult));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case LIFE_AGE:
                String lifeAgeResult[] = fortuneRepository.getLifeExplanationAge(appPreferences.getUserData());
                this.displayItems.add(new Section("초년운", lifeAgeResult[0]));
                this.displayItems.add(new Section("중년운", lifeAgeResult[1]));
                this.displayItems.add(new Section("말년운", lifeAgeResult[2]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case LIFE_MONEY:
                String lifeMoneyResult[] = fortuneRepository.getLifeExplanationMoney(appPreferences.getUserData());
                this.displayItems.add(new Section("금전운", lifeMoneyResult[0]));
                this.displayItems.add(new Section("행운", lifeMoneyResult[1]));
                this.displayItems.add(new Section("팔복궁", lifeMoneyResult[2]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case LIFE_LOVE:
                String lifeLoveResult[] = fortuneRepository.getLifeExplanationLove(appPreferences.getUserData());
                this.displayItems.add(new Section("연애운",lifeLoveResult[0] ));
                this.displayItems.add(new Section("궁합", lifeLoveResult[1]));
                this.displayItems.add(new Section("부부궁", lifeLoveResult[2]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case LIFE_CHARACTER:
                String lifeCharacterResult[] = fortuneRepository.getLifeExplanationCharacter(appPreferences.getUserData());
                this.displayItems.add(new Section("성격운", lifeCharacterResult[0]));
                this.displayItems.add(new Section("적성운", lifeCharacterResult[1]));
                this.displayItems.add(new Section("직업운", lifeCharacterResult[2]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case BLOOD_FORTUNE:
                // The single blood-type reading depends on the user's own type and the user's
                // stored sex.
                this.displayItems.add(new Section("운세결과", fortuneRepository.getBloodFortune(this.myBloodType, appPreferences.getUserData().getF_sex())));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case BLOOD_COMPATIBILITY:
                // The male blood type always goes first
                String bloodGungHap;
                // Only "M" puts the user's type first. Any other value, "F" included, swaps the
                // order. For example, a user with sex "F" and type A, with a partner of type B,
                // calls getBloodGungHap(B, A).
                if (appPreferences.getUserData().getF_sex().equals("M")) {
                    bloodGungHap = fortuneRepository.getBloodGungHap(this.myBloodType, this.otherBloodType);
                } else {
                    bloodGungHap = fortuneRepository.getBloodGungHap(this.otherBloodType, this.myBloodType);
                }
                this.displayItems.add(new Section("운세결과", bloodGungHap));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case STAR_FORTUNE:
                // The star-sign reading takes no user argument and must return at least five
                // entries for the five sections.
                String starFortuneResult[] = fortuneRepository.getStarFortune();
                this.displayItems.add(new Section("별자리 성격",starFortuneResult[0] ));
                this.displayItems.add(new Section("별자리 연애와 결혼",starFortuneResult[1] ));
                this.displayItems.add(new Section("별자리 직업과 재물", starFortuneResult[2]));
                this.displayItems.add(new Section("별자리 단점", starFortuneResult[3]));
                this.displayItems.add(new Section("별자리 행운", starFortuneResult[4]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case STAR_COMPATIBILITY:
                // Star compatibility is looked up from the partner id alone.
                this.displayItems.add(new Section("운세 결과", fortuneRepository.getStarGungHap(appPreferences.getOtherUserid())));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case STAR_INFORMATION:
                this.textSizeButton.setVisibility(View.GONE);
                this.displayItems.add(new StarInformation("별자리 도움말"));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case SAJU_MEONGSIK:
                this.textSizeButton.setVisibility(View.GONE);
                // The daeun and ganji arrays are fixed at eight slots. More than eight daeun
                // entries would overflow the loop, and fewer would leave null slots for the Daeun
                // item.
                SajuMeongSik sajuMeongSik = fortuneRepository.getSajuMeongSik(appPreferences.getUserData());
                SajuMeongSik.DaeUn[] daeuns = sajuMeongSik.daeunArray;
                String[] daeunList = new String[8];
                String[] ganjiList = new String[8];
                for (int i = 0; i < daeuns.length; i++) {
                    String[] parsedDaeun = daeuns[i].getHanzaPair();
                    daeunList[i] = parsedDaeun[0];
                    ganjiList[i] = parsedDaeun[1];
                }
                // Needs at least one daeun entry with a numeric starting age, since it reads entry
                // 0 and parses it.
                int startAge = Integer.parseInt(daeuns[0].getAgeStart());

                // Every pillar array in this branch is ordered hour, day, month, year, so the row
                // items line up column by column.
                String[] top = new String[] {
                        sajuMeongSik.hourJijanggan.getTop(),
                        sajuMeongSik.dayJijanggan.getTop(),
                        sajuMeongSik.monthJijanggan.getTop(),
                        sajuMeongSik.yearJijanggan.getTop()
                };
                String[] middle = new String[] {
                        sajuMeongSik.hourJijanggan.getMiddle(),
                        sajuMeongSik.dayJijanggan.getMiddle(),
                        sajuMeongSik.monthJijanggan.getMiddle(),
                        sajuMeongSik.yearJijanggan.getMiddle()
                };
                String[] bottom = new String[] {
                        sajuMeongSik.hourJijanggan.getBottom(),
                        sajuMeongSik.dayJijanggan.getBottom(),
                        sajuMeongSik.monthJijanggan.getBottom(),
                        sajuMeongSik.yearJijanggan.getBottom()
                };



                this.displayItems.add(new SajuHeader());
                this.displayItems.add(new Cheongan(
                        new String[] { sajuMeongSik.hourCheonGan.getHanza(), sajuMeongSik.dayCheonGan.getHanza(), sajuMeongSik.monthCheonGan.getHanza(), sajuMeongSik.yearCheonGan.getHanza() },
                        new String[] { sajuMeongSik.hourCheonGan.getOhang(), sajuMeongSik.dayCheonGan.getOhang(), sajuMeongSik.monthCheonGan.getOhang(), sajuMeongSik.yearCheonGan.getOhang() },
                        new String[] { sajuMeongSik.hourCheonGan.getJijanggan(), sajuMeongSik.dayCheonGan.getJijanggan(), sajuMeongSik.monthCheonGan.getJijanggan(), sajuMeongSik.yearCheonGan.getJijanggan()}
                ));
                this.displayItems.add(new Jiji(
                        new String[] { sajuMeongSik.hourJiji.getHanza(), sajuMeongSik.dayJiji.getHanza(), sajuMeongSik.monthJiji.getHanza(), sajuMeongSik.yearJiji.getHanza() },
                        new String[] { sajuMeongSik.hourJiji.getOhang(), sajuMeongSik.dayJiji.getOhang(), sajuMeongSik.monthJiji.getOhang(), sajuMeongSik.yearJiji.getOhang() },
                        new String[] { sajuMeongSik.hourJiji.getJijanggan(), sajuMeongSik.dayJiji.getJijanggan(), sajuMeongSik.monthJiji.getJijanggan(), sajuMeongSik.yearJiji.getJijanggan()}
                ));
                // Element counts are passed in the fixed order tree, fire, soil, iron, water.
                this.displayItems.add(new OhangGraph(
                        new int[] { sajuMeongSik.ohang.getTree(), sajuMeongSik.ohang.getFire(), sajuMeongSik.ohang.getSoil(), sajuMeongSik.ohang.getIron(), sajuMeongSik.ohang.getWater()}
                ));
                // Start ages step by ten from the first entry. For example, a start age of 3 gives
                // 3, 13, 23 and so on up to 73 across the eight columns.
                this.displayItems.add(new Daeun(
                        new int[] { startAge, startAge + 10, startAge + 20, startAge + 30, startAge + 40, startAge + 50, startAge + 60, startAge + 70 },
                        daeunList,
                        ganjiList
                ));
                this.displayItems.add(new Jijanggan(top, middle, bottom));
                this.displayItems.add(new Unsung(new String[] { sajuMeongSik.sip2Unsung.getHour(), sajuMeongSik.sip2Unsung.getDay(), sajuMeongSik.sip2Unsung.getMonth(), sajuMeongSik.sip2Unsung.getYear() }));
                this.displayItems.add(new Sinsal(sajuMeongSik.guiSal.getHours(), sajuMeongSik.guiSal.getDays(), sajuMeongSik.guiSal.getMonthes(), sajuMeongSik.guiSal.getYears()));
                // Only the day and year values are passed, so this row has two entries instead of
                // four.
                this.displayItems.add(new GongMang(new String[] { sajuMeongSik.gongMang.getDay(), sajuMeongSik.gongMang.getYear() }));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;

            case SAJU_ANALYSIS:
                this.textSizeButton.setVisibility(View.GONE);

                // The analysis gives a score with its message, life-flow points, and a samjae
                // array that must hold at least three entries.
                SajuBunsuk sajuAnalysis = fortuneRepository.getSajuBunsuk(appPreferences.getUserData());
                String[] samjaes = sajuAnalysis.getSamjaes();
                this.displayItems.add(new SajuAnalysis(sajuAnalysis.getSajuPoint(), sajuAnalysis.getSajuMessage()));
                this.displayItems.add(new LifeFlow(sajuAnalysis.getLifeFlowPoints()));
                this.displayItems.add(new Samjae(samjaes[0], samjaes[1], samjaes[2]));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;

            case UNSE_STORAGE_ZODIAC:
                this.textSizeButton.setVisibility(View.GONE);
                // The stored zodiac reading must have at least five entries, one for each column
                // of StorageZodiacTable.
                String[] storageZodiacFortune = fortuneRepository.getStorageZodiacFortune(this.zodiacName);

                this.displayItems.add(new StorageZodiac(
                        this.zodiacResourceId, this.zodiacName
                ));
                this.displayItems.add(new StorageZodiacTable(storageZodiacFortune[0], storageZodiacFortune[1], storageZodiacFortune[2], storageZodiacFortune[3], storageZodiacFortune[4]));

                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;

            case UNSE_STORAGE_OHANG:
                this.textSizeButton.setVisibility(View.GONE);
                // The three reference-table items take only a title. Their contents come from the
                // item types themselves.
                this.displayItems.add(new StorageOhang("오행상생상극"));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case UNSE_STORAGE_BAESOK:
                this.textSizeButton.setVisibility(View.GONE);
                this.displayItems.add(new StorageBaesok("오행배속표"));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
            case UNSE_STORAGE_GANJI:
                this.textSizeButton.setVisibility(View.GONE);
                this.displayItems.add(new StorageGanji("12간지 시간표"));
                this.displayItems.add(new ViewFooter(getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName(), getLocalClassName()));
                break;
        }
        // Runs after every case, including a type with no case, so the list always gets an adapter
        // when loadContent completes.
        this.viewerAdapter = new DisplayAdapter(this.displayItems);
        this.contentList.setAdapter(this.viewerAdapter);
    }


    /**
     * Every result from an activity started from here ends this screen. On RESULT_OK, interstitial
     * and banner ads are requested just before it closes.
     */
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            AdinterList adInterArraylist = appPreferences.getAdInterArraylist();
            AdsHelperInterView.INTER_AD_VIEW(ViewerActivity.this, adInterArraylist.getAdViewNo1(), adInterArraylist.getAdViewPercent(), "1", "");

            AdbannerList adBannerArraylist = appPreferences.getAdBannerArraylist();
            AdsHelperBannerView.BANNER_AD_VIEW(ViewerActivity.this, adBannerArraylist.getAdViewNo1(), adBannerArraylist.getAdViewPercent(), "1", "");
        }
        // Called whatever the result code, so a cancelled child activity also closes this screen.
        finish();


    }

    /**
     * Every close that goes through finish, such as the close button and onActivityResult, reports
     * RESULT_OK to the caller.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the views are looked up, and loadIntentData does that
        // lookup through initViews.
        setContentView(R.layout.activity_viewer);
        // Both singletons must exist before loadIntentData, because loadContent reads user data
        // and readings through them.
        this.appPreferences = AppPreferences.getInstance(getApplicationContext());
        this.fortuneRepository = FortuneFacade.getInstance(getApplicationContext());

        loadIntentData();

        // Ads are loaded only here and in onActivityResult; onResume does not reload them after
        // onPause has torn them down.
        loadBannerAd();
        loadInterstitialAd();
    }

    /**
     * The fortune array needs at least eight entries. Indices 0 to 3 must parse as floats for the
     * TotalFortune item, index 4 is its text, and indices 5 to 7 become the money, love and wish
     * sections. A non-numeric score throws NumberFormatException.
     */
    private void AddTotalFortune(String dayString, String[] fortune) {
        this.displayItems.add(new TotalFortune(dayString + " 총운", Float.parseFloat(fortune[0]), Float.parseFloat(fortune[1]),
                Float.parseFloat(fortune[2]), Float.parseFloat(fortune[3]), fortune[4]));
        this.displayItems.add(new Section("재물운", fortune[5]));
        this.displayItems.add(new Section("애정운", fortune[6]));
        this.displayItems.add(new Section("소망운", fortune[7]));
    }

    /**
     * Appends one titled Section to the list being built. It is used by the branches whose text is
     * transformed first.
     */
    private void AddSection(String sectionTitle, String description) {
        this.displayItems.add(new Section(sectionTitle, description));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The dialog is created on the first tap with this activity as its argument, and this activity
     * implements OnDialogDismissListener. Later taps show the same instance under a fixed fragment
     * tag.
     */
    private View.OnClickListener textSizeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ViewerActivity.this.textSizeDialog == null) {
                ViewerActivity.this.textSizeDialog = TextSizeDialog.newInstance(ViewerActivity.this);
            }
            ViewerActivity.this.textSizeDialog.show(ViewerActivity.this.getSupportFragmentManager(), "textSizeSelectionDialogFragment");
        }
    };

    @Override
    protected void onPause() {
        // The open dialog is dismissed so it does not stay attached while the activity is paused.
        if (this.textSizeDialog != null) {
            this.textSizeDialog.dismiss();
        }

        // The interstitial views of three ad providers are destroyed first, then their banner
        // views. Both sets are rebuilt only by a later load call.
        AdsHelperInterView.InterViewDestoryMobon(this);
        AdsHelperInterView.InterViewDestoryCauly(this);
        AdsHelperInterView.InterViewDestoryAdmixer(this);

        AdsHelperBannerView.BannerViewDestoryMobon(this);
        AdsHelperBannerView.BannerViewDestoryCauly(this);
        AdsHelperBannerView.BannerViewDestoryAdmixer(this);



        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with unregistering in onStop. Registering an already registered
        // subscriber makes EventBus throw, so the two must stay balanced.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus while this activity is started and delivers
     * it on the main thread. The message content is not used; the adapter is told to apply the new
     * text size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        this.viewerAdapter.onChangeTextSizeEvent();
    }

    @Override
    public void onDismiss(DialogType dialog, DialogResult result) {
        // Only a confirmed text-size selection posts the stored size. Other dialogs and other
        // results are ignored.
        if (dialog == DialogType.TEXT_SIZE_SELECTION && result == DialogResult.CONFIRM) {
            EventBus.getDefault().post(this.appPreferences.getTextSize());
        }
    }
}
