package com.evreza.views.dialog;

import com.evreza.R;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogType;

/**
 * 리뷰 다시 요청 ("나중에"를 고른 뒤): 리뷰 쓰기 CONFIRM, 나중에 UNKNOWN, 그만 보기 CANCEL.
 */
public class Review02Dialog extends MessageButtonDialog {

    public static Review02Dialog newInstance(DialogType dialogType, OnDialogDismissListener listener) {
        return withArguments(new Review02Dialog(), dialogType, listener);
    }

    @Override
    int[] texts() {
        return new int[]{R.string.review_02_message, R.string.review_write, R.string.later, R.string.review_never};
    }
}
