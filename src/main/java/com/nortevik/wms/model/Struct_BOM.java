/*
 * Public-field record of one bill-of-materials entry; the total cost is kept as text.
 */
package com.nortevik.wms.model;

public class Struct_BOM {
    public String item;
    public String name;
    public String description;
    public int is_default;
    public String totalCost;
    public String item_name;
    public int indexSort;
}
