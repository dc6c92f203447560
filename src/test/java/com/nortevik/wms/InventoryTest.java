/*
 * Robolectric tests of the physical count and move inventory screens in InventoryActivity, with
 * WMS_AdvancedInventory switched off on the server before each test. Each test logs in, opens a
 * dashboard tile and taps through warehouse, item, keypad, reason, signature and approval in the
 * order a user would, using the static step helpers below. Results are checked on both sides: the
 * server's adjustments and stock tables, and the app's local physical headers and stock. The
 * helpers are package-private statics that take any Activity.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_cPhysicalHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.WmsServer;

/** Physical inventory and move inventory without advanced inventory (InventoryActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The screen's views stand one under the other: a tall window lays out the item list too.
public class InventoryTest {
    /**
     * Indexed by digit: keypad taps KEYS[c - '0'], so only the characters 0 to 9 map to keys; a
     * '.' would index -2 and throw.
     */
    private static final int[] KEYS = {R.id.t9_key_0, R.id.t9_key_1, R.id.t9_key_2, R.id.t9_key_3, R.id.t9_key_4,
            R.id.t9_key_5, R.id.t9_key_6, R.id.t9_key_7, R.id.t9_key_8, R.id.t9_key_9};
    /**
     * Replaced before each test by startServer.
     */
    private WmsServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
        // Every test here starts with advanced inventory off.
        withoutAdvancedInventory(server);
    }

    /** The old screens open only without advanced inventory. */
    static void withoutAdvancedInventory(WmsServer server) {
        for (JsonElement c : server.table("userConfig")) {
            JsonObject row = c.getAsJsonObject();
            // Only rows named WMS_AdvancedInventory get the new parameter; other config rows stay
            // as they are.
            if (row.get("Name").getAsString().equals("WMS_AdvancedInventory")) row.addProperty("Parameter", "0|0");
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void physicalCountOfTwoItemsWithReasonAndSignatureIsApproved() throws Exception {
        InventoryActivity inv = open("admin", "admin123", "Physical Inventory");
        pickWarehouse(inv, R.id.edtWarehouse, 1);
        // APL-001 counted at 38 with reason 1 and a note; BAN-002 below at 27 with reason 5 and no
        // note.
        count(inv, "APL-001", "38", 1, "two bruised");
        count(inv, "BAN-002", "27", 5, "");
        sign(inv);
        AppRun.screenshot(inv, new File("target/shots/physical-count.png"));
        approve(inv);

        JsonObject adj = onlyAdjustment(server);
        // A physical count sends type 1; the move test below expects 3.
        assertEquals(1, adj.get("cManualInventoryTypeId").getAsInt());
        assertEquals("approved", adj.get("status").getAsString());
        assertEquals(1, adj.get("cWarehouseId").getAsInt());
        assertFalse(adj.get("signature").getAsString().isEmpty());
        List<String> lines = lines(adj);
        // Each line reads item@location, counted cases, reason, diff, note. 38 counted against the
        // 40 held at 101@1001 gives -2.0; the 2.0 for BAN-002 fits 25 held before.
        assertEquals(List.of("101@1001 38.0 reason 1 diff -2.0 two bruised", "102@1001 27.0 reason 5 diff 2.0 "), lines);
        // Approval sets the server stock to the counted quantities.
        assertEquals(38.0, stock(server, 101, 1001), 0);
        assertEquals(27.0, stock(server, 102, 1001), 0);
        // The stock refresh that follows brings the new quantities into the app.
        assertTrue(AppRun.waitFor(() -> localStock(1, 101) == 38f && localStock(1, 102) == 27f, 10000));
        Struct_cPhysicalHeader header = AppMgr.MainDBHelper.getAllPhysicalHeader().get(0);
        // After approval the local header has status 3 and carries the server's cImpHeadId as
        // reqId.
        assertEquals(3, header.statusOrderId);
        assertEquals(adj.get("cImpHeadId").getAsInt(), header.reqId);
    }

    @Test
    public void moveOfOneItemBetweenLocationsOfTwoWarehousesIsSent() throws Exception {
        InventoryActivity inv = open("admin", "admin123", "Move Inventory");
        pickWarehouse(inv, R.id.edtWarehouse, 1);
        pickWarehouse(inv, R.id.edtToWarehouse, 2);
        tapItem(inv, "APL-001");
        AppRun.tap(inv.findViewById(R.id.edtToLocation));
        // The to-location row is picked by its shown text; the lines below show it as location
        // 2002.
        pickRow(inv.findViewById(R.id.locationSelector), "N-01-02");
        // More than the 40 in stock at the from-location is refused.
        keypad(inv, "50");
        // The refused 50 leaves no line counted.
        assertEquals("0", ((TextView) inv.findViewById(R.id.countInventory)).getText().toString());
        keypad(inv, "5");
        approve(inv);

        JsonObject adj = onlyAdjustment(server);
        assertEquals(3, adj.get("cManualInventoryTypeId").getAsInt());
        assertEquals(2, adj.get("toWarehouseId").getAsInt());
        // The line moves 5 from 1001 to 2002; the diff of 35.0 is the 40 held at the from-location
        // less the 5 moved; reason 0 because none was picked.
        assertEquals(List.of("101@1001>2002 5.0 reason 0 diff 35.0 "), lines(adj));
        assertEquals(35.0, stock(server, 101, 1001), 0);
        assertEquals(5.0, stock(server, 101, 2002), 0);
    }

    @Test
    public void inSpanishACountTypedOnTheKeypadIsKept() throws Exception {
        InventoryActivity inv = open("admin", "admin123", "Physical Inventory");
        pickWarehouse(inv, R.id.edtWarehouse, 1);
        // The app's Spanish makes it the default locale, which writes decimals with a comma.
        Locale.setDefault(new Locale("es"));
        // The finally block puts the US locale back even when a step fails, so later tests are not
        // run in Spanish.
        try {
            tapItem(inv, "APL-001");
            keypad(inv, "38");
        } finally {
            Locale.setDefault(Locale.US);
        }
        // 38 is kept as 38 and not lost to a comma decimal, and the item counts as one line.
        assertEquals(38f, inv.currentQuantityDetail, 0);
        assertEquals("1", ((TextView) inv.findViewById(R.id.countInventory)).getText().toString());
    }

    @Test
    public void minusUnderAFractionalCountIsRefused() throws Exception {
        InventoryActivity inv = open("admin", "admin123", "Physical Inventory");
        pickWarehouse(inv, R.id.edtWarehouse, 1);
        tapItem(inv, "APL-001");
        AppRun.tap(inv.findViewById(R.id.quantity));
        Dialog keypad = ShadowDialog.getLatestDialog();
        // Types 0.5 through the point key, which KEYS and keypad() cannot type.
        for (int key : new int[] {R.id.t9_key_0, R.id.t9_key_point, R.id.t9_key_5, R.id.t9_key_done}) AppRun.tap(keypad.findViewById(key));
        // A short wait so the keypad's value reaches the screen before minus is tapped.
        AppRun.waitFor(() -> false, 50);
        AppRun.tap(inv.findViewById(R.id.minus));
        // Minus would take 0.5 below zero, so the quantity stays 0.5.
        assertEquals(0.5f, inv.currentQuantityDetail, 0);
    }

    @Test
    public void aCountStartedBeforeTheAppWentToTheBackgroundIsKept() throws Exception {
        InventoryActivity inv = open("admin", "admin123", "Physical Inventory");
        pickWarehouse(inv, R.id.edtWarehouse, 1);
        Instrumentation system = new Instrumentation();
        // Stop, restart and start without destroying the activity, as when the app goes to the
        // background and returns.
        system.callActivityOnStop(inv);
        system.callActivityOnRestart(inv);
        system.callActivityOnStart(inv);
        count(inv, "APL-001", "38", 1, "");
        approve(inv);

        // The warehouse picked before the background trip is still the one sent.
        assertEquals(1, onlyAdjustment(server).get("cWarehouseId").getAsInt());
        assertEquals(3, AppMgr.MainDBHelper.getAllPhysicalHeader().get(0).statusOrderId);
    }

    @Test
    public void userWithoutApproveRightsSubmitsForReview() throws Exception {
        InventoryActivity inv = open("picker", "picker123", "Physical Inventory");
        // Without approve rights the approve button reads Submit for Review.
        assertEquals("Submit for Review", ((TextView) inv.findViewById(R.id.btnStartApprove)).getText().toString());
        pickWarehouse(inv, R.id.edtWarehouse, 1);
        count(inv, "APL-001", "30", 2, "");
        approve(inv);

        JsonObject adj = onlyAdjustment(server);
        assertEquals(2, adj.get("cProcessStatusId").getAsInt());
        assertEquals("review", adj.get("status").getAsString());
        // A submission for review leaves the server stock at 40.
        assertEquals(40.0, stock(server, 101, 1001), 0);
    }

    @Test
    public void headerLeftWithoutLinesIsRemoved() throws Exception {
        InventoryActivity inv = open("admin", "admin123", "Physical Inventory");
        pickWarehouse(inv, R.id.edtWarehouse, 1);
        // Picking a warehouse alone creates a local header.
        assertEquals(1, AppMgr.MainDBHelper.getAllPhysicalHeader().size());
        AppRun.tap(inv.findViewById(R.id.backInventoryImage));
        assertTrue(inv.isFinishing());
        // Leaving with no counted lines deletes that header.
        assertEquals(0, AppMgr.MainDBHelper.getAllPhysicalHeader().size());
    }

    @Test
    public void categoryTappedInAnotherGroupFiltersItsOwnItems() throws Exception {
        addCategories(server);
        InventoryActivity inv = open("admin", "admin123", "Physical Inventory");
        pickWarehouse(inv, R.id.edtWarehouse, 1);
        // Shows the whole inventory, where the category tree is tapped.
        AppRun.tap(inv.findViewById(R.id.btnAllInventory));
        tapTree(inv.findViewById(R.id.expandableListView), "Supplies");
        tapTree(inv.findViewById(R.id.expandableListView), "Paper");
        // A child tapped under the second group becomes the selected category.
        assertEquals("Paper", inv.categorySelected.getNameCategory());
        assertEquals(List.of("NAP-008"), shownCodes(inv));
        // Paper has children: the next level slides in, where Napkins is the second group.
        tapTree(inv.findViewById(R.id.expandableListView2), "Napkins");
        tapTree(inv.findViewById(R.id.expandableListView2), "Dinner");
        assertEquals("Dinner", inv.categorySelected.getNameCategory());
        assertEquals(List.of("NAP-008"), shownCodes(inv));
    }

    /**
     * Two branches deep enough for both category lists: Food/Produce/Fruit/Apples (APL-001) and
     * Supplies/Paper/Napkins/Dinner (NAP-008), each the second group of its level.
     */
    static void addCategories(WmsServer server) {
        // Each entry is id, name, parent id; parents 11 and 20 must already exist among the
        // server's categories.
        String[][] added = {{"15", "Fruit", "11"}, {"16", "Apples", "15"}, {"21", "Paper", "20"}, {"22", "Napkins", "21"}, {"23", "Dinner", "22"}};
        for (String[] c : added) {
            JsonObject row = new JsonObject();
            row.addProperty("cItemGroupId", Integer.parseInt(c[0]));
            row.addProperty("name", c[1]);
            row.addProperty("cParentItemGroupId", Integer.parseInt(c[2]));
            row.addProperty("active", true);
            server.table("categories").add(row);
        }
        for (JsonElement e : server.table("items")) {
            JsonObject item = e.getAsJsonObject();
            // Items 101 and 108 move to the leaf groups 16 (Apples) and 23 (Dinner).
            if (item.get("cItemId").getAsInt() == 101) item.addProperty("cItemGroupId", 16);
            if (item.get("cItemId").getAsInt() == 108) item.addProperty("cItemGroupId", 23);
        }
    }

    // ---- steps as a user takes them -------------------------------------------------------------

    private InventoryActivity open(String user, String password, String tile) throws Exception {
        Activity dashboard = AppRun.loginAndSync(server, user, password);
        // The cast fails if the tile opens another kind of screen.
        return (InventoryActivity) AppRun.openModule(dashboard, tile);
    }

    static void pickWarehouse(Activity a, int field, int warehouseId) throws Exception {
        AppRun.tap(a.findViewById(field));
        ViewGroup selector = a.findViewById(R.id.warehouseSelector);
        // The selector's rows use the warehouse id as their view id.
        AppRun.tap(selector.findViewById(warehouseId));
        // Waits up to five seconds for loading to end; the result is ignored.
        AppRun.waitFor(() -> a.findViewById(R.id.loadingView).getVisibility() != View.VISIBLE, 5000);
    }

    /** Taps the item, types the quantity on the keypad, writes the note and picks the reason. */
    static void count(Activity a, String code, String qty, int reason, String note) throws Exception {
        tapItem(a, code);
        keypad(a, qty);
        reason(a, reason, note);
    }

    /** Writes the difference note and picks the difference reason of the line on screen. */
    static void reason(Activity a, int reason, String note) {
        ((EditText) a.findViewById(R.id.edtDifferenceNote)).setText(note);
        AppRun.tap(a.findViewById(R.id.edtDifferenceReason));
        // Reason rows use the reason id as their view id, as warehouse rows do.
        AppRun.tap(((ViewGroup) a.findViewById(R.id.reasonSelector)).findViewById(reason));
    }

    static void tapItem(Activity a, String code) throws Exception {
        RecyclerView list = a.findViewById(R.id.recyclerInventoryItems);
        // Only rows already laid out are searched, so a code further down the list is not found.
        AppRun.waitFor(() -> list.getChildCount() > 0, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.itemId)).getText().toString().equals(code)) {
                AppRun.tap(row.findViewById(R.id.layoutItemInventory));
                // A short wait so the tap's effect reaches the screen before the next step.
                AppRun.waitFor(() -> false, 50);
                return;
            }
        }
        throw new AssertionError("no row " + code);
    }

    static void keypad(Activity a, String qty) throws Exception {
        AppRun.tap(a.findViewById(R.id.quantity));
        Dialog keypad = ShadowDialog.getLatestDialog();
        // One key per digit, then done; the keypad is the latest dialog opened by tapping the
        // quantity field.
        for (char c : qty.toCharArray()) AppRun.tap(keypad.findViewById(KEYS[c - '0']));
        AppRun.tap(keypad.findViewById(R.id.t9_key_done));
        AppRun.waitFor(() -> false, 50);
    }

    /** Opens the summary and the pad, and draws a stroke on it. */
    static void sign(Activity a) throws Exception {
        AppRun.tap(a.findViewById(R.id.btnStartSummary));
        AppRun.tap(a.findViewById(R.id.SignSummary));
        AppRun.waitFor(() -> false, 50);
        View pad = a.findViewById(R.id.sign);
        // One stroke of down, move and up with a shared down time, 10 ms apart, so the pad holds a
        // drawn signature; the count test requires a non-empty signature.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 40, 0));
        AppRun.tap(a.findViewById(R.id.DoneSign));
    }

    /** Taps the group or child row of the category tree that shows the name. */
    static void tapTree(ExpandableListView tree, String name) throws Exception {
        AppRun.waitFor(() -> false, 50);
        for (int i = 0; i < tree.getChildCount(); i++) {
            View row = tree.getChildAt(i);
            // Group rows show the name in category_name, child rows in expandedListItem.
            TextView text = row.findViewById(R.id.category_name) != null ? row.findViewById(R.id.category_name) : row.findViewById(R.id.expandedListItem);
            if (text.getText().toString().equals(name)) {
                AppRun.tap(row);
                AppRun.waitFor(() -> false, 50);
                return;
            }
        }
        // Reports how many rows were searched, since only laid-out rows are seen.
        throw new AssertionError("no category " + name + " in " + tree.getChildCount() + " rows");
    }

    /** The codes of the item rows the list shows. */
    static List<String> shownCodes(Activity a) throws Exception {
        RecyclerView list = a.findViewById(R.id.recyclerInventoryItems);
        AppRun.waitFor(() -> false, 50);
        List<String> codes = new ArrayList<>();
        // Codes of the laid-out rows only, top to bottom.
        for (int i = 0; i < list.getChildCount(); i++) codes.add(((TextView) list.getChildAt(i).findViewById(R.id.itemId)).getText().toString());
        return codes;
    }

    /** Taps the row of a selector list that shows the text. */
    static void pickRow(ViewGroup selector, String text) {
        for (int i = 0; i < selector.getChildCount(); i++) {
            View row = selector.getChildAt(i);
            // Matches a row whose first child is a TextView showing the text; rows without
            // children are skipped.
            if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0 && ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString().equals(text)) {
                AppRun.tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Approve (or submit for review) from the summary (opened first when it isn't shown), confirmed; waits until the screen closes. */
    static void approve(Activity a) throws Exception {
        // The summary is opened only when it is not already showing, as after sign().
        if (!a.findViewById(R.id.ResumeView).isShown()) AppRun.tap(a.findViewById(R.id.btnStartSummary));
        AppRun.tap(a.findViewById(R.id.ApproveSummary));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the confirm dialog approves or submits.
        AppRun.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(AppRun.waitFor(a::isFinishing, 10000));
    }

    // ---- what the stand-in and the app hold -----------------------------------------------------

    static JsonObject onlyAdjustment(WmsServer server) {
        // Exactly one adjustment must have reached the server.
        assertEquals(1, server.table("adjustments").size());
        return server.table("adjustments").get(0).getAsJsonObject();
    }

    static List<String> lines(JsonObject adj) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : adj.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            // The to-location is appended only when above zero; a move line reads like
            // "101@1001>2002 5.0 reason 0 diff 35.0 ".
            out.add(l.get("cItemId").getAsInt() + "@" + l.get("cWarehouseLocationId").getAsInt()
                    + (l.get("ToWarehouseLocationId").getAsInt() > 0 ? ">" + l.get("ToWarehouseLocationId").getAsInt() : "")
                    + " " + l.get("cases").getAsDouble() + " reason " + l.get("diffInventoryStatusId").getAsInt()
                    + " diff " + l.get("diffQty").getAsDouble() + " " + l.get("diffNotes").getAsString());
        }
        return out;
    }

    static double stock(WmsServer server, int itemId, int locationId) {
        // Sums every stock row for the item at the location, and gives 0 when there is none.
        double q = 0;
        for (JsonElement e : server.table("stock")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("cItemId").getAsInt() == itemId && s.get("cWarehouseLocationId").getAsInt() == locationId) {
                q += s.get("quantityOnHand").getAsDouble();
            }
        }
        return q;
    }

    /** The item's stock at its own location of the warehouse, as the app holds it. */
    static float localStock(int warehouseId, int itemId) {
        // Gives the quantity of the first entry for the item, or -1 when the warehouse list lacks
        // it.
        for (Struct_Catalog_Object item : AppMgr.MainDBHelper.getItemsForPhysicalInventory(warehouseId)) {
            if (item.itemId == itemId) return item.quantity;
        }
        return -1;
    }
}
