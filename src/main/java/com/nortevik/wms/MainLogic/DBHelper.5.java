package com.nortevik.wms.MainLogic;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.nortevik.wms.R;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_StagingLocation;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cFile;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Local SQLite store for employees, staging locations, warehouses, items, file references and the
 * cPickOrderRetain recovery rows. Every reader catches and logs its exceptions and returns
 * whatever rows it built up to that point, so a failure part-way through a cursor gives a shorter
 * list rather than an error.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Single static handle shared by all instances. Every method reads and writes through it, so
     * it must be open before any method here is called.
     */
    private static SQLiteDatabase DBObject;

    /*************** TABLE cEmployee **************/
    public ArrayList<Struct_Employee> getAllSalesReps(Context context) {
        // The first entry is a synthetic "all sales reps" choice with cContactId 0. It is added
        // before the query, so it stays at index 0 and is present even when the table is empty or
        // the query fails. Real rows follow it, active only and sorted by name.
        ArrayList<Struct_Employee> objects = new ArrayList<>();
        Struct_Employee objE = new Struct_Employee();
        objE.name = context.getString(R.string.allSalesReps);
        objE.cContactId = 0;
        objects.add(objE);

        String sQry = "SELECT cEmployeeId, cContactId, cDeptId, name FROM cEmployee WHERE active = 1 ORDER BY name";
        Cursor cursor = DBObject.rawQuery(sQry, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Employee obj = new Struct_Employee();
                    obj.cEmployeeId = cursor.getInt(0);
                    obj.cContactId = cursor.getInt(1);
                    obj.cDeptId = cursor.getInt(2);
                    obj.name = cursor.getString(3);
                    objects.add(obj);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return objects;
    }
    /*************** END TABLE cEmployee **************/

    /*************** TABLE cStagingLocation **************/
    public ArrayList<Struct_StagingLocation> getStagingLocations() {
        ArrayList<Struct_StagingLocation> objects = new ArrayList<>();
        // SELECT * is read by position, so this depends on cStagingLocation keeping exactly this
        // column order: location id, location type, staging type, warehouse, code, name, display
        // name, warehouse name, active, staging type name.
        String sQry = "SELECT * FROM cStagingLocation ORDER BY name";
        Cursor cursor = DBObject.rawQuery(sQry, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_StagingLocation obj = new Struct_StagingLocation();
                    obj.setcWarehouseLocationId(cursor.getInt(0));
                    obj.setcWarehouseLocationTypeId(cursor.getInt(1));
                    obj.setcWarehouseStagingTypeId(cursor.getInt(2));
                    obj.setcWarehouseId(cursor.getInt(3));
                    obj.setCode(cursor.getString(4));
                    obj.setName(cursor.getString(5));
                    obj.setDisplayName(cursor.getString(6));
                    obj.setcWarehouseName(cursor.getString(7));
                    obj.setActive(cursor.getInt(8));
                    obj.setStagingTypeName(cursor.getString(9));
                    objects.add(obj);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return objects;
    }
    /*************** END TABLE cStagingLocation **************/

    /****************** TABLE cPickOrderRetain *******************/
    /**
     * REFRESH RECOVERED ITEMS
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public void refreshPickingItemsRetainedForId(ArrayList<ObjPickOrderItem> items, int cInvoiceId) {
        // Replace, not merge: the rows for cInvoiceId are deleted in their own committed
        // transaction before the inserts start. Only rows whose cOrderId equals cInvoiceId are
        // removed, while each inserted row takes its cOrderId from the item. The swap therefore
        // holds only when every item belongs to that same order. An empty list just clears the
        // order.
        dropRetainedItems(cInvoiceId);

        DBObject.beginTransaction();

        for (int i = 0; i < items.size(); i++) {
            ObjPickOrderItem model = items.get(i);
            ContentValues cv = new ContentValues();
            cv.put("cOrderItemXrefId", model.cOrderItemXrefId);
            // quantityXref holds the quantity sent. It is read back with getDouble.
            cv.put("quantityXref", model.qtySent);
            cv.put("lotNumber", model.lotNumber);
            cv.put("cOrderId", model.cOrderId);
            cv.put("isPicking", model.isPicking);
            cv.put("notes", model.notes);
            cv.put("cItemId", model.cItemId);
            cv.put("itemCode", model.itemCode);
            cv.put("upcCode", model.upcCode);
            cv.put("itemName", model.itemName);
            cv.put("unitsInStock", model.unitsInStock);
            cv.put("location", model.location);
            cv.put("cOrderItemStatusId", model.cOrderItemStatusId);
            // The column is named ItemTypeCode but stores unitTypeCode. getItemsRecoveredForId
            // reads it back into unitTypeCode.
            cv.put("ItemTypeCode", model.unitTypeCode);
            DBObject.insert("cPickOrderRetain", null, cv);
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void refreshLoadedItemsRetainedForId(ArrayList<InvoiceItemLoad> items, int cInvoiceId) {
        // Invoice loads reuse cPickOrderRetain. cInvoiceItemXrefId goes to cOrderItemXrefId,
        // quantityLoaded to quantityXref, cInvoiceId to cOrderId and isLoaded to isPicking. The
        // picking-only columns are left unset. getItemsInvoiceRecovered reads these same four
        // mappings back.
        dropRetainedItems(cInvoiceId);

        DBObject.beginTransaction();

        for (int i = 0; i < items.size(); i++) {
            InvoiceItemLoad model = items.get(i);
            ContentValues cv = new ContentValues();
            cv.put("cOrderItemXrefId", model.cInvoiceItemXrefId);
            cv.put("quantityXref", model.quantityLoaded);
            cv.put("cOrderId", model.cInvoiceId);
            cv.put("isPicking", model.isLoaded);
            DBObject.insert("cPickOrderRetain", null, cv);
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * GET RECOVERED ITEMS
     */
    public ArrayList<InvoiceItemLoad> getItemsInvoiceRecovered(int cInvoiceId) {
        ArrayList<InvoiceItemLoad> items = new ArrayList<>();

        // The id is an int formatted straight into the SQL. The same WHERE clause is used by
        // getItemsRecoveredForId and dropRetainedItems.
        String query = String.format(Locale.getDefault(), "SELECT cOrderItemXrefId, quantityXref, isPicking, lotNumber " +
                        "FROM cPickOrderRetain " +
                        "WHERE cOrderId = %d",
                cInvoiceId);
        // The read runs inside a transaction that the finally block always marks successful and
        // ends, including after an exception.
        DBObject.beginTransaction();
        @SuppressLint("Recycle") Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    InvoiceItemLoad object = new InvoiceItemLoad();
                    object.cInvoiceItemXrefId = cursor.getInt(0);
                    // quantityXref is read as text and parsed. A null stored value throws here,
                    // which ends the loop, and only the rows read before it are returned.
                    object.quantityLoaded = Float.parseFloat(cursor.getString(1));
                    object.isLoaded = cursor.getInt(2);
                    items.add(object);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return items;
    }

    public ArrayList<ObjPickOrderItem> getItemsRecoveredForId(int cOrderId) {
        ArrayList<ObjPickOrderItem> items = new ArrayList<>();

        // The cursor indices below follow this SELECT list (0 to 13). Adding or reordering columns
        // here means renumbering the reads.
        String query = String.format(Locale.getDefault(), "SELECT cOrderItemXrefId, quantityXref, isPicking, lotNumber, notes, " +
                        " itemCode, itemName, upcCode, cItemId, location, unitsInStock, cOrderId, cOrderItemStatusId, ItemTypeCode " +
                        "FROM cPickOrderRetain " +
                        "WHERE cOrderId = %d",
                cOrderId);
        DBObject.beginTransaction();
        @SuppressLint("Recycle") Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    ObjPickOrderItem object = new ObjPickOrderItem();
                    object.cOrderItemXrefId = cursor.getInt(0);
                    object.qtySent = cursor.getDouble(1);
                    object.isPicking = cursor.getInt(2);
                    object.lotNumber = cursor.getString(3);
                    object.notes = cursor.getString(4);
                    object.itemCode = cursor.getString(5);
                    object.itemName = cursor.getString(6);
                    object.upcCode = cursor.getString(7);
                    object.cItemId = cursor.getInt(8);
                    object.location = cursor.getString(9);
                    object.unitsInStock = cursor.getDouble(10);
                    object.cOrderId = cursor.getInt(11);
                    object.cOrderItemStatusId = cursor.getInt(12);
                    object.unitTypeCode = cursor.getString(13);

                    items.add(object);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return items;
    }

    /**
     * DROP RECOVERED ITEMS
     */
    public void dropRetainedItems(int cOrderId) {
        // Removes every retained row of the order in one committed transaction, whether those rows
        // came from picking or from loading.
        String query = String.format(Locale.getDefault(),
                "DELETE FROM cPickOrderRetain " +
                        "WHERE cOrderId = %d", cOrderId);
        DBObject.beginTransaction();
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /****************** END TABLE cPickOrderRetain *******************/

    /****************** TABLE cWarehouse *******************/
    public ArrayList<Struct_Warehouse> getAllWarehouses() {
        ArrayList<Struct_Warehouse> objects = new ArrayList<>();
        DBObject.beginTransaction();
        // countLocation is a correlated count of cwarehouselocation rows. SQLite lets the WHERE
        // clause use that alias, so only active warehouses with at least one location are listed.
        // The active and countLocation columns are selected but not read below.
        String sQry = "SELECT warehouseId, " +
                " code, " +
                " name, " +
                " active, " +
                " (SELECT COUNT(*) " +
                "FROM cwarehouselocation " +
                "WHERE warehouseId = w.warehouseId) AS countLocation " +
                "FROM" +
                " cWarehouse w " +
                "WHERE" +
                " w.active = 1 " +
                "AND countLocation > 0 " +
                "ORDER BY w.name ";
        Cursor cursor = DBObject.rawQuery(sQry, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Warehouse obj = new Struct_Warehouse();
                    obj.setWarehouseId(cursor.getInt(0));
                    obj.setCode(cursor.getString(1));
                    obj.setName(cursor.getString(2));
                    objects.add(obj);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            System.out.println("Error getting warehouses");
        } finally {
            cursor.close();
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return objects;
    }
    /****************** END TABLE cWarehouse *******************/

    /*************** TABLE cItem ************/
    public ArrayList<Struct_Item> getAllItems() {
        ArrayList<Struct_Item> items = new ArrayList<>();
        DBObject.beginTransaction();
        // Cursor indices 0 to 30 below follow this SELECT order. The location falls back from the
        // location code to the bin location of the matched warehouseItems row, then to 'N/A'. The
        // summary subquery totals every warehouseItems row of the item across all locations,
        // giving 0 when there are none. The final warehouseitems join matches only the item's own
        // location, treating a null location as 0. If more than one row matches, the item appears
        // more than once.
        String query = "SELECT a.citemid, " +
                "       a.upccode, " +
                "       a.upccode2, " +
                "       a.upccode3, " +
                "       a.name, " +
                "       a.code, " +
                "       a.itemcategoryid, " +
                "       a.categorypath, " +
                "       a.category, " +
                "       a.parentid, " +
                "       a.listprice, " +
                "       a.haslot, " +
                "       a.hasserial, " +
                "       a.packsize, " +
                "       a.imagename, " +
                "       a.msrp, " +
                "       a.unitweight, " +
                "       a.grossweight, " +
                "       a.warehouselocationid, " +
                "       Ifnull(wi.quantity, 0) AS quantity, " +
                "       Ifnull(wl.code, ifnull(wi.binlocation, 'N/A'))    AS location, " +
                "       Ifnull(cwh.name, '')   warehouseName, " +
                "       a1.mupccode, " +
                "       a.ItemTypeCode, " +
                "       a.inStock, " +
                "       summary.qtyOnHand, " +
                "       summary.qtyOnPO, " +
                "       summary.qtyOnOrder, " +
                "       summary.numberOfBIN, " +
                "       mnf.mNameFile, " +
                "       a.notes " +
                "FROM   (SELECT * " +
                "        FROM   citem a " +
                "        WHERE  a.active = 1 " +
                "        ORDER  BY a.name ASC " +
                "        ) a " +
                "       LEFT OUTER JOIN cwarehouselocation wl " +
                "                    ON wl.warehouselocationid = a.warehouselocationid " +
                "       LEFT OUTER JOIN cwarehouse cwh " +
                "                    ON cwh.warehouseid = wl.warehouseid " +
                "       /*************************** UPC ALT ***********************************/ " +
                "      LEFT OUTER JOIN (SELECT a.citemid, " +
                "                               Group_concat(a.upccode) AS mUPCCode " +
                "                        FROM   (SELECT DISTINCT mu.citemid, " +
                "                                                Ifnull(mu.upccode, '') AS " +
                "                                                upccode " +
                "                                FROM   citemupc mu " +
                "                                WHERE  mu.active = 1) AS a " +
                "                        GROUP  BY a.citemid) a1 " +
                "                    ON a1.citemid = a.citemid " +
                "       /**************** SUMMARY: QTY ON HAND, PO, ORDER **********************/ " +
                "      LEFT OUTER JOIN (SELECT ci.cItemId, IFNULL(wi.count,0) AS numberOfBIN, IFNULL(wi.sumQtyOnHand,0) AS qtyOnHand, IFNULL(wi.sumQtyOnPO,0) AS qtyOnPO, IFNULL(wi.sumQtyOnOrder,0) AS  qtyOnOrder " +
                "                        FROM cItem ci " +
                "                        LEFT OUTER JOIN (SELECT COUNT(*) AS count, SUM(quantity) AS sumQtyOnHand, SUM(quantityOnPurchaseOrder) AS sumQtyOnPO,  SUM(quantityOnBackOrder) AS sumQtyOnOrder, cItemId FROM warehouseItems GROUP BY cItemId) wi ON (ci.cItemId==wi.cItemId) " +
                "                       WHERE ci.active = 1) AS summary " +
                "                    ON summary.cItemId = a.cItemId " +
                "       /********************** MULTIPLE IMAGES ********************************/ " +
                "      LEFT OUTER JOIN (SELECT citemid, Group_concat(namefile) AS mNameFile " +
                "                        FROM   (SELECT DISTINCT cf.citemid, cf.namefile " +
                "                                FROM   cfiles cf " +
                "                                WHERE  cf.active = 1) " +
                "                        GROUP  BY citemid ) mnf " +
                "                        ON mnf.cItemId = a.cItemId " +
                "       LEFT OUTER JOIN warehouseitems wi " +
                "                    ON a.citemid = wi.citemid " +
                "                       AND Ifnull(a.warehouselocationid, 0) = " +
                "                           wi.cwarehouselocationid " +
                "ORDER  BY a.name ASC ";
        System.out.println(query);

        Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Item object = new Struct_Item();
                    object.itemId = cursor.getInt(0);
                    object.upcCode = cursor.getString(1);
                    object.upcCode2 = cursor.getString(2);
                    object.upcCode3 = cursor.getString(3);
                    object.itemName = cursor.getString(4);
                    object.itemCode = cursor.getString(5);
                    object.inStock = 0D;
                    object.cItemGroupId = cursor.getInt(6);
                    object.categoryPath = cursor.getString(7);
                    object.category = cursor.getString(8);
                    object.parentId = cursor.getInt(9);
                    object.listPrice = cursor.getDouble(10);
                    // Only a stored value of exactly 1 counts as true; 0, null or any other number
                    // gives false.
                    int iHasLot = cursor.getInt(11);
                    object.hasLot = iHasLot == 1;
                    int hasSerial = cursor.getInt(12);
                    object.hasSerial = hasSerial == 1;
                    object.packSize = cursor.getInt(13);

                    object.quantityUnits = 0.0;
                    object.cWarehouseLocationIdTo = 0;
                    object.quantityTo = 0.0;
                    object.quantityUnitsTo = 0.0;


                    object.imageName = cursor.getString(14);
                    object.msrp = cursor.getDouble(15);
                    object.unitWeight = cursor.getFloat(16);
                    object.grossWG = cursor.getDouble(17);
                    object.cWarehouseLocationId = cursor.getInt(18);
                    object.quantity = cursor.getFloat(19);
                    object.cWarehouseLocationCode = cursor.getString(20);
                    object.cWarehouseName = cursor.getString(21);

                    // mUPCCode is the comma-joined set of distinct active alternate UPCs, for
                    // example "111,222" becomes ["111", "222"]. When there are none, upcCodes is
                    // not assigned.
                    String upcs = cursor.getString(22);
                    ArrayList<String> arrayUpsList;

                    if (upcs != null && !upcs.isEmpty()) {
                        arrayUpsList = new ArrayList<>(Arrays.asList(upcs.split(",")));
                        object.upcCodes = arrayUpsList;
                    }

                    object.ItemTypeCode = cursor.getString(23);
                    object.inStock = cursor.getDouble(24);
                    object.qtyOnHand = cursor.getDouble(25);
                    object.qtyOnPO = cursor.getDouble(26);
                    object.qtyOnOrder = cursor.getDouble(27);
                    object.numberOfBin = cursor.getInt(28);


                    // Each file name becomes one photo entry. The entry whose name equals
                    // imageName is marked selected, for example imageName "a.jpg" with files
                    // "a.jpg,b.png" selects the first. Items with no files get an empty list,
                    // never null.
                    String mNameFiles = cursor.getString(29);
                    ArrayList<Struct_FileTemp> filesTemps = new ArrayList<>();
                    if (mNameFiles != null) {
                        ArrayList<String> arrayIntList = new ArrayList<>(Arrays.asList(mNameFiles.split(",")));
                        for (String mName : arrayIntList) {
                            Struct_FileTemp file = new Struct_FileTemp();
                            file.cFileName = mName;
                            file.itemId = object.itemId;
                            if (object.imageName != null) {
                                file.selected = object.imageName.equals(mName);
                            } else {
                                file.selected = false;
                            }
                            filesTemps.add(file);
                        }
                    }

                    object.photos = filesTemps;
                    object.notes = cursor.getString(30);

                    object.cWarehouseId = 0;
                    items.add(object);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // The read transaction is committed in finally, so it ends even when a row fails.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return items;
    }
    /*************** END TABLE cItem ************/

    /*************** TABLE cFiles *****************/
    /** Get active file count from cFiles */
    public int getFilesCount() {
        DBObject.beginTransaction();
        // COUNT(*) always returns one row, so the 0 branch is only a guard. This counts all active
        // files, not just the image types that getItemFilesReference filters for.
        String sQry = "SELECT count(*) from cFiles where active = 1";
        Cursor cursor = DBObject.rawQuery(sQry, null);
        int resp;
        if (cursor.moveToFirst()) {
            resp = cursor.getInt(0);
        } else {
            resp = 0;
        }
        cursor.close();
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return resp;
    }
    /** Get active image file references from cFiles */
    public ArrayList<Struct_cFile> getItemFilesReference() {
        ArrayList<Struct_cFile> objects = new ArrayList<>();
        // SQLite LIKE is case-insensitive for ASCII by default, so names ending in ".JPG" or
        // ".Png" also match. Names with other extensions are excluded even when active.
        String sQry =
                "SELECT cItemFileXrefId, cFileId, cItemId, isPrimary, nameFile, active, urlImage " +
                        "from cFiles " +
                        "where active = 1 AND (nameFile like '%.jpg' " +
                        "OR nameFile like '%.jpeg' OR nameFile like '%.png');";
        Cursor cursor = DBObject.rawQuery(sQry, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_cFile obj = new Struct_cFile();
                    obj.cItemFileXrefId = cursor.getInt(0);
                    obj.setcFileId(cursor.getInt(1));
                    obj.setcItemId(cursor.getInt(2));
                    obj.setPrimary(cursor.getInt(3));
                    obj.setNameFile(cursor.getString(4));
                    obj.setActive(cursor.getInt(5));
                    obj.UrlImage = cursor.getString(6);
                    objects.add(obj);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return objects;
    }
    /*************** END TABLE cFiles *****************/

}
