/*
 * Runs in one of two modes, chosen by which newInstance filled the arguments. onCreate reads the
 * keys of both modes, and keys that are absent leave their fields null. A null notice then selects
 * message mode in both onCreateView and the OK click handler. Notice mode shows a title,
 * scrollable content and the ignore checkbox, and stores the checkbox choice on OK. Message mode
 * shows only the text and reports CONFIRM to its button listener.
 */
package com.evreza.views.dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evreza.R;
import com.evreza.http.models.Notice;
import com.evreza.prefs.AppPreferences;
import com.evreza.views.dialog.listeners.DialogButtonClickListener;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogResult;
import com.evreza.views.dialog.types.DialogType;

/**
 * 서버 공지 다이얼로그. Its notice, type and listener are passed in the arguments Bundle; the
 * "3일간 보지 않기" choice is stored for IntroActivity, which then skips the notice for 3 days.
 */
public class NoticeDialog extends DialogFragment {

    /**
     * The notice is non-null only in notice mode, and it decides which mode is used.
     */
    private Notice notice;
    private DialogType dialogType;
    private OnDialogDismissListener dismissListener;
    /**
     * These are kept as fields because onViewCreated, and the click handler it installs, read the
     * views that onCreateView found.
     */
    private CheckBox ignoreCheck;
    private TextView okButton;
    private String message;
    private DialogButtonClickListener buttonListener;

    public static NoticeDialog newInstance(Notice notice, DialogType dialogType,
                                           OnDialogDismissListener listener) {
        NoticeDialog dialog = new NoticeDialog();
        Bundle bundle = new Bundle();
        // Notice must be Serializable for this call. The listener goes in as a Parcelable.
        bundle.putSerializable("notice", notice);
        bundle.putSerializable("type", dialogType);
        bundle.putParcelable("listener", listener);
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * A message with one button, which reports CONFIRM to the listener; no title and no
     * "don't show" choice. cancelable lets a touch outside or back close it.
     */
    public static NoticeDialog newInstance(String message, DialogButtonClickListener listener, boolean cancelable) {
        NoticeDialog dialog = new NoticeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putParcelable("buttonListener", listener);
        bundle.putBoolean("cancelable", cancelable);
        dialog.setArguments(bundle);

        return dialog;
    }

    //dialog 밖 터치나 뒤로가기로 꺼지지 않게
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, R.style.PopupDialog);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // In message mode these notice-mode keys are absent, so notice, dialogType and
            // dismissListener stay null. In notice mode, message and buttonListener stay null.
            notice = (Notice) bundle.getSerializable("notice");
            dialogType = (DialogType) bundle.getSerializable("type");
            dismissListener = bundle.getParcelable("listener");
            message = bundle.getString("message");
            buttonListener = bundle.getParcelable("buttonListener");
            // This overrides the setCancelable(false) above. In notice mode the "cancelable" key
            // is absent and getBoolean returns false, so a notice stays non-cancelable. With no
            // arguments at all, the earlier false is what remains.
            setCancelable(bundle.getBoolean("cancelable"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_notice, null);

        TextView title = view.findViewById(R.id.notice_title);
        TextView content = view.findViewById(R.id.notice_content);
        ignoreCheck = view.findViewById(R.id.notice_ignore_check);
        okButton = view.findViewById(R.id.notice_ok);

        // Message mode hides the title and checkbox and returns early, so no scrolling movement
        // method is set.
        if (notice == null) {
            title.setVisibility(View.GONE);
            ignoreCheck.setVisibility(View.GONE);
            content.setText(message);
            return view;
        }
        title.setText(notice.getNoticeTitle());
        content.setText(notice.getNoticeContent());
        // Notice text can be long; ScrollingMovementMethod lets the TextView scroll inside the
        // dialog.
        content.setMovementMethod(new ScrollingMovementMethod());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is attached here, after onCreateView has assigned okButton.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message mode reports CONFIRM only to buttonListener and writes nothing to
                // preferences.
                if (notice == null) {
                    if (buttonListener != null) {
                        buttonListener.onDialogButtonClicked(DialogResult.CONFIRM);
                    }
                    dismiss();
                    return;
                }
                AppPreferences prefs = AppPreferences.getInstance(v.getContext().getApplicationContext());
                // The checked state is stored on every confirm, so an unchecked box clears an
                // earlier ignore. The date is written only when the box is checked, and the 3-day
                // window counts from that date.
                prefs.setNoticePopupIgnored(ignoreCheck.isChecked());
                if (ignoreCheck.isChecked()) {
                    prefs.setNoticePopupIgnoredDate();
                }
                // In notice mode the dismiss listener always receives CONFIRM, because OK is the
                // only button.
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialogType, DialogResult.CONFIRM);
                }
                dismiss();
            }
        });
    }
}
