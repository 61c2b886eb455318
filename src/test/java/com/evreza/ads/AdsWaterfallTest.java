package com.evreza.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.banner.BannerView;

import com.admixer.ads.AdMixer;
import com.evreza.R;
import com.evreza.TestState;
import com.evreza.ads.adlist.AdsHelperBannerList;
import com.evreza.ads.adlist.AdsHelperInterList;
import com.evreza.http.models.AdbannerList;
import com.evreza.http.models.AdinterList;
import com.evreza.prefs.AppPreferences;
import com.fsn.cauly.CaulyAdInfo;
import com.google.gson.Gson;
import com.igaworks.ssp.AdPopcornSSP;
import com.mmc.man.data.AdData;
import com.mobon.sdk.MobonSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The list screen's banner and interstitial waterfalls, on the app's activity_list layout, started
 * as FortuneListActivity starts them. The helpers roll nextInt(101) < percent, so 101 always loads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsWaterfallTest {

    /** Shows activity_list and loads its ads as FortuneListActivity's loadBannerAd and loadInterAd do. */
    public static class ListAdActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_list);
            AppPreferences dataManager = AppPreferences.getInstance(getApplicationContext());
            AdbannerList mAdbannerList = dataManager.getAdBannerArraylist();
            AdsHelperBannerList.BANNER_AD_LIST(this, mAdbannerList.getAdListNo1(), mAdbannerList.getAdListPercent(), "1", "");
            AdinterList minterList = dataManager.getAdInterArraylist();
            AdsHelperInterList.INTER_AD_LIST(this, minterList.getAdListNo1(), minterList.getAdListPercent(), "1", "");
        }
    }

    @Before
    public void setUp() {
        TestState.reset();
        AdsHelperInterList.mAdplus_Interstitial_AdManPage = null;
        AdsHelperInterList.mCauly_InterstitialAd = null;
    }

    @After
    public void tearDown() {
        AdData.noAd = false;
        CaulyAdInfo.noAd = false;
        AdMixer.noAd = false;
        AdPopcornSSP.noAd = false;
        MobonSDK.noAd = false;
    }

    /** Stores both lists with these list-slot networks and percent, and starts the screen. */
    private Activity start(int percent, String... slots) {
        StringBuilder json = new StringBuilder("{adListPercent:" + percent);
        for (int i = 0; i < slots.length; i++) {
            json.append(",adListNo").append(i + 1).append(":'").append(slots[i]).append("'");
        }
        json.append("}");
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppPreferences.getInstance(context);
        prefs.setAdBannerArraylist(new Gson().fromJson(json.toString(), AdbannerList.class));
        prefs.setAdInterArraylist(new Gson().fromJson(json.toString(), AdinterList.class));
        Activity activity = Robolectric.buildActivity(ListAdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The labels of the banner placeholders that the screen shows. */
    private static List<String> shownBanners(View view) {
        List<String> labels = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            labels.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                labels.addAll(shownBanners(((ViewGroup) view).getChildAt(i)));
            }
        }
        return labels;
    }

    private static List<String> list(String... labels) {
        List<String> list = new ArrayList<>();
        for (String label : labels) list.add(label);
        return list;
    }

    @Test
    public void theFirstSlotsBannerShows() {
        Activity activity = start(101, "카울리", "애드팝콘");
        assertEquals(list("카울리"), shownBanners(activity.findViewById(R.id.xmladview)));
        assertEquals(list("카울리"), shownBanners(activity.getWindow().getDecorView()));
    }

    @Test
    public void aNetworkWithNoAdFallsBackToTheNextSlot() {
        CaulyAdInfo.noAd = true;
        Activity activity = start(101, "카울리", "애드팝콘");
        assertEquals(list("애드팝콘"), shownBanners(activity.getWindow().getDecorView()));
    }

    @Test
    public void atPercentZeroNothingLoads() {
        Activity activity = start(0, "카울리", "애드팝콘");
        assertEquals(list(), shownBanners(activity.getWindow().getDecorView()));
        assertNull(AdsHelperInterList.mCauly_InterstitialAd);
    }

    @Test
    public void aMezzoBannerReachesItsContainerThroughBannerView() {
        Activity activity = start(101, "메조", "카울리");
        ViewGroup container = activity.findViewById(R.id.space_layout_01);
        assertTrue(container.getChildAt(0) instanceof BannerView);
        assertEquals(list("메조"), shownBanners(activity.getWindow().getDecorView()));
    }

    @Test
    public void anInterstitialWithNoAdFallsBackToTheNextSlot() {
        AdData.noAd = true;
        start(101, "메조", "카울리");
        assertNull(AdsHelperInterList.mAdplus_Interstitial_AdManPage);
        assertNotNull(AdsHelperInterList.mCauly_InterstitialAd);
    }

    @Test
    public void aMezzoBannerFailureFallsBackWithoutTouchingTheMezzoInterstitial() throws InterruptedException {
        // Offline, BannerView itself fails with code 1000 (from a worker thread); the interstitial
        // page doesn't check the network and loads, so only the banner chain moves on.
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity activity = start(101, "메조", "카울리");
        for (int i = 0; i < 200 && shownBanners(activity.getWindow().getDecorView()).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(list("카울리"), shownBanners(activity.getWindow().getDecorView()));
        assertNotNull(AdsHelperInterList.mAdplus_Interstitial_AdManPage);
        assertNull(AdsHelperInterList.mCauly_InterstitialAd);
    }

    @Test
    public void afterAnInraifleFailureMezzoIsSkipped() {
        MobonSDK.noAd = true;
        Activity activity = start(101, "인라이플", "메조", "애드믹서");
        assertEquals(list("애드믹서"), shownBanners(activity.getWindow().getDecorView()));
    }
}
