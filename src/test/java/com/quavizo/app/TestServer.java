package com.quavizo.app;

import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.network.ServerAddress;
import stubserver.PlatformServer;

/** Starts the server stand-in with a test's own data and points the app at it; waits for the app's replies. */
public final class TestServer {

    private final PlatformServer server;
    private final String previousSetting;

    public TestServer(String json) {
        server = new PlatformServer(JsonParser.parseString(json).getAsJsonObject());
        server.start(0);
        previousSetting = System.getProperty(ServerAddress.SETTING);
        System.setProperty(ServerAddress.SETTING, server.url());
    }

    public JsonObject data() {
        return server.data();
    }

    public void stop() {
        server.stop();
        if (previousSetting == null) {
            System.clearProperty(ServerAddress.SETTING);
        } else {
            System.setProperty(ServerAddress.SETTING, previousSetting);
        }
    }

    /** Runs the main looper until {@code condition} holds (the app's replies arrive on it), for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
