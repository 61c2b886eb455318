/*
 * Builds the consultation screen from a back button, a payment-information button and a ViewPager
 * with one page per entry in PAGE_NAMES. onCreate routes both buttons to onClick and gives the
 * pager an inline adapter. TabLayout then reads each tab's text from getPageTitle. Leaving through
 * finish, as the back button does, hands RESULT_OK to the caller.
 */
package com.evreza.advice.Activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evreza.R;
import com.evreza.advice.Fragments.AdviceFragment;
import com.evreza.advice.Fragments.PaymentInformationDialog;
import com.evreza.views.dialog.types.DialogType;
import com.google.android.material.tabs.TabLayout;

/**
 * 운세상담 Activity: 상담 분야마다 AdviceFragment 한 페이지를 탭으로 보여준다
 */
public class AdviceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * AdviceFragment의 페이지 순서; 페이지 이름은 advice 테이블의 상담 분야
     */
    private static final String[] PAGE_NAMES = {"타로", "역학", "신점", "꿈해몽", "택일", "작명/개명"};

    @Override
    public void finish() {
        // The result has to be set before super.finish runs, because it is delivered once the
        // activity finishes.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advice_back_iv:
                finish();
                break;
            case R.id.advice_information_iv:
                // 결제 안내 팝업: 확인 버튼만 있어 리스너가 필요 없다
                PaymentInformationDialog.newInstance(DialogType.ADVICE_VIEW_PAYMENT, null)
                        .show(getSupportFragmentManager(), "PaymentInformationDialog");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);

        findViewById(R.id.advice_back_iv).setOnClickListener(this);
        findViewById(R.id.advice_information_iv).setOnClickListener(this);

        ViewPager viewPager = findViewById(R.id.advice_viewpager);
        // FragmentPagerAdapter calls getItem only when the fragment manager does not already hold
        // the page's fragment. So a page is not rebuilt on every swipe.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position is also the index into PAGE_NAMES, so the page's index and category
                // always agree. Reordering the array changes which category each position loads.
                return AdviceFragment.newInstance(position, PAGE_NAMES[position]);
            }

            @Override
            public int getCount() {
                return PAGE_NAMES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return PAGE_NAMES[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.advice_tablayout);
        // Tabs are created from the adapter's getCount and getPageTitle, so they always match the
        // pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
