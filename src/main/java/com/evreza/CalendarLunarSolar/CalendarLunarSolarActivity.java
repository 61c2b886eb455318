/*
 * Displays a month of solar days with their lunar dates. The user steps one month at a time with
 * the arrow buttons or jumps through a date-picker dialog opened from the title. Each change runs
 * the same sequence: update year and month, and rebuild dayLabels with one blank per weekday
 * before day 1. Then it forms the zero-padded monthString and calls loadMonth to append day
 * numbers and refill models from CalendarDatabase. Finally it puts a new CalendarPagerAdapter with
 * these lists and the yyyyMM key on the ViewPager. The year, month, monthString, calendar,
 * dayLabels and models fields are shared by onCreate, onClick, the dialog listener and loadMonth,
 * and the title text in the form yyyy - MM is what the arrow buttons check against the 1930-01 to
 * 2029-12 range.
 */
package com.evreza.CalendarLunarSolar;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.evreza.R;
import com.evreza.views.dialog.DatePickerDialogFragment;
import com.evreza.views.dialog.listeners.OnDateSelectedListener;
import com.evreza.views.dialog.types.DialogResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarLunarSolarActivity extends AppCompatActivity implements View.OnClickListener{
        private long currentTimeMillis;
        private Date currentDate;
        private Calendar calendar;
        private SimpleDateFormat yearFormat;
        private SimpleDateFormat monthFormat;
        private SimpleDateFormat dayFormat;
        private ArrayList<String> dayLabels;
        private ArrayList<CalendarLunarSolarModels> models;
        private CalendarPagerAdapter pagerAdapter;
        private TextView titleView;
        private ImageView backButton;
        private ImageView leftButton;
        private ImageView rightButton;
        private ViewPager viewPager;
        private CalendarDatabase calendarDb;
        /**
         * Two-digit month, e.g. 03; appended to year it forms the prefix that the database query
         * matches on no.
         */
        private String monthString;
        private List<CalendarLunarSolarModels> calendarRows;
        /**
         * year and month hold the shown month, with month running from 1 to 12 rather than
         * Calendar's 0 to 11.
         */
        private int year;
        private int month;
        private boolean dialogFlag = false;
        private DatePickerDialogFragment datePickerDialog; //Dialog용 DatePickerDialogFragment.

        /**
         * Builds the picker dialog on the first tap and reuses the same instance afterwards.
         */
        private View.OnClickListener pickerClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        if(datePickerDialog == null){
                                datePickerDialog = DatePickerDialogFragment.newInstance(
                                                        dateSelectedListener, 3,
                                                        null);
                        }

                        datePickerDialog.show(getSupportFragmentManager(), "datePicker"); //dialog 생성
                }

        };

        /**
         * Receives the picker's result; for a confirmed year from 1930 to 2029 it rebuilds the
         * grid with the same steps as the arrow buttons.
         */
        private OnDateSelectedListener dateSelectedListener
                = new OnDateSelectedListener() {
                @Override
                public void onDateSelected(DialogResult result, int year,
                                           int month, int day) {
                        // Any result other than CONFIRM leaves the shown month and all fields
                        // unchanged.
                        if(result == DialogResult.CONFIRM){
                                CalendarLunarSolarActivity.this.year = year;
                                // The picker's month is treated as zero-based, so one is added to
                                // match the 1 to 12 range of this field.
                                CalendarLunarSolarActivity.this.month = month+1;
                                // Out-of-range years show a message and store a boundary year and
                                // month, but the title, lists and adapter keep showing the
                                // previous month.
                                if(CalendarLunarSolarActivity.this.year < 1930){
                                        Toast.makeText(CalendarLunarSolarActivity.this, "1930년도 이후만 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
                                        CalendarLunarSolarActivity.this.year = 1930;
                                        CalendarLunarSolarActivity.this.month = 2;

                                } else if(CalendarLunarSolarActivity.this.year > 2029){
                                        Toast.makeText(CalendarLunarSolarActivity.this, "2029년도 이전만 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
                                        CalendarLunarSolarActivity.this.year = 2029;
                                        CalendarLunarSolarActivity.this.month = 11;
                                } else { // 1930 ~ 2029 년도 사이
                                        // Empties the list object the current adapter still holds
                                        // before a new list takes over the field.
                                        dayLabels.clear(); //지난 날짜 정리

                                        CalendarLunarSolarActivity.this.month = CalendarLunarSolarActivity.this.month - 1;
                                        // Picking January leaves month at 0 after the decrement
                                        // above, which wraps to December of the previous year.
                                        if (CalendarLunarSolarActivity.this.month == 0) {
                                                CalendarLunarSolarActivity.this.year = CalendarLunarSolarActivity.this.year - 1;
                                                CalendarLunarSolarActivity.this.month = 12;
                                        }
                                        dayLabels = new ArrayList<>();
                                        calendar = Calendar.getInstance();
                                        // Calendar months are zero-based and DAY_OF_WEEK runs from
                                        // 1 for Sunday to 7 for Saturday. A month starting on a
                                        // Wednesday (4) therefore gets three blanks, and day 1
                                        // lands in column 3.
                                        calendar.set(CalendarLunarSolarActivity.this.year, CalendarLunarSolarActivity.this.month - 1, 1);
                                        int monthBeginningCell = calendar.get(calendar.DAY_OF_WEEK);

                                        // fill cells
                                        for (int i = 1; i < monthBeginningCell; i++) {
                                                dayLabels.add("");
                                        }

                                        // Zero padding keeps the key at six digits, e.g. 2024 and
                                        // 3 give 202403, matching both the no prefix and the title
                                        // form the arrows compare.
                                        if (CalendarLunarSolarActivity.this.month < 10){
                                                monthString = "0" + String.valueOf(CalendarLunarSolarActivity.this.month);
                                        } else {
                                                monthString = String.valueOf(CalendarLunarSolarActivity.this.month);
                                        }
                                        models = new ArrayList<>();
                                        calendarDb = new CalendarDatabase();
                                        List<CalendarLunarSolarModels> calendarRows = calendarDb.getCalendarDb(
                                                CalendarLunarSolarActivity.this.year + monthString);

                                        for (int i = 0; i < calendarRows.size(); i++) {
                                                models.add(new CalendarLunarSolarModels(
                                                        calendarRows.get(i).getYoun(),
                                                        calendarRows.get(i).getUmdate(),
                                                        calendarRows.get(i).getAnniversary()));
                                        }

                                        titleView.setText(CalendarLunarSolarActivity.this.year + " - " + monthString);

                                        // calendar was just set to this month, so the argument
                                        // equals month; loadMonth then queries year + monthString
                                        // and appends the day numbers after the blanks added
                                        // above.
                                        CalendarLunarSolarActivity.this.loadMonth(calendar.get(Calendar.MONTH) + 1); // Load month's manse data

                                        String activeString = CalendarLunarSolarActivity.this.year + monthString;
                                        // A new adapter is built for each month instead of
                                        // updating the old one, with the yyyyMM key passed as its
                                        // last argument.
                                        pagerAdapter = new CalendarPagerAdapter(getSupportFragmentManager(), dayLabels, models, activeString);
                                        viewPager.setAdapter(pagerAdapter);
                                        // Month changes made through the dialog or the arrows call
                                        // notifyDataSetChanged after setAdapter, while onCreate
                                        // only sets the adapter.
                                        pagerAdapter.notifyDataSetChanged();
                                }
                        }
                }

                @Override
                public int describeContents() {
                        return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {

                }
        };

        /**
         * Opens on the current month. It wires the title to the picker and the three image buttons
         * to onClick before building the first grid, since setText on the title needs it to have
         * been looked up.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_calendar_lunarsolar);

                titleView = findViewById(R.id.top_textview_lunarsolar);
                titleView.setOnClickListener(pickerClickListener);

                backButton = findViewById(R.id.calendar_lunarsolar_top_back);
                backButton.setOnClickListener(this);

                leftButton = findViewById(R.id.calendar_lunarsolar_left);
                leftButton.setOnClickListener(this);

                rightButton = findViewById(R.id.calendar_lunarsolar_right);
                rightButton.setOnClickListener(this);

                viewPager = findViewById(R.id.lunarsolar_main_vp);

                //현재 시각 받아오기.
                currentTimeMillis = System.currentTimeMillis();
                currentDate = new Date(currentTimeMillis);
                yearFormat = new SimpleDateFormat("yyyy", Locale.KOREA);
                monthFormat = new SimpleDateFormat("MM", Locale.KOREA);
                dayFormat = new SimpleDateFormat("dd", Locale.KOREA);

                dayLabels = new ArrayList<>();
                calendar = Calendar.getInstance();
                // Reads the current year and month, then moves the calendar to day 1 of that month
                // to learn its weekday.
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(calendar.MONTH) + 1;
                calendar.set(year, month - 1, 1);
                // One empty label is added per day before the 1st, so a month starting on a Sunday
                // (1) gets none.
                int monthBeginningCell  = calendar.get(calendar.DAY_OF_WEEK);
                // fill cells
                for (int i = 1; i < monthBeginningCell; i++) {
                        dayLabels.add("");
                }

                if (month < 10){
                        monthString = "0" + String.valueOf(month);
                } else {
                        monthString = String.valueOf(month);
                }
                models = new ArrayList<>();
                calendarDb = new CalendarDatabase();
                calendarRows = calendarDb.getCalendarDb(year + monthString);

                for (int i = 0; i < calendarRows.size(); i++) {
                        models.add(new CalendarLunarSolarModels(
                                calendarRows.get(i).getYoun(),
                                calendarRows.get(i).getUmdate(),
                                calendarRows.get(i).getAnniversary()));
                }

                titleView.setText(year + " - " + monthString);

                // Must follow the padding loop and the monthString assignment, because loadMonth
                // appends to dayLabels and builds its query from year + monthString.
                loadMonth(calendar.get(Calendar.MONTH)+1); // Load month's manse data

                String activeString = year + monthString;
                pagerAdapter = new CalendarPagerAdapter(getSupportFragmentManager(), dayLabels, models, activeString);
                viewPager.setAdapter(pagerAdapter);
        }

        /**
         * Appends labels 1 to n, where n is the number of rows the query returns for year +
         * monthString, and rebuilds models in the same order. Label k therefore pairs with models
         * index k-1, as the day adapter expects. The parameter only sets calendar's month, and the
         * query does not use it. dayLabels must hold just the padding blanks when this runs, since
         * a second call would append the day numbers again.
         */
        private void loadMonth(int search_month) {
                calendar.set(Calendar.MONTH, search_month - 1);
                models = new ArrayList<>();
                calendarDb = new CalendarDatabase();
                List<CalendarLunarSolarModels> monthRows = calendarDb.getCalendarDb(year + monthString);

                for (int i = 0; i < monthRows.size(); i++) {
                        dayLabels.add("" + (i + 1));
                        models.add(new CalendarLunarSolarModels(
                                monthRows.get(i).getYoun(),
                                monthRows.get(i).getUmdate(),
                                monthRows.get(i).getAnniversary()));
                }
        }

        /**
         * Dispatches by view id; both arrows repeat the month-change sequence with a one-month
         * step in their own direction.
         */
        @Override
        public void onClick(View v) {
                switch (v.getId()) {
                        case R.id.calendar_lunarsolar_left: // left arrow button
                                // The lower limit is checked against the displayed title, so it
                                // relies on the title having been set to yyyy - MM after the last
                                // change.
                                if (titleView.getText().equals("1930 - 01")){
                                        Toast.makeText(this, "1930년도 이후만 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
                                } else {
                                        dayLabels.clear(); //지난 달 데이터 정리
                                        month--;
                                        // Stepping back from January wraps to December of the
                                        // previous year, e.g. 2024-01 becomes 2023-12.
                                        if (month == 0) {
                                                year--;
                                                month = 12;
                                        }
                                        dayLabels = new ArrayList<>();
                                        // A fresh Calendar is set to day 1 of the new month so
                                        // that DAY_OF_WEEK reflects that month's first day.
                                        calendar = Calendar.getInstance();
                                        calendar.set(year, month - 1, 1);
                                        int monthBeginningCell = calendar.get(calendar.DAY_OF_WEEK);

                                        // fill cells
                                        for (int i = 1; i < monthBeginningCell; i++) {
                                                dayLabels.add("");
                                        }

                                        if (month < 10){
                                                monthString = "0" + String.valueOf(month);
                                        } else{
                                                monthString = String.valueOf(month);
                                        }

                                        models = new ArrayList<>();
                                        calendarDb = new CalendarDatabase();
                                        calendarRows = calendarDb.getCalendarDb(year + monthString);

                                        for (int i = 0; i < calendarRows.size(); i++) {
                                                models.add(new CalendarLunarSolarModels(
                                                        calendarRows.get(i).getYoun(),
                                                        calendarRows.get(i).getUmdate(),
                                                        calendarRows.get(i).getAnniversary())
                                                );
                                        }

                                        // The title is updated before the adapter is replaced, and
                                        // the next arrow press checks this text.
                                        titleView.setText(year + " - " + monthString);

                                        loadMonth(calendar.get(Calendar.MONTH) + 1); // Load month's manse data

                                        String activeString = year + monthString;
                                        pagerAdapter = new CalendarPagerAdapter(getSupportFragmentManager(), dayLabels, models, activeString);
                                        viewPager.setAdapter(pagerAdapter);
                                        pagerAdapter.notifyDataSetChanged();
                                }
                                break;

                        case R.id.calendar_lunarsolar_right: // right arrow button
                                // Mirrors the left-arrow check, so only a title of 2029 - 12
                                // blocks moving forward.
                                if (titleView.getText().equals("2029 - 12")){
                                        Toast.makeText(this, "2029년도 이전만 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
                                } else {
                                        dayLabels.clear(); //지난 날짜 정리

                                        month++;
                                        // Stepping forward from December wraps to January of the
                                        // next year, e.g. 2024-12 becomes 2025-01.
                                        if (month == 13) {
                                                year++;
                                                month = 1;
                                        }
                                        dayLabels = new ArrayList<>();
                                        calendar = Calendar.getInstance();
                                        calendar.set(year, month - 1, 1);
                                        int monthBeginningCell = calendar.get(calendar.DAY_OF_WEEK);

                                        // fill cells
                                        for (int i = 1; i < monthBeginningCell; i++) {
                                                dayLabels.add("");
                                        }

                                        if (month < 10){
                                                monthString = "0" + String.valueOf(month);
                                        } else{
                                                monthString = String.valueOf(month);
                                        }
                                        models = new ArrayList<>();
                                        calendarDb = new CalendarDatabase();
                                        calendarRows = calendarDb.getCalendarDb(year + monthString);

                                        for (int i = 0; i < calendarRows.size(); i++) {
                                                models.add(new CalendarLunarSolarModels(
                                                        calendarRows.get(i).getYoun(),
                                                        calendarRows.get(i).getUmdate(),
                                                        calendarRows.get(i).getAnniversary()));
                                        }

                                        titleView.setText(year + " - " + monthString);

                                        loadMonth(calendar.get(Calendar.MONTH) + 1); // Load month's manse data

                                        String activeString = year + monthString;
                                        pagerAdapter = new CalendarPagerAdapter(getSupportFragmentManager(), dayLabels, models, activeString);
                                        viewPager.setAdapter(pagerAdapter);
                                        pagerAdapter.notifyDataSetChanged();
                                }
                                break;

                        case R.id.calendar_lunarsolar_top_back: // back button
                                finish();
                                break;
                }
        }


}
