package com.nortevik.wms.model;

/**
 * A truck. cTruckId, name, barcode, sortId and code are the cTruck table row (synced from
 * "Trucks"; sortId is kept as text). The remaining fields are the load-truck list reply
 * (app_wms_load_truck) that Gson fills by field name: weights in Lbs, invoice and stop counts
 * pending and loaded, truckLoaded 1 when the truck is loaded.
 */
public class Struct_cTruck {
    private int cTruckId;
    private String name;
    private String barcode;
    private String sortId;
    private String code;

    private int cDeliveryTruckId;
    private String plate;
    private double totalWeight;
    private double maxWeight;
    private int pendingLoad;
    private int loaded;
    private int pendingLoadStop;
    private int loadedStop;
    private int truckLoaded;
    private int totalInvoices;

    public Struct_cTruck() {
    }

    public int getcTruckId() {
        return cTruckId;
    }

    public void setcTruckId(int cTruckId) {
        this.cTruckId = cTruckId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Named with a capital C so Kotlin reads it as the property cDeliveryTruckId.
     */
    public int getCDeliveryTruckId() {
        return cDeliveryTruckId;
    }

    public void setCDeliveryTruckId(int cDeliveryTruckId) {
        this.cDeliveryTruckId = cDeliveryTruckId;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public double getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(double maxWeight) {
        this.maxWeight = maxWeight;
    }

    public int getPendingLoad() {
        return pendingLoad;
    }

    public void setPendingLoad(int pendingLoad) {
        this.pendingLoad = pendingLoad;
    }

    public int getLoaded() {
        return loaded;
    }

    public void setLoaded(int loaded) {
        this.loaded = loaded;
    }

    public int getPendingLoadStop() {
        return pendingLoadStop;
    }

    public void setPendingLoadStop(int pendingLoadStop) {
        this.pendingLoadStop = pendingLoadStop;
    }

    public int getLoadedStop() {
        return loadedStop;
    }

    public void setLoadedStop(int loadedStop) {
        this.loadedStop = loadedStop;
    }

    public int getTruckLoaded() {
        return truckLoaded;
    }

    public void setTruckLoaded(int truckLoaded) {
        this.truckLoaded = truckLoaded;
    }

    public int getTotalInvoices() {
        return totalInvoices;
    }

    public void setTotalInvoices(int totalInvoices) {
        this.totalInvoices = totalInvoices;
    }

    /**
     * The truck pickers are ArrayAdapters on auto-complete fields, which show and filter an item
     * by its toString.
     */
    @Override
    public String toString() {
        return name;
    }
}
