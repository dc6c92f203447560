/*
 * Drives the app end to end under Robolectric against the server that AppRun.startServer runs,
 * whose JSON tables the tests seed and read back. Each test logs in and syncs, works the Physical
 * Inventory or Move Inventory screens by tapping views, then checks the upload the server kept,
 * its stock table or the local database. Every tap idles the main looper, so dialogs, fragments
 * and lists settle before the next step. Lists lay out and uploads arrive after the tap returns,
 * so rowWith, waitForUpload and the explicit waits poll with AppRun.waitFor.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.MoveInventoryActivity;
import com.nortevik.wms.fragments.Inventory_Fragment;
import com.nortevik.wms.model.Struct_Item;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import standin.WmsServer;

/**
 * Advanced inventory (config WMS_AdvancedInventory "1|1"): Physical Inventory counts and Move Inventory moves by
 * tracking line. The plain layouts put every label on a line of its own, so a tall window gives the lists room to
 * lay out their rows.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedInventoryTest {
    /**
     * The tests read its tables (stock, tracking, trackingValues, uploads) as lists of JSON rows.
     */
    private WmsServer server;

    /**
     * Started before each test and stopped after it, so each test seeds only the rows it needs on
     * top of what startServer provides.
     */
    @Before
    public void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The count lowers cheddar from 32 to 30, and the test follows it to the server and back: the
     * upload must carry one item line with both lots, and a new count must see the server's
     * changed stock.
     */
    @Test
    public void approvedCountOfALotAtTwoBinsReachesTheServerWithBothLinesAndChangesTheStock() throws Exception {
        // Cheddar (104) has lot CHZ-2610-01, 20 at A-01-02; a second lot, 12 at B-02-01, makes two bins.
        server.table("stock").add(JsonParser.parseString("{cItemWarehouseId: 99, cItemId: 104, cWarehouseLocationId: 1003, quantityOnHand: 12}"));
        // The tracking row ties lot tag 99 to item 104, unit 1 and bin 1003 with 12; the value row
        // gives that tag its lot text as tracking type 1.
        server.table("tracking").add(JsonParser.parseString("{cTagTrackingXrefId: 99, cTagTrackingId: 99, cItemId: 104, cItemUMId: 1, Qty: 12, cWarehouseLocationId: 1003, active: true}"));
        server.table("trackingValues").add(JsonParser.parseString("{cTagTrackingId: 99, cTagTrackingTypeId: 1, TrackingValue: 'CHZ-2611-02'}"));
        Activity dashboard = AppRun.loginAndSync(server, "admin", "admin123");
        Inventory_Fragment count = startCount(dashboard);
        open(count, "CHZ-004");
        // 32 is the existing 20 plus the 12 seeded above, which shows the added rows reached the
        // app through the sync.
        assertEquals(32, item(count, "CHZ-004").totalInStock, 0);

        countLine(count, "CHZ-2610-01", "18");
        countLine(count, "CHZ-2611-02", "12");
        // The item's new quantity is the sum of its saved lines, 18 + 12 = 30.
        assertEquals("30", count.binding.newQtyValue.getText().toString());
        tap(count.binding.backItemDetail);
        tap(count.binding.btnSummary);
        tap(count.binding.btnSummary);
        tap(latestDialog().findViewById(R.id.save)); // the differences (32 → 30), no reason given
        tap(latestDialog().findViewById(R.id.btnNegative)); // "Do you want to approve…": yes

        // waitForUpload waits for both the stored upload and the saved message, so the dialog
        // checked next answers this upload.
        JsonObject upload = waitForUpload();
        assertEquals("Inventory #" + upload.get("id") + " has been saved.", text(latestDialog(), R.id.messageSecondaryDialog));
        assertEquals("app_wms_adjustment_tracking_sync", upload.get("source").getAsString());
        assertEquals(1, upload.getAsJsonObject("header").get("Approve").getAsInt());
        JsonArray items = upload.getAsJsonObject("detail").getAsJsonArray("cInventoryXref");
        assertEquals(1, items.size());
        JsonObject cheddar = items.get(0).getAsJsonObject();
        assertEquals(104, cheddar.get("cItemId").getAsInt());
        assertEquals(30, cheddar.get("newQty").getAsDouble(), 0);
        JsonArray lines = cheddar.getAsJsonArray("Itemproperties");
        // Each line reads tag, bin, quantity, lot: tag 3 at bin 1002 counted 18, then the seeded
        // tag 99 at 1003 counted 12, and the assertions expect them in this order.
        assertEquals("3 1002 18.0 CHZ-2610-01", line(lines.get(0).getAsJsonObject()));
        assertEquals("99 1003 12.0 CHZ-2611-02", line(lines.get(1).getAsJsonObject()));

        // Opening the module again syncs the stock: the lot at A-01-02 now holds 18.
        Inventory_Fragment recount = startCount(dashboard);
        // The list total now comes from the server's stock after the count, 30.
        assertEquals(30, item(recount, "CHZ-004").totalInStock, 0);
        open(recount, "CHZ-004");
        // The lot counted below its stock changed from 20 to 18.
        assertEquals("18", text(rowWith(recount.binding.recyclerItemTracking, "CHZ-2610-01"), R.id.qty));
    }

    /**
     * Covers both places that ask before a line is kept at zero: the lot form of CHK-005 and the
     * minus button on the item list.
     */
    @Test
    public void zeroCountsAskForConfirmation() throws Exception {
        Inventory_Fragment count = startCount(AppRun.loginAndSync(server, "admin", "admin123"));
        open(count, "CHK-005");
        View lot = rowWith(count.binding.recyclerItemTracking, "CHK-2611-08");
        tap(lot.findViewById(R.id.item));
        tap(count.binding.saveItemTracking); // nothing counted
        assertEquals("Do you want to keep this line with a quantity of zero?", text(latestDialog(), R.id.messageSecondaryDialog));
        tap(latestDialog().findViewById(R.id.btnPositive)); // no: the line stays uncounted, its form stays open
        // Declining left no line counted, so the inventoried count is still 0.
        assertEquals(0, count.getInventoriedItems());

        tap(count.binding.saveItemTracking);
        tap(latestDialog().findViewById(R.id.btnNegative)); // yes: counted at zero
        tap(count.binding.backItemDetail);
        // A condition that never holds turns waitFor into a plain 100 ms wait, letting the list
        // rebind.
        AppRun.waitFor(() -> false, 100);
        assertEquals("New Qty: 0", text(rowWith(count.binding.recyclerNotFound, "CHK-005"), R.id.newQty));

        // On the list, taking a one-line item below its count asks too.
        Dialog before = latestDialog();
        tap(rowWith(count.binding.recyclerNotFound, "APL-001").findViewById(R.id.lessBtn));
        // A different latest dialog proves the minus tap put up a new question rather than the
        // earlier dialog still being the latest.
        assertNotSame(before, latestDialog());
        assertEquals("Do you want to keep this line with a quantity of zero?", text(latestDialog(), R.id.messageSecondaryDialog));
    }

    /**
     * Opening an item writes detail lines for the count's header to the local database; leaving
     * the item and then the count with nothing counted must delete those lines and the header.
     */
    @Test
    public void leavingACountWithNothingCountedRemovesTheLinesThatOpeningAnItemMade() throws Exception {
        Inventory_Fragment count = startCount(AppRun.loginAndSync(server, "admin", "admin123"));
        // The id is read first because the header row is gone by the final check.
        int headerId = count.header.physicalHeaderId;
        open(count, "CHK-005");
        assertFalse(AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(headerId).isEmpty());
        tap(count.binding.backItemDetail);
        tap(count.binding.backSubModule);
        assertTrue(AppMgr.MainDBHelper.getAllPhysicalHeader().isEmpty());
        assertTrue(AppMgr.MainDBHelper.getPhysicalDetailByHeaderId(headerId).isEmpty());
    }

    /**
     * The second click lands while the pad is closing; the test passes when that click neither
     * fails nor leaves the pad fragment attached.
     */
    @Test
    public void aSecondTapOnTheSignatureBackgroundWhileItClosesIsHarmless() throws Exception {
        Inventory_Fragment count = startCount(AppRun.loginAndSync(server, "admin", "admin123"));
        tap(count.binding.btnSummary);
        tap(count.binding.SignSummary);
        View background = count.getChildFragmentManager().findFragmentByTag("SIGNATURE").requireView().findViewById(R.id.baseSignature);
        AppRun.tap(background);
        background.performClick(); // within the 200 ms the pad takes to close

        // 500 ms comfortably covers the 200 ms close.
        AppRun.waitFor(() -> false, 500);
        assertNull(count.getChildFragmentManager().findFragmentByTag("SIGNATURE"));
    }

    /**
     * Moves 4 of chicken lot CHK-2611-07 (tag 4) from B-02-01 (bin 1003) to A-01-02 (bin 1002)
     * inside Main Warehouse, approves, and checks both the upload and the server's stock for item
     * 105.
     */
    @Test
    public void moveOfALotQuantityFromOneBinToAnotherIsSent() throws Exception {
        // The lot is kept in pounds, the item's unit (cItemUMId 4), whose unit type is 3.
        for (JsonElement t : server.table("tracking")) {
            // Only tag 4, the lot moved below, gets unit 4.
            if (t.getAsJsonObject().get("cTagTrackingId").getAsInt() == 4) t.getAsJsonObject().addProperty("cItemUMId", 4);
        }
        Activity dashboard = AppRun.loginAndSync(server, "admin", "admin123");
        MoveInventoryActivity move = (MoveInventoryActivity) AppRun.openModule(dashboard, "Move Inventory");
        tap(move.binding.fromWarehouseNameValue);
        clickText(latestDialog().getWindow().getDecorView(), "Main Warehouse");
        tap(move.binding.toWarehouseNameValue);
        clickText(latestDialog().getWindow().getDecorView(), "Main Warehouse");
        // Frames come as the clock moves on, as on a device (by default each frame moves the clock on, so an
        // animation plays out within one idle): the loading animation runs while the items load.
        ShadowChoreographer.setPaused(true);
        tap(move.binding.btnNext);
        // Choosing both warehouses and tapping next leads to the move's item list; the wait polls
        // for up to 10 s.
        assertTrue(AppRun.waitFor(() -> move.viewCurrent == MoveInventoryActivity.views.MAIN_LIST, 10000));
        assertEquals("MAIN → MAIN", move.binding.title.getText().toString());
        // The loading overlay goes once its animation has played through.
        assertTrue(AppRun.waitFor(() -> move.binding.loadingView.getVisibility() == View.GONE, 10000));
        // Unpausing restores the default where each frame moves the clock on, so later animations
        // finish within one idle.
        ShadowChoreographer.setPaused(false);

        tap(move.binding.addItems);
        tap(rowWith(move.binding.recyclerViewItems, "CHK-005")); // a new line for chicken
        tap(tag(move, 0)); // From
        tap(rowWith(list(move, "LOCATION", R.id.recyclerLocations), "B-02-01"));
        tap(tag(move, 2)); // the lot (after From and To)
        // The lot row is tapped on its layoutItem; the From stock shown is then that lot's 10 at
        // B-02-01.
        tap(rowWith(list(move, "SELECT_TRACKING", R.id.recyclerItems), "CHK-2611-07").findViewById(R.id.layoutItem));
        assertEquals("10", move.binding.inStockItemFrom.getText().toString());
        // Four taps on the plus button set the quantity that the save then shows as 4 moved.
        for (int i = 0; i < 4; i++) tap(move.binding.addBtnForm);
        tap(tag(move, 1)); // To
        tap(rowWith(list(move, "LOCATION", R.id.recyclerLocations), "A-01-02"));
        tap(move.binding.saveItemTracking);
        assertEquals("4", move.binding.tvQuantityMoved.getText().toString());
        tap(move.binding.backButton);
        tap(move.binding.btnDone);
        tap(move.binding.Approve);
        // btnNegative confirms the approval, as in the count tests.
        tap(latestDialog().findViewById(R.id.btnNegative));

        JsonObject upload = waitForUpload();
        assertEquals("Inventory #" + upload.get("id") + " has been saved.", text(latestDialog(), R.id.messageSecondaryDialog));
        assertEquals("app_wms_move_adjustment_tracking_sync", upload.get("source").getAsString());
        JsonObject header = upload.getAsJsonObject("header");
        // The header reads type 3, warehouse 1 as both From and To (Main Warehouse twice), and
        // approved.
        assertEquals("3 1 1 1", header.get("type") + " " + header.get("WarehouseFromId") + " " + header.get("WarehouseToId") + " " + header.get("Approve"));
        JsonObject chicken = upload.getAsJsonObject("detail").getAsJsonArray("cInventoryXref").get(0).getAsJsonObject();
        assertEquals(4, chicken.get("qtyMoved").getAsDouble(), 0);
        JsonObject moved = chicken.getAsJsonArray("Itemproperties").get(0).getAsJsonObject();
        assertEquals("4 1003 B-02-01 → 1002 A-01-02 4.0", moved.get("cTagTrackingId") + " " + moved.get("cWarehouseLocationId") + " "
                + moved.get("cWarehouseLocation").getAsString() + " → " + moved.get("cWarehouseLocationIdTo") + " "
                + moved.get("cWarehouseLocationTo").getAsString() + " " + moved.get("quantityPicked").getAsDouble());
        // The moved line keeps the unit given to the lot at the start of the test.
        assertEquals(4, moved.get("cItemUMId").getAsInt());
        // Afterwards the server holds 11 of item 105 at bin 1003 and 4 at bin 1002.
        assertEquals(11, stock(105, 1003), 0);
        assertEquals(4, stock(105, 1002), 0);
    }

    /** Opens Physical Inventory, starts a count and picks the Main Warehouse: its items load. */
    private static Inventory_Fragment startCount(Activity dashboard) throws Exception {
        // iconPhysicalInv starts a new count, which shows Inventory_Fragment under the tag
        // inventoryDetail; the wait gives it up to 2 s.
        AppCompatActivity host = (AppCompatActivity) AppRun.openModule(dashboard, "Physical Inventory");
        tap(host.findViewById(R.id.iconPhysicalInv));
        AppRun.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("inventoryDetail") != null, 2000);
        Inventory_Fragment count = (Inventory_Fragment) host.getSupportFragmentManager().findFragmentByTag("inventoryDetail");
        tap(count.binding.warehouseNameValue);
        clickText(latestDialog().getWindow().getDecorView(), "Main Warehouse");
        // A row in recyclerNotFound shows that the chosen warehouse's items have loaded.
        assertTrue(AppRun.waitFor(() -> count.binding.recyclerNotFound.getChildCount() > 0, 10000));
        return count;
    }

    private static void open(Inventory_Fragment count, String itemCode) throws Exception {
        tap(rowWith(count.binding.recyclerNotFound, itemCode).findViewById(R.id.layoutItemPI));
        // The 100 ms wait lets the item's lot list lay out before rowWith reads it.
        AppRun.waitFor(() -> false, 100);
    }

    /** Opens the item's line of that lot, types the count on the keypad and saves the line. */
    private static void countLine(Inventory_Fragment count, String lot, String digits) throws Exception {
        tap(rowWith(count.binding.recyclerItemTracking, lot).findViewById(R.id.item));
        tap(count.binding.qtyValue);
        AppRun.waitFor(() -> false, 100);
        View keypad = count.getChildFragmentManager().findFragmentByTag("KEYPAD").getView();
        // Clearing first makes the typed digits replace whatever the field held.
        tap(keypad.findViewById(R.id.t9_key_clear));
        for (char digit : digits.toCharArray()) clickText(keypad, String.valueOf(digit));
        tap(keypad.findViewById(R.id.t9_key_done));
        AppRun.waitFor(() -> false, 100);
        assertEquals(digits, count.binding.qtyValue.getText().toString());
        tap(count.binding.saveItemTracking);
        AppRun.waitFor(() -> false, 100);
    }

    private static Struct_Item item(Inventory_Fragment count, String itemCode) {
        // An unknown code fails the test rather than returning null.
        for (Struct_Item item : count.mainItems) if (item.itemCode.equals(itemCode)) return item;
        throw new AssertionError("no item " + itemCode);
    }

    /** The tag row's value of the move's item form: 0 From, 1 To, then the tracking values. */
    private static View tag(MoveInventoryActivity move, int row) {
        return move.binding.layoutTagTracking.getChildAt(row).findViewById(R.id.tagValue);
    }

    /** The list of the fragment the screen put up under that tag. */
    private static RecyclerView list(AppCompatActivity host, String tag, int id) {
        return host.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(id);
    }

    /** "cTagTrackingId bin quantityPicked lot" of a counted line as sent. */
    private static String line(JsonObject line) {
        String lot = "";
        // Only tracking type 1 is taken as the lot; a line without one gets an empty lot.
        for (var value : line.getAsJsonArray("trackingValues")) {
            if (value.getAsJsonObject().get("cTagTrackingTypeId").getAsInt() == 1) lot = value.getAsJsonObject().get("TrackingValue").getAsString();
        }
        return line.get("cTagTrackingId") + " " + line.get("cWarehouseLocationId") + " " + line.get("quantityPicked").getAsDouble() + " " + lot;
    }

    /**
     * Reads the server's on-hand quantity for an item at a bin; 0 when no such row exists.
     */
    private double stock(int itemId, int bin) {
        for (var row : server.table("stock")) {
            JsonObject st = row.getAsJsonObject();
            if (st.get("cItemId").getAsInt() == itemId && st.get("cWarehouseLocationId").getAsInt() == bin) return st.get("quantityOnHand").getAsDouble();
        }
        return 0;
    }

    /** The upload the server kept, once the app shows what it answered. */
    private JsonObject waitForUpload() throws Exception {
        // Both conditions are needed: the stored upload alone does not mean the app has shown the
        // server's answer yet.
        assertTrue(AppRun.waitFor(() -> server.table("uploads").size() > 0
                && text(latestDialog(), R.id.messageSecondaryDialog).endsWith("has been saved."), 15000));
        return server.table("uploads").get(0).getAsJsonObject();
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Object in, int id) {
        // Looks the id up inside a dialog or under a view; the found view must be a TextView.
        View v = in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The shown row of the list that has the text (after the list has laid it out). */
    private static View rowWith(RecyclerView list, String text) throws Exception {
        // A one-element array lets the polling lambda hand the found row out.
        View[] row = {null};
        AppRun.waitFor(() -> {
            // Only rows the list currently has as children are searched, so the row must be laid
            // out on screen.
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) if (has(list.getChildAt(i), text)) row[0] = list.getChildAt(i);
            return row[0] != null;
        }, 2000);
        // The result of waitFor is not checked, so a row still missing after 2 s is reported here.
        if (row[0] == null) throw new AssertionError("no row " + text);
        return row[0];
    }

    private static boolean has(View v, String text) {
        // Whole-text match, searched depth first through the view tree.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Taps the view as a user does, and what the tap starts on screen settles. */
    private static void tap(View v) {
        AppRun.tap(v);
        // Idling the main looper runs what the tap posted, so the next step sees the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickText(View v, String text) {
        // EditTexts are skipped so a field holding the same text is not tapped; every matching
        // TextView under v is tapped, not only the first.
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().equals(text)) {
            tap(v);
            return;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
    }
}
