/*
 * Runs the ad waterfalls through real screens, with the SDKs' static noAd switches forcing
 * failures. store writes one JSON object holding the percents and the same network in each slot of
 * the list, back and view sets, and saves it as both the banner and the interstitial lists. list
 * then opens FortuneListActivity, and banners or shown read which network labels the screen
 * displays. Each test sets switches or connectivity, opens a screen and checks which slot's banner
 * shows and which static interstitial field got filled.
 */
package com.evreza.activities.contents;

import static com.evreza.activities.contents.FortuneScreens.app;
import static com.evreza.activities.contents.FortuneScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.banner.BannerView;

import com.admixer.ads.AdMixer;
import com.evreza.R;
import com.evreza.activities.contents.categories.ContentCategory;
import com.evreza.ads.adlist.AdsHelperInterList;
import com.evreza.ads.adview.AdsHelperInterView;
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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ad waterfalls as the screens run them; a percent of 101 always loads, 0 never. */
@RunWith(RobolectricTestRunner.class)
public class AdsWaterfallTest {

    @Before
    public void setUp() {
        FortuneScreens.signUp();
        // The interstitial fields are static and outlive a test, so they are cleared before each
        // one and the null checks see only this test's loads.
        AdsHelperInterList.mAdplus_Interstitial_AdManPage = null;
        AdsHelperInterList.mCauly_InterstitialAd = null;
        AdsHelperInterView.mCauly_InterstitialAd = null;
    }

    @After
    public void tearDown() {
        // The noAd flags are static as well; clearing them after each test keeps a forced failure
        // from reaching the next one.
        AdData.noAd = false;
        CaulyAdInfo.noAd = false;
        AdMixer.noAd = false;
        AdPopcornSSP.noAd = false;
        MobonSDK.noAd = false;
    }

    /** Stores both lists: these networks in slots 1.. of each set (list, back, view) and these percents. */
    private static void store(String percents, String... slots) {
        StringBuilder json = new StringBuilder("{" + percents);
        // For example, store("adListPercent:101", "A", "B") builds
        // {adListPercent:101,adListNo1:'A',adListBackNo1:'A',adViewNo1:'A',adListNo2:'B',adListBackNo2:'B',adViewNo2:'B'};
        // Gson's lenient parsing accepts the unquoted names and single quotes.
        for (int i = 0; i < slots.length; i++) {
            for (String set : new String[] {"adListNo", "adListBackNo", "adViewNo"}) {
                json.append(",").append(set).append(i + 1).append(":'").append(slots[i]).append("'");
            }
        }
        String lists = json.append("}").toString();
        AppPreferences prefs = AppPreferences.getInstance(app);
        // The same text feeds both model classes, so banners and interstitials share slots and
        // percents; Gson skips any name a class doesn't declare.
        prefs.setAdBannerArraylist(new Gson().fromJson(lists, AdbannerList.class));
        prefs.setAdInterArraylist(new Gson().fromJson(lists, AdinterList.class));
    }

    /** Stores the lists and starts a fortune list as MainActivity does. */
    private static FortuneListActivity list(String percents, String... slots) {
        store(percents, slots);
        Intent intent = FortuneScreens.intent(FortuneListActivity.class, ContentCategory.TODAY_FORTUNE, null);
        return FortuneScreens.start(FortuneListActivity.class, intent);
    }

    private static FortuneListActivity list(int percent, String... slots) {
        return list("adListPercent:" + percent, slots);
    }

    /** The labels of the banner placeholders shown in the screen's ad containers. */
    private static List<String> banners(Activity screen) {
        // Starting from the parent of xmladview covers every ad container under it, not just the
        // first.
        return shown((View) screen.findViewById(R.id.xmladview).getParent());
    }

    private static List<String> shown(View view) {
        List<String> labels = new ArrayList<>();
        // isShown is false when the view or any ancestor isn't visible, so banners hidden after
        // failing drop out; a labelled TextView is not searched any further.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            labels.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                labels.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return labels;
    }

    @Test
    public void theFirstSlotsBannerShows() {
        FortuneListActivity screen = list(101, "카울리", "애드팝콘");
        assertEquals(Arrays.asList("카울리"), shown(screen.findViewById(R.id.xmladview)));
        // A single label across all containers shows that the second slot never loaded once the
        // first had shown.
        assertEquals(1, banners(screen).size());
    }

    @Test
    public void aNetworkWithNoAdFallsBackToTheNextSlot() {
        CaulyAdInfo.noAd = true;
        assertEquals(Arrays.asList("애드팝콘"), banners(list(101, "카울리", "애드팝콘")));
    }

