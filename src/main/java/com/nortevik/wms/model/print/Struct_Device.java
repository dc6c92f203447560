/*
 * Describes one device by address, name, ip, port and two type strings. The constructors set only
 * address and name, or those plus ip, and leave port and both types unset.
 */
package com.nortevik.wms.model.print;

public class Struct_Device {
    public String address;
    public String name;
    public String ip;
    public int portNumber;
    public String typePrint;
    public String typeLabel;

    public Struct_Device(String address, String name){
        this.address = address;
        this.name = name;
    }

    public Struct_Device(String address, String name, String ip){
        this.address = address;
        this.name = name;
        this.ip = ip;
    }

    public Struct_Device(){

    }

    public String toString(){
        return  name;
    }
}
