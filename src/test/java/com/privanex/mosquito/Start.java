package com.privanex.mosquito;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import com.privanex.houseads.HouseAdsServer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: Robolectric stands for the host. It builds MainActivity through create, start and
 * resume, then runs the main looper for the game seconds given on the command line, printing each
 * scene change and the title of each dialog as it appears.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // JUnitCore builds the test itself, so the seconds reach it through a system property,
        // defaulting to 20 when none is given.
        System.setProperty("start.seconds", args.length > 0 ? args[0] : "20");
        // The exit code is 0 only when the run passed.
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws InterruptedException {
        HouseAdsServer.install();
        int seconds = Integer.parseInt(System.getProperty("start.seconds", "20"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        String scene = null;
        AlertDialog dialog = null;
        // Steps are 100 ms and the bound is inclusive: 20 s gives 201 checks, the last at 20.0 s.
        for (int step = 0; step <= seconds * 10; step++) {
            // Name and class are compared together, so a change in either is printed.
            String now = activity.currentSceneName + " (" + activity.mEngine.getScene().getClass().getSimpleName() + ")";
            if (!now.equals(scene)) {
                scene = now;
                System.out.println(step / 10f + " s  scene: " + scene);
            }
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            // Each dialog is printed once, and only while it is showing.
            if (latest != null && latest != dialog && latest.isShowing()) {
                dialog = latest;
                System.out.println(step / 10f + " s  dialog: " + shadowOf(latest).getTitle());
            }
            // The game's own threads sleep in real time, so the looper keeps pace with the clock.
            Thread.sleep(100);
            // Advances the looper's clock by the same 100 ms just slept.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
