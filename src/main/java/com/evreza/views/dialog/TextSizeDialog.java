package com.evreza.views.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evreza.prefs.AppPreferences;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogResult;
import com.evreza.views.dialog.types.DialogType;

import java.util.Arrays;

/**
 * 글자 크기 선택: S, M or L. The choice is stored both as the letter (read by the delegates that
 * size their text in dp) and as a WebView zoom percentage (read by the HTML delegates), then
 * reported as TEXT_SIZE_SELECTION with CONFIRM.
 */
public class TextSizeDialog extends DialogFragment {
    private static final String[] SIZES = { "S", "M", "L" };
    private static final int[] ZOOMS = { 95, 105, 115 };

    public static TextSizeDialog newInstance(OnDialogDismissListener listener) {
        TextSizeDialog dialog = new TextSizeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("listener", listener);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final OnDialogDismissListener listener = getArguments().getParcelable("listener");
        final AppPreferences settings = AppPreferences.getInstance(requireContext().getApplicationContext());
        String[] labels = { "작게 (S)", "보통 (M)", "크게 (L)" };
        int checked = Arrays.asList(SIZES).indexOf(settings.getTextSize());
        return new AlertDialog.Builder(requireContext())
                .setTitle("글자 크기")
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        settings.setTextSize(SIZES[which]);
                        settings.setTextSizeInt(ZOOMS[which]);
                        if (listener != null) {
                            listener.onDismiss(DialogType.TEXT_SIZE_SELECTION, DialogResult.CONFIRM);
                        }
                        dismiss();
                    }
                })
                .create();
    }
}
