/*
 * Robolectric tests of the Production module's job cards. Before each test the admin logs in
 * against a fresh WmsServer, the Production module opens, and the test waits until the job card
 * list holds five cards; that activity is kept in production for the tests and helpers. The tests
 * start and stop a card's timer, drop an answer that fails after the activity is destroyed, and
 * filter by status. They then check the card rows on screen and the server's jobCards and
 * jobCardTimeLogs tables. Rows are found by the text of their code view, so only rows laid out on
 * screen can be found.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.WmsServer;

@RunWith(RobolectricTestRunner.class)
public class ProductionTest {
    private WmsServer server;
    /**
     * Opened by openJobCards before each test and read by every helper.
     */
    private Activity production;

    @Before
    public void openJobCards() throws Exception {
        // A spinner's setSelection inside its own listener (JobCardsAdapter.renderEmployees) fires again
        // on Robolectric's default spinner, never on a device: use the device's behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = AppRun.startServer();
        production = AppRun.openModule(AppRun.loginAndSync(server, "admin", "admin123"), "Production");
        AppRun.tap(production.findViewById(R.id.iconJobCard));
        // Exactly five items means the whole list arrived; the status-filter test waits for five
        // again after clearing.
        assertTrue(AppRun.waitFor(() -> cards().getAdapter() != null && cards().getAdapter().getItemCount() == 5, 20000));
    }

    @After
    public void stopServer() {
        // Cleared so the spinner setting made in openJobCards does not carry into other test
        // classes run in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        server.stop();
    }

    @Test
    public void startingACardsTimerOpensATimeLogAtTheStandIn() throws Exception {
        AppRun.tap(row("5001-WO-701"));
        AppRun.waitFor(() -> false, 200);
        AppRun.tap(production.findViewById(R.id.actionChronometer));
        // optionPositive on the dialog confirms starting the card's timer.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.optionPositive));

        TextView action = production.findViewById(R.id.actionChronometer);
        assertTrue(AppRun.waitFor(() -> action.getText().toString().equals(production.getString(R.string.end)), 10000));
        // The new log is the table's last row; its EndTime holds the 01/01/1900 value that the
        // stop test treats as still open.
        JsonObject log = last(server.table("jobCardTimeLogs"));
        assertEquals(5001, log.get("WMSJobCardId").getAsInt());
        assertEquals(11, log.get("cEmployeeId").getAsInt()); // the logged-in contact
        assertEquals("01/01/1900 00:00:00 AM", log.get("EndTime").getAsString());
        // The card's status is 3 on the server, and its row reads In Progress.
        assertEquals(3, card(5001).get("WMSJobCardStatusId").getAsInt());
        assertEquals("In Progress", text(row("5001-WO-701"), R.id.status));
    }

    @Test
    public void stoppingTheTimerWithAQuantityClosesTheLogAndTheCardShowsTheNewCompletedQuantity() throws Exception {
        ((SearchView) production.findViewById(R.id.search)).setQuery("5003", false);
        // The query was typed without submitting, and the list narrows to the one card.
        assertTrue(AppRun.waitFor(() -> codes().equals(Arrays.asList("5003-WO-703")), 2000));
        AppRun.tap(row("5003-WO-703")); // its time log 3 is still open
        AppRun.waitFor(() -> false, 200);
        AppRun.tap(production.findViewById(R.id.actionChronometer));
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((EditText) quantity.findViewById(R.id.edtQtyProduced)).setText("12");
        AppRun.tap(quantity.findViewById(R.id.optionDone));

        // Index 2 is the table's third row, this card's open log; the wait ends when its EndTime
        // no longer starts with 01/01/1900.
        assertTrue(AppRun.waitFor(() -> !server.table("jobCardTimeLogs").get(2).getAsJsonObject().get("EndTime").getAsString()
                .startsWith("01/01/1900"), 10000));
        JsonObject log = server.table("jobCardTimeLogs").get(2).getAsJsonObject();
        // The log takes the 12 typed into edtQtyProduced.
        assertEquals(12, log.get("QtyCompleted").getAsDouble(), 0);
        assertEquals(11, log.get("cEmployeeId").getAsInt());
        assertEquals(24, card(5003).get("QtyCompleted").getAsDouble(), 0);
        assertEquals(4, card(5003).get("WMSJobCardStatusId").getAsInt()); // 24 of 24: completed
        AppRun.waitFor(() -> false, 200);
        // After the stop the timer layout is hidden.
        assertEquals(View.GONE, production.findViewById(R.id.layoutTimer).getVisibility());

        AppRun.tap(production.findViewById(R.id.iconClose)); // closes the time logs and reloads the cards
        assertTrue(AppRun.waitFor(() -> rowOrNull("5003-WO-703") != null
                && text(rowOrNull("5003-WO-703"), R.id.status).equals("Completed"), 10000));
        // The row shows the completed quantity with two decimals after the completedQty label,
        // here 24.00.
        assertEquals(production.getString(R.string.completedQty) + " 24.00", text(row("5003-WO-703"), R.id.QtyComplete));
    }

    @Test
    public void anAnswerThatFailsAfterTheScreenIsGoneIsDropped() throws Exception {
        // Replaces the server's handler for app_put_job_card_xref: it answers only after 2 s, and
        // then with an exception.
        server.source("app_put_job_card_xref", r -> {
            Thread.sleep(2000);
            throw new IllegalStateException("server down");
        });
        AppRun.tap(row("5001-WO-701"));
        AppRun.waitFor(() -> false, 200);
        AppRun.tap(production.findViewById(R.id.actionChronometer));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.optionPositive));
        // the system ends the screen (a tablet turned) before the answer
        Instrumentation system = new Instrumentation();
        system.callActivityOnPause(production);
        system.callActivityOnStop(production);
        system.callActivityOnDestroy(production);

        // The 3 s wait outlasts the handler's 2 s delay, so the failing answer arrives while the
        // activity is already destroyed.
        AppRun.waitFor(() -> false, 3000);
        assertTrue(production.isDestroyed());
    }

    @Test
    public void theStatusFilterNarrowsTheList() throws Exception {
        ViewGroup statuses = production.findViewById(R.id.listStatus);
        assertTrue(AppRun.waitFor(() -> statuses.getChildCount() > 0, 10000));
        AppRun.tap(production.findViewById(R.id.statusFilter));
        // The filter rows carry status ids as view ids, so findViewById(3) finds the row for
        // status 3.
        AppRun.tap(statuses.findViewById(3)); // "In Progress"
        AppRun.waitFor(() -> false, 200);

        assertEquals(Arrays.asList("5002-WO-702", "5003-WO-703"), codes());
        AppRun.tap(production.findViewById(R.id.statusFilter));
        AppRun.tap(statuses.getChildAt(0)); // "Clear" (id -1)
        // Clearing brings back all five cards.
        assertTrue(AppRun.waitFor(() -> cards().getAdapter().getItemCount() == 5, 2000));
    }

    private RecyclerView cards() {
        return production.findViewById(R.id.recyclerJobCards);
    }

    private List<String> codes() {
        List<String> out = new ArrayList<>();
        // Walks attached child views, so the codes come in screen order and only for rows laid
        // out.
        for (int i = 0; i < cards().getChildCount(); i++) out.add(text(cards().getChildAt(i), R.id.code));
        return out;
    }

    private View rowOrNull(String code) {
        for (int i = 0; i < cards().getChildCount(); i++) {
            if (text(cards().getChildAt(i), R.id.code).equals(code)) return cards().getChildAt(i);
        }
        return null;
    }

    private View row(String code) {
        View row = rowOrNull(code);
        if (row == null) throw new AssertionError("no card " + code);
        return row;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private JsonObject card(int id) {
        // Reads without the server's lock and fails the test when no card has the id.
        for (var c : server.table("jobCards")) if (c.getAsJsonObject().get("WMSJobCardId").getAsInt() == id) return c.getAsJsonObject();
        throw new AssertionError("no card " + id);
    }

    private static JsonObject last(com.google.gson.JsonArray rows) {
        // The most recently appended row; an empty array throws.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }
}
