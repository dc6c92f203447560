/*
 * Gson-mapped pairing of a pick ticket id with a box number.
 */
package com.nortevik.wms.model.pickTicket;

import com.google.gson.annotations.SerializedName;

public class Struct_Box {
    @SerializedName("WMSPickId")
    public String pickTicketID;

    @SerializedName("BoxNo")
    public String cartonID;
}
