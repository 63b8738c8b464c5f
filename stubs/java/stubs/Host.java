package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Robolectric's part as the phone the app runs on: starts the backend stand-in once and points
 * the app at it through api.baseUrl, and lets the main looper run while answers arrive.
 */
public final class Host {

    public static BackendStub backend;

    /**
     * Before Retrofit is first used: as on a phone, whose VM calls itself Dalvik, Retrofit then
     * delivers its callbacks on the main looper. As on a phone, a spinner reports a selection
     * once it is laid out, not at once.
     */
    public static synchronized BackendStub start() throws IOException {
        System.setProperty("java.vm.name", "Dalvik");
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        if (backend == null) {
            backend = new BackendStub(Paths.get("stubs/data.json"));
            System.setProperty("api.baseUrl", backend.start(0));
        }
        return backend;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
        }
        throw new AssertionError("the screen did not show the answer in time");
    }
}
