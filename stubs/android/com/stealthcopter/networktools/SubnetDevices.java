/*
 * STAND-IN, not the library's code. It replaces stealthcopter networktools' subnet search (not
 * served to this build), written from DashBoardActivity.findSubnetDevices. It looks at this
 * machine's loopback address 127.0.0.1 ONLY and never probes any other address: 127.0.0.1 is a
 * device when it answers, i.e. InetAddress.isReachable says so or a TCP connect to the Zebra
 * printer port 6101 (the app's default printer port) is accepted. The search runs on its own
 * background thread, and onDeviceFound / onFinished are called on that thread (the caller moves
 * to the UI thread itself).
 */
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.subnet.Device;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SubnetDevices {

    private static final int TIMEOUT_MS = 1000;
    private static final int PRINTER_PORT = 6101;

    /** Callbacks of findDevices, both on the search thread. */
    public interface OnSubnetDeviceFound {
        void onDeviceFound(Device device);

        void onFinished(ArrayList<Device> devicesFound);
    }

    private final List<InetAddress> addresses;

    private SubnetDevices(List<InetAddress> addresses) {
        this.addresses = addresses;
    }

    /** The addresses to look at: the loopback address 127.0.0.1, nothing else. */
    public static SubnetDevices fromLocalAddress() {
        try {
            return new SubnetDevices(Collections.singletonList(InetAddress.getByAddress(new byte[]{127, 0, 0, 1})));
        } catch (UnknownHostException e) {
            // four bytes are always a valid address
            throw new IllegalStateException(e);
        }
    }

    public SubnetDevices findDevices(final OnSubnetDeviceFound listener) {
        Thread search = new Thread(() -> {
            ArrayList<Device> found = new ArrayList<>();
            for (InetAddress address : addresses) {
                if (answers(address)) {
                    Device device = new Device(address.getHostAddress(), address.getCanonicalHostName(), mac(address));
                    found.add(device);
                    listener.onDeviceFound(device);
                }
            }
            listener.onFinished(found);
        }, "subnet-devices");
        search.setDaemon(true);
        search.start();
        return this;
    }

    private static boolean answers(InetAddress address) {
        try {
            if (address.isReachable(TIMEOUT_MS)) {
                return true;
            }
        } catch (IOException e) {
            // try the printer port
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, PRINTER_PORT), TIMEOUT_MS);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The hardware address of the interface holding this address, as aa:bb:..; null when it has none. */
    private static String mac(InetAddress address) {
        try {
            NetworkInterface nif = NetworkInterface.getByInetAddress(address);
            byte[] hw = nif == null ? null : nif.getHardwareAddress();
            if (hw == null || hw.length == 0) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : hw) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (SocketException e) {
            return null;
        }
    }
}
