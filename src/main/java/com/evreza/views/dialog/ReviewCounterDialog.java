/*
 * Fills only the confirm and cancel slots. The 0 in the later slot hides that button, so the
 * answer is CONFIRM for review_like or CANCEL for review_dislike, never UNKNOWN.
 */
package com.evreza.views.dialog;

import com.evreza.R;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogType;

/**
 * 앱이 마음에 드는지 묻는다: 좋아요 CONFIRM, 별로예요 CANCEL.
 */
public class ReviewCounterDialog extends MessageButtonDialog {

    public static ReviewCounterDialog newInstance(DialogType dialogType, OnDialogDismissListener listener) {
        return withArguments(new ReviewCounterDialog(), dialogType, listener);
    }

    @Override
    int[] texts() {
        return new int[]{R.string.review_counter_message, R.string.review_like, 0, R.string.review_dislike};
    }
}
