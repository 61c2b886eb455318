/*
 * Lists users so that the user can choose the current user, edit and delete users, or, when the
 * screen is opened with "isFromGungHap", pick a compatibility partner. onResume rebuilds the
 * adapter from FortuneFacade each time. onItemClick routes by the clicked view's id: edit opens
 * SignUpActivity, delete asks first, and any other click picks the user. The current and partner
 * ids are kept in AppPreferences, which deleteUser and selectCurrentUser update.
 */
package com.evreza.activities.settings;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.adapter.UserListAdapter;
import com.evreza.adapters.listeners.OnRecyclerItemClickListener;
import com.evreza.core.FortuneFacade;
import com.evreza.fortune.models.ManseUser;
import com.evreza.prefs.AppPreferences;

/**
 * 사용자 리스트: 현재 사용자 선택, 수정, 삭제. "isFromGungHap"으로 열리면 궁합 상대(현재 사용자와 성별이
 * 다른 사용자)를 보여 주고, 고른 상대를 저장한 뒤 RESULT_OK로 닫힌다.
 */
@SuppressLint("ParcelCreator")
public class UserListActivity extends AppCompatActivity implements OnRecyclerItemClickListener {

    private FortuneFacade fortuneStore;
    private AppPreferences userStore;
    private boolean isFromGungHap;
    private RecyclerView userListView;
    private UserListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        fortuneStore = FortuneFacade.getInstance(getApplicationContext());
        userStore = AppPreferences.getInstance(getApplicationContext());
        // Defaults to false, so a plain launch manages users. True switches the title, the list
        // source and what a row click does.
        isFromGungHap = getIntent().getBooleanExtra("isFromGungHap", false);

        ((TextView) findViewById(R.id.title_tv)).setText(isFromGungHap ? R.string.userlist_partner_title : R.string.userlist_title);
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.userlist_add_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserListActivity.this, SignUpActivity.class));
            }
        });
        userListView = findViewById(R.id.userlist_rv);
        userListView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a user added or edited in SignUpActivity shows on return.
        adapter = new UserListAdapter(this, isFromGungHap ? fortuneStore.selectOtherUsers(userStore.getCurrentUserId()) : fortuneStore.selectUsers(), this);
        userListView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View v, final int position) {
        // NO_POSITION (-1) comes from a holder that is no longer bound to a row; such a click is
        // dropped without reading the adapter.
        if (position == RecyclerView.NO_POSITION) return;
        final ManseUser user = adapter.getItem(position);
        if (v.getId() == R.id.item_user_modify_tv) {
            startActivity(new Intent(this, SignUpActivity.class).putExtra("userId", user.getId()));
        } else if (v.getId() == R.id.item_user_delete_tv) {
            // The row and its position are captured now. The dialog deletes only when the confirm
            // button is pressed, and cancel does nothing.
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.userlist_delete_message, user.getF_name()))
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteUser(user, position);
                        }
                    })
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .show();
        } else if (isFromGungHap) {
            // The partner id is stored before RESULT_OK, so the caller can read it from the
            // preferences when the result arrives.
            userStore.setOtherUserId(user.getId());
            setResult(RESULT_OK);
            finish();
        } else {
            // The list stays open after choosing the current user; only partner mode closes the
            // screen.
            selectCurrentUser(user);
            adapter.onCurrentUserChanged(position);
        }
    }

    private void deleteUser(ManseUser user, int position) {
        // If the database delete fails, the row stays in the list and no preference changes.
        if (!fortuneStore.deleteUser(user.getId())) return;
        ManseUser next = adapter.removeUser(position);
        // deleteUser clears the current id when the current user was deleted: the first one left
        // takes its place.
        if (userStore.getCurrentUserId() == -1) selectCurrentUser(next);
    }

    private void selectCurrentUser(ManseUser user) {
        // A null user stores id -1 and passes null to setUserData.
        userStore.setCurrentUserId(user == null ? -1 : user.getId());
        userStore.setUserData(user);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
