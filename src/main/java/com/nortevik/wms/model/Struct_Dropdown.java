/*
 * Public-field pair of a numeric value id and its display description.
 */
package com.nortevik.wms.model;

public class Struct_Dropdown {
    public int ValueID;
    public String Description;
}
