package com.evreza.ChooseDay;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.evreza.R;
import com.evreza.fortune.models.ManseUser;
import com.evreza.prefs.AppPreferences;
import com.evreza.views.dialog.DatePickerDialogFragment;
import com.evreza.views.dialog.listeners.OnDateSelectedListener;
import com.evreza.views.dialog.types.DialogResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows one month at a time. The month can go back as far as the user's solar birth month and
 * forward as far as 2029-12. Every change of month rebuilds the day labels, the manse rows and the
 * marriage models, and sets a new pager adapter that holds references to those lists.
 */
public class ChooseDayActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView yearMonthText; //2019 - 06, 년월텍스트 표시

    private AppPreferences userManager; // 사용자 데이터 매니저

    private ImageView backButton; //액션바 뒤로가기 버튼
    private ImageView leftArrow; // 좌 이동 버튼
    private ImageView rightArrow; // 우 이동 버튼

    private int year; //조회 연도
    private int month; //조회 월
    private int day; // 조회 일
    private int age; // 조회 나이

    private String monthStr; // 두 자리 월 문자열
    private String dayStr; // 두 자리 일 문자열

    //달력 관련 변수
    private Calendar calendar; // 캘린더 변수
    private SimpleDateFormat yearFormat, monthFormat, dayFormat; //캘린더 년,월,일 포맷
    private ArrayList<String> dayLabels; //날짜문자열 담는 리스트

    private ArrayList<ChooseDayManseModels> manseDays; //만세력용 날짜 담는 리스트
    private ArrayList<ChooseDayModels> marriageModels; //결혼용 날짜 담는 리스트


    private long timeMillis;
    private Date today; //현재 날짜

    private ViewPager dayPager; //날짜별 텍스트표시
    private ChooseDayPagerAdapter pagerAdapter; //날짜별 텍스트 표시 어댑터

    private DatePickerDialogFragment datePickerDialog; //달력(DIALOG)
    private boolean datePickerFlag = false; //달력(DIALOG) 플래그

    private ChooseDayRepository repository; //달력 데이터 조회용 리포지토리

    private List<ChooseDayManseModels> manseDaysList;

    private String monthPadded; // 09 같은 두 자리 월 문자열

    // 달력(DIALOG) 클릭시 발생하는 기능
    private View.OnClickListener openDatePickerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is created on the first click and the same instance is shown again on
            // later clicks.
            if (datePickerDialog == null) {
                datePickerDialog = DatePickerDialogFragment.newInstance(dateSelectedListener, 3, null);
            }
            datePickerDialog.show(getSupportFragmentManager(), "datePicker");
        }
    };

    // 결과 값 불러오는 작업부
    private OnDateSelectedListener dateSelectedListener = new OnDateSelectedListener() {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void onDateSelected(DialogResult result, int pickedYear, int pickedMonth, int pickedDay) {
            // Only a CONFIRM result changes any state. Other results leave the current month
            // untouched.
            if (result == DialogResult.CONFIRM) {
                ManseUser userData = userManager.getUserData();
                year = pickedYear;
                // month is kept 1-based throughout (onCreate adds 1 to Calendar.MONTH), so 1 is
                // added to the picker's value.
                month = pickedMonth + 1;
                day = pickedDay;

                // 달을 두 자리 문자열로 변환
                if (pickedMonth < 10) {
                    monthStr = "0" + String.valueOf(pickedMonth);
                } else {
                    monthStr = String.valueOf(pickedMonth);
                }

                // 일을 두 자리 문자열로 변환
                if (pickedDay < 10) {
                    dayStr = "0" + String.valueOf(pickedDay);
                } else {
                    dayStr = String.valueOf(pickedDay);
                }

                // 입력한 연월일 숫자
                int totalDay = Integer.parseInt(pickedYear + monthStr + dayStr);

                // 로그인 한 사용자의 양력 생년월일
                int compareDay =Integer.parseInt(userData.getF_solardate());

                //입력한 연월일이 사용자의 생년월일보다 이전이면 문구 출력
                if (totalDay < compareDay ) {
                    Toast.makeText(ChooseDayActivity.this, "생년월일 양력 " + userData.getF_solardate().substring(0, 4) + "년도 이후만 입력이 가능합니다.", Toast.LENGTH_LONG).show();
                    // Only the fields are reset to the birth year here. The displayed text and the
                    // pager are not rebuilt.
                    year = Integer.parseInt(userData.getF_solardate().substring(0,4));
                    month = Integer.parseInt(userData.getF_solardate().substring(4,6))+1;

                } else if( year <= 2029) {//입력한 연이 2029년 이하일 때만 달력 갱신
                    dayLabels.clear(); //날짜 제거

                    month -= 1; // 한 달 감소
                    // Wraps January back to December of the year before, e.g. 2020-01 becomes
                    // 2019-12.
                    if (month == 0) { //0이면 년에 1빼고 month에 12 넣음
                        year -= 1;
                        month = 12;
                    }

                    dayLabels = new ArrayList<>(); // DayLabel 객체 선언
                    calendar = Calendar.getInstance(); // Calendar 객체 선언
                    // Calendar months are 0-based, hence month - 1. The day is set to 1 so the
                    // weekday of the first of the month can be read.
                    calendar.set(year, month - 1, 1); // calander의 날짜 입력
                    int dayNum = calendar.get(Calendar.DAY_OF_WEEK); // 1일의 요일 확인
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so dayNum - 1 blanks put
                    // the 1st under its weekday. A month starting on Wednesday (4) gets 3 blanks.
                    for (int i = 1; i < dayNum; i++) { // 1일 앞의 요일 칸 채우기
                        dayLabels.add(""); //빈칸 추가
                    }

                    // 만약 1~9월의 경우 String monthPadded로 문자열 처리
                    if (month < 10) {
                        monthPadded = "0" + String.valueOf(month);
                    } else {
                        monthPadded = String.valueOf(month);
                    }

                    manseDays = new ArrayList<>(); //만세력 날짜 리스트 객체 선언
                    marriageModels = new ArrayList<>(); //결혼추천여부 리스트 객체 선언
                    repository = new ChooseDayRepository(); // 리파지토리 객체 선언
                    // This local list hides the field of the same name, which keeps the list
                    // loaded in onCreate.
                    List<ChooseDayManseModels> manseDaysList = repository.getCalendarDb(year + monthPadded); //월별 만세력 데이터 조회

                    for (int k = 0; k < manseDaysList.size(); k++) { //만세력 날짜 리스트 객체에 조회 데이터 입력
                        manseDays.add(new ChooseDayManseModels(
                                manseDaysList.get(k).getYear_e(),
                                manseDaysList.get(k).getMonth_e(),
                                manseDaysList.get(k).getDay_h(),
                                manseDaysList.get(k).getDay_e(),
                                manseDaysList.get(k).getYoun(),
                                manseDaysList.get(k).getUmdate()));
                    }

                    // 나이 계산 (연도 차 + 1)
                    if (userData.getF_solunar().equals("solar")) { //양력 사용자면 음력 생년 기준으로 나이 계산
                        // Age is the year difference plus one, e.g. born 1990 and viewing 2019
                        // gives 30. Solar users are counted from the lunar birth year, everyone
                        // else from F_year.
                        age = year - Integer.parseInt(userData.getF_lunardate().substring(0, 4)) + 1;
                    } else { // 그 외에는 f_year 기준으로 나이 계산
                        age = year - Integer.parseInt(userData.getF_year()) + 1;
                    }

                    //나이와 성별로 결혼 추천 데이터 조회
                    List<ChooseDayModels> chooseDayList = repository.getChoiceMarriage(String.valueOf(age), userData.getF_sex().toLowerCase());

                    //리스트에 입력
                    for (int k = 0; k < chooseDayList.size(); k++) {
                        // The arguments go in the order T11, T12, then T01 to T10. All four
                        // builders use this order, so keep them in step.
                        marriageModels.add(new ChooseDayModels(
                                chooseDayList.get(k).getT11(),
                                chooseDayList.get(k).getT12(),
                                chooseDayList.get(k).getT01(),
                                chooseDayList.get(k).getT02(),
                                chooseDayList.get(k).getT03(),
                                chooseDayList.get(k).getT04(),
                                chooseDayList.get(k).getT05(),
                                chooseDayList.get(k).getT06(),
                                chooseDayList.get(k).getT07(),
                                chooseDayList.get(k).getT08(),
                                chooseDayList.get(k).getT09(),
                                chooseDayList.get(k).getT10()));
                    }

                    // The "yyyy - MM" text also acts as state. The left and right arrows compare
                    // it word for word against the birth month and "2029 - 12", so changing its
                    // format would quietly remove both bounds.
                    yearMonthText.setText(year + " - " + monthPadded); //달력좌측상단 년-월 표기
                    // Since calendar was set to (year, month - 1, 1), this passes the same 1-based
                    // month as the field.
                    showMonth(calendar.get(Calendar.MONTH) + 1); //캘린더에 달 전송및 처리
                    String yearAndMonth = year + monthPadded;  // 년월 문자열로 합치기
                    pagerAdapter = new ChooseDayPagerAdapter(getSupportFragmentManager(), dayLabels, manseDays, marriageModels, yearAndMonth); //페이저 변경
                    dayPager.setAdapter(pagerAdapter);
                    pagerAdapter.notifyDataSetChanged(); //페이저 갱신

                } else {//입력한 연이 2029년 이후면 문구 출력
                    Toast.makeText(ChooseDayActivity.this,"2029년도 이전만 입력이 가능합니다.",Toast.LENGTH_SHORT).show();
                    // As in the birth-date branch, only the fields are set here and the screen
                    // keeps its current month.
                    year=2029;
                    month=11;
                }

            }
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
        }
    };


    // 연월조절해서 나온 날자 출력하는 곳
    private void showMonth(int month) {
        // The month argument is 1-based, e.g. 6 sets Calendar.MONTH to 5 (June).
        calendar.set(Calendar.MONTH, month - 1);
        manseDays = new ArrayList<>();
        repository = new ChooseDayRepository();
        List<ChooseDayManseModels> loadlist = repository.getCalendarDb(year + monthPadded);
        for (int i = 0; i < loadlist.size(); i++) {
            dayLabels.add("" + (i + 1));
            manseDays.add(new ChooseDayManseModels(
                    loadlist.get(i).getYear_e(),
                    loadlist.get(i).getMonth_e(),
                    loadlist.get(i).getDay_h(),
                    loadlist.get(i).getDay_e(),
                    loadlist.get(i).getYoun(),
                    loadlist.get(i).getUmdate()));
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.chooseday_top_back: { // 액션바 뒤로가기 버튼
                finish();
                break;
            }

            case R.id.chooseday_left: { //좌측화살표 클릭시, 한 달 감소
                ManseUser userData = userManager.getUserData();

                // Blocks going back only when the displayed text equals the birth year and month
                // taken from F_solardate. For a birth date of 19900315 the arrow stops at "1990 -
                // 03".
                if (yearMonthText.getText().equals(userData.getF_solardate().substring(0, 4) + " - " + userData.getF_solardate().substring(4, 6))) {
                    Toast.makeText(this, "생년월일 양력 " + userData.getF_solardate().substring(0, 4) + "년 "+userData.getF_solardate().substring(4, 6)+"월 이후만 입력이 가능합니다.", Toast.LENGTH_LONG).show();
                } else {

                    dayLabels.clear(); //날짜 제거

                    month -= 1; // 한 달 감소
                    if (month == 0) { //0이면 년에 1빼고 month에 12 넣음
                        year -= 1;
                        month = 12;
                    }

                    dayLabels = new ArrayList<>(); // DayLabel 객체 선언
                    calendar = Calendar.getInstance(); // Calendar 객체 선언
                    calendar.set(year, month - 1, 1); // calander의 날짜 입력
                    int dayNum = calendar.get(Calendar.DAY_OF_WEEK); // 1일의 요일 확인
                    // Same weekday padding as in the picker path.
                    for (int i = 1; i < dayNum; i++) { // 1일 앞의 요일 칸 채우기
                        dayLabels.add(""); //빈칸 추가
                    }

                    // 만약 1~9월의 경우 String monthPadded로 문자열 처리
                    if (month < 10) {
                        monthPadded = "0" + String.valueOf(month);
                    } else {
                        monthPadded = String.valueOf(month);
                    }

                    manseDays = new ArrayList<>(); //만세력 날짜 리스트 객체 선언
                    marriageModels = new ArrayList<>(); //결혼추천여부 리스트 객체 선언
                    repository = new ChooseDayRepository(); // 리파지토리 객체 선언
                    List<ChooseDayManseModels> manseDaysList = repository.getCalendarDb(year + monthPadded); //월별 만세력 데이터 조회

                    for (int i = 0; i < manseDaysList.size(); i++) { //만세력 날짜 리스트 객체에 조회 데이터 입력
                        manseDays.add(new ChooseDayManseModels(
                                manseDaysList.get(i).getYear_e(),
                                manseDaysList.get(i).getMonth_e(),
                                manseDaysList.get(i).getDay_h(),
                                manseDaysList.get(i).getDay_e(),
                                manseDaysList.get(i).getYoun(),
                                manseDaysList.get(i).getUmdate()));
                    }

                    // 나이 계산 (연도 차 + 1)
                    if (userData.getF_solunar().equals("solar")) { //양력 사용자면 음력 생년 기준으로 나이 계산
                        age = year - Integer.parseInt(userData.getF_lunardate().substring(0, 4)) + 1;
                    } else { // 그 외에는 f_year 기준으로 나이 계산
                        age = year - Integer.parseInt(userData.getF_year()) + 1;
                    }

                    //나이와 성별로 결혼 추천 데이터 조회
                    List<ChooseDayModels> chooseDayList = repository.getChoiceMarriage(String.valueOf(age), userData.getF_sex().toLowerCase());

                    //리스트에 입력
                    for (int i = 0; i < chooseDayList.size(); i++) {
                        marriageModels.add(new ChooseDayModels(
                                chooseDayList.get(i).getT11(),
                                chooseDayList.get(i).getT12(),
                                chooseDayList.get(i).getT01(),
                                chooseDayList.get(i).getT02(),
                                chooseDayList.get(i).getT03(),
                                chooseDayList.get(i).getT04(),
                                chooseDayList.get(i).getT05(),
                                chooseDayList.get(i).getT06(),
                                chooseDayList.get(i).getT07(),
                                chooseDayList.get(i).getT08(),
                                chooseDayList.get(i).getT09(),
                                chooseDayList.get(i).getT10()));
                    }

                    yearMonthText.setText(year + " - " + monthPadded); //달력좌측상단 년-월 표기
                    showMonth(calendar.get(Calendar.MONTH) + 1); //캘린더에 달 전송및 처리
                    String yearAndMonth = year + monthPadded;  // 년월 문자열로 합치기
                    pagerAdapter = new ChooseDayPagerAdapter(getSupportFragmentManager(), dayLabels, manseDays, marriageModels, yearAndMonth); //페이저 변경
                    dayPager.setAdapter(pagerAdapter);
                    pagerAdapter.notifyDataSetChanged(); //페이저 갱신

                }
                break;
            }

            case R.id.chooseday_right: { //우측화살표 클릭시, 한 달 증가

                // The forward bound is this exact text, so 2029-12 is the last month reachable
                // with the arrow.
                if (yearMonthText.getText().equals("2029 - 12")) {
                    Toast.makeText(this,"2029년도 이전만 입력이 가능합니다.",Toast.LENGTH_SHORT).show();
                } else {

                    dayLabels.clear(); //날짜 제거
                    month += 1; // 한 달 증가

                    // Wraps December forward to January of the next year, e.g. 2019-12 becomes
                    // 2020-01.
                    if (month == 13) { //13이면 년에 1더하고 month에 1 넣음
                        year += 1;
                        month = 1;
                    }

                    dayLabels = new ArrayList<>(); // DayLabel 객체 선언
                    calendar = Calendar.getInstance(); // Calendar 객체 선언
                    calendar.set(year, month - 1, 1); // calander의 날짜 입력
                    int dayNum = calendar.get(Calendar.DAY_OF_WEEK); // 1일의 요일 확인
                    // Same weekday padding as in the picker path.
                    for (int i = 1; i < dayNum; i++) { // 1일 앞의 요일 칸 채우기
                        dayLabels.add(""); //빈칸 추가
                    }

                    if (month < 10) {
                        monthPadded = "0" + String.valueOf(month);
                    } else {
                        monthPadded = String.valueOf(month);
                    }

                    manseDays = new ArrayList<>(); //만세력 날짜 리스트 객체 선언

                    marriageModels = new ArrayList<>(); //결혼추천여부 리스트 객체 선언
                    repository = new ChooseDayRepository();

                    List<ChooseDayManseModels> manseDaysList = repository.getCalendarDb(year + monthPadded); //월별 만세력 데이터 조회

                    for (int i = 0; i < manseDaysList.size(); i++) { //만세력 날짜 리스트 객체에 조회 데이터 입력
                        manseDays.add(new ChooseDayManseModels(
                                manseDaysList.get(i).getYear_e(),
                                manseDaysList.get(i).getMonth_e(),
                                manseDaysList.get(i).getDay_h(),
                                manseDaysList.get(i).getDay_e(),
                                manseDaysList.get(i).getYoun(),
                                manseDaysList.get(i).getUmdate()));
                    }

                    ManseUser userData = userManager.getUserData();

                    // 나이 계산 (연도 차 + 1)
                    if (userData.getF_solunar().equals("solar")) { //양력 사용자면 음력 생년 기준으로 나이 계산
                        age = year - Integer.parseInt(userData.getF_lunardate().substring(0, 4)) + 1;
                    } else { // 그 외에는 f_year 기준으로 나이 계산
                        age = year - Integer.parseInt(userData.getF_year()) + 1;
                    }

                    //나이와 성별로 결혼 추천 데이터 조회
                    List<ChooseDayModels> chooseDayList = repository.getChoiceMarriage(String.valueOf(age), userData.getF_sex().toLowerCase());

                    //리스트에 입력
                    for (int i = 0; i < chooseDayList.size(); i++) {
                        marriageModels.add(new ChooseDayModels(
                                chooseDayList.get(i).getT11(),
                                chooseDayList.get(i).getT12(),
                                chooseDayList.get(i).getT01(),
                                chooseDayList.get(i).getT02(),
                                chooseDayList.get(i).getT03(),
                                chooseDayList.get(i).getT04(),
                                chooseDayList.get(i).getT05(),
                                chooseDayList.get(i).getT06(),
                                chooseDayList.get(i).getT07(),
                                chooseDayList.get(i).getT08(),
                                chooseDayList.get(i).getT09(),
                                chooseDayList.get(i).getT10()));
                    }

                    yearMonthText.setText(year + " - " + monthPadded); //달력좌측상단 년-월 표기
                    showMonth(calendar.get(Calendar.MONTH) + 1); //캘린더에 달 전송및 처리
                    String yearAndMonth = year + monthPadded;  // 년월 문자열로 합치기
                    pagerAdapter = new ChooseDayPagerAdapter(getSupportFragmentManager(), dayLabels, manseDays, marriageModels, yearAndMonth); //페이저 변경
                    dayPager.setAdapter(pagerAdapter);
                    pagerAdapter.notifyDataSetChanged(); //페이저 갱신
                }
                break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseday);

        userManager = AppPreferences.getInstance(getApplicationContext()); // 사용자 데이터 매니저 객체 생성


        yearMonthText = findViewById(R.id.chooseday_top_textview); //년-월 텍스트
        yearMonthText.setOnClickListener(openDatePickerListener);   // 텍스트 클릭시 picker와 연동

        backButton = findViewById(R.id.chooseday_top_back); //액션바 뒤로가기 버튼
        backButton.setOnClickListener(this);

        leftArrow = findViewById(R.id.chooseday_left); //액션바 좌측 이동 버튼
        leftArrow.setOnClickListener(this);

        rightArrow = findViewById(R.id.chooseday_right); //액션바 우측 이동 버튼
        rightArrow.setOnClickListener(this);

        //pager
        dayPager = findViewById(R.id.chooseday_main_vp); //날짜별 표시 페이저


        //현재날짜
        timeMillis = System.currentTimeMillis();
        today = new Date(timeMillis);

        // 캘린더 처리
        yearFormat = new SimpleDateFormat("yyyy", Locale.KOREA);
        monthFormat = new SimpleDateFormat("MM", Locale.KOREA);
        dayFormat = new SimpleDateFormat("dd", Locale.KOREA);

        dayLabels = new ArrayList<>(); // DayLabel 객체 선언

        // The screen opens on the current month, using the device calendar and time zone.
        calendar = Calendar.getInstance(); // Calendar 객체 선언
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        calendar.set(year, month - 1, 1); // calander의 날짜 입력
        int dayNum = calendar.get(Calendar.DAY_OF_WEEK); // 1일의 요일 확인
        // Leading blanks for the weekday of the 1st, as in the other month builders.
        for (int i = 1; i < dayNum; i++) { // 1일 앞의 요일 칸 채우기
            dayLabels.add(""); //빈칸 추가
        }

        if (month < 10) {
            monthPadded = "0" + String.valueOf(month);
        } else {
            monthPadded = String.valueOf(month);
        }

        manseDays = new ArrayList<>(); //만세력 날짜 리스트 객체 선언
        repository = new ChooseDayRepository();
        manseDaysList = repository.getCalendarDb(year + monthPadded); //월별 만세력 데이터 조회

        for (int i = 0; i < manseDaysList.size(); i++) { //만세력 날짜 리스트 객체에 조회 데이터 입력
            manseDays.add(new ChooseDayManseModels(
                    manseDaysList.get(i).getYear_e(),
                    manseDaysList.get(i).getMonth_e(),
                    manseDaysList.get(i).getDay_h(),
                    manseDaysList.get(i).getDay_e(),
                    manseDaysList.get(i).getYoun(),
                    manseDaysList.get(i).getUmdate()));
        }

        marriageModels = new ArrayList<>(); //결혼추천여부 리스트 객체 선언
        repository = new ChooseDayRepository();
        ManseUser userData = userManager.getUserData();

        // 나이 계산 (연도 차 + 1)
        if (userData.getF_solunar().equals("solar")) { //양력 사용자면 음력 생년 기준으로 나이 계산
            age = year - Integer.parseInt(userData.getF_lunardate().substring(0, 4)) + 1;
        } else { // 그 외에는 f_year 기준으로 나이 계산
            age = year - Integer.parseInt(userData.getF_year()) + 1;
        }

        //나이와 성별로 결혼 추천 데이터 조회
        List<ChooseDayModels> chooseDayList = repository.getChoiceMarriage(String.valueOf(age), userData.getF_sex().toLowerCase());

        //리스트에 입력
        for (int i = 0; i < chooseDayList.size(); i++) {
            marriageModels.add(new ChooseDayModels(
                    chooseDayList.get(i).getT11(),
                    chooseDayList.get(i).getT12(),
                    chooseDayList.get(i).getT01(),
                    chooseDayList.get(i).getT02(),
                    chooseDayList.get(i).getT03(),
                    chooseDayList.get(i).getT04(),
                    chooseDayList.get(i).getT05(),
                    chooseDayList.get(i).getT06(),
                    chooseDayList.get(i).getT07(),
                    chooseDayList.get(i).getT08(),
                    chooseDayList.get(i).getT09(),
                    chooseDayList.get(i).getT10()));
        }

        yearMonthText.setText(year + " - " + monthPadded); //달력좌측상단 년-월 표기
        // The lists must be complete before the adapter below is created, because it receives them
        // directly.
        showMonth(calendar.get(Calendar.MONTH) + 1); //캘린더에 달 전송및 처리
        String yearAndMonth = year + monthPadded;  // 년월 문자열로 합치기
        pagerAdapter = new ChooseDayPagerAdapter(getSupportFragmentManager(), dayLabels, manseDays, marriageModels, yearAndMonth); //페이저 변경
        dayPager.setAdapter(pagerAdapter);

    }


}
