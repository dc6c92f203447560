/*
 * Checks the Transactions module's Pending and Completed tabs against work saved for later in the
 * Physical Inventory and Receive modules. Each test saves a transaction in its module and finds it
 * listed as Pending. It then reopens the transaction from the list with its quantities, approves
 * it, and finds it under Completed as Sent with the cImpHeadId the server gave it. A WmsServer is
 * started and stopped around each test. rows() reads only the tab currently shown, and only the
 * children the RecyclerView has laid out, which the 6000 dp tall window makes room for.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.activity.TransactionActivity;
import com.nortevik.wms.fragments.ReceiveDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.WmsServer;

/** Transactions: the local transactions under Pending and Completed, reopened in their modules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h6000dp")
public class TransactionTest {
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
    public void physicalCountSavedForLaterIsPendingReopensWithItsLinesAndOnceSentIsCompleted() throws Exception {
        InventoryTest.withoutAdvancedInventory(server); // the old screen, InventoryActivity
        Activity dashboard = AppRun.loginAndSync(server, "admin", "admin123");
        Activity inv = AppRun.openModule(dashboard, "Physical Inventory");
        InventoryTest.pickWarehouse(inv, R.id.edtWarehouse, 1);
        InventoryTest.count(inv, "APL-001", "38", 1, "two bruised");
        // Leaving through the back icon asks what to do; saveForLater keeps the count locally and
        // finishes the screen.
        AppRun.tap(inv.findViewById(R.id.backInventoryImage));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.saveForLater));
        assertTrue(inv.isFinishing());

        TransactionActivity transactions = (TransactionActivity) AppRun.openModule(dashboard, "Transactions");
        assertEquals(List.of("Physical Inventory Pending"), rows(transactions));
        AppRun.tap(transactions.binding.btnCompleted);
        // Completed stays empty while the count is only saved.
        assertEquals(List.of(), rows(transactions));
        AppRun.tap(transactions.binding.btnPending);
        Activity reopened = reopen(transactions, 0);
        // The old InventoryActivity reopens because withoutAdvancedInventory was applied above.
        assertEquals(InventoryActivity.class, reopened.getClass());
        RecyclerView lines = reopened.findViewById(R.id.recyclerInventory);
        assertTrue(AppRun.waitFor(() -> lines.getChildCount() == 1, 5000));
        assertEquals("APL-001", ((TextView) lines.getChildAt(0).findViewById(R.id.itemId)).getText().toString());
        InventoryTest.approve(reopened);
        JsonObject adjustment = InventoryTest.onlyAdjustment(server);
        // 38 counted with a difference of -2.0 means 40 were expected; reason 1 and the note
        // travel with the line.
        assertEquals(List.of("101@1001 38.0 reason 1 diff -2.0 two bruised"), InventoryTest.lines(adjustment));

        // Back on the list, it is built again.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(transactions);
        // Pending is still the tab shown, and the sent count is no longer on it.
        assertEquals(List.of(), rows(transactions));
        AppRun.tap(transactions.binding.btnCompleted);
        // The reference on a Sent row is the cImpHeadId the server assigned to that adjustment.
        assertEquals(List.of("Physical Inventory Sent " + adjustment.get("cImpHeadId").getAsInt()), rows(transactions));
    }

    @Test
    public void receiveSavedForLaterReopensInTheReceiveScreenWithItsQuantities() throws Exception {
        Activity dashboard = AppRun.loginAndSync(server, "admin", "admin123");
        Activity receive = AppRun.openModule(dashboard, "Receive");
        // Opens the purchase order by its supplier name, then types 10 and 5 into the APL-001 and
        // BAN-002 lines.
        ReceiveDetailFragment f = ReceiveTest.openPurchaseOrder(receive, "Fresh Farms Co.");
        ReceiveTest.typeQuantity(f, ReceiveTest.row(f.binding.recyclerReceived, "APL-001"), "10");
        ReceiveTest.typeQuantity(f, ReceiveTest.row(f.binding.recyclerReceived, "BAN-002"), "5");
        AppRun.tap(f.binding.backButton);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.saveForLater));
        // Saving for later closes the detail fragment; settle polls up to 5 s for it to go.
        assertTrue(ReceiveTest.settle(() -> ReceiveTest.shown(receive, "fragmentPickDetail") == null, 5000));

        TransactionActivity transactions = (TransactionActivity) AppRun.openModule(dashboard, "Transactions");
        assertEquals(List.of("Receive Pending"), rows(transactions));
        // A receive reopens inside TransactionActivity as a fragment, so the activity reopen
        // returns is not used, and the fragment is looked up in transactions.
        reopen(transactions, 0);
        assertTrue(ReceiveTest.settle(() -> ReceiveTest.shown(transactions, "fragmentPickDetail") != null, 20000));
        ReceiveDetailFragment r = ReceiveTest.shown(transactions, "fragmentPickDetail");
        // The condition is never true, so this settles a fixed 500 ms for the saved quantities to
        // fill in before they are read.
        ReceiveTest.settle(() -> false, 500);
        assertEquals("10", qty(r, "APL-001"));
        assertEquals("5", qty(r, "BAN-002"));
        ReceiveTest.approve(r);
        ReceiveTest.confirm();
        assertTrue(ReceiveTest.settle(() -> ReceiveTest.shown(transactions, "fragmentPickDetail") == null, 20000));
        JsonObject receipt = server.table("receives").get(0).getAsJsonObject();
        assertEquals(1, server.table("receives").size());
        assertEquals(7001, receipt.get("cPoId").getAsInt());
        assertEquals(List.of(10.0, 5.0), List.of(qty(receipt, 0), qty(receipt, 1)));

        // The screen tells the list when it is done: the receive is sent.
        assertEquals(List.of(), rows(transactions));
        AppRun.tap(transactions.binding.btnCompleted);
        assertEquals(List.of("Receive Sent " + receipt.get("cImpHeadId").getAsInt()), rows(transactions));
    }

    // ---- steps ----------------------------------------------------------------------------------

    /** The rows of the tab shown: module, status and reference (when the row shows one). */
    private static List<String> rows(Activity transactions) throws Exception {
        // The 50 ms wait lets a tab switch rebind the list before its children are read. The
        // reference is appended only when its layout is visible, so a pending row reads "Receive
        // Pending" and a sent one "Receive Sent" followed by its id.
        RecyclerView list = transactions.findViewById(R.id.recyclerTransactions);
        AppRun.waitFor(() -> false, 50);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String text = text(row, R.id.moduleName) + " " + text(row, R.id.status);
            if (row.findViewById(R.id.referenceLayout).getVisibility() == View.VISIBLE) text += " " + text(row, R.id.reference);
            rows.add(text);
        }
        return rows;
    }

    /** Taps the row and continues in the confirmation: the module it reopens (null when it opens inside the list). */
    private static Activity reopen(Activity transactions, int position) throws Exception {
        RecyclerView list = transactions.findViewById(R.id.recyclerTransactions);
        // The wait's result is not asserted, so a row that never appears shows up as a null from
        // getChildAt.
        AppRun.waitFor(() -> list.getChildCount() > position, 5000);
        AppRun.tap(list.getChildAt(position).findViewById(R.id.layoutTransactionItem));
        ReceiveTest.confirm();
        return AppRun.follow(transactions);
    }

    /**
     * Reads the quantity text in the receive list row for the given item code.
     */
    private static String qty(ReceiveDetailFragment f, String code) {
        return text(ReceiveTest.row(f.binding.recyclerReceived, code), R.id.qtyValue);
    }

    /**
     * Reads TotalQty of the given line in the receipt the server stored, as a double: a typed "10"
     * comes back as 10.0.
     */
    private static double qty(JsonObject receipt, int line) {
        return receipt.getAsJsonArray("lines").get(line).getAsJsonObject().get("TotalQty").getAsDouble();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
