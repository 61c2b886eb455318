package com.evreza.views.dialog.listeners;

import android.os.Parcelable;

import com.evreza.views.dialog.types.DialogResult;

import java.io.Serializable;

/**
 * 다이얼로그 버튼 클릭 리스너. Its implementations are Parcelable, and the advice dialogs keep it
 * in their arguments with putSerializable, so it is both.
 */
public interface DialogButtonClickListener extends Parcelable, Serializable {
    void onDialogButtonClicked(DialogResult result);
}
