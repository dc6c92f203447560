package com.nortevik.wms.MainLogic;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Singleton SQLiteOpenHelper for NortevikWMS.sqlite3, plus the CREATE TABLE statements for its
 * tables. Every statement uses IF NOT EXISTS, so running it again on an existing file leaves that
 * table and its rows as they are, and adds no column to a table that already exists. SQLite maps
 * declared types by name: TINYINT gets integer affinity, and VARCHAR(60) gets text affinity with
 * no length limit enforced.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Per-instance flag held only in memory. It starts false in each process and is not stored in
     * the database. Because getInstance hands out one shared helper, every caller of that instance
     * reads and writes the same flag.
     */
    public boolean isZeroCategoryAdded = false;
    /**
     * Assigned only inside the synchronized getInstance, so at most one helper is created through
     * that path per process.
     */
    private static DBHelper sInstance;

    /**
     * Set once, together with sInstance, to the writable database, and kept open for the life of
     * the process.
     */
    private static SQLiteDatabase DBObject;

    // Database Version
    private static final int DATABASE_VERSION = 43;

    // Database Name
    private static final String DATABASE_NAME = "NortevikWMS.sqlite3";

    // Table Names - cConfig
    public static final String CCONFIG = "cConfig";
    private static final String parameter = "parameter";
    private static final String syncflag = "syncflag";
    private static final String Conf_name = "name";
    /**
     * name has no declared type, so SQLite stores values as given without converting them.
     * Duplicate names are rejected by the key, but SQLite still allows NULL in a non-INTEGER
     * primary key, so several rows with a NULL name can coexist.
     */
    private static final String CREATE_TABLE_CCONFIG = "CREATE TABLE IF NOT EXISTS " + CCONFIG + "(" + Conf_name + " UNIQUE PRIMARY KEY, " + parameter + " TEXT," + syncflag + " TEXT)";

    // Table Names - CITEMS
    private static final String CITEMS = "cItem";
    private static final String KEY_prodName = "name";
    private static final String KEY_itemTypeId = "itemTypeId";
    /**
     * Declared TEXT unlike the other id columns, so ORDER BY on it compares text: "10" sorts
     * before "9".
     */
    private static final String KEY_itemCategoryId = "itemCategoryId";
    /**
     * cItem declares no primary key, so rows are keyed by rowid and this column gets only a UNIQUE
     * index. Inserting an existing cItemId fails unless the insert uses a conflict strategy, and
     * NULL values are not treated as duplicates of each other.
     */
    private static final String KEY_cItemId = "cItemId";
    private static final String KEY_itemGroupId = "itemGroupId";
    private static final String KEY_itemBrandId = "itemBrandId";
    private static final String KEY_code = "code";
    private static final String KEY_category = "category";
    private static final String KEY_upcCode = "upcCode";
    private static final String KEY_upcCode2 = "upcCode2";
    private static final String KEY_upcCode3 = "upcCode3";
    private static final String KEY_listPrice = "listPrice";
    private static final String KEY_msrp = "msrp";
    private static final String KEY_miscAmount = "miscAmount";
    private static final String KEY_minPrice = "minPrice";
    private static final String KEY_inSpecial = "inSpecial";
    private static final String KEY_inStock = "inStock";
    private static final String KEY_imageName = "imageName";
    private static final String KEY_baseItemUMId = "baseItemUMId";
    private static final String KEY_defaultSellItemUMId = "defaultSellItemUMId";
    private static final String KEY_unitWeight = "unitWeight";
    private static final String KEY_grossWeight = "grossWeight";
    private static final String KEY_isNew = "isNew";
    private static final String KEY_tax1Exempt = "tax1Exempt";
    private static final String KEY_tax2Exempt = "tax2Exempt";
    private static final String KEY_priceLock = "priceLock";
    private static final String KEY_hasLot = "hasLot";
    private static final String KEY_hasSerial = "hasSerial";
    private static final String KEY_hasWeight = "hasWeight";
    private static final String KEY_minOrderQty = "minOrderQty";
    /**
     * The SQL column is allowSale; only the constant's name differs.
     */
    private static final String KEY_allowSalee = "allowSale";
    private static final String KEY_allowCredit = "allowCredit";
    private static final String KEY_notes = "notes";
    /**
     * The SQL column is sortId; only the constant's name differs.
     */
    private static final String KEY_sortIdt = "sortId";
    private static final String KEY_parentId = "parentId";
    private static final String KEY_active = "active";
    private static final String KEY_PackSize = "packSize";
    /**
     * The SQL column is warehouseLocationId, distinct from cWarehouseLocationIdTo and
     * activeWarehouseLocationId further down the same table.
     */
    private static final String KEY_cWarehouseLocationId = "warehouseLocationId";
    private static final String CREATE_TABLE_ITEMS = "CREATE TABLE IF NOT EXISTS "
            + CITEMS + "(" + KEY_cItemId
            + " INTEGER UNIQUE, " + KEY_itemTypeId + " INTEGER, " + KEY_itemCategoryId + " TEXT, " + KEY_itemGroupId + " INTEGER, "
            + KEY_itemBrandId + " INTEGER, " + KEY_code + " TEXT, " + KEY_prodName + " TEXT, " + KEY_category + " TEXT, " + KEY_upcCode + " TEXT, "
            + KEY_upcCode2 + " TEXT, "

            + KEY_upcCode3 + " TEXT, " + KEY_listPrice + " REAL, " + KEY_msrp + " REAL, "
            + KEY_miscAmount + " REAL, " + KEY_minPrice + " REAL, " + KEY_inSpecial + " INTEGER, " + KEY_inStock + " REAL, " + KEY_imageName + " TEXT, "
            + KEY_baseItemUMId + " INTEGER, " + KEY_defaultSellItemUMId + " INTEGER, "

            + KEY_unitWeight + " REAL, " + KEY_grossWeight + " REAL, " + KEY_isNew + " INTEGER," + KEY_tax1Exempt + " INTEGER, "
            + KEY_tax2Exempt + " INTEGER, "

            + KEY_priceLock + " INTEGER, " + KEY_hasLot + " INTEGER, " + KEY_hasSerial + " INTEGER, "
            + KEY_hasWeight + " INTEGER, " + KEY_minOrderQty + " INTEGER, " + KEY_allowSalee + " INTEGER, "
            + KEY_allowCredit + " INTEGER, " + KEY_notes + " TEXT, " + KEY_sortIdt

            + " INTEGER, "+ KEY_parentId + " INTEGER, " + KEY_active + " INTEGER, "+ KEY_PackSize+" REAL, "
            + KEY_cWarehouseLocationId+" INTEGER, "
            + "categoryPath TEXT, qtyAsing REAL, totalAsing REAL, quantity REAL, quantityUnits REAL, cWarehouseLocationIdTo INTEGER, " +
            "quantityTo REAL, quantityUnitsTo REAL, binLocation TEXT, activeWarehouseLocationId INTEGER, " +
            "cWarehouseId INTEGER, cWarehouseName TEXT, isOnWarehouse INTEGER, ItemType TEXT, ItemTypeCode TEXT, ItemStorage TEXT, keepInventory TINYINT" + ")";

    // Table Names - cItemUM
    private static final String CREATE_TABLE_ITEM_UM = "CREATE TABLE IF NOT EXISTS cItemUM (cItemUMId INTEGER UNIQUE PRIMARY KEY, cUnitTypeId INTEGER, UnitCode VARCHAR(60), UnitType VARCHAR(60), Ratio REAL, Active TINYINT)";

    // Table Names - cItemUMXref
    private static final String CREATE_TABLE_ITEM_UM_XREF = "CREATE TABLE IF NOT EXISTS cItemUMXref (cItemUMXrefId INTEGER UNIQUE PRIMARY KEY, cItemUMId INTEGER, cItemId INTEGER, UPCCode VARCHAR(60), ListPrice REAL, MSRP REAL, MinPrice REAL, GrossWeight REAL, Active TINYINT)";

    // Table Names - cItemUPC
    private static final String CREATE_TABLE_ITEM_UPC = "CREATE TABLE IF NOT EXISTS cItemUPC (cItemUPCId INTEGER PRIMARY KEY, cItemUPCTypeId INTEGER, cItemId INTEGER, upcCode TEXT, name TEXT, active INTEGER)";

    // Table Names - cItemVendor
    private static final String CREATE_TABLE_ITEM_VENDOR = "CREATE TABLE IF NOT EXISTS cItemVendor (cItemVendorId INTEGER UNIQUE PRIMARY KEY, cItemId INTEGER, cAccountId INTEGER, vendorCode VARCHAR(60), costPrice REAL, minOrderAmt REAL, active TINYINT)";

    // Table Names - CATEGORIES
    private static final String CREATE_TABLE_CATEGORY = "CREATE TABLE IF NOT EXISTS cCategory (cItemGroupId INTEGER PRIMARY KEY, name TEXT, oldName TEXT, parentName TEXT, OrgChartPathLabel TEXT, non_parentPath TEXT, active INTEGER, cParentItemGroupId INTEGER, sortId INTEGER)";

    // Table Names - Employees
    private static final String CREATE_TABLE_EMPLOYEES = "CREATE TABLE IF NOT EXISTS cEmployee(cEmployeeId INTEGER PRIMARY KEY, cContactId INTEGER, cDeptId INTEGER, name TEXT, active INTEGER)";

    // Table Names - Warehouse
    private static final String CREATE_TABLE_WAREHOUSE = "CREATE TABLE IF NOT EXISTS cWareHouse (warehouseId INTEGER PRIMARY KEY, code TEXT, name TEXT, active INTEGER)";

    // Table Names - Warehouse Location
    private static final String CREATE_TABLE_WAREHOUSE_LOCATION = "CREATE TABLE IF NOT EXISTS "
            + "cWareHouseLocation (warehouseLocationId INTEGER PRIMARY KEY, warehouseId INTEGER, warehouseLocationTypeId INTEGER," +
            " warehouseStagingTypeId INTEGER, active INTEGER, code TEXT, name TEXT, " +
            "displayName TEXT, cWarehouseName TEXT, stagingTypeName TEXT, locationCode TEXT, warehouseLocationType TEXT, "+
            "isForSale INTEGER, isPickable INTEGER, isReceivable INTEGER, TransferFrom INTEGER, TransferTo INTEGER," +
            " MinQty REAL, MaxQty REAL, sortId INTEGER )";

    // Table Names - Physical Header
    private static final String CREATE_TABLE_PHYSICAL_HEADER = "CREATE TABLE IF NOT EXISTS cPhysicalHeader (physicalHeaderId INTEGER PRIMARY KEY AUTOINCREMENT, cManualInventoryTypeId INTEGER, ProcessStatusId INTEGER, InventoryDate TEXT, cWarehouseId INTEGER, toWarehouseId INTEGER, miscInt1 INTEGER, miscInt2 INTEGER, refNumber TEXT, note TEXT, cContactId INTEGER, statusOrderId INTEGER, inventoryLocalTypeId INTEGER, userId INTEGER, reqId INTEGER, sentDate TEXT, signatureB64 TEXT, manualInventoryHeadId INTEGER, palletCode TEXT DEFAULT '')";
    // Table Names - Physical Detail
    private static final String CREATE_TABLE_PHYSICAL_DETAIL = "CREATE TABLE IF NOT EXISTS cPhysicalDetail (physicalDetailId INTEGER PRIMARY KEY AUTOINCREMENT, physicalHeaderId INTEGER, cManualInventoryStatusId INTEGER, cItemId INTEGER, cWarehouseId INTEGER, cWarehouseLocationId INTEGER, toWarehouseId INTEGER, toWarehouseLocationId INTEGER, miscInt1 INTEGER, miscInt2 INTEGER, userId INTEGER, quantity REAL, quantityUnits REAL, miscQty1 REAL, miscQty2 REAL, cInvTrackId INTEGER, lotNumber TEXT, expDate TEXT, DBDate TEXT, diffQty REAL, diffNotes TEXT, diffInventoryStatusId INTEGER, isPicking INTEGER, tagsTracking TEXT DEFAULT '', itemLinesTracking TEXT DEFAULT '', itemNote TEXT DEFAULT '', itemInventoried INTEGER DEFAULT 0)";

    // Table Names - cPickOrderRetain
    private static final String CREATE_TABLE_PICK_ORDER_RETAIN = "CREATE TABLE IF NOT EXISTS cPickOrderRetain (cOrderRetainId INTEGER PRIMARY KEY AUTOINCREMENT, cOrderItemXrefId INTEGER, cOrderId INTEGER, quantityXref REAL, lotNumber TEXT, isPicking INTEGER, hasSerial INTEGER, hasLot INTEGER, isRandomW INTEGER, notes TEXT, cItemId INTEGER DEFAULT 0, itemCode TEXT DEFAULT '', upcCode TEXT DEFAULT '', itemName TEXT DEFAULT '', location TEXT DEFAULT '', unitsInStock REAL DEFAULT 0.0, cOrderItemStatusId INTEGER DEFAULT 0, ItemTypeCode TEXT DEFAULT '')";

    // Table Names - cTempPic
    private static final String CREATE_TABLE_TEMP_PICTURES = "CREATE TABLE IF NOT EXISTS cTempPic (cPicId INTEGER PRIMARY KEY AUTOINCREMENT, transactionId INTEGER, cTypeId INTEGER, cFileName TEXT, syncFlag INTEGER, cItemId INTEGER DEFAULT 0)";

    // Table Names - cVendor
    private static final String CREATE_TABLE_VENDOR = "CREATE TABLE IF NOT EXISTS cVendor (cAccountId INTEGER UNIQUE PRIMARY KEY, company VARCHAR(60))";

    // Table Names - cVendorRow
    private static final String CREATE_TABLE_VENDOR_ROW = "CREATE TABLE IF NOT EXISTS cVendorRow (vendorHeaderXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cAccountId INTEGER, accountNumber TEXT, company TEXT, contact TEXT, phone TEXT, addressLine TEXT, city TEXT, stateCode TEXT, zipCode TEXT, lastPoDate TEXT, email TEXT)";

    // Table Names - cPurchaseOrder
    private static final String CREATE_TABLE_PURCHASE_ORDER = "CREATE TABLE IF NOT EXISTS cPurchaseOrder (cPoIdLocal INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, physicalHeaderId INTEGER, cPoIdServer INTEGER, cAccountId INTEGER, cReceiveId INTEGER, cImpOrderId INTEGER, totalItem INTEGER, totalQty REAL, totalWeight REAL, receivedStatus TEXT, poDate TEXT, expectedDate TEXT, refNumber TEXT, cEmployeeId INTEGER, employeeName TEXT, orderReqDate TEXT, totalAmount REAL, cVendorId INTEGER, note TEXT, palletCode TEXT, cWarehouseId INTEGER)";

    // Table Names - cReceiveDetail
    private static final String CREATE_TABLE_RECEIVE_DETAIL = "CREATE TABLE IF NOT EXISTS cReceiveDetail (receiveItemXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cPOItemXrefId INTEGER, cPoId INTEGER, cItemId INTEGER, cItemGroupId INTEGER, itemGroup TEXT, vendorCode TEXT, itemCode TEXT, itemName TEXT, itemLineNumber INTEGER, packSize INTEGER, unitTypeCode TEXT, unitPrice REAL, quantity REAL, quantityReceived REAL, unitWeight REAL, cWarehouseLocationId INTEGER, itemIndex INTEGER, physicalHeaderId INTEGER, upcCodes TEXT, image TEXT, noteItem TEXT, isAddInZero INTEGER DEFAULT 0, detailRandomWeight TEXT DEFAULT '', totalWeight REAL DEFAULT 0.0, reasonDiff TEXT DEFAULT '', tagsTracking TEXT DEFAULT '', itemLinesTracking TEXT DEFAULT '')";

    // Table Names - cTagTracking
    private static final String CREATE_TABLE_cTAG_TRACKING = "CREATE TABLE IF NOT EXISTS cTagTracking (cTagTrackingXrefId INTEGER PRIMARY KEY, cTagTrackingId INTEGER , cItemId INTEGER, cItemUMId INTEGER, Qty REAL, cWarehouseId INTEGER, cWarehouseLocationId INTEGER, active TINYINT, Approved TINYINT, pkId INTEGER, cTagTypeId INTEGER)";

    // Table Names - cTagTrackingType
    private static final String CREATE_TABLE_cTAG_TRACKING_TYPE = "CREATE TABLE IF NOT EXISTS cTagTrackingType (cTagTrackingTypeId INTEGER PRIMARY KEY, Code TEXT, Description TEXT, Scannable INTEGER, active INTEGER, cTagTrackingDataTypeId INTEGER, Description1 TEXT)";

    // Table Names - cTagTrackingXref
    private static final String CREATE_TABLE_cTAG_TRACKING_XREF = "CREATE TABLE IF NOT EXISTS cTagTrackingXref (cTagTrackingId INTEGER, cTagTrackingTypeId INTEGER, TrackingValue TEXT, PRIMARY KEY(cTagTrackingId, cTagTrackingTypeId))";

    // Table Names - cTagTrackingItems
    private static final String CREATE_TABLE_cTRACKING_ITEMS = "CREATE TABLE IF NOT EXISTS cTagTrackingItems (cTagTrackingItemId INTEGER PRIMARY KEY, cTagTrackingTypeId INTEGER, cItemId INTEGER, Required INTEGER, active INTEGER)";

    // cTrucks table create statement
    private static final String CREATE_TABLE_TRUCKS = "CREATE TABLE IF NOT EXISTS cTruck(cTruckId INTEGER PRIMARY KEY, name TEXT, barcode TEXT, sortId TEXT, code TEXT)";

    // Log Key
    private static final String LOG = "DatabaseHelper";

    // cFiles table create statement
    private static final String CREATE_TABLE_FILES = "CREATE TABLE IF NOT EXISTS cFiles(cItemFileXrefId INTEGER PRIMARY KEY, cfileId INTEGER, cItemId INTEGER, nameFile TEXT, title TEXT, cNoteId INTEGER, cUserId INTEGER, refNumber TEXT, active INTEGER, IsPrimary INTEGER, urlImage TEXT DEFAULT '')";

    // cWarehouseItems table create statement
    private static final String CREATE_TABLE_WAREHOUSE_ITEMS = "CREATE TABLE IF NOT EXISTS warehouseItems (cItemWarehouseId INTEGER PRIMARY KEY, cWarehouseId INTEGER, cWarehouseLocationId INTEGER, cItemId INTEGER, packSize INTEGER, warehouseCode TEXT, itemCode TEXT, itemName TEXT, " +
            "imageName TEXT, binLocation TEXT, upcCode TEXT, quantity REAL, quantityUnits REAL, quantityOnPurchaseOrder REAL, quantityOnSalesOrder REAL, quantityOnBackOrder REAL, averageCost REAL, reorderPointQty REAL, unitWeight REAL, grossWeight REAL, lastPhysicalCountDate TEXT, hasLot INTEGER, hasSerial INTEGER, isRandomW INTEGER, hasCatchWeight INTEGER, hasExpDate INTEGER, note TEXT)";

    //cStagingLocation table create statement
    private static final String CREATE_TABLE_STAGING_LOCATION = "CREATE TABLE IF NOT EXISTS cStagingLocation (cWarehouseLocationId INTEGER PRIMARY KEY, cWarehouseLocationTypeId INTEGER, " +
            "cWarehouseStagingTypeId INTEGER, cWarehouseId INTEGER, code TEXT, name TEXT, displayName TEXT, cWarehouseName TEXT, active INTEGER, stagingTypeName TEXT)";

    /**
     * One row per cAppAreaId; writing an area that is already present conflicts on the key.
     */
    private static final String CREATE_TABLE_SECURITY = "CREATE TABLE IF NOT EXISTS cUserSecurity(cAppAreaId INTEGER PRIMARY KEY, name TEXT, access TEXT)";

    /*
     * Get database instance
     */
    public static synchronized DBHelper getInstance(Context context) {
        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null) {
            // Only the first caller's context is used; later calls return this same helper
            // whatever context they pass.
            sInstance = new DBHelper(context.getApplicationContext());
            // Opening here creates or upgrades the file at once, on the calling thread and while
            // holding the class lock, so the first getInstance call can be slow and throws if the
            // database cannot be opened. If it throws, sInstance has already been assigned, so
            // later calls return that helper without reaching this line again.
            DBObject = sInstance.getWritableDatabase();
        }
        return sInstance;
    }

    /**
     * The constructor does not open the file; SQLiteOpenHelper opens it on the first
     * getWritableDatabase or getReadableDatabase call. A helper built here directly is separate
     * from the one getInstance shares.
     */
    public DBHelper(Context context) {
        // The version decides what happens on open. A stored version lower than DATABASE_VERSION
        // runs onUpgrade, and a higher one runs onDowngrade, which by default throws. A null
        // factory means the default cursor is used.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
