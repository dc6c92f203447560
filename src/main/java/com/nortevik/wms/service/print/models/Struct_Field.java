package com.nortevik.wms.service.print.models;

/**
 * One label and value pair of a report header, e.g. "Invoice #:" and "1042".
 */
public class Struct_Field {
    public String label;
    public String value;

    public Struct_Field(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
