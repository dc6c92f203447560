/*
 * Drives the Item Inquiry screen under Robolectric against a local WMS server started for each
 * test. Every test calls open, which starts the server, logs in, syncs and opens the module. The
 * test then searches, taps and edits views by id. Results are checked on screen, in the server's
 * JSON tables and in the app's local item store, reached through AppMgr.MainDBHelper. The server
 * field is set only by open and is stopped in the After method, so each test must call open before
 * anything else. Fixed pauses give the app's asynchronous work time before views are read.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.model.Struct_Item;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.WmsServer;

@RunWith(RobolectricTestRunner.class)
public class ItemInquiryTest {
    private WmsServer server;
    private Activity inquiry;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void searchingByCodeFindsTheItemAndShowsItsStockAtEachLocation() throws Exception {
        open("admin", "admin123");
        AppRun.tap(inquiry.findViewById(R.id.scanItemInquiry)); // scanning off: the box filters the list
        ((SearchView) inquiry.findViewById(R.id.searchItemInq)).setQuery("apl-001", false);
        RecyclerView list = inquiry.findViewById(R.id.recyclerItemInquiry);
        // The filter runs asynchronously, so the test polls for up to 5 s until there is exactly
        // one adapter item and one laid-out row view. getChildAt(0) below needs that row to exist.
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1, 5000));
        AppRun.tap(list.getChildAt(0).findViewById(R.id.layoutItem));
        // The condition never holds, so the call only lets 200 ms pass while the detail view fills
        // in.
        AppRun.waitFor(() -> false, 200);

        assertEquals("Apples Gala 40 lb", text(R.id.prodName));
        // 62 is the item's total over every bin listed below: 40 + 10 + 12.
        assertEquals("62", text(R.id.stockValDetail));
        // The list mixes warehouse header rows with "bin quantity" rows, as built by locations().
        assertEquals(Arrays.asList("Main Warehouse", "A-01-01 40", "B-02-01 10", "North Depot", "N-01-01 12"), locations());
    }

    @Test
    public void aScannedCaseUpcOpensTheItemWithItsStockAndTrackingPerLocation() throws Exception {
        open("admin", "admin123");
        // The keyboard-wedge scanner types the code into the search box and ends it with Enter.
        ((SearchView) inquiry.findViewById(R.id.searchItemInq)).setQuery("10041000000103", true);
        AppRun.waitFor(() -> false, 200);

        // A submitted code that matches a case UPC opens the detail at once instead of only
        // filtering the list.
        assertEquals(View.VISIBLE, inquiry.findViewById(R.id.DetailItem).getVisibility());
        assertEquals("Whole Milk 1 gal", text(R.id.prodName));
        assertEquals(Arrays.asList("Main Warehouse", "A-01-02 48", "North Depot", "N-COLD-1 24"), locations());

        RecyclerView rows = inquiry.findViewById(R.id.recyclerLocations);
        // Child 0 is the Main Warehouse header, so child 1 is the first bin row, A-01-02. Tapping
        // it opens the tracking detail for that location.
        AppRun.tap(rows.getChildAt(1));
        AppRun.waitFor(() -> false, 200);
        assertEquals(View.VISIBLE, inquiry.findViewById(R.id.DetailItemTracking).getVisibility());
        // The tracking detail repeats the bin's 48 and shows 0 in the not-tracked field, with two
        // rows in its list.
        assertEquals("48", text(R.id.tvValueQty));
        assertEquals("0", text(R.id.tvValueQtyNotTracked));
        assertEquals(2, ((RecyclerView) inquiry.findViewById(R.id.recyclerItemTracking)).getAdapter().getItemCount());
    }

    @Test
    public void anEditOfNoteAndBinReachesTheStandInAndTheLocalItem() throws Exception {
        open("admin", "admin123");
        showItem("041000000101");
        edit(R.id.edtNote, "Keep cold");
        edit(R.id.defaultBINValue, "B-02-01");
        save();

        // The upload is sent in the background, so the test waits up to 10 s for exactly one row
        // in the server's uploads table before reading the item.
        assertTrue(AppRun.waitFor(() -> server.table("uploads").size() == 1, 10000));
        JsonObject item = item(101);
        assertEquals("Keep cold", item.get("notes").getAsString());
        // On the server the typed bin code B-02-01 is stored as location id 1003, while the local
        // item keeps the code itself.
        assertEquals(1003, item.get("cWarehouseLocationId").getAsInt());
        assertEquals("Keep cold", localItem(101).notes);
        assertEquals("B-02-01", localItem(101).cWarehouseLocationCode);
        // Once the edit has been saved, the save button is hidden again.
        assertEquals(View.GONE, inquiry.findViewById(R.id.saveChanges).getVisibility());
    }

    @Test
    public void aBinThatDoesNotExistIsRefusedAndOnlyTheUpcsAndNoteAreSaved() throws Exception {
        open("admin", "admin123");
        showItem("041000000101");
        edit(R.id.edtNote, "Check bin");
        edit(R.id.defaultBINValue, "Z-99");
        save();

        // The bin check comes after the confirmation tapped in save(), so the latest dialog is now
        // the question about the unknown bin.
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals(inquiry.getString(R.string.binLocationNotExists),
                ((TextView) question.findViewById(R.id.messagePrimaryDialog)).getText().toString());
        AppRun.tap(question.findViewById(R.id.btnNegative)); // save only the UPCs

        assertTrue(AppRun.waitFor(() -> server.table("uploads").size() == 1, 10000));
        JsonObject header = server.table("uploads").get(0).getAsJsonObject().getAsJsonObject("header");
        // The refused bin goes out as location id -1 in the upload header.
        assertEquals(-1, header.get("cWarehouseLocationId").getAsInt());
        assertEquals("Check bin", item(101).get("notes").getAsString());
        // The server and the local item keep their earlier bin (1001, A-01-01), but the note is
        // still saved.
        assertEquals(1001, item(101).get("cWarehouseLocationId").getAsInt());
        assertEquals("A-01-01", localItem(101).cWarehouseLocationCode);
    }

    @Test
    public void aUserWithoutTheUpdatePermissionCannotSaveAnEdit() throws Exception {
        // The picker account lacks the update permission that admin has.
        open("picker", "picker123");
        showItem("041000000101");
        edit(R.id.edtNote, "Keep cold");

        // The save button stays hidden even with an edited note, and the server's note stays empty
        // because nothing was sent.
        assertEquals(View.GONE, inquiry.findViewById(R.id.saveChanges).getVisibility());
        assertEquals("", item(101).get("notes").getAsString());
    }

    private void open(String user, String password) throws Exception {
        // A new server is started on every call. The list's adapter is set only when loading ends,
        // so the wait of up to 20 s gates every later lookup.
        server = AppRun.startServer();
        inquiry = AppRun.openModule(AppRun.loginAndSync(server, user, password), "Item Inquiry");
        RecyclerView list = inquiry.findViewById(R.id.recyclerItemInquiry);
        assertTrue(AppRun.waitFor(() -> list.getAdapter() != null, 20000));
    }

    private void showItem(String upc) throws Exception {
        ((SearchView) inquiry.findViewById(R.id.searchItemInq)).setQuery(upc, true);
        // Submitting the code acts like a scan. The assertion fails the test if the code did not
        // open the detail.
        AppRun.waitFor(() -> false, 200);
        assertEquals(View.VISIBLE, inquiry.findViewById(R.id.DetailItem).getVisibility());
    }

    private void edit(int field, String value) {
        ((EditText) inquiry.findViewById(field)).setText(value);
    }

    /** Taps save and confirms the update in its dialog (the dialog's confirm button is btnNegative). */
    private void save() throws Exception {
        AppRun.tap(inquiry.findViewById(R.id.saveChanges));
        // The update's confirmation is the most recently shown dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRun.tap(confirm.findViewById(R.id.btnNegative));
        AppRun.waitFor(() -> false, 200);
    }

    private String text(int id) {
        return ((TextView) inquiry.findViewById(id)).getText().toString();
    }

    /** The rows of the locations tab: warehouse names, and "bin quantity" for each location. */
    private List<String> locations() throws Exception {
        AppRun.tap(inquiry.findViewById(R.id.btnLocations));
        AppRun.waitFor(() -> false, 200);
        RecyclerView rows = inquiry.findViewById(R.id.recyclerLocations);
        List<String> out = new ArrayList<>();
        // Only rows that are laid out as child views are read.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A row is a warehouse header when its itemWarehouse view is visible. Otherwise it is
            // a bin row, read as code, a space and the quantity, e.g. "A-01-01 40".
            out.add(row.findViewById(R.id.itemWarehouse).getVisibility() == View.VISIBLE
                    ? ((TextView) row.findViewById(R.id.warehouseName)).getText().toString()
                    : ((TextView) row.findViewById(R.id.binLocation)).getText() + " " + ((TextView) row.findViewById(R.id.stockVal)).getText());
        }
        return out;
    }

    private JsonObject item(int id) {
        // Scans the server's items table linearly by cItemId. If the id is absent it throws
        // AssertionError, so the test fails naming that id.
        for (var row : server.table("items")) {
            if (row.getAsJsonObject().get("cItemId").getAsInt() == id) return row.getAsJsonObject();
        }
        throw new AssertionError("no item " + id);
    }

    private static Struct_Item localItem(int id) {
        // Reads every item in the app's local database and matches on itemId.
        for (Struct_Item i : AppMgr.MainDBHelper.getAllItems()) if (i.itemId == id) return i;
        throw new AssertionError("no local item " + id);
    }
}
