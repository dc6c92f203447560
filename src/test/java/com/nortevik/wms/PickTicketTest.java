/*
 * Exercises the Pick Ticket and Pick & Pack modules of PickTicketActivity against a local WMS
 * server. Each test starts the server, may seed userConfig rows, logs in and opens a tile. It then
 * drives the ticket list, the DETAIL_PICK_TICKET fragment and the pick or pack child fragment
 * through taps, search-box submits and the app's dialogs. The helper steps at the bottom share the
 * server field and poll views and fragment tags. Fixed pauses follow actions whose effect has
 * nothing to poll. Outcomes are checked in the server's pickTickets, orders and invoices tables
 * and in the detail's views.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nortevik.wms.activity.PickTicketActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.WmsServer;

/** Pick ticket and pick & pack (PickTicketActivity and its fragments) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PickTicketTest {
    private WmsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pickerPicksTwoItemsByScanAndKeypadAndFinishesTheTicket() throws Exception {
        server = AppRun.startServer();
        // These flags must be on the server before openModule logs in and syncs. Otherwise the app
        // never sees them.
        config("WMSPickEnableAddQtyButtons", "true");
        config("PickForceNoSkipAllowAnyQty", "true");
        config("PickingAllowAddItems", "true");
        PickTicketActivity list = openModule("picker", "picker123", "Pick Ticket");
        Fragment detail = openTicket(list, 0);
        // The first ticket, 901, is started on pallet PAL-1. The pick screen is a child fragment
        // of the detail.
        Fragment pick = startPicking(detail, "fragmentPickTicketDetail", "PAL-1");

        // Three scans of the same UPC pick the first line three times, which gives the QtyPicked
        // of 3 checked below.
        for (int i = 0; i < 3; i++) scan(pick, "041000000101");
        // Row 1 is the bananas line. Tapping its picked quantity opens the keypad child fragment.
        View bananas = row(pick.requireView().findViewById(R.id.recyclerTicket), 1);
        AppRun.tap(bananas.findViewById(R.id.qtyPicked));
        Fragment keypad = shown(pick.getChildFragmentManager(), "KEYPAD");
        // Key 2 and then done set that line's picked quantity to 2.
        AppRun.tap(keypad.requireView().findViewById(R.id.t9_key_2));
        AppRun.tap(keypad.requireView().findViewById(R.id.t9_key_done));
        AppRun.waitFor(() -> false, 300);
        // The rice, not on the order, is added to the ticket and picked twice.
        assertEquals(View.VISIBLE, pick.requireView().findViewById(R.id.imgAdd).getVisibility());
        AppRun.tap(pick.requireView().findViewById(R.id.imgAdd));
        Fragment add = shown(pick.getChildFragmentManager(), "ADD_ITEM");
        RecyclerView choices = add.requireView().findViewById(R.id.recyclerItemsForAdding);
        // Every choice is bound and checked, and only the row with code RIC-006 is tapped.
        for (int i = 0; i < choices.getAdapter().getItemCount(); i++) {
            View choice = row(choices, i);
            if (((TextView) choice.findViewById(R.id.codeProduct)).getText().toString().equals("RIC-006")) {
                AppRun.tap(choice.findViewById(R.id.itemProduct));
            }
        }
        AppRun.tap(add.requireView().findViewById(R.id.optionAdd));
        AppRun.waitFor(() -> false, 300);
        // Two scans of the rice UPC pick the added line twice.
        for (int i = 0; i < 2; i++) scan(pick, "041000000106");
        AppRun.tap(pick.requireView().findViewById(R.id.optionFinished));
        // Accepts the confirmation that asks to finish the ticket.
        confirm();

        // Picking is over when the pick fragment has left the detail and the detail's loading view
        // is hidden.
        assertTrue(AppRun.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("fragmentPickTicketDetail") == null
                && gone(detail, R.id.loadingView), 20000));
        JsonObject ticket = ticket(901);
        assertEquals(4, ticket.get("WMSPickStatusId").getAsInt());
        assertEquals("PAL-1", ticket.get("Pallet").getAsString());
        // The quantities are 3 from the scans and 2 from the keypad.
        assertEquals(3, line(ticket, 0).get("QtyPicked").getAsDouble(), 0);
        assertEquals(2, line(ticket, 1).get("QtyPicked").getAsDouble(), 0);
        // The added item arrives as a new line of the ticket's order, with its picked quantity.
        JsonObject added = line(ticket, 2), order = stored("orders", "cOrderId", 7101);
        assertEquals(2, added.get("QtyPicked").getAsDouble(), 0);
        // The added line is the order's third item, index 2, linked to the ticket line by the same
        // cOrderItemXrefId.
        JsonObject orderLine = order.getAsJsonArray("items").get(2).getAsJsonObject();
        assertEquals(added.get("cOrderItemXrefId").getAsInt(), orderLine.get("cOrderItemXrefId").getAsInt());
        assertEquals(106, orderLine.get("cItemId").getAsInt());
        // Once the ticket is finished, the pick button reads Fulfill (1/1).
        assertEquals("Fulfill (1/1)", ((TextView) detail.requireView().findViewById(R.id.tvPick)).getText().toString());
    }

    @Test
    public void leavingThePickScreenOfAHeldTicketUncoversItsDetail() throws Exception {
        server = AppRun.startServer();
        PickTicketActivity list = openModule("picker", "picker123", "Pick Ticket");
        // Checking status 2 lists ticket 902 second, at index 1.
        showStatus(list, 2, true);
        Fragment detail = openTicket(list, 1);
        // On this ticket, Pick opens the pick screen directly: there is no start confirmation or
        // pallet prompt as in startPicking.
        AppRun.tap(detail.requireView().findViewById(R.id.layoutPick));
        Fragment pick = shown(detail.getChildFragmentManager(), "fragmentPickTicketDetail");
        // The pause lets the requests made on opening finish before they are counted.
        AppRun.waitFor(() -> false, 500);
        // Counting from here isolates the two calls made on the way back.
        int requestsBefore = server.requests.size();
        AppRun.tap(pick.requireView().findViewById(R.id.imgBackPick));
        confirm();

        // The status is sent again on the way back; the items reloaded after it uncover the detail.
        assertTrue(AppRun.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("fragmentPickTicketDetail") == null
                && server.requests.size() == requestsBefore + 2 && gone(detail, R.id.loadingView), 20000));
        // After leaving, the ticket's stored status is still 2.
        assertEquals(2, ticket(902).get("WMSPickStatusId").getAsInt());
    }

    @Test
    public void pickAndPackPutsTheItemsInTwoBoxesAndFinishes() throws Exception {
        server = AppRun.startServer();
        PickTicketActivity list = openModule("picker", "picker123", "Pick & Pack");
        Fragment detail = openTicket(list, 0);
        Fragment pack = startPicking(detail, "fragmentPickPackDetail", "PAL-3");

        // Each scan asks for a confirmation, and then the box is typed for the scanned item.
        scan(pack, "041000000101");
        confirm();
        box(pack, "1");
        scan(pack, "041000000106");
        confirm();
        box(pack, "2");
        AppRun.tap(pack.requireView().findViewById(R.id.optionFinished));
        confirm();

        assertTrue(AppRun.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("fragmentPickPackDetail") == null
                && gone(detail, R.id.loadingView), 20000));
        JsonObject ticket = ticket(903);
        assertEquals(4, ticket.get("WMSPickStatusId").getAsInt());
        assertEquals(2, line(ticket, 0).get("QtyPicked").getAsDouble(), 0);
        // The typed box is stored in the line's pickLocation: "1" for the first item and "2" for
        // the second.
        assertEquals("1", line(ticket, 0).get("pickLocation").getAsString());
        assertEquals(1, line(ticket, 1).get("QtyPicked").getAsDouble(), 0);
        assertEquals("2", line(ticket, 1).get("pickLocation").getAsString());
    }

    @Test
    public void supervisorFulfilsAFinishedTicketAndSeesTheInvoiceCreated() throws Exception {
        server = AppRun.startServer();
        PickTicketActivity list = openModule("admin", "admin123", "Pick Ticket");
        // Checking status 4 lists ticket 904 second, at index 1.
        showStatus(list, 4, true);
        Fragment detail = openTicket(list, 1);
        assertEquals("PT#904", ((TextView) detail.requireView().findViewById(R.id.tvTransactionId)).getText().toString());

        // On this finished ticket the same pick button fulfils instead of starting a pick.
        AppRun.tap(detail.requireView().findViewById(R.id.layoutPick));

        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20000));
        // The dialog names the new invoice id, 8102, and its reference number, 5102.
        assertEquals("Invoice created #8102\nRef. Number: 5102",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageSecondaryDialog)).getText().toString());
        JsonObject invoice = invoice(8102);
        assertEquals(7104, invoice.get("cOrderId").getAsInt());
        // The invoice's first item carries the quantity 5 from the ticket.
        assertEquals(5, invoice.getAsJsonArray("items").get(0).getAsJsonObject().get("quantity").getAsDouble(), 0);
        assertEquals(8102, ticket(904).get("cInvoiceId").getAsInt());
        // The ticket comes back fulfilled: nothing more to do on it.
        assertTrue(AppRun.waitFor(() -> gone(detail, R.id.loadingView), 20000));
        assertEquals(View.INVISIBLE, detail.requireView().findViewById(R.id.layoutPick).getVisibility());
    }

    @Test
    public void theListShowsTheTicketsOfTheCheckedStatuses() throws Exception {
        server = AppRun.startServer();
        PickTicketActivity list = openModule("admin", "admin123", "Pick Ticket");
        // At first only 901 is listed, so its status is the one checked by default.
        assertEquals("[PT#901]", shownTickets(list));

        showStatus(list, 2, true);
        assertEquals("[PT#901, PT#902]", shownTickets(list));

        // Unchecking status 1 removes 901.
        showStatus(list, 1, false);
        assertEquals("[PT#902]", shownTickets(list));
        // Pick & pack tickets are another module's.
        showStatus(list, 4, true);
        // Checking 4 adds 904 but not the pick & pack ticket 903.
        assertEquals("[PT#902, PT#904]", shownTickets(list));
    }

    // ---- steps ----------------------------------------------------------------------------------

    /** Adds a configuration row the app syncs at login. */
    private void config(String name, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("Name", name);
        row.addProperty("Parameter", value);
        server.table("userConfig").add(row);
    }

    private PickTicketActivity openModule(String user, String password, String tile) throws Exception {
        PickTicketActivity list = (PickTicketActivity) AppRun.openModule(AppRun.loginAndSync(server, user, password), tile);
        // Waits for loading to end and for at least one ticket row to be laid out, so the list can
        // be tapped.
        assertTrue(AppRun.waitFor(() -> list.binding.loadingView.getVisibility() == View.GONE
                && list.binding.recyclerViewPickTickets.getChildCount() > 0, 20000));
        return list;
    }

    /** Opens the filter form, checks or unchecks a status in it and gets the tickets again. */
    private static void showStatus(PickTicketActivity list, int status, boolean shown) throws Exception {
        // The filter form must be open before its status rows can be toggled.
        AppRun.tap(list.binding.layoutFilterPickTicket);
        // A status row is found by a view id equal to the status number, so the numbers used by
        // the tests (1, 2 and 4) must be row ids inside listStatus.
        View row = list.binding.listStatus.findViewById(status);
        // A tap toggles the checkbox, so the row is tapped only when its state differs from the
        // state wanted. An unconditional tap would flip a status that was already right.
        if (((CheckBox) ((ViewGroup) row).getChildAt(0)).isChecked() != shown) AppRun.tap(row);
        // The list is fetched again only on getData, so filter changes have no effect until this
        // tap.
        AppRun.tap(list.binding.layoutGetData);
        assertTrue(AppRun.waitFor(() -> list.binding.loadingView.getVisibility() == View.GONE, 20000));
    }

    private static String shownTickets(PickTicketActivity list) throws Exception {
        RecyclerView recycler = list.binding.recyclerViewPickTickets;
        List<String> ids = new ArrayList<>();
        // Iterates over the adapter's count and binds each row by scrolling, so tickets off screen
        // are read too.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            ids.add(((TextView) row(recycler, i).findViewById(R.id.tvTransactionId)).getText().toString());
        }
        return ids.toString();
    }

    /** Taps a ticket of the list; returns its detail once its items are shown. */
    private Fragment openTicket(PickTicketActivity list, int position) throws Exception {
        AppRun.tap(row(list.binding.recyclerViewPickTickets, position).findViewById(R.id.layoutPickTicket));
        Fragment detail = shown(list.getSupportFragmentManager(), "DETAIL_PICK_TICKET");
        // The detail has loaded its items once its loading view is no longer visible.
        assertTrue(AppRun.waitFor(() -> gone(detail, R.id.loadingView), 20000));
        return detail;
    }

    /** Pick, confirm the start, give the pallet: returns the pick screen (fragment tag). */
    private Fragment startPicking(Fragment detail, String tag, String pallet) throws Exception {
        // Tapping Pick and confirming the start leads to a separate AlertDialog that asks for the
        // pallet.
        AppRun.tap(detail.requireView().findViewById(R.id.layoutPick));
        confirm();
        assertTrue(AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(pallet);
        AppRun.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The tag differs by module: fragmentPickTicketDetail or fragmentPickPackDetail.
        return shown(detail.getChildFragmentManager(), tag);
    }

    /** A keyboard-wedge scanner types the code into the focused search field and sends it. */
    private static void scan(Fragment screen, String code) throws Exception {
        ((SearchView) screen.requireView().findViewById(R.id.search)).setQuery(code, true);
        // The pause lets the submitted code be handled before the next step.
        AppRun.waitFor(() -> false, 200);
    }

    /** Types the box of the item shown into its box field. */
    private static void box(Fragment pack, String box) throws Exception {
        EditText field = pack.requireView().findViewById(R.id.edtBox);
        // Focus is requested before typing, as a user would. The 800 ms pause gives the screen
        // time to act on the typed box.
        field.requestFocus();
        field.setText(box);
        AppRun.waitFor(() -> false, 800);
    }

    /** Accepts the app's confirmation dialog (its action button). */
    private static void confirm() throws Exception {
        // The wait's result is not checked: the latest dialog is tapped either way.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // btnNegative is the action button of the app's dialogs.
        AppRun.tap(dialog.findViewById(R.id.btnNegative));
        AppRun.waitFor(() -> false, 200);
    }

    /** The fragment of that tag once its view exists. */
    private static Fragment shown(FragmentManager manager, String tag) throws Exception {
        // Waits for the view as well as the fragment, because a fragment can be found by tag
        // before its view is created.
        assertTrue(tag, AppRun.waitFor(() -> manager.findFragmentByTag(tag) != null && manager.findFragmentByTag(tag).getView() != null, 20000));
        return manager.findFragmentByTag(tag);
    }

    private static View row(RecyclerView recycler, int position) throws Exception {
        // Scrolling first makes the RecyclerView bind the row. findViewHolderForAdapterPosition
        // returns null for positions that are not laid out.
        recycler.scrollToPosition(position);
        assertTrue(AppRun.waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null, 5000));
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean gone(Fragment f, int id) {
        // INVISIBLE counts as gone here as well as GONE. The result is false while the fragment
        // has no view.
        return f.getView() != null && f.requireView().findViewById(id).getVisibility() != View.VISIBLE;
    }

    private JsonObject ticket(int id) {
        return stored("pickTickets", "WMSPickId", id);
    }

    private JsonObject invoice(int id) {
        return stored("invoices", "cInvoiceId", id);
    }

    private JsonObject stored(String table, String key, int id) {
        // Calls getAsInt on each row's key, so every row of the table must have that key.
        for (JsonElement e : server.table(table)) if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        throw new AssertionError("no " + table + " " + id);
    }

    private static JsonObject line(JsonObject ticket, int index) {
        // Lines are read by position, in the order the server stores them.
        return ticket.getAsJsonArray("lines").get(index).getAsJsonObject();
    }
}
