/*
 * Drives the Unload Truck screen against a WmsServer that is started and stopped around each test.
 * It reuses InventoryTest's steps to pick warehouses, tap items, type on the keypad, sign and
 * approve. The main test picks a from-warehouse and a to-warehouse, unloads items to chosen
 * locations, and checks the single adjustment the server receives, the stock left at each place
 * and the physical header kept locally. Other tests cover the setAllQtyZero config, a zero typed
 * under the Spanish locale, leaving with no lines, and filtering by a category from either
 * category tree.
 */
package com.nortevik.wms;

import static com.nortevik.wms.InventoryTest.approve;
import static com.nortevik.wms.InventoryTest.keypad;
import static com.nortevik.wms.InventoryTest.lines;
import static com.nortevik.wms.InventoryTest.onlyAdjustment;
import static com.nortevik.wms.InventoryTest.pickRow;
import static com.nortevik.wms.InventoryTest.pickWarehouse;
import static com.nortevik.wms.InventoryTest.shownCodes;
import static com.nortevik.wms.InventoryTest.sign;
import static com.nortevik.wms.InventoryTest.stock;
import static com.nortevik.wms.InventoryTest.tapItem;
import static com.nortevik.wms.InventoryTest.tapTree;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.UnloadTruckActivity;
import com.nortevik.wms.model.Struct_cPhysicalHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Locale;

import standin.WmsServer;

