/*
 * Robolectric tests that drive the Picking, Picking Review and Load Truck screens through taps,
 * keypad presses and scanned codes, then check both the app's own state and the rows the WmsServer
 * holds. Each test starts a fresh server and may add userConfig rows before calling open(), which
 * logs in, syncs and opens a module tile; start() then selects a row and opens the
 * PickingDetailFragment. Helpers such as scan, key and confirm play user actions, while order,
 * invoice, num and lines read the server's JSON tables under the server object's lock. Results the
 * server sees are polled with AppRun.waitFor, with timeouts of up to 20 seconds.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.PickingActivity;
import com.nortevik.wms.fragments.PickingDetailFragment;
import com.nortevik.wms.model.ObjPickOrderItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.WmsServer;

/** Picking, picking review, load truck and the resume of an interrupted pick, run as a user does. */
@RunWith(RobolectricTestRunner.class)
public class PickingTest {
    private static final String APPLES = "041000000101", MILK = "041000000103";
    /**
     * Set by each test's first statement and stopped after the test; the helpers below read its
     * tables to see what the app sent.
     */
    private WmsServer server;

    @After
    public void stopServer() {
        // JUnit runs this after every test, also after a failed assertion, so no server outlives
        // its test.
        server.stop();
    }

    @Test
    public void pickerScansAndKeysTwoLinesAndFulfilsTheOrder() throws Exception {
        server = AppRun.startServer();
        // Added before open() so the row is already in the server's userConfig table when
        // loginAndSync runs.
        config("PickForceNoSkipAllowAnyQty", "true");
        PickingActivity picking = open("picker", "Picking");
        // listed() gives the adapter's item ids in list order, so this also checks that 7001 comes
        // first.
        assertEquals(Arrays.asList(7001L, 7002L), listed(picking));

        PickingDetailFragment detail = start(picking, 7001);
        // Starting the pick already shows on the server: order 7001 has moved to status 3, checked
        // without waiting.
        assertEquals(3, num(order(7001), "cProcessStatusId"));
        scan(detail, MILK);
        scan(detail, MILK);
        key(detail, 0, "3");
        AppRun.tap(row(detail, 1).findViewById(R.id.iconInfoItem));
        detail.binding.lotDetailValue.setText("MLK-2611-A");
        // The lot reaches items.get(1) only after the app reacts to the text change, so the test
        // waits for it before fulfilling; the wait's result is not asserted, and the later lines()
        // check would show a missing lot.
        AppRun.waitFor(() -> "MLK-2611-A".equals(detail.items.get(1).lotNumber), 2000);
        AppRun.tap(detail.binding.btnFullFill);

        // The server sees the fulfil asynchronously, hence the polling wait for status 1.
        assertTrue(AppRun.waitFor(() -> num(order(7001), "cProcessStatusId") == 1, 20000));
        assertEquals(Arrays.asList("3.0 ", "2.0 MLK-2611-A"), lines(order(7001)));
        // The fulfilled order drops out once the list reloads, leaving only 7002.
        assertTrue(AppRun.waitFor(() -> listed(picking).equals(List.of(7002L)), 20000));
        // The app's local orderInProgress setting is back to "0" once the order is done.
        assertEquals("0", AppMgr.MainDBHelper.getSpecificConfig("orderInProgress").parameter);
    }

    @Test
    public void pickerPutsAPartlyPickedOrderOnHold() throws Exception {
        server = AppRun.startServer();
        PickingActivity picking = open("picker", "Picking");
        PickingDetailFragment detail = start(picking, 7001);
        scan(detail, APPLES);
        confirm();
        AppRun.tap(detail.binding.btnOnHold);
        confirm();

        // The hold sends the partial quantities: the server keeps 3.0 and 0.0 with status 2.
        assertTrue(AppRun.waitFor(() -> num(order(7001), "cProcessStatusId") == 2, 20000));
        assertEquals(Arrays.asList("3.0 ", "0.0 "), lines(order(7001)));
        // onHoldPickBtn switches the list to the held orders, where 7001 now appears next to 7003.
        AppRun.tap(picking.findViewById(R.id.onHoldPickBtn));
        assertTrue(AppRun.waitFor(() -> listed(picking).equals(List.of(7001L, 7003L)), 20000));
    }

