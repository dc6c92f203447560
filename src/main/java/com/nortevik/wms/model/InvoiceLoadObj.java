/*
 * Plain mutable record for one invoice on a delivery load: account and rep, process status, ship
 * date, stop number, address parts, assigned truck and map coordinates. It holds no logic, and
 * every field is public and stays zero or null until a caller sets it.
 */
package com.nortevik.wms.model;

public class InvoiceLoadObj {
    public int cInvoiceId;
    public String cInvoiceDate;
    public int cAccountId;
    public int accountRepId;
    public int cProcessStatusId;
    public String processStatus;
    public String shipToAddress;
    public String shipDate;
    public int invoiceNo;
    public String accountRepName;
    public String accountName;
    public float grossWeight;
    public float invoiceWeight;
    public int stopNumber;
    public String addressLine;
    public String addressLine2;
    public String city;
    public String stateCode;
    public String zipCode;
    public int cTruckId;
    public String truckCode;
    public String truckName;
    public String truckBarCode;
    public double latitude;
    public double longitude;
    public String contactName;
}
