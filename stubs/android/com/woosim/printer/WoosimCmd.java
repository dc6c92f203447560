package com.woosim.printer;

/**
 * Stand-in for the Woosim printer SDK's command builder (the SDK is not served here): the members
 * WoosimPrint calls, each returning the ESC/POS command bytes that do what its name says.
 */
public class WoosimCmd {

    private WoosimCmd() {
    }

    /** ESC @: clears the buffer and resets the printer's settings. */
    public static byte[] initPrinter() {
        return new byte[]{0x1B, 0x40};
    }

    /** LF: prints what is in the buffer and feeds one line. */
    public static byte[] printData() {
        return new byte[]{0x0A};
    }

    /** ESC L: page mode, in which images are placed at absolute positions. */
    public static byte[] setPageMode() {
        return new byte[]{0x1B, 0x4C};
    }

    /** FF in page mode: prints the page and goes back to standard mode. */
    public static byte[] PM_setStdMode() {
        return new byte[]{0x0C};
    }
}
