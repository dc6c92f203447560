/*
 * STAND-IN, not the vendor's code. Part of a small replacement for the Zebra Link-OS SDK
 * (com.zebra.sdk, not served to this build), written from the app's two ZebraPrint classes.
 * PrinterStatus: the printer's state, read when it is made from the printer's answer to the ZPL
 * host status query ~HS (three <STX>...<ETX><CR><LF> strings of comma separated fields):
 *   string 1  aaa,b,c,dddd,eee,f,g,h,iii,j,k,l   b paper out, c paused, f receive buffer full,
 *                                                h partial format in progress, k under temperature,
 *                                                l over temperature
 *   string 2  mmm,n,o,p,q,r,s,t,uuuuuuuu,v,www   o head open (head up), p ribbon out
 *   string 3  xxxx,y
 * isReadyToPrint is true when none of those eight conditions is reported.
 */
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PrinterStatus {

    private static final char STX = 0x02;
    private static final char ETX = 0x03;

    public boolean isReadyToPrint;
    public boolean isHeadOpen;
    public boolean isHeadCold;
    public boolean isHeadTooHot;
    public boolean isPaperOut;
    public boolean isRibbonOut;
    public boolean isReceiveBufferFull;
    public boolean isPaused;
    public boolean isPartialFormatInProgress;

    PrinterStatus(Connection connection) throws ConnectionException {
        byte[] answer = connection.sendAndWaitForResponse("~HS".getBytes(StandardCharsets.US_ASCII),
                SGD.FIRST_BYTE_TIMEOUT_MS, SGD.QUIET_TIMEOUT_MS, PrinterStatus::hasThreeStrings);
        List<String[]> strings = split(new String(answer, StandardCharsets.US_ASCII));
        if (strings.size() < 2 || strings.get(0).length < 12 || strings.get(1).length < 11) {
            throw new ConnectionException("Malformed status response from the printer");
        }
        String[] s1 = strings.get(0);
        String[] s2 = strings.get(1);
        isPaperOut = flag(s1[1]);
        isPaused = flag(s1[2]);
        isReceiveBufferFull = flag(s1[5]);
        isPartialFormatInProgress = flag(s1[7]);
        isHeadCold = flag(s1[10]);
        isHeadTooHot = flag(s1[11]);
        isHeadOpen = flag(s2[2]);
        isRibbonOut = flag(s2[3]);
        isReadyToPrint = !(isPaperOut || isPaused || isReceiveBufferFull || isPartialFormatInProgress
                || isHeadCold || isHeadTooHot || isHeadOpen || isRibbonOut);
    }

    private static boolean hasThreeStrings(byte[] received) {
        int ends = 0;
        for (byte b : received) {
            if (b == ETX) {
                ends++;
            }
        }
        return ends >= 3;
    }

    /** The fields of each <STX>...<ETX> string, in order. */
    private static List<String[]> split(String answer) {
        List<String[]> strings = new ArrayList<>();
        int start = answer.indexOf(STX);
        while (start >= 0) {
            int end = answer.indexOf(ETX, start + 1);
            if (end < 0) {
                break;
            }
            strings.add(answer.substring(start + 1, end).trim().split(",", -1));
            start = answer.indexOf(STX, end + 1);
        }
        return strings;
    }

    private static boolean flag(String field) {
        return "1".equals(field.trim());
    }
}
