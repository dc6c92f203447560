/*
 * Robolectric tests that take receipts through the Receive and Receive Review screens. They tap
 * views, type on the quantity keypad, draw on the signature pad, take a photo through the camera
 * shadows and send a scan through ScanEngine. Each test logs in against a fresh WmsServer,
 * approves or submits the receipt, answers the dialogs and waits until the detail fragment is
 * removed, then reads the server's receives, purchaseOrders and images tables. idle() runs only
 * what the main looper has due now, while settle() also moves the looper's clock forward so that
 * delayed posts run. Rows are matched by any descendant TextView showing an exact text.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.fragments.ReceiveDetailFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import standin.WmsServer;
import standin.camera.CameraStandIn;
import standin.scanengine.ScanEngine;

/** Receive (against a PO and without one) and Receive Review, driven through the screens; a tall screen lays out the whole list layouts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraStandIn.Provider.class, CameraStandIn.Capture.class})
public class ReceiveTest {
    // Started by each test and stopped after it.
    private WmsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void approverReceivesTwoLinesOfAPurchaseOrderWithAShortLineALocationAPhotoAndASignature() throws Exception {
        server = AppRun.startServer();
        Activity receive = AppRun.openModule(AppRun.loginAndSync(server, "admin", "admin123"), "Receive");
        // Fresh Farms Co.'s first PO is the one checked as cPoId 7001 at the end.
        ReceiveDetailFragment f = openPurchaseOrder(receive, "Fresh Farms Co.");
        RecyclerView items = f.binding.recyclerReceived;
        // 10 for APL-001 and 3 for BAN-002, the amounts the server's PO lines show afterwards.
        typeQuantity(f, row(items, "APL-001"), "10");
        typeQuantity(f, row(items, "BAN-002"), "3");

        // bananas: the item, its line, another bin; then a photo
        AppRun.tap(row(items, "BAN-002").findViewById(R.id.layoutItemPO));
        idle();
        AppRun.tap(f.binding.recyclerItemTracking.getChildAt(0).findViewById(R.id.item));
        idle();
        AppRun.tap(f.binding.layoutTagTracking.getChildAt(0).findViewById(R.id.tagValue));
        idle();
        AppRun.tap(row(child(f, "LOCATION").getView().findViewById(R.id.recyclerLocations), "B-02-01"));
        idle();
        AppRun.tap(f.binding.saveItemTracking);
        // Granted before the photo tap, so the app finds both permissions already held.
        shadowOf(receive.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.tap(f.binding.layoutItemPhoto);
        idle();
        View camera = child(f, "TAKE_PHOTO").getView();
        AppRun.tap(camera.findViewById(R.id.takePicture));
        // The save button is enabled only after the capture finishes; settle moves the looper
        // clock so that delayed work can run.
        settle(() -> camera.findViewById(R.id.savePic).isEnabled(), 5000);
        AppRun.tap(camera.findViewById(R.id.savePic));
        AppRun.tap(camera.findViewById(R.id.closePic));
        idle();
        assertEquals("1 / 3", f.binding.textItemPhoto.getText().toString());

        sign(f, "Frank Field");
        // The admin may approve, so the button reads Approve; for the picker in the review test it
        // reads Submit for Review.
        assertEquals("Approve", f.binding.Approve.getText().toString());
        approve(f);
        idle();
        // the short line asks for a reason before the confirmation
        Dialog differences = ShadowDialog.getLatestDialog();
        // The short banana line shows a difference of -2; reason row 3 is what the server records
        // as Product arrived in less quantity.
        assertEquals("-2", ((TextView) differences.findViewById(R.id.itemDiff)).getText().toString());
        chooseReason(differences, 3);
        AppRun.tap(differences.findViewById(R.id.save));
        idle();
        confirm();
        // The detail fragment going away marks the end of the save.
        assertTrue(settle(() -> fragment(receive, "fragmentPickDetail") == null, 20000));

        assertEquals("Receive #5000 has been created.", message());
        JsonObject receipt = onlyReceipt();
        assertEquals("Approved", receipt.get("status").getAsString());
        assertEquals(7001, receipt.get("cPoId").getAsInt());
        JsonArray lines = receipt.getAsJsonArray("lines");
        assertEquals(2, lines.size());
        assertLine(lines.get(0).getAsJsonObject(), 101, 10, "A-01-01", "");
        assertLine(lines.get(1).getAsJsonObject(), 102, 3, "B-02-01", "Product arrived in less quantity");
        assertFalse(receipt.get("signature").getAsString().isEmpty());
        JsonObject photo = receipt.getAsJsonArray("files").get(0).getAsJsonObject();
        // The photo's file name starts with the receive number 5000 from the message and the
        // bananas' item id 102.
        assertEquals("5000_102_1.jpg", photo.get("nameFile").getAsString());
        // The upload arrives as MIME Base64; a JPEG file begins with the bytes FF D8, so the
        // second byte checks that JPEG data was sent.
        byte[] jpeg = Base64.getMimeDecoder().decode(server.table("images").get(0).getAsJsonObject().get("image").getAsString());
        assertEquals(0xd8, jpeg[1] & 0xff);
        // The PO lines count what was received: 10 apples and 3 bananas.
        assertEquals(10, received(7001, 101), 0);
        assertEquals(3, received(7001, 102), 0);
    }

    @Test
    public void receivingWithoutAPurchaseOrderAddsAScannedVendorItem() throws Exception {
        server = AppRun.startServer();
        // Added before login so the row is already in userConfig when loginAndSync runs.
        server.table("userConfig").add(config("WarehouseId", "1"));
        Activity dashboard = AppRun.loginAndSync(server, "admin", "admin123");
        // Switched between login and opening Receive, so the setting is in place when the receive
        // screen starts.
        useZebraScanner();
        Activity receive = AppRun.openModule(dashboard, "Receive");
        RecyclerView vendors = receive.findViewById(R.id.recyclerReceive);
        assertTrue(AppRun.waitFor(() -> vendors.getChildCount() > 0, 20000));
        AppRun.tap(row(vendors, "Global Dry Goods").findViewById(R.id.layoutVendorItem));
        // With no PO chosen, btnInfo and btnStartReceive open a receipt without one, shown as PO
        // #NA in the dialog below.
        AppRun.tap(receive.findViewById(R.id.btnInfo));
        AppRun.tap(receive.findViewById(R.id.btnStartReceive));
        assertTrue(settle(() -> shown(receive, "fragmentPickDetail") != null, 20000));
        ReceiveDetailFragment f = shown(receive, "fragmentPickDetail");
        settle(() -> false, 500);

        // The code goes through ScanEngine as a hardware scan would; its item is not on the
        // receipt, so the app asks whether to add it.
        ScanEngine.scan("041000000106");
        idle();
        assertEquals("Would you like to add it?", message());
        assertEquals("This product is not in PO #NA.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messagePrimaryDialog)).getText()
                .toString());
        confirm();
        // Yes adds the item RIC-006 with quantity 1.
        assertEquals("RIC-006", f.binding.itemCode.getText().toString());
        assertEquals("1", f.binding.qtyReceivedValue.getText().toString());
        approve(f);
        idle();
        Dialog differences = ShadowDialog.getLatestDialog();
        // Reason row 8 is stored as Product not specified in PO.
        chooseReason(differences, 8);
        AppRun.tap(differences.findViewById(R.id.save));
        idle();
        confirm();
        assertTrue(settle(() -> fragment(receive, "fragmentPickDetail") == null, 20000));

        JsonObject receipt = onlyReceipt();
        // With no PO the receipt carries cPoId 0 and the vendor's account, 503.
        assertEquals(0, receipt.get("cPoId").getAsInt());
        assertEquals(503, receipt.get("cAccountId").getAsInt());
        assertLine(receipt.getAsJsonArray("lines").get(0).getAsJsonObject(), 106, 1, "B-02-01", "Product not specified in PO");
    }

    @Test
    public void aUserWithoutApproveRightsSubmitsForReviewAndAReviewerApproves() throws Exception {
        server = AppRun.startServer();
        Activity receive = AppRun.openModule(AppRun.loginAndSync(server, "picker", "picker123"), "Receive");
        ReceiveDetailFragment f = openPurchaseOrder(receive, "Global Dry Goods");
        typeQuantity(f, row(f.binding.recyclerReceived, "RIC-006"), "4");
        typeQuantity(f, row(f.binding.recyclerReceived, "OIL-007"), "2");
        // The picker may not approve, so the same button submits for review.
        assertEquals("Submit for Review", f.binding.Approve.getText().toString());
        approve(f);
        idle();
        confirm();
        assertTrue(settle(() -> fragment(receive, "fragmentPickDetail") == null, 20000));
        // A submitted receipt is numbered 1, stays Pending and leaves the PO's received quantity
        // at 0.
        assertEquals("Receive #1 has been submitted for review.", message());
        assertEquals("Pending", onlyReceipt().get("status").getAsString());
        assertEquals(0, received(7002, 106), 0);

        // the reviewer, on a handheld of their own (what this one still had scheduled runs first)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The 10 s idleFor runs what this app still had scheduled; the database is then closed and
        // deleted, so the reviewer starts on an empty local store like a second handheld.
        AppMgr.MainDBHelper.close();
        RuntimeEnvironment.getApplication().deleteDatabase("NortevikWMS.sqlite3");
        Activity review = AppRun.openModule(AppRun.loginAndSync(server, "admin", "admin123"), "Receive Review");
        RecyclerView pending = review.findViewById(R.id.recyclerReceiveReview);
        // The pending list shows the single receipt, under the picker's name.
        assertTrue(AppRun.waitFor(() -> pending.getChildCount() == 1, 20000));
        AppRun.tap(row(pending, "Pablo Picker").findViewById(R.id.layoutReceiveItem));
        idle();
        AppRun.tap(review.findViewById(R.id.btnStartReview));
        assertTrue(settle(() -> shown(review, "fragmentReceiveReview") != null, 20000));
        ReceiveDetailFragment r = shown(review, "fragmentReceiveReview");
        settle(() -> false, 500);
        // The reviewer sees the 4 the picker keyed for RIC-006.
        assertEquals("4", ((TextView) row(r.binding.recyclerReceived, "RIC-006").findViewById(R.id.qtyValue)).getText().toString());
        assertEquals("Approve", r.binding.Approve.getText().toString());
        approve(r);
        idle();
        confirm();
        assertTrue(settle(() -> fragment(review, "fragmentReceiveReview") == null, 20000));

        // On approval the receipt gets number 5000, the same number as in the first test.
        assertEquals("Receive #5000 has been created.", message());
        // onlyReceipt still finds a single row, so approving changed the pending receipt instead
        // of adding a second one.
        JsonObject receipt = onlyReceipt();
        assertEquals("Approved", receipt.get("status").getAsString());
        assertEquals(2, receipt.getAsJsonArray("lines").size());
        assertEquals(4, received(7002, 106), 0);
        assertEquals(2, received(7002, 107), 0);
        // Stock is kept in cases: 2 cases of 12 raise the oil's 36 cases to 38.
        assertEquals(38, InventoryTest.stock(server, 107, 1001), 0);
        // The approved receipt leaves the pending list.
        assertTrue(settle(() -> pending.getAdapter().getItemCount() == 0, 5000));
    }

    // ---- steps ----------------------------------------------------------------------------------

    /** Taps the vendor, then its first open PO: the receive screen of that PO. */
    static ReceiveDetailFragment openPurchaseOrder(Activity receive, String vendor) throws Exception {
        RecyclerView vendors = receive.findViewById(R.id.recyclerReceive);
        assertTrue(AppRun.waitFor(() -> vendors.getChildCount() > 0, 20000));
        AppRun.tap(row(vendors, vendor).findViewById(R.id.layoutVendorItem));
        idle();
        // Only laid-out rows can be found; child 0 is the first PO on screen.
        AppRun.tap(((RecyclerView) receive.findViewById(R.id.recyclerPO)).getChildAt(0).findViewById(R.id.layoutPOItem));
        assertTrue(settle(() -> shown(receive, "fragmentPickDetail") != null, 20000));
        // A 500 ms settle lets the posts made by the new screen come due before the caller uses
        // it.
        settle(() -> false, 500);
        return shown(receive, "fragmentPickDetail");
    }

    /** Taps the quantity of an item row and types it on the keypad. */
    static void typeQuantity(ReceiveDetailFragment f, View itemRow, String digits) {
        AppRun.tap(itemRow.findViewById(R.id.qtyValue));
        idle();
        // Unlike the picking keypad, this one is a fragment of the receive screen, reached through
        // keypadFragment; keys are indexed by digit, so "10" taps 1 then 0.
        View pad = f.keypadFragment.getView();
        int[] keys = {R.id.t9_key_0, R.id.t9_key_1, R.id.t9_key_2, R.id.t9_key_3, R.id.t9_key_4, R.id.t9_key_5, R.id.t9_key_6,
                R.id.t9_key_7, R.id.t9_key_8, R.id.t9_key_9};
        for (char c : digits.toCharArray()) AppRun.tap(pad.findViewById(keys[c - '0']));
        AppRun.tap(pad.findViewById(R.id.t9_key_done));
        idle();
    }

    /** Approve (or Submit for Review) from the summary, opened first when it isn't shown. */
    static void approve(ReceiveDetailFragment f) {
        // The summary button is tapped only when ResumeView is hidden, so this works whether or
        // not the summary is already open.
        if (!f.binding.ResumeView.isShown()) AppRun.tap(f.binding.btnSummary);
        idle();
        AppRun.tap(f.binding.Approve);
    }

    /** From the summary: draws a stroke on the signature pad, types the name and saves. */
    private static void sign(ReceiveDetailFragment f, String name) throws Exception {
        AppRun.tap(f.binding.btnSummary);
        idle();
        AppRun.tap(f.binding.SignSummary);
        idle();
        View signature = child(f, "SIGNATURE").getView();
        View pad = signature.findViewById(R.id.sign);
        // One stroke: down at (20, 20), a move to (120, 90) 10 ms later and up at (200, 40) after
        // 20 ms, all with the same down time.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 40, 0));
        ((EditText) signature.findViewById(R.id.edtSignBy)).setText(name);
        AppRun.tap(signature.findViewById(R.id.saveSign));
        // Saving closes the SIGNATURE child screen; this wait is not asserted.
        settle(() -> f.getChildFragmentManager().findFragmentByTag("SIGNATURE") == null, 2000);
    }

    /** The confirming button of the latest yes/no dialog (the app puts the action on btnNegative). */
    static void confirm() {
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative));
        idle();
    }

    /** The message of the latest app dialog (its second line when it has one). */
    private static String message() {
        TextView second = ShadowDialog.getLatestDialog().findViewById(R.id.messageSecondaryDialog);
        TextView first = ShadowDialog.getLatestDialog().findViewById(R.id.messagePrimaryDialog);
        return (second.getVisibility() == View.VISIBLE ? second : first).getText().toString();
    }

    /** The Zebra scanner, as chosen in the dashboard settings; its beeps (R.raw) play as short clips. */
    private static void useZebraScanner() {
        // Both the stored setting and the live CurrentScanner field are set to 2, so the running
        // app and its saved configuration agree.
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new com.nortevik.wms.model.Struct_Config("currentScanner", "2", 1));
        AppMgr.CommAppMgr().CurrentScanner = 2;
    }

    // ---- what the stand-in holds ----------------------------------------------------------------

    private JsonObject onlyReceipt() {
        // Fails unless the server holds exactly one receipt.
        assertEquals(1, server.table("receives").size());
        return server.table("receives").get(0).getAsJsonObject();
    }

    /** What the purchase order line of the item has received so far. */
    private double received(int poId, int itemId) {
        // Walks every PO with the id and its lines; a missing PO or line fails the test.
        for (JsonElement po : server.table("purchaseOrders")) {
            if (po.getAsJsonObject().get("cPoId").getAsInt() != poId) continue;
            for (JsonElement line : po.getAsJsonObject().getAsJsonArray("lines")) {
                if (line.getAsJsonObject().get("cItemId").getAsInt() == itemId) return line.getAsJsonObject().get("received").getAsDouble();
            }
        }
        throw new AssertionError("no line of item " + itemId + " on PO " + poId);
    }

    /** Taps the reason field as a finger does and taps the row in the list that opens; fails when no list opens. */
    private static void chooseReason(Dialog differences, int row) throws Exception {
        AutoCompleteTextView reason = differences.findViewById(R.id.dropdownDifference);
        AppRun.tap(reason);
        assertTrue("the reasons list opens", reason.isPopupShowing());
        // The list is reached through AutoCompleteTextView's private mPopup field, read by
        // reflection.
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView list = ((ListPopupWindow) popup.get(reason)).getListView();
        list.setSelection(row); // the user scrolls the list to the row
        idle();
        // After setSelection the row is laid out; the child index is the row minus the first
        // visible position, e.g. row 8 with row 5 on top is child 3.
        AppRun.tap(list.getChildAt(row - list.getFirstVisiblePosition()));
    }

    private static void assertLine(JsonObject line, int itemId, double qty, String bin, String reason) {
        assertEquals(itemId, line.get("cItemId").getAsInt());
        assertEquals(qty, line.get("TotalQty").getAsDouble(), 0.001);
        // Only the first tracking entry's bin is compared, and a line without reasonDiff counts as
        // having an empty reason.
        JsonObject tracking = line.getAsJsonArray("Itemproperties").get(0).getAsJsonObject();
        assertEquals(bin, tracking.get("LocationCode").getAsString());
        assertEquals(reason, line.has("reasonDiff") ? line.get("reasonDiff").getAsString() : "");
    }

    private static JsonObject config(String name, String value) {
        // Only builds the row; callers add it to userConfig themselves.
        JsonObject row = new JsonObject();
        row.addProperty("Name", name);
        row.addProperty("Parameter", value);
        return row;
    }

    // ---- views ----------------------------------------------------------------------------------

    private static ReceiveDetailFragment fragment(Activity a, String tag) {
        return (ReceiveDetailFragment) ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The receive screen once its view is made, else null. */
    static ReceiveDetailFragment shown(Activity a, String tag) {
        ReceiveDetailFragment f = fragment(a, tag);
        // binding is checked because the fragment can be found by tag before its view exists.
        return f != null && f.binding != null ? f : null;
    }

    private static Fragment child(ReceiveDetailFragment f, String tag) {
        // Child screens such as LOCATION, TAKE_PHOTO and SIGNATURE are found by tag in the receive
        // screen's own fragment manager.
        return f.getChildFragmentManager().findFragmentByTag(tag);
    }

    static View row(RecyclerView list, String text) {
        // Only attached rows are searched; the first whose subtree shows the text is returned,
        // else the test fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean shows(View v, String text) {
        // Depth-first search; the text must match exactly, not as a substring.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void idle() {
        // Runs only tasks already due; delayed posts wait for settle or idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like AppRun.waitFor, and the main looper's clock runs too, so delayed posts (Handler.postDelayed) come due. */
    static boolean settle(BooleanSupplier condition, long millis) throws InterruptedException {
        // Each round advances the looper 50 ms and sleeps 20 ms of real time, so a 500 ms call
        // makes at most 25 rounds and can move the looper up to 1.25 s; after the deadline the
        // condition is read once more.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }
}
