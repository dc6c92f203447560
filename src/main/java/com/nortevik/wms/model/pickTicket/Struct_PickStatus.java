/*
 * Plain pairing of a pick status id with its display text.
 */
package com.nortevik.wms.model.pickTicket;

public class Struct_PickStatus {
    public int WMSPickStatusId;
    public String PickStatus;
}
