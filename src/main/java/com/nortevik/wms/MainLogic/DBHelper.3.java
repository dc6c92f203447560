package com.nortevik.wms.MainLogic;

import static android.content.ContentValues.TAG;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Android SQLite Helper class that provides access to the app's local database
 */
public class DBHelper extends SQLiteOpenHelper {

    //region ===============================| Properties |==================================
    private static DBHelper sInstance;
    /**
     * Every data method goes through this shared static handle, so it must already be open before
     * any of them is called.
     */
    private static SQLiteDatabase DBObject;
    //endregion

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Apply every schema change that the installed database version is still missing
        System.out.println("OLD VERSION   "+oldVersion);
        // The steps are cumulative. A database at version 24 runs the "< 26", "< 28", "< 33", "<
        // 39" and "< 43" blocks, in that order. ALTER TABLE ADD COLUMN fails if the column already
        // exists, while CREATE TABLE IF NOT EXISTS can repeat without harm. Each block therefore
        // runs once per database, and a new schema change goes in a new block with a higher
        // version.
        if(oldVersion < 2) {
            String cItem = "ALTER TABLE cItem ADD COLUMN categoryPath TEXT DEFAULT ''";
            db.execSQL(cItem);
            String cItem2 = "ALTER TABLE cItem ADD COLUMN qtyAsign REAL DEFAULT 0.0";
            db.execSQL(cItem2);
            String cItem3 = "ALTER TABLE cItem ADD COLUMN totalAsign REAL DEFAULT 0.0";
            db.execSQL(cItem3);
            String cItem4 = "ALTER TABLE cItem ADD COLUMN quantity REAL DEFAULT 0.0";
            db.execSQL(cItem4);
            String cItem5 = "ALTER TABLE cItem ADD COLUMN quantityUnits REAL DEFAULT 0.0";
            db.execSQL(cItem5);
            String cItem6 = "ALTER TABLE cItem ADD COLUMN cWarehouseLocationIdTo INTEGER DEFAULT 0";
            db.execSQL(cItem6);
            String cItem7 = "ALTER TABLE cItem ADD COLUMN quantityTo REAL DEFAULT 0.0";
            db.execSQL(cItem7);
            String cItem8 = "ALTER TABLE cItem ADD COLUMN quantityUnitsTo REAL DEFAULT 0.0";
            db.execSQL(cItem8);
            String cItem9 = "ALTER TABLE cItem ADD COLUMN binLocation TEXT DEFAULT ''";
            db.execSQL(cItem9);
            String cItem10 = "ALTER TABLE cItem ADD COLUMN activeWarehouseLocationId INTEGER DEFAULT 0";
            db.execSQL(cItem10);

            String cItem11 = "ALTER TABLE cItem ADD COLUMN cWarehouseId INTEGER DEFAULT 0";
            db.execSQL(cItem11);
            String cItem12 = "ALTER TABLE cItem ADD COLUMN cWarehouseName TEXT DEFAULT ''";
            db.execSQL(cItem12);

            String cItem13 = "ALTER TABLE cItem ADD COLUMN isOnWarehouse INTEGER DEFAULT 0";
            db.execSQL(cItem13);

            String cFiles = "CREATE TABLE IF NOT EXISTS cFiles(" +
                    "cItemFileXrefId INTEGER PRIMARY KEY, " +
                    "cfileId INTEGER, " +
                    "cItemId INTEGER, " +
                    "nameFile TEXT, " +
                    "title TEXT, " +
                    "cNoteId INTEGER, " +
                    "cUserId INTEGER, " +
                    "refNumber TEXT, " +
                    "active INTEGER, " +
                    "IsPrimary INTEGER, " +
                    "urlImage TEXT DEFAULT ''" +
                    ")";

            db.execSQL(cFiles);
        }
        if(oldVersion < 6) {
            String cUserSecurity = "CREATE TABLE IF NOT EXISTS cUserSecurity(" +
                    "cAppAreaId INTEGER PRIMARY KEY, " +
                    "name TEXT, " +
                    "access TEXT" +
                    ")";

            db.execSQL(cUserSecurity);
        }
        if(oldVersion < 9) {
            // receiveItemXrefId is generated locally, so inserts leave it out.
            String cReceive = "CREATE TABLE IF NOT EXISTS cReceiveDetail " +
                    "(receiveItemXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cPOItemXrefId INTEGER, "+
                    "cPoId INTEGER, " +
                    "cItemId INTEGER, " +
                    "cItemGroupId INTEGER, " +
                    "itemGroup TEXT, " +
                    "vendorCode TEXT, " +
                    "itemCode TEXT, " +
                    "itemName TEXT, " +
                    "itemLineNumber INTEGER, " +
                    "packSize INTEGER, " +
                    "unitTypeCode TEXT, " +
                    "unitPrice REAL, " +
                    "quantity REAL, " +
                    "quantityReceived REAL, " +
                    "unitWeight REAL, " +
                    "cWarehouseLocationId INTEGER, " +
                    "itemIndex INTEGER, " +
                    "physicalHeaderId INTEGER, "+
                    "upcCodes TEXT, "+
                    "image TEXT, "+
                    "noteItem TEXT, "+
                    "isAddInZero INTEGER DEFAULT 0, "+
                    "detailRandomWeight TEXT DEFAULT '', "+
                    "totalWeight REAL DEFAULT 0.0, "+
                    "reasonDiff TEXT DEFAULT '', "+
                    "tagsTracking TEXT DEFAULT '', "+
                    "itemLinesTracking TEXT DEFAULT ''"+

                    ")";
            db.execSQL(cReceive);

            String cVendor = "CREATE TABLE IF NOT EXISTS cVendorRow " +
                    "(vendorHeaderXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cAccountId INTEGER, "+
                    "accountNumber TEXT, " +
                    "company TEXT, " +
                    "contact TEXT, " +
                    "phone TEXT, " +
                    "addressLine TEXT, " +
                    "city TEXT, " +
                    "stateCode TEXT, " +
                    "zipCode TEXT, " +
                    "lastPoDate TEXT, " +
                    "email TEXT)";
            db.execSQL(cVendor);
        }
        if(oldVersion < 10) {
            String cWarehouseLocation = "ALTER TABLE cWarehouseLocation ADD COLUMN displayName TEXT DEFAULT ''";
            db.execSQL(cWarehouseLocation);
            String cWarehouseLocation1 = "ALTER TABLE cWarehouseLocation ADD COLUMN cWarehouseName TEXT DEFAULT ''";
            db.execSQL(cWarehouseLocation1);
            String cWarehouseLocation2 = "ALTER TABLE cWarehouseLocation ADD COLUMN stagingTypeName TEXT DEFAULT ''";
            db.execSQL(cWarehouseLocation2);
        }
        if(oldVersion < 14) {
            String cUserSecurity = "ALTER TABLE cPickOrderRetain ADD COLUMN notes TEXT DEFAULT ''";
            db.execSQL(cUserSecurity);
        }
        if(oldVersion < 16) {
            String cItem = "ALTER TABLE cReceiveDetail ADD COLUMN noteItem TEXT DEFAULT ''";
            db.execSQL(cItem);
            String cItem2 = "ALTER TABLE cReceiveDetail ADD COLUMN image TEXT DEFAULT ''";
            db.execSQL(cItem2);
            String cItem3 = "ALTER TABLE cReceiveDetail ADD COLUMN isAddInZero INTEGER DEFAULT 0";
            db.execSQL(cItem3);
        }
        if(oldVersion < 24) {
            String cItem = "ALTER TABLE cPickOrderRetain ADD COLUMN cItemId INTEGER DEFAULT 0";
            db.execSQL(cItem);
            String cItem2 = "ALTER TABLE cPickOrderRetain ADD COLUMN itemCode TEXT DEFAULT ''";
            db.execSQL(cItem2);
            String cItem3 = "ALTER TABLE cPickOrderRetain ADD COLUMN upcCode TEXT DEFAULT ''";
            db.execSQL(cItem3);
            String cItem4 = "ALTER TABLE cPickOrderRetain ADD COLUMN itemName TEXT DEFAULT ''";
            db.execSQL(cItem4);
            String cItem5 = "ALTER TABLE cPickOrderRetain ADD COLUMN location TEXT DEFAULT ''";
            db.execSQL(cItem5);
            String cItem6 = "ALTER TABLE cPickOrderRetain ADD COLUMN unitsInStock REAL DEFAULT 0.0";
            db.execSQL(cItem6);
            String cItem7 = "ALTER TABLE cPickOrderRetain ADD COLUMN cOrderItemStatusId INTEGER DEFAULT 0";
            db.execSQL(cItem7);
            String cItem8 = "ALTER TABLE cPickOrderRetain ADD COLUMN ItemTypeCode TEXT DEFAULT ''";
            db.execSQL(cItem8);

            String cItem10 = "ALTER TABLE cItem ADD COLUMN ItemType TEXT DEFAULT ''";
            db.execSQL(cItem10);
            String cItem11 = "ALTER TABLE cItem ADD COLUMN ItemTypeCode TEXT DEFAULT ''";
            db.execSQL(cItem11);
            String cItem12 = "ALTER TABLE cItem ADD COLUMN ItemStorage TEXT DEFAULT ''";
            db.execSQL(cItem12);
        }

