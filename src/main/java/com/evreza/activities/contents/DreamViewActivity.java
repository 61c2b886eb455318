/*
 * Shows the results of the keyword passed in the "search" extra. TitleSearchQuery returns a
 * Cursor; column 2 of each row becomes a group title and column 4 the matching child text.
 * ExpandableGroupAdapter binds both lists to an expandable list that keeps one group open at a
 * time. Ads for the view slot are requested on create and again when a started activity returns
 * RESULT_OK. finish always sets RESULT_OK, which DreamActivity reads to show its back-slot ads.
 */
package com.evreza.activities.contents;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evreza.R;
import com.evreza.adapter.ExpandableGroupAdapter;
import com.evreza.ads.adview.AdsHelperBannerView;
import com.evreza.ads.adview.AdsHelperInterView;
import com.evreza.almanac.TitleSearchQuery;
import com.evreza.http.models.AdbannerList;
import com.evreza.http.models.AdinterList;
import com.evreza.prefs.AppPreferences;

import java.util.ArrayList;

/**
 * 꿈해몽 결과뷰 Activity
 */
public class DreamViewActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleSearchQuery searchDatabase;
    private String keyword = "";
    /**
     * Shared by buildResultTitles and collectColumnFour, which both move its position. It stays
     * open until onDestroy.
     */
    private Cursor cursor;
    private ExpandableListView resultList;
    private ExpandableGroupAdapter adapter;
    private TextView emptyTextView;

    private ImageView closeView;

    private AppPreferences adConfig;

    @Override
    public void finish() {
        // DreamActivity checks for RESULT_OK to show its back ads, so every exit from this screen
        // sets it.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            AdinterList adInterList =  adConfig.getAdInterArraylist();

            // Uses the view slot with the view percent, as loadInterAd and loadBannerAd below do.
            AdsHelperInterView.INTER_AD_VIEW(this,adInterList.getAdViewNo1(),adInterList.getAdViewPercent(),"1","");

            // 배너 광고
            AdbannerList adBannerList =  adConfig.getAdBannerArraylist();

                    AdsHelperBannerView.BANNER_AD_VIEW(this,adBannerList.getAdViewNo1(),adBannerList.getAdViewPercent(),"1","");

        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, so any click leaves the screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream_view);

        searchDatabase = new TitleSearchQuery();

        adConfig = AppPreferences.getInstance(getApplicationContext());

        keyword = getIntent().getStringExtra("search");
        closeView = findViewById(R.id.viewer_close_iv);
        closeView.setOnClickListener(this);
        // Must be found before initList, because buildResultTitles may show this view when nothing
        // matches.
        emptyTextView = findViewById(R.id.null_tv);
        initList();

        loadBannerAd();  //배너 광고

        loadInterAd();   //전면 광고

    }

    /**
     * 검색 결과 리스트 초기화
     */
    private void initList() {
        // resultList must be assigned before loadSearchResults, because buildResultTitles attaches
        // the expand listener to it. The adapter only exists after that call, which is why
        // setAdapter comes last.
        resultList = findViewById(R.id.expandablelistview);
        loadSearchResults();
        resultList.setAdapter(adapter);
    }


    /**
     * 배너 광고
     */
    private  void loadBannerAd(){

        AdbannerList adBannerList =  adConfig.getAdBannerArraylist();

        AdsHelperBannerView.BANNER_AD_VIEW(DreamViewActivity.this,adBannerList.getAdViewNo1(),adBannerList.getAdViewPercent(),"1","");

    }

    /**
     * 전면 광고
     */
    private  void loadInterAd(){

        AdinterList adInterList =  adConfig.getAdInterArraylist();

                AdsHelperInterView.INTER_AD_VIEW(this,adInterList.getAdViewNo1(),adInterList.getAdViewPercent(),"1","");

    }

    /**
     * 인덱스 4번 열 가져오기
     */
    private ArrayList<String> collectColumnFour() {
        // Reads column 4 from every row; with three rows the list has three entries, in row order.
        ArrayList<String> children = new ArrayList<String>();
        if (cursor != null) {
            // Rewinds to before the first row, because buildResultTitles has already moved the
            // cursor past the last row; without this the loop would add nothing.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                children.add(cursor.getString(4));
            }
        }
        return children;
    }

    /**
     * 검색어로 탐색
     */
    private void loadSearchResults() {
        // Titles are read before children from the same cursor, so index i in both lists comes
        // from row i.
        cursor = searchDatabase.search(keyword);
        ArrayList<String> parents = buildResultTitles();
        ArrayList<String> children = collectColumnFour();
        adapter = new ExpandableGroupAdapter(parents, children, getApplicationContext());
    }

    /**
     * 검색결과 로드
     */
    private ArrayList<String> buildResultTitles() {
        ArrayList<String> titles = new ArrayList<String>();
        if (cursor != null) {
            // Starts from the cursor's initial position, so it relies on a freshly returned
            // cursor.
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(2));
            }
        }
        // With the keyword "snake" and no rows, the message reads "' snake ' " followed by the
        // no-results text.
        if (titles.size() == 0) {
            emptyTextView.setVisibility(View.VISIBLE);
            emptyTextView.setText("' " + keyword + " ' 검색 결과가 없습니다.");
            emptyTextView.invalidate();
        }
        resultList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The adapter is read when a group expands, not when the listener is created, so
                // assigning it after this method is fine. Expanding group 2 of 5 collapses groups
                // 0, 1, 3 and 4.
                int groupCount = adapter.getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        resultList.collapseGroup(i);
                    }
                }
            }
        });
        return titles;
    }

    @Override
    protected void onDestroy() {
        if (cursor != null) {
            cursor.close();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {

        // Pausing removes both view-slot helpers for three networks only.
        AdsHelperInterView.InterViewDestoryMobon(this);
        AdsHelperInterView.InterViewDestoryCauly(this);
        AdsHelperInterView.InterViewDestoryAdmixer(this);

        AdsHelperBannerView.BannerViewDestoryMobon(this);
        AdsHelperBannerView.BannerViewDestoryCauly(this);
        AdsHelperBannerView.BannerViewDestoryAdmixer(this);

        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
