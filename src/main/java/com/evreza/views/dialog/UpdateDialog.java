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
 * 업데이트 안내 다이얼로그: NORMAL_UPDATE (선택) or SYSTEM_UPDATE (필수). It reports CONFIRM for
 * "업데이트" and CANCEL for the other button; what follows is up to the listener.
 */
public class UpdateDialog extends DialogFragment {

    private DialogType dialogType;
    private OnDialogDismissListener dismissListener;
    private TextView cancelButton;
    private TextView okButton;

    public static UpdateDialog newInstance(DialogType dialogType, OnDialogDismissListener listener) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", dialogType);
        bundle.putParcelable("listener", listener);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        View view = View.inflate(getActivity(), R.layout.dialog_update, null);

        TextView message = view.findViewById(R.id.update_message);
        cancelButton = view.findViewById(R.id.update_cancel);
        okButton = view.findViewById(R.id.update_ok);

        // A forced update can't be skipped: its other button closes the app.
        boolean forced = dialogType == DialogType.SYSTEM_UPDATE;
        message.setText(forced ? R.string.update_system_message : R.string.update_normal_message);
        cancelButton.setText(forced ? R.string.end_terminate : R.string.later);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(DialogResult.CANCEL);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(DialogResult.CONFIRM);
            }
        });
    }

    private void report(DialogResult result) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogType, result);
        }
        dismiss();
    }
}
