package com.nortevik.wms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.nortevik.wms.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.WmsServer;

/**
 * The start (README): Robolectric hosts the app; the stand-in server answers it. MainActivity is launched, each
 * screen it reaches is followed and saved as target/screens/NN-Name.png; given -Duser= and -Dpassword=, they are
 * typed into the login screen and login is pressed. Not a test: surefire leaves it out unless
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
        String user = System.getProperty("user"), password = System.getProperty("password", "");
        Activity screen = AppRun.start(MainActivity.class);
        for (int n = 0; screen != null && n < 12; n++) {
            Activity shown = screen;
            AppRun.waitFor(() -> false, 1500);
            AppRun.screenshot(shown, new File("target/screens", String.format("%02d-%s.png", n, shown.getClass().getSimpleName())));
            System.out.println("screen " + n + ": " + shown.getClass().getName());
            if (shown instanceof LoginActivity && user != null) {
                AppRun.typeLogin(shown, user, password);
                user = null;
            }
            AppRun.waitFor(() -> shadowOf(shown).peekNextStartedActivity() != null, 30000);
            screen = AppRun.follow(shown);
        }
        server.stop();
    }
}
