package cdv.zhongxian.mobilestation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cdv.zhongxian.mobilestation.util.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Base of the screen tests: each test runs against a fresh shop server stand-in (stubs/), whose
 * log of changes it can read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopServerTest {

    protected static final String USER = "{\"uid\":1,\"name\":\"张三\",\"sex\":1,\"head_picture\":\"/images/head.png\"}";

    private Process server;
    protected final List<String> serverLog = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new ProcessBuilder("python3", System.getProperty("shop.server")).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        String first = out.readLine();
        assertTrue("shop server did not start: " + first, first != null && first.startsWith("listening"));
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    serverLog.add(line);
                }
            } catch (Exception ignored) {
                // the server has stopped
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    @After
    public void stopServer() throws Exception {
        // Runs what the last tap left queued, such as ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        stopShopServer();
    }

    protected void stopShopServer() throws InterruptedException {
        server.destroy();
        server.waitFor();
    }

    protected static void login(String userJson) {
        new Preference(RuntimeEnvironment.getApplication()).put("key:user", userJson);
    }

    /**
     * Waits out the screens' guards against a tap too soon after the last one. They read
     * System.currentTimeMillis() in the app's own classes, which Robolectric leaves on the
     * machine's clock.
     */
    protected static void pastTapGuards() throws InterruptedException {
        Thread.sleep(1001);
    }

    /** Runs the main looper until done holds, as replies arrive from the server; at most 10 s. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
