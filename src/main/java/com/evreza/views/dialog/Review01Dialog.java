/*
 * Fills all three button slots, so review_write reports CONFIRM, later reports UNKNOWN and
 * review_never reports CANCEL. Each result is sent with the dialog type passed to newInstance.
 */
package com.evreza.views.dialog;

import com.evreza.R;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogType;

/**
 * 리뷰 요청: 리뷰 쓰기 CONFIRM, 나중에 UNKNOWN, 그만 보기 CANCEL.
 */
public class Review01Dialog extends MessageButtonDialog {

    public static Review01Dialog newInstance(DialogType dialogType, OnDialogDismissListener listener) {
        return withArguments(new Review01Dialog(), dialogType, listener);
    }

    @Override
    int[] texts() {
        return new int[]{R.string.review_01_message, R.string.review_write, R.string.later, R.string.review_never};
    }
}
