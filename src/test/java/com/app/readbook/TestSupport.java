package com.app.readbook;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import novelservice.NovelService;
import unnamed.ApiConfig;

/** Points the app at the novel service stand-in and waits for its answers. */
public final class TestSupport {

    public static void useService() throws Exception {
        ApiConfig.baseUrl = NovelService.start();
    }

    /** Runs the main looper until the condition holds (the service answers on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(10);
        }
    }
}
