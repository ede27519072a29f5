package org.cocos2dx.javascript;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertNotNull;

/** The game's server and checkip, played by a MockWebServer that the JVM's proxy settings lead to. */
public abstract class LoopbackServerTest {
    protected MockWebServer server;
    private final Map<Field, Object> settings = new HashMap<>();
    private String proxyPort;

    @Before
    public void startServer() throws Exception {
        // Keeps every non-final public field declared on AppActivity, so tests may change IDs and
        // flags; they are put back after each test.
        for (Field f : AppActivity.class.getFields()) {
            if (f.getDeclaringClass() == AppActivity.class && !Modifier.isFinal(f.getModifiers())) {
                settings.put(f, f.get(null));
            }
        }
        server = new MockWebServer();
        server.start();
        // Only the port is swapped. The proxy host comes from the JVM's own settings.
        proxyPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() throws Exception {
        System.setProperty("http.proxyPort", proxyPort);
        server.shutdown();
        // Static fields outlive the activity, so without this a test's settings would leak into
        // the next one.
        for (Map.Entry<Field, Object> e : settings.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
    }

    /** The next report, past the IP look-ups that each start makes. */
    protected RecordedRequest takeReport() throws InterruptedException {
        RecordedRequest request;
        // GETs are the checkip lookups and the first POST is the report. The test fails if 5 s
        // pass with no request.
        do {
            request = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("no report reached the server", request);
        } while (request.getMethod().equals("GET"));
        return request;
    }

    /** The value of one part of a multipart form. */
    protected static String field(String body, String name) {
        // Skips the part's header lines up to the blank line and takes only the first line of the
        // value. name is read as a regex.
        Matcher m = Pattern.compile("name=\"" + name + "\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)\r\n").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    /** What was logged under a tag, a line each. */
    protected static String logs(String tag) {
        StringBuilder lines = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.append(item.msg).append('\n');
        }
        return lines.toString();
    }

    /** What the game's JavaScript was handed. */
    protected static String js() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }
}
