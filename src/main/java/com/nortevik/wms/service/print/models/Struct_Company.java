package com.nortevik.wms.service.print.models;

/**
 * Company block printed on labels and reports: the header lines of
 * {@link com.nortevik.wms.model.print.Struct_Company} plus a slogan line.
 */
public class Struct_Company extends com.nortevik.wms.model.print.Struct_Company {
    public String slogan;

    public Struct_Company() {
    }

    public Struct_Company(String companyName, String lineAddress, String lineCity, String linePhone) {
        super(companyName, lineAddress, lineCity, linePhone);
    }
}
