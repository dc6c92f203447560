/*
 * Wraps the default Bluetooth adapter to report support and enabled state, and to list bonded
 * devices as Struct_Device entries of address and name. getBluetoothDevices is the main entry
 * point. It asks the user to turn Bluetooth on when it is off, and shows a warning dialog when no
 * usable device list results.
 */
package com.nortevik.wms.service.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.model.print.Struct_Device;

import java.util.ArrayList;
import java.util.Set;

public class BluetoothConnect {
    Context context;
    Activity activity;
    BluetoothAdapter bluetoothAdapter;

    public BluetoothConnect(Activity activity) {
        this.activity = activity;
        context = activity.getApplicationContext();
        // Null when the device has no Bluetooth; every check below tests this first.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    // Check device support BLUETOOTH
    public boolean isDeviceSupportBluetooth() {
        return bluetoothAdapter != null;
    }

    // Check Bluetooth Enable
    public boolean checkBluetoothEnable() {
        return isDeviceSupportBluetooth() && bluetoothAdapter.isEnabled();
    }

    // Get paired devices
    public ArrayList<Struct_Device> getBluetoothDevices() {
        // Set when the list was filled or an enable request was launched; otherwise the warning
        // dialog is shown.
        boolean DeviceFound = false;
        ArrayList<Struct_Device> devices = new ArrayList<>();

        try {
            if (isDeviceSupportBluetooth()) {
                if (checkBluetoothEnable()) {
                    Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                    if (bondedDevices.size() > 0) {
                        for (BluetoothDevice device : bondedDevices) {
                            devices.add(new Struct_Device(device.getAddress(), device.getName()));
                        }
                        DeviceFound = true;
                    }

                } else {
                    // When Bluetooth is off, the user is asked to turn it on with request code
                    // 100. The list comes back empty and no warning is shown; the activity result
                    // carries the outcome.
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    activity.startActivityForResult(enableBtIntent, 100);
                    DeviceFound = true;
                }

            }
        } catch (Exception e) {
            // An exception leaves DeviceFound false unless it was already set, so the warning
            // dialog still appears.
            e.printStackTrace();
        }

        if (!DeviceFound) {
            AppMgr.renderNewDialogOk(activity, context.getString(R.string.warning), context.getString(R.string.description), context.getString(R.string.wmsGreaterAlert), "WARNING").show();
        }

        return devices;
    }


}
