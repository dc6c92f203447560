/*
 * Data binding variable id table; its one entry, _all, is 0, matching the mapper's name lookup.
 */
package com.nortevik.wms;

public class BR {
    public static final int _all = 0;
}
