/*
 * Checks the login form reached from MainActivity against a local server. Before each test the
 * process state is reset, a server is started, the app is pointed at it, and the activity that the
 * launch leads to is followed to get the form. Outcomes are read from the next started activity,
 * alert dialogs, field errors, the server's request log and the config rows the app stores
 * locally.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.SyncActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.WmsServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private WmsServer server;
    private Activity login;

    @Before
    public void openLogin() throws Exception {
        AppRun.freshProcess();
        server = AppRun.startServer();
        AppRun.pointAppAt(server);
        // The login form is the activity that MainActivity goes on to start, not MainActivity
        // itself.
        login = AppRun.follow(AppRun.start(MainActivity.class));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void goodCredentialsOpenTheSyncAndStoreTheTokensIds() throws Exception {
        AppRun.typeLogin(login, "admin", "admin123");

        // The request is asynchronous, so the test polls for up to 20 s until an activity start is
        // queued, then checks that it is SyncActivity.
        assertTrue(AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 20000));
        assertEquals(SyncActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The ids from the login answer are stored as config rows: user 1, tenant 1001 and contact
        // 11, with the user name kept as lastLogin.
        assertEquals("1", AppMgr.MainDBHelper.getSpecificConfig("userId").parameter);
        assertEquals("1001", AppMgr.MainDBHelper.getSpecificConfig("tenantId").parameter);
        assertEquals("11", AppMgr.MainDBHelper.getSpecificConfig("cContactId").parameter);
        assertEquals("admin", AppMgr.MainDBHelper.getSpecificConfig("lastLogin").parameter);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndClearsThePassword() throws Exception {
        AppRun.typeLogin(login, "admin", "nope");

        assertTrue(AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The alert text is "Error " followed by the server's own message.
        assertEquals("Error Invalid user or password", shadowOf(alert).getMessage().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.edtPassword)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyUserNameShowsTheFieldErrorAndSendsNothing() throws Exception {
        AppRun.typeLogin(login, "", "admin123");

        // There is nothing to poll for, so the test waits 500 ms before checking that validation
        // stopped the login.
        AppRun.waitFor(() -> false, 500);
        assertEquals(login.getString(R.string.errorUserName), ((EditText) login.findViewById(R.id.edtName)).getError().toString());
        // An empty request log shows that the field check ran before any call to the server.
        assertTrue(server.requests.isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
