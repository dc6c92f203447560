package com.nortevik.wms.MainLogic;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Runs only when the database file is first created, inside a transaction opened by
     * SQLiteOpenHelper. If any statement throws, every table rolls back and the next open tries
     * again. The print at the end is reached only after all tables succeed.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The name column has no declared type, so SQLite stores whatever is bound without
        // converting it. Being the primary key, each name holds at most one row, so a second
        // insert of the same name fails unless a conflict strategy replaces it.
        db.execSQL("CREATE TABLE IF NOT EXISTS cConfig(name UNIQUE PRIMARY KEY, parameter TEXT,syncflag TEXT)");
        // cItemId is UNIQUE but not the primary key, so rows also get a hidden rowid. A duplicate
        // cItemId is rejected, while several NULL cItemId rows are allowed. TINYINT takes INTEGER
        // affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS cItem(cItemId INTEGER UNIQUE, itemTypeId INTEGER, itemCategoryId TEXT, itemGroupId INTEGER, itemBrandId INTEGER, code TEXT, name TEXT, category TEXT, upcCode TEXT, upcCode2 TEXT, upcCode3 TEXT, listPrice REAL, msrp REAL, miscAmount REAL, minPrice REAL, inSpecial INTEGER, inStock REAL, imageName TEXT, baseItemUMId INTEGER, defaultSellItemUMId INTEGER, unitWeight REAL, grossWeight REAL, isNew INTEGER,tax1Exempt INTEGER, tax2Exempt INTEGER, priceLock INTEGER, hasLot INTEGER, hasSerial INTEGER, hasWeight INTEGER, minOrderQty INTEGER, allowSale INTEGER, allowCredit INTEGER, notes TEXT, sortId INTEGER, parentId INTEGER, active INTEGER, packSize REAL, warehouseLocationId INTEGER, categoryPath TEXT, qtyAsing REAL, totalAsing REAL, quantity REAL, quantityUnits REAL, cWarehouseLocationIdTo INTEGER, quantityTo REAL, quantityUnitsTo REAL, binLocation TEXT, activeWarehouseLocationId INTEGER, cWarehouseId INTEGER, cWarehouseName TEXT, isOnWarehouse INTEGER, ItemType TEXT, ItemTypeCode TEXT, ItemStorage TEXT, keepInventory TINYINT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cWareHouse (warehouseId INTEGER PRIMARY KEY, code TEXT, name TEXT, active INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cWareHouseLocation (warehouseLocationId INTEGER PRIMARY KEY, warehouseId INTEGER, warehouseLocationTypeId INTEGER, warehouseStagingTypeId INTEGER, active INTEGER, code TEXT, name TEXT, displayName TEXT, cWarehouseName TEXT, stagingTypeName TEXT, locationCode TEXT, warehouseLocationType TEXT, isForSale INTEGER, isPickable INTEGER, isReceivable INTEGER, TransferFrom INTEGER, TransferTo INTEGER, MinQty REAL, MaxQty REAL, sortId INTEGER )");
        db.execSQL("CREATE TABLE IF NOT EXISTS cCategory (cItemGroupId INTEGER PRIMARY KEY, name TEXT, oldName TEXT, parentName TEXT, OrgChartPathLabel TEXT, non_parentPath TEXT, active INTEGER, cParentItemGroupId INTEGER, sortId INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cItemUPC (cItemUPCId INTEGER PRIMARY KEY, cItemUPCTypeId INTEGER, cItemId INTEGER, upcCode TEXT, name TEXT, active INTEGER)");
        // sortId is TEXT, so ordering by it compares strings: "10" sorts before "9".
        db.execSQL("CREATE TABLE IF NOT EXISTS cTruck(cTruckId INTEGER PRIMARY KEY, name TEXT, barcode TEXT, sortId TEXT, code TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cFiles(cItemFileXrefId INTEGER PRIMARY KEY, cfileId INTEGER, cItemId INTEGER, nameFile TEXT, title TEXT, cNoteId INTEGER, cUserId INTEGER, refNumber TEXT, active INTEGER, IsPrimary INTEGER, urlImage TEXT DEFAULT '')");
        db.execSQL("CREATE TABLE IF NOT EXISTS cEmployee(cEmployeeId INTEGER PRIMARY KEY, cContactId INTEGER, cDeptId INTEGER, name TEXT, active INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS warehouseItems (cItemWarehouseId INTEGER PRIMARY KEY, cWarehouseId INTEGER, cWarehouseLocationId INTEGER, cItemId INTEGER, packSize INTEGER, warehouseCode TEXT, itemCode TEXT, itemName TEXT, imageName TEXT, binLocation TEXT, upcCode TEXT, quantity REAL, quantityUnits REAL, quantityOnPurchaseOrder REAL, quantityOnSalesOrder REAL, quantityOnBackOrder REAL, averageCost REAL, reorderPointQty REAL, unitWeight REAL, grossWeight REAL, lastPhysicalCountDate TEXT, hasLot INTEGER, hasSerial INTEGER, isRandomW INTEGER, hasCatchWeight INTEGER, hasExpDate INTEGER, note TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cStagingLocation (cWarehouseLocationId INTEGER PRIMARY KEY, cWarehouseLocationTypeId INTEGER, cWarehouseStagingTypeId INTEGER, cWarehouseId INTEGER, code TEXT, name TEXT, displayName TEXT, cWarehouseName TEXT, active INTEGER, stagingTypeName TEXT)");
        // AUTOINCREMENT keeps ids from deleted headers from being handed out again, using the
        // sqlite_sequence table. Inserting without physicalHeaderId assigns the next id.
        db.execSQL("CREATE TABLE IF NOT EXISTS cPhysicalHeader (physicalHeaderId INTEGER PRIMARY KEY AUTOINCREMENT, cManualInventoryTypeId INTEGER, ProcessStatusId INTEGER, InventoryDate TEXT, cWarehouseId INTEGER, toWarehouseId INTEGER, miscInt1 INTEGER, miscInt2 INTEGER, refNumber TEXT, note TEXT, cContactId INTEGER, statusOrderId INTEGER, inventoryLocalTypeId INTEGER, userId INTEGER, reqId INTEGER, sentDate TEXT, signatureB64 TEXT, manualInventoryHeadId INTEGER, palletCode TEXT DEFAULT '')");
        // Rows point to a header through physicalHeaderId, but no foreign key is declared.
        // Deleting a header leaves its details in place. Columns with DEFAULT '' or 0 read back as
        // those values, not NULL, when an insert omits them.
        db.execSQL("CREATE TABLE IF NOT EXISTS cPhysicalDetail (physicalDetailId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "physicalHeaderId INTEGER, cManualInventoryStatusId INTEGER, cItemId INTEGER, " +
                "cWarehouseId INTEGER, cWarehouseLocationId INTEGER, toWarehouseId INTEGER, " +
                "toWarehouseLocationId INTEGER, miscInt1 INTEGER, miscInt2 INTEGER, userId INTEGER, " +
                "quantity REAL, quantityUnits REAL, miscQty1 REAL, miscQty2 REAL, " +
                "cInvTrackId INTEGER, lotNumber TEXT, expDate TEXT, DBDate TEXT, " +
                "diffQty REAL, diffNotes TEXT, diffInventoryStatusId INTEGER, isPicking INTEGER, " +
                "tagsTracking TEXT DEFAULT '', itemLinesTracking TEXT DEFAULT '', " +
                "itemNote TEXT DEFAULT '', itemInventoried INTEGER DEFAULT 0)");
        // Most later columns carry defaults, so an insert that sets only the first columns still
        // yields non-NULL codes, names and zero quantities.
        db.execSQL("CREATE TABLE IF NOT EXISTS cPickOrderRetain (cOrderRetainId INTEGER PRIMARY KEY AUTOINCREMENT, cOrderItemXrefId INTEGER, cOrderId INTEGER, quantityXref REAL, lotNumber TEXT, isPicking INTEGER, hasSerial INTEGER, hasLot INTEGER, isRandomW INTEGER, notes TEXT, cItemId INTEGER DEFAULT 0, itemCode TEXT DEFAULT '', upcCode TEXT DEFAULT '', itemName TEXT DEFAULT '', location TEXT DEFAULT '', unitsInStock REAL DEFAULT 0.0, cOrderItemStatusId INTEGER DEFAULT 0, ItemTypeCode TEXT DEFAULT '')");
        db.execSQL("CREATE TABLE IF NOT EXISTS cUserSecurity(cAppAreaId INTEGER PRIMARY KEY, name TEXT, access TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cReceiveDetail (receiveItemXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cPOItemXrefId INTEGER, cPoId INTEGER, cItemId INTEGER, cItemGroupId INTEGER, itemGroup TEXT, vendorCode TEXT, itemCode TEXT, itemName TEXT, itemLineNumber INTEGER, packSize INTEGER, unitTypeCode TEXT, unitPrice REAL, quantity REAL, quantityReceived REAL, unitWeight REAL, cWarehouseLocationId INTEGER, itemIndex INTEGER, physicalHeaderId INTEGER, upcCodes TEXT, image TEXT, noteItem TEXT, isAddInZero INTEGER DEFAULT 0, detailRandomWeight TEXT DEFAULT '', totalWeight REAL DEFAULT 0.0, reasonDiff TEXT DEFAULT '', tagsTracking TEXT DEFAULT '', itemLinesTracking TEXT DEFAULT '')");
        db.execSQL("CREATE TABLE IF NOT EXISTS cVendorRow (vendorHeaderXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cAccountId INTEGER, accountNumber TEXT, company TEXT, contact TEXT, phone TEXT, addressLine TEXT, city TEXT, stateCode TEXT, zipCode TEXT, lastPoDate TEXT, email TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cTempPic (cPicId INTEGER PRIMARY KEY AUTOINCREMENT, transactionId INTEGER, cTypeId INTEGER, cFileName TEXT, syncFlag INTEGER, cItemId INTEGER DEFAULT 0)");
        // VARCHAR(60) only gives TEXT affinity: SQLite does not cut or reject longer strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS cItemUM (cItemUMId INTEGER UNIQUE PRIMARY KEY, "+
                "cUnitTypeId INTEGER, UnitCode VARCHAR(60), UnitType VARCHAR(60), Ratio REAL, " +
                "Active TINYINT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS cItemUMXref (cItemUMXrefId INTEGER UNIQUE PRIMARY KEY, "
                + "cItemUMId INTEGER, cItemId INTEGER, UPCCode VARCHAR(60), ListPrice REAL, MSRP REAL, " +
                "MinPrice REAL, GrossWeight REAL, Active TINYINT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS cVendor (cAccountId INTEGER UNIQUE PRIMARY KEY, "
                + "company VARCHAR(60))");

        db.execSQL("CREATE TABLE IF NOT EXISTS cItemVendor (cItemVendorId INTEGER UNIQUE PRIMARY KEY, "+
                "cItemId INTEGER, cAccountId INTEGER, vendorCode VARCHAR(60), costPrice REAL, " +
                "minOrderAmt REAL, active TINYINT)");

        // cPoIdLocal is the local key. cPoIdServer is a separate column with no uniqueness, so the
        // same server id can appear on several local rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS cPurchaseOrder (cPoIdLocal INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, physicalHeaderId INTEGER, cPoIdServer INTEGER, cAccountId INTEGER, cReceiveId INTEGER, cImpOrderId INTEGER, " +
                "totalItem INTEGER, totalQty REAL, totalWeight REAL, " +
                "receivedStatus TEXT, poDate TEXT, expectedDate TEXT, " +
                "refNumber TEXT, cEmployeeId INTEGER, employeeName TEXT, orderReqDate TEXT, totalAmount REAL, " +
                "cVendorId INTEGER, note TEXT, palletCode TEXT, cWarehouseId INTEGER)");

        db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingType (cTagTrackingTypeId INTEGER PRIMARY KEY, Code TEXT, Description TEXT, Scannable INTEGER, "+
                "active INTEGER, cTagTrackingDataTypeId INTEGER, Description1 TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS cTagTracking (cTagTrackingXrefId INTEGER PRIMARY KEY, cTagTrackingId INTEGER " +
                ", cItemId INTEGER, cItemUMId INTEGER, Qty REAL, cWarehouseId INTEGER, " +
                "cWarehouseLocationId INTEGER, active TINYINT, Approved TINYINT, pkId INTEGER, cTagTypeId INTEGER)");

        // The composite key allows one TrackingValue per tracking id and type pair. A second
        // insert for the same pair fails unless a conflict strategy replaces it.
        db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingXref (cTagTrackingId INTEGER, " +
                "cTagTrackingTypeId INTEGER, TrackingValue TEXT, PRIMARY KEY(cTagTrackingId, cTagTrackingTypeId))");

        db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingItems (cTagTrackingItemId INTEGER PRIMARY KEY, "
                + "cTagTrackingTypeId INTEGER, cItemId INTEGER, "
                + "Required INTEGER, active INTEGER)");
        System.out.println("TABLES SUCCESSFUL CREATED ");
    }


}
