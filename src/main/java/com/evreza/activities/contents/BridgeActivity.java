/*
 * Shows a per-content selection screen and routes the user's choice to ViewerActivity,
 * FortuneListActivity or UserListActivity. readIntent stores the content type, title and footer
 * text, and every later step reads them. renderContent wires the title, close button and footer
 * action. It then rebuilds the list: buildItems picks the rows, and setupRecyclerView picks the
 * layout and click handling for the type. Compatibility types depend on the current and other user
 * ids kept in AppPreferences, looked up through FortuneFacade. Without network, a dialog is shown
 * instead of the content, and finish always reports RESULT_OK.
 */
package com.evreza.activities.contents;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evreza.R;
import com.evreza.activities.contents.categories.ContentCategory;
import com.evreza.activities.contents.categories.ContentSubItem;
import com.evreza.activities.settings.UserListActivity;
import com.evreza.adapter.DelegateRecyclerAdapter;
import com.evreza.adapters.listeners.OnRecyclerItemClickListener;
import com.evreza.adapters.models.delegate.DisplayableItem;
import com.evreza.adapters.models.delegate.bridge.BloodSelect;
import com.evreza.adapters.models.delegate.bridge.ChineseZodiac;
import com.evreza.adapters.models.delegate.bridge.GungHap;
import com.evreza.adapters.models.delegate.bridge.NewYearSelection;
import com.evreza.adapters.models.delegate.bridge.TaroChoice;
import com.evreza.core.FortuneFacade;
import com.evreza.core.util.ZodiacImageHelper;
import com.evreza.fortune.models.ManseUser;
import com.evreza.utils.NetworkUtil;
import com.evreza.prefs.AppPreferences;
import com.evreza.views.dialog.MessageDialog;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogResult;
import com.evreza.views.dialog.types.DialogType;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 컨텐츠 하면별 카테고리 보여줄 화면
 */
public class BridgeActivity extends AppCompatActivity {

    private String title;
    private String bottomText;
    /**
     * Decides the rows, layout, click handling and footer action. It must be non-null, because the
     * switch in buildItems throws NullPointerException on a null enum.
     */
    private ContentSubItem contentType;
    /**
     * Used to load the partner user by the id stored in the session.
     */
    private FortuneFacade userRepository;
    private DelegateRecyclerAdapter adapter;
    /**
     * Holds the current and other user ids; -1 means that side has no saved user (see the footer
     * check).
     */
    private AppPreferences userSession;
    private MessageDialog networkCheckDialog;
    private OnDialogDismissListener dismissListener;

    /**
     * 네트워크 상태 확인 다이얼로그 표시
     */
    private void showNetworkCheckDialog() {
        // The parcel methods are required by the listener interface and write nothing.
        dismissListener = new OnDialogDismissListener() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void onDismiss(DialogType type, DialogResult result) {
                // Only the NETWORK_CHECK type is handled; other dialog types fall through with no
                // action.
                switch (type) {
                    case NETWORK_CHECK:
                        if (result.equals(DialogResult.CONFIRM)) {

                        }
                        break;
                }
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
            }
        };

