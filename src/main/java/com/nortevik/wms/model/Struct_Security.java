/*
 * Holds one app area's id, name and access string.
 */
package com.nortevik.wms.model;

public class Struct_Security {
    public int appAreaId;
    public String name;
    public String access;
}
