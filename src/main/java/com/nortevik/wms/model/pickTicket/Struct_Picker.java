package com.nortevik.wms.model.pickTicket;

/**
 * Picker identified by ValueID, shown by its Description.
 */
public class Struct_Picker {
    public int ValueID;
    public String Description;

    public Struct_Picker(int ValueID, String description) {
        this.ValueID = ValueID;
        this.Description = description;
    }

    /**
     * Returns Description as stored, including null.
     */
    @Override
    public String toString() {
        return Description;
    }
}
