package com.nortevik.wms.service.print.main;

/** Pauses the printing thread between printer steps, so the status shown can be read. */
public class SleeperPrint {

    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
