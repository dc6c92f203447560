/*
 * Exercises the settings dialog that opens from the dashboard, under Robolectric, against a
 * WmsServer and, for the printer tests, a PrinterStandIn. The areas covered are deleting local
 * data, language and font choice, scanner choice, and printer search and test print over Wi-Fi and
 * Bluetooth. Every test first reaches a synced dashboard through dashboard(), which keeps the
 * server in a field so the @After method can stop it. Results are checked in the dialog's views,
 * in the configs read back through AppMgr.MainDBHelper, and at the printer or server. The private
 * helpers open the dialog and its printer section, run a search, and read list rows and texts.
 */
package com.nortevik.wms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.LoginActivity;
import com.nortevik.wms.activity.SyncActivity;
import com.nortevik.wms.model.pickTicket.Struct_PickOrder;
import com.nortevik.wms.service.print.BuildLabelZPL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import standin.PrinterStandIn;
import standin.WmsServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by dashboard(), which every test calls, and stopped after each test.
     */
    private WmsServer server;
    /**
     * Set only by the Wi-Fi printer tests and left null by the others, so stop() checks it before
     * stopping it.
     */
    private PrinterStandIn printer;

    /**
     * Runs after each test, whether it passed or failed, so the server and printer started by that
     * test don't outlive it.
     */
    @After
    public void stop() {
        if (printer != null) printer.stop();
        server.stop();
    }

    /**
     * Confirms the delete, checks that the dataSynced config and the local items are gone, then
     * logs in again and expects a full sync to set dataSynced back to "1" and refill the items.
     */
    @Test
    public void deleteLocalDataLeavesTheNextLoginSyncingFromScratch() throws Exception {
        Activity dashboard = dashboard();
        AppRun.tap(openSettings(dashboard).findViewById(R.id.DelBtn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The yes answer sits on btnNegative, so the text check makes sure the tap below confirms
        // rather than cancels.
        TextView yes = confirm.findViewById(R.id.btnNegative);
        assertEquals(dashboard.getString(R.string.yes), yes.getText().toString());
        AppRun.tap(yes);

        // Two follows: the activity the dashboard starts leads on to the login screen rather than
        // being it.
        Activity login = AppRun.follow(AppRun.follow(dashboard));
        assertEquals(LoginActivity.class, login.getClass());
        assertNull(AppMgr.MainDBHelper.getSpecificConfig("dataSynced"));
        assertTrue(AppMgr.MainDBHelper.getAllItems().isEmpty());
        AppRun.pointAppAt(server); // the host's setting went with the database
        AppRun.typeLogin(login, "admin", "admin123");
        // Login and sync run in the background, so the test polls for the next started activity,
        // with 20 s for login and 60 s for the sync from scratch.
        assertTrue(AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 20000));
        Activity sync = AppRun.follow(login);
        assertEquals(SyncActivity.class, sync.getClass());
        assertTrue(AppRun.waitFor(() -> shadowOf(sync).peekNextStartedActivity() != null, 60000));
        assertEquals(DashBoardActivity.class, AppRun.follow(sync).getClass());
        assertEquals("1", AppMgr.MainDBHelper.getSpecificConfig("dataSynced").parameter);
        assertFalse(AppMgr.MainDBHelper.getAllItems().isEmpty());
    }

    /**
     * Item 1 of the language list gives the Spanish texts checked below; choosing it finishes the
     * dashboard, and the restarted one reopens the settings dialog without a tap. Font item 2 then
     * stores "Large" and, after another restart, gives a font scale of 1.5.
     */
    @Test
    public void spanishShowsTheDashboardInSpanishAfterTheRestartAndItsFontWordsStoreTheSize() throws Exception {
        Activity dashboard = dashboard();
        AppRun.tap(openSettings(dashboard).findViewById(R.id.LangBtn));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        assertTrue(dashboard.isFinishing());
        Activity restarted = AppRun.follow(dashboard);
        assertEquals("Bienvenido, admin", ((TextView) restarted.findViewById(R.id.welcome)).getText().toString());
        assertEquals(Arrays.asList("Surtido", "Ticket de surtido", "Surtir y empacar"), AppRun.moduleNames(restarted).subList(0, 3));
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertTrue(reopened.isShowing());
        assertEquals("Español", text(reopened, R.id.LangBtn));
        assertEquals("Mediano", text(reopened, R.id.fontbtn));

        AppRun.tap(reopened.findViewById(R.id.fontbtn));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Activity again = AppRun.follow(restarted);
        // The stored value stays the English word whatever the language; only the button label
        // ("Grande") is translated.
        assertEquals("Large", AppMgr.MainDBHelper.getSpecificConfig("fontSizeConfig").parameter);
        // "Large" is applied on the next start as a font scale of 1.5 of the normal size.
        assertEquals(1.5f, again.getResources().getConfiguration().fontScale, 0.001f);
        assertEquals("Grande", text(ShadowDialog.getLatestDialog(), R.id.fontbtn));
    }

    /**
     * Turning on the Zebra switch and its 2D option stores currentScanner "2" and mode "2D", turns
     * the Bluetooth switch off and sends a configuration broadcast naming ProfileNortevik. After a
     * fresh process the stored values come back into CurrentScanner and the switches.
     */
    @Test
    public void scannerChoiceIsStoredAndAppliedWhenTheAppStartsAgain() throws Exception {
        Activity dashboard = dashboard();
        Dialog settings = openSettings(dashboard);
        AppRun.tap(settings.findViewById(R.id.switchZebra));
        AppRun.tap(settings.findViewById(R.id.option2D));

        assertEquals("2", AppMgr.MainDBHelper.getSpecificConfig("currentScanner").parameter);
        assertEquals("2D", AppMgr.MainDBHelper.getSpecificConfig("ZebraScannerModeD").parameter);
        assertFalse(((CompoundButton) settings.findViewById(R.id.switchBluetooth)).isChecked());
        // get() throws NoSuchElementException, failing the test, when no broadcast with that
        // action was sent.
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(sent -> "com.symbol.datawedge.api.ACTION".equals(sent.getAction())).findFirst().get();
        assertEquals("ProfileNortevik", profile.getBundleExtra("com.symbol.datawedge.api.SET_CONFIG").getString("PROFILE_NAME"));

        AppRun.freshProcess();
        // The restart goes through MainActivity as a launch does, and follow gives the screen it
        // opens, where settings open again.
        Activity restarted = AppRun.follow(AppRun.start(MainActivity.class));
        Dialog next = openSettings(restarted);
        assertEquals(2, AppMgr.CommAppMgr().CurrentScanner);
        assertTrue(((CompoundButton) next.findViewById(R.id.switchZebra)).isChecked());
        assertTrue(((CompoundButton) next.findViewById(R.id.option2D)).isChecked());

        // the camera is stored only once its permission is granted
        AppRun.tap(next.findViewById(R.id.switchCamera));
        assertEquals(Manifest.permission.CAMERA, shadowOf(restarted).getLastRequestedPermission().requestedPermissions[0]);
        // While the permission request is open, the stored scanner already reads "0" instead of
        // the earlier "2"; only the granted result stores "4".
        assertEquals("0", AppMgr.MainDBHelper.getSpecificConfig("currentScanner").parameter);
        // The grant is handed back with the request code the activity itself used, as the platform
        // would do.
        int request = shadowOf(restarted).getLastRequestedPermission().requestCode;
        restarted.onRequestPermissionsResult(request, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("4", AppMgr.MainDBHelper.getSpecificConfig("currentScanner").parameter);
    }

    /**
     * WIFI and port 6101 are the dialog's values before anything is chosen. The search must list
     * the printer as its only row, and tapping that row fills the address and stores both the
     * address and the printer's port.
     */
    @Test
    public void wifiSearchListsThePrinterStandIn() throws Exception {
        printer = PrinterStandIn.start(0);
        Dialog settings = openPrinterSettings(dashboard());
        assertEquals("WIFI", ((Spinner) settings.findViewById(R.id.spnOptionsType)).getSelectedItem());
        assertEquals("6101", text(settings, R.id.edtPortNumber));

        RecyclerView devices = searchWifi(settings);
        AppRun.tap(row(devices, 0).findViewById(R.id.itemDevice));
        assertEquals("127.0.0.1", text(settings, R.id.edtAddress));
        assertEquals("127.0.0.1", AppMgr.MainDBHelper.getSpecificConfig("IPAddressDevicePrint").parameter);
        assertEquals(String.valueOf(printer.port()), AppMgr.MainDBHelper.getSpecificConfig("portDevicePrint").parameter);
    }

    /**
     * A test print from the chosen row shows a progress dialog, and once it closes the printer
     * must hold exactly one label. After the printer stops, a second test print shows the
     * failedConnection status, closes by itself, and adds no label.
     */
    @Test
    public void testPrintLandsOneZplLabelAtThePrinterAndAGonePrinterFailsTheConnection() throws Exception {
        printer = PrinterStandIn.start(0);
        Activity dashboard = dashboard();
        Dialog settings = openPrinterSettings(dashboard);
        RecyclerView devices = searchWifi(settings);
        AppRun.tap(row(devices, 0).findViewById(R.id.itemDevice));
        View print = row(devices, 0).findViewById(R.id.iconPrintTest);
        assertEquals(View.VISIBLE, print.getVisibility());
        AppRun.tap(print);

        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.waitFor(() -> !progress.isShowing(), 30000));
        // The expected label is built with the same builder for an empty pick order, so the test
        // compares the whole label without writing its text out.
        String label = BuildLabelZPL.getLabelANSTest(false, AppMgr.getCompanyHeader(dashboard), new Struct_PickOrder(), 1);
        assertEquals(Collections.singletonList(label), printer.labels());

        printer.stop();
        AppRun.tap(row(devices, 0).findViewById(R.id.iconPrintTest));
        Dialog failing = ShadowDialog.getLatestDialog();
        String failed = dashboard.getString(R.string.failedConnection);
        // The failing dialog must first show the failure text and then close; both steps are
        // polled because the connection attempt runs in the background.
        assertTrue(AppRun.waitFor(() -> failing.isShowing() && failed.equals(text(failing, R.id.status)), 15000));
        assertTrue(AppRun.waitFor(() -> !failing.isShowing(), 15000));
        assertEquals(1, printer.labels().size());
    }

    /**
     * Two paired devices are put on Robolectric's adapter before the dialog opens. Choosing
     * BLUETOOTH (spinner position 1) stores the connection type, selects the ZQ520 model and hides
     * the port field. A search then lists both devices; the bonded set has no order, hence the set
     * comparison.
     */
    @Test
    public void bluetoothListsThePairedDevices() throws Exception {
        Activity dashboard = dashboard();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(paired("00:22:58:3C:9F:0B", "ZQ520 Dock"), paired("AC:3F:A4:11:22:33", "ZQ520 Truck"))));
        Dialog settings = openPrinterSettings(dashboard);
        ((Spinner) settings.findViewById(R.id.spnOptionsType)).setSelection(1);
        // The condition is never true, so this waits out the full 100 ms for the selection to be
        // handled before its config is read.
        AppRun.waitFor(() -> false, 100);
        assertEquals("BLUETOOTH", AppMgr.MainDBHelper.getSpecificConfig("TypeConnectionDevicePrint").parameter);
        assertEquals("ZQ520", ((Spinner) settings.findViewById(R.id.spnOptionsModel)).getSelectedItem());
        assertEquals(View.GONE, settings.findViewById(R.id.containerPortNumber).getVisibility());

        AppRun.tap(settings.findViewById(R.id.btnSearch));
        RecyclerView devices = settings.findViewById(R.id.recyclerDevices);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < devices.getAdapter().getItemCount(); i++) {
            rows.add(text(row(devices, i), R.id.deviceName) + " " + text(row(devices, i), R.id.deviceAddress));
        }
        assertEquals(new HashSet<>(Arrays.asList("ZQ520 Dock 00:22:58:3C:9F:0B", "ZQ520 Truck AC:3F:A4:11:22:33")), new HashSet<>(rows));
        AppRun.tap(row(devices, 1).findViewById(R.id.itemDevice));
        // rows were read in adapter order, so rows.get(1) is the row just tapped, and its MAC must
        // now be in the address field.
        assertTrue(rows.get(1).endsWith(" " + text(settings, R.id.edtAddress)));
        assertEquals(text(settings, R.id.edtAddress), AppMgr.MainDBHelper.getSpecificConfig("MACAddressDevicePrint").parameter);
    }

    /**
     * With Bluetooth on but nothing paired, a search shows a second dialog over the settings and
     * leaves the list empty. With Bluetooth off, a search starts the system's enable request for a
     * result from the dashboard.
     */
    @Test
    public void bluetoothSearchWarnsWhenNothingIsPairedAndAsksToTurnBluetoothOn() throws Exception {
        Activity dashboard = dashboard();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Dialog settings = openPrinterSettings(dashboard);
        ((Spinner) settings.findViewById(R.id.spnOptionsType)).setSelection(1);
        AppRun.waitFor(() -> false, 100);

        AppRun.tap(settings.findViewById(R.id.btnSearch));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotSame(settings, warning);
        assertTrue(warning.isShowing());
        assertEquals(0, ((RecyclerView) settings.findViewById(R.id.recyclerDevices)).getAdapter().getItemCount());

        shadowOf(adapter).setEnabled(false);
        AppRun.tap(settings.findViewById(R.id.btnSearch));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(dashboard).getNextStartedActivityForResult().intent.getAction());
    }

    /**
     * Starts a WmsServer, keeps it for stop(), and returns the dashboard reached after logging in
     * as admin and syncing.
     */
    private Activity dashboard() throws Exception {
        server = AppRun.startServer();
        return AppRun.loginAndSync(server, "admin", "admin123");
    }

    /**
     * The tap doesn't hand back the dialog, so after a 100 ms wait the settings dialog is taken to
     * be the latest one shown.
     */
    private static Dialog openSettings(Activity dashboard) throws Exception {
        AppRun.tap(dashboard.findViewById(R.id.btnSettings));
        AppRun.waitFor(() -> false, 100);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The printer section opens inside the same dialog, not a new one; the visibility check fails
     * early if it didn't appear.
     */
    private static Dialog openPrinterSettings(Activity dashboard) throws Exception {
        Dialog settings = openSettings(dashboard);
        AppRun.tap(settings.findViewById(R.id.PrinterBtn));
        AppRun.waitFor(() -> false, 100);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.scrollPrinterSettings).getVisibility());
        return settings;
    }

    /** Types the printer stand-in's port, as the user does, and searches the network. */
    private RecyclerView searchWifi(Dialog settings) throws Exception {
        ((EditText) settings.findViewById(R.id.edtPortNumber)).setText(String.valueOf(printer.port()));
        AppRun.tap(settings.findViewById(R.id.btnSearch));
        RecyclerView devices = settings.findViewById(R.id.recyclerDevices);
        // Waits up to 10 s for exactly one row, the printer, after which the loading indicator
        // must be hidden.
        assertTrue(AppRun.waitFor(() -> devices.getChildCount() == 1, 10000));
        assertEquals(View.GONE, settings.findViewById(R.id.loadingDevice).getVisibility());
        return devices;
    }

    /** The list's row at the position, scrolled into view as the user does. */
    private static View row(RecyclerView list, int position) throws Exception {
        // RecyclerView holds a view holder only for positions it has laid out, so without the
        // scroll an off-screen position would give null.
        list.scrollToPosition(position);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Builds a Robolectric BluetoothDevice with the given MAC address and name, for the adapter's
     * bonded set.
     */
    private static BluetoothDevice paired(String mac, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(device).setName(name);
        return device;
    }

    /**
     * Reads the text of a TextView found by id in a dialog; the overload below does the same
     * inside a list row.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
