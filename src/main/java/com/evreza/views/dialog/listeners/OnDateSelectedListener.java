package com.evreza.views.dialog.listeners;

import android.os.Parcelable;

import com.evreza.views.dialog.types.DialogResult;

/**
 * 날짜 선택 다이얼로그의 결과와 고른 날짜를 알려주는 리스너.
 */
public interface OnDateSelectedListener extends Parcelable {
    void onDateSelected(DialogResult result, int year, int month, int day);
}
