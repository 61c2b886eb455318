/*
 * Builds the message layout from the resource ids returned by the subclass's texts(). It pairs
 * each button slot, by index, with a result and a label. onCreate reads the type and listener from
 * the arguments. onCreateView then hides every slot whose label is 0 and wires each remaining slot
 * to report its result and dismiss.
 */
package com.evreza.views.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evreza.R;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogResult;
import com.evreza.views.dialog.types.DialogType;

/**
 * 메시지와 버튼 한 개에서 세 개로 된 다이얼로그. Its type and listener are passed in the arguments Bundle;
 * each button reports its result to the listener (확인 CONFIRM, 나중에 UNKNOWN, 취소 CANCEL) and closes it.
 */
public abstract class MessageButtonDialog extends DialogFragment {

    /**
     * The three arrays run in parallel: slot i uses BUTTON_IDS[i], RESULTS[i] and label texts()[i
     * + 1]. Reordering one array without the others would give a button the wrong result.
     */
    private static final int[] BUTTON_IDS = {R.id.dialog_confirm_btn, R.id.dialog_later_btn, R.id.dialog_cancel_btn};
    private static final DialogResult[] RESULTS = {DialogResult.CONFIRM, DialogResult.UNKNOWN, DialogResult.CANCEL};

    /**
     * This field is package-private so that subclasses' texts() can branch on it, as UpdateDialog
     * does. onCreate sets it before onCreateView calls texts().
     */
    DialogType dialogType;
    private OnDialogDismissListener dismissListener;

    /**
     * The method returns the same instance with its type, so each subclass's newInstance can
     * return its own type without a cast.
     */
    static <T extends MessageButtonDialog> T withArguments(T dialog, DialogType dialogType, OnDialogDismissListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", dialogType);
        bundle.putParcelable("listener", listener);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The message, then the labels of the confirm, later and cancel buttons; 0 leaves a button out.
     */
    abstract int[] texts();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the dialog is not cancelable, back and outside touches do not close it; it
        // closes only through a button, which runs the listener first.
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dialogType = (DialogType) bundle.getSerializable("type");
            dismissListener = bundle.getParcelable("listener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_message, null);
        // texts() must return at least four entries, because indices 0 to 3 are read.
        int[] texts = texts();
        ((TextView) view.findViewById(R.id.dialog_message_tv)).setText(texts[0]);
        for (int i = 0; i < BUTTON_IDS.length; i++) {
            TextView button = view.findViewById(BUTTON_IDS[i]);
            final DialogResult result = RESULTS[i];
            // A slot with label 0 is hidden and gets no click listener, so its result can never be
            // reported.
            if (texts[i + 1] == 0) {
                button.setVisibility(View.GONE);
                continue;
            }
            button.setText(texts[i + 1]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissListener != null) dismissListener.onDismiss(dialogType, result);
                    dismiss();
                }
            });
        }
        return view;
    }
}
