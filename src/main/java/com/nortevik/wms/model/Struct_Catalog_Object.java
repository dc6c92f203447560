/*
 * Mutable catalog item record with pricing, weights, UPC codes, inventory counts and warehouse
 * location data, plus helper getters that split float quantities into cases and loose units. The
 * whole part of quantity, quantityTo or orderQty counts cases, and the fractional part is a share
 * of packSize.
 */
package com.nortevik.wms.model;

import com.nortevik.wms.model.pickTicket.Struct_FileTemp;

import java.util.ArrayList;

public class Struct_Catalog_Object {
    public int itemId;
    public String code;

    public String name;
    public double msrp;
    public double mutablePrice;
    public double miscAmount;
    public double minPrice;
    public String notes;
    public double unitWG;
    public double grossWG;

    public String upcCode;

    /**
     * The three lists start empty rather than null, so callers can append codes, vendor ids and
     * photos directly.
     */
    public ArrayList<String> upcCodes = new ArrayList<>();
    public ArrayList<String> vendorIds = new ArrayList<>();
    public ArrayList<Struct_FileTemp> photos = new ArrayList<>();

    public int inSpecial;
    public int index;
    public String imageName;
    public int packSize;
    public double inStock;
    public String ItemStorage;
    public String binLocation;
    public int numberOfBin;
    public String cWarehouseName;
    public float quantityUnits;
    public float quantity;
    public float orderQty;
    public int cWarehouseLocationId;
    public int cWarehouseId;

    public float quantityUnitsTo;
    public float quantityTo;
    public int cWarehouseLocationIdTo;

    /**
     * Starts false on every new instance.
     */
    public boolean isInKart = false;
    public int cManualInventoryStatusId;

    public int itemBrandId;
    public String upcCode2;
    public String upcCode3;
    public int itemTypeId;
    public String ItemType;
    public String ItemTypeCode;
    public int hasLot;
    public int hasSerial;
    public int inventoryLocId;
    public int parentId;
    public int sortId;
    public String categoryName;
    public String categoryPath;
    public int itemCategoryId;
    public int itemGroupId;
    public int allowCredit;
    public int allowSale;
    public int onSale;
    public double priceLock;
    public int minOrderQuantity;
    public int active;
    public int isRandomWeight;
    public int isNew;
    public int baseItemUMId;
    public int hasWeight;
    public int tax1Exempt;
    public int tax2Exempt;
    public double listPrice;
    public int defaultSellItemUMId;
    public double qtyOnHand;
    public double qtyAvailable;
    public double qtyOnOrder;
    public double qtyOnPO;
    public double qtyAssigned;
    public int isOnWarehouse;

    public int activeWarehouseLocationId;

    public ArrayList<Struct_WareHouseItems> warehouseItems = new ArrayList<>();

    /**
     * Casting truncates toward zero, so 3.75 gives 3 cases and -1.5 gives -1.
     */
    public int getQuantityCases() {
        return (int) quantity;
    }

    public int getQuantityToCases() {
        return (int) quantityTo;
    }

    /**
     * Takes the fractional part of quantity, multiplies it by packSize and rounds. For example,
     * quantity 3.25 with packSize 12 gives round(0.25 × 12) = 3 units. If packSize is 0, the
     * result is always 0.
     */
    public int getQuantityUnits() {
        int units = 0;
        units = Math.round((quantity - ((int) quantity)) * packSize);
        return units;
    }

    /**
     * Uses the same case/unit split as getQuantityUnits, applied to quantityTo.
     */
    public int getQuantityToUnits() {
        int units = 0;
        units = Math.round((quantityTo - ((int) quantityTo)) * packSize);
        return units;
    }

    public int getOrderQtyCases() {
        return (int) orderQty;
    }

    /**
     * Uses the same case/unit split, applied to orderQty. For example, 2.5 with packSize 6 gives 3
     * units.
     */
    public int getOrderQtyUnits() {
        int units = 0;
        units = Math.round((orderQty - ((int) orderQty)) * packSize);
        return units;
    }

    /**
     * Truncates to two decimals instead of rounding. For example, 3.456 becomes 345 hundredths,
     * which is 3.45.
     */
    public float getQuantity() {
        return ((int) (quantity * 100)) / 100f;
    }

    /**
     * Returns only the fractional part, with the same sign as quantity.
     */
    public float getQuantityU() {
        return (quantity - ((int) quantity));
    }

    /**
     * The difference is truncated to two decimals. For example, 5.5 − 2.25 gives 3.25.
     */
    public float getDiffQuantityAndOrderQty() {
        return ((int) ((quantity - orderQty) * 100)) / 100f;
    }
}
