package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.nortevik.wms.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshProcess() throws Exception {
        AppRun.freshProcess();
    }

    @Test
    public void freshInstallOpensLoginWithCopyrightLine() throws Exception {
        Activity login = AppRun.follow(AppRun.start(MainActivity.class));

        assertEquals(LoginActivity.class, login.getClass());
        String copyRight = ((TextView) login.findViewById(R.id.txt_copyRight)).getText().toString();
        // The year comes from the clock at run time, so the check holds in any year, and the
        // message argument shows the whole line on failure.
        assertTrue(copyRight, copyRight.startsWith(Calendar.getInstance().get(Calendar.YEAR) + " "));
        assertTrue(copyRight, copyRight.endsWith(" 1.9.8.2"));
    }
}
