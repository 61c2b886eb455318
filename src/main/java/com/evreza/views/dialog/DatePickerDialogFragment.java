/*
 * Builds an AlertDialog from three NumberPickers, using the arguments that newInstance stored. The
 * year and month pickers share one listener, which resets the day picker's maximum to the length
 * of the chosen month. Both buttons share a second listener that reads the pickers when clicked
 * and passes the result to the stored OnDateSelectedListener.
 */
package com.evreza.views.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evreza.R;
import com.evreza.views.dialog.listeners.OnDateSelectedListener;
import com.evreza.views.dialog.types.DialogResult;

import java.util.Calendar;

/**
 * 날짜 선택: mode 1 picks a date, mode 3 a month (its day is reported as 1). It starts at the given
 * date, or today when that is null, and reports CONFIRM or CANCEL with the year, the month
 * (1..12) and the day.
 */
public class DatePickerDialogFragment extends DialogFragment {
    /**
     * These are fields, not locals, because the anonymous listeners read them after onCreateDialog
     * has returned.
     */
    private NumberPicker yearPicker, monthPicker, dayPicker;

    public static DatePickerDialogFragment newInstance(OnDateSelectedListener listener, int mode, Calendar date) {
        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        // The listener has to be Parcelable to go into the arguments Bundle;
        // OnDateSelectedListener extends Parcelable for this.
        bundle.putParcelable("listener", listener);
        bundle.putInt("mode", mode);
        bundle.putSerializable("date", date);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final OnDateSelectedListener listener = getArguments().getParcelable("listener");
        Calendar date = (Calendar) getArguments().getSerializable("date");
        if (date == null) {
            date = Calendar.getInstance();
        }
        View view = View.inflate(requireContext(), R.layout.dialog_date_picker, null);
        yearPicker = setUp(view, R.id.date_picker_year_np, 1900, 2100, date.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added to show 1..12. The click listener reports
        // that 1-based value unchanged.
        monthPicker = setUp(view, R.id.date_picker_month_np, 1, 12, date.get(Calendar.MONTH) + 1);
        // The day picker's first maximum comes from the starting date's own month. For example, a
        // date in February 2020 allows days 1..29.
        dayPicker = setUp(view, R.id.date_picker_day_np, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Only mode 3 hides the day picker; any other mode value shows it.
        dayPicker.setVisibility(getArguments().getInt("mode") == 3 ? View.GONE : View.VISIBLE);
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                Calendar month = Calendar.getInstance();
                // Day 1 is set so that a lenient Calendar cannot roll over. If today were the 31st
                // and February were chosen, February 31 would roll into March and give March's
                // length.
                month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
                dayPicker.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);

        DialogInterface.OnClickListener report = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A hidden day picker reports 1, so in month mode the day it happened to hold is
                // ignored.
                int day = dayPicker.getVisibility() == View.GONE ? 1 : dayPicker.getValue();
                // Only the positive button gives CONFIRM; the negative button and any other click
                // give CANCEL.
                DialogResult result = which == DialogInterface.BUTTON_POSITIVE ? DialogResult.CONFIRM : DialogResult.CANCEL;
                if (listener != null) {
                    listener.onDateSelected(result, yearPicker.getValue(), monthPicker.getValue(), day);
                }
            }
        };
        return new AlertDialog.Builder(requireContext())
                .setView(view)
                .setPositiveButton("확인", report)
                .setNegativeButton("취소", report)
                .create();
    }

    /**
     * The range is set before the value, because NumberPicker keeps its value within the current
     * range. A value set before setMaxValue would be limited to the old maximum.
     */
    private static NumberPicker setUp(View view, int id, int min, int max, int value) {
        NumberPicker picker = view.findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}