    @Test
    public void reviewerCompletesAnOrderInStatus15() throws Exception {
        server = AppRun.startServer();
        // Sets the existing WMS_pickreviewtype row in place instead of calling config(), which
        // would append a second row with that name.
        for (JsonElement c : server.table("userConfig")) {
            if (c.getAsJsonObject().get("Name").getAsString().equals("WMS_pickreviewtype")) c.getAsJsonObject().addProperty("Parameter", "1");
        }
        // As admin on Picking Review only 7004 is listed, and the start button reads Review.
        PickingActivity picking = open("admin", "Picking Review");
        assertEquals(List.of(7004L), listed(picking));
        assertEquals("Review", ((TextView) picking.findViewById(R.id.btnStartPick)).getText().toString());

        PickingDetailFragment detail = start(picking, 7004);
        // The review screen opens with the quantities already sent, 6 and 2, so fulfilling without
        // any input sends them back unchanged.
        assertEquals(6.0, detail.items.get(0).qtySent, 0);
        assertEquals(2.0, detail.items.get(1).qtySent, 0);
        AppRun.tap(detail.binding.btnFullFill);

        assertTrue(AppRun.waitFor(() -> num(order(7004), "cProcessStatusId") == 1, 20000));
        assertEquals(Arrays.asList("6.0 ", "2.0 "), lines(order(7004)));
        // Once reviewed, no order is left on the list.
        assertTrue(AppRun.waitFor(() -> listed(picking).isEmpty(), 20000));
    }

    @Test
    public void loaderStartsAndFinishesAnInvoice() throws Exception {
        server = AppRun.startServer();
        // Load Truck lists invoices, whose ids listed() and start() handle the same way as order
        // ids.
        PickingActivity picking = open("admin", "Load Truck");
        assertEquals(Arrays.asList(8001L, 8002L), listed(picking));

        PickingDetailFragment detail = start(picking, 8001);
        // Starting moves invoice 8001 to status 4 on the server.
        assertEquals(4, num(invoice(8001), "cProcessStatusId"));
        for (int i = 0; i < 3; i++) scan(detail, APPLES);
        key(detail, 1, "2");
        assertEquals(3f, detail.invoiceItems.get(0).quantityLoaded, 0);
        assertEquals(2f, detail.invoiceItems.get(1).quantityLoaded, 0);
        AppRun.tap(detail.binding.btnFullFill);

        // Finishing sets status 5, and after the reload the list holds only 8002.
        assertTrue(AppRun.waitFor(() -> num(invoice(8001), "cProcessStatusId") == 5, 20000));
        assertTrue(AppRun.waitFor(() -> listed(picking).equals(List.of(8002L)), 20000));
        // The same onHoldPickBtn switch then shows 8001 together with 8003.
        AppRun.tap(picking.findViewById(R.id.onHoldPickBtn));
        assertTrue(AppRun.waitFor(() -> listed(picking).equals(List.of(8001L, 8003L)), 20000));
    }

    @Test
    public void interruptedPickComesBackOnTheDashboardAfterARestart() throws Exception {
        server = AppRun.startServer();
        // With this setting one APPLES scan counts 1 and no question follows it.
        config("PickForceNoSkipAllowAnyQty", "true");
        PickingDetailFragment detail = start(open("picker", "Picking"), 7001);
        scan(detail, APPLES);
        key(detail, 1, "2");
        // The picked quantities are kept in the app's own database while picking, which is what
        // the restart below depends on.
        assertTrue(AppRun.waitFor(() -> retained(7001).equals(Arrays.asList(1.0, 2.0)), 5000));

        // freshProcess drops the running app as a restart would, so only stored data can bring the
        // pick back; MainActivity then leads to the dashboard, which hosts the picking screen
        // under the same fragment tag.
        AppRun.freshProcess();
        Activity dashboard = AppRun.follow(AppRun.start(MainActivity.class));
        assertEquals(DashBoardActivity.class, dashboard.getClass());
        PickingDetailFragment resumed = detail(dashboard);
        // Both quantities come back as they were kept, 1.0 and 2.0.
        assertEquals(Arrays.asList(1.0, 2.0), Arrays.asList(resumed.items.get(0).qtySent, resumed.items.get(1).qtySent));

        // Fulfilling the resumed pick asks a question that confirm() answers; the server then
        // holds 1.0 and 2.0 with no lots.
        AppRun.tap(resumed.binding.btnFullFill);
        confirm();
        assertTrue(AppRun.waitFor(() -> num(order(7001), "cProcessStatusId") == 1, 20000));
        assertEquals(Arrays.asList("1.0 ", "2.0 "), lines(order(7001)));
    }

