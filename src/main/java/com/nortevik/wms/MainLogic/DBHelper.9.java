package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Reads warehouse and catalog rows into model objects through one shared database handle. Every
 * query builds its SQL with String.format and reads columns by position.
 */
public class DBHelper extends SQLiteOpenHelper{

    /**
     * Static, so every DBHelper instance reads and writes through the same handle. Each method
     * uses it without checking that it is set or open.
     */
    private static SQLiteDatabase DBObject;

    /**
     * Returns one line per active item with keepInventory = 1, ordered by name. Each line carries
     * the item's stock at its default location in the given warehouse, plus its units of measure,
     * tag tracking type and tracking lines.
     */
    public ArrayList<Struct_Item> getItemsForNewPhysicalInventory(int currentWarehouse){

        // Each %1$d reuses the single currentWarehouse argument, so one value filters the item
        // rows, the fallback location, the default-location join and the per-item totals alike.
        String query = String.format(Locale.getDefault(),
                "SELECT a.citemid, " +
                        "               a.itemcategoryid, " +
                        "               a.code, " +
                        "               a.name, " +
                        "               a.upccode, " +
                        "               a.categorypath, " +
                        "               a.category, " +
                        "               a.instock, " +
                        "               a.parentid, " +
                        "               a.imagename, " +
                        "               a.unitweight, " +
                        "               a.grossweight, " +
                        "               a.packsize, " +
                        "               b.cwarehouseid, " +
                        "               Ifnull(b.quantity, 0)                                                             AS quantity1, " +
                        "               Ifnull(b.quantityunits, 0)                                                        AS quantityunits1, " +
                        "               Ifnull(Ifnull(b.binlocation, wl.code), tt.code)                                   AS binlocval, " +
                        "               Ifnull(Ifnull(b.cwarehouselocationid, wl.warehouselocationid), tt.warehouselocationid) AS cwarehouselocationid, " +
                        "                b.israndomw, " +
                        "               a.itemtype, " +
                        "               a.itemtypecode, " +
                        "               a.itemstorage, " +
                        "               a1.mupccode, " +
                        "               b1.mvendorid, " +
                        "                ci.totalLocs, " +
                        "                ifnull(ci.totalQty, Ifnull(b.quantity, 0)) as totalInStock " +
                        "FROM            citem A " +
                        "LEFT OUTER JOIN warehouseitems B " +
                        "ON              a.citemid = b.citemid " +
                        "AND             a.warehouselocationid = b.cwarehouselocationid " +
                        "AND             b.cwarehouseid = '%1$d' " +
                        "LEFT OUTER JOIN " +
                        "               ( " +
                        "                        SELECT   warehouseid, " +
                        "                                 warehouselocationid, " +
                        "                                 code " +
                        "                        FROM     cwarehouselocation " +
                        "                        WHERE    active = 1 " +
                        "                        AND      warehouseid = '%1$d' " +
                        "                         ORDER BY warehouselocationid DESC limit 1) AS tt " +
                        "LEFT OUTER JOIN cwarehouselocation wl " +
                        "ON              a.warehouselocationid = wl.warehouselocationid " +
                        "AND             wl.warehouseid = '%1$d' " +
                        "LEFT OUTER JOIN " +
                        "               ( " +
                        "                        SELECT   a.citemid, " +
                        "                                 Group_concat(a.upccode) AS mupccode " +
                        "                        FROM     ( " +
                        "                                                 SELECT DISTINCT mu.citemid, " +
                        "                                                                 mu.upccode " +
                        "                                                 FROM            citemupc mu " +
                        "                                                 WHERE           mu.active = 1) AS a " +
                        "                        GROUP BY a.citemid) a1 " +
                        "ON              a1.citemid = a.citemid " +
                        "LEFT OUTER JOIN " +
                        "               ( " +
                        "                        SELECT   b.citemid, " +
                        "                                 Group_concat(b.caccountid) AS mvendorid " +
                        "                        FROM     ( " +
                        "                                                 SELECT DISTINCT civ.citemid, " +
                        "                                                                 civ.caccountid " +
                        "                                                 FROM            citemvendor civ " +
                        "                                                 WHERE           civ.active = 1) AS b " +
                        "                        GROUP BY b.citemid) b1 " +
                        "ON              b1.citemid = a.citemid " +
                        "LEFT OUTER JOIN ( SELECT cItemId, count(*) as totalLocs, sum(quantity) as totalQty FROM   (SELECT * FROM warehouseitems WHERE cWarehouseId = '%1$d') B LEFT OUTER JOIN cwarehouse C ON B.cwarehouseid = C.warehouseid GROUP By cItemId ) as ci ON ci.cItemId = a.cItemId " +
                        "WHERE           a.active = 1 " +
                        "AND a.keepInventory = 1 " +
                        "ORDER BY a.name ASC",
                currentWarehouse);

        ArrayList<Struct_Item> list = new ArrayList<>();

        System.out.println("QUERY INVENTORY  " + query);

        // Reads run inside a transaction that is held across every per-row lookup made while
        // building the list.
        DBObject.beginTransaction();

        Cursor cur = DBObject.rawQuery(query, null);
        try{


            // An empty result skips the loop and returns an empty list.
            if (cur.moveToFirst()){
                do {
                    Struct_Item item = new Struct_Item();

                    // Indexes follow the SELECT column order. Adding, removing or moving a column
                    // shifts every index after it.
                    item.itemId = cur.getInt(0);
                    item.cItemGroupId = cur.getInt(1);
                    item.itemCode = cur.getString(2);
                    item.itemName = cur.getString(3);
                    item.upcCode = cur.getString(4);
                    item.categoryPath = cur.getString(5);
                    item.category = cur.getString(6);
                    item.inStock = cur.getInt(7);
                    item.parentId = cur.getInt(8);
                    item.imageName = cur.getString(9);
                    item.unitWeight = cur.getFloat(10);
                    item.grossWG = cur.getDouble(11);
                    item.packSize = cur.getInt(12);
                    item.cWarehouseId = cur.getInt(13);
                    item.quantity = cur.getFloat(14);
                    item.quantityUnits = cur.getFloat(15);
                    // A null bin code, left when all three fallbacks are null, becomes "NA".
                    item.cWarehouseLocationCode = cur.getString(16) != null ?cur.getString(16):"NA" ;
                    item.cWarehouseLocationId = cur.getInt(17);
                    // Items with no warehouseItems row have a null israndomw, and only a stored 1
                    // counts as random weight.
                    item.isRandomWeight = cur.getInt(18)==1;
                    item.ItemType = cur.getString(19);
                    item.unitTypeCode = cur.getString(20);
                    item.ItemStorage = cur.getString(21);

                    String upccode = cur.getString(22);
                    String vendorid = cur.getString(23);

                    // For example, "111,222" becomes ["111", "222"]. A null or empty string leaves
                    // UPCCodes as the constructor set it.
                    if(upccode != null && !upccode.isEmpty())
                        item.UPCCodes = new ArrayList<>(Arrays.asList(upccode.split(",")));
                    if(vendorid!= null && !vendorid.isEmpty())
                        item.vendorIds = new ArrayList<>(Arrays.asList(vendorid.split(",")));

                    // True whenever the item has at least one warehouseItems row in this
                    // warehouse.
                    item.hasMultiBIN = cur.getInt(24) > 0;

                    // Sum of quantity over every row of this item in this warehouse. With no rows,
                    // it falls back to the default-location quantity, then to 0.
                    item.totalInStock = cur.getFloat(25);

                    // Every loaded line starts as an existing item with nothing counted and status
                    // id 5.
                    item.isNew = false;
                    item.newQty = 0;
                    item.cManualInventoryStatusId = 5;
                    item.umList = getUmListByItem(item);
                    item.tagTracking = getTagsTrackingTypeByItemId(item.itemId);
                    // Tracking lines are read for the same warehouse the query used.
                    item.itemLinesTracking = getTrackingLinesForItem(item, currentWarehouse);
                    list.add(item);

                }while (cur.moveToNext());
            }


        }catch(Exception ex){
            // Errors are only printed, so a failure partway returns the rows already read rather
            // than throwing.
            ex.printStackTrace();
        }finally{
            if(cur!=null && !cur.isClosed()){
                cur.close();
            }

            // This runs in finally, so the transaction is marked successful and ended even after a
            // caught exception. The per-row lookups above also run while it is open.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return list;
    }
    /**
     * Builds one line per active, inventoried item that has positive stock in the source
     * warehouse. Quantities in both warehouses are summed per item, and negative rows count as
     * zero: rows of 5, -2 and 3 give 8.
     */
    public ArrayList<Struct_Item> getItemsForNewMoveInventory(int fromWarehouseId, int toWarehouseId){
        // Both warehouse subqueries group by item only, but they also select binLocation and
        // cWarehouseLocationId without aggregating them. Because min() is the only min or max
        // aggregate, SQLite takes those bare columns from the row with the lowest location id, so
        // the bin shown matches cWarehouseLocationIdTo.
        String query = String.format(Locale.getDefault(),
                "SELECT " +
                "    A.cItemId, " +
                "    A.itemCategoryId, " +
                "    A.code, " +
                "    A.name, " +
                "    A.upcCode, " +
                "    A.categoryPath, " +
                "    A.category, " +
                "    A.inStock, " +
                "    A.parentId, " +
                "    A.imageName, " +
                "    A.unitWeight, " +
                "    A.grossWeight, " +
                "    A.packSize, " +
                "    B.cWarehouseId, " +
                "    B.cWarehouseLocationId, " +
                "    ifNull(B.binLocation, 'NA'), " +
                "    B.quantity AS quantityAvailable, " +
                "    B.quantityUnits AS quantityUnitsAvailable, " +
                "    ifNull(C.cWarehouseLocationIdTo, 0) AS cWarehouseLocationIdTo, " +
                "    ifNull(C.binLocation, 'NA'), " +
                "    ifNull(C.quantityTo, 0) AS quantityTo, " +
                "    ifNull(C.quantityUnitsTo, 0) AS quantityUnitsTo, " +
                "    A.ItemType, " +
                "    A.ItemTypeCode, " +
                "    A.ItemStorage, " +
                "    a1.mUPCCode, " +
                "    b1.mVendorId" +
                " FROM " +
                "    cItem A " +
                " " +
                "    LEFT OUTER JOIN ( " +
                "        SELECT " +
                "            cItemId, " +
                "            cWarehouseId, " +
                "            binLocation, " +
                "             cWarehouseLocationId, " +
                "            min(cWarehouseLocationId) as cWarehouseLocationIdTo, " +
                "            sum(CASE WHEN quantity >= 0 THEN quantity  ELSE 0 END) as quantity, " +
                "            sum(CASE WHEN quantityUnits >= 0 THEN quantityUnits  ELSE 0 END) as quantityUnits " +
                "        FROM " +
                "            warehouseItems " +
                "        WHERE " +
                "            cWarehouseId = %d " +
                "        GROUP BY " +
                "            cItemId " +
                "    ) AS B ON A.cItemId = B.cItemId " +
                " " +
                "    LEFT OUTER JOIN ( " +
                "        SELECT " +
                "            cItemId, " +
                "            binLocation, " +
                "             cWarehouseLocationId, " +
                "            min(cWarehouseLocationId) as cWarehouseLocationIdTo, " +
                "            sum(CASE WHEN quantity >= 0 THEN quantity  ELSE 0 END) as quantityTo, " +
                "            sum(CASE WHEN quantityUnits >= 0 THEN quantityUnits  ELSE 0 END) as quantityUnitsTo " +
                "        FROM " +
                "            warehouseItems " +
                "        WHERE " +
                "            cWarehouseId = %d " +
                "        GROUP BY " +
                "            cItemId " +
                "    ) AS C ON A.cItemId = C.cItemId " +
                " " +
                "    LEFT OUTER JOIN ( " +
                "        SELECT " +
                "            a.citemid, " +
                "            Group_concat(a.upccode) AS mUPCCode " +
                "        FROM " +
                "            ( " +
                "                SELECT " +
                "                    DISTINCT mu.citemid, " +
                "                    mu.upccode " +
                "                FROM " +
                "                    citemupc mu " +
                "                WHERE " +
                "                    mu.active = 1 " +
                "            ) AS a " +
                "        GROUP BY " +
                "            a.citemid " +
                "    ) a1 ON a1.citemid = a.citemid " +
                " " +
                "    LEFT OUTER JOIN ( " +
                "        SELECT " +
                "            b.cItemId, " +
                "            Group_concat(b.cAccountId) AS mVendorId " +
                "        FROM " +
                "            ( " +
                "                SELECT " +
                "                    DISTINCT civ.citemid, " +
                "                    civ.cAccountId " +
                "                FROM " +
                "                    cItemVendor civ " +
                "                WHERE " +
                "                    civ.active = 1 " +
                "            ) AS b " +
                "        GROUP BY " +
                "            b.citemid " +
                "    ) b1 ON b1.citemid = a.citemid " +
                "WHERE " +
                "    A.active = 1 " +
                " AND A.keepInventory = 1 " +
                "    AND ( " +
                "            B.quantity > 0 " +
                "            OR B.quantityUnits > 0 " +
                "            OR a.cItemId IN ( " +
                "                SELECT " +
                "                    cItemId " +
                "                FROM " +
                "                    cPhysicalDetail " +
                "                WHERE " +
                "                    physicalHeaderId = %d " +
                "                    AND cItemId = A.cItemId " +
                "                GROUP BY " +
                "                    cItemId " +
                "            ) " +
                "        )", fromWarehouseId, toWarehouseId, 0);

        System.out.println("MAIN QUERY   " + query);

        ArrayList<Struct_Item> list = new ArrayList<>();

        DBObject.beginTransaction();
        System.out.println(query);

        Cursor cur = DBObject.rawQuery(query, null);
        try{

            // The WHERE clause drops items without stock in the source warehouse, unless they
            // match the cPhysicalDetail branch.
            if (cur.moveToFirst()){
                do {
                    Struct_Item item = new Struct_Item();

                    item.itemId = cur.getInt(0);
                    item.cItemGroupId = cur.getInt(1);
                    item.itemCode = cur.getString(2);
                    item.itemName = cur.getString(3);
                    item.upcCode = cur.getString(4);
                    item.categoryPath = cur.getString(5);
                    item.category = cur.getString(6);
                    item.inStock = cur.getInt(7);
                    item.parentId = cur.getInt(8);
                    item.imageName = cur.getString(9);
                    item.unitWeight = cur.getFloat(10);
                    item.grossWG = cur.getDouble(11);
                    item.packSize = cur.getInt(12);
                    item.cWarehouseId = cur.getInt(13);
                    item.cWarehouseLocationId = cur.getInt(14);
                    // The SQL already turns a missing source bin into "NA".
                    item.cWarehouseLocationCode = cur.getString(15);
                    item.quantity = cur.getFloat(16);
                    item.quantityUnits= cur.getFloat(17);
                    // This is 0 when the item has no rows in the destination warehouse, and its
                    // quantities below are 0 as well.
                    item.cWarehouseLocationIdTo = cur.getInt(18);
                    item.cWarehouseLocationCodeTo = cur.getString(19);
                    item.quantityTo = cur.getFloat(20);
                    item.quantityUnitsTo = cur.getFloat(21);
                    item.ItemType = cur.getString(22);
                    item.unitTypeCode = cur.getString(23);
                    item.ItemStorage = cur.getString(24);

                    String upccode = cur.getString(25);
                    String vendorid = cur.getString(26);

                    if(upccode != null && !upccode.isEmpty())
                        item.UPCCodes = new ArrayList<>(Arrays.asList(upccode.split(",")));
                    if(vendorid!= null && !vendorid.isEmpty())
                        item.vendorIds = new ArrayList<>(Arrays.asList(vendorid.split(",")));

                    item.isNew = false;
                    item.newQty = 0;
                    item.cManualInventoryStatusId = 5;
                    item.umList = getUmListByItem(item);
                    item.tagTracking = getTagsTrackingTypeByItemId(item.itemId);
                    // Tracking lines come from the source warehouse and go into cTagTracking, not
                    // the itemLinesTracking field used for physical inventory.
                    item.cTagTracking = getTrackingLinesForItem(item, fromWarehouseId);
                    list.add(item);

                }while (cur.moveToNext());
            }


        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            if(cur!=null && !cur.isClosed()){
                cur.close();
            }

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return list;

    }

    /**
     * Returns catalog objects for every active item with keepInventory = 1. The three %d slots all
     * take currentWarehouse. There is no ORDER BY, so row order is not defined.
     */
    public ArrayList<Struct_Catalog_Object> getItemsForPhysicalInventory(int currentWarehouse){

        ArrayList<Struct_Catalog_Object> items = new ArrayList<>();

        // isOnWarehouse is 1 only when a warehouseItems row exists at the item's default location
        // in this warehouse. It stays 0 when the bin comes from a fallback.
        String query = String.format(Locale.getDefault(),
                "SELECT A.cItemId, " +
                        "            A.itemCategoryId, " +
                        "            A.code, " +
                        "            A.name, " +
                        "            A.upcCode, " +
                        "            A.upcCode2, " +
                        "            A.upcCode3, " +
                        "            A.categoryPath, " +
                        "            a.category, " +
                        "            A.listPrice, " +
                        "            A.msrp, " +
                        "            A.inStock, " +
                        "            A.parentId, " +
                        "            A.imageName, " +
                        "            A.unitWeight, " +
                        "            A.grossWeight, " +
                        "            A.hasLot, " +
                        "            A.hasSerial, " +
                        "            A.packSize, " +
                        "            B.cWarehouseId, " +
                        "            Ifnull(B.quantity, 0)                                                             AS quantity1, " +
                        "            Ifnull(B.quantityunits, 0)                                                        AS quantityUnits1, " +
                        "            ifNull(ifNull(B.binlocation, wl.code), tt.code)                                   AS binLocVal, " +
                        "            ifNull(ifNull(B.cwarehouselocationid, wl.warehouseLocationId), tt.warehouseLocationId) AS cwarehouselocationid, " +
                        "            (CASE WHEN B.cwarehouselocationid IS NULL THEN 0 ELSE 1 END) AS isOnWarehouse, " +
                        "                B.isRandomW, " +
                        "            A.ItemType, " +
                        "            A.ItemTypeCode, " +
                        "            A.ItemStorage," +
                        "            a1.mUPCCode, b1.mVendorId" +
                        " " +
                        "    FROM cItem A " +
                        "    LEFT OUTER JOIN warehouseItems B " +
                        "    ON              A.citemid = B.citemid " +
                        "    and             A.warehouseLocationId = b.cWarehouseLocationId " +
                        "    and             B.cWarehouseId = %d " +
                        "    LEFT OUTER JOIN " +
                        "               (  " +
                        "                 SELECT    warehouseId,warehouseLocationId, code " +
                        "                 FROM      cWareHouseLocation " +
                        "                 WHERE     active = 1 " +
                        "                 AND       warehouseId = %d " +
                        "                 ORDER BY  warehouseLocationId desc LIMIT 1) AS tt " +
                        "    LEFT OUTER JOIN cWareHouseLocation wl " +
                        "    ON              A.warehouseLocationId = wl.warehouseLocationId " +
                        "    and             wl.warehouseId = %d " +
                        "LEFT OUTER JOIN " +
                        " " +
                        "(SELECT a.citemid, " +
                        "    Group_concat(a.upccode) AS mUPCCode " +
                        "    FROM   (SELECT DISTINCT mu.citemid, mu.upccode " +
                        "FROM   citemupc mu " +
                        "WHERE  mu.active = 1) AS a " +
                        " " +
                        "    GROUP  BY a.citemid) a1 " +
                        "        ON a1.citemid = a.citemid " +
                        " " +
                        "LEFT OUTER JOIN  (SELECT b.cItemId, " +
                        "    Group_concat(b.cAccountId) AS mVendorId " +
                        "    FROM   (SELECT DISTINCT civ.citemid, " +
                        "        civ.cAccountId " +
                        "        FROM   cItemVendor civ " +
                        "        WHERE  civ.active = 1) AS b " +
                        " " +
                        "        GROUP  BY b.citemid) b1 " +
                        "        ON b1.citemid = a.citemid " +
                        " " +
                        "    WHERE           A.active = 1 " +
                        "    AND A.keepInventory = 1",
                currentWarehouse, currentWarehouse, currentWarehouse);

        DBObject.beginTransaction();
        System.out.println(query);
        Cursor cur = DBObject.rawQuery(query, null);

        try{
            if(cur.moveToFirst()){
                do {
                    Struct_Catalog_Object item = new Struct_Catalog_Object();

                    item.itemId = cur.getInt(0);
                    item.itemCategoryId = cur.getInt(1);
                    item.code = cur.getString(2);
                    item.name = cur.getString(3);
                    item.upcCode = cur.getString(4);
                    item.upcCode2 = cur.getString(5);
                    item.upcCode3 = cur.getString(6);
                    item.categoryPath = cur.getString(7);
                    item.categoryName = cur.getString(8);
                    item.listPrice = cur.getDouble(9);
                    item.msrp = cur.getDouble(10);
                    item.inStock = cur.getInt(11);
                    item.parentId = cur.getInt(12);
                    item.imageName = cur.getString(13);
                    item.unitWG = cur.getDouble(14);
                    item.grossWG = cur.getDouble(15);
                    item.hasLot = cur.getInt(16);
                    item.hasSerial = cur.getInt(17);
                    item.packSize = cur.getInt(18);
                    item.cWarehouseId = cur.getInt(19);
                    item.quantity = cur.getFloat(20);
                    item.quantityUnits= cur.getFloat(21);
                    item.binLocation = cur.getString(22) != null ?cur.getString(22):"NA" ;
                    item.cWarehouseLocationId = cur.getInt(23);
                    item.isOnWarehouse = cur.getInt(24);
                    // Stored as the raw column value, unlike the Struct_Item loaders, which
                    // compare it with 1.
                    item.isRandomWeight = cur.getInt(25);
                    item.ItemType = cur.getString(26);
                    item.ItemTypeCode = cur.getString(27);
                    item.ItemStorage = cur.getString(28);
                    String upccode = cur.getString(29);
                    String vendorid = cur.getString(30);

                    if(upccode != null && !upccode.isEmpty())
                        item.upcCodes = new ArrayList<>(Arrays.asList(upccode.split(",")));
                    if(vendorid!= null && !vendorid.isEmpty())
                        item.vendorIds = new ArrayList<>(Arrays.asList(vendorid.split(",")));


                    // Every loaded object starts as not new, not on sale, with no order quantity,
                    // and status id 5.
                    item.isNew = 0;
                    item.onSale = 0;
                    item.orderQty = 0;
                    item.cManualInventoryStatusId = 5;

                    items.add(item);

                }while (cur.moveToNext());
            }

        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            if(cur!=null && !cur.isClosed()){
                cur.close();
            }

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return items;
    }

    //region >Pick Ticket
    public ArrayList<Struct_PickItem> getItemsForAddPickTicket(int warehouseId){

        ArrayList<Struct_PickItem> pItems = new ArrayList<>();

        // Only the fallback location tt is limited to warehouseId. The B and wl joins match on
        // item and location alone, so an item yields one pick item per matching warehouseItems
        // row, whatever its warehouse. Unlike the inventory queries, there is no keepInventory
        // filter.
        String query = String.format(Locale.getDefault(),
                                        "SELECT A.cItemId, " +
                                                        "            A.itemCategoryId, " +
                                                        "            A.code, " +
                                                        "            A.name, " +
                                                        "            A.upcCode, " +
                                                        "            A.upcCode2, " +
                                                        "            A.upcCode3, " +
                                                        "            A.categoryPath, " +
                                                        "            a.category, " +
                                                        "            A.listPrice, " +
                                                        "            A.msrp, " +
                                                        "            A.inStock, " +
                                                        "            A.parentId, " +
                                                        "            A.imageName, " +
                                                        "            A.unitWeight, " +
                                                        "            A.grossWeight, " +
                                                        "            A.hasLot, " +
                                                        "            A.hasSerial, " +
                                                        "            A.packSize, " +
                                                        "            B.cWarehouseId, " +
                                                        "            Ifnull(B.quantity, 0)                                                             AS quantity1, " +
                                                        "            Ifnull(B.quantityunits, 0)                                                        AS quantityUnits1, " +
                                                        "            ifNull(ifNull(B.binlocation, wl.code), tt.code)                                   AS binLocVal, " +
                                                        "            ifNull(ifNull(B.cwarehouselocationid, wl.warehouseLocationId), tt.warehouseLocationId) AS cwarehouselocationid, " +
                                                        "            (CASE WHEN B.cwarehouselocationid IS NULL THEN 0 ELSE 1 END) AS isOnWarehouse, " +
                                                        "                B.isRandomW, " +
                                                        "            A.ItemType, " +
                                                        "            A.ItemTypeCode, " +
                                                        "            A.ItemStorage " +
                                                        " " +
                                                        "    FROM cItem A " +
                                                        "    LEFT OUTER JOIN warehouseItems B " +
                                                        "    ON              A.citemid = B.citemid " +
                                                        "    and             A.warehouseLocationId = b.cWarehouseLocationId " +
                                                        "    LEFT OUTER JOIN " +
                                                        "               (  " +
                                                        "                 SELECT    warehouseId,warehouseLocationId, code " +
                                                        "                 FROM      cWareHouseLocation " +
                                                        "                 WHERE     active = 1 " +
                                                        "                 AND       warehouseId = %d " +
                                                        "                 ORDER BY  warehouseLocationId desc LIMIT 1) AS tt " +
                                                        "    LEFT OUTER JOIN cWareHouseLocation wl " +
                                                        "    ON              A.warehouseLocationId = wl.warehouseLocationId " +
                                                        " " +
                                                        "    WHERE           A.active = 1 ", warehouseId);

        DBObject.beginTransaction();

        Cursor cur = DBObject.rawQuery(query, null);
        try{
            if(cur.moveToFirst()){
                do {
                    Struct_PickItem pItem = new Struct_PickItem();

                    // Quantity and unit quantity are added into one on-hand figure, each 0 when
                    // the item has no row. For example, 3 and 5 give 8.
                    pItem.qtyOnHand = cur.getFloat(20) + cur.getFloat(21);
                    pItem.qtyPicked = 0;
                    pItem.itemName = cur.getString(3);
                    pItem.UPCCode = cur.getString(4);
                    pItem.itemCode = cur.getString(2);
                    pItem.cItemId =  cur.getInt(0);
                    pItem.packSize = cur.getInt(18);
                    pItem.unitTypeCode = cur.getString(27);
                    pItem.itemStorage = cur.getString(28);
                    pItem.isPicking = false;
                    pItem.qty = 0;
                    pItem.isRandomW = cur.getInt(25)==1;
                    // A null bin, left when every fallback is null, becomes "NA".
                    pItem.locationCode = cur.getString(22) != null ?cur.getString(22):"NA" ;
                    pItem.cWarehouseLocationId = cur.getInt(23);
                    pItem.nameFile = cur.getString(13);
                    pItem.pickLocation = "";
                    // For example, "CS [12]". A null unit code prints as "null [12]".
                    pItem.unitTypeFormat = String.format(Locale.getDefault(), "%s [%d]", pItem.unitTypeCode, pItem.packSize);
                    pItems.add(pItem);


                }while (cur.moveToNext());
            }


        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            if(cur!=null && !cur.isClosed()){
                cur.close();
            }

            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        return pItems;
    }

    /*Saves a list of item units of measure: updates existing rows, inserts missing ones*/
    public void insertOrReplaceItemUMs(ArrayList<Struct_UM> ums){
        // All rows are written in one transaction and committed together.
        DBObject.beginTransaction();

        for (int i = 0, size = ums.size(); i<size; i++){
            Struct_UM um = ums.get(i);

            ContentValues objectValues = new ContentValues();

            objectValues.put("cItemUMId", um.cItemUMId);
            objectValues.put("Active", um.active);
            objectValues.put("cUnitTypeId", um.cUnitTypeId);
            objectValues.put("Ratio", um.ratio);
            objectValues.put("UnitType", um.unitType);
            objectValues.put("UnitCode", um.code);

            // The key is read back as a string to bind as the WHERE argument.
            String[] args = new String[]{objectValues.getAsString("cItemUMId")};
                // Update first and insert only when no row matched, so an existing cItemUMId is
                // never inserted twice. If the list repeats an id, the later entry overwrites the
                // earlier one.
                long rowsAffected = DBObject.update("cItemUM", objectValues, "cItemUMId = ?", args);
                if (rowsAffected == 0) {
                     // The values always hold cItemUMId, so the null-column argument never decides
                     // what is inserted.
                     DBObject.insert("cItemUM", "cItemUMId", objectValues);
                }
        }
        // An empty list still begins and commits a transaction that writes nothing.
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }

}
