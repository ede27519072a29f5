/*
 * Checks the start-up of AppActivity under Robolectric. It checks that the activity is stored in
 * both static fields and that no Walle channel is found. It checks that checkip is asked for the
 * public IP through the mock server, and that the JuLiang AppLog, the CSJ SDK and the GDT SDK all
 * start.
 */
package org.cocos2dx.javascript;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest extends LoopbackServerTest {
    @Test
    public void startSetsUpTheGameAndItsSdks() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertSame(activity, AppActivity.gActivity);
        assertSame(activity, AppActivity.gAppactivity);
        // The test APK carries no channel block, so the reader gives null.
        assertTrue(logs("getChannelInfo").contains("channelInfo null"));
        // takeRequest gives null after 5 seconds with no lookup, and the test then fails on
        // getRequestLine.
        assertEquals("GET http://checkip.amazonaws.com/ HTTP/1.1",
                server.takeRequest(5, TimeUnit.SECONDS).getRequestLine());
        assertTrue(logs("AppLog").contains("start true aid:" + AppActivity.JuLiangID));
        assertTrue(TTAdSdk.isSdkReady());
        assertTrue(GDTAdSdk.isInitialised());
    }
}
