/*
 * Shows a title-less information dialog that cannot be cancelled, with scrollable text and a
 * single OK button. newInstance stores the dialog type and the button listener in the arguments,
 * and onCreate reads the listener back. onCreateView inflates the layout and keeps the button, and
 * onViewCreated wires it once the view exists. Pressing OK reports CANCEL to the listener when one
 * is set, then dismisses the dialog.
 */
package com.evreza.advice.Fragments;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evreza.R;
import com.evreza.views.dialog.listeners.DialogButtonClickListener;
import com.evreza.views.dialog.types.DialogResult;
import com.evreza.views.dialog.types.DialogType;

public class PaymentInformationDialog extends DialogFragment  {

    // 다이얼로그 버튼 클릭시 콜백
    private DialogButtonClickListener listener;

    // 확인 버튼
    private TextView okButton;

    public static PaymentInformationDialog newInstance(DialogType dialogType,
                                                       DialogButtonClickListener listener) {
        PaymentInformationDialog dialog = new PaymentInformationDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", dialogType);
        bundle.putSerializable("listener", listener);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // setStyle must run here, before the dialog is created, or it has no effect; with
        // setCancelable(false), only the OK button closes the dialog.
        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);

        Bundle bundle = getArguments();
        if (bundle != null) {
            DialogType type = (DialogType) bundle.getSerializable("type");
            listener = (DialogButtonClickListener) bundle.getSerializable("listener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_payment_information,
                null);

        // 내용 스크롤 가능하게
        TextView dialogContent = view.findViewById(R.id.advice_payment_information_text);
        okButton = view.findViewById(R.id.advice_payment_information_ok);

        dialogContent.setMovementMethod(new ScrollingMovementMethod());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 확인을 눌렀을 경우
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener, as when the arguments held none, only skips the callback;
                // dismiss still runs.
                if (listener != null) {
                    listener.onDialogButtonClicked(DialogResult.CANCEL);
                }
                dismiss();
            }
        });
    }
}
