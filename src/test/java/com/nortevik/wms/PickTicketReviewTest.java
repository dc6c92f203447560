/*
 * Exercises two modules on PickTicketReviewActivity against a local WMS server: Picking Review,
 * which fulfils orders, and Print Label, which lists invoices and, in openPrintLabel, sends labels
 * to a local printer listener. Every test starts the server. openPrintLabel also starts the
 * printer and seeds a tenant id, an invoice date and two config rows before logging in. Each test
 * then opens a module tile, waits for its list and taps rows to bring up fragments found by tag.
 * Results are read from fragment views, the server's JSON tables and the labels the printer
 * received. The After method stops the server and, when one was started, the printer.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nortevik.wms.activity.PickTicketReviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.PrinterStandIn;
import standin.WmsServer;

/** Pick-ticket review and print label (PickTicketReviewActivity and its fragments) against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PickTicketReviewTest {
    private WmsServer server;
    /**
     * Set only by openPrintLabel, which is why stop() checks it for null.
     */
    private PrinterStandIn printer;

    @After
    public void stop() {
        server.stop();
        if (printer != null) printer.stop();
    }

    @Test
    public void reviewFulfilsAnOrderWhoseTicketsAreAllFinished() throws Exception {
        server = AppRun.startServer();
        PickTicketReviewActivity review = openModule("admin", "Picking Review");
        // Four orders are listed in this order, so index 0 is 7101 and index 3 is 7104.
        assertEquals("[7101, 7102, 7103, 7104]", shownOrders(review));

        Fragment detail = openOrder(review, 0);
        // Order 7101's ticket is not finished yet: nothing to fulfil.
        assertEquals(View.INVISIBLE, detail.requireView().findViewById(R.id.layoutAction).getVisibility());
        // Going back closes this detail before the next order is opened.
        AppRun.tap(detail.requireView().findViewById(R.id.imgBackInfo));
        // Order 7104 at index 3 is ready, so its action layout is visible.
        detail = openOrder(review, 3);
        assertEquals(View.VISIBLE, detail.requireView().findViewById(R.id.layoutAction).getVisibility());

        AppRun.tap(detail.requireView().findViewById(R.id.layoutAction));

        // detail was reassigned, so the lambda below needs this final copy to capture it.
        Fragment fulfilled = detail;
        // Fulfilment is over when the action is hidden again and loading has ended.
        assertTrue(AppRun.waitFor(() -> fulfilled.requireView().findViewById(R.id.layoutAction).getVisibility() == View.INVISIBLE
                && fulfilled.requireView().findViewById(R.id.loadingView).getVisibility() == View.GONE, 20000));
        JsonObject invoice = find("invoices", "cOrderId", "7104");
        // Fulfilling 7104 creates an invoice on the server with number 5102.
        assertEquals(5102, invoice.get("invoiceNo").getAsInt());
        AppRun.tap(detail.requireView().findViewById(R.id.imgBackInfo));
        // After going back, the fulfilled order leaves the list, so 3 rows remain.
        assertTrue(AppRun.waitFor(() -> review.binding.recyclerViewOrders.getAdapter().getItemCount() == 3, 20000));
        assertEquals("[7101, 7102, 7103]", shownOrders(review));
    }

    @Test
    public void printLabelSendsTheChosenCartonsOfANSLabelsToThePrinter() throws Exception {
        Fragment print = openPrintLabel();
        setText(print, R.id.edtQtyCarton, "2");
        setText(print, R.id.edtNumberCopies, "2");

        AppRun.tap(print.requireView().findViewById(R.id.btnPrint));

        // Two cartons give two labels. ^PQ2 is the ZPL print-quantity command, so each label asks
        // the printer for 2 copies instead of being sent twice.
        assertTrue(AppRun.waitFor(() -> printer.labels().size() == 2, 30000));
        for (String label : printer.labels()) {
            assertTrue(label, label.contains("Invoice #: 5101") && label.contains("Cust#: 612 (9 Maple Ave Suite 2")
                    && label.contains("^PQ2"));
        }
    }

    @Test
    public void aPageRangePrintsItsLabelsOnly() throws Exception {
        Fragment print = openPrintLabel();
        ((Spinner) print.requireView().findViewById(R.id.spnOptionsPrint)).setSelection(1);
        // The pause lets the spinner's selection take effect before the range is typed.
        AppRun.waitFor(() -> false, 200);
        // Range 1-2 out of the 3 cartons this invoice starts with.
        setText(print, R.id.edtPageCustom, "1-2");

        AppRun.tap(print.requireView().findViewById(R.id.btnPrint));

        assertTrue(AppRun.waitFor(() -> printer.labels().size() == 2, 30000));
        // The extra 2 s followed by a recount checks that no third label arrives after the first
        // two.
        AppRun.waitFor(() -> false, 2000);
        assertEquals(2, printer.labels().size());
    }

    /**
     * The narrow, tall screen puts the print button below the visible area, so the test scrolls to
     * it before tapping.
     */
    @Test
    @Config(qualifiers = "w400dp-h780dp")
    public void onAPhoneTheUserScrollsToThePrintButtonAndPrints() throws Exception {
        Fragment print = openPrintLabel();
        View button = print.requireView().findViewById(R.id.btnPrint);

        AppRun.scrollTo(button);
        AppRun.tap(button);

        // With nothing edited, the 3 cartons give 3 labels.
        assertTrue(AppRun.waitFor(() -> printer.labels().size() == 3, 30000));
    }

    @Test
    public void thePreviewComesFromTheRendererTheSettingNames() throws Exception {
        Fragment print = openPrintLabel();

        // Here Cancel is followed by a render request. The test then waits for both the image and
        // one logged render.
        AppRun.tap(print.requireView().findViewById(R.id.btnCancel));

        ImageView preview = print.requireView().findViewById(R.id.preview);
        assertTrue(AppRun.waitFor(() -> preview.getDrawable() != null && server.table("labelPreviews").size() == 1, 20000));
        JsonObject rendered = server.table("labelPreviews").get(0).getAsJsonObject();
        // The renderer receives the label height as 2.5 and ZPL that contains the invoice number.
        assertEquals(2.5, rendered.get("height").getAsDouble(), 0);
        assertTrue(rendered.get("zpl").getAsString().contains("Invoice #: 5101"));
    }

    // ---- steps ----------------------------------------------------------------------------------

    /**
     * As a user of a tenant with labels, with the printer stand-in as PrintLabel1 and the preview
     * renderer at the stand-in server: opens invoice 8101 (made today) in Print Label.
     */
    private Fragment openPrintLabel() throws Exception {
        // The seeding below happens before login, because config rows are synced at login.
        server = AppRun.startServer();
        printer = PrinterStandIn.start(0);
        find("users", "user", "admin").addProperty("tenantId", 7862);
        // LocalDate.toString gives today's date in ISO form, yyyy-MM-dd.
        find("invoices", "cInvoiceId", "8101").addProperty("cInvoiceDate", LocalDate.now().toString());
        config("PrintLabel1", "127.0.0.1|" + printer.port());
        config("LabelPreviewHost", "http://127.0.0.1:" + server.port());
        PickTicketReviewActivity labels = openModule("admin", "Print Label");
        assertEquals("[5101]", shownOrders(labels));
        AppRun.tap(row(labels.binding.recyclerViewOrders, 0));
        Fragment print = shown(labels.getSupportFragmentManager(), "PRINT");
        // This invoice starts with 3 cartons, which the print tests rely on.
        assertEquals("3", ((EditText) print.requireView().findViewById(R.id.edtQtyCarton)).getText().toString());
        return print;
    }

    private PickTicketReviewActivity openModule(String user, String tile) throws Exception {
        // Each user here has the password user + "123", e.g. admin123.
        PickTicketReviewActivity screen = (PickTicketReviewActivity) AppRun.openModule(AppRun.loginAndSync(server, user, user + "123"), tile);
        assertTrue(AppRun.waitFor(() -> screen.binding.loadingView.getVisibility() == View.GONE
                && screen.binding.recyclerViewOrders.getChildCount() > 0, 20000));
        return screen;
    }

    private static Fragment openOrder(PickTicketReviewActivity review, int position) throws Exception {
        AppRun.tap(row(review.binding.recyclerViewOrders, position));
        // The fixed pause gives the detail fragment time to be added before it is looked up by
        // tag.
        AppRun.waitFor(() -> false, 300);
        return shown(review.getSupportFragmentManager(), "DETAIL_PICK_TICKET_REVIEW");
    }

    /** The order (review) or invoice (print label) numbers of the list's rows. */
    private static String shownOrders(PickTicketReviewActivity screen) throws Exception {
        List<String> refs = new ArrayList<>();
        for (int i = 0; i < screen.binding.recyclerViewOrders.getAdapter().getItemCount(); i++) {
            // Removing every non-digit keeps only the number, so a reference such as "#7101"
            // becomes "7101".
            refs.add(((TextView) row(screen.binding.recyclerViewOrders, i).findViewById(R.id.pklRefNo)).getText().toString().replaceAll("\\D", ""));
        }
        // List.toString gives the "[7101, 7102]" form that the assertions compare against.
        return refs.toString();
    }

    private static void setText(Fragment f, int id, String text) throws Exception {
        ((EditText) f.requireView().findViewById(id)).setText(text);
        AppRun.waitFor(() -> false, 200);
    }

    private void config(String name, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("Name", name);
        row.addProperty("Parameter", value);
        // Appends to the server's userConfig table. The row reaches the app only if it is added
        // before login.
        server.table("userConfig").add(row);
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : server.table(table)) {
            // Values are compared as strings, so numeric and text fields match the same way. Rows
            // without the key are skipped.
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new AssertionError("no " + table + " " + value);
    }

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
}
