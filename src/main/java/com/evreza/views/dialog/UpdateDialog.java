package com.evreza.views.dialog;

import com.evreza.R;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogType;

/**
 * 업데이트 안내 다이얼로그: NORMAL_UPDATE (선택) or SYSTEM_UPDATE (필수). It reports CONFIRM for
 * "업데이트" and CANCEL for the other button; what follows is up to the listener.
 */
public class UpdateDialog extends MessageButtonDialog {

    public static UpdateDialog newInstance(DialogType dialogType, OnDialogDismissListener listener) {
        return withArguments(new UpdateDialog(), dialogType, listener);
    }

    @Override
    int[] texts() {
        // A forced update can't be skipped: its other button closes the app.
        boolean forced = dialogType == DialogType.SYSTEM_UPDATE;
        return new int[]{forced ? R.string.update_system_message : R.string.update_normal_message, R.string.update_ok, 0,
                forced ? R.string.end_terminate : R.string.later};
    }
}
