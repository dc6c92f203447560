/*
 * Robolectric tests that drive login, the first sync, the dashboard and the resync against a
 * WmsServer, then check the screen, the started intents and the local database. Each test starts
 * its own server, usually logs in through AppRun.loginAndSync, changes server tables or local
 * config, acts by tapping views, and waits for background work with AppRun.waitFor. Private
 * helpers read dialog text, find dashboard tiles and badges, drain the queue of started intents,
 * and read single values from the local SQLite database through AppMgr.MainDBHelper. Every test
 * assigns server before stopServer runs after it.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.LoginActivity;
import com.nortevik.wms.activity.MoveInventoryActivity;
import com.nortevik.wms.model.Struct_Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.WmsServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Assigned at the start of every test; stopServer calls stop on it without a null check.
     */
    private WmsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstLoginSyncsAndShowsExactlyThePermittedModules() throws Exception {
        server = AppRun.startServer();
        Activity dashboard = AppRun.loginAndSync(server, "picker", "picker123");

        assertEquals(DashBoardActivity.class, dashboard.getClass());
        // The picker's tiles in dashboard order; an extra, missing or reordered module fails the
        // comparison.
        assertEquals(Arrays.asList("Picking", "Pick Ticket", "Pick & Pack", "Picking Review", "Receive", "Receive Review",
                "Item Inquiry", "Physical Inventory", "Move Inventory", "Load Truck", "Unload Truck", "Transactions"),
                AppRun.moduleNames(dashboard));
        assertEquals("Welcome, picker", ((TextView) dashboard.findViewById(R.id.welcome)).getText().toString());
        // Two page dots, so the twelve modules fill two pages of the pager.
        assertEquals(2, ((LinearLayout) dashboard.findViewById(R.id.dots)).getChildCount());
    }

    @Test
    public void aServerErrorOnTheLastModuleKeepsTheSyncOpenAndUnsynced() throws Exception {
        server = AppRun.startServer();
        // Adds a row the server cannot answer, so fetching trackingItems fails after the modules
        // before it have loaded.
        server.table("trackingItems").add(broken());
        Activity sync = sync("admin", "admin123");

        // dialogText returns "" while no dialog is showing, so this lambda can be polled safely
        // until the error appears.
        assertTrue(AppRun.waitFor(() -> dialogText(R.id.txt_message).equals("Server error"), 60000));
        // Nothing was started: the sync screen stays open instead of moving on to the dashboard.
        assertNull(shadowOf(sync).getNextStartedActivity());
        // The dataSynced flag was never written, so the install still counts as unsynced.
        assertNull(AppMgr.MainDBHelper.getSpecificConfig("dataSynced"));
    }

    @Test
    public void anEmptyLastModuleEndsTheSyncWithOneDashboard() throws Exception {
        server = AppRun.startServer();
        // Empties the table but keeps the module, so its fetch returns zero rows.
        server.table("trackingItems").asList().clear();
        Activity sync = sync("admin", "admin123");

        assertTrue(AppRun.waitFor(() -> shadowOf(sync).peekNextStartedActivity() != null, 60000));
        // Lets one more second pass so that a second start, if one came, would be queued before
        // the checks.
        AppRun.waitFor(() -> false, 1000);
        // getNextStartedActivity removes the intent it returns, so the null that follows proves
        // only one dashboard was started.
        assertEquals(DashBoardActivity.class.getName(), shadowOf(sync).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(sync).getNextStartedActivity());
        // A completed sync stores dataSynced as the string "1".
        assertEquals("1", AppMgr.MainDBHelper.getSpecificConfig("dataSynced").parameter);
    }

    @Test
    public void aModuleLongerThanAPageArrivesWholeInTheSyncAndTheResync() throws Exception {
        server = AppRun.startServer();
        // Adds 3001 file rows for item 101, ids 10001 to 13001, more than one page of the module,
        // so the client has to keep requesting pages.
        for (int n = 1; n <= 3001; n++) {
            server.table("files").add(row("cItemFileXrefId", 10000 + n, "cItemId", 101, "nameFile", "doc" + n + ".pdf",
                    "active", true, "modified", "2026-11-02T08:00:00"));
        }
        Activity dashboard = AppRun.loginAndSync(server, "admin", "admin123");
        // 3009 is the 3001 added rows plus the rows the server already held; stopping after the
        // first page would leave fewer.
        assertEquals(3009, count("SELECT count(*) FROM cFiles"));
        // The tracking rows are added only after the first sync, so only the resync can bring them
        // in.
        for (int n = 1; n <= 3001; n++) {
            server.table("trackingItems").add(row("cTagTrackingItemId", 10000 + n, "cTagTrackingTypeId", 1, "cItemId", 102, "active", true));
        }

        resync(dashboard);

        assertEquals(3008, count("SELECT count(*) FROM cTagTrackingItems"));
    }

    @Test
    public void anItemWithoutNotesIsStoredWithTheOthers() throws Exception {
        server = AppRun.startServer();
        // a server that leaves out the text an item doesn't have
        server.source("app_wms_get_items", r -> JsonParser.parseString("[{cItemId: 101, itemCode: 'APL-001', itemName: 'Apples Gala 40 lb'},"
                + " {cItemId: 102, itemCode: 'BAN-002', itemName: 'Bananas 40 lb', notes: 'ripe'}]"));
        AppRun.loginAndSync(server, "admin", "admin123");

        // Both items are stored, so a missing notes field must not drop the row.
        assertEquals(2, count("SELECT count(*) FROM cItem"));
        assertEquals("ripe", text("SELECT notes FROM cItem WHERE cItemId = 102"));
    }

    @Test
    public void resyncRefreshesAChangedItem() throws Exception {
        server = AppRun.startServer();
        Activity dashboard = AppRun.loginAndSync(server, "admin", "admin123");
        // The first server item row is item 101, the row checked below; it is edited in place
        // before the resync.
        JsonObject apples = server.table("items").get(0).getAsJsonObject();
        apples.addProperty("itemName", "Apples Fuji 40 lb");
        server.touch(apples);

        resync(dashboard);

        // The server's itemName lands in the local name column.
        assertEquals("Apples Fuji 40 lb", text("SELECT name FROM cItem WHERE cItemId = 101"));
    }

    @Test
    public void aServerErrorDuringResyncSaysSo() throws Exception {
        server = AppRun.startServer();
        Activity dashboard = AppRun.loginAndSync(server, "admin", "admin123");
        // The unanswerable row is added after the first sync, so only the resync meets it.
        server.table("trackingItems").add(broken());

        // Taps the button directly: resync() waits for the resync fragment to close and would not
        // look for the error dialog.
        AppRun.tap(dashboard.findViewById(R.id.btnSync));

        assertTrue(AppRun.waitFor(() -> !dialogText(R.id.txt_message).isEmpty(), 60000));
        // The message must be the error_server string resource.
        assertEquals(dashboard.getString(R.string.error_server), dialogText(R.id.txt_message));
    }

    @Test
    public void aTappedModuleResyncsItsTablesThenOpensWithItsBundle() throws Exception {
        server = AppRun.startServer();
        Activity dashboard = AppRun.loginAndSync(server, "admin", "admin123");
        JsonObject stock = server.table("stock").get(0).getAsJsonObject();
        // Changes the quantity of the first stock row on the server after the first sync.
        stock.addProperty("quantityOnHand", 33);
        server.touch(stock);

        // Tapping the tile should resync that module's tables before the screen opens.
        AppRun.tap(tile(dashboard, "Move Inventory"));

        assertTrue(AppRun.waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null, 30000));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MoveInventoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MoveInventory", next.getStringExtra("Module"));
        // Read as text and parsed, so a stored 33 or 33.0 both pass; it proves the tap brought the
        // new stock in.
        assertEquals(33, Double.parseDouble(text("SELECT quantity FROM warehouseItems WHERE cItemWarehouseId = 1")), 0);
    }

    @Test
    public void logoutThenLoginOfTheSameUserReachesTheDashboardWithoutASync() throws Exception {
        server = AppRun.startServer();
        Activity login = logout(AppRun.loginAndSync(server, "admin", "admin123"));
        // Inserted while logged out, so the badge check below shows whether local data survived
        // the re-login.
        addPendingTransaction();
        // Marks how many requests came before the login, so only the requests after it are
        // compared.
        int before = server.requests.size();

        AppRun.typeLogin(login, "admin", "admin123");

        assertTrue(AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 20000));
        Activity dashboard = AppRun.follow(login);
        assertEquals(DashBoardActivity.class, dashboard.getClass());
        // Only the login request followed: the same user's re-login skips the sync.
        assertEquals(List.of("/ApiModel/api/Login/Post"), server.requests.subList(before, server.requests.size()));
        // The Transactions badge counts the one pending header.
        assertEquals("1", badge(dashboard, "Transactions"));
    }

    @Test
    public void anotherUsersLoginClearsTheFirstUsersData() throws Exception {
        server = AppRun.startServer();
        Activity login = logout(AppRun.loginAndSync(server, "admin", "admin123"));
        addPendingTransaction();

        AppRun.typeLogin(login, "picker", "picker123");
        // A different user triggers the change-user dialog.
        assertTrue(AppRun.waitFor(() -> dialogText(R.id.messageSecondaryDialog).equals(login.getString(R.string.changeUser)), 5000));
        // In this dialog the negative button goes on with the new user, which deletes the first
        // user's data.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative));
        // The deleted database took the app's server setting (cConfig WebService) along: the host writes it again.
        AppRun.pointAppAt(server);
        // Two starts in a row lead from the old login screen to the screen that finishes the new
        // login.
        Activity relogin = AppRun.follow(AppRun.follow(login));
        // Runs main-looper tasks posted for the next 400 ms before waiting for the next start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(AppRun.waitFor(() -> shadowOf(relogin).peekNextStartedActivity() != null, 20000));
        Activity sync = AppRun.follow(relogin);
        assertTrue(AppRun.waitFor(() -> shadowOf(sync).peekNextStartedActivity() != null, 60000));
        Activity dashboard = AppRun.follow(sync);

        assertEquals("picker", AppMgr.MainDBHelper.getSpecificConfig("lastLogin").parameter);
        // The pending header is gone along with the first user's data.
        assertEquals(0, count("SELECT count(*) FROM cPhysicalHeader"));
        // The picker's module list has no Production tile.
        assertFalse(AppRun.moduleNames(dashboard).contains("Production"));
    }

    @Test
    public void anExpiredTokenLandsOnLogin() throws Exception {
        server = AppRun.startServer();
        AppRun.loginAndSync(server, "admin", "admin123");
        // Backdates the stored expiry under the expriresOn key to a date already past.
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("expriresOn", "2020-01-01T00:00:00", 1));
        AppRun.freshProcess();

        Activity dashboard = AppRun.follow(AppRun.start(MainActivity.class));

        // MainActivity still routes to the dashboard first, and the dashboard then opens the
        // login.
        assertEquals(DashBoardActivity.class, dashboard.getClass());
        assertEquals(LoginActivity.class, AppRun.follow(dashboard).getClass());
    }

    @Test
    public void aTokenExpiredAtTheDashboardOpensTheLoginAloneFromSyncOrAModule() throws Exception {
        server = AppRun.startServer();
        Activity dashboard = AppRun.loginAndSync(server, "admin", "admin123");
        AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(new Struct_Config("expriresOn", "2020-01-01T00:00:00", 1));

        AppRun.tap(dashboard.findViewById(R.id.btnSync));
        // One second for any further starts to arrive.
        AppRun.waitFor(() -> false, 1000);
        // started() drains the queue, so the sync tap started only the login.
        assertEquals(List.of(LoginActivity.class.getName()), started(dashboard));

        // The queue is empty again after started(), so this list holds only what the tile tap
        // started.
        AppRun.tap(tile(dashboard, "Move Inventory"));
        AppRun.waitFor(() -> false, 1000);
        assertEquals(List.of(LoginActivity.class.getName()), started(dashboard));
    }

    @Test
    public void theCatalogImageOfAnItemArrivesUnderTheCatalogFolder() throws Exception {
        server = AppRun.startServer();
        Activity dashboard = AppRun.loginAndSync(server, "admin", "admin123");
        // The catalog image is named after the item code under AppMgr.catalogPath.
        File apples = new File(AppMgr.catalogPath, "APL-001.png");

        // Runs tasks posted to the main looper with delays up to three seconds before polling for
        // the file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(AppRun.waitFor(apples::exists, 20000));
        // The progress label must end at exactly "Catalog 100.00 %".
        assertTrue(AppRun.waitFor(() -> ((TextView) dashboard.findViewById(R.id.textProgress)).getText().toString()
                .equals("Catalog 100.00 %"), 20000));
    }

    /** Logs in on a fresh install: returns the sync screen the login opens. */
    private Activity sync(String user, String password) throws Exception {
        // The app is pointed at this server before MainActivity starts, so the login talks to it.
        AppRun.freshProcess();
        AppRun.pointAppAt(server);
        Activity login = AppRun.follow(AppRun.start(MainActivity.class));
        AppRun.typeLogin(login, user, password);
        // The login must start its next screen within 20 seconds.
        assertTrue(AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 20000));
        return AppRun.follow(login);
    }

    /** A row the server can't answer (its id is no number): the source answers 500. */
    private static JsonObject broken() {
        return row("cTagTrackingItemId", "broken");
    }

    /**
     * Builds an object from alternating name and value arguments; numbers and booleans keep their
     * JSON type, anything else is cast to String. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException, and another value type throws ClassCastException. Example:
     * row("active", true, "cItemId", 102) gives {"active":true,"cItemId":102}.
     */
    private static JsonObject row(Object... nameValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < nameValues.length; i += 2) {
            Object v = nameValues[i + 1];
            if (v instanceof Number n) row.addProperty((String) nameValues[i], n);
            else if (v instanceof Boolean b) row.addProperty((String) nameValues[i], b);
            else row.addProperty((String) nameValues[i], (String) v);
        }
        return row;
    }

    /** A local inventory transaction not yet sent (statusOrderId 1). */
    private static void addPendingTransaction() {
        AppMgr.MainDBHelper.getWritableDatabase().execSQL("INSERT INTO cPhysicalHeader (statusOrderId, userId) VALUES (1, 1)");
    }

    /**
     * Returns "" when there is no dialog, when the latest one is hidden, or when it lacks the
     * view, so it can be polled before any dialog appears.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The class names of the screens the activity has started and not yet handed on, oldest first. */
    private static List<String> started(Activity from) {
        List<String> names = new ArrayList<>();
        // Each call removes the intent it returns, so the loop empties the queue and a later call
        // sees only newer starts.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) names.add(next.getComponent().getClassName());
        return names;
    }

    /** Pages through the dashboard to the tile of that name. */
    private static View tile(Activity dashboard, String name) {
        // Visits every page without animation and idles the looper so that page is laid out;
        // ViewPager also keeps neighbouring pages as children, so only the child whose left edge
        // equals the scroll position, the page on screen, is searched. The page holding the tile
        // is left showing.
        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View shown = pager.getChildAt(i);
                RecyclerView grid = shown.getLeft() == pager.getScrollX() ? shown.findViewById(R.id.recyclerModules) : null;
                for (int t = 0; grid != null && t < grid.getChildCount(); t++) {
                    View tile = grid.getChildAt(t);
                    if (((TextView) tile.findViewById(R.id.nameModule)).getText().toString().equals(name)) return tile;
                }
            }
        }
        // No page on screen held a tile with that name.
        throw new AssertionError("no tile " + name);
    }

    private static String badge(Activity dashboard, String name) {
        TextView counter = tile(dashboard, name).findViewById(R.id.counter);
        // A hidden counter reads as "".
        return counter.getVisibility() == View.VISIBLE ? counter.getText().toString() : "";
    }

    private static void resync(Activity dashboard) throws Exception {
        AppRun.tap(dashboard.findViewById(R.id.btnSync));
        FragmentActivity host = (FragmentActivity) dashboard;
        // Waits up to five seconds for the resync fragment to appear; the result is ignored
        // because a quick resync may already have closed it.
        AppRun.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("resync") != null, 5000);
        // The resync fragment must then be gone within a minute.
        assertTrue(AppRun.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("resync") == null, 60000));
    }

    /** Taps logout and confirms: returns the login screen it opens. */
    private static Activity logout(Activity dashboard) throws Exception {
        AppRun.tap(dashboard.findViewById(R.id.btnLogout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // In the logout dialog the negative button confirms the logout.
        AppRun.tap(confirm.findViewById(R.id.btnNegative));
        assertTrue(dashboard.isFinishing());
        return AppRun.follow(dashboard);
    }

    private static int count(String sql) {
        // Integer.parseInt throws NumberFormatException when the query has no rows, because text
        // returns null.
        return Integer.parseInt(text(sql));
    }

    private static String text(String sql) {
        try (Cursor c = AppMgr.MainDBHelper.getReadableDatabase().rawQuery(sql, null)) {
            // The first column of the first row, or null when the query returns nothing.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
