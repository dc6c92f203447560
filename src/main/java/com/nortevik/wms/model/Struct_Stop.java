/*
 * Plain data holder describing one stop's account, address and sort position.
 */
package com.nortevik.wms.model;

public class Struct_Stop {
    public int accountId;
    public String accountName;
    public String accountAddress;
    public String stopNumber;
    public int sortId;
}
