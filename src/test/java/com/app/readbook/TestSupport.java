package com.app.readbook;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.readbook.bean.User;
import com.app.readbook.utils.AppUtils;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import novelservice.NovelService;
import unnamed.ApiClient;
import unnamed.ApiConfig;
import unnamed.ApiResponse;

/** Points the app at the novel service stand-in and waits for its answers. */
public final class TestSupport {

    /**
     * Each later ApiClient call goes to the URL start() returns, so this must run before any
     * screen is built.
     */
    public static void useService() throws Exception {
        ApiConfig.baseUrl = NovelService.start();
    }

    /**
     * The counter and the nanoTime remainder keep names unique across calls that share one
     * service, e.g. "tester100" followed by up to three digits.
     */
    private static int accounts;

    /** Registers a new account with the service and logs it in, as the app keeps a login. */
    public static User loginNewUser() {
        String account = "tester" + (100 + accounts++) + (System.nanoTime() % 1000);
        HashMap<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("pwd", "secret1");
        // pwd2 repeats pwd as the confirmation the register call expects.
        map.put("pwd2", "secret1");
        // blockingFirst makes the account exist before the login below is sent.
        ApiClient.getInstance().getService().register(map).blockingFirst();
        ApiResponse<User> login = ApiClient.getInstance().getService().login(map).blockingFirst();
        // Saving the user makes screens read it exactly as after a login in the app.
        AppUtils.UpdataUserInfo(login.getData());
        return login.getData();
    }

    /** Runs the main looper until the condition holds (the service answers on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The main looper is paused; idling it 50 ms delivers results posted from other
            // threads. waitFor(() -> true) therefore means "run the looper once".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            // fail throws, which ends the loop after about 10 seconds.
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(10);
        }
    }
}