    @Test
    public void atPercentZeroNothingLoads() {
        assertEquals(Arrays.asList(), banners(list(0, "카울리", "애드팝콘")));
        // At percent 0 the interstitial chain does not start either.
        assertNull(AdsHelperInterList.mCauly_InterstitialAd);
    }

    @Test
    public void aMezzoBannerReachesItsContainerThroughBannerView() {
        FortuneListActivity screen = list(101, "메조", "카울리");
        assertTrue(((ViewGroup) screen.findViewById(R.id.space_layout_01)).getChildAt(0) instanceof BannerView);
        assertEquals(Arrays.asList("메조"), banners(screen));
    }

    @Test
    public void aMezzoBannerRequestedAgainKeepsOneWebView() {
        FortuneListActivity screen = list(101, "메조", "카울리");
        BannerView banner = (BannerView) ((ViewGroup) screen.findViewById(R.id.space_layout_01)).getChildAt(0);
        // A second request must reuse the banner's one child rather than add another web view.
        banner.request(new Handler(Looper.getMainLooper()));
        idle();
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void anInterstitialWithNoAdFallsBackToTheNextSlot() {
        AdData.noAd = true;
        // With the first slot's interstitial failing, the chain fills the second slot's field
        // instead.
        list(101, "메조", "카울리");
        assertNull(AdsHelperInterList.mAdplus_Interstitial_AdManPage);
        assertNotNull(AdsHelperInterList.mCauly_InterstitialAd);
    }

    @Test
    public void aMezzoBannerFailureFallsBackWithoutTouchingTheMezzoInterstitial() throws InterruptedException {
        // Offline, BannerView itself fails with code 1000 (from a worker thread); the interstitial
        // page doesn't check the network and loads, so only the banner chain moves on.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        FortuneListActivity screen = list(101, "메조", "카울리");
        // The failure arrives from a worker thread, so the looper runs up to 200 times with 10 ms
        // sleeps, stopping as soon as a banner label shows.
        for (int i = 0; i < 200 && banners(screen).isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(Arrays.asList("카울리"), banners(screen));
        assertNotNull(AdsHelperInterList.mAdplus_Interstitial_AdManPage);
        assertNull(AdsHelperInterList.mCauly_InterstitialAd);
    }

    @Test
    public void afterAnInraifleFailureMezzoIsSkipped() {
        MobonSDK.noAd = true;
        // A no-ad failure in the first slot makes the chain skip the second slot as well, so the
        // third slot's label is expected.
        assertEquals(Arrays.asList("애드믹서"), banners(list(101, "인라이플", "메조", "애드믹서")));
    }

    @Test
    public void returningFromAViewerShowsTheBackBannerAtTheBackPercent() {
        // List percent 0 keeps the launch empty, while back percent 101 makes the return load.
        FortuneListActivity screen = list("adListPercent:0,adListBackPercent:101", "카울리");
        ((ListView) screen.findViewById(R.id.list_lv)).performItemClick(null, 2, 2);
        // Handing RESULT_OK back for the viewer that the row click started is what triggers the
        // back banner.
        shadowOf(screen).receiveResult(FortuneScreens.started(screen), Activity.RESULT_OK, null);
        idle();
        assertEquals(Arrays.asList("카울리"), banners(screen));
    }

    @Test
    public void aDreamResultLoadsTheViewSlotAtTheViewPercent() {
        store("adListPercent:0,adViewPercent:101", "카울리");
        Intent intent = new Intent(app, DreamViewActivity.class).putExtra("search", "뱀");
        assertEquals(Arrays.asList("카울리"), banners(FortuneScreens.start(DreamViewActivity.class, intent)));
        // The view set also loads the interstitial from its first slot.
        assertNotNull(AdsHelperInterView.mCauly_InterstitialAd);
    }

    @Test
    public void eachCaulyAnswerReachesItsOwnScreensBanner() {
        CaulyAdInfo.noAd = true;
        store("adListPercent:0,adViewPercent:101", "카울리", ""); // no network after 카울리
        Intent intent = new Intent(app, DreamViewActivity.class).putExtra("search", "뱀");
        // the second screen asks before the first one's answer comes
        ActivityController<DreamViewActivity> first = Robolectric.buildActivity(DreamViewActivity.class, intent).create();
        // Only create() runs for both screens before the looper idles, so both requests are
        // pending when the failing answers come back.
        ActivityController<DreamViewActivity> second = Robolectric.buildActivity(DreamViewActivity.class, intent).create();
        idle();
        for (DreamViewActivity screen : Arrays.asList(first.get(), second.get())) { // each failed banner is hidden
            // If an answer reached the wrong screen, one of the two banners would stay visible.
            assertEquals(View.GONE, ((ViewGroup) screen.findViewById(R.id.xmladview)).getChildAt(0).getVisibility());
        }
    }
}
