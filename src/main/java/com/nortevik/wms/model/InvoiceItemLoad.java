/*
 * Plain mutable record for one invoice line on a load, with item identity, codes, pack size,
 * quantities, weights and a loaded flag, and no logic.
 */
package com.nortevik.wms.model;

public class InvoiceItemLoad {
    public int cInvoiceItemXrefId;
    public int cInvoiceId;
    public int cItemId;
    public int packSize;
    public String upcCode;
    public String itemCode;
    public String itemName;
    public String measurementCode;
    public String unitTypeCode;
    public int itemLineNumber;
    public float quantity;
    public float grossWeight;
    public float unitWeight;
    public float quantityLoaded;
    public int isLoaded;
}
