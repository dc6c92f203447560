package com.nortevik.wms.MainLogic;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Every method uses this one static handle, which must be open before any call. Read methods wrap
 * their query in a transaction and mark it successful in finally, so it commits even after a
 * caught error.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static SQLiteDatabase DBObject;

    public ArrayList<String> getAllCodesWarehouseLocations() {

        ArrayList<String> array_list = new ArrayList<String>();
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(
                "SELECT code, warehouseLocationId, active from cWareHouseLocation where active = 1",
                null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    array_list.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return array_list;
    }

    public ArrayList<Struct_WHLocation> getAllWarehouseLocations() {
        ArrayList<Struct_WHLocation> array_list = new ArrayList<>();
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(
                "SELECT warehouseLocationId, warehouseId, warehouseLocationTypeId, warehouseStagingTypeId, active, code, name, displayName," +
                        "cWarehouseName, stagingTypeName, locationCode, warehouseLocationType, isForSale, isPickable, isReceivable, " +
                        "TransferFrom, TransferTo, MinQty, MaxQty, sortId " +
                        "FROM cWareHouseLocation",
                null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_WHLocation nWHL = new Struct_WHLocation();
                    nWHL.warehouseLocationId = cursor.getInt(0);
                    nWHL.warehouseId = cursor.getInt(1);
                    nWHL.warehouseLocationTypeId = cursor.getInt(2);
                    nWHL.warehouseStagingTypeId = cursor.getInt(3);
                    nWHL.active = cursor.getInt(4) == 1;
                    nWHL.code = cursor.getString(5);
                    nWHL.name = cursor.getString(6);
                    nWHL.displayName = cursor.getString(7);
                    nWHL.cWarehouseName = cursor.getString(8);
                    nWHL.stagingTypeName = cursor.getString(9);
                    nWHL.code = cursor.getString(10);
                    nWHL.warehouseLocationType = cursor.getString(11);
                    nWHL.isForSale = cursor.getInt(12) == 1;
                    nWHL.isPickable = cursor.getInt(13) == 1;
                    nWHL.isReceivable = cursor.getInt(14) == 1;
                    nWHL.transferFrom = cursor.getInt(15) == 1;
                    nWHL.transferTo = cursor.getInt(16) == 1;
                    nWHL.maxQty = cursor.getDouble(17);
                    nWHL.minQty = cursor.getDouble(18);
                    nWHL.sortId = cursor.getInt(19);
                    array_list.add(nWHL);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return array_list;
    }

    public ArrayList<Struct_WHLocation> getAllWarehouseLocationsWithStockByItem(int itemId) {
        ArrayList<Struct_WHLocation> array_list = new ArrayList<>();
        // LEFT OUTER JOIN keeps every location. Locations with no warehouseItems row for this item
        // in the same warehouse still come back, with quantity 0 from ifNull. The item id sits
        // inside the join condition, not in a WHERE clause, so it only filters stock rows.
        String sp = String.format(Locale.getDefault(),
                "SELECT        wl.warehouselocationid,        wl.warehouseid,        wl.warehouselocationtypeid,        wl.warehousestagingtypeid,        wl.active,        wl.code,        wl.NAME,        wl.displayname,        wl.cwarehousename,        wl.stagingtypename,        wl.locationcode,        wl.warehouselocationtype,        wl.isforsale,        wl.ispickable,        wl.isreceivable,        wl.transferfrom,        wl.transferto,        wl.minqty,        wl.maxqty,        wl.sortid,        ifNull(wi.quantity, 0) AS quantity FROM   cwarehouselocation wl LEFT OUTER JOIN warehouseItems wi ON (wl.warehouseLocationId = wi.cWarehouseLocationId AND wl.warehouseId = wi.cWarehouseId AND wi.cItemId = %d)",
                itemId);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(sp, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_WHLocation nWHL = new Struct_WHLocation();
                    nWHL.warehouseLocationId = cursor.getInt(0);
                    nWHL.warehouseId = cursor.getInt(1);
                    nWHL.warehouseLocationTypeId = cursor.getInt(2);
                    nWHL.warehouseStagingTypeId = cursor.getInt(3);
                    nWHL.active = cursor.getInt(4) == 1;
                    nWHL.code = cursor.getString(5);
                    nWHL.name = cursor.getString(6);
                    nWHL.displayName = cursor.getString(7);
                    nWHL.cWarehouseName = cursor.getString(8);
                    nWHL.stagingTypeName = cursor.getString(9);
                    nWHL.code = cursor.getString(10);
                    nWHL.warehouseLocationType = cursor.getString(11);
                    nWHL.isForSale = cursor.getInt(12) == 1;
                    nWHL.isPickable = cursor.getInt(13) == 1;
                    nWHL.isReceivable = cursor.getInt(14) == 1;
                    nWHL.transferFrom = cursor.getInt(15) == 1;
                    nWHL.transferTo = cursor.getInt(16) == 1;
                    nWHL.maxQty = cursor.getDouble(17);
                    nWHL.minQty = cursor.getDouble(18);
                    nWHL.sortId = cursor.getInt(19);
                    // Column 20 is the ifNull quantity, so it is 0 for locations with no stock of
                    // this item.
                    nWHL.quantity = cursor.getDouble(20);
                    array_list.add(nWHL);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return array_list;
    }

    public ArrayList<Struct_Catalog_Object> getItemsForMoveInventory(Struct_cPhysicalHeader header) {
        ArrayList<Struct_Catalog_Object> list = new ArrayList<>();

        // The three %d values are bound in order. cWarehouseId filters B, the item's own location
        // in the source warehouse. toWarehouseId filters C, which sums quantities across all
        // locations in the destination warehouse and takes the smallest location id.
        // physicalHeaderId keeps items already in this header's details even when B has no stock
        // row.
        String sp = String.format(Locale.getDefault(),
                "SELECT   A.cItemId,   A.itemCategoryId,   A.code,   A.name,   A.upcCode,   A.upcCode2,   A.upcCode3,   A.categoryPath,   A.category,   A.listPrice,   A.msrp,   A.inStock,   A.parentId,   A.imageName,   A.unitWeight,   A.grossWeight,   A.hasLot,   A.hasSerial,   A.packSize,   B.cWarehouseId,   B.quantity AS quantity1,   B.quantityUnits AS quantityUnits1,   ifNull(C.cWarehouseLocationIdTo, 0) AS cWarehouseLocationIdTo1,   ifNull(C.quantityTo, 0) AS quantityTo1,   ifNull(C.quantityUnitsTo, 0) AS quantityUnitsTo1,   B.binLocation,   B.cWarehouseLocationId AS activeWarehouseLocationId,   B.cWarehouseLocationId,   B.binLocation AS binLocVal,   '' AS cWarehouseName,   0 as isOnWarehouse,   A.ItemType,   A.ItemTypeCode,   A.ItemStorage,   a1.mUPCCode,   b1.mVendorId   FROM cItem A   LEFT OUTER JOIN warehouseItems B ON A.cItemId = B.cItemId   and A.warehouseLocationId = B.cWarehouseLocationId   AND B.cWarehouseId = %d   LEFT OUTER JOIN (SELECT cItemId, min(cWarehouseLocationId) as cWarehouseLocationIdTo,       sum(quantity) as quantityTo,       sum(quantityUnits) as quantityUnitsTo     FROM warehouseItems     WHERE cWarehouseId = %d     GROUP BY cItemId) AS C ON A.cItemId = C.cItemId    LEFT OUTER JOIN (SELECT a.citemid,    Group_concat(a.upccode) AS mUPCCode    FROM   (SELECT DISTINCT mu.citemid, mu.upccode FROM   citemupc mu WHERE  mu.active = 1) AS a    GROUP  BY a.citemid) a1 ON a1.citemid = a.citemid LEFT OUTER JOIN (SELECT b.cItemId,    Group_concat(b.cAccountId) AS mVendorId    FROM   (SELECT DISTINCT civ.citemid,        civ.cAccountId        FROM   cItemVendor civ        WHERE  civ.active = 1) AS b        GROUP  BY b.citemid) b1        ON b1.citemid = a.citemid WHERE A.active = 1 AND A.keepInventory = 1 AND (B.quantity > 0 OR B.quantityUnits > 0     OR a.cItemId IN (SELECT cItemId FROM cPhysicalDetail WHERE physicalHeaderId = %d         AND cItemId = A.cItemId       GROUP BY cItemId))", header.cWarehouseId, header.toWarehouseId, header.physicalHeaderId);

        // The cursor is read row by row and any exception is only logged, so a failure partway
        // returns the rows built so far.
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(sp, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Catalog_Object nItem = new Struct_Catalog_Object();
                    nItem.itemId = cursor.getInt(0);
                    nItem.itemCategoryId = cursor.getInt(1);
                    nItem.code = cursor.getString(2);
                    nItem.name = cursor.getString(3);
                    nItem.upcCode = cursor.getString(4);
                    nItem.upcCode2 = cursor.getString(5);
                    nItem.upcCode3 = cursor.getString(6);
                    nItem.categoryPath = cursor.getString(7);
                    nItem.categoryName = cursor.getString(8);
                    nItem.listPrice = cursor.getDouble(9);
                    nItem.msrp = cursor.getDouble(10);
                    nItem.inStock = cursor.getInt(11);
                    nItem.parentId = cursor.getInt(12);
                    nItem.imageName = cursor.getString(13);
                    nItem.unitWG = cursor.getDouble(14);
                    nItem.grossWG = cursor.getDouble(15);
                    nItem.hasLot = cursor.getInt(16);
                    nItem.hasSerial = cursor.getInt(17);
                    nItem.packSize = cursor.getInt(18);
                    //Warehouse Items
                    nItem.cWarehouseId = cursor.getInt(19);
                    // For items kept only through the cPhysicalDetail clause, B has no row and
                    // columns 19 to 21 and 25 to 28 come from NULL values.
                    nItem.quantity = cursor.getFloat(20);
                    nItem.quantityUnits = cursor.getFloat(21);
                    // Columns 22 to 24 are 0 when the item has no stock in the destination
                    // warehouse.
                    nItem.cWarehouseLocationIdTo = cursor.getInt(22);
                    nItem.quantityTo = cursor.getFloat(23);
                    nItem.quantityUnitsTo = cursor.getFloat(24);
                    nItem.binLocation = cursor.getString(25);

                    nItem.activeWarehouseLocationId = cursor.getInt(26);
                    nItem.cWarehouseLocationId = cursor.getInt(27);
                    nItem.binLocation = cursor.getString(28);

                    nItem.cWarehouseName = cursor.getString(29);
                    nItem.isOnWarehouse = cursor.getInt(30);
                    nItem.ItemType = cursor.getString(31);
                    nItem.ItemTypeCode = cursor.getString(32);
                    nItem.ItemStorage = cursor.getString(33);
                    // Column 34 is a comma-joined list of distinct active UPC codes and column 35
                    // of distinct active vendor account ids. Both are NULL when the item has none.
                    String concatenatedUPCs = cursor.getString(34);
                    String concatenatedVendors = cursor.getString(35);

                    // A NULL or empty list leaves upcCodes as constructed. Splitting on ","
                    // matches group_concat's default separator, so a code containing a comma would
                    // be split in two.
                    if (concatenatedUPCs != null && !concatenatedUPCs.isEmpty()) {
                        nItem.upcCodes = new ArrayList<>(Arrays.asList(concatenatedUPCs.split(",")));
                    }
                    if (concatenatedVendors != null && !concatenatedVendors.isEmpty()) {
                        nItem.vendorIds = new ArrayList<>(Arrays.asList(concatenatedVendors.split(",")));
                    }
                    nItem.isNew = 0;
                    nItem.onSale = 0;
                    nItem.orderQty = 0;
                    nItem.cManualInventoryStatusId = 7;

                    list.add(nItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return list;
    }

    public ArrayList<Struct_Catalog_Object> getItemsForUnloaded(Struct_cPhysicalHeader header, boolean isSimple, boolean isPosted) {
        ArrayList<Struct_Catalog_Object> list = new ArrayList<>();
        ArrayList<Struct_cPhysicalDetail> details = new ArrayList<>();

        // Same query as getItemsForMoveInventory, minus the vendor column, so column 35 does not
        // exist here and must not be read.
        String sp = String.format(Locale.getDefault(),
                "SELECT   A.cItemId,   A.itemCategoryId,   A.code,   A.name,   A.upcCode,   A.upcCode2,   A.upcCode3,   A.categoryPath,   A.category,   A.listPrice,   A.msrp,   A.inStock,   A.parentId,   A.imageName,   A.unitWeight,   A.grossWeight,   A.hasLot,   A.hasSerial,   A.packSize,   B.cWarehouseId,   B.quantity AS quantity1,   B.quantityUnits AS quantityUnits1,   ifNull(C.cWarehouseLocationIdTo, 0) AS cWarehouseLocationIdTo1,   ifNull(C.quantityTo, 0) AS quantityTo1,   ifNull(C.quantityUnitsTo, 0) AS quantityUnitsTo1,   B.binLocation,   B.cWarehouseLocationId AS activeWarehouseLocationId,   B.cWarehouseLocationId,   B.binLocation AS binLocVal,   '' AS cWarehouseName,   0 as isOnWarehouse,   A.ItemType,   A.ItemTypeCode,   A.ItemStorage,   a1.mUPCCode   FROM cItem A   LEFT OUTER JOIN warehouseItems B ON A.cItemId = B.cItemId   and A.warehouseLocationId = B.cWarehouseLocationId   AND B.cWarehouseId = %d   LEFT OUTER JOIN (SELECT cItemId, min(cWarehouseLocationId) as cWarehouseLocationIdTo,       sum(quantity) as quantityTo,       sum(quantityUnits) as quantityUnitsTo     FROM warehouseItems     WHERE cWarehouseId = %d     GROUP BY cItemId) AS C ON A.cItemId = C.cItemId    LEFT OUTER JOIN (SELECT a.citemid,    Group_concat(a.upccode) AS mUPCCode    FROM   (SELECT DISTINCT mu.citemid, mu.upccode FROM   citemupc mu WHERE  mu.active = 1) AS a    GROUP  BY a.citemid) a1 ON a1.citemid = a.citemid WHERE A.active = 1 AND A.keepInventory = 1 AND (B.quantity > 0 OR B.quantityUnits > 0     OR a.cItemId IN (SELECT cItemId FROM cPhysicalDetail WHERE physicalHeaderId = %d         AND cItemId = A.cItemId       GROUP BY cItemId))", header.cWarehouseId, header.toWarehouseId, header.physicalHeaderId);
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(sp, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Catalog_Object nItem = new Struct_Catalog_Object();
                    nItem.itemId = cursor.getInt(0);
                    nItem.itemCategoryId = cursor.getInt(1);
                    nItem.code = cursor.getString(2);
                    nItem.name = cursor.getString(3);
                    nItem.upcCode = cursor.getString(4);
                    nItem.upcCode2 = cursor.getString(5);
                    nItem.upcCode3 = cursor.getString(6);
                    nItem.categoryPath = cursor.getString(7);
                    nItem.categoryName = cursor.getString(8);
                    nItem.listPrice = cursor.getDouble(9);
                    nItem.msrp = cursor.getDouble(10);
                    nItem.inStock = cursor.getInt(11);
                    nItem.parentId = cursor.getInt(12);
                    nItem.imageName = cursor.getString(13);
                    nItem.unitWG = cursor.getDouble(14);
                    nItem.grossWG = cursor.getDouble(15);
                    nItem.hasLot = cursor.getInt(16);
                    nItem.hasSerial = cursor.getInt(17);
                    nItem.packSize = cursor.getInt(18);
                    //Warehouse Items
                    nItem.cWarehouseId = cursor.getInt(19);
                    nItem.quantity = cursor.getFloat(20);
                    nItem.quantityUnits = cursor.getFloat(21);
                    nItem.cWarehouseLocationIdTo = cursor.getInt(22);
                    nItem.quantityTo = cursor.getFloat(23);
                    nItem.quantityUnitsTo = cursor.getFloat(24);
                    nItem.binLocation = cursor.getString(25);

                    nItem.activeWarehouseLocationId = cursor.getInt(26);
                    nItem.cWarehouseLocationId = cursor.getInt(27);
                    nItem.binLocation = cursor.getString(28);

                    nItem.cWarehouseName = cursor.getString(29);
                    nItem.isOnWarehouse = cursor.getInt(30);
                    nItem.ItemType = cursor.getString(31);
                    nItem.ItemTypeCode = cursor.getString(32);
                    nItem.ItemStorage = cursor.getString(33);
                    // Column 34 is the last column of this query.
                    String concatenatedUPCs = cursor.getString(34);

                    if (concatenatedUPCs != null && !concatenatedUPCs.isEmpty()) {
                        nItem.upcCodes = new ArrayList<>(Arrays.asList(concatenatedUPCs.split(",")));
                    }
                    nItem.isNew = 0;
                    nItem.onSale = 0;
                    nItem.orderQty = 0;
                    nItem.cManualInventoryStatusId = 7;

                    // Only for a simple, not-yet-posted header does each row also become a
                    // physical detail. Its quantities come from the item and its destination is
                    // the lowest-numbered destination location, or 0 when the item has no stock
                    // there.
                    if (isSimple && !isPosted) {

                        Struct_cPhysicalDetail detail = new Struct_cPhysicalDetail();
                        detail.cItemId = nItem.itemId;
                        detail.cWarehouseId = header.cWarehouseId;
                        detail.toWarehouseId = header.toWarehouseId;
                        detail.physicalHeaderId = header.physicalHeaderId;
                        detail.quantity = nItem.getQuantityCases();
                        detail.quantityUnits = nItem.getQuantityU();
                        detail.userId = header.userId;
                        detail.cWarehouseLocationId = nItem.cWarehouseLocationId;
                        detail.toWarehouseLocationId = nItem.cWarehouseLocationIdTo;
                        detail.binLocation = nItem.binLocation;
                        detail.cManualInventoryStatusId = nItem.cManualInventoryStatusId;
                        detail.diffNotes = "";
                        detail.diffInventoryStatusId = 0;
                        detail.diffQty = 0;
                        // orderQty starts at the on-hand quantity for these rows. All other rows
                        // keep 0.
                        nItem.orderQty = nItem.quantity;
                        details.add(detail);
                    }

                    list.add(nItem);
                } while (cursor.moveToNext());

                // Details are written only after the whole cursor is read, and only when the query
                // returned at least one row. The write runs as a nested transaction inside this
                // method's open transaction.
                insertOrUpdateDetails(details);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return list;
    }

    /**
     * Each detail is saved on its own, and a failing one is logged and skipped, so the rest are
     * still written. The transaction is always marked successful. When called inside another
     * transaction, it commits with the outer one.
     */
    public void insertOrUpdateDetails(ArrayList<Struct_cPhysicalDetail> details) {

        DBObject.beginTransactionNonExclusive();

        for (int i = 0; i < details.size(); i++) {
            try {
                saveOrUpdatePhysicalDetailWithDetail(details.get(i));
            } catch (Exception ex) {
                System.out.println("ERROR INSERT DETAIL  " + ex);
            }
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public String getUserPermissionForModuleName(String moduleName) {
        // The name is passed as a bound argument, so no quoting is needed.
        String sp = "SELECT name, access from cUserSecurity WHERE name = ?";
        String access = "";
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(sp, new String[]{String.valueOf(moduleName)});
        // Returns "" when the module has no row. When several rows match, only the first one's
        // access value is used.
        if (cursor.moveToFirst()) {
            access = cursor.getString(1);
        }
        cursor.close();
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return access;
    }

    /**
     * mode 1 sets upcCode, mode 3 sets upcCode2, and mode 2 resolves cWarehouseLocationCode to a
     * location id and stores it.
     */
    public void updatePropertyForItem(Struct_Item item, int mode) {
        DBObject.beginTransaction();
        try {
            String sp = "";
            Object[] args = new Object[0];
            if (mode == 1) {
                sp = "UPDATE cItem SET upcCode = ? WHERE cItemId = ?";
                // String.valueOf on a null reference stores the text "null", not SQL NULL.
                args = new Object[]{String.valueOf(item.upcCode), item.itemId};
            }
            if (mode == 3) {
                sp = "UPDATE cItem SET upcCode2 = ? WHERE cItemId = ?";
                args = new Object[]{String.valueOf(item.upcCode2), item.itemId};
            }
            if (mode == 2) {
                int whLocationId = 0;

                // LIMIT 1 takes a single match when several locations share a code.
                String sql1 = "SELECT wl.warehouseLocationId FROM cWareHouseLocation wl WHERE wl.code = ? LIMIT 1";

                Cursor c1 = DBObject.rawQuery(sql1, new String[]{String.valueOf(item.cWarehouseLocationCode)});
                // If the code is not found, whLocationId stays 0. The row is then set to 0 while
                // item.cWarehouseLocationId keeps its old value.
                if (c1.moveToFirst()) {
                    whLocationId = c1.getInt(0);
                    item.cWarehouseLocationId = whLocationId;
                }
                c1.close();

                // The values are formatted into the statement, so args stays empty for this mode.
                sp = String.format(Locale.getDefault(),
                        "UPDATE cItem SET warehouseLocationId = '%d'  WHERE cItemId = %d",
                        whLocationId,
                        item.itemId);
            }

            DBObject.execSQL(sp, args);
            // Unlike the read methods, this is reached only when execSQL succeeds, so a failed
            // update is rolled back.
            DBObject.setTransactionSuccessful();
        } catch (Exception ex) {
            System.out.println("ERROR  " + ex.getMessage());
        } finally {
            DBObject.endTransaction();
        }
    }
}
