/*
 * Runs the main screen: a random background image, a navigation drawer with a menu list, a header
 * with the current user's name, birth date, a line of today's fortune and today's date, and a
 * three-column grid of fortune contents that opens the matching screen when tapped. onCreate gets
 * the FortuneFacade and AppPreferences singletons, may show a review prompt, then builds the
 * views. onResume refreshes the header and rebuilds the grid, so user changes made in other
 * screens show up on return. A grid tap passes three checks in order (network, a registered user,
 * a selected user) before onItemClick routes it by ContentCategory, and Back either closes the
 * drawer or opens an exit screen whose OK result finishes every activity in the task.
 */
package com.evreza.activities.contents;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.CalendarLunarSolar.CalendarLunarSolarActivity;
import com.evreza.ChooseDay.ChooseDayActivity;
import com.evreza.R;
import com.evreza.activities.banner.EndToolActivity;
import com.evreza.activities.contents.categories.ContentCategory;
import com.evreza.activities.contents.categories.ContentSubItem;
import com.evreza.activities.settings.NotificationSettingActivity;
import com.evreza.activities.settings.ReportActivity;
import com.evreza.activities.settings.SettingsActivity;
import com.evreza.activities.settings.SignUpActivity;
import com.evreza.activities.settings.UserListActivity;
import com.evreza.adapter.MainContentsAdapter;
import com.evreza.adapter.MainMenuAdapter;
import com.evreza.adapters.listeners.OnRecyclerItemClickListener;
import com.evreza.adapters.models.MainContents;
import com.evreza.advice.Activitys.AdviceActivity;
import com.evreza.core.FortuneFacade;
import com.evreza.fortune.models.ManseUser;
import com.evreza.prefs.AppPreferences;
import com.evreza.ui.decoration.DividerDecoration;
import com.evreza.utils.DateUtils;
import com.evreza.utils.NetworkUtil;
import com.evreza.views.dialog.MessageDialog;
import com.evreza.views.dialog.NoticeDialog;
import com.evreza.views.dialog.Review01Dialog;
import com.evreza.views.dialog.Review02Dialog;
import com.evreza.views.dialog.ReviewCounterDialog;
import com.evreza.views.dialog.ReviewEndDialog;
import com.evreza.views.dialog.listeners.DialogButtonClickListener;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogResult;
import com.evreza.views.dialog.types.DialogType;
import com.google.android.material.navigation.NavigationView;
import com.igaworks.ssp.AdPopcornSSP;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * The class defines describeContents and writeToParcel but has no CREATOR field, which is what
 * lint's ParcelCreator check flags on Parcelable types, so that check is suppressed here.
 */
@SuppressLint("ParcelCreator")
public class MainActivity extends AppCompatActivity implements OnRecyclerItemClickListener, AdapterView.OnItemClickListener {

    /**
     * Bound in setupDrawer. The drawer toggle, Back handling and the menu click all use it, so
     * setupDrawer must run before any of them.
     */
    private DrawerLayout drawerLayout;
    /**
     * Rebuilt on every setupContentsGrid call. onItemClick and the span lookup both read it, so it
     * always matches the adapter the grid currently shows.
     */
    private MainContentsAdapter contentsAdapter;

    private TextView userMessageText;
    /**
     * setRandomBackground indexes this array with nextInt(4), so the array must keep at least four
     * entries.
     */
    private static final int[] backgroundImageIds = {R.drawable.img_main_1, R.drawable.img_main_2, R.drawable.img_main_3, R.drawable.img_main_4};

    private FortuneFacade fortuneStore;
    private AppPreferences userStore;

    /**
     * Holds the notice dialog most recently shown. Each "no user" path replaces it.
     */
    private NoticeDialog noticeDialog;
    private TextView todayDateText, todayDateButtonText;