        if(oldVersion < 26) {
            String cReceiveDetail1 = "ALTER TABLE cReceiveDetail ADD COLUMN detailRandomWeight TEXT DEFAULT ''";
            db.execSQL(cReceiveDetail1);
            String cReceiveDetail2 = "ALTER TABLE cReceiveDetail ADD COLUMN totalWeight REAL DEFAULT 0.0";
            db.execSQL(cReceiveDetail2);
        }
        if(oldVersion < 28) {
            String cPhysicalHeader = "ALTER TABLE cPhysicalHeader ADD COLUMN manualInventoryHeadId INTEGER DEFAULT 0";
            db.execSQL(cPhysicalHeader);

            // AUTOINCREMENT keeps SQLite from reusing a cPicId after a delete, so an id still held
            // in a Struct_FileTemp cannot end up pointing at a different row.
            String cTempPic = "CREATE TABLE IF NOT EXISTS cTempPic ("+
                    "cPicId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "transactionId INTEGER, " +
                    "cTypeId INTEGER, " +
                    "cFileName TEXT, "+
                    "syncFlag INTEGER"+
                    ")";
            db.execSQL(cTempPic);
        }

        if(oldVersion < 33) {
            String cPhysicalHeader = "ALTER TABLE cPhysicalHeader ADD COLUMN palletCode TEXT DEFAULT ''";
            db.execSQL(cPhysicalHeader);
        }
        if(oldVersion < 39) {
            String cReceiveDetail1 = "ALTER TABLE cReceiveDetail ADD COLUMN reasonDiff TEXT DEFAULT ''";
            db.execSQL(cReceiveDetail1);
        }
        if(oldVersion < 43) {
            String cReceiveDetail1 = "ALTER TABLE cReceiveDetail ADD COLUMN tagsTracking TEXT DEFAULT ''";
            db.execSQL(cReceiveDetail1);

            String cReceiveDetail2 = "ALTER TABLE cReceiveDetail ADD COLUMN itemLinesTracking TEXT DEFAULT ''";
            db.execSQL(cReceiveDetail2);

            // cTempPic is only created by the version 28 step, so this step has to stay after it.
            // cItemId is the sixth column read back by getFilesReferenceForTrxId and written by
            // insertOrReplaceFileRef.
            String cTempPic = "ALTER TABLE cTempPic ADD COLUMN cItemId INTEGER DEFAULT 0";
            db.execSQL(cTempPic);

            // SQLite matches table names without regard to case, so cWareHouseLocation here is the
            // same table that the version 10 step alters as cWarehouseLocation.
            String cWarehouseLocation1 = "ALTER TABLE cWareHouseLocation ADD COLUMN locationCode TEXT DEFAULT ''";
            db.execSQL(cWarehouseLocation1);

            String cWarehouseLocation2 = "ALTER TABLE cWareHouseLocation ADD COLUMN warehouseLocationType TEXT DEFAULT ''";
            db.execSQL(cWarehouseLocation2);

            String cWarehouseLocation3 = "ALTER TABLE cWareHouseLocation ADD COLUMN isForSale INTEGER DEFAULT 0";
            db.execSQL(cWarehouseLocation3);

            String cWarehouseLocation4 = "ALTER TABLE cWareHouseLocation ADD COLUMN isPickable INTEGER DEFAULT 0";
            db.execSQL(cWarehouseLocation4);

            String cWarehouseLocation5 = "ALTER TABLE cWareHouseLocation ADD COLUMN isReceivable INTEGER DEFAULT 0";
            db.execSQL(cWarehouseLocation5);

            String cWarehouseLocation6 = "ALTER TABLE cWareHouseLocation ADD COLUMN TransferFrom INTEGER DEFAULT 0";
            db.execSQL(cWarehouseLocation6);

            String cWarehouseLocation7 = "ALTER TABLE cWareHouseLocation ADD COLUMN TransferTo INTEGER DEFAULT 0";
            db.execSQL(cWarehouseLocation7);

            String cWarehouseLocation8 = "ALTER TABLE cWareHouseLocation ADD COLUMN MinQty REAL DEFAULT 0";
            db.execSQL(cWarehouseLocation8);

            String cWarehouseLocation9 = "ALTER TABLE cWareHouseLocation ADD COLUMN MaxQty REAL DEFAULT 0";
            db.execSQL(cWarehouseLocation9);

            String cWarehouseLocation10 = "ALTER TABLE cWareHouseLocation ADD COLUMN sortId INTEGER DEFAULT 0";
            db.execSQL(cWarehouseLocation10);

            String cPhysicalDetail1 = "ALTER TABLE cPhysicalDetail ADD COLUMN itemNote TEXT DEFAULT ''";
            db.execSQL(cPhysicalDetail1);

            String cPhysicalDetail2 = "ALTER TABLE cPhysicalDetail ADD COLUMN tagsTracking TEXT DEFAULT ''";
            db.execSQL(cPhysicalDetail2);

            String cPhysicalDetail3 = "ALTER TABLE cPhysicalDetail ADD COLUMN itemLinesTracking TEXT DEFAULT ''";
            db.execSQL(cPhysicalDetail3);

            String cPhysicalDetail4 = "ALTER TABLE cPhysicalDetail ADD COLUMN itemInventoried INTEGER DEFAULT 0";
            db.execSQL(cPhysicalDetail4);

            String cFiles1 = "ALTER TABLE cFiles ADD COLUMN cItemFileXrefId INTEGER DEFAULT 0";
            db.execSQL(cFiles1);

            String cFiles2 = "ALTER TABLE cFiles ADD COLUMN IsPrimary INTEGER DEFAULT 0";
            db.execSQL(cFiles2);

            String cFiles3 = "ALTER TABLE cFiles ADD COLUMN urlImage TEXT DEFAULT ''";
            db.execSQL(cFiles3);

            String cItem = "ALTER TABLE cItem ADD COLUMN keepInventory TINYINT DEFAULT 0";
            db.execSQL(cItem);

            // cPoIdLocal is a locally generated key, kept apart from cPoIdServer.
            String cPurchaseOrder = "CREATE TABLE IF NOT EXISTS cPurchaseOrder "+
                    "(cPoIdLocal INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, " +
                    "physicalHeaderId INTEGER, "+
                    "cPoIdServer INTEGER, " +
                    "cAccountId INTEGER, " +
                    "cReceiveId INTEGER, " +
                    "cImpOrderId INTEGER, " +
                    "totalItem INTEGER, " +
                    "totalQty REAL, " +
                    "totalWeight REAL, " +
                    "receivedStatus TEXT, " +
                    "poDate TEXT, " +
                    "expectedDate TEXT, " +
                    "refNumber TEXT, "+
                    "cEmployeeId INTEGER, "+
                    "employeeName TEXT, "+
                    "orderReqDate TEXT, "+
                    "totalAmount REAL, "+
                    "cVendorId INTEGER, "+
                    "note TEXT, "+
                    "palletCode TEXT, "+
                    "cWarehouseId INTEGER)";
            db.execSQL(cPurchaseOrder);

            String cItemUM = "CREATE TABLE IF NOT EXISTS cItemUM ("
                    + "cItemUMId INTEGER UNIQUE PRIMARY KEY, cUnitTypeId INTEGER, UnitCode VARCHAR(60), UnitType VARCHAR(60), Ratio REAL, Active TINYINT)";
            db.execSQL(cItemUM);

            String cItemUMXref = "CREATE TABLE IF NOT EXISTS cItemUMXref ("
                    + "cItemUMXrefId INTEGER UNIQUE PRIMARY KEY, cItemUMId INTEGER, cItemId INTEGER, "
                    + "UPCCode VARCHAR(60), ListPrice REAL, MSRP REAL, MinPrice REAL, GrossWeight REAL, Active TINYINT)";
            db.execSQL(cItemUMXref);

            String cVendor = "CREATE TABLE IF NOT EXISTS cVendor ("
                    + "cAccountId INTEGER UNIQUE PRIMARY KEY, company VARCHAR(60))";
            db.execSQL(cVendor);

            String cItemVendor = "CREATE TABLE IF NOT EXISTS cItemVendor ("
                    + "cItemVendorId INTEGER UNIQUE PRIMARY KEY, cItemId INTEGER, cAccountId INTEGER, "
                    + "vendorCode VARCHAR(60), costPrice REAL, minOrderAmt REAL, active TINYINT)";
            db.execSQL(cItemVendor);

            String cTagTrackingType = "CREATE TABLE IF NOT EXISTS cTagTrackingType "
                    + "(cTagTrackingTypeId INTEGER PRIMARY KEY, Code TEXT, Description TEXT, Scannable INTEGER," +
                    " active INTEGER, cTagTrackingDataTypeId INTEGER, Description1 TEXT)";
            db.execSQL(cTagTrackingType);

            String cTagTracking = "CREATE TABLE IF NOT EXISTS cTagTracking "
                    + "(cTagTrackingXrefId INTEGER PRIMARY KEY, cTagTrackingId INTEGER , cItemId INTEGER, cItemUMId INTEGER, Qty REAL, " +
                    "cWarehouseId INTEGER, cWarehouseLocationId INTEGER, active TINYINT, Approved TINYINT, pkId INTEGER, cTagTypeId INTEGER)";
            db.execSQL(cTagTracking);

            // The composite key allows at most one TrackingValue per pair of tag and tracking
            // type.
            String cTagTrackingXref = "CREATE TABLE IF NOT EXISTS cTagTrackingXref "
                    + "(cTagTrackingId INTEGER, cTagTrackingTypeId INTEGER, TrackingValue TEXT, " +
                    "PRIMARY KEY(cTagTrackingId, cTagTrackingTypeId))";
            db.execSQL(cTagTrackingXref);

            String cTagTrackingItems = "CREATE TABLE IF NOT EXISTS cTagTrackingItems "
                    + "(cTagTrackingItemId INTEGER PRIMARY KEY, cTagTrackingTypeId INTEGER, cItemId INTEGER, Required INTEGER, active INTEGER)";
            db.execSQL(cTagTrackingItems);
        }

    }

    /**
     * Same as insertOrUpdateConfig: all configs go in one transaction.
     */
    public void insertConfigObjects(ArrayList<Struct_Config> configs) {
        insertOrUpdateConfig(configs);
    }

    /**
     * Only the cached helper is cleared; DBObject keeps referring to the database that is already
     * open.
     */
    public void setNewInstance() {
        sInstance = null;
    }

    public void insertOrUpdateConfig(ArrayList<Struct_Config> configs) {
        // Each per-config call opens a nested transaction inside this one, so nothing is committed
        // until the outer endTransaction. A config that throws is logged and skipped. The others
        // are still committed because this transaction is always marked successful.
        DBObject.beginTransactionNonExclusive();
        for (int index = 0; index < configs.size(); index++) {
            try {
                insertOrUpdateSpecificConfig(configs.get(index));
            } catch (Exception e) {
                System.out.println("ERROR INSERT CONFIG  " + e);
            }

        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertOrReplaceFileRef(Struct_FileTemp dataItem) {
        DBObject.beginTransaction();
        try {
            ContentValues initialValues = new ContentValues();

            initialValues.put("transactionId", dataItem.transactionId);
            initialValues.put("cTypeId", dataItem.cTypeId);
            initialValues.put("cFileName", dataItem.cFileName);
            // SQLite also matches column names without regard to case, so "syncflag" writes the
            // syncFlag column of cTempPic.
            initialValues.put("syncflag", dataItem.syncFlag);
            initialValues.put("cItemId", dataItem.itemId);

            // A cPicId of 0 marks a reference not yet stored. The new row id is written back into
            // dataItem, so a later call with the same object updates that row instead of inserting
            // a second one. insert returns -1 when it fails, and that value then ends up in
            // cPicId.
            if (dataItem.cPicId == 0) {
                long id = DBObject.insert("cTempPic", null, initialValues);
                dataItem.cPicId = (int) id;
            } else {

                DBObject.update("cTempPic", initialValues, "cPicId = ?", new String[]{String.valueOf(dataItem.cPicId)});
            }
        } catch (Exception e) {
            System.out.println("ERROR UPDATING FILE  " + e);
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void updateFileReference(int transactionId, int cTypeId, String fileName, int syncFlag) {
        // The integers are formatted into the SQL, while fileName is bound through the ?
        // placeholder, so its text is never parsed as SQL.
        String queryStr = String.format(Locale.getDefault(), "UPDATE cTempPic SET cTypeId = %d, syncFlag = %d " +
                        "WHERE transactionId = %d AND cFileName = ?"
                , cTypeId, syncFlag, transactionId);
        DBObject.beginTransaction();
        DBObject.execSQL(queryStr, new Object[]{fileName});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }

    public void updateSyncFlagTempPic(int cPicId, int syncFlag) {
        String queryStr = String.format(Locale.getDefault(), "UPDATE cTempPic SET syncFlag = %d WHERE cPicId = %d"
                , syncFlag, cPicId);

        DBObject.beginTransaction();
        DBObject.execSQL(queryStr);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * cNoteId is compared with cFileName and cFileId with cTypeId. Only the string goes in as a
     * bound parameter.
     */
    public void deleteFileRefForId(String cNoteId, int cFileId) {
        String queryStr = String.format(Locale.getDefault(), "DELETE FROM cTempPic WHERE cFileName = ? and cTypeId = %d"
                , cFileId);

        DBObject.beginTransaction();
        DBObject.execSQL(queryStr, new Object[]{cNoteId});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void deleteTempPicById(int cPicId) {
        String queryStr = String.format(Locale.getDefault(), "DELETE FROM cTempPic WHERE cPicId = %d"
                , cPicId);

        DBObject.beginTransaction();
        DBObject.execSQL(queryStr);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void makeDefaultPhotoItem(String imageName, int cItemId) {
        // The item id is formatted inline, and imageName is bound as a parameter.
        String queryStr = String.format(Locale.getDefault(), "UPDATE cItem SET imageName = ? WHERE cItemId = %d"
                , cItemId);

        DBObject.beginTransaction();
        DBObject.execSQL(queryStr, new Object[]{imageName});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void updateNote(String notes, int cItemId) {
        // The item id is formatted inline, and the note text is bound as a parameter.
        String queryStr = String.format(Locale.getDefault(), "UPDATE cItem SET notes = ? WHERE cItemId = %d"
                , cItemId);

        DBObject.beginTransaction();
        DBObject.execSQL(queryStr, new Object[]{notes});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Removes every file reference of the transaction, whatever its type or sync flag.
     */
    public void deleteTempPicByTransactionId(int transactionId) {
        String queryStr = String.format(Locale.getDefault(), "DELETE FROM cTempPic WHERE transactionId = %d"
                , transactionId);

        DBObject.beginTransaction();
        DBObject.execSQL(queryStr);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<Struct_FileTemp> getFilesReferenceForTrxId(int transactionId, int typeId, boolean allSyncFlags) {
        ArrayList<Struct_FileTemp> fileRefs = new ArrayList<>();
        String queryStr;
        if (allSyncFlags) {
            queryStr = String.format(Locale.getDefault(), "SELECT cPicId, transactionId, cTypeId, cFileName, syncFlag, cItemId FROM cTempPic" +
                            " WHERE transactionId = %d AND cTypeId = %d"
                    , transactionId, typeId);
        } else {
            // Only rows whose syncFlag is exactly -1 are returned. Passing allSyncFlags drops this
            // filter and returns every flag.
            queryStr = String.format(Locale.getDefault(), "SELECT cPicId, transactionId, cTypeId, cFileName, syncFlag, cItemId FROM cTempPic" +
                            " WHERE transactionId = %d AND cTypeId = %d AND syncFlag = -1"
                    , transactionId, typeId);
        }

        // All values are already inline in queryStr, so no selection arguments are passed.
        Cursor c = DBObject.rawQuery(queryStr, null);
        try {
            if (c.moveToFirst()) {
                do {
                    Struct_FileTemp tempRef = new Struct_FileTemp();

                    // The column indexes follow the order of the SELECT list, so both query
                    // strings must keep that column order.
                    tempRef.cPicId = c.getInt(0);
                    tempRef.transactionId = c.getInt(1);
                    tempRef.cTypeId = c.getInt(2);
                    tempRef.cFileName = c.getString(3);
                    tempRef.syncFlag = c.getInt(4);
                    tempRef.itemId = c.getInt(5);

                    fileRefs.add(tempRef);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get posts from database");
        } finally {
            // The cursor is closed even when reading throws. In that case the rows read so far are
            // returned.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return fileRefs;
    }

    public void insertOrUpdateSpecificConfig(Struct_Config config)  {
        DBObject.beginTransactionNonExclusive();
        // INSERT OR REPLACE deletes any row that collides on a unique constraint of cConfig before
        // inserting. A repeated call for the same key therefore replaces the row instead of
        // failing. syncflag is always stored as 1.
        SQLiteStatement insert = DBObject.compileStatement("INSERT OR REPLACE INTO cConfig(name, parameter, syncflag) VALUES (?,?,?)");
        try {
            // bindString throws on a null name or value. The exception is logged and no row is
            // written for this config, but the transaction is still marked successful.
            insert.bindString(1, config.getName());
            insert.bindString(2, config.getValue());
            insert.bindLong(3,1);
            insert.execute();
            insert.clearBindings();

        } catch (Exception e) {
            System.out.println("ERROR INSERT CONFIG  "+e);
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public Struct_Config getSpecificConfig(String name) {
        Struct_Config config = null;
        String QUERY = "SELECT name, parameter, syncFlag FROM cConfig WHERE name = ?";

        Cursor c = DBObject.rawQuery(QUERY, new String[]{String.valueOf(name)});

        try {
            // Returns null when no row matches the name. If several rows match, the last one read
            // overwrites the earlier ones.
            if  (c.moveToFirst()) {
                do {
                    config = new Struct_Config();
                    config.name = c.getString(0);
                    config.parameter = c.getString(1);
                    config.syncFlag = c.getInt(2);
                } while(c.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get posts from database");
        } finally {
            if(c != null && !c.isClosed()) {
                c.close();
            }
        }
        return config;
    }

}
