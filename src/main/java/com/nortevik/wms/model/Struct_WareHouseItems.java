/*
 * Carries one item's stock record for a warehouse location, with pack size, codes, quantities on
 * hand and on order, cost, weights, count date and tracking settings. The 27-argument constructor
 * copies its arguments one for one, and getters and setters expose those same fields. Some fields
 * are public primitives and others are private boxed values, and this decides whether null can be
 * stored. A group of public fields that neither the constructor nor the accessors touch is read
 * and written directly. The no-argument constructor leaves everything at Java defaults.
 */
package com.nortevik.wms.model;

public class Struct_WareHouseItems {

    /**
     * Private boxed fields such as this one stay null until set. Their getters can therefore
     * return null, and a caller that unboxes the result must check for null first.
     */
    private Integer cItemWarehouseId;
    /**
     * cWarehouseId, cWarehouseLocationId, binLocation, quantity and quantityUnits are public and
     * also have accessors. A write through either path changes the same field.
     */
    public int cWarehouseId;
    public int cWarehouseLocationId;
    /**
     * A primitive int even though its constructor parameter and accessors use Integer. It defaults
     * to 0 and can never hold null.
     */
    private int cItemId;
    private Integer packSize;
    private String warehouseCode;
    private String itemCode;
    private String itemName;
    private String imageName;
    public String binLocation;
    private String upcCode;

    /**
     * Primitive doubles that are 0.0 until set. The Double setters unbox into them and the Double
     * getters box them again.
     */
    public double quantity;
    public double quantityUnits;

    /**
     * Boxed Double fields keep an absent value (null) apart from zero, and they pass null straight
     * through their accessors.
     */
    private Double quantityOnPurchaseOrder;
    private Double quantityOnSalesOrder;
    private Double quantityOnBackOrder;
    private Double averageCost;

    private Double reorderPointQty;

    private Double unitWeight;
    private Double grossWeight;
    private String lastPhysicalCountDate;
    /**
     * Boxed Integer fields. The code gives no particular value any meaning, so null, zero and any
     * other integer are stored and returned unchanged.
     */
    private Integer hasLot;
    private Integer hasSerial;
    private Integer isRandomW;
    private Integer hasCatchWeight;
    private Integer hasExpDate;
    private String note;



    /**
     * The constructors do not set these fields and no accessor reaches them. They are read and
     * written only through direct field access, and they start at 0, false or null.
     */
    public int countTracking;
    public boolean isHeader;
    public String cWarehouseLocationCode;
    public String cWarehouseName;
    public boolean isForSale;
    public boolean isPickable;
    public boolean isReceivable;

    public Struct_WareHouseItems() {

    }

    /**
     * Copies each argument into its field without checks. Five parameters back primitive fields:
     * cWarehouseId, cWarehouseLocationId, cItemId, quantity and quantityUnits. Those five are
     * unboxed, so passing null for any of them throws NullPointerException and no object is
     * created. Null is kept as given for every other argument. The public fields declared after
     * note are left at their defaults.
     */
    public Struct_WareHouseItems(Integer cItemWarehouseId, Integer cWarehouseId, Integer cWarehouseLocationId,
                                 Integer cItemId, Integer packSize, String warehouseCode, String itemCode,
                                 String itemName, String imageName, String binLocation, String upcCode,
                                 Double quantity, Double quantityUnits, Double quantityOnPurchaseOrder,
                                 Double quantityOnSalesOrder, Double quantityOnBackOrder, Double averageCost,
                                 Double reorderPointQty, Double unitWeight, Double grossWeight,
                                 String lastPhysicalCountDate, Integer hasLot, Integer hasSerial, Integer isRandomW,
                                 Integer hasCatchWeight, Integer hasExpDate, String note) {
        this.cItemWarehouseId = cItemWarehouseId;
        this.cItemId = cItemId;
        this.cWarehouseId = cWarehouseId;
        this.cWarehouseLocationId = cWarehouseLocationId;
        this.packSize = packSize;
        this.warehouseCode = warehouseCode;
        this.itemCode = itemCode;
        this.itemName = itemName;
        this.imageName = imageName;
        this.binLocation = binLocation;
        this.upcCode = upcCode;
        // The unboxing step: a quantity of 12.5 is stored as 12.5, but a null Double here stops
        // construction with NullPointerException.
        this.quantity = quantity;
        this.quantityUnits = quantityUnits;
        this.quantityOnPurchaseOrder = quantityOnPurchaseOrder;
        this.quantityOnSalesOrder = quantityOnSalesOrder;
        this.quantityOnBackOrder = quantityOnBackOrder;
        this.averageCost = averageCost;
        this.reorderPointQty = reorderPointQty;
        this.unitWeight = unitWeight;
        this.grossWeight = grossWeight;
        this.lastPhysicalCountDate = lastPhysicalCountDate;
        this.hasLot = hasLot;
        this.hasSerial = hasSerial;
        this.isRandomW = isRandomW;
        this.hasCatchWeight = hasCatchWeight;
        this.hasExpDate = hasExpDate;
        this.note = note;
    }

