/*
 * Drives AppActivity's video entry points against the ad SDK classes on the test classpath, whose
 * show calls run a whole ad synchronously. It checks what reaches the game's JavaScript (the lines
 * logged under the bridge's tag), the reward report posted to the mock server and the stored eCPM.
 * Static eCPM values are set before launch, and each test launches the activity before asking for
 * a video. Further cases cover empty ad ids, uninitialised SDKs, debug mode and the CSJ download
 * listener.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.app.Dialog;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.tools.ui.ToolsActivity;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.managers.GDTAdSdk;

import java.lang.reflect.Field;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoTest extends LoopbackServerTest {
    private static AppActivity launch() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Skips the GET lookups made at start and takes the first POST. It checks the reward URL, the
     * platform and status "1", then returns the multipart body for further field checks.
     */
    private String report(String platform) throws InterruptedException {
        RecordedRequest request = takeReport();
        assertTrue(request.getRequestLine().startsWith("POST http://203.0.113.10:5000/api/reward/video?"));
        String body = request.getBody().readUtf8();
        assertEquals(platform, field(body, "platform"));
        assertEquals("1", field(body, "status"));
        return body;
    }

    @Test
    public void showVideoRewardsTheGameAndReportsCsj() throws Exception {
        // The value the CSJ mediation reports for the shown ad must reach both the report's ecpm
        // field and AppActivity.getEcpm unchanged.
        TTRewardVideoAd.showEcpm = "123.45";
        launch();
        AppActivity.showVideo();

        assertTrue(js().contains("sdk.onVideoSucceed()"));
        assertEquals("123.45", field(report("csj"), "ecpm"));
        assertEquals("123.45", AppActivity.getEcpm());
    }

    @Test
    public void showVideoMultiCsj() throws Exception {
        launch();
        AppActivity.showVideoMulti("csj");

        assertTrue(js().contains("sdk.onVideoSucceedMulti('csj')"));
        // The multi path calls only onVideoSucceedMulti, never the plain onVideoSucceed callback.
        assertFalse(js().contains("sdk.onVideoSucceed()"));
        report("csj");
    }

    @Test
    public void showVideoMultiKsKeepsNoNegativeEcpm() throws Exception {
        // A network eCPM of -5 must be reported as "0".
        KsRewardVideoAd.ecpm = -5;
        launch();
        AppActivity.showVideoMulti("ks");

        assertTrue(js().contains("sdk.onVideoSucceedMulti('ks')"));
        assertEquals("0", field(report("ks"), "ecpm"));
    }

    @Test
    public void showVideoMultiYlh() throws Exception {
        // The int 321 reaches the form as the string "321".
        RewardVideoAD.ecpm = 321;
        launch();
        AppActivity.showVideoMulti("ylh");

        assertTrue(js().contains("sdk.onVideoSucceedMulti('ylh')"));
        assertEquals("321", field(report("ylh"), "ecpm"));
    }

    @Test
    public void emptyIdsGiveTheNoAdsAlert() {
        launch();
        // The ids are emptied after launch, so the SDKs have started. Each of the three asks then
        // gives the same alert and nothing reaches the JavaScript.
        AppActivity.CSJAppID = "";
        AppActivity.KSVideoID = "";
        AppActivity.YLHVideoID = "";
        AppActivity.showVideo();
        AppActivity.showVideoMulti("ks");
        AppActivity.showVideoMulti("ylh");

        assertEquals(3, ShadowDialog.getShownDialogs().size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertEquals("提示", shadowOf((AlertDialog) dialog).getTitle().toString());
            assertEquals("当前版本未接入广告", shadowOf((AlertDialog) dialog).getMessage().toString());
        }
        assertEquals("", js());
    }

    @Test
    public void sdkNotInitialisedToastsAndLetsTheNextAskThrough() throws Exception {
        // Every static field of KsAdSDK and GDTAdSdk is set to null, which leaves KsAdSDK without
        // a config, so its loader answers with an error.
        for (Class<?> sdk : new Class<?>[] {KsAdSDK.class, GDTAdSdk.class}) {
            for (Field f : sdk.getDeclaredFields()) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        AppActivity.KSAppID = "";
        AppActivity.YLHAppID = "";
        launch();
        AppActivity.showVideoMulti("ks");
        AppActivity.showVideoMulti("ks");
        AppActivity.showVideoMulti("ylh");
        AppActivity.showVideoMulti("ylh");

        // Two asks per network give four error toasts. The second ask for each network also
        // reaching the SDK shows that the first error did not block it. The last toast has the
        // "errCode: " form that YLHRewardADListener builds.
        assertEquals(4, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("errCode: "));
        assertEquals("", js());
    }

    @Test
    public void debugModelStartsTheToolsActivity() {
        // debugModel is set before launch. showVideo then opens ToolsActivity instead of playing
        // an ad, and nothing is sent to the JavaScript.
        AppActivity.debugModel = true;
        AppActivity activity = launch();
        AppActivity.showVideo();

        assertEquals(ToolsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", js());
    }

    @Test
    public void csjAdDownloadStatesAreLogged() {
        launch();
        AppActivity.showVideo();

        // Setting the download listener reports the idle state at once, so exactly one line is
        // logged.
        assertEquals("应用下载 onIdle\n", logs("TTADDownloadListener"));
    }
}
