/*
 * Tests ZTool's reward report, its public-IP lookup and its channel reading, then the JuLiang
 * AppLog start-up and the downloader user agent. For the channel cases, a small zip is built in
 * memory and a Walle-style APK Signing Block is spliced before its central directory. The
 * application's sourceDir is then pointed at the file and AppActivity is launched, so the channel
 * is read at start. Reports and IP lookups land on the MockWebServer set up by the base class.
 */
package org.cocos2dx.javascript;

import android.os.Build;

import com.ss.android.socialbase.appdownloader.zc.AppDownloaderUserAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.cocos2dx.javascript.ad_csj.TTJuLiang;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ZToolTest extends LoopbackServerTest {
    /** Starts the game from an APK that holds the given Walle block, or none when json is null. */
    private static void launchFromApk(String json) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            out.write(new byte[] {1, 2, 3});
        }
        byte[] apk = zip.toByteArray();
        if (json != null) {
            byte[] value = json.getBytes(StandardCharsets.UTF_8);
            // The block is 8 bytes of leading size, plus 12 for the pair's length and id, plus the
            // value, plus 24 for the trailing size and magic. A 10-byte value gives a capacity of
            // 54.
            ByteBuffer block = ByteBuffer.allocate(8 + 12 + value.length + 24).order(ByteOrder.LITTLE_ENDIAN);
            // Both size fields leave out the leading size itself (54 - 8 = 46), and the pair
            // length counts the 4-byte id plus the value (14).
            block.putLong(block.capacity() - 8).putLong(4 + value.length).putInt(0x71777777).put(value)
                    .putLong(block.capacity() - 8).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
            ByteBuffer eocd = ByteBuffer.wrap(apk).order(ByteOrder.LITTLE_ENDIAN);
            // Without a zip comment the end of central directory record is the last 22 bytes, and
            // its offset 16 holds where the central directory starts.
            int centralDir = eocd.getInt(apk.length - 22 + 16);
            // The block goes in front of the central directory, so its start moves forward by the
            // block's size. This write lands in apk itself, so the copy below carries it.
            eocd.putInt(apk.length - 22 + 16, centralDir + block.capacity());
            ByteBuffer signed = ByteBuffer.allocate(apk.length + block.capacity());
            // The new file is the local entries, then the block, then the central directory with
            // its patched end record.
            signed.put(apk, 0, centralDir).put(block.array()).put(apk, centralDir, apk.length - centralDir);
            apk = signed.array();
        }
        File file = File.createTempFile("game", ".apk");
        Files.write(file.toPath(), apk);
        // Pointing sourceDir at the file makes the channel reader open this APK at launch.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = file.getPath();
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void reportCarriesTheGameAndAdFields() throws Exception {
        launchFromApk("{\"channel\":\"huawei\",\"firstchannel\":\"f7\",\"subchannel\":\"s9\"}");
        ZTool.setDeviceId("imei-1");
        ZTool.mIP = "198.51.100.7";
        AppActivity.setEcpm("55");
        ZTool.sendPostVideoStatus("csj", "1");

        RecordedRequest request = takeReport();
        // The query string repeats the form's device and channel fields, and first_app is always
        // "Immortal".
        assertTrue(request.getRequestLine().startsWith("POST http://203.0.113.10:5000/api/reward/video?imei=imei-1"
                + "&first_channel=f7&sub_channel=s9&first_app=Immortal&brand=" + Build.MANUFACTURER));
        String body = request.getBody().readUtf8();
        String[][] fields = {{"imei", "imei-1"}, {"first_channel", "f7"}, {"sub_channel", "s9"},
                {"first_app", "Immortal"}, {"brand", Build.MANUFACTURER}, {"model", Build.MODEL}, {"status", "1"},
                {"ip", "198.51.100.7"}, {"platform", "csj"}, {"adv_type", "Reward"}, {"ecpm", "55"}};
        for (String[] f : fields) {
            assertEquals(f[0], f[1], field(body, f[0]));
        }

        // With reporting off, no POST may come. The loop drains whatever arrives within 1 second
        // per request and allows only the GET IP lookups from launch.
        AppActivity.sendADDataToServer = false;
        ZTool.sendPostVideoStatus("csj", "1");
        RecordedRequest next;
        while ((next = server.takeRequest(1, TimeUnit.SECONDS)) != null) {
            assertEquals("GET", next.getMethod());
        }
    }

    @Test
    public void publicIpIsTheCheckipAnswerOrEmpty() throws Exception {
        // The answer ends with a newline, which the expected IP below does not have.
        server.enqueue(new MockResponse().setBody("198.51.100.7\n"));
        ZTool.requestIPThred();
        assertEquals("GET http://checkip.amazonaws.com/ HTTP/1.1", server.takeRequest().getRequestLine());
        awaitIp("198.51.100.7");

        // Once the server is shut down the lookup fails, and mIP must end up empty.
        server.shutdown();
        ZTool.requestIPThred();
        awaitIp("");
    }

    private static void awaitIp(String ip) throws InterruptedException {
        // The lookup runs on another thread, so this polls for up to 50 × 100 ms = 5 seconds
        // before asserting.
        for (int i = 0; i < 50 && !ip.equals(ZTool.mIP); i++) {
            Thread.sleep(100);
        }
        assertEquals(ip, ZTool.mIP);
    }

    @Test
    public void channelComesFromTheWalleBlock() throws Exception {
        launchFromApk("{\"channel\":\"huawei\",\"firstchannel\":\"f7\",\"subchannel\":\"s9\"}");
        assertEquals("f7", ZTool.mFirstchannel);
        assertEquals("s9", ZTool.mSubchannel);

        // When the block lacks the two keys, the fields fall back to "1" and "2".
        launchFromApk("{\"channel\":\"huawei\"}");
        assertEquals("1", ZTool.mFirstchannel);
        assertEquals("2", ZTool.mSubchannel);

        // With no block at all, mFirstchannel is not overwritten. mSubchannel reads "2" either
        // way, since the previous launch set it.
        ZTool.mFirstchannel = "kept";
        launchFromApk(null);
        assertEquals("kept", ZTool.mFirstchannel);
        assertEquals("2", ZTool.mSubchannel);
    }

    @Test
    public void juLiangStartsAndReportsItsEvents() throws Exception {
        // An empty JuLiangID must keep init from starting AppLog, so no start line is logged.
        AppActivity.JuLiangID = "";
        TTJuLiang.init();
        assertFalse(logs("AppLog").contains("start"));

        AppActivity.JuLiangID = "100000";
        TTJuLiang.init();
        assertTrue(logs("AppLog").contains("start true aid:100000"));
        // The events arrive later than start, so this waits up to 60 × 100 ms = 6 seconds for the
        // purchase event.
        for (int i = 0; i < 60 && !logs("AppLog").contains("purchase"); i++) {
            Thread.sleep(100);
        }
        // The events must come in this order: active (with no params, logged as null), then
        // game_addiction, register and purchase.
        assertTrue(logs("AppLog"), logs("AppLog").contains("onEventV3 active null\n"
                + "onEventV3 game_addiction {\"origin_event\":\"test\"}\n"
                + "onEventV3 register {\"method\":\"wechat\",\"is_success\":true}\n"
                + "onEventV3 purchase {\"content_type\":\"gift\""));
    }

    @Test
    public void downloaderUserAgentComesFromBuild() {
        // The user agent is built from the running build's release, model and build id.
        assertEquals("AppDownloader/" + Build.VERSION.RELEASE + " (Linux; U; Android " + Build.VERSION.RELEASE + "; "
                + Build.MODEL + " Build/" + Build.ID + ")", AppDownloaderUserAgent.userAgent);
    }
}
