package com.nortevik.wms.MainLogic;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.nortevik.wms.R;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_ItemUpc;
import com.nortevik.wms.model.Struct_Security;
import com.nortevik.wms.model.Struct_StagingLocation;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_WareHouseItems;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cFile;
import com.nortevik.wms.model.Struct_cTruck;

import java.util.ArrayList;

/**
 * Local SQLite store for the app's reference data. Every method works on the static DBObject, so
 * it is shared by all instances and must be open before any call. Bulk writes use INSERT OR
 * REPLACE: a row whose primary or unique key already exists is replaced, so re-syncing the same
 * list is idempotent.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static SQLiteDatabase DBObject;

    /**
     * Writes all items in one transaction. The try wraps the whole loop, so one failing row aborts
     * the batch. setTransactionSuccessful is then skipped, and endTransaction in finally rolls
     * back every row of this call.
     */
    public void insertItems(ArrayList<Struct_Item> arrayList) {
        SQLiteStatement stmt;
        String cTransferSQL = "INSERT OR REPLACE INTO cItem(cItemId, itemTypeId, itemCategoryId, itemGroupId, itemBrandId," +
                " code, name, category, upcCode, upcCode2, upcCode3," +
                "listPrice, msrp, miscAmount, minPrice, inSpecial, inStock, imageName, baseItemUMId, defaultSellItemUMId, unitWeight, grossWeight," +
                " isNew, tax1Exempt, tax2Exempt, priceLock, hasLot, hasSerial, hasWeight, minOrderQty, allowSale, allowCredit, notes, sortId, parentId, active, packSize" +
                ", warehouseLocationId, ItemType, ItemTypeCode, ItemStorage, keepInventory) VALUES (?," +
                "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?)";

        // The transaction keeps a large batch from committing row by row, which also keeps it
        // fast.
        DBObject.beginTransaction();
        stmt = DBObject.compileStatement(cTransferSQL);
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                Struct_Item model = arrayList.get(i);


                // Bind indexes follow the column list above, 42 placeholders in all. Adding a
                // column means adding it to the list, to VALUES and to a bind here, all in the
                // same position.
                stmt.bindLong(1, model.itemId);
                stmt.bindLong(2, model.itemTypeId);
                stmt.bindLong(3, model.cItemGroupId);
                stmt.bindLong(4, model.cItemGroupId);
                stmt.bindLong(5, model.itemBrandId);
                // Android's bindString throws on null, so a null text field on any item ends the
                // batch here.
                stmt.bindString(6, model.itemCode);
                stmt.bindString(7, model.itemName);
                stmt.bindString(8, model.category);
                stmt.bindString(9, model.upcCode);
                stmt.bindString(10, model.upcCode2);
                stmt.bindString(11, model.upcCode3);
                stmt.bindDouble(12, model.listPrice);
                stmt.bindDouble(13, model.msrp);
                stmt.bindDouble(14, model.miscAmount);
                stmt.bindDouble(15, model.minPrice);
                // Booleans are stored as 1 or 0.
                stmt.bindLong(16, model.inSpecial ? 1 : 0);
                stmt.bindDouble(17, model.inStock);
                stmt.bindString(18, model.imageName);
                stmt.bindLong(19, model.baseItemUMId);
                stmt.bindLong(20, model.defaultSellItemUMId);
                stmt.bindDouble(21, model.unitWeight);
                stmt.bindDouble(22, model.grossWG);
                stmt.bindLong(23, model.isNew ? 1 : 0);
                stmt.bindLong(24, model.tax1Exempt ? 1 : 0);
                stmt.bindLong(25, model.tax2Exempt ? 1 : 0);
                stmt.bindLong(26, model.priceLock ? 1 : 0);
                stmt.bindLong(27, model.hasLot ? 1 : 0);
                stmt.bindLong(28, model.hasSerial ? 1 : 0);
                stmt.bindLong(29, model.hasWeight ? 1 : 0);
                stmt.bindLong(30, model.minOrderQuantity);
                stmt.bindLong(31, model.allowSale ? 1 : 0);
                stmt.bindLong(32, model.allowCredit ? 1 : 0);
                stmt.bindString(33, model.notes);
                stmt.bindLong(34, model.sortId);
                stmt.bindLong(35, model.parentId);
                stmt.bindLong(36, model.active);
                stmt.bindDouble(37, model.packSize);
                stmt.bindLong(38, model.cWarehouseLocationId);
                stmt.bindString(39, model.ItemType);
                stmt.bindString(40, model.ItemTypeCode);
                stmt.bindString(41, model.ItemStorage);
                stmt.bindLong(42, model.keepInventory ? 1 : 0);
                stmt.execute();
                stmt.clearBindings();
            }
            DBObject.setTransactionSuccessful();
        } catch (Exception e) {
            System.out.println("ERROR INSERT Items  " + e);
        } finally {
            DBObject.endTransaction();
        }
    }

    /**
     * Unlike insertItems, each row has its own catch. A failing row, such as one with a null text
     * field, is skipped and the remaining rows are still committed.
     */
    public void insertItemsCategory(ArrayList<Struct_Category> arrayListtemp) {
        SQLiteStatement stmt;
        String cTransferSQL;
        cTransferSQL = "INSERT OR REPLACE INTO cCategory(cItemGroupId, name, oldname, ParentName, OrgChartPathLabel, active, cParentItemGroupId, sortId) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        // The non-exclusive transaction still takes the write lock, but in write-ahead-log mode
        // other connections can keep reading.
        DBObject.beginTransactionNonExclusive();
        stmt = DBObject.compileStatement(cTransferSQL);
        for (int i = 0; i < arrayListtemp.size(); i++) {
            Struct_Category model = arrayListtemp.get(i);
            try {
                stmt.bindLong(1, model.getcItemGroupId());
                stmt.bindString(2, model.getNameCategory());
                stmt.bindString(3, model.getOldName());
                stmt.bindString(4, model.getParentName());
                stmt.bindString(5, model.getOrgChartPathLabel());
                stmt.bindLong(6, model.getActive());
                stmt.bindLong(7, model.getcParentItemGroupId());
                stmt.bindLong(8, model.getSortId());
                stmt.execute();
                stmt.clearBindings();
            } catch (Exception e) {
                System.out.println("ERROR INSERT category  " + e);
            }
        } //end of for
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * The whole loop shares one try, so any failure rolls back every UPC in this call.
     */
    public void insertcItemUpcObjects(ArrayList<Struct_ItemUpc> Struct_ItemUpcs) {
        String insertCommand = "INSERT OR REPLACE INTO cItemUPC(cItemUPCId, cItemUPCTypeId, cItemId, upcCode, name, active) VALUES (?, ?, ?, ?, ?, ?)";
        SQLiteStatement statement = DBObject.compileStatement(insertCommand);
        DBObject.beginTransaction();
        try {

            for (Struct_ItemUpc itemUpc : Struct_ItemUpcs) {
                // Bindings are cleared before each row, so no value from the previous row carries
                // over.
                statement.clearBindings();
                statement.bindLong(1, itemUpc.cItemUPCId);
                statement.bindLong(2, itemUpc.cItemUPCTypeId);
                statement.bindLong(3, itemUpc.cItemId);
                statement.bindString(4, itemUpc.upcCode);
                statement.bindString(5, itemUpc.name);
                statement.bindLong(6, itemUpc.active ? 1 : 0);
                statement.execute();
            }

            DBObject.setTransactionSuccessful();
        } catch (Exception e) {
            System.out.println("ERROR SAVING UPC");
        } finally {
            DBObject.endTransaction();
        }
    }


    public void insertWareHouseObjs(ArrayList<Struct_Warehouse> objects) {
        SQLiteStatement stmt;
        String cWareHouseInsertSQL = "INSERT OR REPLACE INTO cWareHouse(warehouseId, code, name, active) VALUES (?, ?, ?, ?)";

        DBObject.beginTransactionNonExclusive();
        stmt = DBObject.compileStatement(cWareHouseInsertSQL);

        for (int i = 0; i < objects.size(); i++) {
            Struct_Warehouse model = objects.get(i);
            try {
                stmt.bindLong(1, model.getWarehouseId());
                stmt.bindString(2, model.getCode());
                stmt.bindString(3, model.getName());
                stmt.bindLong(4, model.getActive());
                stmt.execute();
                stmt.clearBindings();
            } catch (Exception e) {
                System.out.println("ERROR INSERT WareHouse  " + e);
            }
        } //end of for

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * sortId is stored as text here, matching getSortId's String type, and is read back with
     * getString in getAllTrucks.
     */
    public void insertTrucks(ArrayList<Struct_cTruck> trcks) {
        SQLiteStatement stmt;

        DBObject.beginTransactionNonExclusive();
        stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cTruck(cTruckId, name, barcode, sortId, code) VALUES (?, ?, ?, ?, ?)");
        for (int i = 0; i < trcks.size(); i++) {

            Struct_cTruck model = trcks.get(i);
            try {
                stmt.bindLong(1, model.getcTruckId());
                stmt.bindString(2, model.getName());
                stmt.bindString(3, model.getBarcode());
                stmt.bindString(4, model.getSortId());
                stmt.bindString(5, model.getCode());
                stmt.execute();
                stmt.clearBindings();

            } catch (Exception e) {
                System.out.println("ERROR INSERT TRUCKS  " + e);
            }
        } //end of for
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertFiles(ArrayList<Struct_cFile> files) {
        SQLiteStatement stmt;

        DBObject.beginTransactionNonExclusive();
        stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cFiles(cItemFileXrefId, cItemId, cFileId, nameFile, urlImage, isPrimary, active) VALUES (?, ?, ?, ?, ?, ?, ?)");
        for (int i = 0; i < files.size(); i++) {

            Struct_cFile model = files.get(i);
            try {
                stmt.bindLong(1, model.cItemFileXrefId);
                stmt.bindLong(2, model.getcItemId());
                stmt.bindLong(3, model.getcFileId());
                stmt.bindString(4, model.getNameFile());
                stmt.bindString(5, model.UrlImage);
                stmt.bindLong(6, model.getPrimary());
                stmt.bindLong(7, model.getActive());
                stmt.execute();
                stmt.clearBindings();

            } catch (Exception e) {
                System.out.println("ERROR INSERT FILES   " + e);
            }
        } //end of for
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    // Locally created files get negative ids, one below the lowest negative id stored so far.
    public int getNextIdcFile() {
        Cursor cursor;
        String sqlCommand = "SELECT MIN(cfileId) FROM cFiles";
        int result = -1;

        // MIN is an aggregate, so the cursor holds exactly one row and the loop body runs once.
        cursor = DBObject.rawQuery(sqlCommand, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    int next = (int) cursor.getLong(0);
                    // Only a negative minimum is used. With no stored id below zero, for example
                    // MIN = 12 or an empty table, result stays -1. With MIN = -5 the next id is
                    // -6.
                    if (next < 0) {
                        result = next - 1;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to id from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Adds a locally created file row for an item and returns its id. The id is taken before the
     * transaction starts and is returned even when the insert itself failed.
     */
    public int insertFile(int cItemId, String nameFile, int cUserId) {
        SQLiteStatement stmt;
        int idFile = getNextIdcFile();

        DBObject.beginTransactionNonExclusive();
        // The first column is cfileId, the column getNextIdcFile reads, so the next call sees this
        // new negative id.
        stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cFiles(cfileId, cItemId, nameFile, title, cNoteId, cUserId, refNumber, active) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");

        try {
            stmt.bindLong(1, idFile);
            stmt.bindLong(2, cItemId);
            stmt.bindString(3, nameFile);
            // The title repeats the file name, and cNoteId 0, an empty refNumber and active 1 are
            // fixed defaults for local files.
            stmt.bindString(4, nameFile);
            stmt.bindLong(5, 0);
            stmt.bindLong(6, cUserId);
            stmt.bindString(7, "");
            stmt.bindLong(8, 1);
            stmt.execute();
            stmt.clearBindings();

        } catch (Exception e) {
            System.out.println("ERROR INSERT FILES   " + e);
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return idFile;
    }

    /**
     * Removes every cFiles row with this name whose cItemId equals cMaterialId, whether
     * server-synced or created locally.
     */
    public void deleteFileByNameFile(String nameFile, int cMaterialId) {
        String sqlString = "DELETE FROM cFiles WHERE nameFile = ? AND cItemId = ?";

        DBObject.beginTransaction();
        // Values are passed as bind arguments, so quotes in nameFile cannot alter the statement.
        DBObject.execSQL(sqlString, new Object[]{nameFile, cMaterialId});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertEmployeesList(ArrayList<Struct_Employee> employees) {
        SQLiteStatement stmt;

        DBObject.beginTransactionNonExclusive();
        stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cEmployee(cEmployeeId, cContactId, cDeptId, name, active) VALUES (?,?,?,?,?)");
        for (int i = 0; i < employees.size(); i++) {
            Struct_Employee models = employees.get(i);
            try {
                stmt.bindLong(1, models.cEmployeeId);
                stmt.bindLong(2, models.cContactId);
                stmt.bindLong(3, models.cDeptId);
                stmt.bindString(4, models.name);
                stmt.bindLong(5, models.active);
                stmt.execute();
                stmt.clearBindings();

            } catch (Exception e) {
                System.out.println("ERROR INSERT Warehouse Items  " + e);
            }
        } //end of for
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertWHItems(ArrayList<Struct_WareHouseItems> objects) {
        SQLiteStatement stmt;
        String sqlCommand = "INSERT OR REPLACE INTO warehouseItems(cItemWarehouseId, cItemId, cWarehouseId, cWarehouseLocationId," +
                " warehouseCode, itemCode, itemName, binLocation, quantity, quantityUnits, quantityOnPurchaseOrder," +
                " quantityOnSalesOrder, quantityOnBackOrder, averageCost, reorderPointQty, lastPhysicalCountDate," +
                " packSize, upcCode, unitWeight, grossWeight, hasLot, hasSerial, isRandomW, hasCatchWeight, hasExpDate, note)" +
                " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";
        DBObject.beginTransactionNonExclusive();
        stmt = DBObject.compileStatement(sqlCommand);
        for (int i = 0; i < objects.size(); i++) {
            Struct_WareHouseItems model = objects.get(i);
            try {
                stmt.bindLong(1, model.getcItemWarehouseId());
                stmt.bindLong(2, model.getcItemId());
                stmt.bindLong(3, model.getcWarehouseId());
                stmt.bindLong(4, model.getcWarehouseLocationId());
                stmt.bindString(5, model.getWarehouseCode());
                stmt.bindString(6, model.getItemCode());
                stmt.bindString(7, model.getItemName());
                stmt.bindString(8, model.getBinLocation());
                stmt.bindDouble(9, model.getQuantity());
                stmt.bindDouble(10, model.getQuantityUnits());
                stmt.bindDouble(11, model.getQuantityOnPurchaseOrder());
                stmt.bindDouble(12, model.getQuantityOnSalesOrder());
                stmt.bindDouble(13, model.getQuantityOnBackOrder());
                stmt.bindDouble(14, model.getAverageCost());
                stmt.bindDouble(15, model.getReorderPointQty());
                stmt.bindString(16, model.getLastPhysicalCountDate());
                stmt.bindLong(17, model.getPackSize());
                stmt.bindString(18, model.getUpcCode());
                stmt.bindDouble(19, model.getUnitWeight());
                stmt.bindDouble(20, model.getGrossWeight());
                stmt.bindLong(21, model.getHasLot());
                stmt.bindLong(22, model.getHasSerial());
                stmt.bindLong(23, model.getIsRandomW());
                stmt.bindLong(24, model.getHasCatchWeight());
                stmt.bindLong(25, model.getHasExpDate());
                stmt.bindString(26, model.getNote());
                stmt.execute();
                stmt.clearBindings();
            } catch (Exception e) {
                System.out.println("ERROR INSERT Warehouse Items  " + e);
            }
        } //end of for
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


    /**
     * The catch sits outside the loop but before setTransactionSuccessful. Rows written before a
     * failure are committed, and rows after it are dropped.
     */
    public void saveUserSecurity(ArrayList<Struct_Security> securityList) {
        SQLiteStatement statement;
        String sql = "INSERT OR REPLACE INTO cUserSecurity (cAppAreaId, name, access) values (?,?,?)";
        DBObject.beginTransaction();

        statement = DBObject.compileStatement(sql);
        try {
            for (Struct_Security row : securityList) {
                statement.bindLong(1, row.appAreaId);
                statement.bindString(2, row.name);
                statement.bindString(3, row.access);
                statement.execute();
                statement.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }

    /**
     * identifier chooses the target table. Only the exact, case-sensitive text "Warehouse
     * Location" selects cWarehouseLocation, any other value writes to cStagingLocation, and a null
     * identifier throws before the transaction begins.
     */
    public void insertWarehouseAndStaginLocations(ArrayList<Struct_StagingLocation> models, String identifier) {
        SQLiteStatement stmt;
        // The two tables name their columns differently, but the order is the same, so one set of
        // binds serves both.
        String cStagingLocationSQL = (identifier.equals("Warehouse Location"))
                ? "INSERT OR REPLACE INTO cWarehouseLocation(warehouseLocationId, warehouseLocationTypeId, " +
                "warehouseStagingTypeId, warehouseId, code, name, displayName, cWarehouseName, active, stagingTypeName) VALUES (?, ?," +
                " ?, ?, ?, ?, ?, ?, ?, ?)"
                : "INSERT OR REPLACE INTO cStagingLocation(cWarehouseLocationId, cWarehouseLocationTypeId, " +
                "cWarehouseStagingTypeId, cWarehouseId, code, name, displayName, cWarehouseName, active, stagingTypeName) VALUES (?, ?," +
                " ?, ?, ?, ?, ?, ?, ?, ?)";
        DBObject.beginTransactionNonExclusive();
        stmt = DBObject.compileStatement(cStagingLocationSQL);
        for (int i = 0; i < models.size(); i++) {
            Struct_StagingLocation model = models.get(i);
            try {

                stmt.bindLong(1, model.getcWarehouseLocationId());
                stmt.bindLong(2, model.getcWarehouseLocationTypeId());
                stmt.bindLong(3, model.getcWarehouseStagingTypeId());
                stmt.bindLong(4, model.getcWarehouseId());
                stmt.bindString(5, model.getCode());
                stmt.bindString(6, model.getName());
                stmt.bindString(7, model.getDisplayName());
                stmt.bindString(8, model.getcWarehouseName());
                stmt.bindLong(9, model.getActive());
                stmt.bindString(10, model.getStagingTypeName());
                stmt.execute();
                stmt.clearBindings();

            } catch (Exception e) {
                System.out.println("ERROR  INSERT  Staging   Locations   " + e);
            }
        } //end of for
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }

    /**
     * Writes the full location record into cWarehouseLocation, the same table
     * insertWarehouseAndStaginLocations writes for "Warehouse Location". A later call replaces
     * rows with the same key.
     */
    public void insertWarehouseLocations(ArrayList<Struct_WHLocation> struct_cWHLocations, String identifier) {
        SQLiteStatement stmt;
        String sqlCommand = "INSERT OR REPLACE INTO cWarehouseLocation(warehouseLocationId, warehouseId, " +
                "warehouseLocationTypeId, warehouseStagingTypeId, " +
                "active, code, name, " +
                "displayName, cWarehouseName, stagingTypeName, " +
                "locationCode, warehouseLocationType, isForSale, " +
                "isPickable, isReceivable, TransferFrom, TransferTo, " +
                "MinQty, MaxQty, sortId) VALUES " +
                "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        DBObject.beginTransactionNonExclusive();
        stmt = DBObject.compileStatement(sqlCommand);

        for (int i = 0; i < struct_cWHLocations.size(); i++) {
            Struct_WHLocation models = struct_cWHLocations.get(i);

            try {
                stmt.bindLong(1, models.warehouseLocationId);
                stmt.bindLong(2, models.warehouseId);
                stmt.bindLong(3, models.warehouseLocationTypeId);
                stmt.bindLong(4, models.warehouseStagingTypeId);
                // activeSync supplies the active column.
                stmt.bindLong(5, models.activeSync);
                stmt.bindString(6, models.code);
                stmt.bindString(7, models.name);
                stmt.bindString(8, models.displayName);
                stmt.bindString(9, models.cWarehouseName);
                stmt.bindString(10, models.stagingTypeName);
                // locationCode takes the same value as code.
                stmt.bindString(11, models.code);
                stmt.bindString(12, models.warehouseLocationType);
                // Flag fields are stored as 1 or 0. The quantities in 18 and 19 keep fractions
                // because they are bound as doubles.
                stmt.bindLong(13, models.isForSale ? 1 : 0);
                stmt.bindLong(14, models.isPickable ? 1 : 0);
                stmt.bindLong(15, models.isReceivable ? 1 : 0);
                stmt.bindLong(16, models.transferFrom ? 1 : 0);
                stmt.bindLong(17, models.transferTo ? 1 : 0);
                stmt.bindDouble(18, models.minQty);
                stmt.bindDouble(19, models.maxQty);
                stmt.bindLong(20, models.sortId);
                stmt.execute();
                stmt.clearBindings();

            } catch (Exception e) {
                System.out.println("ERROR INSERT Locations " + e);
            }
        } //end of for
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Returns the trucks sorted by name, preceded by a synthetic "all trucks" entry with id 0.
     * That entry is always first, even when cTruck is empty, so callers can treat id 0 as "no
     * truck filter".
     */
    public ArrayList<Struct_cTruck> getAllTrucks (Context context){
        ArrayList<Struct_cTruck> alTrucks = new ArrayList<>();
        Struct_cTruck allTrucksEntry = new Struct_cTruck();
        allTrucksEntry.setName(context.getString(R.string.allTrucks));
        allTrucksEntry.setcTruckId(0);

        alTrucks.add(allTrucksEntry);
        Cursor c;

        String strCode = "SELECT * FROM cTruck ORDER BY name";
        c = DBObject.rawQuery(strCode, null);

        try {
            if (c.moveToFirst()) {
                do {
                    Struct_cTruck truck = new Struct_cTruck();
                    // SELECT * is read by position, so these indexes assume the column order
                    // cTruckId, name, barcode, sortId, code, the same order insertTrucks writes.
                    // Reordering the table columns would shift these reads.
                    truck.setcTruckId(c.getInt(0));
                    truck.setName(c.getString(1));
                    truck.setBarcode(c.getString(2));
                    truck.setSortId(c.getString(3));
                    truck.setCode(c.getString(4));

                    alTrucks.add(truck);

                } while (c.moveToNext());
            }
        } catch (Exception e) {
            // When a read fails, the trucks gathered so far are still returned, together with the
            // "all trucks" entry.
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return alTrucks;

    }

}
