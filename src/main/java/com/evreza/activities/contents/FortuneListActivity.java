/*
 * Shows one content category's list of fortune sub-items and opens the matching screen for each
 * tap, with ad loading and teardown tied to the lifecycle. onCreate loads preferences, then
 * readIntent takes the category, title, marriage and jobType extras, buildViewers fills the row
 * list and setupListView binds it under a header and above a footer that shows the stored user's
 * name and birth date. A tap first checks the network, then either opens a date picker or starts a
 * target activity with request code 9999. When such a screen returns RESULT_OK, the "back"
 * interstitial and banner ads are shown. finish always reports RESULT_OK to whatever started this
 * screen.
 */
package com.evreza.activities.contents;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evreza.CalendarLunarSolar.CalendarLunarSolarActivity;
import com.evreza.ChooseDay.ChooseDayActivity;
import com.evreza.R;
import com.evreza.activities.contents.categories.ContentCategory;
import com.evreza.activities.contents.categories.ContentSubItem;
import com.evreza.adapter.ViewerListAdapter;
import com.evreza.adapters.models.Viewer;
import com.evreza.ads.adlist.AdsHelperBannerList;
import com.evreza.ads.adlist.AdsHelperInterList;
import com.evreza.ads.adlistback.AdsHelperBannerBack;
import com.evreza.ads.adlistback.AdsHelperInterBack;
import com.evreza.advice.Activitys.AdviceActivity;
import com.evreza.fortune.models.ManseUser;
import com.evreza.http.models.AdbannerList;
import com.evreza.http.models.AdinterList;
import com.evreza.prefs.AppPreferences;
import com.evreza.utils.NetworkUtil;
import com.evreza.views.dialog.DatePickerDialogFragment;
import com.evreza.views.dialog.MessageDialog;
import com.evreza.views.dialog.listeners.OnDateSelectedListener;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogResult;
import com.evreza.views.dialog.types.DialogType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Receives its own list clicks, so onItemClick handles the taps on rows wired up in setupListView.
 */
