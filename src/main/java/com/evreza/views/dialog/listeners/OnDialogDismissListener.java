package com.evreza.views.dialog.listeners;

import android.os.Parcelable;

import com.evreza.views.dialog.types.DialogResult;
import com.evreza.views.dialog.types.DialogType;

/**
 * 다이얼로그가 닫힐 때 종류와 결과를 알려주는 리스너. Parcelable, so that a dialog can keep it in
 * its arguments.
 */
public interface OnDialogDismissListener extends Parcelable {
    void onDismiss(DialogType dialogType, DialogResult result);
}