    public void setcItemWarehouseId(Integer cItemWarehouseId) {
        this.cItemWarehouseId = cItemWarehouseId;
    }

    public Integer getcItemWarehouseId() {
        return this.cItemWarehouseId;
    }

    /**
     * Takes an Integer but stores into an int, so null throws NullPointerException. The same holds
     * for setcWarehouseLocationId, setcItemId, setQuantity and setQuantityUnits.
     */
    public void setcWarehouseId(Integer cWarehouseId) {
        this.cWarehouseId = cWarehouseId;
    }

    /**
     * Boxes the int field, so this never returns null. A warehouse id that was never set comes
     * back as 0.
     */
    public Integer getcWarehouseId() {
        return this.cWarehouseId;
    }

    public void setcWarehouseLocationId(Integer cWarehouseLocationId) {
        this.cWarehouseLocationId = cWarehouseLocationId;
    }

    public Integer getcWarehouseLocationId() {
        return this.cWarehouseLocationId;
    }

    public void setcItemId(Integer cItemId) {
        this.cItemId = cItemId;
    }

    public Integer getcItemId() {
        return this.cItemId;
    }

    public void setPackSize(Integer packSize) {
        this.packSize = packSize;
    }

    public Integer getPackSize() {
        return this.packSize;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseCode() {
        return this.warehouseCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemCode() {
        return this.itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageName() {
        return this.imageName;
    }

    public void setBinLocation(String binLocation) {
        this.binLocation = binLocation;
    }

    public String getBinLocation() {
        return this.binLocation;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public String getUpcCode() {
        return this.upcCode;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    /**
     * Boxes the primitive quantity, so an unset quantity reads as 0.0 and never as null.
     */
    public Double getQuantity() {
        return this.quantity;
    }

    public void setQuantityUnits(Double quantityUnits) {
        this.quantityUnits = quantityUnits;
    }

    public Double getQuantityUnits() {
        return quantityUnits;
    }

    /**
     * From here on, each accessor pair wraps a boxed field and passes values straight through,
     * null included.
     */
    public void setQuantityOnPurchaseOrder(Double quantityOnPurchaseOrder) {
        this.quantityOnPurchaseOrder = quantityOnPurchaseOrder;
    }

    public Double getQuantityOnPurchaseOrder() {
        return this.quantityOnPurchaseOrder;
    }

    public void setQuantityOnSalesOrder(Double quantityOnSalesOrder) {
        this.quantityOnSalesOrder = quantityOnSalesOrder;
    }

    public Double getQuantityOnSalesOrder() {
        return this.quantityOnSalesOrder;
    }

    public void setQuantityOnBackOrder(Double quantityOnBackOrder) {
        this.quantityOnBackOrder = quantityOnBackOrder;
    }

    public Double getQuantityOnBackOrder() {
        return this.quantityOnBackOrder;
    }

    public void setAverageCost(Double averageCost) {
        this.averageCost = averageCost;
    }

    public Double getAverageCost() {
        return this.averageCost;
    }

    public void setReorderPointQty(Double reorderPointQty) {
        this.reorderPointQty = reorderPointQty;
    }

    public Double getReorderPointQty() {
        return this.reorderPointQty;
    }

    public void setUnitWeight(Double unitWeight) {
        this.unitWeight = unitWeight;
    }

    public Double getUnitWeight() {
        return this.unitWeight;
    }

    public void setGrossWeight(Double grossWeight) {
        this.grossWeight = grossWeight;
    }

    public Double getGrossWeight() {
        return this.grossWeight;
    }

    public void setLastPhysicalCountDate(String lastPhysicalCountDate) {
        this.lastPhysicalCountDate = lastPhysicalCountDate;
    }

    public String getLastPhysicalCountDate() {
        return this.lastPhysicalCountDate;
    }

    public void setHasLot(Integer hasLot) {
        this.hasLot = hasLot;
    }

    public Integer getHasLot() {
        return this.hasLot;
    }

    public void setHasSerial(Integer hasSerial) {
        this.hasSerial = hasSerial;
    }

    public Integer getHasSerial() {
        return this.hasSerial;
    }

    public void setIsRandomW(Integer isRandomW) {
        this.isRandomW = isRandomW;
    }

    public Integer getIsRandomW() {
        return this.isRandomW;
    }

    public void setHasCatchWeight(Integer hasCatchWeight) {
        this.hasCatchWeight = hasCatchWeight;
    }

    public Integer getHasCatchWeight() {
        return this.hasCatchWeight;
    }

    public void setHasExpDate(Integer hasExpDate) {
        this.hasExpDate = hasExpDate;
    }

    public Integer getHasExpDate() {
        return this.hasExpDate;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return this.note;
    }


}