public class FortuneListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Rows in display order; list position p shows viewers.get(p - 1) because the header takes
     * position 0.
     */
    private ArrayList<Viewer> viewers;
    private ViewerListAdapter viewerAdapter;
    private String title;
    /**
     * Forwarded from the starting intent to the viewer only for the new-year items; null if the
     * extra was absent.
     */
    private String marriage;
    private String jobType;
    /**
     * Assigned in onCreate before readIntent, because setupListView and both ad loaders read
     * stored data through it.
     */
    private AppPreferences dataManager;

    /**
     * Passes the first slot and percent from the stored banner configuration to the list banner
     * helper; the two string arguments are passed unchanged.
     */
    private void loadBannerAd() {
        AdbannerList adBannerList = dataManager.getAdBannerArraylist();
        AdsHelperBannerList.BANNER_AD_LIST(FortuneListActivity.this,
                adBannerList.getAdListNo1(),
                adBannerList.getAdListPercent(),
                "1","");

    }
    /**
     * Same as loadBannerAd, but reads the stored interstitial configuration and hands it to the
     * list interstitial helper.
     */
    private void loadInterAd() {
        AdinterList adInterList = dataManager.getAdInterArraylist();
        AdsHelperInterList.INTER_AD_LIST(FortuneListActivity.this,
                adInterList.getAdListNo1(),
                adInterList.getAdListPercent(),
                "1","");
    }

    /**
     * Shown instead of opening a row when the device is offline; the dialog result does not retry
     * the tap.
     */
    private void showNetworkCheckDialog() {
        OnDialogDismissListener listener = new OnDialogDismissListener() {
            @Override
            public void onDismiss(DialogType dialogType, DialogResult dialogResult) {
                switch (dialogType) {
                    case NETWORK_CHECK: {
                        if (dialogResult.equals(DialogResult.CONFIRM)) {
                        }
                    }
                    break;
                }
            }

            // The @Override shows the listener type is Parcelable, so the dialog can hold it;
            // these two methods store no state.
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }
        };
        // The tag "networkcheck" identifies this dialog in the support fragment manager.
        MessageDialog.newInstance(DialogType.NETWORK_CHECK, listener).show(getSupportFragmentManager(), "networkcheck");
    }

    /**
     * Lint warns when a view is inflated with a null parent; here the header and footer are
     * inflated with no parent and then attached to the ListView.
     */
    @SuppressLint("InflateParams")
    private void setupListView() {
        TextView titleTextView = findViewById(R.id.list_title_tv);
        titleTextView.setText(this.title);

        // Closing goes through the overridden finish, so the caller still receives RESULT_OK.
        findViewById(R.id.list_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The stored date fields are strings; parseInt throws NumberFormatException if any of them
        // is empty or not numeric, so valid user data must be saved before this screen opens.
        ManseUser manseUser = dataManager.getUserData();
        String name = manseUser.getF_name();
        int year = Integer.parseInt(manseUser.getF_year());
        int month = Integer.parseInt(manseUser.getF_month());
        int day = Integer.parseInt(manseUser.getF_day());
        // Zero-pads month and day, for example year 1990, month 3, day 7 gives "1990.03.07".
        String dateString = String.format(Locale.KOREAN, "%d.%02d.%02d", year, month, day);
        String userInformation = "현재 사용자 : {0}님 {1}";
        // The date goes in as a pre-formatted string, so MessageFormat copies it verbatim instead
        // of formatting it as a number with grouping separators; {0} takes the stored name.
        String footerText = MessageFormat.format(userInformation, name, dateString);

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // With a null root and attachToRoot false, the returned view is the layout's own root and
        // is not attached anywhere yet.
        View footerView = inflater.inflate(R.layout.footer_fortune_list, null, false);

        TextView customFooterTextView = footerView.findViewById(R.id.fortune_footer_tv);
        customFooterTextView.setText(footerText);

        ListView listView = findViewById(R.id.list_lv);
        View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.header_fortune_list, null, false);
        // The header and footer are added before setAdapter and as non-selectable, so taps on them
        // produce no item clicks. Only real rows reach onItemClick, shifted by one.
        listView.addHeaderView(headerView, null, false);
        listView.addFooterView(footerView, null, false);
        // Wraps the list built by buildViewers, so readIntent must call buildViewers before this
        // method.
        this.viewerAdapter = new ViewerListAdapter(this.viewers);
        listView.setAdapter(this.viewerAdapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Runs only when there is a starting intent; without one, neither the rows nor the adapter are
     * created.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The "type" extra must be a ContentCategory; a missing extra gives null, and
            // buildViewers would then fail in its switch.
            ContentCategory type = (ContentCategory) intent.getSerializableExtra("type");
            this.title = intent.getStringExtra("title");
            this.marriage = intent.getStringExtra("marriage");
            this.jobType = intent.getStringExtra("jobType");
            buildViewers(type);
            setupListView();
        }
    }

    /**
     * Replaces the row list with the sub-items of one category; the order of the adds is the order
     * shown on screen.
     */
    private void buildViewers(ContentCategory type) {
        this.viewers = new ArrayList<>();
        // A switch on a null enum throws NullPointerException. A category with no case here leaves
        // the list empty, so only the header and footer are shown.
        switch (type) {
            case TODAY_FORTUNE: {
                this.viewers.add(new Viewer(ContentSubItem.TODAY_FORTUNE, "오늘의 운세"));
                this.viewers.add(new Viewer(ContentSubItem.TOMORROW_FORTUNE, "내일 운세"));
                // This is the only row that opens a date picker before launching its viewer.
                this.viewers.add(new Viewer(ContentSubItem.SELECTED_FORTUNE, "지정일 운세"));
                // onItemClick routes this row to BridgeActivity rather than ViewerActivity.
                this.viewers.add(new Viewer(ContentSubItem.TODAY_ZODIAC, "오늘의 띠별운세"));
                this.viewers.add(new Viewer(ContentSubItem.TODAY_BIORHYTHMS, "오늘의 바이오리듬"));
                // Routed to AdviceActivity.
                this.viewers.add(new Viewer(ContentSubItem.TODAY_ADVICE, "오늘의 운세상담"));
            }
            break;
            case TODAYS:
                // These three rows open WebViewActivity.
                this.viewers.add(new Viewer(ContentSubItem.TODAYS_BEST_TEXT, "오늘의 좋은글"));
                this.viewers.add(new Viewer(ContentSubItem.TODAYS_STUDY, "오늘의 배움"));
                this.viewers.add(new Viewer(ContentSubItem.TODAY_TIP, "이달의 꿀팁"));
                break;
            case TOJEONG: {
                this.viewers.add(new Viewer(ContentSubItem.TOJEONG_TOTAL, "올해의 총운"));
                this.viewers.add(new Viewer(ContentSubItem.TOJEONG_MONTHLY, "월별운"));
                this.viewers.add(new Viewer(ContentSubItem.TOJEONG_LOVE, "애정운"));
                this.viewers.add(new Viewer(ContentSubItem.TOJEONG_MONEY, "재물운"));
                this.viewers.add(new Viewer(ContentSubItem.TOJEONG_JOB, "직업운"));
                this.viewers.add(new Viewer(ContentSubItem.TOJEONG_HEALTH, "건강운"));
                this.viewers.add(new Viewer(ContentSubItem.TOJEONG_BEWARE, "행운/주의"));
            }
            break;
            case UNSE_STORAGE:
                // Routed to BridgeActivity, like TODAY_ZODIAC.
                this.viewers.add(new Viewer(ContentSubItem.UNSE_STORAGE_ZODIAC, "띠별상극"));
                this.viewers.add(new Viewer(ContentSubItem.UNSE_STORAGE_OHANG, "오행상생상극"));
                this.viewers.add(new Viewer(ContentSubItem.UNSE_STORAGE_BAESOK, "오행배속표"));
                this.viewers.add(new Viewer(ContentSubItem.UNSE_STORAGE_GANJI, "12간지시간표"));
                break;
            case LIFE_EXPLANATION: {
                this.viewers.add(new Viewer(ContentSubItem.LIFE_AGE, "초/중/말년운"));
                this.viewers.add(new Viewer(ContentSubItem.LIFE_MONEY, "금전/행운/팔복궁"));
                this.viewers.add(new Viewer(ContentSubItem.LIFE_LOVE, "연애/궁합/부부궁"));
                this.viewers.add(new Viewer(ContentSubItem.LIFE_CHARACTER, "성격/적성/직업운"));
            }
            break;
            case DANG_SAJU: {
                this.viewers.add(new Viewer(ContentSubItem.DANG_TOTAL, "평생총운"));
                this.viewers.add(new Viewer(ContentSubItem.DANG_FAMILY, "부부/자식/형제운"));
                this.viewers.add(new Viewer(ContentSubItem.DANG_PAST, "전생운/팔복궁/육친운"));
            }
            break;
            case OHANG_SAJU: {
                this.viewers.add(new Viewer(ContentSubItem.OHANG_TOTAL, "총평/재물/애정운 특성"));
                this.viewers.add(new Viewer(ContentSubItem.OHANG_JOB, "직업/기질의 특성"));
                this.viewers.add(new Viewer(ContentSubItem.OHANG_SOCIAL, "성격/사회적 특성"));
            }
            break;
            case OHANG_COMPATIBILITY: {
                this.viewers.add(new Viewer(ContentSubItem.OHANG_COMPATIBILITY, "궁합풀이"));
                this.viewers.add(new Viewer(ContentSubItem.OHANG_MAN, "남자 운명 특징"));
                this.viewers.add(new Viewer(ContentSubItem.OHANG_WOMEN, "여자 운명 특징"));

            }
            break;
            case NEW_YEAR_FORTUNE: {
                // All six new-year rows also carry the marriage and jobType extras to
                // ViewerActivity.
                this.viewers.add(new Viewer(ContentSubItem.NEW_YEAR_TOTAL, "총운"));
                this.viewers.add(new Viewer(ContentSubItem.NEW_YEAR_LOVE, "애정운"));
                this.viewers.add(new Viewer(ContentSubItem.NEW_YEAR_MONEY, "재물운"));
                this.viewers.add(new Viewer(ContentSubItem.NEW_YEAR_BUSINESS, "사업운"));
                this.viewers.add(new Viewer(ContentSubItem.NEW_YEAR_JOB, "직장운"));
                this.viewers.add(new Viewer(ContentSubItem.NEW_YEAR_SOCIAL, "대인운"));
            }
            break;
            case WEEKLY_LOTTO_FORTUNE: {
                this.viewers.add(new Viewer(ContentSubItem.LUCKY_NUMBER, "행운의 추천번호"));
                this.viewers.add(new Viewer(ContentSubItem.LOTTO_FORTUNE, "로또운세"));
            }
            break;
            case TRADITIONAL_FORTUNE: {
                this.viewers.add(new Viewer(ContentSubItem.TRADITIONAL_MONEY, "재물운"));
                this.viewers.add(new Viewer(ContentSubItem.TRADITIONAL_LOVE, "애정운"));
                this.viewers.add(new Viewer(ContentSubItem.TRADITIONAL_JOB, "직업운"));
                this.viewers.add(new Viewer(ContentSubItem.TRADITIONAL_CHARACTER, "성격운"));
                this.viewers.add(new Viewer(ContentSubItem.TRADITIONAL_HEALTH, "건강운"));
                this.viewers.add(new Viewer(ContentSubItem.TRADITIONAL_FAMILY, "가족운"));
            }
            break;
            case TRADITIONAL_COMPATIBILITY: {
                this.viewers.add(new Viewer(ContentSubItem.INYEON_GUNGHAP, "인연궁합"));
                this.viewers.add(new Viewer(ContentSubItem.TRADITIONAL_COMPATIBILITY, "전통궁합"));
                this.viewers.add(new Viewer(ContentSubItem.LIFE_GUNGHAP, "생활궁합"));
                this.viewers.add(new Viewer(ContentSubItem.BREAK_UP_GUNGHAP, "이별궁합"));
                this.viewers.add(new Viewer(ContentSubItem.WEDDING_COMPATIBILITY, "결혼궁합"));
            }
            break;
            case BLOOD_TYPE_FORTUNE: {
                // Both blood-type rows open BridgeActivity.
                this.viewers.add(new Viewer(ContentSubItem.BLOOD_FORTUNE, "혈액형 운세"));
                this.viewers.add(new Viewer(ContentSubItem.BLOOD_COMPATIBILITY, "혈액형 궁합"));
            }
            break;
            case CONSTELLATION_FORTUNE: {
                this.viewers.add(new Viewer(ContentSubItem.STAR_FORTUNE, "별자리 운세"));
                // Opens BridgeActivity with an extra "bottom" label; the other two star rows fall
                // through to ViewerActivity.
                this.viewers.add(new Viewer(ContentSubItem.STAR_COMPATIBILITY, "별자리 궁합"));
                this.viewers.add(new Viewer(ContentSubItem.STAR_INFORMATION, "별자리 도움말"));
            }
            break;
        }
    }

    /**
     * Routes the back key through the overridden finish, so going back also reports RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The order matters: the layout must be set before readIntent looks up views, and dataManager
     * must exist before readIntent and the ad loaders use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        dataManager = AppPreferences.getInstance(getApplicationContext());
        readIntent();
        loadBannerAd();
        loadInterAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Every way out of this screen (close icon, back key, any direct finish call) sets RESULT_OK
     * before it closes.
     */
    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    /**
     * The request code is not checked, so any child activity that returns RESULT_OK triggers the
     * back ads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {


            // The back ads use the stored back slot and back percent rather than the list values
            // used in onCreate.
            AdinterList adInterList = dataManager.getAdInterArraylist();
            AdsHelperInterBack.INTER_AD_BACK(FortuneListActivity.this,
                    adInterList.getAdListBackNo1(),
                    adInterList.getAdListBackPercent(),
                    "1","");

            AdbannerList adBannerList = dataManager.getAdBannerArraylist();
            AdsHelperBannerBack.BANNER_AD_BACK(FortuneListActivity.this,
                    adBannerList.getAdListBackNo1(),
                    adBannerList.getAdListBackPercent(),
                    "1","");
        }
    }

    /**
     * Tears down the list and back interstitials of three ad networks whenever the screen leaves
     * the foreground; banners are left in place here.
     */
    @Override
    protected void onPause() {
        AdsHelperInterList.InterListDestoryMobon(FortuneListActivity.this);
        AdsHelperInterList.InterListDestoryCauly(FortuneListActivity.this);
        AdsHelperInterList.InterListDestoryAdmixer(FortuneListActivity.this);
        AdsHelperInterBack.InterBackDestoryMobon(FortuneListActivity.this);
        AdsHelperInterBack.InterBackDestoryCauly(FortuneListActivity.this);
        AdsHelperInterBack.InterBackDestoryAdmixer(FortuneListActivity.this);
        super.onPause();
    }

    /**
     * Releases interstitials and banners, list and back, for all five networks the helpers expose,
     * before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        AdsHelperInterList.InterListDestoryAdplus(FortuneListActivity.this);
        AdsHelperInterList.InterListDestoryMobon(FortuneListActivity.this);
        AdsHelperInterList.InterListDestoryCauly(FortuneListActivity.this);
        AdsHelperInterList.InterListDestoryAdmixer(FortuneListActivity.this);
        AdsHelperInterList.InterListDestoryAdPopCorn(FortuneListActivity.this);
        AdsHelperInterBack.InterBackDestoryAdplus(FortuneListActivity.this);
        AdsHelperInterBack.InterBackDestoryMobon(FortuneListActivity.this);
        AdsHelperInterBack.InterBackDestoryCauly(FortuneListActivity.this);
        AdsHelperInterBack.InterBackDestoryAdmixer(FortuneListActivity.this);
        AdsHelperInterBack.InterBackDestoryAdPopCorn(FortuneListActivity.this);
        AdsHelperBannerList.BannerListDestoryAdplus(FortuneListActivity.this);
        AdsHelperBannerList.BannerListDestoryMobon(FortuneListActivity.this);
        AdsHelperBannerList.BannerListDestoryCauly(FortuneListActivity.this);
        AdsHelperBannerList.BannerListDestoryAdmixer(FortuneListActivity.this);
        AdsHelperBannerList.BannerListDestoryAdPopCorn(FortuneListActivity.this);
        AdsHelperBannerBack.BannerBackDestoryAdplus(FortuneListActivity.this);
        AdsHelperBannerBack.BannerBackDestoryMobon(FortuneListActivity.this);
        AdsHelperBannerBack.BannerBackDestoryCauly(FortuneListActivity.this);
        AdsHelperBannerBack.BannerBackDestoryAdmixer(FortuneListActivity.this);
        AdsHelperBannerBack.BannerBackDestoryAdPopCorn(FortuneListActivity.this);
        super.onDestroy();
    }
    /**
     * index counts the header, so the first real row arrives as index 1.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long row) {
        if (!NetworkUtil.networkCheck(getApplicationContext())) {
            showNetworkCheckDialog();
            return;
        } else {
            // position 0 is the list header
            Viewer viewer = (Viewer)this.viewerAdapter.getItem(index - 1);
            // For example, a tap on the third row of the fortune list gives index 3, which reads
            // getItem(2), the SELECTED_FORTUNE row.
            final ContentSubItem type = viewer.getViewerType();
            if (type == ContentSubItem.SELECTED_FORTUNE) {
                // Like the network dialog listener, this implements Parcelable methods that write
                // no data.
                OnDateSelectedListener listener = new OnDateSelectedListener() {

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void onDateSelected(DialogResult dialogResult, int year, int month, int day) {
                        // A cancelled picker launches nothing; on confirm, the chosen year, month
                        // and day travel as separate int extras.
                        if (dialogResult == DialogResult.CONFIRM) {
                            Intent intent = new Intent(getApplicationContext(), ViewerActivity.class);
                            intent.putExtra("type", type).putExtra("title", viewer.getText())
                                    .putExtra("selectedYear", year)
                                    .putExtra("selectedMonth", month)
                                    .putExtra("selectedDay", day);

                            // Request code 9999 is the same one used for every launch from this
                            // list; onActivityResult reacts only to the result code.
                            startActivityForResult(intent, 9999);
                        }
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int flags) {

                    }
                };
                // The picker is shown on the support fragment manager under the tag "datePicker";
                // the viewer starts only from inside the listener.
                DatePickerDialogFragment.newInstance(listener, 1, null).show(getSupportFragmentManager(), "datePicker");
            } else {
                Intent intent;
                // The branches are checked in order and the first match picks the target. Any
                // sub-item not named in a branch opens ViewerActivity.
                if (type == ContentSubItem.TODAY_ZODIAC || type == ContentSubItem.UNSE_STORAGE_ZODIAC) {
                    intent = new Intent(getApplicationContext(), BridgeActivity.class);
                }
                else if (type == ContentSubItem.BLOOD_FORTUNE || type == ContentSubItem.BLOOD_COMPATIBILITY) {
                    intent = new Intent(getApplicationContext(), BridgeActivity.class);
                }
                else if (type == ContentSubItem.STAR_COMPATIBILITY) {
                    // The "bottom" extra is set here, while "type" and "title" are added for every
                    // target below.
                    intent = new Intent(getApplicationContext(), BridgeActivity.class).putExtra("bottom", "궁합보기");
                }
                else if (type == ContentSubItem.NEW_YEAR_BUSINESS || type == ContentSubItem.NEW_YEAR_JOB
                        || type == ContentSubItem.NEW_YEAR_LOVE || type == ContentSubItem.NEW_YEAR_MONEY
                        || type == ContentSubItem.NEW_YEAR_SOCIAL || type == ContentSubItem.NEW_YEAR_TOTAL) {
                    // marriage and jobType come from the starting intent and may be null; only
                    // these six new-year items receive them.
                    intent = new Intent(getApplicationContext(), ViewerActivity.class)
                            .putExtra("marriage", this.marriage)
                            .putExtra("jobType", this.jobType);
                }
                else if (type == ContentSubItem.TODAY_ADVICE) {
                    intent = new Intent(getApplicationContext(), AdviceActivity.class);
                }
                else if (type == ContentSubItem.TODAY_CHOOSE) {
                    intent = new Intent(getApplicationContext(), ChooseDayActivity.class);
                }
                else if (type == ContentSubItem.UNSE_STORAGE_CARLENDAR) {
                    intent = new Intent(getApplicationContext(), CalendarLunarSolarActivity.class);
                }
                else if (type == ContentSubItem.TODAYS_BEST_TEXT || type == ContentSubItem.TODAYS_STUDY
                        || type == ContentSubItem.TODAY_TIP || type == ContentSubItem.TODAYS_WEATHER) {

                    //웹뷰부분
                    intent =  new Intent(getApplicationContext(), WebViewActivity.class);
                }
                else {
                    intent = new Intent(getApplicationContext(), ViewerActivity.class);
                }
                // ContentSubItem goes in as a Serializable extra, since Java enums are
                // Serializable; the row text becomes the target screen's title.
                intent.putExtra("type", type).putExtra("title", viewer.getText());
                startActivityForResult(intent, 9999);
            }
        }


        // This banner teardown runs only after a row was handled while online, because the offline
        // branch returns early; interstitials are not touched here.
        AdsHelperBannerList.BannerListDestoryAdplus(FortuneListActivity.this);
        AdsHelperBannerList.BannerListDestoryMobon(FortuneListActivity.this);
        AdsHelperBannerList.BannerListDestoryCauly(FortuneListActivity.this);
        AdsHelperBannerList.BannerListDestoryAdmixer(FortuneListActivity.this);
        AdsHelperBannerList.BannerListDestoryAdPopCorn(FortuneListActivity.this);
        AdsHelperBannerBack.BannerBackDestoryAdplus(FortuneListActivity.this);
        AdsHelperBannerBack.BannerBackDestoryMobon(FortuneListActivity.this);
        AdsHelperBannerBack.BannerBackDestoryCauly(FortuneListActivity.this);
        AdsHelperBannerBack.BannerBackDestoryAdmixer(FortuneListActivity.this);
        AdsHelperBannerBack.BannerBackDestoryAdPopCorn(FortuneListActivity.this);
    }

}
