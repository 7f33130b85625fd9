/*
 * Drives the splash screen against a local test server and checks how it probes its two check
 * addresses. With the first address failing, it must fall back to the second and then load the
 * config. With both failing, the checks alternate and stop after seven. With both answering, each
 * later check swaps which address goes first until five have run. Each test records the server's
 * request count on entry and compares only the check paths asked after it, in order.
 */
package com.didi.bubble;

import com.didi.bubble.activity.BB_LoginActivity;
import com.didi.bubble.activity.BB_WelcomeActivity;
import com.didi.bubble.base.BB_BaseActivity;
import com.didi.bubble.geturl.BB_GetUrlUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import app.common.core.config.AppConfig;
import app.common.core.utils.AppDataHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The splash screen's check addresses: which is asked first, how often, and the fall-back. */
public class CheckUrlTest extends AppTestBase {

    @Test
    public void failingFirstAddressReachesTheConfigThroughTheSecond() {
        server.failingCheck = "a";
        // Cleared so that the assertion below shows the check itself set the address.
        AppConfig.url = "";
        // requests() can already hold earlier entries, so only the paths after this index belong
        // to this test.
        int from = server.requests().size();
        start(BB_WelcomeActivity.class);
        assertNotNull(waitForStarted(BB_LoginActivity.class));
        List<String> asked = server.requests().subList(from, server.requests().size());
        assertEquals(Arrays.asList("/check/a", "/check/b"), checks(asked));
        // The config request must come after the last check; if it was never asked, indexOf gives
        // -1 and this fails.
        assertTrue(asked.indexOf("/api/config") > asked.lastIndexOf("/check/b"));
        assertEquals(server.baseUrl() + "/", AppConfig.url);
        assertNotNull(AppDataHolder.getConfigResponse());
    }

    @Test
    public void retriesAlternateStopAfterTheSeventhRequestAndReportTheFailure() throws Exception {
        server.failingCheck = "ab";
        int from = server.requests().size();
        BB_WelcomeActivity welcome = start(BB_WelcomeActivity.class);
        // Waits on the utility's own counter and then settles, so that any check sent after the
        // seventh would still show up in the list compared below.
        waitUntil(() -> BB_GetUrlUtils.requestTimes >= 8);
        settle();
        assertEquals(Arrays.asList("/check/a", "/check/b", "/check/a", "/check/b", "/check/a", "/check/b", "/check/a"),
                checks(server.requests().subList(from, server.requests().size())));
        AtomicInteger failed = new AtomicInteger();
        // With the retries used up, one more check must report fail exactly once.
        welcome.checkUrl(AppConfig.serverUrl, AppConfig.serverPath, new BB_BaseActivity.RequestListener() {
            @Override
            public void success() {
            }

            @Override
            public void fail() {
                failed.incrementAndGet();
            }
        });
        waitUntil(() -> failed.get() == 1);
    }

    @Test
    public void eachCheckSwapsTheFirstAddressAndFiveChecksAtMostRun() throws Exception {
        int from = server.requests().size();
        BB_WelcomeActivity welcome = start(BB_WelcomeActivity.class);
        waitForStarted(BB_LoginActivity.class);
        AtomicInteger answered = new AtomicInteger();
        BB_BaseActivity.RequestListener listener = new BB_BaseActivity.RequestListener() {
            @Override
            public void success() {
                answered.incrementAndGet();
            }

            @Override
            public void fail() {
            }
        };
        // The splash screen ran check one (a first); checks two to five swap the order, the sixth is refused.
        for (int i = 1; i <= 4; i++) {
            welcome.checkUrl(AppConfig.serverUrl, AppConfig.serverPath, listener);
            int expected = i;
            waitUntil(() -> answered.get() == expected);
        }
        welcome.checkUrl(AppConfig.serverUrl, AppConfig.serverPath, listener);
        settle();
        assertEquals(Arrays.asList("/check/a", "/check/b", "/check/a", "/check/b", "/check/a"),
                checks(server.requests().subList(from, server.requests().size())));
        // The last call sent no request and never called success, so the count stays at four.
        assertEquals(4, answered.get());
    }

    /** Gives a request that must not come time to arrive; the local server answers within milliseconds. */
    private static void settle() throws InterruptedException {
        Thread.sleep(300);
        waitUntil(() -> true);
    }

    private static List<String> checks(List<String> paths) {
        // Keeps only check paths, in order, so the config request and any other requests don't
        // affect the comparisons.
        return paths.stream().filter(p -> p.startsWith("/check/")).collect(Collectors.toList());
    }
}