/** Unload truck (UnloadTruckActivity): a move between two warehouses, line by line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The screen's views stand one under the other: a tall window lays out the item list too.
public class UnloadTruckTest {
    private WmsServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void unloadingTwoItemsToChosenLocationsIsSignedAndApproved() throws Exception {
        UnloadTruckActivity unload = open();
        pickWarehouse(unload, R.id.edtWarehouse, 1);
        pickWarehouse(unload, R.id.edtToWarehouse, 2);
        // Without the setAllQtyZero config there is no "set all to zero".
        assertFalse(unload.findViewById(R.id.btnSetAllToZero).isShown());
        unloadTo(unload, "APL-001", "N-01-02", "40");
        unloadTo(unload, "BAN-002", "N-COLD-1", "20");
        // BAN-002 had 25 where it started (see the next test) and only 20 are unloaded, so its
        // line carries reason 2 and the note, with a difference of 20 - 25 = -5.0, and 5 stay
        // behind.
        InventoryTest.reason(unload, 2, "5 missing");
        sign(unload);
        approve(unload);

        JsonObject adj = onlyAdjustment(server);
        assertEquals(3, adj.get("cManualInventoryTypeId").getAsInt());
        assertEquals(1, adj.get("cWarehouseId").getAsInt());
        assertEquals(2, adj.get("toWarehouseId").getAsInt());
        assertFalse(adj.get("signature").getAsString().isEmpty());
        assertEquals(List.of("101@1001>2002 40.0 reason 0 diff 0.0 ", "102@1001>2003 20.0 reason 2 diff -5.0 5 missing"), lines(adj));
        // All 40 of item 101 moved, leaving 0 where it started and 40 at its target.
        assertEquals(0.0, stock(server, 101, 1001), 0);
        assertEquals(40.0, stock(server, 101, 2002), 0);
        assertEquals(5.0, stock(server, 102, 1001), 0);
        assertEquals(20.0, stock(server, 102, 2003), 0);
        // The local header is kept after sending, and its reqId equals the cImpHeadId the server
        // gave the adjustment, which links the two.
        Struct_cPhysicalHeader header = AppMgr.MainDBHelper.getAllPhysicalHeader().get(0);
        assertEquals(4, header.inventoryLocalTypeId);
        assertEquals(3, header.statusOrderId);
        assertEquals(adj.get("cImpHeadId").getAsInt(), header.reqId);
    }

    /**
     * Adding setAllQtyZero to the server's userConfig table before login makes the button appear.
     * Confirming it adds a zero line for each item not unloaded: 8 lines together with APL-001's.
     * BAN-002 then goes out as 0 with a difference of -25, and its 25 stay where they were.
     */
    @Test
    public void setAllToZeroSendsAZeroLineForEveryItemNotUnloaded() throws Exception {
        JsonObject config = new JsonObject();
        config.addProperty("Name", "setAllQtyZero");
        config.addProperty("Parameter", "true");
        server.table("userConfig").add(config);
        UnloadTruckActivity unload = open();
        pickWarehouse(unload, R.id.edtWarehouse, 1);
        pickWarehouse(unload, R.id.edtToWarehouse, 2);
        unloadTo(unload, "APL-001", "N-01-02", "40");
        AppRun.tap(unload.findViewById(R.id.btnSetAllToZero));
        AppRun.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        AppRun.waitFor(() -> false, 100);
        // countInventory counts lines: the one unloaded item plus seven zeroed ones.
        assertEquals("8", ((TextView) unload.findViewById(R.id.countInventory)).getText().toString());
        approve(unload);

        List<String> lines = lines(onlyAdjustment(server));
        assertEquals(8, lines.size());
        assertTrue(lines.contains("102@1001 0.0 reason 0 diff -25.0 "));
        assertEquals(40.0, stock(server, 101, 2002), 0);
        assertEquals(25.0, stock(server, 102, 1001), 0);
    }

    /**
     * Under the Spanish default locale decimals are written with a comma. Typing 0 for the item
     * already set to 40 must still remove its line, taking the count from 1 to 0. The finally
     * block restores Locale.US so the change doesn't carry into later tests.
     */
    @Test
    public void inSpanishAZeroTypedForAnUnloadedItemRemovesItsLine() throws Exception {
        UnloadTruckActivity unload = open();
        pickWarehouse(unload, R.id.edtWarehouse, 1);
        pickWarehouse(unload, R.id.edtToWarehouse, 2);
        // The app's Spanish makes it the default locale, which writes decimals with a comma.
        Locale.setDefault(new Locale("es"));
        try {
            unloadTo(unload, "APL-001", "N-01-02", "40");
            assertEquals("1", ((TextView) unload.findViewById(R.id.countInventory)).getText().toString());
            keypad(unload, "0");
        } finally {
            Locale.setDefault(Locale.US);
        }
        assertEquals("0", ((TextView) unload.findViewById(R.id.countInventory)).getText().toString());
    }

    /**
     * Choosing both warehouses already stores one physical header; going back before any line is
     * added finishes the screen and deletes that header.
     */
    @Test
    public void headerLeftWithoutLinesIsRemoved() throws Exception {
        UnloadTruckActivity unload = open();
        pickWarehouse(unload, R.id.edtWarehouse, 1);
        pickWarehouse(unload, R.id.edtToWarehouse, 2);
        assertEquals(1, AppMgr.MainDBHelper.getAllPhysicalHeader().size());
        AppRun.tap(unload.findViewById(R.id.backInventoryImage));
        assertTrue(unload.isFinishing());
        assertEquals(0, AppMgr.MainDBHelper.getAllPhysicalHeader().size());
    }

    /**
     * After addCategories, Paper under Supplies in the first tree and Dinner under Napkins in the
     * second tree each filter the items to NAP-008, and categorySelected follows the latest tap
     * across both trees.
     */
    @Test
    public void categoryTappedInAnotherGroupFiltersItsOwnItems() throws Exception {
        InventoryTest.addCategories(server);
        UnloadTruckActivity unload = open();
        pickWarehouse(unload, R.id.edtWarehouse, 1);
        pickWarehouse(unload, R.id.edtToWarehouse, 2);
        AppRun.tap(unload.findViewById(R.id.btnAllInventory));
        tapTree(unload.findViewById(R.id.expandableListView), "Supplies");
        tapTree(unload.findViewById(R.id.expandableListView), "Paper");
        assertEquals("Paper", unload.categorySelected.getNameCategory());
        assertEquals(List.of("NAP-008"), shownCodes(unload));
        tapTree(unload.findViewById(R.id.expandableListView2), "Napkins");
        tapTree(unload.findViewById(R.id.expandableListView2), "Dinner");
        assertEquals("Dinner", unload.categorySelected.getNameCategory());
        assertEquals(List.of("NAP-008"), shownCodes(unload));
    }

    /**
     * Logs in as admin, syncs, and opens the module by its English name, cast to the screen's
     * class.
     */
    private UnloadTruckActivity open() throws Exception {
        Activity dashboard = AppRun.loginAndSync(server, "admin", "admin123");
        return (UnloadTruckActivity) AppRun.openModule(dashboard, "Unload Truck");
    }

    /** Taps the item, chooses its to-location and types the quantity unloaded there. */
    private static void unloadTo(Activity a, String code, String location, String qty) throws Exception {
        tapItem(a, code);
        AppRun.tap(a.findViewById(R.id.edtToLocation));
        pickRow(a.findViewById(R.id.locationSelector), location);
        keypad(a, qty);
    }
}
