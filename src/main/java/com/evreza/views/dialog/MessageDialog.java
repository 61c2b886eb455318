/*
 * Shows the network message with one confirm button. The later and cancel slots are 0, so they are
 * hidden, and the single click reports CONFIRM with the type passed to newInstance.
 */
package com.evreza.views.dialog;

import com.evreza.R;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogType;

/**
 * 네트워크 확인 안내: 확인 버튼 하나(CONFIRM).
 */
public class MessageDialog extends MessageButtonDialog {

    public static MessageDialog newInstance(DialogType dialogType, OnDialogDismissListener listener) {
        return withArguments(new MessageDialog(), dialogType, listener);
    }

    @Override
    int[] texts() {
        return new int[]{R.string.network_err_1, R.string.confirm, 0, 0};
    }
}
