/*
 * Starts a crash-reporting setup pointed at a local mock server, then crashes a fresh thread and
 * checks two outcomes. A crash whose stack trace names a class under com.netease.nis.alivedetected
 * is expected to reach the server as one POST, and also to reach the default uncaught-exception
 * handler. A crash from other code is expected only to reach that handler, with no request sent.
 * Each test swaps in a collecting default handler before it runs and restores the earlier one
 * afterwards.
 */
package com.netease.nis.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.netease.nis.alivedetected.e.h;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseNdkHandlerTest {

    final MockWebServer server = new MockWebServer();
    final List<Throwable> passedOn = new ArrayList<>();
    /**
     * Kept so that stop() can put it back, so later tests don't inherit this class's collecting
     * handler.
     */
    Thread.UncaughtExceptionHandler original;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address, and server.url(...)
        // then reports it.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        original = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before init, so whatever init sets up sees this as the handler to pass crashes
        // on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        new h().init(server.url("/crash").toString());
    }

    @After
    public void stop() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(original);
        server.shutdown();
    }

    /**
     * The join returns only after the thread has died, so its uncaught exception has already gone
     * through the handlers.
     */
    static void crashWith(final RuntimeException e) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw e;
        });
        thread.start();
        thread.join();
    }

    @Test
    public void anUncaughtCrashOfTheSdkIsReportedAndPassedOn() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        RuntimeException crash = new IllegalStateException("boom");
        crash.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("com.netease.nis.alivedetected.Detector", "run", "Detector.java", 7)});
        crashWith(crash);

        // The report may be sent asynchronously, so this waits up to 5 s and gets null if nothing
        // arrives.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        // The body is URL-encoded, so it is decoded before the message and class name are searched
        // for.
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(body.contains("boom"));
        assertTrue(body.contains("com.netease.nis.alivedetected.Detector"));
        assertEquals(1, passedOn.size());
    }

    @Test
    public void aCrashOfOtherCodeIsOnlyPassedOn() throws Exception {
        crashWith(new IllegalStateException("elsewhere"));
        // This is checked right after the join, with no wait.
        assertEquals(0, server.getRequestCount());
        assertEquals("elsewhere", passedOn.get(0).getMessage());
    }
}
