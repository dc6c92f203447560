package com.nortevik.wms;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.WmsServer;

/**
 * The start (README): Robolectric hosts the app; the stand-in server answers it. MainActivity is launched, each
 * screen it reaches is followed and saved as target/screens/NN-Name.png. Not a test: surefire leaves it out unless
 * named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        WmsServer server = AppRun.startServer();
        AppRun.pointAppAt(server);
        Activity screen = AppRun.start(MainActivity.class);
        for (int n = 0; screen != null && n < 12; n++) {
            AppRun.waitFor(() -> false, 1500);
            AppRun.screenshot(screen, new File("target/screens", String.format("%02d-%s.png", n, screen.getClass().getSimpleName())));
            System.out.println("screen " + n + ": " + screen.getClass().getName());
            Activity next = AppRun.follow(screen);
            screen = next;
        }
        server.stop();
    }
}