    /**
     * The drawer menu's taps go to onItemClick(AdapterView, ...), which picks a screen by list
     * position.
     */
    private void setupMenuList() {
        ListView listView = findViewById(R.id.main_menu_lv);
        MainMenuAdapter mainMenuAdapter = new MainMenuAdapter();
        listView.setAdapter(mainMenuAdapter);
        listView.setOnItemClickListener(this);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Clears the action bar title so the toolbar shows no text.
        setTitle("");
    }

    /**
     * Fills the drawer header and the main header. initViews calls it, and onResume calls it
     * again, so a change of user shows up on return.
     */
    @SuppressLint("SetTextI18n")
    private void updateUserHeader() {
        // A null result means no user is selected. Only the two fallback texts are set in that
        // case, and the drawer's name and birth-date views keep whatever they showed before.
        ManseUser user = userStore.getUserData();
        if (user != null) {
            String name = user.getF_name();
            String birth = user.getF_birthdate();

            TextView userNameTextView = findViewById(R.id.main_navigation_header_user_name_tv);
            // Adds the honorific suffix to the stored name.
            userNameTextView.setText(name + "님");

            TextView birthDateTextView = findViewById(R.id.main_navigation_header_birth_date_tv);
            birthDateTextView.setText(birth);

            // The text comes from element 4 of the array that getTodayFortune returns, so that
            // array must have at least five elements.
            String[] todayFortune = fortuneStore.getTodayFortune(false);
            userMessageText.setText(todayFortune[4]);


            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added. Month 0 becomes 1 and is printed as
            // "01월" by the %02d below.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            String dayOfWeekString = "";
            // Maps each DAY_OF_WEEK constant to its Korean weekday in parentheses. All seven cases
            // are covered, so the empty default never reaches the header.
            switch (dayOfWeek) {
                case Calendar.SUNDAY:
                    dayOfWeekString = " (일)";
                    break;
                case Calendar.MONDAY:
                    dayOfWeekString = " (월)";
                    break;
                case Calendar.TUESDAY:
                    dayOfWeekString = " (화)";
                    break;
                case Calendar.WEDNESDAY:
                    dayOfWeekString = " (수)";
                    break;
                case Calendar.THURSDAY:
                    dayOfWeekString = " (목)";
                    break;
                case Calendar.FRIDAY:
                    dayOfWeekString = " (금)";
                    break;
                case Calendar.SATURDAY:
                    dayOfWeekString = " (토)";
                    break;
            }
            // The KOREAN locale is used for formatting. For example, year 2024, month 3, day 5 on
            // a Tuesday gives "2024년 03월 05일 (화)".
            String today = String.format(Locale.KOREAN, "%d년 %02d월 %02d일", year, month, day) + dayOfWeekString;
            todayDateText.setText(today);

        } else {
            todayDateText.setText(R.string.main_todaydate_message);
            userMessageText.setText(getString(R.string.main_message));
        }
    }

    /**
     * The order matters. setupDrawer binds userMessageText and todayDateText, and updateUserHeader
     * writes to them, so it must come after setupDrawer.
     */
    private void initViews() {
        setRandomBackground();
        setupMenuList();
        setupToolbar();
        setupDrawer();
        updateUserHeader();
    }

