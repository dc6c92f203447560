/*
 * Holds four text lines for one company (name, address, city and phone), filled either field by
 * field after the empty constructor or all at once.
 */
package com.nortevik.wms.model.print;

public class Struct_Company {
    public String companyName;
    public String lineAddress;
    public String lineCity;
    public String linePhone;
    public Struct_Company(){

    }
    public Struct_Company(String companyName,
                          String lineAddress,
                          String lineCity,
                          String linePhone)
    {
        this.companyName = companyName;
        this.lineAddress = lineAddress;
        this.lineCity= lineCity;
        this.linePhone = linePhone;
    }

}
