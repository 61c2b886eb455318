/*
 * Shows the thanks message with one confirm button. The later and cancel slots are 0, so they are
 * hidden, and the click reports CONFIRM with the type passed to newInstance.
 */
package com.evreza.views.dialog;

import com.evreza.R;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogType;

/**
 * 의견에 대한 감사 인사: 확인 버튼 하나(CONFIRM).
 */
public class ReviewEndDialog extends MessageButtonDialog {

    public static ReviewEndDialog newInstance(DialogType dialogType, OnDialogDismissListener listener) {
        return withArguments(new ReviewEndDialog(), dialogType, listener);
    }

    @Override
    int[] texts() {
        return new int[]{R.string.review_end_message, R.string.confirm, 0, 0};
    }
}
