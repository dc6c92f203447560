/*
 * Plain picture-file record tied to a transaction line and item, with a selection flag.
 */
package com.nortevik.wms.model.pickTicket;

public class Struct_FileTemp  {
    public int cPicId;
    public String cFileName;
    public int cTypeId;
    public int syncFlag;
    public int transactionId;
    public int lineNumber;
    public int itemId;
    public boolean selected = false;
}
