/*
 * Pairs a numeric storage id with its text, and toString returns the text alone for display.
 */
package com.nortevik.wms.model.pickTicket;

public class Struct_Storage {

    public int cItemStorageId;
    public String ItemStorage;

    public Struct_Storage( int cItemStorageId, String ItemStorage){
        this.cItemStorageId = cItemStorageId;
        this.ItemStorage = ItemStorage;
    }

    public String toString(){
        return ItemStorage;
    }
}
