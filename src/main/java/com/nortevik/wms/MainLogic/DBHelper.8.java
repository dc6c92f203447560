package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Every method goes through this one static handle, so all instances of the helper share the
     * same connection and the same transaction state.
     */
    private static SQLiteDatabase DBObject;


    /*******************
     * DELETE Receive Detail
     ******************/

    public void deleteReceiveDetailInProgress(Struct_cPhysicalHeader physicalHeader) {

        // The single DELETE runs inside a transaction that is always marked successful, so it
        // commits as soon as execSQL returns.
        DBHelper.DBObject.beginTransaction();

        String sSQL = String.format(Locale.getDefault(), "DELETE from cReceiveDetail " +
                "where physicalHeaderId = %d", physicalHeader.physicalHeaderId);

        DBHelper.DBObject.execSQL(sSQL);

        DBHelper.DBObject.setTransactionSuccessful();
        DBHelper.DBObject.endTransaction();

    }


    /******************************
     * Saved Item For Receive
     *****************************/

    public ArrayList<Struct_Item> getSavedItemsReceiveForId(int physicalHeaderId) {

        ArrayList<Struct_Item> arrReceiveItems = new ArrayList<>();
        DBHelper.DBObject.beginTransaction();

        // SELECT * is read by column position below, so the mapping follows the table's column
        // order; adding or reordering columns shifts every index after the change.
        String sSQLText = String.format(Locale.getDefault(), "SELECT * from cReceiveDetail where physicalHeaderId = %d", physicalHeaderId);

        Cursor cursor;
        cursor = DBHelper.DBObject.rawQuery(sSQLText, null);

        try {

            if (cursor.moveToFirst()) {
                do {

                    Struct_Item ReceiveItem = new Struct_Item();
                    ReceiveItem.receiveItemXrefId = cursor.getInt(0);
                    ReceiveItem.cPOItemXrefId = cursor.getInt(1);
                    ReceiveItem.cPoId = cursor.getInt(2);
                    ReceiveItem.itemId = cursor.getInt(3);
                    ReceiveItem.cItemGroupId = cursor.getInt(4);
                    ReceiveItem.category = cursor.getString(5);
                    ReceiveItem.vendorCode = cursor.getString(6);
                    ReceiveItem.itemCode = cursor.getString(7);
                    ReceiveItem.itemName = cursor.getString(8);
                    ReceiveItem.itemLineNumber = cursor.getInt(9);
                    ReceiveItem.packSize = cursor.getInt(10);
                    ReceiveItem.unitTypeCode = cursor.getString(11);
                    // Price, quantity and unit weight are read as text and parsed; a null or
                    // non-numeric value throws, the catch below ends the loop, and only the rows
                    // already added are returned.
                    ReceiveItem.unitPrice = Float.parseFloat(cursor.getString(12));
                    ReceiveItem.quantity = Double.parseDouble(cursor.getString(13));
                    ReceiveItem.quantityReceived = cursor.getDouble(14);
                    ReceiveItem.unitWeight = Float.parseFloat(cursor.getString(15));
                    ReceiveItem.cWarehouseLocationId = cursor.getInt(16);
                    // column 17 is not read
                    ReceiveItem.physicalHeaderId = cursor.getInt(18);
                    ReceiveItem.upcCode = cursor.getString(19);
                    ReceiveItem.base64Img = cursor.getString(20);
                    ReceiveItem.itemNote = cursor.getString(21);
                    // Only a stored value of exactly 1 gives true; 0, null or any other number
                    // gives false.
                    ReceiveItem.isAddInZero = cursor.getInt(22) == 1;

                    // Random-weight detail is stored as a JSON array; a null or empty string
                    // leaves detailRandomWeight as the constructor set it.
                    String jsonRandomWeight = cursor.getString(23);
                    if (jsonRandomWeight != null && !jsonRandomWeight.isEmpty()) {
                        Gson gson = new GsonBuilder().create();
                        Struct_DetailRandomWeight[] arrDetailRandomWeight = gson.fromJson(jsonRandomWeight, Struct_DetailRandomWeight[].class);
                        ReceiveItem.detailRandomWeight = new ArrayList<>(Arrays.asList(arrDetailRandomWeight));

                        // totalWeight is only loaded when random-weight detail exists, so items
                        // without it keep their default weight.
                        ReceiveItem.totalWeight =cursor.getDouble(24);
                    }
                    ReceiveItem.reasonDiff =cursor.getString(25);

                    // Both tracking columns hold JSON arrays and are decoded independently; either
                    // may be absent without affecting the other.
                    String tagTrackingJSON = cursor.getString(26);
                    String itemTagTrackingJSON = cursor.getString(27);

                    if (tagTrackingJSON != null && !tagTrackingJSON.isEmpty()) {
                        Gson gson = new GsonBuilder().create();
                        Struct_TagTracking_Type[] arrTagTrackingType = gson.fromJson(tagTrackingJSON, Struct_TagTracking_Type[].class);
                        ReceiveItem.tagTracking = new ArrayList<>(Arrays.asList(arrTagTrackingType));
                    }

                    if (itemTagTrackingJSON != null && !itemTagTrackingJSON.isEmpty()) {
                        Gson gson = new GsonBuilder().create();
                        Struct_Tag_Tracking[] arrTagTracking = gson.fromJson(itemTagTrackingJSON, Struct_Tag_Tracking[].class);
                        ReceiveItem.itemLinesTracking = new ArrayList<>(Arrays.asList(arrTagTracking));
                    }

                    arrReceiveItems.add(ReceiveItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            cursor.close();
        }

        // The transaction is marked successful after the cursor is closed, even when a row failed
        // to parse above.
        DBHelper.DBObject.setTransactionSuccessful();
        DBHelper.DBObject.endTransaction();

        return arrReceiveItems;
    }

    /**************
     * PUT VENDOR
     *************/

    public void saveOrDeletedVendorWithHeaderId(Struct_Vendor item, int vendorHeaderXrefId, boolean isInsertOrDelete) {

        if (isInsertOrDelete) {

            android.content.ContentValues values = new android.content.ContentValues();
            values.put("vendorHeaderXrefId", vendorHeaderXrefId);
            values.put("cAccountId", item.cAccountId);
            values.put("accountNumber", item.accountNumber);
            values.put("company", item.company);
            values.put("contact", item.contact);
            // The model field is Phone, while the column is phone.
            values.put("phone", item.Phone);
            values.put("addressLine", item.addressLine);
            values.put("city", item.city);
            values.put("stateCode", item.stateCode);
            values.put("zipCode", item.zipCode);
            values.put("lastPODate", item.lastPODate);
            values.put("email", item.email);

            // Each branch opens its own transaction; both are committed by the single pair of
            // calls after the if/else.
            DBHelper.DBObject.beginTransaction();

            // CONFLICT_REPLACE deletes any row that clashes on a unique or primary key and inserts
            // the new one, so saving the same vendor twice leaves one row.
            DBHelper.DBObject.insertWithOnConflict("cVendorRow", null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);

        } else {
            DBHelper.DBObject.beginTransaction();
            DBHelper.DBObject.delete("cVendorRow", "vendorHeaderXrefId = ?",
                    new String[]{String.valueOf(vendorHeaderXrefId)});
        }
        DBHelper.DBObject.setTransactionSuccessful();
        DBHelper.DBObject.endTransaction();


    }

    /********************
     * PUT PurchaseOrder
     *******************/

    public void insertOrReplacePurchaseOrder(Struct_PurchaseOrder purchaseOrder,
                                             Struct_cPhysicalHeader physicalHeader) {

        ContentValues values = new ContentValues();
        values.put("physicalHeaderId", physicalHeader.physicalHeaderId);
        // The server id goes into cPoIdServer; getSavedPurchaseOrderByHeaderId reads it back into
        // cPoId from column 2.
        values.put("cPoIdServer", purchaseOrder.cPoId);
        values.put("cAccountId", purchaseOrder.cAccountId);
        values.put("cReceiveId", purchaseOrder.cReceiveId);
        values.put("cImpOrderId", purchaseOrder.cImpOrderId);
        values.put("totalItem", purchaseOrder.totalItems);
        values.put("totalQty", purchaseOrder.totalQty);
        values.put("totalWeight", purchaseOrder.totalWeight);
        values.put("receivedStatus", purchaseOrder.receivedStatus);
        values.put("poDate", purchaseOrder.poDate);
        values.put("expectedDate", purchaseOrder.expectedDate);
        values.put("refNumber", purchaseOrder.refNumber);
        values.put("cEmployeeId", purchaseOrder.cEmployeeId);
        values.put("employeeName", purchaseOrder.employeeName);
        values.put("orderReqDate", purchaseOrder.orderReqDate);
        values.put("totalAmount", purchaseOrder.totalAmount);
        values.put("cVendorId", purchaseOrder.cVendorId);
        values.put("note", purchaseOrder.note);
        values.put("palletCode", purchaseOrder.palletCode);
        values.put("cWarehouseId", purchaseOrder.cWarehouseId);

        DBHelper.DBObject.beginTransaction();

        // insert returns the new row id, or -1 if the insert fails; that value is written back
        // into the caller's object, so the next save of the same object takes the update branch.
        if (purchaseOrder.cPoIdLocal == 0) { // not stored locally yet
            long cPoIdLocalLong = DBHelper.DBObject.insert("cPurchaseOrder", null, values);
            // The row id is a long and is narrowed to int here.
            purchaseOrder.cPoIdLocal = (int) cPoIdLocalLong;

        } else {
            DBHelper.DBObject.update("cPurchaseOrder", values, "cPoIdLocal = ?",
                    new String[]{String.valueOf(purchaseOrder.cPoIdLocal)});
        }

        DBHelper.DBObject.setTransactionSuccessful();
        DBHelper.DBObject.endTransaction();
    }

    /**
     * Deletes every purchase order stored for the header, however many there are.
     */
    public void deletePurchaseOrderInProgress(Struct_cPhysicalHeader physicalHeader) {

        DBHelper.DBObject.beginTransaction();

        String sSQL = String.format(Locale.getDefault(), "DELETE from cPurchaseOrder where physicalHeaderId = %d"
                , physicalHeader.physicalHeaderId);
        DBHelper.DBObject.execSQL(sSQL);

        DBHelper.DBObject.setTransactionSuccessful();
        DBHelper.DBObject.endTransaction();

    }

    /********************
     * Get PurchaseOrder
     *******************/

    public Struct_PurchaseOrder getSavedPurchaseOrderByHeaderId(int physicalHeaderId) {

        Struct_PurchaseOrder purchaseOrder = null;

        DBHelper.DBObject.beginTransaction();

        String sSQLText = String.format(Locale.getDefault(), "SELECT * from cPurchaseOrder where physicalHeaderId = %d"
                , physicalHeaderId);

        Cursor cursor;
        cursor = DBHelper.DBObject.rawQuery(sSQLText, null);
        try {

            if (cursor.moveToFirst()) {
                do {
                    purchaseOrder = new Struct_PurchaseOrder();
                    purchaseOrder.cPoIdLocal = cursor.getInt(0);
                    purchaseOrder.physicalHeaderId = cursor.getInt(1);
                    purchaseOrder.cPoId = cursor.getInt(2);
                    purchaseOrder.cAccountId = cursor.getInt(3);
                    purchaseOrder.cReceiveId = cursor.getInt(4);
                    purchaseOrder.cImpOrderId = cursor.getInt(5);
                    purchaseOrder.totalItems = cursor.getInt(6);
                    purchaseOrder.totalQty = cursor.getInt(7);
                    purchaseOrder.totalWeight = cursor.getInt(8);
                    purchaseOrder.receivedStatus = cursor.getString(9);
                    purchaseOrder.poDate = cursor.getString(10);
                    purchaseOrder.expectedDate = cursor.getString(11);
                    purchaseOrder.refNumber = cursor.getString(12);

                    // poNumber is refNumber when present, else the server id as text, e.g.
                    // refNumber null and cPoId 1234 give "1234".
                    if (purchaseOrder.refNumber != null && !purchaseOrder.refNumber.isEmpty()) {
                        purchaseOrder.poNumber = purchaseOrder.refNumber;
                    } else {
                        purchaseOrder.poNumber = String.valueOf(purchaseOrder.cPoId);
                    }

                    purchaseOrder.cEmployeeId = cursor.getInt(13);
                    purchaseOrder.employeeName = cursor.getString(14);
                    purchaseOrder.orderReqDate = cursor.getString(15);
                    purchaseOrder.totalAmount = cursor.getFloat(16);
                    purchaseOrder.cVendorId = cursor.getInt(17);
                    purchaseOrder.note = cursor.getString(18);
                    purchaseOrder.palletCode = cursor.getString(19);
                    purchaseOrder.cWarehouseId = cursor.getInt(20);

                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            cursor.close();
        }

        DBHelper.DBObject.setTransactionSuccessful();
        DBHelper.DBObject.endTransaction();

        return purchaseOrder;
    }

    /**************************
     * GET getLocationsByWarehouseId
     **************************/

    public ArrayList<Struct_WHLocation> getLocationsByWarehouseId(int warehouseId) {
        ArrayList<Struct_WHLocation> constArrWhLoc = new ArrayList<>();
        String sSQL = String.format(Locale.getDefault(), "SELECT warehouseLocationId, warehouseId" +
                " ,warehouseLocationTypeId ,warehouseStagingTypeId ,active ,code ,name" +
                " FROM cWareHouseLocation" +
                " WHERE warehouseLocationTypeId = 1 AND active = 1" +
                " AND warehouseId = %d ORDER BY code;", warehouseId);

        DBHelper.DBObject.beginTransaction();
        Cursor pCursor = DBHelper.DBObject.rawQuery(sSQL, null);

        try {

            if (pCursor.moveToFirst()) {
                do {
                    Struct_WHLocation location = new Struct_WHLocation();
                    location.setWarehouseLocationId(pCursor.getInt(0));
                    location.setWarehouseId(pCursor.getInt(1));
                    location.setWarehouseLocationTypeId(pCursor.getInt(2));
                    location.setWarehouseStagingTypeId(pCursor.getInt(3));
                    location.setActiveSync(pCursor.getInt(4));
                    location.setCode(pCursor.getString(5));
                    location.setName(pCursor.getString(6));
                    constArrWhLoc.add(location);
                } while (pCursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (pCursor != null && !pCursor.isClosed()) {
                pCursor.close();
            }
            // The transaction is committed in finally so it always ends, including after a cursor
            // error.
            DBHelper.DBObject.setTransactionSuccessful();
            DBHelper.DBObject.endTransaction();
        }

        return constArrWhLoc;
    }

    /***********************
     * getLocationsByContainsItem
     ***********************/

    public ArrayList<Struct_WHLocation> getLocationsByContainsItem(int warehouseId, int itemId,
                                                                   int headerPhysicalId, boolean withItem) {
        ArrayList<Struct_WHLocation> locations = new ArrayList<>();

        // Unlike getLocationsByWarehouseId, neither branch filters on location type or active.
        String sSQL = withItem ? String.format(Locale.getDefault(), "SELECT warehouseLocationId, warehouseId," +
                " warehouseLocationTypeId, warehouseStagingTypeId, active, code , name FROM cWareHouseLocation " +
                "WHERE warehouseId = %d " +
                "AND (" +
                "warehouseLocationId IN (SELECT cWarehouseLocationId FROM warehouseItems where " +
                "cItemId = %d " +
                "AND cWarehouseId = %d) " +
                "OR warehouseLocationId IN (SELECT cWarehouseLocationId FROM cPhysicalDetail where " +
                "cItemId = %d " +
                "AND physicalHeaderId = %d)) ORDER by code ", warehouseId, itemId, warehouseId, itemId, headerPhysicalId) :
                String.format(Locale.getDefault(), "SELECT warehouseLocationId, warehouseId," +
                        " warehouseLocationTypeId, warehouseStagingTypeId, active, code , name FROM cWareHouseLocation " +
                        "WHERE warehouseId = %d " +
                        "AND " +
                        "warehouseLocationId NOT IN (SELECT cWarehouseLocationId FROM warehouseItems where " +
                        "cItemId = %d " +
                        "AND cWarehouseId = %d) " +
                        "AND warehouseLocationId NOT IN (SELECT cWarehouseLocationId FROM cPhysicalDetail where " +
                        "cItemId = %d " +
                        "AND physicalHeaderId = %d) ORDER by code;", warehouseId, itemId, warehouseId, itemId, headerPhysicalId);

        DBHelper.DBObject.beginTransaction();
        Cursor pCursor = DBHelper.DBObject.rawQuery(sSQL, null);
        try {

            if (pCursor.moveToFirst()) {
                do {
                    Struct_WHLocation location = new Struct_WHLocation();
                    location.setWarehouseLocationId(pCursor.getInt(0));
                    location.setWarehouseId(pCursor.getInt(1));
                    location.setWarehouseLocationTypeId(pCursor.getInt(2));
                    location.setWarehouseStagingTypeId(pCursor.getInt(3));
                    location.setActiveSync(pCursor.getInt(4));
                    location.setCode(pCursor.getString(5));
                    location.setName(pCursor.getString(6));
                    locations.add(location);

                } while (pCursor.moveToNext());

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (pCursor != null && !pCursor.isClosed()) {
                pCursor.close();
            }
            DBHelper.DBObject.setTransactionSuccessful();
            DBHelper.DBObject.endTransaction();
        }

        return locations;
    }


    /*****************
     * GetWareHouseLocByCode
     ****************/

    public int getWarehouseLocByCode(String warehouseLocCode) {
        int result = -1;

        // ifnull turns a missing code into -1, so the query always yields exactly one row.
        String sSQL = "SELECT ifnull (( " +
                "SELECT WL.warehouseLocationId from cWareHouseLocation WL " +
                "where WL.code = ? LIMIT 1), -1) " +
                "as warehouseLocationId";

        DBHelper.DBObject.beginTransaction();

        // String.valueOf turns a null code into the text "null", which is then matched literally.
        Cursor pCursor = DBHelper.DBObject.rawQuery(sSQL, new String[]{String.valueOf(warehouseLocCode)});
        try {

            if (pCursor.moveToFirst()) {
                result = pCursor.getInt(0);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (pCursor != null && !pCursor.isClosed()) {
                pCursor.close();
            }

            DBHelper.DBObject.setTransactionSuccessful();
            DBHelper.DBObject.endTransaction();
        }

        return result;
    }

    /******************************
     * GetLocationById
     ******************************/

    public Struct_WHLocation getLocationById(int warehouseLocationId) {
        Struct_WHLocation location = new Struct_WHLocation();
        String sSQLText = String.format(Locale.getDefault(), "SELECT warehouseLocationId, warehouseId" +
                " ,warehouseLocationTypeId ,warehouseStagingTypeId ,active ,code ,name" +
                " FROM cWareHouseLocation" +
                " WHERE warehouseLocationTypeId = 1 AND active = 1" +
                " AND warehouseLocationId = %d", warehouseLocationId);

        DBHelper.DBObject.beginTransaction();

        Cursor cursor = DBHelper.DBObject.rawQuery(sSQLText, null);
        try {

            if (cursor.moveToFirst()) {

                location.setWarehouseLocationId(cursor.getInt(0));
                location.setWarehouseId(cursor.getInt(1));
                location.setWarehouseLocationTypeId(cursor.getInt(2));
                location.setWarehouseStagingTypeId(cursor.getInt(3));
                location.setActiveSync(cursor.getInt(4));
                location.setCode(cursor.getString(5));
                location.setName(cursor.getString(6));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBHelper.DBObject.setTransactionSuccessful();
            DBHelper.DBObject.endTransaction();
        }

        return location;
    }



    /**************************
     * CountTransactions
     **************************/

    public int getCountTransactionsPending() {
        int result = 0;
        // Counts headers whose statusOrderId is 1 or 2; COUNT always gives one row, so 0 means
        // none.
        String sSQLText = "SELECT COUNT(*) as countTransactions FROM cPhysicalHeader WHERE statusOrderId in (1,2)";

        DBHelper.DBObject.beginTransaction();

        Cursor cursor = DBHelper.DBObject.rawQuery(sSQLText, null);
        try {

            if (cursor.moveToFirst()) {

                result = cursor.getInt(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBHelper.DBObject.setTransactionSuccessful();
            DBHelper.DBObject.endTransaction();
        }

        return result;
    }

    /********************************
     * getCount Location Warehouse
     *******************************/

    // Counts the warehouse's locations that hold neither the item nor a physical detail line for it
    public int getCountLocationByWarehouseItem(int warehouseId, int itemId, int cPhysicalHeaderId) {
        int result = 0;

        // This is the same filter as the withItem == false branch of getLocationsByContainsItem,
        // so the two must change together; ORDER BY has no effect on a single COUNT row.
        String sSQL = String.format(Locale.getDefault(), "SELECT COUNT(*) FROM cWareHouseLocation " +
                "WHERE warehouseId = %d " +
                "AND warehouseLocationId NOT IN (SELECT cWarehouseLocationId FROM warehouseItems where " +
                "cItemId = %d " +
                "AND cWarehouseId = %d) " +
                "AND warehouseLocationId NOT IN (SELECT cWarehouseLocationId FROM cPhysicalDetail where " +
                "cItemId = %d " +
                "AND physicalHeaderId = %d) ORDER by code;", warehouseId, itemId, warehouseId, itemId, cPhysicalHeaderId);

        DBHelper.DBObject.beginTransaction();
        Cursor pCursor = DBHelper.DBObject.rawQuery(sSQL, null);
        try {

            if (pCursor.moveToFirst()) {
                result = pCursor.getInt(0);
            }



        } catch (Exception ex) {

            ex.printStackTrace();
        } finally {
            if (pCursor != null && !pCursor.isClosed()) {
                pCursor.close();
            }
            DBHelper.DBObject.setTransactionSuccessful();
            DBHelper.DBObject.endTransaction();
        }

        return result;
    }


    /********************
     * GetOrderQty From cPhysicalDetail
     *******************/

    public float getOrderQtyByItem(int physicalHeaderId, int cItemId) {

        float result = 0.00f;

        // A line where either column is NULL adds to NULL and SUM skips it; with no matching lines
        // the query returns no row and 0 is returned.
        String sSQLText = String.format(Locale.getDefault(), "SELECT SUM(A.quantity + A.quantityUnits) " +
                "FROM cPhysicalDetail A WHERE A.physicalHeaderId = %d AND A.cItemId = %d GROUP BY cItemId", physicalHeaderId, cItemId);

        DBHelper.DBObject.beginTransaction();
        Cursor cursor = DBHelper.DBObject.rawQuery(sSQLText, null);
        try {

            if (cursor.moveToFirst()) {
                result = cursor.getFloat(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBHelper.DBObject.setTransactionSuccessful();
            DBHelper.DBObject.endTransaction();

        }

        return result;
    }
}
