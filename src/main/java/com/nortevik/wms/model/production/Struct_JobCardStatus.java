/*
 * Holds one job card status as its numeric id and text.
 */
package com.nortevik.wms.model.production;

public class Struct_JobCardStatus {
    public int statusId;
    public String status;
}
