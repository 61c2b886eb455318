/*
 * Shows a title-less dialog that cannot be cancelled, with scrollable text and two buttons, and
 * takes its type and button listener from the arguments that newInstance stores. onCreate reads
 * the listener back, onCreateView inflates the layout and keeps both buttons, and onViewCreated
 * wires them, so the buttons already exist when their click handlers are set. Cancel reports
 * CANCEL and closes. OK reports CONFIRM, opens the phone dialer and closes.
 */
package com.evreza.advice.Fragments;

import android.content.Intent;
import android.net.Uri;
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

import java.io.Serializable;

public class PaymentCallDialog extends DialogFragment
        implements Serializable {

    private DialogButtonClickListener listener;
    private TextView cancelButton;
    private TextView okButton;


    public static PaymentCallDialog newInstance( DialogType dialogType,
                                                 DialogButtonClickListener listener){

        PaymentCallDialog dialog = new PaymentCallDialog();
        Bundle bundle = new Bundle();
        // Both values go into the Bundle as Serializable so that they come back when the fragment
        // is recreated; the listener therefore has to be serializable.
        bundle.putSerializable("type", dialogType);
        bundle.putSerializable("listener", listener);
        dialog.setArguments(bundle);

        return dialog;
    }

    //View 보여질때 dialog 밖 터치로 꺼지지않게
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With setCancelable(false) the back key cannot close the dialog either, so only the two
        // buttons dismiss it.
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);

        Bundle bundle = getArguments();
        if (bundle != null) {
            DialogType dialogType = (DialogType) bundle.getSerializable("type");
            listener = (DialogButtonClickListener) bundle.getSerializable("listener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.dialog_payment_call, null);

        //내용 텍스트를 스크롤 가능하게 하기
        TextView dialogContent = view.findViewById(R.id.advice_payment_call_text);
        cancelButton = view.findViewById(R.id.advice_payment_call_cancel);
        okButton = view.findViewById(R.id.advice_payment_call_ok);

        dialogContent.setMovementMethod(new ScrollingMovementMethod());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDialogButtonClicked(DialogResult.CANCEL);
                }
                dismiss();
            }
        });

        //수락 버튼 눌렀을때 전화걸기 on
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //전화 쏘기
                if(listener != null){
                    // The dial intent is sent only when a listener is set; without one, OK just
                    // closes the dialog. ACTION_DIAL opens the dialer with the number filled in
                    // rather than placing the call.
                    listener.onDialogButtonClicked(DialogResult.CONFIRM);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:0600000000"));
                    startActivity(intent);

                }
                dismiss();
            }
        });


    }
}
