/*
 * STAND-IN, not the library's code. Part of a small replacement for stealthcopter
 * networktools (not served to this build), written from DashBoardActivity.findSubnetDevices.
 * A device found by SubnetDevices: its IP address, host name and MAC address (null when the
 * address has none, as the loopback address has none).
 */
package com.stealthcopter.networktools.subnet;

public class Device {

    public String ip;
    public String hostname;
    public String mac;

    public Device(String ip, String hostname, String mac) {
        this.ip = ip;
        this.hostname = hostname;
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "Device{ip='" + ip + "', hostname='" + hostname + "', mac='" + mac + "'}";
    }
}