    @Test
    public void leavingAStartedPickPutsTheOrderBackAndForgetsItsLines() throws Exception {
        server = AppRun.startServer();
        PickingActivity picking = open("picker", "Picking");
        PickingDetailFragment detail = start(picking, 7001);
        scan(detail, APPLES);
        // The scan's question is answered, leaving 3.0 and 0.0 kept locally for the order.
        confirm();
        assertTrue(AppRun.waitFor(() -> retained(7001).equals(Arrays.asList(3.0, 0.0)), 5000));
        // The back button asks whether to leave; yes sends the order back to status 9 with zeroed
        // lines, closes the detail fragment and empties the kept lines.
        AppRun.tap(detail.binding.backPick);
        confirm();

        assertTrue(AppRun.waitFor(() -> num(order(7001), "cProcessStatusId") == 9, 20000));
        assertEquals(Arrays.asList("0.0 ", "0.0 "), lines(order(7001)));
        assertTrue(AppRun.waitFor(() -> picking.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail") == null, 5000));
        assertTrue(retained(7001).isEmpty());
        assertEquals("0", AppMgr.MainDBHelper.getSpecificConfig("orderInProgress").parameter);
        // The released order is listed again beside 7002.
        assertTrue(AppRun.waitFor(() -> listed(picking).equals(List.of(7001L, 7002L)), 20000));
    }

    @Test
    public void aZeroKeyedForAProductToAddPutsNoLineInTheKart() throws Exception {
        server = AppRun.startServer();
        // Set before open() so the add-product button and its product list are available once the
        // order is started.
        config("PickingAllowAddItems", "true");
        PickingDetailFragment detail = start(open("picker", "Picking"), 7001);
        AppRun.tap(detail.binding.btnAddProduct);
        RecyclerView products = detail.binding.recyclerItemsForAdding;
        assertTrue(AppRun.waitFor(() -> products.getChildCount() > 0, 5000));
        // Keys 0 and done on the first product's keypad; a zero quantity must not add a line, so
        // the kart stays empty.
        AppRun.tap(products.getChildAt(0).findViewById(R.id.qtyField));
        Dialog keypad = ShadowDialog.getLatestDialog();
        AppRun.tap(keypad.findViewById(R.id.t9_key_0));
        AppRun.tap(keypad.findViewById(R.id.t9_key_done));
        assertTrue(detail.objPickOrderItemsKart.isEmpty());
    }

    // ---- steps ----------------------------------------------------------------------------------

    /** Logs the user in on a fresh install, taps the tile and waits for the list. */
    private PickingActivity open(String user, String tile) throws Exception {
        // The password is the user name plus "123", e.g. picker123. The wait passes only when the
        // list has an adapter and the loading view is gone, so callers can read listed() straight
        // away.
        Activity dashboard = AppRun.loginAndSync(server, user, user + "123");
        PickingActivity picking = (PickingActivity) AppRun.openModule(dashboard, tile);
        assertTrue(AppRun.waitFor(() -> ((ListView) picking.findViewById(R.id.PickingList)).getAdapter() != null
                && picking.findViewById(R.id.loadingView).getVisibility() == View.GONE, 20000));
        return picking;
    }

    /** The ids (orders or invoices) the list shows, in its order. */
    private static List<Long> listed(PickingActivity picking) {
        ListView list = picking.findViewById(R.id.PickingList);
        List<Long> ids = new ArrayList<>();
        // While the loading view is visible or no adapter is set this returns an empty list, so a
        // wait for a given non-empty id list keeps polling through a reload.
        if (picking.findViewById(R.id.loadingView).getVisibility() == View.VISIBLE || list.getAdapter() == null) return ids;
        // getItemId gives the order or invoice id the adapter assigns to each position.
        for (int i = 0; i < list.getAdapter().getCount(); i++) ids.add(list.getAdapter().getItemId(i));
        return ids;
    }

    /** Taps the order's (or invoice's) row, then the start button; returns the picking screen it opens. */
    private PickingDetailFragment start(PickingActivity picking, long id) throws Exception {
        ListView list = picking.findViewById(R.id.PickingList);
        // getChildAt holds only laid-out rows, so the adapter position is shifted by the first
        // visible one: position 3 with row 2 at the top is child 1. An id that is not listed gives
        // -1 and no row to tap.
        int position = listed(picking).indexOf(id);
        AppRun.tap(list.getChildAt(position - list.getFirstVisiblePosition()));
        // Selecting the row makes the screen load it, and the start button is tapped only after
        // the loading view hides.
        assertTrue(AppRun.waitFor(() -> picking.findViewById(R.id.loadingView).getVisibility() == View.GONE, 20000));
        AppRun.tap(picking.findViewById(R.id.btnStartPick));
        return detail(picking);
    }

    /**
     * Finds the picking screen by the tag fragmentPickDetail in whichever activity hosts it,
     * PickingActivity or, after a restart, the dashboard. The second wait lets the item rows lay
     * out; it is not asserted, so a screen without rows is still returned.
     */
    private static PickingDetailFragment detail(Activity host) throws Exception {
        FragmentActivity activity = (FragmentActivity) host;
        assertTrue(AppRun.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail") != null, 20000));
        PickingDetailFragment detail = (PickingDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentPickDetail");
        AppRun.waitFor(() -> detail.binding != null && detail.binding.ItemsPickingList.getChildCount() > 0, 5000);
        return detail;
    }

    /** A keyboard-wedge scanner types the code into the focused search field and presses enter. */
    private static void scan(PickingDetailFragment detail, String code) throws Exception {
        // Submitting the query (second argument true) plays the enter key; the never-true
        // condition turns waitFor into a 50 ms pause for the app to handle it.
        detail.binding.searchUPC.setQuery(code, true);
        AppRun.waitFor(() -> false, 50);
    }

    private static View row(PickingDetailFragment detail, int line) throws Exception {
        RecyclerView list = detail.binding.ItemsPickingList;
        // RecyclerView binds only rows near the screen, so the row is scrolled into view and the
        // test waits for its holder.
        list.scrollToPosition(line);
        assertTrue(AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(line) != null, 2000));
        return list.findViewHolderForAdapterPosition(line).itemView;
    }

    /** Taps the line's quantity and types it on the keypad. */
    private static void key(PickingDetailFragment detail, int line, String digits) throws Exception {
        AppRun.tap(row(detail, line).findViewById(R.id.qtyField));
        Dialog keypad = ShadowDialog.getLatestDialog();
        // Each digit indexes KEYS by c - '0', so "3" taps t9_key_3; digits must hold only 0 to 9,
        // as any other char gives an index outside the array.
        for (char c : digits.toCharArray()) AppRun.tap(keypad.findViewById(KEYS[c - '0']));
        AppRun.tap(keypad.findViewById(R.id.t9_key_done));
        AppRun.waitFor(() -> false, 50);
    }

    /**
     * Index i holds the key for digit i.
     */
    private static final int[] KEYS = {R.id.t9_key_0, R.id.t9_key_1, R.id.t9_key_2, R.id.t9_key_3, R.id.t9_key_4,
            R.id.t9_key_5, R.id.t9_key_6, R.id.t9_key_7, R.id.t9_key_8, R.id.t9_key_9};

    /** Answers yes to the question the screen shows. */
    private static void confirm() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The latest dialog may be an AppCompat or a framework AlertDialog; both expose the yes
        // button as BUTTON_POSITIVE, and any other Dialog type fails the cast.
        View yes = dialog instanceof androidx.appcompat.app.AlertDialog d ? d.getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        AppRun.tap(yes);
        AppRun.waitFor(() -> false, 50);
    }

    /** The picked quantities the app keeps for the order (cPickOrderRetain). */
    private static List<Double> retained(int orderId) {
        List<Double> out = new ArrayList<>();
        // Reads the app's own database, not the server, so the list is empty once the app has
        // dropped the order's kept lines.
        for (ObjPickOrderItem line : AppMgr.MainDBHelper.getItemsRecoveredForId(orderId)) out.add(line.qtySent);
        return out;
    }

    // ---- the stand-in's data --------------------------------------------------------------------

    private void config(String name, String value) {
        // Appends a row; a row already present with that name stays, so the table then holds two
        // rows for it.
        JsonObject row = new JsonObject();
        row.addProperty("Name", name);
        row.addProperty("Parameter", value);
        server.table("userConfig").add(row);
    }

    private JsonObject order(int id) {
        return find("orders", "cOrderId", id);
    }

    private JsonObject invoice(int id) {
        return find("invoices", "cInvoiceId", id);
    }

    private JsonObject find(String table, String key, int id) {
        // Reads under the server object's lock, as num and lines do; an id missing from the table
        // fails the test with the table name and id.
        synchronized (server) {
            for (JsonElement r : server.table(table)) if (r.getAsJsonObject().get(key).getAsInt() == id) return r.getAsJsonObject();
        }
        throw new AssertionError(table + " " + id);
    }

    private int num(JsonObject row, String key) {
        synchronized (server) {
            return row.get(key).getAsInt();
        }
    }

    /** "qtySent lotNumber" of each line of the order, as the stand-in keeps them. */
    private List<String> lines(JsonObject order) {
        List<String> out = new ArrayList<>();
        synchronized (server) {
            // qtySent prints as a Java double and the lot follows after one space, so 3 with no
            // lot reads "3.0 " and 2 with lot MLK-2611-A reads "2.0 MLK-2611-A".
            for (JsonElement l : order.getAsJsonArray("items")) {
                out.add(l.getAsJsonObject().get("qtySent").getAsDouble() + " " + l.getAsJsonObject().get("lotNumber").getAsString());
            }
        }
        return out;
    }
}
