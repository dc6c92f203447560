package com.nortevik.wms;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.nortevik.wms.activity.DashBoardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.WmsServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private WmsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstLoginSyncsAndShowsExactlyThePermittedModules() throws Exception {
        server = AppRun.startServer();
        Activity dashboard = AppRun.loginAndSync(server, "picker", "picker123");

        assertEquals(DashBoardActivity.class, dashboard.getClass());
        assertEquals(Arrays.asList("Picking", "Pick Ticket", "Pick & Pack", "Picking Review", "Receive", "Receive Review",
                "Item Inquiry", "Physical Inventory", "Move Inventory", "Load Truck", "Unload Truck", "Transactions"),
                AppRun.moduleNames(dashboard));
    }
}