    /**
     * The list order is the grid order and the position that onItemClick gets. Each entry pairs a
     * string resource title and an icon with the ContentCategory that onItemClick switches on.
     */
    private ArrayList<MainContents> buildContentsItems() {
        ArrayList<MainContents> contentsItems = new ArrayList<>();

        // The application context is used for the string lookups. Each title later becomes the
        // "title" extra of the screen the item opens.
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.today_fortune), R.drawable.ic_today_fortune, ContentCategory.TODAY_FORTUNE));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_todays), R.drawable.ic_todays, ContentCategory.TODAYS));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_taro), R.drawable.ic_taro, ContentCategory.TODAY_TARO));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_lotto), R.drawable.ic_lotto, ContentCategory.WEEKLY_LOTTO_FORTUNE));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_dream), R.drawable.ic_dream, ContentCategory.DREAM_READING));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_tojeong), R.drawable.ic_tojeong, ContentCategory.TOJEONG));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_new_year), R.drawable.ic_new_year, ContentCategory.NEW_YEAR_FORTUNE));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_decade), R.drawable.ic_decade, ContentCategory.DECADE_FORTUNE));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_traditional_saju), R.drawable.ic_traditional_saju, ContentCategory.TRADITIONAL_FORTUNE));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_traditional_gunghap), R.drawable.ic_traditional_gunghap, ContentCategory.TRADITIONAL_COMPATIBILITY));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_dang_saju), R.drawable.ic_dang_saju, ContentCategory.DANG_SAJU));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_ohang_saju), R.drawable.ic_ohang_saju, ContentCategory.OHANG_SAJU));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_ohang_gunghap), R.drawable.ic_ohang_gunghap, ContentCategory.OHANG_COMPATIBILITY));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_life_explanation), R.drawable.ic_life_explanation, ContentCategory.LIFE_EXPLANATION));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_blood), R.drawable.ic_blood, ContentCategory.BLOOD_TYPE_FORTUNE));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_star), R.drawable.ic_star, ContentCategory.CONSTELLATION_FORTUNE));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_myongsik), R.drawable.ic_myongsik, ContentCategory.SAJU_MEONGSIK));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_mansecalendar), R.drawable.ic_mansecalendar, ContentCategory.MANSECALENDAR));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_bunsuk), R.drawable.ic_bunsuk, ContentCategory.SAJU_ANALYSIS));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_chooseday), R.drawable.ic_chooseday, ContentCategory.CHOOSEDAY));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_unse_storage), R.drawable.ic_unse_storage, ContentCategory.UNSE_STORAGE));
        contentsItems.add(new MainContents(getApplicationContext().getString(R.string.ic_recommend), R.drawable.ic_recommend, ContentCategory.ADVICE));
        return contentsItems;
    }

    /**
     * Shared by the review flow and showNetworkCheckDialog, which replaces it. Follow-up review
     * dialogs read this field at the moment they are created inside onDismiss.
     */
    private OnDialogDismissListener dismissListener;

    /**
     * Shows a review prompt only when the stored review counter is exactly 6. The prompt is
     * Review02 when the second counter is 2, and ReviewCounter otherwise. The listener then moves
     * through the dialogs and stores the outcome.
     */
    private void setupReviewDialog() {
        dismissListener = new OnDialogDismissListener() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void onDismiss(DialogType dialogType, DialogResult result) {
                DialogFragment dialog = null;
                switch (dialogType) {
                    // If the first prompt is cancelled, the counter is set to 7 and the end dialog
                    // is shown. Any other result leads to Review02 if the second counter is
                    // already 2, and to Review01 if not.
                    case REVIEW_COUNTER:
                        if (result.equals(DialogResult.CANCEL)) {
                            userStore.setReviewCounter(7);
                            dialog = ReviewEndDialog.newInstance(DialogType.REVIEW_END, dismissListener);
                        } else {
                            if (userStore.getReviewCounter01() == 2) {
                                dialog = Review02Dialog.newInstance(DialogType.REVIEW_02, dismissListener);
                            } else {
                                dialog = Review01Dialog.newInstance(DialogType.REVIEW_01, dismissListener);
                            }
                        }
                        // dialog is never null here, because every branch of REVIEW_COUNTER
                        // assigns it.
                        dialog.show(getSupportFragmentManager(), "reviewcounter");
                        break;
                    // CONFIRM opens a market: URI view and stores 7. UNKNOWN sets the second
                    // counter to 2 and the counter to -1, so the next prompt chosen at a count of
                    // 6 will be Review02. Any other result stores 7.
                    case REVIEW_01:
                        if (result.equals(DialogResult.CONFIRM)) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evreza")));
                            // Both 7 and -1 differ from 6, so after either one the startup check
                            // in setupReviewDialog shows nothing until the stored counter is 6
                            // again.
                            userStore.setReviewCounter(7);
                        } else if (result.equals(DialogResult.UNKNOWN)) {
                            userStore.setReviewCounter01(2);
                            userStore.setReviewCounter(-1);
                        } else {
                            userStore.setReviewCounter(7);
                        }
                        break;
                    // This case matches REVIEW_01, except that UNKNOWN only resets the counter to
                    // -1 and leaves the second counter at 2.
                    case REVIEW_02:
                        if (result.equals(DialogResult.CONFIRM)) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evreza")));
                            userStore.setReviewCounter(7);
                        } else if (result.equals(DialogResult.UNKNOWN)) {
                            userStore.setReviewCounter(-1);
                        } else {
                            userStore.setReviewCounter(7);
                        }
                        break;
                }
            }


            @Override
            public void writeToParcel(Parcel parcel, int flags) {

            }
        };
        // The listener must be assigned before this point, because the dialog built here receives
        // it from the field.
        DialogFragment dialog = null;
        if (userStore.getReviewCounter() == 6 && userStore.getReviewCounter01() == 2) {
            dialog = Review02Dialog.newInstance(DialogType.REVIEW_02, dismissListener);
            dialog.show(getSupportFragmentManager(), "reviewcounter");
        } else if (userStore.getReviewCounter() == 6 && userStore.getReviewCounter01() != 2) {
            dialog = ReviewCounterDialog.newInstance(DialogType.REVIEW_COUNTER, dismissListener);
            dialog.show(getSupportFragmentManager(), "reviewcounter");
        }
    }

    /**
     * True when AppPreferences holds a selected user. hasRegisteredUser checks instead whether any
     * user is counted by the FortuneFacade.
     */
    private boolean hasUserData() {
        return userStore.getUserData() != null;
    }

    /**
     * Parses both "yyyy.MM.dd" strings in the default time zone, subtracts the milliseconds and
     * divides by 86,400,000. Integer division drops any part of a day.
     */
    private static long daysBetween(String begin, String end) {
        // A SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls over
        // into the next month instead of failing to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date beginDate = null;
        Date endDate = null;

        try {
            beginDate = sdf.parse(begin);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            endDate = sdf.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A parse failure is only printed, so in that case the Date here is still null when
        // getTime is called.
        long beginTime = beginDate.getTime();
        long endTime = endDate.getTime();

        return (endTime - beginTime) / (1000 * 60 * 60 * 24);
    }

    /**
     * Replaces the shared dismissListener. onItemClick calls this and then returns, so no content
     * opens while the network check fails.
     */
    private void showNetworkCheckDialog() {
        dismissListener = new OnDialogDismissListener() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {

            }

            @Override
            public void onDismiss(DialogType dialogType, DialogResult result) {
                switch (dialogType) {
                    case NETWORK_CHECK:
                        if (result.equals(DialogResult.CONFIRM)) {
                        }
                        break;
                }
            }
        };
        MessageDialog dialog = MessageDialog.newInstance(DialogType.NETWORK_CHECK, dismissListener);
        dialog.show(getSupportFragmentManager(), "networkcheck");
    }


    /**
     * At least one user counted by the FortuneFacade counts as registered. Zero users sends every
     * gated tap to the sign-up notice.
     */
    private boolean hasRegisteredUser() { return fortuneStore.getUserCount() >= 1; }

    /**
     * nextInt(4) returns 0 to 3, so each of the four backgrounds is equally likely. For example, a
     * result of 2 shows the third image.
     */
    private void setRandomBackground() {
        ImageView bgImg = findViewById(R.id.main_bg_iv);
        Random rand = new Random();
        int randIdx = rand.nextInt(4);
        bgImg.setImageResource(backgroundImageIds[randIdx]);
    }

    /**
     * Runs on every onResume, so the adapter is rebuilt each time with the current user's day
     * count and name.
     */
    private void setupContentsGrid() {
        Drawable horizontal = ContextCompat.getDrawable(getApplicationContext(), R.drawable.horizontal_divider);
        Drawable vertical = ContextCompat.getDrawable(getApplicationContext(), R.drawable.vertical_divider);
        // The 3 matches the grid's column count below.
        DividerDecoration divider = new DividerDecoration(horizontal, vertical, 3);

        RecyclerView mainListView = findViewById(R.id.main_rv);
        // Scrolls the grid back to the top on each rebuild.
        mainListView.smoothScrollToPosition(0);

        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3); // (context, column)
        // A full-row item takes all 3 spans and every other item takes 1. For example, a type-1
        // item at position 0 fills the first row alone, and the next three items share the second
        // row.
        GridLayoutManager.SpanSizeLookup spanLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 1 spans the full row
                switch (contentsAdapter.getItemViewType(position)) {
                    case 1:
                        return 3;
                    default:
                        return 1;
                }
            }
        };
        layoutManager.setSpanSizeLookup(spanLookup);

        mainListView.setLayoutManager(layoutManager);
        // The check keeps the divider from being added again on each resume. Without it the
        // dividers would stack up and draw several times.
        if (mainListView.getItemDecorationCount() == 0) mainListView.addItemDecoration(divider);
        mainListView.setNestedScrollingEnabled(false);

        // The user is read through AppPreferences.getInstance here, not through the userStore
        // field, but both calls use the application context.
        ManseUser userData = AppPreferences.getInstance(getApplicationContext()).getUserData();

        String days = "0일";
        String username = "운세비결";
        // hasFooter is 1 only when a user is selected. With no user, the adapter gets "0일" and the
        // default name.
        int hasFooter = 0;
        if (userData != null) {
            hasFooter = 1;
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);

            // Pads one-digit values: `0 + String` concatenates, so "3" becomes "03" and "12" stays
            // "12". getF_month must hold digits, or parseInt throws.
            String birthMonth = Integer.parseInt(userData.getF_month()) < 10 ? 0 + userData.getF_month() : String.valueOf(userData.getF_month());
            String birthDay = Integer.parseInt(userData.getF_day()) < 10 ? 0 + userData.getF_day() : String.valueOf(userData.getF_day());
            // Pads the current month the same way. The day is not padded, and day + 1 is passed
            // without padding.
            String currentMonth = month < 10 ? 0 + String.valueOf(month) : String.valueOf(month);


            // The end date is tomorrow, so the birth day and today both count. For example, a
            // birth date of yesterday gives end minus begin equal to 2 days, shown as "2일".
            long dayCount = daysBetween(String.valueOf(userData.getF_year() + "." + birthMonth + "." + birthDay), String.valueOf(year + "." + currentMonth + "." + String.valueOf(day + 1)));
            // Groups the digits by thousands. For example, 12345 formats as "12,345", which then
            // becomes "12,345일".
            DecimalFormat formatter = new DecimalFormat("###,###");
            formatter.format(dayCount);
            days = formatter.format(dayCount) + "일";

            username = userData.getF_name();
        }
        contentsAdapter = new MainContentsAdapter(buildContentsItems(), this, days, username, hasFooter);
        mainListView.setAdapter(contentsAdapter);
    }


    /**
     * Binds the header text views that updateUserHeader and the click listeners use, so it must
     * run before them.
     */
    private void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        ImageView drawer = findViewById(R.id.main_drawer_iv);
        drawer.setOnClickListener(drawerClickListener);
        NavigationView nav_view = findViewById(R.id.nav_view);

        userMessageText = findViewById(R.id.main_user_message_tv);
        todayDateText = findViewById(R.id.main_user_date_tv);
        todayDateButtonText = findViewById(R.id.main_user_date_tv_btn);
        findViewById(R.id.main_user_container).setOnClickListener(userContainerClickListener);
        // This placeholder lasts only until updateUserHeader runs right after it in initViews,
        // since both branches of that method overwrite todayDateText.
        todayDateText.setText("2023년 당신을 응원합니다!");
    }


    /**
     * Tapping the user header asks for sign-up when no user is registered, and otherwise opens
     * ViewerActivity with today's fortune. It does not check whether a user is selected.
     */
    private View.OnClickListener userContainerClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!hasRegisteredUser()) {
                        noticeDialog = NoticeDialog.newInstance("운세 이용을 위해\n생년월일을 입력해주세요.", new DialogButtonClickListener() {
                            @Override
                            public void onDialogButtonClicked(DialogResult result) {
                                // Any button result sends the user to SignUpActivity, because the
                                // result is not checked.
                                startActivity(new Intent(getApplicationContext(), SignUpActivity.class));
                            }

                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            @Override
                            public void writeToParcel(Parcel parcel, int flags) {

                            }
                        }, false);
                        noticeDialog.show(getSupportFragmentManager(), "noUserDialog");
                        return;
                    }
                    startActivity(new Intent(getApplicationContext(), ViewerActivity.class).putExtra("type", ContentSubItem.TODAY_FORTUNE).putExtra("title", "오늘의 운세"));
                }
            };


    /**
     * The drawer opens only when a user is registered. Otherwise the same sign-up notice is shown.
     * A tap on the icon toggles the drawer open or closed.
     */
    private View.OnClickListener drawerClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!hasRegisteredUser()) {
                noticeDialog = NoticeDialog.newInstance("운세 이용을 위해\n생년월일을 입력해주세요.", new DialogButtonClickListener() {
                    @Override
                    public void onDialogButtonClicked(DialogResult result) {
                        startActivity(new Intent(getApplicationContext(), SignUpActivity.class));
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int flags) {

                    }
                }, false);
                noticeDialog.show(getSupportFragmentManager(), "noUserDialog");
                return;
            }

            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        }
    };

    /**
     * describeContents and writeToParcel come from an interface the class implements. They report
     * no special contents and write nothing.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 1000 matches the one onBackPressed uses. Only an OK result tears down
        // AdPopcornSSP and finishes every activity in this task, and any other result leaves the
        // main screen showing.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            AdPopcornSSP.destroy();
            ActivityCompat.finishAffinity(this);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

    }

    /**
     * With the drawer open, Back only closes it. Otherwise Back opens EndToolActivity for a result
     * instead of closing the screen directly.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            startActivityForResult(new Intent(this, EndToolActivity.class), 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both stores must be set before setupReviewDialog and initViews, which read them.
        fortuneStore = FortuneFacade.getInstance(getApplicationContext());
        userStore = AppPreferences.getInstance(getApplicationContext());
        // The review prompt is decided once per creation and is not checked again in onResume.
        setupReviewDialog();
        initViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The checks run in order: network, then at least one registered user, then a selected user.
     * Each failure shows a dialog and returns. Only after all three pass does the tapped item's
     * ContentCategory pick the screen to start.
     */
    @Override
    public void onItemClick(View v, int position) {
        if (!NetworkUtil.networkCheck(getApplicationContext())) {
            showNetworkCheckDialog();
            return;
        }

        if (!hasRegisteredUser()) {
            String message = "운세 이용을 위해\n생년월일을 입력해주세요.";
            DialogButtonClickListener dialogButtonClickListener = new DialogButtonClickListener() {
                @Override
                public void onDialogButtonClicked(DialogResult result) {
                    startActivity(new Intent(getApplicationContext(), SignUpActivity.class));
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel parcel, int flags) {

                }
            };
            noticeDialog = NoticeDialog.newInstance(message, dialogButtonClickListener, false);
            noticeDialog.show(getSupportFragmentManager(), "noUserDialog");
            return;
        }

        if (!hasUserData()) {
            String message = "운세 이용을 위해\n사용자를 선택해주세요.";
            DialogButtonClickListener dialogButtonClickListener = new DialogButtonClickListener() {
                @Override
                public void onDialogButtonClicked(DialogResult result) {
                    // This button leads to UserListActivity so that a user can be selected, not to
                    // sign-up.
                    startActivity(new Intent(getApplicationContext(), UserListActivity.class));
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel parcel, int flags) {
                }
            };

            noticeDialog = NoticeDialog.newInstance(message, dialogButtonClickListener, false);
            noticeDialog.show(getSupportFragmentManager(), "noUserDialog");
            return;
        }
        Intent intent;
        // position is a grid position and indexes the list that buildContentsItems built, in the
        // same order.
        MainContents currentMainContents = contentsAdapter.getItem(position);
        ContentCategory contentsType;
        contentsType = currentMainContents.getContentsType();

        // The "type" extra holds the ContentCategory for FortuneListActivity targets, and a
        // ContentSubItem for ViewerActivity and BridgeActivity targets. Receivers must read the
        // type they expect.
        String typeKey = "type";
        String title = currentMainContents.getTitle();
        switch (contentsType) {
            case TODAY_FORTUNE:
                intent = new Intent(getApplicationContext(), FortuneListActivity.class).putExtra(typeKey, contentsType).putExtra("title", title);
                startActivity(intent);
                break;
            case WEEKLY_LOTTO_FORTUNE:
                intent = new Intent(getApplicationContext(), FortuneListActivity.class).putExtra(typeKey, contentsType).putExtra("title", title);
                startActivity(intent);
                break;
            case TOJEONG:
                intent = new Intent(getApplicationContext(), FortuneListActivity.class).putExtra(typeKey, contentsType).putExtra("title", "2023년 " + title);
                startActivity(intent);
                break;
            case TRADITIONAL_FORTUNE:
                intent = new Intent(getApplicationContext(), FortuneListActivity.class).putExtra(typeKey, contentsType).putExtra("title", title);
                startActivity(intent);
                break;
            case DANG_SAJU:
                intent = new Intent(getApplicationContext(), FortuneListActivity.class).putExtra(typeKey, contentsType).putExtra("title", title);
                startActivity(intent);
                break;
            case OHANG_SAJU:
                intent = new Intent(getApplicationContext(), FortuneListActivity.class).putExtra(typeKey, contentsType).putExtra("title", title);
                startActivity(intent);
                break;
            case LIFE_EXPLANATION:
                intent = new Intent(getApplicationContext(), FortuneListActivity.class).putExtra(typeKey, contentsType).putExtra("title", title);
                startActivity(intent);
                break;
            case BLOOD_TYPE_FORTUNE:
                intent = new Intent(getApplicationContext(), FortuneListActivity.class).putExtra(typeKey, contentsType).putExtra("title", title);
                startActivity(intent);
                break;
            case CONSTELLATION_FORTUNE:
                intent = new Intent(getApplicationContext(), FortuneListActivity.class).putExtra(typeKey, contentsType).putExtra("title", title);
                startActivity(intent);
                break;
            case DREAM_READING:
                intent = new Intent(getApplicationContext(), DreamActivity.class);
                startActivity(intent);
                break;
            case TODAY_TARO:
                // The stored value is DateUtils.getDayNumber, as ViewerActivity stores it. -1 means
                // no card has been drawn.
                int taroCardViewedDay = userStore.getTaroCardViewedDay();
                // Today's day number is computed with a KOREAN-locale Calendar and compared with
                // the stored value. A different day, or no stored day, goes through BridgeActivity
                // first.
                Calendar calendar = Calendar.getInstance(Locale.KOREAN);
                Intent taroIntent;
                // the card already drawn today is shown directly
                if (taroCardViewedDay == -1 || taroCardViewedDay != DateUtils.getDayNumber(calendar)) {
                    taroIntent = new Intent(getApplicationContext(), BridgeActivity.class);
                } else {
                    taroIntent = new Intent(getApplicationContext(), ViewerActivity.class);
                }
                // Java switch cases share one scope, so type is declared in this case, and the
                // later cases assign it and reuse it.
                ContentSubItem type;
                type = ContentSubItem.TODAY_TARO;
                intent = taroIntent.putExtra(typeKey, type).putExtra("title", title);
                startActivity(intent);
                break;
            case NEW_YEAR_FORTUNE:
                type = ContentSubItem.NEW_YEAR_BUSINESS;
                // The BridgeActivity targets also get a "bottom" extra, which is the label text
                // passed to that screen.
                intent = new Intent(getApplicationContext(), BridgeActivity.class).putExtra(typeKey, type).putExtra("title", "2023년 " + title).putExtra("bottom", "운세보기");
                startActivity(intent);
                break;
            case DECADE_FORTUNE:
                type = ContentSubItem.DECADE;
                // Here and in the other ViewerActivity cases, the title is a fixed literal and not
                // the grid item's title.
                intent = new Intent(getApplicationContext(), ViewerActivity.class).putExtra(typeKey, type).putExtra("title", "10년 대운");
                startActivity(intent);
                break;
            case TRADITIONAL_COMPATIBILITY:
                type = ContentSubItem.TRADITIONAL_COMPATIBILITY;
                intent = new Intent(getApplicationContext(), BridgeActivity.class).putExtra(typeKey, type).putExtra("title", "전통궁합").putExtra("bottom", "궁합보기");
                startActivity(intent);
                break;
            case SAJU_MEONGSIK:
                type = ContentSubItem.SAJU_MEONGSIK;
                intent = new Intent(getApplicationContext(), ViewerActivity.class).putExtra(typeKey, type).putExtra("title", "사주명식");
                startActivity(intent);
                break;
            case SAJU_ANALYSIS:
                type = ContentSubItem.SAJU_ANALYSIS;
                intent = new Intent(getApplicationContext(), ViewerActivity.class).putExtra(typeKey, type).putExtra("title", "사주분석");
                startActivity(intent);
                break;
            case WISH_CIRCLE:
                type = ContentSubItem.WISH_CIRCLE;
                intent = new Intent(getApplicationContext(), ViewerActivity.class).putExtra(typeKey, type).putExtra("title", "소원구");
                startActivity(intent);
                break;
            case OHANG_COMPATIBILITY:
                type = ContentSubItem.OHANG_COMPATIBILITY;
                intent = new Intent(getApplicationContext(), BridgeActivity.class).putExtra(typeKey, type).putExtra("title", "오행궁합").putExtra("bottom", "궁합보기");
                startActivity(intent);
                break;
            case ADVICE:
                intent = new Intent(getApplicationContext(), AdviceActivity.class);
                startActivity(intent);
                break;
            // LUNARSOLARCALENDAR and MANSECALENDAR both open CalendarLunarSolarActivity, with no
            // extras.
            case LUNARSOLARCALENDAR:
                intent = new Intent(getApplicationContext(), CalendarLunarSolarActivity.class);
                startActivity(intent);
                break;
            case TODAYS:
                intent = new Intent(getApplicationContext(), FortuneListActivity.class).putExtra(typeKey, contentsType).putExtra("title", title);
                startActivity(intent);
                break;
            case MANSECALENDAR:
                intent = new Intent(getApplicationContext(), CalendarLunarSolarActivity.class);
                startActivity(intent);
                break;
            case CHOOSEDAY:
                intent = new Intent(getApplicationContext(), ChooseDayActivity.class);
                startActivity(intent);
                break;
            case UNSE_STORAGE:
                intent = new Intent(getApplicationContext(), FortuneListActivity.class).putExtra(typeKey, contentsType).putExtra("title", title);
                startActivity(intent);
                break;
        }
    }

    /**
     * Handles drawer menu taps by list position 0 to 3. Any other position starts nothing, and the
     * drawer is closed in every case.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                startActivity(new Intent(getApplicationContext(), UserListActivity.class));
                break;
            case 1:
                startActivity(new Intent(getApplicationContext(), NotificationSettingActivity.class));
                break;
            case 2:
                startActivity(new Intent(getApplicationContext(), ReportActivity.class));
                break;
            case 3:
                startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Refreshes the header and rebuilds the grid each time the screen becomes visible. On first
     * launch updateUserHeader therefore runs twice, once from initViews and once here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateUserHeader();
        setupContentsGrid();
    }

}
