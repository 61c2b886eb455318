/*
 * Shows one category of consultants as a ListView page. newInstance stores the page index and name
 * in the arguments, onCreate reads them back, and onCreateView inflates the layout, adds a header
 * chosen by the index and then fills the list. The list is built from the repository entries for
 * the page name, copied into new models and shuffled, so the order changes each time the view is
 * created. A row's call button comes back through onItemClick and opens a payment dialog that is
 * created once and then reused.
 */
package com.evreza.advice.Fragments;

import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evreza.R;
import com.evreza.advice.Models.AdviceModel;
import com.evreza.consult.adapter.AdviceListAdapter;
import com.evreza.consult.repository.AdviceRepository;
import com.evreza.consult.listener.AdviceClickListener;
import com.evreza.views.dialog.listeners.DialogButtonClickListener;
import com.evreza.views.dialog.types.DialogResult;
import com.evreza.views.dialog.types.DialogType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdviceFragment extends Fragment implements Serializable, AdviceClickListener {

    // Fragment가 가질 데이터
    private int mFragmentPage;
    private String mFragmentPageName;

    // 결제 관련 팝업 다이얼로그
    private PaymentCallDialog paymentCallDialog;

    // 상담 내용 저장 ArrayList
    private ArrayList<AdviceModel> mItemList;

    // 상담 list view
    private ListView mListView;

    // 상담 list Adapter
    private AdviceListAdapter mAdapter;

    // 상담 list Adapter에 정보를 전달해줄 변수
    private AdviceRepository mAdviceRepository;

    /**
     *
     Fragment 생성시 Argument 전달
     */
    public static AdviceFragment newInstance(int page, String pageName) {
        AdviceFragment fragment = new AdviceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mFragmentPage", page);
        bundle.putString("mFragmentPageName", pageName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 저장한 리스트 가져오기
     */
    public ArrayList<AdviceModel> getData() {
        // Returns null until loadAdvice has run during onCreateView.
        return mItemList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments must come from newInstance: with none set, getArguments returns null and the
        // next line throws NullPointerException; a missing page falls back to 0 and a missing name
        // to null.
        super.onCreate(savedInstanceState);
        // 넘어온 프라그먼트 페이지 받기
        mFragmentPage = getArguments().getInt("mFragmentPage", 0);
        mFragmentPageName = getArguments().getString("mFragmentPageName");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_advice, container, false);

        // list view header 추가하기
        addHeader(view);

        return view;
    }

    /**
     *
     *리스트 헤더 추가
     */
    private void addHeader(View view) {

        // Inflated with no parent because addHeaderView attaches it to the list itself.
        final View header = LayoutInflater.from(getContext()).inflate(R.layout.advice_list_header, null);

        final ImageView imageView = header.findViewById(R.id.advice_header_img);
        final TextView textView01 = header.findViewById(R.id.advice_header_text01);
        final TextView textView02 = header.findViewById(R.id.advice_header_text02);

        // Pages 0 to 5 each pick an image and two lines of text; any other index leaves the header
        // as the layout defines it.
        switch (mFragmentPage) {

            case 0:
                imageView.setImageResource(R.drawable.img_advice_03);
                textView01.setText("타로상담 060-000-0000");
                textView02.setText("추천 타로 선생님과 바로상담은 3번");
                break;
            case 1:
                imageView.setImageResource(R.drawable.img_advice_01);
                textView01.setText("역학상담 060-000-0000");
                textView02.setText("추천 역학 선생님과 바로상담은 1번");
                break;
            case 2:
                imageView.setImageResource(R.drawable.img_advice_02);
                textView01.setText("신점상담 060-000-0000");
                textView02.setText("추천 신점 선생님과 바로상담은 2번");
                break;
            case 3:
                imageView.setImageResource(R.drawable.img_advice_05);
                textView01.setText("꿈해몽상담 060-000-0000");
                textView02.setText("추천 꿈해몽 선생님과 바로상담은 5번");
                break;
            case 4:
                imageView.setImageResource(R.drawable.img_advice_06);
                textView01.setText("택일상담 060-000-0000");
                textView02.setText("추천 택일 선생님과 바로상담은 6번");
                break;
            case 5:
                imageView.setImageResource(R.drawable.img_advice_07);
                textView01.setText("작명/개명상담 060-000-0000");
                textView02.setText("추천 작명/개명 선생님과 바로상담은 7번");
                break;
        }
        // The header is added before loadAdvice sets the adapter, the order that older ListView
        // versions require for addHeaderView.
        this.mListView = view.findViewById(R.id.advice_listview);
        mListView.addHeaderView(header);
        loadAdvice();
    }

    private void loadAdvice() {

        mItemList = new ArrayList<>();
        mAdviceRepository = new AdviceRepository();
        // The page name, not the index, selects which entries the repository returns.
        List<AdviceModel> AdviceList = mAdviceRepository.getAdviceDb(mFragmentPageName);
        for (int i = 0; i < AdviceList.size(); i++) {
            // Each entry is rebuilt field by field into a new AdviceModel, so the shuffled list
            // holds its own model objects.
            AdviceModel adviceModel = new AdviceModel(AdviceList.get(i).getCalldirectno(),
                    AdviceList.get(i).getAdvicecategory(),
                    AdviceList.get(i).getName(),
                    AdviceList.get(i).getCallno(),
                    AdviceList.get(i).getCategort01(),
                    AdviceList.get(i).getCategort02(),
                    AdviceList.get(i).getCategort03(),
                    AdviceList.get(i).getCategort04(),
                    AdviceList.get(i).getCategort05(),
                    AdviceList.get(i).getMainword(),
                    AdviceList.get(i).getWord(),
                    AdviceList.get(i).getCareer(),
                    AdviceList.get(i).getAdviceimg());
            mItemList.add(adviceModel);

        }
        // Shuffling happens before the adapter is created, so rows appear in a random order each
        // time the view is built.
        Collections.shuffle(mItemList);

        mAdapter = new AdviceListAdapter(getContext(), mItemList, this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Rows report the clicked view, so the switch goes by its id; only the call button id does
        // anything.
        int id = v.getId();
        switch (id) {
            case R.id.item_teacher_btn_call:
                //바로상담 버튼 누르면 dialog 팝업창
                if(paymentCallDialog == null) {
                    paymentCallDialog = PaymentCallDialog.newInstance(DialogType.ADVICE_VIEW_PAYMENT, new DialogButtonClickListener() {
                                @Override
                                public void onDialogButtonClicked(DialogResult result) {

                                }

                                @Override
                                public int describeContents() {
                                    return 0;
                                }

                                @Override
                                public void writeToParcel(Parcel dest, int flags) {

                                }

                            }
                    );
                }

                paymentCallDialog.show(getActivity().getSupportFragmentManager(), "PaymentDialog");

                break;
        }
    }

}
