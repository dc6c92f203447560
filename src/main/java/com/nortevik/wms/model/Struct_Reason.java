/*
 * Pairs a display name with an integer value; toString returns only the name, so any text
 * rendering shows the name and not the value.
 */
package com.nortevik.wms.model;

public class Struct_Reason {
    public int reasonValue;
    public String reasonName;

    public Struct_Reason(String reasonName, int reasonValue) {
        this.reasonName = reasonName;
        this.reasonValue = reasonValue;
    }

    @Override
    public String toString() {
        return reasonName;
    }
}
