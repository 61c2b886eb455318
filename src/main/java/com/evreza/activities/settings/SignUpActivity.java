/*
 * Adds or edits a user's birth data. onCreate binds the form and, when the "userId" extra finds a
 * user, fills the form from that record. save checks the text fields, looks the date up with
 * FortuneFacade.getManse, formats the display strings, and inserts or updates through the facade,
 * closing the screen only on success. The leap checkbox is tied to the lunar choice, so a leap
 * flag is saved only for a lunar date.
 */
package com.evreza.activities.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evreza.R;
import com.evreza.core.FortuneFacade;
import com.evreza.fortune.models.Manse;
import com.evreza.fortune.models.ManseUser;

import java.util.Locale;

/**
 * 사용자 등록: 이름, 성별, 양력/음력(윤달), 생년월일(yyyyMMdd)과 태어난 시각(HHmm).
 * "userId"를 받으면 그 사용자를 불러와 수정한다.
 */
public class SignUpActivity extends AppCompatActivity {

    private FortuneFacade fortuneStore;
    private ManseUser user;
    private EditText nameEdit, birthEdit, timeEdit;
    private RadioButton femaleRadio, lunarRadio;
    private CheckBox leapCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        fortuneStore = FortuneFacade.getInstance(getApplicationContext());

        nameEdit = findViewById(R.id.signup_name_et);
        birthEdit = findViewById(R.id.signup_birth_et);
        timeEdit = findViewById(R.id.signup_time_et);
        femaleRadio = findViewById(R.id.signup_female_rb);
        lunarRadio = findViewById(R.id.signup_lunar_rb);
        leapCheck = findViewById(R.id.signup_leap_cb);
        ((RadioGroup) findViewById(R.id.signup_calendar_rg)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching to solar both disables and clears the leap box, so a stale leap mark
                // cannot carry into save.
                leapCheck.setEnabled(checkedId == R.id.signup_lunar_rb);
                if (checkedId != R.id.signup_lunar_rb) leapCheck.setChecked(false);
            }
        });
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.signup_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // With no extra the id is -1. A null user puts the screen in add mode, and save then
        // inserts.
        user = fortuneStore.selectUser(getIntent().getIntExtra("userId", -1));
        ((TextView) findViewById(R.id.title_tv)).setText(user == null ? R.string.signup_title : R.string.signup_edit_title);
        if (user != null) {
            nameEdit.setText(user.getF_name());
            ((RadioButton) findViewById(user.getF_sex().equals("F") ? R.id.signup_female_rb : R.id.signup_male_rb)).setChecked(true);
            ((RadioButton) findViewById(user.getF_solunar().equals("lunar") ? R.id.signup_lunar_rb : R.id.signup_solar_rb)).setChecked(true);
            leapCheck.setChecked(user.getF_youn().equals("1"));
            // Stored month and day are padded again. For example, year "1990", month "3" and day
            // "15" give "19900315", the eight digits that save expects back.
            birthEdit.setText(String.format(Locale.KOREAN, "%s%02d%02d", user.getF_year(), Integer.parseInt(user.getF_month()), Integer.parseInt(user.getF_day())));
            timeEdit.setText(String.format(Locale.KOREAN, "%02d%02d", Integer.parseInt(user.getF_hour()), Integer.parseInt(user.getF_min())));
        }
    }

    private void save() {
        String name = nameEdit.getText().toString().trim();
        String birth = birthEdit.getText().toString().trim();
        String time = timeEdit.getText().toString().trim();
        // Birth must be exactly eight digits and time must fall between 0000 and 2359: "0930"
        // passes, while "2400" and "930" fail. Month and day ranges are left to the getManse
        // lookup.
        if (name.isEmpty() || !birth.matches("\\d{8}") || !time.matches("([01]\\d|2[0-3])[0-5]\\d")) {
            Toast.makeText(this, R.string.signup_check_input, Toast.LENGTH_SHORT).show();
            return;
        }
        // "19900315" splits into 1990, 3 and 15, and "0930" splits into hour 9 and minute 30.
        int year = Integer.parseInt(birth.substring(0, 4));
        int month = Integer.parseInt(birth.substring(4, 6));
        int day = Integer.parseInt(birth.substring(6));
        int hour = Integer.parseInt(time.substring(0, 2));
        int min = Integer.parseInt(time.substring(2));
        boolean lunar = lunarRadio.isChecked();
        String solunar = lunar ? "lunar" : "solar";
        // Leap is "1" only when lunar is chosen and the box is checked.
        String youn = lunar && leapCheck.isChecked() ? "1" : "0";
        String sex = femaleRadio.isChecked() ? "F" : "M";

        Manse manse = fortuneStore.getManse(year, month, day, solunar, youn);
        // A date for which getManse finds no row is rejected. A leap date is also rejected unless
        // checkLeapYear on the found row's number returns "1".
        if (manse == null || (youn.equals("1") && !"1".equals(fortuneStore.checkLeapYear(manse.getNo())))) {
            Toast.makeText(this, R.string.signup_check_date, Toast.LENGTH_SHORT).show();
            return;
        }
        int calendarName;
        if (!lunar) {
            calendarName = R.string.signup_solar;
        } else if (youn.equals("1")) {
            calendarName = R.string.signup_leap;
        } else {
            calendarName = R.string.signup_lunar;
        }
        // Gives, for example, "1990년 03월 15일 (…)" with the calendar name in the brackets, and a
        // birthtime of "09시 30분".
        String birthdate = String.format(Locale.KOREAN, "%d년 %02d월 %02d일 (%s)", year, month, day, getString(calendarName));
        String birthtime = String.format(Locale.KOREAN, "%02d시 %02d분", hour, min);

        // The facade hands its arguments on by position to ManseUserRepository, whose order
        // (name, birthdate, birthtime, solunar, youn, sex, year, month, day, hour, min) is the one
        // used here; the facade's own parameter names don't match it.
        String y = String.valueOf(year);
        // The numeric fields are stored without padding, "3" and not "03", which is why onCreate
        // pads them again.
        String m = String.valueOf(month);
        String d = String.valueOf(day);
        String h = String.valueOf(hour);
        String mi = String.valueOf(min);
        boolean saved = user == null
                ? fortuneStore.insertUser(name, birthdate, birthtime, solunar, youn, sex, y, m, d, h, mi, manse)
                : fortuneStore.updateUser(name, birthdate, birthtime, solunar, youn, sex, y, m, d, h, mi, manse, user.getId());
        // On failure the form stays open with its input, so the user can try again.
        if (saved) finish();
        else Toast.makeText(this, R.string.signup_failed, Toast.LENGTH_SHORT).show();
    }
}