        networkCheckDialog = MessageDialog.newInstance(DialogType.NETWORK_CHECK, dismissListener);
        networkCheckDialog.show(getSupportFragmentManager(), "networkcheck");
    }

    /**
     * 리사이클러뷰 위젯 세팅
     */
    private void setupRecyclerView() {
        // A new adapter is built on every render, so rows always reflect the current session
        // users.
        adapter = new DelegateRecyclerAdapter(buildItems());
        RecyclerView recyclerView = findViewById(R.id.bridge_rv);
        if (contentType == ContentSubItem.TODAY_ZODIAC || contentType == ContentSubItem.UNSE_STORAGE_ZODIAC) {
            // Three columns for the twelve zodiac rows gives four rows of three.
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
            adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void onItemClick(View v, int pos) {
                    // The cast holds because both zodiac types fill the list only with
                    // ChineseZodiac items, in zodiac order, so pos maps straight to an animal.
                    ChineseZodiac data = (ChineseZodiac) adapter.getItem(pos);
                    // Request code 9999 is not handled in onActivityResult, so the viewer's result
                    // has no effect here.
                    startActivityForResult(new Intent(getApplicationContext(), ViewerActivity.class)
                            .putExtra("title", title)
                            .putExtra("type", contentType)
                            .putExtra("zodiacResourceId", data.getImageResourceId())
                            .putExtra("zodiacName", data.getName()),
                            9999);
                }

                @Override
                public void writeToParcel(Parcel parcel, int flags) {
                }
            });
        } else if (contentType == ContentSubItem.BLOOD_COMPATIBILITY || contentType == ContentSubItem.BLOOD_FORTUNE) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {

                // Both picks live in this listener instance. They survive across clicks until the
                // next render replaces the listener and resets them to null.
                String myBloodType = null, otherBloodType = null;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void onItemClick(View v, int pos) {
                    // Row 0 is the user's own blood type and row 1 is the partner's. BLOOD_FORTUNE
                    // has only row 0. A click on a view other than the four blood images leaves
                    // the pick unchanged.
                    if (pos == 0) {
                        switch (v.getId()) {
                            case R.id.blood_a_iv:
                                myBloodType = "A";
                                break;
                            case R.id.blood_b_iv:
                                myBloodType = "B";
                                break;
                            case R.id.blood_ab_iv:
                                myBloodType = "AB";
                                break;
                            case R.id.blood_o_iv:
                                myBloodType = "O";
                                break;
                        }
                    } else if (pos == 1) {
                        switch (v.getId()) {
                            case R.id.blood_a_iv:
                                otherBloodType = "A";
                                break;
                            case R.id.blood_b_iv:
                                otherBloodType = "B";
                                break;
                            case R.id.blood_ab_iv:
                                otherBloodType = "AB";
                                break;
                            case R.id.blood_o_iv:
                                otherBloodType = "O";
                                break;
                        }
                    }

                    // Runs after every click and launches only once the needed picks exist. For
                    // example, in BLOOD_COMPATIBILITY a tap on A in row 0 sets "A" and returns; a
                    // later tap on O in row 1 launches with A and O.
                    launchViewer();
                }

                @Override
                public void writeToParcel(Parcel parcel, int flags) {
                }

                private void launchViewer() {
                    if (contentType == ContentSubItem.BLOOD_COMPATIBILITY) {
                        if (myBloodType == null || otherBloodType == null) {
                            return;
                        }
                        startActivity(new Intent(getApplicationContext(), ViewerActivity.class)
                                .putExtra("title", title)
                                .putExtra("type", contentType)
                                .putExtra("myBloodType", myBloodType)
                                .putExtra("otherBloodType", otherBloodType));
                        // The finish override sets RESULT_OK, so the caller sees success after a
                        // completed pick.
                        finish();
                    } else if (contentType == ContentSubItem.BLOOD_FORTUNE) {
                        if (myBloodType == null) {
                            return;
                        }
                        startActivity(new Intent(getApplicationContext(), ViewerActivity.class)
                                .putExtra("title", title)
                                .putExtra("type", contentType)
                                .putExtra("myBloodType", myBloodType));
                        finish();
                    }
                }
            });
        } else if ((contentType == ContentSubItem.STAR_COMPATIBILITY || contentType == ContentSubItem.OHANG_COMPATIBILITY || contentType == ContentSubItem.TRADITIONAL_COMPATIBILITY)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void onItemClick(View v, int pos) {
                    // Any row opens the user list; request 1000 is what onActivityResult waits for
                    // to refresh the partner row.
                    startActivityForResult(new Intent(getApplicationContext(), UserListActivity.class).putExtra("isFromGungHap", true), 1000);
                }

                @Override
                public void writeToParcel(Parcel parcel, int flags) {
                }
            });
        } else {
            // NEW_YEAR_BUSINESS and TODAY_TARO get no row listener here; the new-year choice is
            // read from the adapter by the footer instead.
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        }
        recyclerView.setAdapter(adapter);
    }

    private void renderContent() {
        // Returning early leaves the title, footer and list unset until a later resume finds a
        // network.
        if (!NetworkUtil.networkCheck(getApplicationContext())) {
            showNetworkCheckDialog();
            return;
        }

        TextView titleTextView = findViewById(R.id.bridge_title_tv);
        titleTextView.setText(title);

        findViewById(R.id.bridge_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView bottomTextView = findViewById(R.id.bridge_bottom_tv);
        RelativeLayout bottomLayout = findViewById(R.id.bridge_footer);
        // A missing or empty "bottom" extra hides the whole footer, which removes the only route
        // onward for the new-year and compatibility types.
        if (TextUtils.isEmpty(bottomText)) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            bottomTextView.setText(bottomText);
            bottomTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //([결혼유무, 직업군])
                    if (contentType == ContentSubItem.NEW_YEAR_BUSINESS) {
                        // Index 0 holds the marriage status and index 1 the job group, matching
                        // the comment above.
                        String selectArr[] = adapter.getNewYearSelection();

                        // Only the first two entries are checked, and the array must have at least
                        // two. For example, {"기혼", null} shows the toast instead of launching.
                        if (!Arrays.asList(selectArr)
                                .subList(0, 2)
                                .contains(null)) {

                            startActivity(new Intent(getApplicationContext(), FortuneListActivity.class)
                                    .putExtra("title", title)
                                    .putExtra("type", ContentCategory.NEW_YEAR_FORTUNE)
                                    .putExtra("marriage", selectArr[0])
                                    .putExtra("jobType", selectArr[1]));
                            // Clears the adapter's stored selection before leaving, so it is not
                            // reused.
                            adapter.clearNewYearSelection();
                            finish();
                        } else {
                            Toast.makeText(BridgeActivity.this, "결혼 유무와 직업군을 선택해 주세요!", Toast.LENGTH_SHORT).show();
                        }
                    } else if (contentType == ContentSubItem.STAR_COMPATIBILITY
                            || contentType == ContentSubItem.OHANG_COMPATIBILITY
                            || contentType == ContentSubItem.TRADITIONAL_COMPATIBILITY) {
                        // Both users must be saved before any compatibility result can be
                        // computed.
                        if (userSession.getOtherUserid() == -1 || userSession.getCurrentUserId() == -1) {
                            Toast.makeText(BridgeActivity.this, "사주 정보를 추가해 주세요!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // STAR goes to the viewer with its own type; OHANG and TRADITIONAL go to
                        // the fortune list with the matching ContentCategory.
                        switch (contentType) {
                            case STAR_COMPATIBILITY:
                                startActivity(new Intent(getApplicationContext(), ViewerActivity.class)
                                        .putExtra("title", title)
                                        .putExtra("type", contentType));
                                finish();
                                break;
                            case OHANG_COMPATIBILITY:
                                startActivity(new Intent(getApplicationContext(), FortuneListActivity.class)
                                        .putExtra("title", title)
                                        .putExtra("type", ContentCategory.OHANG_COMPATIBILITY));
                                finish();
                                break;
                            case TRADITIONAL_COMPATIBILITY:
                                startActivity(new Intent(getApplicationContext(), FortuneListActivity.class)
                                        .putExtra("title", title)
                                        .putExtra("type", ContentCategory.TRADITIONAL_COMPATIBILITY));
                                finish();
                                break;
                        }

                    }
                }
            });
        }

        // 콘텐츠를 구성할 리사이클러뷰 위젯 세팅
        setupRecyclerView();
    }

    /**
     * 인텐트로부터 데이터 얻기.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The type travels as a Serializable enum, so the sender must use the same "type" key.
            contentType = (ContentSubItem) intent.getSerializableExtra("type");
            title = intent.getStringExtra("title");
            bottomText = intent.getStringExtra("bottom");
            // Rendering happens here during onCreate and again in onResume, so the first start
            // builds the list twice.
            renderContent();
        }
    }

    /**
     * 어댑터에 쓰일 데이터 구성
     */
    private ArrayList<DisplayableItem> buildItems() {
        ArrayList<DisplayableItem> itemList = new ArrayList<DisplayableItem>();

        // Types without a case, such as NEW_YEAR_FORTUNE-style categories not listed, give an
        // empty list.
        switch (contentType) {
            case NEW_YEAR_BUSINESS:
                itemList.add(new NewYearSelection());
                break;
            case TODAY_ZODIAC:
                // Name order matches image indexes 0 to 11, so the list position, the image and
                // the name stay aligned.
                itemList.add(new ChineseZodiac("쥐", ZodiacImageHelper.getZodiacImageAtPosition(0)));
                itemList.add(new ChineseZodiac("소", ZodiacImageHelper.getZodiacImageAtPosition(1)));
                itemList.add(new ChineseZodiac("호랑이", ZodiacImageHelper.getZodiacImageAtPosition(2)));
                itemList.add(new ChineseZodiac("토끼", ZodiacImageHelper.getZodiacImageAtPosition(3)));
                itemList.add(new ChineseZodiac("용", ZodiacImageHelper.getZodiacImageAtPosition(4)));
                itemList.add(new ChineseZodiac("뱀", ZodiacImageHelper.getZodiacImageAtPosition(5)));
                itemList.add(new ChineseZodiac("말", ZodiacImageHelper.getZodiacImageAtPosition(6)));
                itemList.add(new ChineseZodiac("양", ZodiacImageHelper.getZodiacImageAtPosition(7)));
                itemList.add(new ChineseZodiac("원숭이", ZodiacImageHelper.getZodiacImageAtPosition(8)));
                itemList.add(new ChineseZodiac("닭", ZodiacImageHelper.getZodiacImageAtPosition(9)));
                itemList.add(new ChineseZodiac("개", ZodiacImageHelper.getZodiacImageAtPosition(10)));
                itemList.add(new ChineseZodiac("돼지", ZodiacImageHelper.getZodiacImageAtPosition(11)));
                break;
            case UNSE_STORAGE_ZODIAC:
                itemList.add(new ChineseZodiac("쥐", ZodiacImageHelper.getZodiacImageAtPosition(0)));
                itemList.add(new ChineseZodiac("소", ZodiacImageHelper.getZodiacImageAtPosition(1)));
                itemList.add(new ChineseZodiac("호랑이", ZodiacImageHelper.getZodiacImageAtPosition(2)));
                itemList.add(new ChineseZodiac("토끼", ZodiacImageHelper.getZodiacImageAtPosition(3)));
                itemList.add(new ChineseZodiac("용", ZodiacImageHelper.getZodiacImageAtPosition(4)));
                itemList.add(new ChineseZodiac("뱀", ZodiacImageHelper.getZodiacImageAtPosition(5)));
                itemList.add(new ChineseZodiac("말", ZodiacImageHelper.getZodiacImageAtPosition(6)));
                itemList.add(new ChineseZodiac("양", ZodiacImageHelper.getZodiacImageAtPosition(7)));
                itemList.add(new ChineseZodiac("원숭이", ZodiacImageHelper.getZodiacImageAtPosition(8)));
                itemList.add(new ChineseZodiac("닭", ZodiacImageHelper.getZodiacImageAtPosition(9)));
                itemList.add(new ChineseZodiac("개", ZodiacImageHelper.getZodiacImageAtPosition(10)));
                itemList.add(new ChineseZodiac("돼지", ZodiacImageHelper.getZodiacImageAtPosition(11)));
                break;
            case STAR_COMPATIBILITY:
                // Row 0 is the current user and row 1 is the partner found by the session's other
                // user id, the same order onActivityResult replaces.
                itemList.add(new GungHap(contentType, userSession.getUserData()));
                itemList.add(new GungHap(contentType, userRepository.selectUser(userSession.getOtherUserid())));
                break;
            case TODAY_TARO:
                itemList.add(new TaroChoice());
                break;
            case OHANG_COMPATIBILITY:
                itemList.add(new GungHap(contentType, userSession.getUserData()));
                itemList.add(new GungHap(contentType, userRepository.selectUser(userSession.getOtherUserid())));
                break;
            case TRADITIONAL_COMPATIBILITY:
                // Traditional compatibility reuses the OHANG_COMPATIBILITY display type for its
                // rows, as onActivityResult does.
                itemList.add(new GungHap(ContentSubItem.OHANG_COMPATIBILITY, userSession.getUserData()));
                itemList.add(new GungHap(ContentSubItem.OHANG_COMPATIBILITY, userRepository.selectUser(userSession.getOtherUserid())));
                break;
            case BLOOD_FORTUNE:
                itemList.add(new BloodSelect("혈액형을 선택해주세요"));
                break;
            case BLOOD_COMPATIBILITY:
                itemList.add(new BloodSelect("자신의 혈액형을 선택해주세요"));
                // These two rows become positions 0 and 1 in the blood click handler.
                itemList.add(new BloodSelect("상대방의 혈액형을 선택해주세요"));
                break;
        }
        return itemList;
    }

    @Override
    public void finish() {
        // Every exit, including the close button, completed picks and the tarot pause, reports
        // RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the user list refreshes the partner row. The onResume that
        // follows also rebuilds the whole list from the session.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            ManseUser user = userRepository.selectUser(userSession.getOtherUserid());
            if (contentType == ContentSubItem.STAR_COMPATIBILITY) {
                adapter.changeItem(new GungHap(contentType, user));
            } else if (contentType == ContentSubItem.OHANG_COMPATIBILITY) {
                adapter.changeItem(new GungHap(contentType, user));
            } else if (contentType == ContentSubItem.TRADITIONAL_COMPATIBILITY) {
                adapter.changeItem(new GungHap(ContentSubItem.OHANG_COMPATIBILITY, user));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge);
        userRepository = FortuneFacade.getInstance(getApplicationContext());
        userSession = AppPreferences.getInstance(getApplicationContext());
        readIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A tarot screen does not survive leaving it: pausing closes it, so returning lands on the
        // previous screen.
        if (contentType == ContentSubItem.TODAY_TARO) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Re-renders before the superclass call on every resume, rebuilding the list from the
        // current session and rechecking the network.
        renderContent();
        super.onResume();
    }
}
