/*
 * Keeps a local SQLite store of warehouse data. One shared helper creates and upgrades the schema,
 * and its methods bulk-load synced reference data (items, locations, vendors, units, tracking
 * tags), save in-progress inventory, receiving and picking work, and read joined views back into
 * model objects. getInstance must run first, because it opens the writable database into the
 * static DBObject that nearly every other method uses. Writers bind model fields into INSERT OR
 * REPLACE statements or ContentValues inside a transaction. Readers format ids into SQL, walk a
 * cursor row by row and close it in finally. Most readers also begin and commit a transaction
 * around their query, and several methods call one another, so transactions nest on the one
 * connection.
 */
package com.nortevik.wms.MainLogic;
import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.R;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.Struct_Catalog_Object;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_DetailRandomWeight;
import com.nortevik.wms.model.Struct_Dropdown;
import com.nortevik.wms.model.Struct_Employee;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_ItemUMXref;
import com.nortevik.wms.model.Struct_ItemUpc;
import com.nortevik.wms.model.Struct_ItemVendor;
import com.nortevik.wms.model.Struct_PurchaseOrder;
import com.nortevik.wms.model.Struct_Security;
import com.nortevik.wms.model.Struct_StagingLocation;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Struct_WHLocation;
import com.nortevik.wms.model.Struct_WareHouseItems;
import com.nortevik.wms.model.Struct_Warehouse;
import com.nortevik.wms.model.Struct_cFile;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.Struct_cTruck;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Items;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Xref;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.model.pickTicket.Struct_FileTemp;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;
import com.nortevik.wms.utils.DateConvert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

/**
 * Singleton SQLiteOpenHelper for NortevikWMS.sqlite3, plus the CREATE TABLE statements for its
 * tables. Every statement uses IF NOT EXISTS, so running it again on an existing file leaves that
 * table and its rows as they are, and adds no column to a table that already exists. SQLite maps
 * declared types by name: TINYINT gets integer affinity, and VARCHAR(60) gets text affinity with
 * no length limit enforced.
 */
public class DBHelper extends SQLiteOpenHelper {
    public boolean isZeroCategoryAdded = false;
    /**
     * Cached helper handed out by getInstance. It is null before the first call and again after
     * setNewInstance. A null value makes the next getInstance build a new helper and reopen
     * DBObject, so the two statics always change together.
     */
    private static DBHelper sInstance;

    /**
     * Set together with sInstance to the writable database, and kept open until setNewInstance
     * closes that helper.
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
    /**
     * The cConfig key column is literally called name. insertOrUpdateSpecificConfig replaces on it
     * and getSpecificConfig filters on it, so a setting is identified only by this string.
     */
    private static final String Conf_name = "name";
    /**
     * The key column has no declared type, so SQLite applies no affinity and keeps each name
     * exactly as bound. UNIQUE PRIMARY KEY gives it a unique index, and that index is the conflict
     * INSERT OR REPLACE uses to keep at most one row per setting name.
     */
    private static final String CREATE_TABLE_CCONFIG = "CREATE TABLE IF NOT EXISTS " + CCONFIG + "(" + Conf_name + " UNIQUE PRIMARY KEY, " + parameter + " TEXT," + syncflag + " TEXT)";

    // Table Names - CITEMS
    private static final String CITEMS = "cItem";
    private static final String KEY_prodName = "name";
    private static final String KEY_itemTypeId = "itemTypeId";
    /**
     * itemCategoryId is declared TEXT, so the whole number that insertItems binds into it is
     * stored as text. cursor.getInt in the readers turns it back into a number; for example, a
     * stored '14' reads as 14.
     */
    private static final String KEY_itemCategoryId = "itemCategoryId";
    /**
     * cItemId is declared INTEGER UNIQUE rather than INTEGER PRIMARY KEY, so SQLite keeps its own
     * hidden rowid beside it. The UNIQUE index is what lets INSERT OR REPLACE in insertItems find
     * and replace an item that is already stored.
     */
    private static final String KEY_cItemId = "cItemId";
    private static final String KEY_itemGroupId = "itemGroupId";
    private static final String KEY_itemBrandId = "itemBrandId";
    private static final String KEY_code = "code";
    private static final String KEY_category = "category";
    /**
     * Only three barcodes fit on the item row itself. Further codes are stored as rows of
     * cItemUPC, and the item readers join them back in as one comma-joined string, which they
     * split into a list.
     */
    private static final String KEY_upcCode = "upcCode";
    private static final String KEY_upcCode2 = "upcCode2";
    private static final String KEY_upcCode3 = "upcCode3";
    private static final String KEY_listPrice = "listPrice";
    private static final String KEY_msrp = "msrp";
    private static final String KEY_miscAmount = "miscAmount";
    private static final String KEY_minPrice = "minPrice";
    /**
     * Flags such as inSpecial, isNew, hasLot, hasSerial and allowSale are INTEGER columns holding
     * 1 or 0. insertItems writes them through a ternary on the Java boolean, and the readers
     * compare the value they read with 1.
     */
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
    private static final String KEY_allowSalee = "allowSale";
    private static final String KEY_allowCredit = "allowCredit";
    private static final String KEY_notes = "notes";
    private static final String KEY_sortIdt = "sortId";
    private static final String KEY_parentId = "parentId";
    private static final String KEY_active = "active";
    /**
     * packSize is REAL in cItem but INTEGER in warehouseItems and cReceiveDetail. The readers of
     * all three take it with getInt, and getUmListByItem uses the item's pack size as the ratio of
     * the base unit it adds first.
     */
    private static final String KEY_PackSize = "packSize";
    /**
     * The Java name says cWarehouseLocationId, but the column is warehouseLocationId. It is the
     * single location the item row points at, and the item readers join it to cWareHouseLocation
     * and to warehouseItems to get the bin code and the quantity there.
     */
    private static final String KEY_cWarehouseLocationId = "warehouseLocationId";
    /**
     * Only the columns up to warehouseLocationId are built from KEY_ constants; categoryPath
     * through keepInventory appear as literal text. insertItems writes none of categoryPath
     * through isOnWarehouse, so after its INSERT OR REPLACE those columns hold NULL, or the
     * default an upgrade gave them, for every item row it rewrites.
     */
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
     * cAppAreaId is INTEGER PRIMARY KEY and so is the rowid, and saveUserSecurity replaces on it.
     * getUserPermissionForModuleName searches by name, which has no unique constraint, so two
     * areas sharing a name return whichever row the cursor yields first.
     */
    private static final String CREATE_TABLE_SECURITY = "CREATE TABLE IF NOT EXISTS cUserSecurity(cAppAreaId INTEGER PRIMARY KEY, name TEXT, access TEXT)";

    /*
     * Get database instance
     */
    public static synchronized DBHelper getInstance(Context context) {
        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null) {
            sInstance = new DBHelper(context.getApplicationContext());
            // Opening the writable database is what makes SQLiteOpenHelper run onCreate or
            // onUpgrade. All schema work therefore happens inside the first getInstance call, and
            // DBObject is ready before any data method runs.
            DBObject = sInstance.getWritableDatabase();
        }
        // Once built, the helper is returned for every later call, whatever context is passed.
        // Because the method is static synchronized, the null check and both assignments run under
        // the class lock, so two threads cannot each build and open a helper.
        return sInstance;
    }

    public DBHelper(Context context) {
        // Passing DATABASE_VERSION makes SQLiteOpenHelper compare 43 with the version stored in
        // the file when it is first opened. A file at version 0 gets onCreate; a lower stored
        // version gets onUpgrade with both numbers. Either way, the file is then stamped 43.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only for a file whose stored version is 0. The statements are written out as
        // literal SQL rather than through the CREATE_TABLE constants. A column added to a table
        // therefore has to be added here, to the matching constant, and to an onUpgrade step for
        // files that already exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS cConfig(name UNIQUE PRIMARY KEY, parameter TEXT,syncflag TEXT)");
        // Unlike the ALTERs in onUpgrade, this cItem statement declares no column defaults. On a
        // freshly created file, any column an insert leaves out is NULL, and the readers' getInt
        // and getDouble calls return that as 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS cItem(cItemId INTEGER UNIQUE, itemTypeId INTEGER, itemCategoryId TEXT, itemGroupId INTEGER, itemBrandId INTEGER, code TEXT, name TEXT, category TEXT, upcCode TEXT, upcCode2 TEXT, upcCode3 TEXT, listPrice REAL, msrp REAL, miscAmount REAL, minPrice REAL, inSpecial INTEGER, inStock REAL, imageName TEXT, baseItemUMId INTEGER, defaultSellItemUMId INTEGER, unitWeight REAL, grossWeight REAL, isNew INTEGER,tax1Exempt INTEGER, tax2Exempt INTEGER, priceLock INTEGER, hasLot INTEGER, hasSerial INTEGER, hasWeight INTEGER, minOrderQty INTEGER, allowSale INTEGER, allowCredit INTEGER, notes TEXT, sortId INTEGER, parentId INTEGER, active INTEGER, packSize REAL, warehouseLocationId INTEGER, categoryPath TEXT, qtyAsing REAL, totalAsing REAL, quantity REAL, quantityUnits REAL, cWarehouseLocationIdTo INTEGER, quantityTo REAL, quantityUnitsTo REAL, binLocation TEXT, activeWarehouseLocationId INTEGER, cWarehouseId INTEGER, cWarehouseName TEXT, isOnWarehouse INTEGER, ItemType TEXT, ItemTypeCode TEXT, ItemStorage TEXT, keepInventory TINYINT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cWareHouse (warehouseId INTEGER PRIMARY KEY, code TEXT, name TEXT, active INTEGER)");
        // warehouseLocationId is INTEGER PRIMARY KEY and so is the rowid itself. An INSERT OR
        // REPLACE that hits an existing id deletes the old row and inserts a new one. Columns the
        // insert leaves out, such as locationCode or sortId in insertWarehouseAndStaginLocations,
        // become NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS cWareHouseLocation (warehouseLocationId INTEGER PRIMARY KEY, warehouseId INTEGER, warehouseLocationTypeId INTEGER, warehouseStagingTypeId INTEGER, active INTEGER, code TEXT, name TEXT, displayName TEXT, cWarehouseName TEXT, stagingTypeName TEXT, locationCode TEXT, warehouseLocationType TEXT, isForSale INTEGER, isPickable INTEGER, isReceivable INTEGER, TransferFrom INTEGER, TransferTo INTEGER, MinQty REAL, MaxQty REAL, sortId INTEGER )");
        db.execSQL("CREATE TABLE IF NOT EXISTS cCategory (cItemGroupId INTEGER PRIMARY KEY, name TEXT, oldName TEXT, parentName TEXT, OrgChartPathLabel TEXT, non_parentPath TEXT, active INTEGER, cParentItemGroupId INTEGER, sortId INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cItemUPC (cItemUPCId INTEGER PRIMARY KEY, cItemUPCTypeId INTEGER, cItemId INTEGER, upcCode TEXT, name TEXT, active INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cTruck(cTruckId INTEGER PRIMARY KEY, name TEXT, barcode TEXT, sortId TEXT, code TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cFiles(cItemFileXrefId INTEGER PRIMARY KEY, cfileId INTEGER, cItemId INTEGER, nameFile TEXT, title TEXT, cNoteId INTEGER, cUserId INTEGER, refNumber TEXT, active INTEGER, IsPrimary INTEGER, urlImage TEXT DEFAULT '')");
        db.execSQL("CREATE TABLE IF NOT EXISTS cEmployee(cEmployeeId INTEGER PRIMARY KEY, cContactId INTEGER, cDeptId INTEGER, name TEXT, active INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS warehouseItems (cItemWarehouseId INTEGER PRIMARY KEY, cWarehouseId INTEGER, cWarehouseLocationId INTEGER, cItemId INTEGER, packSize INTEGER, warehouseCode TEXT, itemCode TEXT, itemName TEXT, imageName TEXT, binLocation TEXT, upcCode TEXT, quantity REAL, quantityUnits REAL, quantityOnPurchaseOrder REAL, quantityOnSalesOrder REAL, quantityOnBackOrder REAL, averageCost REAL, reorderPointQty REAL, unitWeight REAL, grossWeight REAL, lastPhysicalCountDate TEXT, hasLot INTEGER, hasSerial INTEGER, isRandomW INTEGER, hasCatchWeight INTEGER, hasExpDate INTEGER, note TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cStagingLocation (cWarehouseLocationId INTEGER PRIMARY KEY, cWarehouseLocationTypeId INTEGER, cWarehouseStagingTypeId INTEGER, cWarehouseId INTEGER, code TEXT, name TEXT, displayName TEXT, cWarehouseName TEXT, active INTEGER, stagingTypeName TEXT)");
        // With AUTOINCREMENT, SQLite records the largest id ever used in sqlite_sequence and never
        // hands it out again, even after deletePhysicalHeaderById removes the newest header.
        // saveOrUpdatePhysicalHeaderWithHeader treats id 0 as not yet stored and takes the id that
        // insert returns.
        db.execSQL("CREATE TABLE IF NOT EXISTS cPhysicalHeader (physicalHeaderId INTEGER PRIMARY KEY AUTOINCREMENT, cManualInventoryTypeId INTEGER, ProcessStatusId INTEGER, InventoryDate TEXT, cWarehouseId INTEGER, toWarehouseId INTEGER, miscInt1 INTEGER, miscInt2 INTEGER, refNumber TEXT, note TEXT, cContactId INTEGER, statusOrderId INTEGER, inventoryLocalTypeId INTEGER, userId INTEGER, reqId INTEGER, sentDate TEXT, signatureB64 TEXT, manualInventoryHeadId INTEGER, palletCode TEXT DEFAULT '')");
        // Detail lines point at their header through physicalHeaderId, but no foreign key is
        // declared, so deleting a header leaves its lines until deletePhysicalDetailByHeaderId
        // removes them. The four trailing columns default to empty text or 0, which is what the
        // getters see when a writer leaves them out.
        db.execSQL("CREATE TABLE IF NOT EXISTS cPhysicalDetail (physicalDetailId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "physicalHeaderId INTEGER, cManualInventoryStatusId INTEGER, cItemId INTEGER, " +
                "cWarehouseId INTEGER, cWarehouseLocationId INTEGER, toWarehouseId INTEGER, " +
                "toWarehouseLocationId INTEGER, miscInt1 INTEGER, miscInt2 INTEGER, userId INTEGER, " +
                "quantity REAL, quantityUnits REAL, miscQty1 REAL, miscQty2 REAL, " +
                "cInvTrackId INTEGER, lotNumber TEXT, expDate TEXT, DBDate TEXT, " +
                "diffQty REAL, diffNotes TEXT, diffInventoryStatusId INTEGER, isPicking INTEGER, " +
                "tagsTracking TEXT DEFAULT '', itemLinesTracking TEXT DEFAULT '', " +
                "itemNote TEXT DEFAULT '', itemInventoried INTEGER DEFAULT 0)");
        // cPickOrderRetain serves both refreshPickingItemsRetainedForId and
        // refreshLoadedItemsRetainedForId, keyed only by cOrderId. The defaults let the load path
        // insert its four columns while the picking-only columns get empty text or 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS cPickOrderRetain (cOrderRetainId INTEGER PRIMARY KEY AUTOINCREMENT, cOrderItemXrefId INTEGER, cOrderId INTEGER, quantityXref REAL, lotNumber TEXT, isPicking INTEGER, hasSerial INTEGER, hasLot INTEGER, isRandomW INTEGER, notes TEXT, cItemId INTEGER DEFAULT 0, itemCode TEXT DEFAULT '', upcCode TEXT DEFAULT '', itemName TEXT DEFAULT '', location TEXT DEFAULT '', unitsInStock REAL DEFAULT 0.0, cOrderItemStatusId INTEGER DEFAULT 0, ItemTypeCode TEXT DEFAULT '')");
        db.execSQL("CREATE TABLE IF NOT EXISTS cUserSecurity(cAppAreaId INTEGER PRIMARY KEY, name TEXT, access TEXT)");
        // getSavedItemsReceiveForId reads this table with SELECT * by column position. The order
        // written here, and on upgraded files the order in which ALTERs appended columns, decides
        // which index holds which value.
        db.execSQL("CREATE TABLE IF NOT EXISTS cReceiveDetail (receiveItemXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cPOItemXrefId INTEGER, cPoId INTEGER, cItemId INTEGER, cItemGroupId INTEGER, itemGroup TEXT, vendorCode TEXT, itemCode TEXT, itemName TEXT, itemLineNumber INTEGER, packSize INTEGER, unitTypeCode TEXT, unitPrice REAL, quantity REAL, quantityReceived REAL, unitWeight REAL, cWarehouseLocationId INTEGER, itemIndex INTEGER, physicalHeaderId INTEGER, upcCodes TEXT, image TEXT, noteItem TEXT, isAddInZero INTEGER DEFAULT 0, detailRandomWeight TEXT DEFAULT '', totalWeight REAL DEFAULT 0.0, reasonDiff TEXT DEFAULT '', tagsTracking TEXT DEFAULT '', itemLinesTracking TEXT DEFAULT '')");
        db.execSQL("CREATE TABLE IF NOT EXISTS cVendorRow (vendorHeaderXrefId INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, cAccountId INTEGER, accountNumber TEXT, company TEXT, contact TEXT, phone TEXT, addressLine TEXT, city TEXT, stateCode TEXT, zipCode TEXT, lastPoDate TEXT, email TEXT)");
        // cTempPic holds local file references per transaction and type. getFilesReferenceForTrxId
        // can restrict to rows whose syncFlag is -1, and updateSyncFlagTempPic and
        // updateFileReference change the flag later.
        db.execSQL("CREATE TABLE IF NOT EXISTS cTempPic (cPicId INTEGER PRIMARY KEY AUTOINCREMENT, transactionId INTEGER, cTypeId INTEGER, cFileName TEXT, syncFlag INTEGER, cItemId INTEGER DEFAULT 0)");
        // insertOrReplaceItemUMs fills cItemUM through update-then-insert rather than REPLACE, so
        // a row keeps its identity across syncs. The tracking and UM readers join this table by
        // cItemUMId to get UnitType, UnitCode and Ratio.
        db.execSQL("CREATE TABLE IF NOT EXISTS cItemUM (cItemUMId INTEGER UNIQUE PRIMARY KEY, "+
                "cUnitTypeId INTEGER, UnitCode VARCHAR(60), UnitType VARCHAR(60), Ratio REAL, " +
                "Active TINYINT)");

        // cItemUMXref links an item to its extra units. The UM readers keep only links with Active
        // 1 and join them to cItemUM to get each unit's code and ratio.
        db.execSQL("CREATE TABLE IF NOT EXISTS cItemUMXref (cItemUMXrefId INTEGER UNIQUE PRIMARY KEY, "
                + "cItemUMId INTEGER, cItemId INTEGER, UPCCode VARCHAR(60), ListPrice REAL, MSRP REAL, " +
                "MinPrice REAL, GrossWeight REAL, Active TINYINT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS cVendor (cAccountId INTEGER UNIQUE PRIMARY KEY, "
                + "company VARCHAR(60))");

        db.execSQL("CREATE TABLE IF NOT EXISTS cItemVendor (cItemVendorId INTEGER UNIQUE PRIMARY KEY, "+
                "cItemId INTEGER, cAccountId INTEGER, vendorCode VARCHAR(60), costPrice REAL, " +
                "minOrderAmt REAL, active TINYINT)");

        // getSavedPurchaseOrderByHeaderId reads this table with SELECT * by position (0 is
        // cPoIdLocal, 20 is cWarehouseId), so the column order here must stay as it is.
        // cPoIdServer stores the id that the model keeps in cPoId.
        db.execSQL("CREATE TABLE IF NOT EXISTS cPurchaseOrder (cPoIdLocal INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, physicalHeaderId INTEGER, cPoIdServer INTEGER, cAccountId INTEGER, cReceiveId INTEGER, cImpOrderId INTEGER, " +
                "totalItem INTEGER, totalQty REAL, totalWeight REAL, " +
                "receivedStatus TEXT, poDate TEXT, expectedDate TEXT, " +
                "refNumber TEXT, cEmployeeId INTEGER, employeeName TEXT, orderReqDate TEXT, totalAmount REAL, " +
                "cVendorId INTEGER, note TEXT, palletCode TEXT, cWarehouseId INTEGER)");

        db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingType (cTagTrackingTypeId INTEGER PRIMARY KEY, Code TEXT, Description TEXT, Scannable INTEGER, "+
                "active INTEGER, cTagTrackingDataTypeId INTEGER, Description1 TEXT)");

        // Each tracking line has its own cTagTrackingXrefId key, and cTagTrackingId groups its
        // tracking values in cTagTrackingXref. The readers list only lines with Qty above 0 and
        // active = 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS cTagTracking (cTagTrackingXrefId INTEGER PRIMARY KEY, cTagTrackingId INTEGER " +
                ", cItemId INTEGER, cItemUMId INTEGER, Qty REAL, cWarehouseId INTEGER, " +
                "cWarehouseLocationId INTEGER, active TINYINT, Approved TINYINT, pkId INTEGER, cTagTypeId INTEGER)");

        // The two-column primary key allows one TrackingValue per pair of tracking id and tracking
        // type. insertTrackingXref's INSERT OR REPLACE therefore overwrites the value for a pair
        // that already exists instead of adding a second row.
        db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingXref (cTagTrackingId INTEGER, " +
                "cTagTrackingTypeId INTEGER, TrackingValue TEXT, PRIMARY KEY(cTagTrackingId, cTagTrackingTypeId))");

        db.execSQL("CREATE TABLE IF NOT EXISTS cTagTrackingItems (cTagTrackingItemId INTEGER PRIMARY KEY, "
                + "cTagTrackingTypeId INTEGER, cItemId INTEGER, "
                + "Required INTEGER, active INTEGER)");
        System.out.println("TABLES SUCCESSFUL CREATED ");
    }

/**
 * Android SQLite Helper class that provides access to the app's local database
 */
    //region ===============================| Properties |==================================
    /**
     * Every data method goes through this shared static handle, so it must already be open before
     * any of them is called.
     */
    //endregion

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Apply every schema change that the installed database version is still missing
        System.out.println("OLD VERSION   "+oldVersion);
        // Each block runs when the stored version is below the version that introduced its change,
        // so a file several versions behind runs every later block in order. For example, a file
        // at version 30 skips every block up to the <28 one, then runs the <33, the >=9&&<39 and
        // the <43 blocks, with both oldVersion guards inside the last one true.
        if(oldVersion < 2) {
            // ADD COLUMN fails if the column already exists. SQLiteOpenHelper runs onUpgrade
            // inside a transaction that stamps the new version only on success, so one failing
            // statement rolls back the whole upgrade and leaves the file at its old version.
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

            // cFiles is created here with every current column. That is why the cFiles ALTERs in
            // the <43 block are guarded by oldVersion >= 2: it keeps those columns from being
            // added a second time to a table made in this step.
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
        // Below version 9, both tables are created here with all of their current columns, so
        // every later cReceiveDetail ALTER is guarded by oldVersion >= 9. For example, a file at
        // version 5 gets tagsTracking from this CREATE and skips the ALTER that would add it
        // again.
        if(oldVersion < 9) {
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
            // The table is named cWarehouseLocation here and cWareHouseLocation where it is
            // created. SQLite compares table names without regard to ASCII case, so both refer to
            // the same table.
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
        // A file from version 9 up to 15 already has cReceiveDetail, so these three columns are
        // appended to it. Below version 9, the CREATE in the <9 block supplied them.
        if(oldVersion >= 9 && oldVersion < 16) {
            String cItem = "ALTER TABLE cReceiveDetail ADD COLUMN noteItem TEXT DEFAULT ''";
            db.execSQL(cItem);
            String cItem2 = "ALTER TABLE cReceiveDetail ADD COLUMN image TEXT DEFAULT ''";
            db.execSQL(cItem2);
            String cItem3 = "ALTER TABLE cReceiveDetail ADD COLUMN isAddInZero INTEGER DEFAULT 0";
            db.execSQL(cItem3);
        }
        // Adds the item and location details that refreshPickingItemsRetainedForId stores for each
        // retained line. It also adds the item type fields that insertItems writes and the item
        // readers select.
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

        // detailRandomWeight holds a JSON array of weight entries and totalWeight their total.
        // insertOrReplaceItemReceive writes both only when the model's list is present, so rows
        // stored before this step keep these defaults.
        if(oldVersion >= 9 && oldVersion < 26) {
            String cReceiveDetail1 = "ALTER TABLE cReceiveDetail ADD COLUMN detailRandomWeight TEXT DEFAULT ''";
            db.execSQL(cReceiveDetail1);
            String cReceiveDetail2 = "ALTER TABLE cReceiveDetail ADD COLUMN totalWeight REAL DEFAULT 0.0";
            db.execSQL(cReceiveDetail2);
        }
        // A file below version 28 gets cTempPic here without cItemId. Any version below 28 is also
        // below 43, so the <43 block then adds cItemId to the table just created, and that ALTER
        // needs no guard.
        if(oldVersion < 28) {
            String cPhysicalHeader = "ALTER TABLE cPhysicalHeader ADD COLUMN manualInventoryHeadId INTEGER DEFAULT 0";
            db.execSQL(cPhysicalHeader);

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
        // Same oldVersion >= 9 guard as the other cReceiveDetail steps, because a file below 9
        // already got reasonDiff from the full CREATE.
        if(oldVersion >= 9 && oldVersion < 39) {
            String cReceiveDetail1 = "ALTER TABLE cReceiveDetail ADD COLUMN reasonDiff TEXT DEFAULT ''";
            db.execSQL(cReceiveDetail1);
        }
        // The largest step. It brings every older file to the columns the current readers select,
        // adds tracking and note columns to the detail tables, and creates the purchase order,
        // unit, vendor and tracking tables with IF NOT EXISTS, so a file that already has them is
        // left alone.
        if(oldVersion < 43) {
            if (oldVersion >= 9) {
                String cReceiveDetail1 = "ALTER TABLE cReceiveDetail ADD COLUMN tagsTracking TEXT DEFAULT ''";
                db.execSQL(cReceiveDetail1);

                String cReceiveDetail2 = "ALTER TABLE cReceiveDetail ADD COLUMN itemLinesTracking TEXT DEFAULT ''";
                db.execSQL(cReceiveDetail2);
            }

            // Runs for every version below 43, because even a cTempPic created by the <28 block
            // lacks cItemId, which getFilesReferenceForTrxId selects at position 5.
            String cTempPic = "ALTER TABLE cTempPic ADD COLUMN cItemId INTEGER DEFAULT 0";
            db.execSQL(cTempPic);

            // These ALTERs use the created capitalisation cWareHouseLocation. The ten added
            // columns are the ones insertWarehouseLocations writes and getAllWarehouseLocations
            // reads, and each starts at 0 or empty text on existing rows.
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

            // Detail rows saved before this step get empty text for itemNote and both tracking
            // JSON columns, which getPhysicalDetailByHeaderId treats as no tracking data. They get
            // 0 for itemInventoried, which reads back as false.
            String cPhysicalDetail1 = "ALTER TABLE cPhysicalDetail ADD COLUMN itemNote TEXT DEFAULT ''";
            db.execSQL(cPhysicalDetail1);

            String cPhysicalDetail2 = "ALTER TABLE cPhysicalDetail ADD COLUMN tagsTracking TEXT DEFAULT ''";
            db.execSQL(cPhysicalDetail2);

            String cPhysicalDetail3 = "ALTER TABLE cPhysicalDetail ADD COLUMN itemLinesTracking TEXT DEFAULT ''";
            db.execSQL(cPhysicalDetail3);

            String cPhysicalDetail4 = "ALTER TABLE cPhysicalDetail ADD COLUMN itemInventoried INTEGER DEFAULT 0";
            db.execSQL(cPhysicalDetail4);

            // Only files at version 2 or later have a cFiles table that did not come from the full
            // CREATE in the <2 block, so only they need these columns appended.
            if (oldVersion >= 2) {
                String cFiles1 = "ALTER TABLE cFiles ADD COLUMN cItemFileXrefId INTEGER DEFAULT 0";
                db.execSQL(cFiles1);

                String cFiles2 = "ALTER TABLE cFiles ADD COLUMN IsPrimary INTEGER DEFAULT 0";
                db.execSQL(cFiles2);

                String cFiles3 = "ALTER TABLE cFiles ADD COLUMN urlImage TEXT DEFAULT ''";
                db.execSQL(cFiles3);
            }

            // Existing item rows get 0 here, and the inventory and move readers keep only rows
            // with keepInventory = 1. Those items stay out of those lists until insertItems writes
            // them again with the flag.
            String cItem = "ALTER TABLE cItem ADD COLUMN keepInventory TINYINT DEFAULT 0";
            db.execSQL(cItem);

            // CREATE TABLE IF NOT EXISTS does nothing for a table the file already has. The
            // creates from here on only add tables an older file lacks and never change the
            // columns of one that exists.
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

            String cTagTrackingXref = "CREATE TABLE IF NOT EXISTS cTagTrackingXref "
                    + "(cTagTrackingId INTEGER, cTagTrackingTypeId INTEGER, TrackingValue TEXT, " +
                    "PRIMARY KEY(cTagTrackingId, cTagTrackingTypeId))";
            db.execSQL(cTagTrackingXref);

            String cTagTrackingItems = "CREATE TABLE IF NOT EXISTS cTagTrackingItems "
                    + "(cTagTrackingItemId INTEGER PRIMARY KEY, cTagTrackingTypeId INTEGER, cItemId INTEGER, Required INTEGER, active INTEGER)";
            db.execSQL(cTagTrackingItems);
        }

    }

    public void insertConfigObjects(ArrayList<Struct_Config> configs) {
        // Delegates to insertOrUpdateConfig, so every setting goes through one outer transaction
        // and an INSERT OR REPLACE keyed by the setting name.
        insertOrUpdateConfig(configs);
    }

    /**
     * The cached helper is closed and cleared, so the next getInstance opens a new database and
     * sets DBObject to it.
     */
    public void setNewInstance() {
        if (sInstance != null) {
            // Closing the helper closes the database it opened. DBObject still refers to that
            // closed database until the next getInstance call opens a new one and reassigns it, so
            // no data method should run in between.
            sInstance.close();
        }
        sInstance = null;
    }

    public void insertOrUpdateConfig(ArrayList<Struct_Config> configs) {
        // Each element goes through insertOrUpdateSpecificConfig, which opens its own transaction
        // nested in this one. Android commits nested work only when the outermost transaction
        // ends, so the whole list is written in one commit.
        DBObject.beginTransactionNonExclusive();
        for (int index = 0; index < configs.size(); index++) {
            try {
                insertOrUpdateSpecificConfig(configs.get(index));
            } catch (Exception e) {
                // An exception from one setting is printed and the loop moves on, so the other
                // settings are still written and committed.
                System.out.println("ERROR INSERT CONFIG  " + e);
            }

        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertOrReplaceFileRef(Struct_FileTemp dataItem) {
        // One transaction covers the insert or update. It is marked successful even after a caught
        // exception, so whatever SQLite wrote before a failure is committed.
        DBObject.beginTransaction();
        try {
            ContentValues initialValues = new ContentValues();

            initialValues.put("transactionId", dataItem.transactionId);
            initialValues.put("cTypeId", dataItem.cTypeId);
            initialValues.put("cFileName", dataItem.cFileName);
            // The key is syncflag while the table column is syncFlag. SQLite matches column names
            // case-insensitively, so this writes the same column.
            initialValues.put("syncflag", dataItem.syncFlag);
            initialValues.put("cItemId", dataItem.itemId);

            // cPicId 0 marks a reference that is not stored yet. insert returns the new rowid,
            // which is written back into the model so that the next call updates that row; a
            // failed insert returns -1, which then becomes the model's id.
            if (dataItem.cPicId == 0) {
                long id = DBObject.insert("cTempPic", null, initialValues);
                dataItem.cPicId = (int) id;
            } else {

                // An existing reference is rewritten in place by its cPicId, replacing all five
                // stored fields with the model's values. An id with no row updates nothing.
                DBObject.update("cTempPic", initialValues, "cPicId = ?", new String[]{String.valueOf(dataItem.cPicId)});
            }
        } catch (Exception e) {
            System.out.println("ERROR UPDATING FILE  " + e);
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void updateFileReference(int transactionId, int cTypeId, String fileName, int syncFlag) {
        // The three numbers are formatted into the SQL with Locale.US so the digits stay ASCII.
        // The file name, which may contain quotes, is bound as a parameter. Only rows matching
        // both the transaction id and the file name change.
        String queryStr = String.format(Locale.US, "UPDATE cTempPic SET cTypeId = %d, syncFlag = %d " +
                        "WHERE transactionId = %d AND cFileName = ?"
                , cTypeId, syncFlag, transactionId);
        DBObject.beginTransaction();
        DBObject.execSQL(queryStr, new Object[]{fileName});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }

    /**
     * Changes the sync flag of one reference. A cPicId with no row updates nothing and raises no
     * error.
     */
    public void updateSyncFlagTempPic(int cPicId, int syncFlag) {
        String queryStr = String.format(Locale.US, "UPDATE cTempPic SET syncFlag = %d WHERE cPicId = %d"
                , syncFlag, cPicId);

        DBObject.beginTransaction();
        DBObject.execSQL(queryStr);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * The first argument, cNoteId, is compared with cFileName and the second, cFileId, with
     * cTypeId. Both conditions must hold, so this deletes the references to one file name under
     * one type.
     */
    public void deleteFileRefForId(String cNoteId, int cFileId) {
        String queryStr = String.format(Locale.US, "DELETE FROM cTempPic WHERE cFileName = ? and cTypeId = %d"
                , cFileId);

        DBObject.beginTransaction();
        DBObject.execSQL(queryStr, new Object[]{cNoteId});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Deletes exactly one reference by its key; an unknown id deletes nothing.
     */
    public void deleteTempPicById(int cPicId) {
        String queryStr = String.format(Locale.US, "DELETE FROM cTempPic WHERE cPicId = %d"
                , cPicId);

        DBObject.beginTransaction();
        DBObject.execSQL(queryStr);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Stores the chosen file name as the item's imageName. getAllItems later marks a photo as
     * selected when its name equals this value.
     */
    public void makeDefaultPhotoItem(String imageName, int cItemId) {
        String queryStr = String.format(Locale.US, "UPDATE cItem SET imageName = ? WHERE cItemId = %d"
                , cItemId);

        DBObject.beginTransaction();
        DBObject.execSQL(queryStr, new Object[]{imageName});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Overwrites the item's notes with the given text, bound as a parameter so quotes in it need
     * no escaping. getAllItems returns this value in notes.
     */
    public void updateNote(String notes, int cItemId) {
        String queryStr = String.format(Locale.US, "UPDATE cItem SET notes = ? WHERE cItemId = %d"
                , cItemId);

        DBObject.beginTransaction();
        DBObject.execSQL(queryStr, new Object[]{notes});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Removes every file reference of one transaction, whatever its type or sync flag, unlike
     * deleteTempPicById, which removes a single row.
     */
    public void deleteTempPicByTransactionId(int transactionId) {
        String queryStr = String.format(Locale.US, "DELETE FROM cTempPic WHERE transactionId = %d"
                , transactionId);

        DBObject.beginTransaction();
        DBObject.execSQL(queryStr);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * With allSyncFlags true, every reference of the transaction and type is returned; with false,
     * only rows whose syncFlag is -1. The list is empty when nothing matches or when reading
     * fails.
     */
    public ArrayList<Struct_FileTemp> getFilesReferenceForTrxId(int transactionId, int typeId, boolean allSyncFlags) {
        ArrayList<Struct_FileTemp> fileRefs = new ArrayList<>();
        String queryStr;
        if (allSyncFlags) {
            queryStr = String.format(Locale.US, "SELECT cPicId, transactionId, cTypeId, cFileName, syncFlag, cItemId FROM cTempPic" +
                            " WHERE transactionId = %d AND cTypeId = %d"
                    , transactionId, typeId);
        } else {
            queryStr = String.format(Locale.US, "SELECT cPicId, transactionId, cTypeId, cFileName, syncFlag, cItemId FROM cTempPic" +
                            " WHERE transactionId = %d AND cTypeId = %d AND syncFlag = -1"
                    , transactionId, typeId);
        }

        // The select names its six columns explicitly, so indexes 0 to 5 below stay valid whatever
        // column order cTempPic has in the file.
        Cursor c = DBObject.rawQuery(queryStr, null);
        try {
            if (c.moveToFirst()) {
                do {
                    Struct_FileTemp tempRef = new Struct_FileTemp();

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
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return fileRefs;
    }

    public void insertOrUpdateSpecificConfig(Struct_Config config)  {
        DBObject.beginTransactionNonExclusive();
        // The statement is compiled on each call inside a non-exclusive transaction. When
        // insertOrUpdateConfig calls this in a loop, that transaction nests in the caller's and
        // commits with it.
        SQLiteStatement insert = DBObject.compileStatement("INSERT OR REPLACE INTO cConfig(name, parameter, syncflag) VALUES (?,?,?)");
        try {
            insert.bindString(1, config.getName());
            // bindString throws on a null value, so a setting with a null name or value fails here
            // and is printed. It leaves no row, while the transaction is still marked successful.
            insert.bindString(2, config.getValue());
            // syncflag is a TEXT column, so the 1 bound here is stored as the text '1';
            // getSpecificConfig reads it back with getInt, which returns 1.
            insert.bindLong(3,1);
            insert.execute();
            insert.clearBindings();

        } catch (Exception e) {
            System.out.println("ERROR INSERT CONFIG  "+e);
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Returns null when no setting has this name. name is unique in cConfig, so the loop sees at
     * most one row, and the object built from it is the result.
     */
    public Struct_Config getSpecificConfig(String name) {
        Struct_Config config = null;
        String QUERY = "SELECT name, parameter, syncFlag FROM cConfig WHERE name = ?";

        Cursor c = DBObject.rawQuery(QUERY, new String[]{String.valueOf(name)});

        try {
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

    public void insertItems(ArrayList<Struct_Item> arrayList) {
        SQLiteStatement stmt;
        // 42 columns and 42 placeholders, bound in the same order by index below. REPLACE deletes
        // an existing row with the same cItemId before inserting, so columns outside this list,
        // such as categoryPath or cWarehouseName, lose their stored values.
        String cTransferSQL = "INSERT OR REPLACE INTO cItem(cItemId, itemTypeId, itemCategoryId, itemGroupId, itemBrandId," +
                " code, name, category, upcCode, upcCode2, upcCode3," +
                "listPrice, msrp, miscAmount, minPrice, inSpecial, inStock, imageName, baseItemUMId, defaultSellItemUMId, unitWeight, grossWeight," +
                " isNew, tax1Exempt, tax2Exempt, priceLock, hasLot, hasSerial, hasWeight, minOrderQty, allowSale, allowCredit, notes, sortId, parentId, active, packSize" +
                ", warehouseLocationId, ItemType, ItemTypeCode, ItemStorage, keepInventory) VALUES (?," +
                "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?)";

        // setTransactionSuccessful is reached only when every row executes, so one exception
        // anywhere in the list rolls back the whole batch. Most other bulk inserts here catch
        // errors row by row instead.
        DBObject.beginTransaction();
        stmt = DBObject.compileStatement(cTransferSQL);
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                Struct_Item model = arrayList.get(i);


                stmt.bindLong(1, model.itemId);
                stmt.bindLong(2, model.itemTypeId);
                // Both itemCategoryId and itemGroupId receive cItemGroupId, and getAllItems reads
                // itemcategoryid back into cItemGroupId, so the two stay in step.
                stmt.bindLong(3, model.cItemGroupId);
                stmt.bindLong(4, model.cItemGroupId);
                stmt.bindLong(5, model.itemBrandId);
                // Android's bindString throws on null, so a null text field is stored as empty.
                stmt.bindString(6, Objects.toString(model.itemCode, ""));
                stmt.bindString(7, Objects.toString(model.itemName, ""));
                stmt.bindString(8, Objects.toString(model.category, ""));
                stmt.bindString(9, Objects.toString(model.upcCode, ""));
                stmt.bindString(10, Objects.toString(model.upcCode2, ""));
                stmt.bindString(11, Objects.toString(model.upcCode3, ""));
                stmt.bindDouble(12, model.listPrice);
                stmt.bindDouble(13, model.msrp);
                stmt.bindDouble(14, model.miscAmount);
                stmt.bindDouble(15, model.minPrice);
                // Booleans become 1 or 0 because SQLite has no boolean type; the readers turn them
                // back by comparing with 1.
                stmt.bindLong(16, model.inSpecial ? 1 : 0);
                stmt.bindDouble(17, model.inStock);
                stmt.bindString(18, Objects.toString(model.imageName, ""));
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
                stmt.bindString(33, Objects.toString(model.notes, ""));
                stmt.bindLong(34, model.sortId);
                stmt.bindLong(35, model.parentId);
                stmt.bindLong(36, model.active);
                stmt.bindDouble(37, model.packSize);
                stmt.bindLong(38, model.cWarehouseLocationId);
                stmt.bindString(39, Objects.toString(model.ItemType, ""));
                stmt.bindString(40, Objects.toString(model.ItemTypeCode, ""));
                stmt.bindString(41, Objects.toString(model.ItemStorage, ""));
                stmt.bindLong(42, model.keepInventory ? 1 : 0);
                stmt.execute();
                // clearBindings resets every parameter before the next item, so no value bound for
                // one item can carry over into the next execute.
                stmt.clearBindings();
            }
            DBObject.setTransactionSuccessful();
        } catch (Exception e) {
            System.out.println("ERROR INSERT Items  " + e);
        } finally {
            DBObject.endTransaction();
        }
    }

    public void insertItemsCategory(ArrayList<Struct_Category> arrayListtemp) {
        SQLiteStatement stmt;
        String cTransferSQL;
        // oldname and ParentName differ in case from the created columns oldName and parentName,
        // which SQLite treats as the same names. non_parentPath is not in the list, so REPLACE
        // leaves it NULL for every category written here, and getCategoriesAll reads that NULL.
        cTransferSQL = "INSERT OR REPLACE INTO cCategory(cItemGroupId, name, oldname, ParentName, OrgChartPathLabel, active, cParentItemGroupId, sortId) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        // Each category is bound and executed in its own try. A category whose getter returns null
        // makes bindString throw and is skipped alone, and the rest still commit when the
        // transaction is marked successful after the loop.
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

    public void insertcItemUpcObjects(ArrayList<Struct_ItemUpc> Struct_ItemUpcs) {
        // The statement is compiled before the transaction begins, which works because compiling
        // writes nothing. Any exception stops the loop before setTransactionSuccessful, so one
        // failing code rolls back every barcode of the call.
        String insertCommand = "INSERT OR REPLACE INTO cItemUPC(cItemUPCId, cItemUPCTypeId, cItemId, upcCode, name, active) VALUES (?, ?, ?, ?, ?, ?)";
        SQLiteStatement statement = DBObject.compileStatement(insertCommand);
        DBObject.beginTransaction();
        try {

            for (Struct_ItemUpc itemUpc : Struct_ItemUpcs) {
                // Bindings are cleared before each row rather than after it, so the first row also
                // starts with no values bound.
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
        // REPLACE keys on warehouseId, the INTEGER PRIMARY KEY, so a warehouse sent again
        // overwrites its code, name and active flag. getAllWarehouses then lists only rows with
        // active 1 that have at least one location.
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

    public void insertTrucks(ArrayList<Struct_cTruck> trcks) {
        SQLiteStatement stmt;

        DBObject.beginTransactionNonExclusive();
        // sortId is bound as a string because cTruck declares it TEXT. getAllTrucks sorts by name,
        // not by this column.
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
        // cFileId matches the created column cfileId regardless of case. title, cNoteId, cUserId
        // and refNumber are not written, so a REPLACE on an existing cItemFileXrefId leaves them
        // NULL.
        stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cFiles(cItemFileXrefId, cItemId, cFileId, nameFile, urlImage, isPrimary, active) VALUES (?, ?, ?, ?, ?, ?, ?)");
        for (int i = 0; i < files.size(); i++) {

            Struct_cFile model = files.get(i);
            try {
                stmt.bindLong(1, model.cItemFileXrefId);
                stmt.bindLong(2, model.getcItemId());
                stmt.bindLong(3, model.getcFileId());
                stmt.bindString(4, model.getNameFile());
                // UrlImage is bound with bindString, which throws on null, so a file with no URL
                // is caught, printed and not stored.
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
        // MIN runs over every file id, server ones included. Ids 7, -2 and -5 give -5, so the next
        // local id is -6. When no id is negative, the result stays -1, the first local id.
        String sqlCommand = "SELECT MIN(cfileId) FROM cFiles";
        int result = -1;

        cursor = DBObject.rawQuery(sqlCommand, null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    // The minimum is read as a long and cast to int, and only a negative value
                    // moves the result away from its starting -1.
                    int next = (int) cursor.getLong(0);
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

    public int insertFile(int cItemId, String nameFile, int cUserId) {
        SQLiteStatement stmt;
        // The new id comes from getNextIdcFile before the insert runs, and the same value is
        // returned to the caller even if the insert then fails.
        int idFile = getNextIdcFile();

        DBObject.beginTransactionNonExclusive();
        // cItemFileXrefId, the INTEGER PRIMARY KEY, is left out, so SQLite assigns a fresh rowid
        // and the REPLACE never finds a conflict; each call adds a row. The name doubles as title,
        // refNumber is empty, cNoteId is 0 and active is 1.
        stmt = DBObject.compileStatement("INSERT OR REPLACE INTO cFiles(cfileId, cItemId, nameFile, title, cNoteId, cUserId, refNumber, active) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");

        try {
            stmt.bindLong(1, idFile);
            stmt.bindLong(2, cItemId);
            stmt.bindString(3, nameFile);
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

    public void deleteFileByNameFile(String nameFile, int cMaterialId) {
        // Both values are bound as parameters, and cMaterialId is compared with cItemId, so only
        // the file of that name attached to that item is removed.
        String sqlString = "DELETE FROM cFiles WHERE nameFile = ? AND cItemId = ?";

        DBObject.beginTransaction();
        DBObject.execSQL(sqlString, new Object[]{nameFile, cMaterialId});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void insertEmployeesList(ArrayList<Struct_Employee> employees) {
        SQLiteStatement stmt;

        DBObject.beginTransactionNonExclusive();
        // Five columns keyed by cEmployeeId. A null name makes bindString throw, and that employee
        // alone is skipped.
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
        // 26 columns with 26 placeholders, bound in this list's order, which differs from the
        // table's: cItemId is second here but fourth in the table. imageName is not written, so
        // REPLACE leaves it NULL.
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
                // Each text getter goes through bindString, so a null warehouse code, item name,
                // bin, date, UPC or note drops that whole row into the catch.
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


    public void saveUserSecurity(ArrayList<Struct_Security> securityList) {
        SQLiteStatement statement;
        // The loop sits in a single try, so the first row that throws, for example on a null name
        // or access, ends the loop. Rows already executed still commit, because success is marked
        // after the catch.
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

    public void insertWarehouseAndStaginLocations(ArrayList<Struct_StagingLocation> models, String identifier) {
        SQLiteStatement stmt;
        // Only the exact string Warehouse Location sends the rows to cWarehouseLocation; any other
        // identifier, including one that differs only in case, writes to cStagingLocation. Both
        // tables take the same ten values, but under different column names.
        String cStagingLocationSQL = (identifier.equals("Warehouse Location"))
                ? "INSERT OR REPLACE INTO cWarehouseLocation(warehouseLocationId, warehouseLocationTypeId, " +
                "warehouseStagingTypeId, warehouseId, code, name, displayName, cWarehouseName, active, stagingTypeName) VALUES (?, ?," +
                " ?, ?, ?, ?, ?, ?, ?, ?)"
                : "INSERT OR REPLACE INTO cStagingLocation(cWarehouseLocationId, cWarehouseLocationTypeId, " +
                "cWarehouseStagingTypeId, cWarehouseId, code, name, displayName, cWarehouseName, active, stagingTypeName) VALUES (?, ?," +
                " ?, ?, ?, ?, ?, ?, ?, ?)";
        // When the target is cWarehouseLocation, REPLACE deletes the existing location row.
        // locationCode, isForSale, isPickable, MinQty, sortId and the other columns not listed
        // become NULL until insertWarehouseLocations writes them.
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

    public void insertWarehouseLocations(ArrayList<Struct_WHLocation> struct_cWHLocations, String identifier) {
        SQLiteStatement stmt;
        // All twenty cWareHouseLocation columns are written, so a REPLACE here leaves no earlier
        // value in any column of the replaced row.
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
                // activeSync, an int, fills the active column, while the boolean fields below are
                // turned into 1 or 0.
                stmt.bindLong(5, models.activeSync);
                stmt.bindString(6, models.code);
                stmt.bindString(7, models.name);
                stmt.bindString(8, models.displayName);
                stmt.bindString(9, models.cWarehouseName);
                stmt.bindString(10, models.stagingTypeName);
                // locationCode receives the same code as the code column, so the two always match
                // for rows written here.
                stmt.bindString(11, models.code);
                stmt.bindString(12, models.warehouseLocationType);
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
     * The list always starts with a made-up entry, with id 0 and the localized allTrucks text,
     * ahead of the stored trucks, so an empty table still yields one entry.
     */
    public ArrayList<Struct_cTruck> getAllTrucks (Context context){
        ArrayList<Struct_cTruck> alTrucks = new ArrayList<>();
        Struct_cTruck allTrucksEntry = new Struct_cTruck();
        allTrucksEntry.setName(context.getString(R.string.allTrucks));
        allTrucksEntry.setcTruckId(0);

        alTrucks.add(allTrucksEntry);
        Cursor c;

        // SELECT * is read by position, which relies on cTruck keeping the order cTruckId, name,
        // barcode, sortId, code from its create statement.
        String strCode = "SELECT * FROM cTruck ORDER BY name";
        c = DBObject.rawQuery(strCode, null);

        try {
            if (c.moveToFirst()) {
                do {
                    Struct_cTruck truck = new Struct_cTruck();
                    truck.setcTruckId(c.getInt(0));
                    truck.setName(c.getString(1));
                    truck.setBarcode(c.getString(2));
                    truck.setSortId(c.getString(3));
                    truck.setCode(c.getString(4));

                    alTrucks.add(truck);

                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return alTrucks;

    }


    /*************** TABLE cEmployee **************/
    public ArrayList<Struct_Employee> getAllSalesReps(Context context) {
        // The first entry is a made-up one with the localized allSalesReps name and cContactId 0.
        // Only employees with active 1 follow, sorted by name.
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
        // SELECT * is read by positions 0 to 9, matching the ten columns of cStagingLocation in
        // their created order.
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
        // The old rows of this order are deleted and committed in their own transaction before the
        // inserts start, so the stored set is replaced, not merged.
        dropRetainedItems(cInvoiceId);

        DBObject.beginTransaction();

        for (int i = 0; i < items.size(); i++) {
            ObjPickOrderItem model = items.get(i);
            ContentValues cv = new ContentValues();
            cv.put("cOrderItemXrefId", model.cOrderItemXrefId);
            // qtySent is stored in quantityXref, and getItemsRecoveredForId reads it back into
            // qtySent.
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
            // The model's unitTypeCode is stored under ItemTypeCode, and getItemsRecoveredForId
            // reads it back into unitTypeCode.
            cv.put("ItemTypeCode", model.unitTypeCode);
            // insert catches SQL errors itself and returns -1, so a line that fails to insert is
            // skipped while the others still commit.
            DBObject.insert("cPickOrderRetain", null, cv);
        }

        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void refreshLoadedItemsRetainedForId(ArrayList<InvoiceItemLoad> items, int cInvoiceId) {
        // This path shares cPickOrderRetain and dropRetainedItems with the picking path, keyed
        // only by cOrderId. An invoice id equal to a pick order id therefore replaces that order's
        // retained lines.
        dropRetainedItems(cInvoiceId);

        DBObject.beginTransaction();

        for (int i = 0; i < items.size(); i++) {
            InvoiceItemLoad model = items.get(i);
            ContentValues cv = new ContentValues();
            // Only four columns are filled; the rest take their defaults of 0 or empty text, or
            // NULL, and getItemsInvoiceRecovered needs no more than these four.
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

        String query = String.format(Locale.US, "SELECT cOrderItemXrefId, quantityXref, isPicking, lotNumber " +
                        "FROM cPickOrderRetain " +
                        "WHERE cOrderId = %d",
                cInvoiceId);
        // The read runs inside a transaction that the finally block always marks successful and
        // ends, so it nests inside any transaction a caller already has open.
        DBObject.beginTransaction();
        @SuppressLint("Recycle") Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    InvoiceItemLoad object = new InvoiceItemLoad();
                    object.cInvoiceItemXrefId = cursor.getInt(0);
                    // quantityXref is read as text and parsed, so a stored 2.5 yields 2.5f. A NULL
                    // value makes parseFloat throw, and the catch then returns only the lines read
                    // before it.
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

        // Fourteen columns read by index 0 to 13. Lines written by
        // refreshPickingItemsRetainedForId come back with their item fields as stored; lines from
        // the load path return the column defaults for them.
        String query = String.format(Locale.US, "SELECT cOrderItemXrefId, quantityXref, isPicking, lotNumber, notes, " +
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
        // Removes every retained line of one order, whichever of the two refresh methods wrote it.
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
        // SQLite allows a result alias in WHERE, so countLocation, the number of
        // cWareHouseLocation rows per warehouse, filters the list: an active warehouse with no
        // locations is left out. Inactive locations still count toward the number.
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
                    // Only id, code and name are copied into the model; active and countLocation
                    // serve the filter alone.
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
        // One row per active item, sorted by name, built from six sources: the item row; its own
        // location and that location's warehouse; a comma-joined list of active alternate
        // barcodes; per-item totals over all warehouseItems rows; a comma-joined list of active
        // file names; and the warehouseItems row at the item's own location.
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

        // The last join matches on item and location id only, so if warehouseItems holds more than
        // one row for that pair, the item comes back once per row. location falls back from the
        // location code to that row's bin, then to N/A.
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
                    // cItemGroupId is filled from itemcategoryid, the column into which
                    // insertItems writes the group id.
                    object.cItemGroupId = cursor.getInt(6);
                    object.categoryPath = cursor.getString(7);
                    object.category = cursor.getString(8);
                    object.parentId = cursor.getInt(9);
                    object.listPrice = cursor.getDouble(10);
                    int iHasLot = cursor.getInt(11);
                    object.hasLot = iHasLot == 1;
                    int hasSerial = cursor.getInt(12);
                    object.hasSerial = hasSerial == 1;
                    object.packSize = cursor.getInt(13);

                    // The transfer fields are zeroed because this list carries no move or transfer
                    // state.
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

                    // mupccode is a comma-joined list; for example, 0123,0456 becomes two codes.
                    // When it is NULL or empty, upcCodes keeps whatever value the model starts
                    // with.
                    String upcs = cursor.getString(22);
                    ArrayList<String> arrayUpsList;

                    if (upcs != null && !upcs.isEmpty()) {
                        arrayUpsList = new ArrayList<>(Arrays.asList(upcs.split(",")));
                        object.upcCodes = arrayUpsList;
                    }

                    object.ItemTypeCode = cursor.getString(23);
                    object.inStock = cursor.getDouble(24);
                    // qtyOnHand, qtyOnPO and qtyOnOrder are sums over all warehouseItems rows of
                    // the item, with qtyOnOrder summing quantityOnBackOrder. numberOfBin is how
                    // many rows the item has. Each is 0 through IFNULL when the item has no rows.
                    object.qtyOnHand = cursor.getDouble(25);
                    object.qtyOnPO = cursor.getDouble(26);
                    object.qtyOnOrder = cursor.getDouble(27);
                    object.numberOfBin = cursor.getInt(28);


                    // File names arrive comma-joined. For example, a.jpg,b.jpg with imageName
                    // b.jpg gives two entries, the second marked selected; with a null imageName,
                    // none is selected.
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

                    // cWarehouseId is set to 0 for every item here, since the query selects no
                    // warehouse id.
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
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return items;
    }
    /*************** END TABLE cItem ************/

    /*************** TABLE cFiles *****************/
    /** Get active file count from cFiles */
    public int getFilesCount() {
        // Counts active files of every type. COUNT always yields one row, so the else branch
        // returns 0 only if the cursor is unexpectedly empty.
        DBObject.beginTransaction();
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
        // The string is not passed through String.format, so the percent signs stay literal LIKE
        // wildcards. SQLite's LIKE ignores ASCII case, so a.JPG matches as well as a.jpg.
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

    public ArrayList<String> getAllCodesWarehouseLocations() {

        ArrayList<String> array_list = new ArrayList<String>();
        DBObject.beginTransaction();
        // Codes of active locations only, in the order SQLite returns them; the id and active
        // columns are selected, but only the code is read.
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
        // Every location is returned, active or not, with twenty columns read by index.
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
                    // active is stored as 1 or 0 and becomes a boolean by comparison with 1, like
                    // the flag columns below.
                    nWHL.active = cursor.getInt(4) == 1;
                    nWHL.code = cursor.getString(5);
                    nWHL.name = cursor.getString(6);
                    nWHL.displayName = cursor.getString(7);
                    nWHL.cWarehouseName = cursor.getString(8);
                    nWHL.stagingTypeName = cursor.getString(9);
                    // code is read first from the code column and then overwritten from
                    // locationCode; rows written by insertWarehouseLocations hold the same value
                    // in both.
                    nWHL.code = cursor.getString(10);
                    nWHL.warehouseLocationType = cursor.getString(11);
                    nWHL.isForSale = cursor.getInt(12) == 1;
                    nWHL.isPickable = cursor.getInt(13) == 1;
                    nWHL.isReceivable = cursor.getInt(14) == 1;
                    nWHL.transferFrom = cursor.getInt(15) == 1;
                    nWHL.transferTo = cursor.getInt(16) == 1;
                    nWHL.minQty = cursor.getDouble(17);
                    nWHL.maxQty = cursor.getDouble(18);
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
        // Every location of every warehouse is listed, once per matching warehouseItems row of the
        // item, with that row's quantity, or 0 through ifNull when the item has no stock there.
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
                    nWHL.minQty = cursor.getDouble(17);
                    nWHL.maxQty = cursor.getDouble(18);
                    nWHL.sortId = cursor.getInt(19);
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

        // Arguments in order: source warehouse for B, target warehouse for C, header id for the
        // detail check. B is the item's row at its own location in the source; C sums the item
        // over the target, with the target's smallest location id. An item is kept when it is
        // active, kept in inventory, and either has stock in B or already has a detail line in
        // this header.
        String sp = String.format(Locale.getDefault(),
                "SELECT   A.cItemId,   A.itemCategoryId,   A.code,   A.name,   A.upcCode,   A.upcCode2,   A.upcCode3,   A.categoryPath,   A.category,   A.listPrice,   A.msrp,   A.inStock,   A.parentId,   A.imageName,   A.unitWeight,   A.grossWeight,   A.hasLot,   A.hasSerial,   A.packSize,   B.cWarehouseId,   B.quantity AS quantity1,   B.quantityUnits AS quantityUnits1,   ifNull(C.cWarehouseLocationIdTo, 0) AS cWarehouseLocationIdTo1,   ifNull(C.quantityTo, 0) AS quantityTo1,   ifNull(C.quantityUnitsTo, 0) AS quantityUnitsTo1,   B.binLocation,   B.cWarehouseLocationId AS activeWarehouseLocationId,   B.cWarehouseLocationId,   B.binLocation AS binLocVal,   '' AS cWarehouseName,   0 as isOnWarehouse,   A.ItemType,   A.ItemTypeCode,   A.ItemStorage,   a1.mUPCCode,   b1.mVendorId   FROM cItem A   LEFT OUTER JOIN warehouseItems B ON A.cItemId = B.cItemId   and A.warehouseLocationId = B.cWarehouseLocationId   AND B.cWarehouseId = %d   LEFT OUTER JOIN (SELECT cItemId, min(cWarehouseLocationId) as cWarehouseLocationIdTo,       sum(quantity) as quantityTo,       sum(quantityUnits) as quantityUnitsTo     FROM warehouseItems     WHERE cWarehouseId = %d     GROUP BY cItemId) AS C ON A.cItemId = C.cItemId    LEFT OUTER JOIN (SELECT a.citemid,    Group_concat(a.upccode) AS mUPCCode    FROM   (SELECT DISTINCT mu.citemid, mu.upccode FROM   citemupc mu WHERE  mu.active = 1) AS a    GROUP  BY a.citemid) a1 ON a1.citemid = a.citemid LEFT OUTER JOIN (SELECT b.cItemId,    Group_concat(b.cAccountId) AS mVendorId    FROM   (SELECT DISTINCT civ.citemid,        civ.cAccountId        FROM   cItemVendor civ        WHERE  civ.active = 1) AS b        GROUP  BY b.citemid) b1        ON b1.citemid = a.citemid WHERE A.active = 1 AND A.keepInventory = 1 AND (B.quantity > 0 OR B.quantityUnits > 0     OR a.cItemId IN (SELECT cItemId FROM cPhysicalDetail WHERE physicalHeaderId = %d         AND cItemId = A.cItemId       GROUP BY cItemId))", header.cWarehouseId, header.toWarehouseId, header.physicalHeaderId);

        DBObject.beginTransaction();
        // For example, an item with quantity 0 and quantityUnits 3 in B passes, and so does one
        // with no B row but a cPhysicalDetail line under this header; an item with neither is
        // dropped.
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
                    // cWarehouseLocationIdTo is the smallest location id holding the item in the
                    // target warehouse, or 0 when the item has none there. quantityTo is the sum
                    // over all those rows.
                    nItem.cWarehouseLocationIdTo = cursor.getInt(22);
                    nItem.quantityTo = cursor.getFloat(23);
                    nItem.quantityUnitsTo = cursor.getFloat(24);
                    nItem.binLocation = cursor.getString(25);

                    nItem.activeWarehouseLocationId = cursor.getInt(26);
                    nItem.cWarehouseLocationId = cursor.getInt(27);
                    // Positions 25 and 28 both carry B.binLocation, so binLocation ends with the
                    // same value either way.
                    nItem.binLocation = cursor.getString(28);

                    nItem.cWarehouseName = cursor.getString(29);
                    // cWarehouseName and isOnWarehouse are constants in the query: empty text and
                    // 0.
                    nItem.isOnWarehouse = cursor.getInt(30);
                    nItem.ItemType = cursor.getString(31);
                    nItem.ItemTypeCode = cursor.getString(32);
                    nItem.ItemStorage = cursor.getString(33);
                    String concatenatedUPCs = cursor.getString(34);
                    String concatenatedVendors = cursor.getString(35);

                    if (concatenatedUPCs != null && !concatenatedUPCs.isEmpty()) {
                        nItem.upcCodes = new ArrayList<>(Arrays.asList(concatenatedUPCs.split(",")));
                    }
                    if (concatenatedVendors != null && !concatenatedVendors.isEmpty()) {
                        // Vendor ids arrive comma-joined from active cItemVendor links; for
                        // example, 12,40 gives two ids, and NULL leaves vendorIds as the model
                        // sets it.
                        nItem.vendorIds = new ArrayList<>(Arrays.asList(concatenatedVendors.split(",")));
                    }
                    nItem.isNew = 0;
                    nItem.onSale = 0;
                    nItem.orderQty = 0;
                    // Every returned item starts with status id 7 and with zero order quantity,
                    // new flag and sale flag.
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

        // Same selection and joins as getItemsForMoveInventory without the vendor list, so column
        // 34, the barcode list, is the last one read.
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
                    String concatenatedUPCs = cursor.getString(34);

                    if (concatenatedUPCs != null && !concatenatedUPCs.isEmpty()) {
                        nItem.upcCodes = new ArrayList<>(Arrays.asList(concatenatedUPCs.split(",")));
                    }
                    nItem.isNew = 0;
                    nItem.onSale = 0;
                    nItem.orderQty = 0;
                    nItem.cManualInventoryStatusId = 7;

                    // Only a simple, unposted header creates detail lines. Each listed item gets a
                    // new line in the header's source and target warehouses, carrying its case and
                    // unit quantities, and orderQty copies the quantity read.
                    if (isSimple && !isPosted) {

                        Struct_cPhysicalDetail detail = new Struct_cPhysicalDetail();
                        detail.cItemId = nItem.itemId;
                        detail.cWarehouseId = header.cWarehouseId;
                        detail.toWarehouseId = header.toWarehouseId;
                        detail.physicalHeaderId = header.physicalHeaderId;
                        // Quantities come from the model's getQuantityCases and getQuantityU,
                        // applied to the quantity and quantityUnits read above.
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
                        nItem.orderQty = nItem.quantity;
                        details.add(detail);
                    }

                    list.add(nItem);
                } while (cursor.moveToNext());

                // The lines are saved after the loop while this method's transaction and cursor
                // are still open, so each nested save commits with the outer transaction in the
                // finally block. For other headers the list is empty and nothing is written.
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
     * Each detail is saved in its own nested transaction. An exception from one is printed and the
     * rest continue, and all of them commit when this outer transaction ends.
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
        // Returns empty text when no row has this module name; otherwise, the access value of the
        // first row the cursor yields.
        String sp = "SELECT name, access from cUserSecurity WHERE name = ?";
        String access = "";
        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(sp, new String[]{String.valueOf(moduleName)});
        if (cursor.moveToFirst()) {
            access = cursor.getString(1);
        }
        cursor.close();
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
        return access;
    }

    public void updatePropertyForItem(Struct_Item item, int mode) {
        DBObject.beginTransaction();
        try {
            String sp = "";
            Object[] args = new Object[0];
            // mode 1 writes upcCode and mode 3 writes upcCode2, both as bound parameters.
            // String.valueOf turns a null code into the text null, and that text is what gets
            // stored.
            if (mode == 1) {
                sp = "UPDATE cItem SET upcCode = ? WHERE cItemId = ?";
                args = new Object[]{String.valueOf(item.upcCode), item.itemId};
            }
            if (mode == 3) {
                sp = "UPDATE cItem SET upcCode2 = ? WHERE cItemId = ?";
                args = new Object[]{String.valueOf(item.upcCode2), item.itemId};
            }
            // mode 2 resolves the model's location code to an id. When no location has that code,
            // whLocationId stays 0, the model keeps its old id, and the item row is set to 0.
            if (mode == 2) {
                int whLocationId = 0;

                String sql1 = "SELECT wl.warehouseLocationId FROM cWareHouseLocation wl WHERE wl.code = ? LIMIT 1";

                Cursor c1 = DBObject.rawQuery(sql1, new String[]{String.valueOf(item.cWarehouseLocationCode)});
                if (c1.moveToFirst()) {
                    whLocationId = c1.getInt(0);
                    item.cWarehouseLocationId = whLocationId;
                }
                c1.close();

                // The id is quoted in the SQL, but warehouseLocationId has integer affinity, so
                // SQLite stores '12' as the integer 12.
                sp = String.format(Locale.getDefault(),
                        "UPDATE cItem SET warehouseLocationId = '%d'  WHERE cItemId = %d",
                        whLocationId,
                        item.itemId);
            }

            // For mode 2, args is still the empty array, since the values are already in the SQL
            // text. Any exception is printed and the transaction rolls back, because success is
            // marked only after execSQL.
            DBObject.execSQL(sp, args);
            DBObject.setTransactionSuccessful();
        } catch (Exception ex) {
            System.out.println("ERROR  " + ex.getMessage());
        } finally {
            DBObject.endTransaction();
        }
    }


    public ArrayList<Struct_Category> getCategoriesAll(){
        ArrayList<Struct_Category> structCategories= new ArrayList<>();

        // Only active categories, ordered by OrgChartPathLabel. The columns are looked up by name
        // below, so their position in the select does not matter.
        String query = "SELECT cItemGroupId, name, oldName, parentName, OrgChartPathLabel, non_parentPath, active, cParentItemGroupId , sortId FROM cCategory WHERE active = 1 ORDER BY OrgChartPathLabel";

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_Category category = new Struct_Category();

                    //FIELDS
                    category.setcItemGroupId(cursor.getInt(cursor.getColumnIndex("cItemGroupId")));
                    category.setNameCategory(cursor.getString(cursor.getColumnIndex("name")));
                    category.setOldName(cursor.getString(cursor.getColumnIndex("oldName")));
                    category.setParentName(cursor.getString(cursor.getColumnIndex("parentName")));
                    category.setOrgChartPathLabel(cursor.getString(cursor.getColumnIndex("OrgChartPathLabel")));
                    category.setNon_Parenth(cursor.getString(cursor.getColumnIndex("non_parentPath")));
                    category.setActive(cursor.getInt(cursor.getColumnIndex("active")));
                    category.setcParentItemGroupId(cursor.getInt(cursor.getColumnIndex("cParentItemGroupId")));
                    category.setSortId(cursor.getInt(cursor.getColumnIndex("sortId")));

                    structCategories.add(category);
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



        return structCategories;
    }

    public void deletePhysicalDetailByHeaderId(int physicalHeaderId){

        // Removes every detail line of a header. The header row itself and its receive and
        // purchase order rows stay.
        String query = String.format(Locale.US,"DELETE FROM cPhysicalDetail WHERE physicalHeaderId = %d", physicalHeaderId);

        DBObject.beginTransaction();
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void deletePhysicalDetailById(int physicalDetailId){
        String query = String.format(Locale.US,"DELETE FROM cPhysicalDetail WHERE physicalDetailId = %d", physicalDetailId);

        DBObject.beginTransaction();
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void deletePhysicalHeaderById(int physicalHeaderId){
        // Deletes only the header row. Its cPhysicalDetail, cReceiveDetail and cPurchaseOrder rows
        // are not touched, since no foreign keys tie them to it.
        String query = String.format(Locale.US,"DELETE FROM cPhysicalHeader WHERE physicalHeaderId = %d", physicalHeaderId);

        DBObject.beginTransaction();
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


    /**
     * It has the responsibility of obtaining the database model according to the header Id.
     *
     * @param physicalHeaderId (type: int)
     * @return (type: Struct_cPhysicalHeader)
     */
    public Struct_cPhysicalHeader getPhysicalHeaderById(int physicalHeaderId) {

        // When no header has this id, the fresh object is returned as constructed, so callers see
        // its default field values.
        Struct_cPhysicalHeader physicalHeader = new Struct_cPhysicalHeader();

        String query = String.format(Locale.US,"SELECT " +
                "physicalHeaderId, " +
                "cManualInventoryTypeId, " +
                "ProcessStatusId, " +
                "InventoryDate, " +
                "cWarehouseId, " +
                "toWarehouseId, " +
                "miscInt1, " +
                "miscInt2, " +
                "refNumber, " +
                "note, " +
                "cContactId, " +
                "statusOrderId, " +
                "inventoryLocalTypeId, " +
                "userId, " +
                "reqId, " +
                "sentDate, " +
                "signatureB64, " +
                "manualInventoryHeadId, " +
                "palletCode " +
                "FROM  cPhysicalHeader WHERE  physicalHeaderId = %d",physicalHeaderId);

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {

                // Columns are looked up by name, so this mapping stays correct if the select list
                // is reordered.
                physicalHeader.physicalHeaderId = cursor.getInt(cursor.getColumnIndex("physicalHeaderId"));
                physicalHeader.cManualInventoryTypeId = cursor.getInt(cursor.getColumnIndex("cManualInventoryTypeId"));
                physicalHeader.ProcessStatusId = cursor.getInt(cursor.getColumnIndex("ProcessStatusId"));
                physicalHeader.inventoryDate = cursor.getString(cursor.getColumnIndex("InventoryDate"));
                physicalHeader.cWarehouseId = cursor.getInt(cursor.getColumnIndex("cWarehouseId"));
                physicalHeader.toWarehouseId = cursor.getInt(cursor.getColumnIndex("toWarehouseId"));
                physicalHeader.miscInt1 =  cursor.getInt(cursor.getColumnIndex("miscInt1"));
                physicalHeader.miscInt2 =  cursor.getInt(cursor.getColumnIndex("miscInt2"));
                physicalHeader.refNumber = cursor.getString(cursor.getColumnIndex("refNumber"));
                physicalHeader.note = cursor.getString(cursor.getColumnIndex("note"));
                physicalHeader.cContactId =  cursor.getInt(cursor.getColumnIndex("cContactId"));
                physicalHeader.statusOrderId =  cursor.getInt(cursor.getColumnIndex("statusOrderId"));
                physicalHeader.inventoryLocalTypeId =  cursor.getInt(cursor.getColumnIndex("inventoryLocalTypeId"));
                physicalHeader.userId =  cursor.getInt(cursor.getColumnIndex("userId"));
                physicalHeader.reqId =  cursor.getInt(cursor.getColumnIndex("reqId"));
                physicalHeader.sentDate = cursor.getString(cursor.getColumnIndex("sentDate"));
                physicalHeader.signatureB64 = cursor.getString(cursor.getColumnIndex("signatureB64"));
                physicalHeader.manualInventoryHeadId = cursor.getInt(cursor.getColumnIndex("manualInventoryHeadId"));
                physicalHeader.palletCode = cursor.getString(cursor.getColumnIndex("palletCode"));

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

        return physicalHeader;
    }


    public ArrayList<Struct_cPhysicalHeader> getAllPhysicalHeader() {

        ArrayList<Struct_cPhysicalHeader> structCPhysicalHeads = new ArrayList<>();
        // Newest headers come first, by descending id. manualInventoryHeadId and palletCode are
        // not selected, so the returned objects keep their default values for them.
        String query = "SELECT " +
                "physicalHeaderId, " +
                "cManualInventoryTypeId, " +
                "ProcessStatusId, " +
                "InventoryDate, " +
                "cWarehouseId, " +
                "toWarehouseId, " +
                "miscInt1, " +
                "miscInt2, " +
                "refNumber, " +
                "note, " +
                "cContactId, " +
                "statusOrderId, " +
                "inventoryLocalTypeId, " +
                "userId, " +
                "reqId, " +
                "sentDate, " +
                "signatureB64 " +
                "FROM  cPhysicalHeader ORDER BY physicalHeaderId DESC ";

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_cPhysicalHeader physicalHeader = new Struct_cPhysicalHeader();

                    physicalHeader.physicalHeaderId = cursor.getInt(cursor.getColumnIndex("physicalHeaderId"));
                    physicalHeader.cManualInventoryTypeId = cursor.getInt(cursor.getColumnIndex("cManualInventoryTypeId"));
                    physicalHeader.ProcessStatusId = cursor.getInt(cursor.getColumnIndex("ProcessStatusId"));
                    // InventoryDate and sentDate pass through DateConvert.gmtFormatStringToString
                    // here, while getPhysicalHeaderById returns them as stored.
                    physicalHeader.inventoryDate = DateConvert.gmtFormatStringToString(cursor.getString(cursor.getColumnIndex("InventoryDate")));
                    physicalHeader.cWarehouseId = cursor.getInt(cursor.getColumnIndex("cWarehouseId"));
                    physicalHeader.toWarehouseId = cursor.getInt(cursor.getColumnIndex("toWarehouseId"));
                    physicalHeader.miscInt1 =  cursor.getInt(cursor.getColumnIndex("miscInt1"));
                    physicalHeader.miscInt2 =  cursor.getInt(cursor.getColumnIndex("miscInt2"));
                    physicalHeader.refNumber = cursor.getString(cursor.getColumnIndex("refNumber"));
                    physicalHeader.note = cursor.getString(cursor.getColumnIndex("note"));
                    physicalHeader.cContactId =  cursor.getInt(cursor.getColumnIndex("cContactId"));
                    physicalHeader.statusOrderId =  cursor.getInt(cursor.getColumnIndex("statusOrderId"));
                    physicalHeader.inventoryLocalTypeId =  cursor.getInt(cursor.getColumnIndex("inventoryLocalTypeId"));
                    physicalHeader.userId =  cursor.getInt(cursor.getColumnIndex("userId"));
                    physicalHeader.reqId =  cursor.getInt(cursor.getColumnIndex("reqId"));
                    physicalHeader.sentDate = DateConvert.gmtFormatStringToString(cursor.getString(cursor.getColumnIndex("sentDate")));
                    physicalHeader.signatureB64 = cursor.getString(cursor.getColumnIndex("signatureB64"));

                    structCPhysicalHeads.add(physicalHeader);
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

        return structCPhysicalHeads;
    }

    /**
     * It has the responsibility of obtaining the database detail models according to the header Id.
     *
     * @param physicalHeaderId type (int)
     * @return (type: ArrayList<Struct_cPhysicalDetail>)
     */
    public ArrayList<Struct_cPhysicalDetail> getPhysicalDetailByHeaderId(int physicalHeaderId) {

        ArrayList<Struct_cPhysicalDetail> structCPhysicalDetails = new ArrayList<>();
        // All 27 detail columns are selected and read by name. The two tracking columns hold JSON
        // arrays, which are turned back into lists below.
        String query = String.format(Locale.US,"SELECT " +
                "physicalDetailId, " +
                "physicalHeaderId, " +
                "cManualInventoryStatusId, " +
                "cItemId, " +
                "cWarehouseId, " +
                "cWarehouseLocationId, " +
                "toWarehouseId, " +
                "toWarehouseLocationId, " +
                "miscInt1, " +
                "miscInt2, " +
                "userId, " +
                "quantity, " +
                "quantityUnits, " +
                "miscQty1, " +
                "miscQty2, " +
                "cInvTrackId, " +
                "lotNumber, " +
                "expDate, " +
                "DBDate, " +
                "diffQty, " +
                "diffNotes, " +
                "diffInventoryStatusId, " +
                "isPicking, " +
                "tagsTracking, " +
                "itemLinesTracking, " +
                "itemNote, " +
                "itemInventoried " +
                "FROM cPhysicalDetail WHERE physicalHeaderId = %d",physicalHeaderId);

        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(query, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_cPhysicalDetail physicalDetail = new Struct_cPhysicalDetail();

                    physicalDetail.physicalDetailId = cursor.getInt(cursor.getColumnIndex("physicalDetailId"));
                    physicalDetail.physicalHeaderId = cursor.getInt(cursor.getColumnIndex("physicalHeaderId"));
                    physicalDetail.cManualInventoryStatusId = cursor.getInt(cursor.getColumnIndex("cManualInventoryStatusId"));
                    physicalDetail.cItemId = cursor.getInt(cursor.getColumnIndex("cItemId"));
                    physicalDetail.cWarehouseId = cursor.getInt(cursor.getColumnIndex("cWarehouseId"));
                    physicalDetail.cWarehouseLocationId = cursor.getInt(cursor.getColumnIndex("cWarehouseLocationId"));
                    physicalDetail.toWarehouseId = cursor.getInt(cursor.getColumnIndex("toWarehouseId"));
                    physicalDetail.toWarehouseLocationId = cursor.getInt(cursor.getColumnIndex("toWarehouseLocationId"));
                    physicalDetail.miscInt1 = cursor.getInt(cursor.getColumnIndex("miscInt1"));
                    physicalDetail.miscInt2 = cursor.getInt(cursor.getColumnIndex("miscInt2"));
                    physicalDetail.userId = cursor.getInt(cursor.getColumnIndex("userId"));
                    physicalDetail.quantity = cursor.getFloat(cursor.getColumnIndex("quantity"));
                    physicalDetail.quantityUnits = cursor.getFloat(cursor.getColumnIndex("quantityUnits"));
                    physicalDetail.miscQty1 = cursor.getFloat(cursor.getColumnIndex("miscQty1"));
                    physicalDetail.miscQty2 = cursor.getFloat(cursor.getColumnIndex("miscQty2"));
                    physicalDetail.cInvTrackId =  cursor.getInt(cursor.getColumnIndex("cInvTrackId"));
                    physicalDetail.lotNumber = cursor.getString(cursor.getColumnIndex("lotNumber"));
                    physicalDetail.expDate =  cursor.getString(cursor.getColumnIndex("expDate"));
                    physicalDetail.DBDate = cursor.getString(cursor.getColumnIndex("DBDate"));
                    physicalDetail.diffQty =  cursor.getFloat(cursor.getColumnIndex("diffQty"));
                    physicalDetail.diffNotes = cursor.getString(cursor.getColumnIndex("diffNotes"));
                    physicalDetail.diffInventoryStatusId = cursor.getInt(cursor.getColumnIndex("diffInventoryStatusId"));
                    physicalDetail.isPicking = cursor.getInt(cursor.getColumnIndex("isPicking"));


                    String _trackingTags = cursor.getString(cursor.getColumnIndex("tagsTracking"));
                    String _itemLinesTracking = cursor.getString(cursor.getColumnIndex("itemLinesTracking"));

                    // Empty text, the column default, means no tracking data and leaves
                    // trackingTags as the model sets it. Text that is not a JSON array of the type
                    // makes Gson throw, and the catch then returns only the lines read before it.
                    if(_trackingTags != null && !_trackingTags.isEmpty()){
                        Gson gson = new GsonBuilder().create();
                        Struct_TagTracking_Type[] _tracking =
                                gson.fromJson(_trackingTags, Struct_TagTracking_Type[].class);
                        physicalDetail.trackingTags = new ArrayList<>(Arrays.asList(_tracking));
                    }

                    if(_itemLinesTracking != null && !_itemLinesTracking.isEmpty()) {
                        Gson gson = new GsonBuilder().create();
                        Struct_Tag_Tracking[] _tracking =
                                gson.fromJson(_itemLinesTracking, Struct_Tag_Tracking[].class);
                        physicalDetail.itemLinesTracking = new ArrayList<>(Arrays.asList(_tracking));
                    }

                    physicalDetail.itemNote =  cursor.getString(cursor.getColumnIndex("itemNote"));
                    // itemInventoried is stored as 1 or 0 and becomes a boolean here.
                    physicalDetail.itemInventoried =  cursor.getInt(cursor.getColumnIndex("itemInventoried")) == 1;

                    structCPhysicalDetails.add(physicalDetail);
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

        return structCPhysicalDetails;
    }


    /**
     * It has the responsibility of saving or editing a database model depending on whether
     * is 0 or otherwise. it is established that if it is zero, it reflects that the model is new,
     * so it proceeds to be saved, otherwise it is edited.
     *
     * @param struct_cPhysicalHeader: model to save
     * @return void: does not return values
     */
    public void saveOrUpdatePhysicalHeaderWithHeader(Struct_cPhysicalHeader struct_cPhysicalHeader) {

        // physicalHeaderId itself is not among the values, so an update never changes the key and
        // an insert gets a new one from AUTOINCREMENT.
        ContentValues values = new ContentValues();
        values.put("cManualInventoryTypeId", struct_cPhysicalHeader.cManualInventoryTypeId );
        values.put("ProcessStatusId", struct_cPhysicalHeader.ProcessStatusId);
        values.put("InventoryDate", struct_cPhysicalHeader.inventoryDate);
        values.put("cWarehouseId", struct_cPhysicalHeader.cWarehouseId);
        values.put("toWarehouseId", struct_cPhysicalHeader.toWarehouseId);
        values.put("refNumber", struct_cPhysicalHeader.refNumber);
        values.put("note", struct_cPhysicalHeader.note);
        values.put("cContactId", struct_cPhysicalHeader.cContactId);
        values.put("statusOrderId", struct_cPhysicalHeader.statusOrderId);
        values.put("inventoryLocalTypeId", struct_cPhysicalHeader.inventoryLocalTypeId);
        values.put("miscInt1", struct_cPhysicalHeader.miscInt1);
        values.put("miscInt2", struct_cPhysicalHeader.miscInt2);
        values.put("userId", struct_cPhysicalHeader.userId);
        values.put("reqId", struct_cPhysicalHeader.reqId);
        values.put("sentDate", struct_cPhysicalHeader.sentDate);
        values.put("signatureB64", struct_cPhysicalHeader.signatureB64);
        values.put("manualInventoryHeadId", struct_cPhysicalHeader.manualInventoryHeadId);
        values.put("palletCode", struct_cPhysicalHeader.palletCode);

        DBObject.beginTransaction();
        // Id 0 means not stored yet. The new rowid is written back into the model, so the next
        // call updates that row; a failed insert gives -1.
        if (struct_cPhysicalHeader.physicalHeaderId == 0) {
            struct_cPhysicalHeader.physicalHeaderId = (int)DBObject.insert("cPhysicalHeader", null, values);
            System.out.println("HEADER INSERT  " +  struct_cPhysicalHeader.physicalHeaderId);
        } else {
            DBObject.update("cPhysicalHeader", values, "physicalHeaderId = ?", new String[]{String.valueOf(struct_cPhysicalHeader.physicalHeaderId)});
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


    /**
     * has the responsibility of updating the header of an inventory.
     *
     * @param newHeader        (type: Struct_cPhysicalHeader)
     * @param oldPhysicalIdKey (type: integer)
     */
    public void updatePhysicalHeaderWithNewHeader(Struct_cPhysicalHeader newHeader, int oldPhysicalIdKey) {

        // Unlike saveOrUpdatePhysicalHeaderWithHeader, this writes the key itself, moving the row
        // from oldPhysicalIdKey to newHeader.physicalHeaderId. Lines in cPhysicalDetail,
        // cReceiveDetail and cPurchaseOrder still refer to the old id, and manualInventoryHeadId
        // and palletCode keep their stored values.
        ContentValues values = new ContentValues();
        values.put("physicalHeaderId", newHeader.physicalHeaderId);
        values.put("cManualInventoryTypeId", newHeader.cManualInventoryTypeId);
        values.put("ProcessStatusId", newHeader.ProcessStatusId);
        values.put("InventoryDate", newHeader.inventoryDate);
        values.put("cWarehouseId", newHeader.cWarehouseId);
        values.put("toWarehouseId", newHeader.toWarehouseId);
        values.put("refNumber", newHeader.refNumber);
        values.put("note", newHeader.note);
        values.put("cContactId", newHeader.cContactId);
        values.put("statusOrderId", newHeader.statusOrderId);
        values.put("inventoryLocalTypeId", newHeader.inventoryLocalTypeId);
        values.put("miscInt1", newHeader.miscInt1);
        values.put("miscInt2", newHeader. miscInt2);
        values.put("userId", newHeader.userId);
        values.put("reqId", newHeader.reqId);
        values.put("sentDate", newHeader.sentDate);
        values.put("signatureB64", newHeader.signatureB64);

        DBObject.beginTransaction();
        DBObject.update("cPhysicalHeader", values, "physicalHeaderId = ?", new String[]{String.valueOf(oldPhysicalIdKey)});
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }

    // save o reemplace the detail

    /**
     * It has the responsibility of saving or editing a model according to the id, if it is
     * it is zero the model is new, otherwise it is stored in the database.
     *
     * @param itemDb:    item data set
     * @param headerObj: information about the header
     */
    public void saveOrUpdateInventoryDetailWithItem(Struct_Item itemDb,
                                                    Struct_cPhysicalHeader headerObj) {
        // Builds a detail line from the item and its header: warehouses and user come from the
        // header; location, quantities, difference and notes come from the item. physicalXrefId is
        // the detail key: 0 inserts and stores the new id back into the model, any other value
        // updates that line.
        ContentValues values = new ContentValues();
        values.put("physicalHeaderId", headerObj.physicalHeaderId);
        values.put("cManualInventoryStatusId", itemDb.cManualInventoryStatusId);
        values.put("cItemId", itemDb.itemId);

        values.put("cWarehouseId", headerObj.cWarehouseId);
        values.put("cWarehouseLocationId", itemDb.cWarehouseLocationId);
        values.put("toWarehouseId", headerObj.toWarehouseId);
        values.put("toWarehouseLocationId", itemDb.cWarehouseLocationIdTo);

        values.put("userId", headerObj.userId);
        // quantity receives newQty, not the item's quantity field, and diffQty comes from
        // getDiffNewQty.
        values.put("quantity", itemDb.newQty);
        values.put("quantityUnits", itemDb.quantityUnits);
        values.put("diffQty", itemDb.getDiffNewQty());
        values.put("diffNotes", itemDb.reasonDiff);
        values.put("itemNote", itemDb.itemNote);

        // The tracking lists are serialized with Gson only when present. On an update, a null list
        // leaves the stored JSON unchanged; on an insert, it leaves the column's empty default.
        if(itemDb.tagTracking != null)
            values.put("tagsTracking", new Gson().toJson(itemDb.tagTracking));

        if(itemDb.itemLinesTracking != null)
            values.put("itemLinesTracking", new Gson().toJson(itemDb.itemLinesTracking));

        values.put("itemInventoried", (itemDb.itemInventoried ? 1 : 0));


        DBObject.beginTransaction();
        if (itemDb.physicalXrefId == 0) {
            itemDb.physicalXrefId = (int)DBObject.insert("cPhysicalDetail", null, values);
        } else {
            DBObject.update("cPhysicalDetail", values, "physicalDetailId = ?", new String[]{String.valueOf(itemDb.physicalXrefId)});
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * It has the responsibility of saving or editing a model according to the id, if it is
     * it is zero the model is new, otherwise it is stored in the database.
     *
     * @param struct_cPhysicalDetail:    item data set
     */
    public void saveOrUpdatePhysicalDetailWithDetail(Struct_cPhysicalDetail struct_cPhysicalDetail){
        // Writes 22 columns from the detail. tagsTracking, itemLinesTracking, itemNote and
        // itemInventoried are not among them, so an update keeps their stored values and an insert
        // gives them their defaults.
        ContentValues values = new ContentValues();

        values.put("physicalHeaderId", struct_cPhysicalDetail.physicalHeaderId);
        values.put("cManualInventoryStatusId", struct_cPhysicalDetail.cManualInventoryStatusId);
        values.put("cItemId", struct_cPhysicalDetail.cItemId);
        values.put("cWarehouseId", struct_cPhysicalDetail.cWarehouseId);
        values.put("cWarehouseLocationId", struct_cPhysicalDetail.cWarehouseLocationId);
        values.put("toWarehouseId", struct_cPhysicalDetail.toWarehouseId);
        values.put("toWarehouseLocationId", struct_cPhysicalDetail.toWarehouseLocationId);
        values.put("miscInt1", struct_cPhysicalDetail.miscInt1);
        values.put("miscInt2", struct_cPhysicalDetail.miscInt2);
        values.put("userId", struct_cPhysicalDetail.userId);
        values.put("quantity", struct_cPhysicalDetail.quantity);
        values.put("quantityUnits", struct_cPhysicalDetail.quantityUnits);
        values.put("miscQty1", struct_cPhysicalDetail.miscQty1);
        values.put("miscQty2", struct_cPhysicalDetail.miscQty2);
        values.put("cInvTrackId", struct_cPhysicalDetail.cInvTrackId);
        values.put("lotNumber", struct_cPhysicalDetail.lotNumber);
        values.put("expDate", struct_cPhysicalDetail.expDate);
        values.put("DBDate", struct_cPhysicalDetail.DBDate);
        values.put("diffQty", struct_cPhysicalDetail.diffQty);
        values.put("diffNotes", struct_cPhysicalDetail.diffNotes);
        values.put("diffInventoryStatusId", struct_cPhysicalDetail.diffInventoryStatusId);
        values.put("isPicking", struct_cPhysicalDetail.isPicking);

        DBObject.beginTransaction();
        // Id 0 inserts and writes the new rowid back into the detail, which is how
        // insertOrUpdateDetails turns new lines into stored ones; any other id updates that line.
        if (struct_cPhysicalDetail.physicalDetailId == 0) {
            struct_cPhysicalDetail.physicalDetailId = (int)DBObject.insert("cPhysicalDetail", null, values);
        } else {
            DBObject.update("cPhysicalDetail", values, "physicalDetailId = ?", new String[]{String.valueOf(struct_cPhysicalDetail.physicalDetailId)});
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


    public void insertOrReplaceItemReceive(Struct_Item struct_item, Struct_cPhysicalHeader headerObj) {

        // Maps an item to one cReceiveDetail row under the header. The model's upcCode goes to
        // upcCodes, base64Img to image and index to itemIndex, the columns
        // getSavedItemsReceiveForId reads back by position.
        ContentValues values = new ContentValues();

        values.put("cPOItemXrefId", struct_item.cPOItemXrefId);
        values.put("cPoId", struct_item.cPoId);
        values.put("cItemId", struct_item.itemId);
        values.put("cItemGroupId", struct_item.cItemGroupId);
        values.put("itemGroup", struct_item.category);
        values.put("vendorCode", struct_item.vendorCode);
        values.put("itemCode", struct_item.itemCode);
        values.put("itemName", struct_item.itemName);
        values.put("itemLineNumber", struct_item.itemLineNumber);
        values.put("packSize", struct_item.packSize);
        values.put("unitTypeCode", struct_item.unitTypeCode);
        values.put("unitPrice", struct_item.unitPrice);
        values.put("quantity", struct_item.quantity);
        values.put("quantityReceived", struct_item.quantityReceived);
        values.put("unitWeight", struct_item.unitWeight);
        values.put("cWarehouseLocationId", struct_item.cWarehouseLocationId);
        values.put("itemIndex", struct_item.index);

        values.put("physicalHeaderId", headerObj.physicalHeaderId);

        values.put("upcCodes", struct_item.upcCode);
        values.put("image", struct_item.base64Img);


        values.put("noteItem", struct_item.itemNote);
        values.put("isAddInZero", struct_item.isAddInZero ? 1 : 0);
        values.put("reasonDiff",struct_item.reasonDiff);

        // detailRandomWeight and totalWeight are written together, and only when the weight list
        // exists, so an update with no list keeps both stored values.
        if(struct_item.detailRandomWeight != null) {
            values.put("detailRandomWeight", new Gson().toJson(struct_item.detailRandomWeight));
            values.put("totalWeight", struct_item.totalWeight);
        }


        if(struct_item.tagTracking != null)
            values.put("tagsTracking", new Gson().toJson(struct_item.tagTracking));

        if(struct_item.itemLinesTracking != null)
            values.put("itemLinesTracking", new Gson().toJson(struct_item.itemLinesTracking));

        DBObject.beginTransaction();
        // receiveItemXrefId 0 inserts and stores the new id in the model; otherwise, the row with
        // that id is overwritten.
        if (struct_item.receiveItemXrefId == 0) {
            struct_item.receiveItemXrefId = (int)DBObject.insert("cReceiveDetail", null, values);
        } else {
            DBObject.update("cReceiveDetail", values, "receiveItemXrefId = ?", new String[]{String.valueOf(struct_item.receiveItemXrefId)});
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }

    public void deleteItemDetailReceive(int receiveItemXrefId, int physicalHeaderId){

        DBObject.beginTransaction();
        // Both the line id and its header must match, so an id from another header deletes
        // nothing.
        String query = String.format(Locale.US,"DELETE from cReceiveDetail where physicalHeaderId = %d AND receiveItemXrefId = %d", physicalHeaderId, receiveItemXrefId);
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }



    /*******************
     * DELETE Receive Detail
     ******************/

    public void deleteReceiveDetailInProgress(Struct_cPhysicalHeader physicalHeader) {

        // DBHelper.DBObject is the same static handle the other methods reach as DBObject. This
        // removes every receive line of the header in one statement.
        DBHelper.DBObject.beginTransaction();

        String sSQL = String.format(Locale.US, "DELETE from cReceiveDetail " +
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

        // SELECT * is read by position, so the indexes below follow the create order of
        // cReceiveDetail; for example, 12 is unitPrice, 23 is detailRandomWeight and 27 is
        // itemLinesTracking.
        String sSQLText = String.format(Locale.US, "SELECT * from cReceiveDetail where physicalHeaderId = %d", physicalHeaderId);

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
                    // unitPrice, quantity and unitWeight are read as text and parsed, so a stored
                    // 3.5 gives 3.5. A NULL in any of them makes the parse throw, and the catch
                    // returns only the lines read before it.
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
                    ReceiveItem.isAddInZero = cursor.getInt(22) == 1;

                    // totalWeight is read only when the weight JSON is present, matching
                    // insertOrReplaceItemReceive, which writes both together.
                    String jsonRandomWeight = cursor.getString(23);
                    if (jsonRandomWeight != null && !jsonRandomWeight.isEmpty()) {
                        Gson gson = new GsonBuilder().create();
                        Struct_DetailRandomWeight[] arrDetailRandomWeight = gson.fromJson(jsonRandomWeight, Struct_DetailRandomWeight[].class);
                        ReceiveItem.detailRandomWeight = new ArrayList<>(Arrays.asList(arrDetailRandomWeight));

                        ReceiveItem.totalWeight =cursor.getDouble(24);
                    }
                    ReceiveItem.reasonDiff =cursor.getString(25);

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

        DBHelper.DBObject.setTransactionSuccessful();
        DBHelper.DBObject.endTransaction();

        return arrReceiveItems;
    }

    /**************
     * PUT VENDOR
     *************/

    public void saveOrDeletedVendorWithHeaderId(Struct_Vendor item, int vendorHeaderXrefId, boolean isInsertOrDelete) {

        // true writes the vendor row under the given vendorHeaderXrefId, replacing any row with
        // that id. false deletes the row with that id and ignores the vendor fields.
        if (isInsertOrDelete) {

            android.content.ContentValues values = new android.content.ContentValues();
            values.put("vendorHeaderXrefId", vendorHeaderXrefId);
            values.put("cAccountId", item.cAccountId);
            values.put("accountNumber", item.accountNumber);
            values.put("company", item.company);
            values.put("contact", item.contact);
            values.put("phone", item.Phone);
            values.put("addressLine", item.addressLine);
            values.put("city", item.city);
            values.put("stateCode", item.stateCode);
            values.put("zipCode", item.zipCode);
            // lastPODate differs only in case from the lastPoDate column, which SQLite treats as
            // the same name.
            values.put("lastPODate", item.lastPODate);
            values.put("email", item.email);

            DBHelper.DBObject.beginTransaction();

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

        // The model's cPoId is stored as cPoIdServer, while cPoIdLocal is the local key;
        // getSavedPurchaseOrderByHeaderId reads cPoIdServer back into cPoId.
        ContentValues values = new ContentValues();
        values.put("physicalHeaderId", physicalHeader.physicalHeaderId);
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

        if (purchaseOrder.cPoIdLocal == 0) { // not stored locally yet
            long cPoIdLocalLong = DBHelper.DBObject.insert("cPurchaseOrder", null, values);
            purchaseOrder.cPoIdLocal = (int) cPoIdLocalLong;

        } else {
            DBHelper.DBObject.update("cPurchaseOrder", values, "cPoIdLocal = ?",
                    new String[]{String.valueOf(purchaseOrder.cPoIdLocal)});
        }

        DBHelper.DBObject.setTransactionSuccessful();
        DBHelper.DBObject.endTransaction();
    }

    public void deletePurchaseOrderInProgress(Struct_cPhysicalHeader physicalHeader) {

        DBHelper.DBObject.beginTransaction();

        // Removes every purchase order row saved under the header.
        String sSQL = String.format(Locale.US, "DELETE from cPurchaseOrder where physicalHeaderId = %d"
                , physicalHeader.physicalHeaderId);
        DBHelper.DBObject.execSQL(sSQL);

        DBHelper.DBObject.setTransactionSuccessful();
        DBHelper.DBObject.endTransaction();

    }

    /********************
     * Get PurchaseOrder
     *******************/

    public Struct_PurchaseOrder getSavedPurchaseOrderByHeaderId(int physicalHeaderId) {

        // Returns null when the header has no purchase order. If it has several, each row
        // overwrites the object, and the last one read is returned.
        Struct_PurchaseOrder purchaseOrder = null;

        DBHelper.DBObject.beginTransaction();

        String sSQLText = String.format(Locale.US, "SELECT * from cPurchaseOrder where physicalHeaderId = %d"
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
                    // totalQty and totalWeight are REAL columns read with getInt, so a stored 2.5
                    // comes back as 2.
                    purchaseOrder.totalQty = cursor.getInt(7);
                    purchaseOrder.totalWeight = cursor.getInt(8);
                    purchaseOrder.receivedStatus = cursor.getString(9);
                    purchaseOrder.poDate = cursor.getString(10);
                    purchaseOrder.expectedDate = cursor.getString(11);
                    purchaseOrder.refNumber = cursor.getString(12);

                    // poNumber prefers the reference number and falls back to the server id; for
                    // example, an empty refNumber with cPoId 812 gives 812.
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
        // Only active locations with warehouseLocationTypeId 1 in the given warehouse, sorted by
        // code; an unknown warehouse gives an empty list.
        String sSQL = String.format(Locale.US, "SELECT warehouseLocationId, warehouseId" +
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

        // withItem true lists the warehouse's locations that hold the item in warehouseItems or
        // already have a detail line for it under this header; false lists the rest, so together
        // the two results cover the warehouse. NOT IN follows SQL's null rule: if a subquery
        // yields a NULL location id, no location passes.
        String sSQL = withItem ? String.format(Locale.US, "SELECT warehouseLocationId, warehouseId," +
                " warehouseLocationTypeId, warehouseStagingTypeId, active, code , name FROM cWareHouseLocation " +
                "WHERE warehouseId = %d " +
                "AND (" +
                "warehouseLocationId IN (SELECT cWarehouseLocationId FROM warehouseItems where " +
                "cItemId = %d " +
                "AND cWarehouseId = %d) " +
                "OR warehouseLocationId IN (SELECT cWarehouseLocationId FROM cPhysicalDetail where " +
                "cItemId = %d " +
                "AND physicalHeaderId = %d)) ORDER by code ", warehouseId, itemId, warehouseId, itemId, headerPhysicalId) :
                String.format(Locale.US, "SELECT warehouseLocationId, warehouseId," +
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

        // IFNULL turns a missing code into -1, so the cursor always has exactly one row. An
        // unknown code returns -1, and a matching one returns its id.
        String sSQL = "SELECT ifnull (( " +
                "SELECT WL.warehouseLocationId from cWareHouseLocation WL " +
                "where WL.code = ? LIMIT 1), -1) " +
                "as warehouseLocationId";

        DBHelper.DBObject.beginTransaction();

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
        // Returns an empty model when the id is not an active location of type 1, so callers see
        // the model's default values.
        Struct_WHLocation location = new Struct_WHLocation();
        String sSQLText = String.format(Locale.US, "SELECT warehouseLocationId, warehouseId" +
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
        // Counts headers whose statusOrderId is 1 or 2.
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

        // Counts the same location set that getLocationsByContainsItem returns with withItem
        // false, so for the same arguments the count equals that list's size.
        String sSQL = String.format(Locale.US, "SELECT COUNT(*) FROM cWareHouseLocation " +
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

        // Adds the cases and units of every line; for example, lines (2, 3) and (1, 0) give 6.
        // With no lines there is no row, and the result stays 0.
        String sSQLText = String.format(Locale.US, "SELECT SUM(A.quantity + A.quantityUnits) " +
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


    public ArrayList<Struct_Item> getItemsForNewPhysicalInventory(int currentWarehouse){

        // Every active inventory item, with its stock at its own location in this warehouse.
        // Location falls back from the warehouseItems bin to the item's location code, then to tt,
        // the warehouse's active location with the highest id. ci counts the item's rows and sums
        // its quantity over this warehouse.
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

        // The warehouse id is quoted in the SQL, but the compared columns have integer affinity,
        // so SQLite converts '7' to 7 before comparing.
        System.out.println("QUERY INVENTORY  " + query);

        DBObject.beginTransaction();

        Cursor cur = DBObject.rawQuery(query, null);
        try{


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
                    item.quantity = cur.getFloat(14);
                    item.quantityUnits = cur.getFloat(15);
                    // The code is NA only when all three fallbacks are NULL, for example when the
                    // warehouse has no active location and the item has no stock row.
                    item.cWarehouseLocationCode = cur.getString(16) != null ?cur.getString(16):"NA" ;
                    item.cWarehouseLocationId = cur.getInt(17);
                    item.isRandomWeight = cur.getInt(18)==1;
                    item.ItemType = cur.getString(19);
                    item.unitTypeCode = cur.getString(20);
                    item.ItemStorage = cur.getString(21);

                    String upccode = cur.getString(22);
                    String vendorid = cur.getString(23);

                    if(upccode != null && !upccode.isEmpty())
                        item.UPCCodes = new ArrayList<>(Arrays.asList(upccode.split(",")));
                    if(vendorid!= null && !vendorid.isEmpty())
                        item.vendorIds = new ArrayList<>(Arrays.asList(vendorid.split(",")));

                    // hasMultiBIN is first true when the item has any row in this warehouse.
                    // getTrackingLinesForItem below sets it again from its own location list, so
                    // the caller gets that later value.
                    item.hasMultiBIN = cur.getInt(24) > 0;

                    // totalInStock is the item's total over all its rows in this warehouse,
                    // falling back to the quantity at its own location.
                    item.totalInStock = cur.getFloat(25);

                    item.isNew = false;
                    item.newQty = 0;
                    // Items start with newQty 0, not new, and status id 5.
                    item.cManualInventoryStatusId = 5;
                    // These three helper reads run while this cursor and transaction are open.
                    // Each begins a nested transaction on the same connection, which commits with
                    // the outer one.
                    item.umList = getUmListByItem(item);
                    item.tagTracking = getTagsTrackingTypeByItemId(item.itemId);
                    // The warehouse id goes into getTrackingLinesForItem's parameter named
                    // selectedLocation, which that method uses as its warehouse filter. The call
                    // also resets the item's hasLot and hasMultiBIN.
                    item.itemLinesTracking = getTrackingLinesForItem(item, currentWarehouse);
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
    public ArrayList<Struct_Item> getItemsForNewMoveInventory(int fromWarehouseId, int toWarehouseId){
        // B and C total each item per warehouse, source and target, counting negative quantities
        // as 0; for example, rows of 4 and -2 give 4. With min() as the only min or max aggregate,
        // SQLite takes the bare binLocation and location id from the row with the smallest
        // location id. The header argument is 0, so the cPhysicalDetail branch only matches lines
        // stored under header 0.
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
                    // ifNull turns a missing source or target bin into NA.
                    item.cWarehouseLocationCode = cur.getString(15);
                    item.quantity = cur.getFloat(16);
                    item.quantityUnits= cur.getFloat(17);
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

                    // As in the inventory list, items start unflagged, with newQty 0 and status id
                    // 5.
                    item.isNew = false;
                    item.newQty = 0;
                    item.cManualInventoryStatusId = 5;
                    item.umList = getUmListByItem(item);
                    item.tagTracking = getTagsTrackingTypeByItemId(item.itemId);
                    // The tracking lines for the source warehouse go into cTagTracking here,
                    // whereas getItemsForNewPhysicalInventory stores them in itemLinesTracking.
                    // This call also resets hasLot and hasMultiBIN.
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

    public ArrayList<Struct_Catalog_Object> getItemsForPhysicalInventory(int currentWarehouse){

        ArrayList<Struct_Catalog_Object> items = new ArrayList<>();

        // Like getItemsForNewPhysicalInventory, but into catalog objects and without the
        // per-warehouse totals. The three arguments all supply the warehouse id, for B, for tt and
        // for wl.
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
                    // binLocation falls back to NA only when the bin, the item's location code and
                    // tt are all NULL.
                    item.binLocation = cur.getString(22) != null ?cur.getString(22):"NA" ;
                    item.cWarehouseLocationId = cur.getInt(23);
                    // isOnWarehouse is 1 when the item has a warehouseItems row at its own
                    // location in this warehouse, otherwise 0.
                    item.isOnWarehouse = cur.getInt(24);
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

        // B and wl are not limited to the warehouse here; only tt, the warehouse's active location
        // with the highest id, is, and it serves as the last location fallback. keepInventory is
        // not filtered, so every active item is included.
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

                    // Cases and units are added; for example, quantity 2 and quantityUnits 5 give
                    // qtyOnHand 7. Both are 0 when the item has no stock row.
                    pItem.qtyOnHand = cur.getFloat(20) + cur.getFloat(21);
                    pItem.qtyPicked = 0;
                    pItem.itemName = cur.getString(3);
                    pItem.UPCCode = cur.getString(4);
                    pItem.itemCode = cur.getString(2);
                    pItem.cItemId =  cur.getInt(0);
                    pItem.packSize = cur.getInt(18);
                    // Column 27 is ItemTypeCode, used as the unit code, and column 28 is
                    // ItemStorage.
                    pItem.unitTypeCode = cur.getString(27);
                    pItem.itemStorage = cur.getString(28);
                    pItem.isPicking = false;
                    pItem.qty = 0;
                    pItem.isRandomW = cur.getInt(25)==1;
                    pItem.locationCode = cur.getString(22) != null ?cur.getString(22):"NA" ;
                    pItem.cWarehouseLocationId = cur.getInt(23);
                    pItem.nameFile = cur.getString(13);
                    pItem.pickLocation = "";
                    // Formats the code followed by the pack size in brackets; for example, CS and
                    // 12 give CS [12], and a null code prints null.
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
        // Update-then-insert leaves an existing row in place and touches only these six columns;
        // an insert happens only when the update changed no row. The whole list commits in one
        // transaction.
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

            // The key is passed as text, for example '25', and SQLite converts it for the
            // comparison with the integer cItemUMId column.
            String[] args = new String[]{objectValues.getAsString("cItemUMId")};
                long rowsAffected = DBObject.update("cItemUM", objectValues, "cItemUMId = ?", args);
                if (rowsAffected == 0) {
                     DBObject.insert("cItemUM", "cItemUMId", objectValues);
                }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }

    /**
     * Same update-then-insert pattern, keyed by cItemUMXrefId. UPCCode is not among the values, so
     * an update keeps its stored value and an insert leaves it NULL.
     */
    public void insertOrReplaceItemUMXrefs(ArrayList<Struct_ItemUMXref> itemUMXref){
        DBObject.beginTransaction();
        int arraySize = itemUMXref.size();
        for (int i = 0; i < arraySize; i++) {
            Struct_ItemUMXref unitXref = itemUMXref.get(i);
            ContentValues cv = new ContentValues();
            cv.put("cItemUMXrefId",unitXref.cItemUMXrefId);
            cv.put("cItemUMId",unitXref.cItemUMId);
            cv.put("cItemId",unitXref.cItemId);
            cv.put("ListPrice",unitXref.listPrice);
            cv.put("MSRP",unitXref.MSRP);
            cv.put("MinPrice",unitXref.minPrice);
            cv.put("GrossWeight",unitXref.grossWeight);
            cv.put("Active",unitXref.active);
            String keyID[] = new String[]{cv.getAsString("cItemUMXrefId")};
            int resultCode = DBObject.update("cItemUMXref",cv,"cItemUMXrefId = ?",keyID);
            if (resultCode == 0) {
                DBObject.insert("cItemUMXref", "cItemUMXrefId", cv);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * insertVendors
     * @param mArray- The array of data to filled
     */

    public void insertVendors(ArrayList<Struct_Vendor> mArray){
        // REPLACE on cAccountId means a vendor sent again overwrites its company name. A null
        // company makes bindString throw, and that vendor alone is skipped.
        String query = "INSERT OR REPLACE INTO cVendor(cAccountId, company) VALUES (?, ?)";
        DBObject.beginTransactionNonExclusive();
        SQLiteStatement stmt = DBObject.compileStatement(query);
        int arraySize = mArray.size();
        for (int i = 0; i < arraySize; i++) {
            Struct_Vendor mObj = mArray.get(i);
            try {
                stmt.bindLong(1, mObj.cAccountId);
                stmt.bindString(2, mObj.company);
                stmt.execute();
                stmt.clearBindings();
            }catch (Exception ex){
                System.out.println("ERROR INSERT Vendors " + ex);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Same update-then-insert pattern as insertOrReplaceItemUMs, keyed by cItemVendorId, so
     * existing rows keep their identity across syncs.
     */
    public void insertOrReplaceItemVendors(ArrayList<Struct_ItemVendor> itemsVendorArray){
        DBObject.beginTransaction();
        int arraySize = itemsVendorArray.size();
        for (int i = 0; i < arraySize; i++) {
            Struct_ItemVendor itemVendor = itemsVendorArray.get(i);
            ContentValues cv = new ContentValues();
            cv.put("cItemVendorId",itemVendor.cItemVendorId);
            cv.put("cItemId",itemVendor.cItemId);
            cv.put("cAccountId",itemVendor.cAccountId);
            cv.put("vendorCode",itemVendor.vendorCode);
            cv.put("costPrice",itemVendor.costPrice);
            cv.put("minOrderAmt",itemVendor.minOrderAmt);
            cv.put("active",itemVendor.active);
            String keyID[] = new String[]{cv.getAsString("cItemVendorId")};
            int resultCode = DBObject.update("cItemVendor",cv,"cItemVendorId = ?",keyID);
            if (resultCode == 0) {
                DBObject.insert("cItemVendor", "cItemVendorId", cv);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Build a list of vendors with the main data to use it for dropdown widgets
     * @return the array of dropdowns with vendors
     */
    public ArrayList<Struct_Dropdown>getVendorDropdownList(){
        ArrayList<Struct_Dropdown> mArray = new ArrayList<Struct_Dropdown>();
        // The first sort key is 0 for a named vendor and 1 for an empty or NULL name, so named
        // vendors come first in alphabetical order and unnamed ones last, shown as NA.
        String query = "SELECT cAccountId, company from cVendor ORDER BY (company = '' OR company IS NULL), company ASC";
        DBObject.beginTransaction();
        Cursor mCursor = DBObject.rawQuery(query, null);
        try {
            if (mCursor.moveToFirst()) {
                do {
                    Struct_Dropdown mObj = new Struct_Dropdown();
                    mObj.ValueID = mCursor.getInt(0);
                    mObj.Description = mCursor.getString(1);
                    if (mObj.Description == null || mObj.Description.isEmpty()) {
                        mObj.Description = "NA";
                    }
                    mArray.add(mObj);
                } while (mCursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return mArray;
    }

    /*******************************************************************************************
     * TRACKING SERVICES DATA TO INSERT
     * *****************************************************************************************/


    public void insertTrackingTypes(ArrayList<Struct_TagTracking_Type> trackingTypes){

        DBObject.beginTransaction();
        // Description1 receives the model's dataType, and the tracking readers read it back into
        // dataType. The transaction is marked successful in finally, so types bound before a
        // failing one are kept.
        String query = "INSERT OR REPLACE INTO cTagTrackingType " +
                "(cTagTrackingTypeId, " +
                "Code , " +
                "Description, " +
                "Scannable, " +
                "active, " +
                "cTagTrackingDataTypeId, " +
                "Description1)"+
                "VALUES (?,?,?,?,?,?,?)";

        SQLiteStatement stmt = DBObject.compileStatement(query);
        try{
            for (int i = 0; i < trackingTypes.size(); i++){
                Struct_TagTracking_Type obj = trackingTypes.get(i);

                stmt.clearBindings();
                stmt.bindLong(1,obj.cTagTrackingTypeId);
                stmt.bindString(2,obj.code);
                stmt.bindString(3,obj.description);
                stmt.bindLong(4,obj.Scannable);
                stmt.bindLong(5,obj.active ? 1:0);
                stmt.bindLong(6,obj.cTagTrackingDataTypeId);
                stmt.bindString(7,obj.dataType);
                stmt.execute();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
    }

    /**
     * Set the tracking values for the cItem tracking table
     * @param array the tracking lines to store
     */
    public void insertTracking(ArrayList<Struct_Tag_Tracking> array){
        DBObject.beginTransaction();
        // One row per tracking line, replaced by cTagTrackingXrefId. Booleans become 1 or 0, and
        // inactive lines stay stored until deleteTagTrackingInactive removes them.
        String query = "INSERT OR REPLACE INTO cTagTracking " +
                "(cTagTrackingXrefId, " +
                "cTagTrackingId, " +
                "cItemId, " +
                "cItemUMId, " +
                "Qty, " +
                "cWarehouseId, " +
                "cWarehouseLocationId, " +
                "active, " +
                "Approved, " +
                "pkId, " +
                "cTagTypeId) "+
                "VALUES(?,?,?,?,?,?,?,?,?,?,?)";

        SQLiteStatement stmt = DBObject.compileStatement(query);
        try{
            for (int i = 0; i < array.size(); i++){
                Struct_Tag_Tracking obj = array.get(i);
                stmt.clearBindings();
                stmt.bindLong(1,obj.cTagTrackingXrefId);
                stmt.bindLong(2,obj.cTagTrackingId);
                stmt.bindLong(3,obj.cItemId);
                stmt.bindLong(4,obj.cItemUMId);
                stmt.bindDouble(5,obj.quantity);
                stmt.bindLong(6,obj.cWarehouseId);
                stmt.bindLong(7,obj.cWarehouseLocationId);
                stmt.bindLong(8,obj.active? 1:0);
                stmt.bindLong(9,obj.approved ? 1:0);
                stmt.bindLong(10,obj.pkId);
                stmt.bindLong(11,obj.cTagTypeId);
                stmt.execute();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
    }

    public void insertTrackingXref(ArrayList<Struct_TagTracking_Xref> array){
        DBObject.beginTransaction();
        // trackingValue matches the TrackingValue column regardless of case. A pair of tracking id
        // and type that already exists has its value overwritten.
        String query = "INSERT OR REPLACE INTO cTagTrackingXref " +
                "(cTagTrackingId, " +
                "cTagTrackingTypeId, " +
                "trackingValue) " +
                "VALUES(?,?,?)";

        SQLiteStatement stmt = DBObject.compileStatement(query);
        try{
            for (int i = 0; i < array.size(); i++){
                Struct_TagTracking_Xref obj = array.get(i);
                stmt.clearBindings();
                stmt.bindLong(1,obj.cTagTrackingID);
                stmt.bindLong(2,obj.cTagTrackingTypeId);
                stmt.bindString(3,obj.TrackingValue);
                stmt.execute();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
    }

    public void insertTrackItems(ArrayList<Struct_TagTracking_Items> array){
        DBObject.beginTransaction();
        // Links a tracking type to an item, with Required and active stored as 1 or 0;
        // getTagsTrackingTypeByItemId reads these links.
        String query = "INSERT OR REPLACE INTO cTagTrackingItems " +
                "(cTagTrackingItemId, " +
                "cTagTrackingTypeId, " +
                "cItemId, " +
                "Required, " +
                "active) " +
                "VALUES (?,?,?,?,?)";
        SQLiteStatement stmt = DBObject.compileStatement(query);
        try {
            for (int i = 0; i < array.size(); i++){
                Struct_TagTracking_Items obj = array.get(i);
                stmt.clearBindings();
                stmt.bindLong(1,obj.cTagTrackingItemId);
                stmt.bindLong(2,obj.cTagTrackingTypeId);
                stmt.bindLong(3,obj.cItemId);
                stmt.bindLong(4,obj.Required ? 1:0);
                stmt.bindLong(5,obj.active? 1:0);
                stmt.execute();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
    }

    //For normal reading
    public ArrayList<Struct_Tag_Tracking> getTrackingItemByLocationAndItem(int itemID,int locationID, int warehouseID){
        ArrayList<Struct_Tag_Tracking> array = new ArrayList<Struct_Tag_Tracking>();
        // One row per tracking value of each line: a line with two values gives two rows sharing
        // cTagTrackingXrefId, which the loop folds into one Struct_Tag_Tracking with two entries.
        // Only active lines with Qty above 0 at this item, location and warehouse are read.
        String queryUnit = String.format(Locale.getDefault(),
                "SELECT     tt.cTagTrackingXrefId,       tt.cTagTrackingId,      tt.cItemId,      tt.cItemUMId,      iFNULL(IFNULL(iu.UnitType,i.ItemType), 'NA') AS unitType,     IFNULL(IFNULL(iu.UnitCode,i.ItemTypeCode), 'NA') AS unitTypeCode,     tt.Qty,      tt.cWarehouseId,      tt.cWarehouseLocationId,     IFNULL(wl.locationCode,'NA') AS locationCode,     ttx.TrackingValue,     ttx.cTagTrackingTypeId,     ttt.Code,     ttt.Description,     ttt.cTagTrackingDataTypeId,     ttt.Description1     FROM cTagTracking AS tt      LEFT OUTER JOIN cTagTrackingXref ttx ON (tt.cTagTrackingId = ttx.cTagTrackingId)     LEFT OUTER JOIN cTagTrackingType ttt ON (ttx.cTagTrackingTypeId = ttt.cTagTrackingTypeId)     LEFT OUTER JOIN citemum iu ON (tt.cItemUMId = iu.cItemUMId)     LEFT OUTER JOIN cWareHouseLocation wl ON (tt.cWarehouseLocationId = wl.warehouseLocationId)     LEFT OUTER JOIN citem i ON (tt.cItemId = i.cItemId)     WHERE tt.cItemId = %d AND tt.cWarehouseLocationId = %d AND tt.cWarehouseId = %d AND tt.qty > 0 AND tt.active = 1    ORDER BY tt.cTagTrackingId;",
                itemID,locationID,warehouseID);
        System.out.println("QUERY TRACKING BY LOCATION   " + queryUnit);
        DBObject.beginTransaction();
        Cursor mCursor = DBObject.rawQuery(queryUnit, null);
        try {
            if (mCursor.moveToFirst()) {
                do {
                    Struct_Tag_Tracking capTrackItem = new Struct_Tag_Tracking();
                    capTrackItem.cTagTrackingXrefId = mCursor.getInt(0);
                    boolean itemFound = false;
                    // A linear search for a line already built from an earlier row; when one is
                    // found, the current row only adds its tracking value to it.
                    for (Struct_Tag_Tracking trackItem:array){
                        if (trackItem.cTagTrackingXrefId == capTrackItem.cTagTrackingXrefId) {
                            itemFound = true;
                        }
                        if (itemFound){
                            capTrackItem = trackItem;
                            break;
                        }
                    }
                    if (!itemFound) {
                        capTrackItem.cTagTrackingId = mCursor.getInt(1);
                        capTrackItem.cItemId = mCursor.getInt(2);
                        capTrackItem.cItemUMId = mCursor.getInt(3);
                        capTrackItem.unitType = mCursor.getString(4);
                        capTrackItem.unitTypeCode = mCursor.getString(5);
                        capTrackItem.quantity = mCursor.getDouble(6);
                        capTrackItem.cWarehouseId = mCursor.getInt(7);
                        capTrackItem.cWarehouseLocationId = mCursor.getInt(8);
                        capTrackItem.cWarehouseLocation = mCursor.getString(9);
                        array.add(capTrackItem);
                    }
                    // cTagTrackingTypeId comes from a LEFT JOIN, so a line with no values gives
                    // NULL, which reads as 0 and adds no tracking value.
                    int itemType =  mCursor.getInt(11);
                    if (itemType > 0) {
                        Struct_TagTracking_Type subObj = new Struct_TagTracking_Type();
                        subObj.cTagTrackingTypeId = itemType;
                        subObj.trackingValue = mCursor.getString(10);
                        subObj.code = mCursor.getString(12);
                        subObj.description = mCursor.getString(13);
                        subObj.cTagTrackingDataTypeId = mCursor.getInt(14);
                        subObj.dataType = mCursor.getString(15);
                        capTrackItem.trackingValues.add(subObj);
                    }
                } while (mCursor.moveToNext());
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return array;
    }


    public ArrayList<Struct_Tag_Tracking> getTrackingLinesForItem(Struct_Item item,int selectedLocation){
        //Each line also carries the UM ratio and the item pack size
        ArrayList<Struct_Tag_Tracking> array = new ArrayList<Struct_Tag_Tracking>();
        // The first half lists the item's active tracking lines with Qty above 0 at locations of
        // the warehouse. The second adds one line, with ids -1, quantity and bin, for each
        // warehouseItems row of the item there that has no tracking line. UNION drops identical
        // rows, and sorting by ctagtrackingid puts the -1 lines first.
        String queryUnit = String.format(Locale.US, "SELECT " +
                "tt.ctagtrackingxrefid,  " +
                "     tt.ctagtrackingid,  " +
                "     tt.citemid,  " +
                "     tt.citemumid,  " +
                "     Ifnull(Ifnull(iu.unittype, i.itemtype), 'NA')      " +
                "  AS unitType, " +
                "     Ifnull(Ifnull(iu.unitcode, i.itemtypecode), 'NA')  " +
                "  AS unitTypeCode, " +
                "     tt.qty,  " +
                "     tt.cwarehouseid,  " +
                "     tt.cwarehouselocationid,  " +
                "     Ifnull(wl.locationcode, 'NA')                      " +
                "  AS locationCode, " +
                "     ttx.trackingvalue, " +
                "     ttx.ctagtrackingtypeid, " +
                "     ttt.code, " +
                "     ttt.description, " +
                "     ttt.ctagtrackingdatatypeid, " +
                "     ttt.description1, " +
                "iu.ratio, " +
                "i.packsize " +
                "FROM   ctagtracking AS tt " +
                "     LEFT OUTER JOIN ctagtrackingxref ttx " +
                "                  ON ( tt.ctagtrackingid = ttx.ctagtrackingid ) " +
                "     LEFT OUTER JOIN ctagtrackingtype ttt " +
                "                  ON ( ttx.ctagtrackingtypeid = ttt.ctagtrackingtypeid ) " +
                "     LEFT OUTER JOIN citemum iu " +
                "                  ON ( tt.citemumid = iu.citemumid ) " +
                "     LEFT OUTER JOIN cwarehouselocation wl " +
                "                  ON ( tt.cwarehouselocationid = wl.warehouselocationid ) " +
                "     LEFT OUTER JOIN citem i " +
                "                  ON ( tt.citemid = i.citemid ) " +
                "WHERE  tt.active = 1 " +
                "     AND tt.qty > 0 " +
                "     AND tt.citemid = %1$d " +
                "     AND wl.warehouseid = %2$d " +
                "UNION " +
                "SELECT -1                            AS cTagTrackingXrefId, " +
                "     -1                            AS cTagTrackingId, " +
                "     wi.citemid,  " +
                "     0                            cItemUMId, " +
                "     Ifnull(i.itemtype, 'NA')     AS unitType, " +
                "     Ifnull(i.itemtypecode, 'NA') AS unitTypeCode, " +
                "     wi.quantity                  AS Qty, " +
                "     wi.cwarehouseid,  " +
                "     wi.cwarehouselocationid,  " +
                "     Ifnull(wi.binlocation, 'NA') AS locationCode,  " +
                "     ''                           TrackingValue, " +
                "     0                            cTagTrackingTypeId, " +
                "     ''                           Code,  " +
                "     ''                           Description,  " +
                "     0                            cTagTrackingDataTypeId, " +
                "     ''                           Description1,  " +
                "     0                            ratio, " +
                "i.packsize " +
                "FROM   warehouseitems wi " +
                "     LEFT OUTER JOIN ctagtracking tt " +
                "                  ON wi.cwarehouseid = tt.cwarehouseid " +
                "                     AND wi.cwarehouselocationid = tt.cwarehouselocationid " +
                "                     AND wi.citemid = tt.citemid " +
                "     LEFT OUTER JOIN cwarehouselocation wl " +
                "                  ON ( wi.cwarehouselocationid = wl.warehouselocationid ) " +
                "     LEFT OUTER JOIN cItem i " +
                "                  ON ( wi.citemid = i.citemid )  " +
                "WHERE  wi.cwarehouseid = %2$d " +
                "     AND wi.citemid = %1$d " +
                "     AND Ifnull(tt.ctagtrackingxrefid, -1) = -1 " +
                "ORDER  BY ctagtrackingid", item.itemId,selectedLocation);
        boolean isLotTracking = false;
        DBObject.beginTransaction();
        Cursor mCursor = DBObject.rawQuery(queryUnit, null);
        try {
            item.locationIds = new ArrayList<>(); //Resetting the list
            if (mCursor.moveToFirst()) {
                do {
                    Struct_Tag_Tracking capTrackItem = new Struct_Tag_Tracking();
                    Struct_UM um = new Struct_UM();
                    // Rows from the second half all carry xref id -1, so the first of them becomes
                    // a line and later ones are matched to it by this search rather than added.
                    capTrackItem.cTagTrackingXrefId = mCursor.getInt(0);
                    boolean itemFound = false;
                    for (Struct_Tag_Tracking trackItem:array){
                        if (trackItem.cTagTrackingXrefId == capTrackItem.cTagTrackingXrefId) {
                            itemFound = true;
                        }
                        if (itemFound){
                            capTrackItem = trackItem;
                            break;
                        }
                    }
                    if (!itemFound) {
                        capTrackItem.cTagTrackingId = mCursor.getInt(1);
                        capTrackItem.cItemId = mCursor.getInt(2);
                        capTrackItem.cItemUMId = mCursor.getInt(3);
                        capTrackItem.unitType = mCursor.getString(4);
                        capTrackItem.unitTypeCode = mCursor.getString(5);
                        capTrackItem.quantity = mCursor.getDouble(6);
                        capTrackItem.cWarehouseId = mCursor.getInt(7);
                        capTrackItem.cWarehouseLocationId = mCursor.getInt(8);
                        capTrackItem.cWarehouseLocation = mCursor.getString(9);
                        array.add(capTrackItem);
                        // Each distinct location of a new line is recorded once; for example,
                        // lines at 5, 5 and 9 give locationIds [5, 9], which later makes
                        // hasMultiBIN true.
                        if (!item.locationIds.contains(capTrackItem.cWarehouseLocationId)){
                            item.locationIds.add(capTrackItem.cWarehouseLocationId);
                        }
                    }
                    int itemType =  mCursor.getInt(11);
                    if (itemType > 0) {
                        // Any row with a tracking type marks the item as lot-tracked; rows without
                        // one leave isLotTracking false.
                        isLotTracking = true;
                        Struct_TagTracking_Type subObj = new Struct_TagTracking_Type();
                        subObj.cTagTrackingTypeId = itemType;
                        subObj.trackingValue = mCursor.getString(10);
                        subObj.code = mCursor.getString(12);
                        subObj.description = mCursor.getString(13);
                        subObj.cTagTrackingDataTypeId = mCursor.getInt(14);
                        subObj.dataType = mCursor.getString(15);
                        //Tracking type 1 holds the lot number
                        if (subObj.cTagTrackingTypeId == 1){
                            subObj.isEditable = true;
                            capTrackItem.lotNumber = subObj.trackingValue;
                        }
                        capTrackItem.trackingValues.add(subObj);
                    }

                    //Reviewing the UM Counted
                    um.cItemUMId = capTrackItem.cItemUMId;
                    // The UM is rebuilt for every row and assigned to the line, so a line spread
                    // over several rows ends with the UM of its last row.
                    um.unitType = capTrackItem.unitType;
                    um.code = capTrackItem.unitTypeCode;
                    um.ratio = mCursor.getDouble(16);   //Default ratio from the UM
                    // packsize comes from the item row joined by cItemId and also feeds
                    // setNumberUnits. For example, cItemUMId 0 with pack size 12 gives ratio 12,
                    // while a UM with ratio 6 keeps 6.
                    int packsize = mCursor.getInt(17);

                    um.ratio = um.cItemUMId == 0 ? packsize:um.ratio;   //Some lines doesn't have ITEMUM for one parent unit.
                    um.setNumberUnits(packsize);

                    capTrackItem.um = um;

                } while (mCursor.moveToNext());
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        // Lines at the item's own location move to the front, keeping their order, before the two
        // flags are set from what this read found.
        array = reorderTagTracking(array,item.cWarehouseLocationId);
        item.hasLot = isLotTracking;
        item.hasMultiBIN = item.locationIds.size() > 1;

        return array;
    }

    public ArrayList<Struct_Tag_Tracking> getTrackingPickableByItem(Struct_PickItem pickTicketItem, int cWarehouseId) {

        ArrayList<Struct_Tag_Tracking> trackingList = new ArrayList<>();
        // Only active lines with Qty above 0 at pickable locations of the given warehouse. The
        // WHERE tests on wl drop lines whose location row is missing, even though the join is
        // written as LEFT.
        String SQLStatement = String.format(Locale.US, "SELECT " +
                "    tt.cTagTrackingXrefId,      tt.cTagTrackingId,      tt.cItemId,      tt.cItemUMId," +
                "     iFNULL(IFNULL(iu.UnitType,i.ItemType), 'NA') AS unitType," +
                "     IFNULL(IFNULL(iu.UnitCode,i.ItemTypeCode), 'NA') AS unitTypeCode," +
                "     tt.Qty,      tt.cWarehouseId,      tt.cWarehouseLocationId," +
                "     IFNULL(wl.locationCode,'NA') AS locationCode," +
                "     ttx.TrackingValue," +
                "     ttx.cTagTrackingTypeId," +
                "     ttt.Code," +
                "     ttt.Description," +
                "     ttt.cTagTrackingDataTypeId," +
                "     ttt.Description1," +
                "     iu.ratio," +
                "     i.packsize" +
                "     FROM cTagTracking AS tt" +
                "      LEFT OUTER JOIN cTagTrackingXref ttx ON (tt.cTagTrackingId = ttx.cTagTrackingId)" +
                "     LEFT OUTER JOIN cTagTrackingType ttt ON (ttx.cTagTrackingTypeId = ttt.cTagTrackingTypeId)" +
                "     LEFT OUTER JOIN citemum iu ON (tt.cItemUMId = iu.cItemUMId)" +
                "     LEFT OUTER JOIN cWareHouseLocation wl ON (tt.cWarehouseLocationId = wl.warehouseLocationId)" +
                "     LEFT OUTER JOIN citem i ON (tt.cItemId = i.cItemId)" +
                "     WHERE tt.cItemId = %d AND tt.Qty > 0 AND wl.isPickable = 1 AND wl.warehouseId = %d AND tt.active = 1" +
                "    ORDER BY tt.cTagTrackingId;", pickTicketItem.cItemId, cWarehouseId);


        DBObject.beginTransaction();
        Cursor cursor = DBObject.rawQuery(SQLStatement, null);

        Struct_Tag_Tracking tagTracking;
        Struct_TagTracking_Type tagTrackingType;
        boolean hasLot = false;
        Struct_UM um;
        try {
            pickTicketItem.locationIds = new ArrayList<>();

            if (cursor.moveToFirst()) {
                do {
                    tagTracking = new Struct_Tag_Tracking();
                    tagTracking.cTagTrackingXrefId = cursor.getInt(0);

                    // Rows of the same xref carry further tracking values for an already listed tracking
                    boolean tagTrackingPresent = false;
                    for (Struct_Tag_Tracking existingTagTracking : trackingList) {
                        tagTrackingPresent = (existingTagTracking.cTagTrackingXrefId == tagTracking.cTagTrackingXrefId);
                        if (tagTrackingPresent) {
                            tagTracking = existingTagTracking;
                            break;
                        }
                    }

                    if (!tagTrackingPresent) {
                        tagTracking.cTagTrackingId = cursor.getInt(1);

                        tagTracking.cItemId = cursor.getInt(2);
                        tagTracking.cItemUMId = cursor.getInt(3);
                        tagTracking.unitType = cursor.getString(4);
                        tagTracking.unitTypeCode = cursor.getString(5);
                        tagTracking.quantity = cursor.getDouble(6);

                        tagTracking.cWarehouseId = cursor.getInt(7);
                        tagTracking.cWarehouseLocationId = cursor.getInt(8);
                        tagTracking.cWarehouseLocation = cursor.getString(9);

                        trackingList.add(tagTracking);
                        if (!pickTicketItem.locationIds.contains(tagTracking.cWarehouseLocationId))
                            pickTicketItem.locationIds.add(tagTracking.cWarehouseLocationId);
                    }
                    // Any row with a tracking type sets hasLot. Type 1 also becomes editable and
                    // supplies lotNumber, as in getTrackingLinesForItem.
                    if (cursor.getInt(11) > 0) {
                        tagTrackingType = new Struct_TagTracking_Type();
                        tagTrackingType.cTagTrackingTypeId = cursor.getInt(11);
                        tagTrackingType.trackingValue = cursor.getString(10);

                        tagTrackingType.code = cursor.getString(12);
                        tagTrackingType.description = cursor.getString(13);
                        tagTrackingType.cTagTrackingDataTypeId = cursor.getInt(14);
                        tagTrackingType.dataType = cursor.getString(15);

                        if (tagTrackingType.cTagTrackingTypeId == 1) {
                            tagTrackingType.isEditable = true;
                            tagTracking.lotNumber = tagTrackingType.trackingValue;
                        }

                        tagTracking.trackingValues.add(tagTrackingType);
                        hasLot = true;
                    }

                    um = new Struct_UM();
                    um.cItemUMId = tagTracking.cItemUMId;
                    um.unitType = tagTracking.unitType;
                    um.code = tagTracking.unitTypeCode;
                    um.ratio = cursor.getDouble(16);
                    int packSize = cursor.getInt(17);
                    // A line with no UM id takes the pack size as ratio, for example 12; a line
                    // with a UM keeps that unit's ratio.
                    um.ratio = um.cItemUMId == 0 ? packSize : um.ratio;
                    um.setNumberUnits(packSize);
                    tagTracking.um = um;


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

        // Lines at the pick item's own location come first. hasLot and hasMultiBIN are then set
        // from this read; for example, two distinct locations make hasMultiBIN true.
        trackingList = reorderTagTracking(trackingList, pickTicketItem.cWarehouseLocationId);
        pickTicketItem.hasLot = hasLot;
        pickTicketItem.hasMultiBIN = pickTicketItem.locationIds.size() > 1;
        return trackingList;
    }

    // Trackings at the given location come first, the rest keep their order after them
    private ArrayList<Struct_Tag_Tracking> reorderTagTracking(ArrayList<Struct_Tag_Tracking> trackingList, int cWarehouseLocationId) {
        // A stable split: for location 5 and lines at 9, 5, 7, 5, the result is 5, 5, 9, 7.
        ArrayList<Struct_Tag_Tracking> tempTracking1 = new ArrayList<>();
        ArrayList<Struct_Tag_Tracking> tempTracking2 = new ArrayList<>();
        ArrayList<Struct_Tag_Tracking> finalTracking = new ArrayList<>();

        for (Struct_Tag_Tracking tagTracking : trackingList) {
            if (tagTracking.cWarehouseLocationId == cWarehouseLocationId)
                tempTracking1.add(tagTracking);
            else
                tempTracking2.add(tagTracking);
        }
        finalTracking.addAll(tempTracking1);
        finalTracking.addAll(tempTracking2);
        return finalTracking;
    }


    public void deleteTagTrackingInactive() {

        DBObject.beginTransaction();

        // Removes every tracking line synced as inactive; the readers already skip such lines
        // through active = 1.
        String query = "DELETE from cTagTracking where active = 0";

        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<Struct_TagTracking_Type> getTagsTrackingTypeByItemId(int pItemId) {

        ArrayList<Struct_TagTracking_Type> tagsTrackingTypeList = new ArrayList<>();
        // Types linked to the item where both the link and the type are active; ttt.active in
        // WHERE also drops links whose type row is missing. isEditable is true only for type id 1,
        // and required comes from the link's Required flag.
        String SQLStatement = String.format(Locale.US, "SELECT    ttt.cTagTrackingTypeId,    ttt.code,    ttt.Description,    ttt.Scannable,    tti.active,    ttt.cTagTrackingDataTypeId,    ttt.Description1 AS DataType, " +
                "    tti.Required FROM    cTagTrackingItems AS tti " +
                "    LEFT OUTER JOIN       cTagTrackingType AS ttt        ON (tti.cTagTrackingTypeId = ttt.cTagTrackingTypeId)" +
                "  WHERE    tti.cItemId = %d " +
                "    AND ttt.active = 1 AND tti.active = 1", pItemId);


        DBObject.beginTransaction();

        Cursor cursor = DBObject.rawQuery(SQLStatement, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Struct_TagTracking_Type tagTrackingType = new Struct_TagTracking_Type();
                    tagTrackingType.cTagTrackingTypeId = cursor.getInt(0);
                    tagTrackingType.code = cursor.getString(1);
                    tagTrackingType.description = cursor.getString(2);
                    tagTrackingType.Scannable = cursor.getInt(3);
                    tagTrackingType.active = cursor.getInt(4) == 1;
                    tagTrackingType.cTagTrackingDataTypeId = cursor.getInt(5);
                    tagTrackingType.dataType = cursor.getString(6);
                    tagTrackingType.isEditable = tagTrackingType.cTagTrackingTypeId == 1;
                    tagTrackingType.required = cursor.getInt(7) == 1;

                    tagsTrackingTypeList.add(tagTrackingType);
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

        return tagsTrackingTypeList;
    }


    public ArrayList<Struct_UM> getUmListByItem(Struct_PickItem pickTicketItem) {
        // The list starts with a base unit, id 0, built from the pick item's unit code with the
        // pack size as ratio, followed by every active unit link of the item.
        ArrayList<Struct_UM> umList = new ArrayList<>();
        String SQLStatement = String.format(Locale.US, "SELECT iu.cItemUMId, iu.UnitCode, iu.UnitType, iu.Ratio " +
                "FROM cItemUMXref iux " +
                " LEFT OUTER JOIN cItemUM iu " +
                " ON (iux.cItemUMId = iu.cItemUMId) WHERE iux.cItemId = %d AND iux.Active = 1; ", pickTicketItem.cItemId);

        DBObject.beginTransaction();

        Cursor cursor = DBObject.rawQuery(SQLStatement, null);

        //Add Initial UM
        Struct_UM um = new Struct_UM();
        um.cItemUMId = 0;
        um.description = pickTicketItem.unitTypeCode;
        um.code = pickTicketItem.unitTypeCode;
        um.ratio = pickTicketItem.packSize;
        um.setNumberUnits(pickTicketItem.packSize);
        umList.add(um);

        try {
            if (cursor.moveToFirst()) {
                do {
                    um = new Struct_UM();
                    um.cItemUMId = cursor.getInt(0);
                    um.code = cursor.getString(1);
                    um.unitType = cursor.getString(2);
                    um.ratio = cursor.getDouble(3);
                    // A link whose unit row is missing gives a NULL id, which reads as 0, so it
                    // takes the pack size as ratio like the base unit. Every entry gets the item's
                    // pack size as its number of units.
                    um.ratio = um.cItemUMId == 0 ? pickTicketItem.packSize : um.ratio;
                    um.setNumberUnits(pickTicketItem.packSize);

                    umList.add(um);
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

        return umList;
    }


    /**
     * Same as the pick-item version, driven by the item's itemId, unitTypeCode and packSize; for
     * example, pack size 12 and a linked unit with ratio 6 give entries with ratios 12 and 6.
     */
    public ArrayList<Struct_UM> getUmListByItem(Struct_Item item) {
        ArrayList<Struct_UM> umList = new ArrayList<>();
        String SQLStatement = String.format(Locale.US, "SELECT iu.cItemUMId, iu.UnitCode, iu.UnitType, iu.Ratio " +
                "FROM cItemUMXref iux " +
                " LEFT OUTER JOIN cItemUM iu " +
                " ON (iux.cItemUMId = iu.cItemUMId) WHERE iux.cItemId = %d AND iux.Active = 1; ", item.itemId);

        DBObject.beginTransaction();

        Cursor cursor = DBObject.rawQuery(SQLStatement, null);

        //Add Initial UM
        Struct_UM um = new Struct_UM();
        um.cItemUMId = 0;
        um.description = item.unitTypeCode;
        um.code = item.unitTypeCode;
        um.ratio = item.packSize;
        um.setNumberUnits(item.packSize);
        umList.add(um);

        try {
            if (cursor.moveToFirst()) {
                do {
                    um = new Struct_UM();
                    um.cItemUMId = cursor.getInt(0);
                    um.code = cursor.getString(1);
                    um.unitType = cursor.getString(2);
                    um.ratio = cursor.getDouble(3);
                    um.ratio = um.cItemUMId == 0 ? item.packSize : um.ratio;
                    um.setNumberUnits(item.packSize);

                    umList.add(um);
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

        return umList;
    }


    public ArrayList<Struct_WareHouseItems> itemWarehouseByItem(int cItemId) {

        ArrayList<Struct_WareHouseItems> itemWarehouses = new ArrayList<>();
        // One row per warehouseItems row of the item with a non-NULL location, sorted by warehouse
        // name. Each row carries the location's flags and the count of active tracking lines with
        // Qty above 0 at that location.
        String query = String.format(Locale.US, "SELECT B.quantity," +
                "        B.quantityunits," +
                "        B.binlocation," +
                "        B.cwarehouselocationid," +
                "        B.cwarehouseid," +
                "        C.NAME," +
                "        L.locationCode," +

                "        L.isReceivable, " +
                "        L.isPickable," +
                "        L.isForSale," +

                "        (SELECT COUNT(*) FROM cTagTracking WHERE cWarehouseLocationId = B.cWarehouseLocationId AND cItemId = %d AND Qty > 0 AND active = 1) AS countTracking" +

                " FROM   (SELECT *" +
                "         FROM   warehouseitems" +
                "         WHERE  citemid = %d AND cwarehouselocationid IS NOT NULL) B" +
                "         LEFT OUTER JOIN cWareHouseLocation L" +
                "                             ON B.cWarehouseLocationId = L.warehouseLocationId" +
                "         LEFT OUTER JOIN cwarehouse C" +
                "                     ON B.cwarehouseid = C.warehouseid ORDER  BY C.NAME ", cItemId, cItemId);

        System.out.println(query);
        // This read goes through AppMgr.MainDBHelper's writable database and opens no transaction,
        // unlike the other readers, which use DBObject.
        SQLiteDatabase dbWrite = AppMgr.MainDBHelper.getWritableDatabase();
        Cursor mCursor = dbWrite.rawQuery(query, null);
        int tempWarehouseId = -1;
        try {
            if (mCursor.moveToFirst()) {
                do {

                    // A header row starts each new warehouse
                    int warehouseId = mCursor.getInt(4);
                    // A header entry is added whenever the warehouse id changes between
                    // consecutive rows; for example, rows for warehouses 3, 3 and 8 give header 3,
                    // two rows, header 8, one row. Two warehouses sharing a name can interleave
                    // and so repeat a header.
                    if (tempWarehouseId != warehouseId) {
                        Struct_WareHouseItems itemWareHouse = new Struct_WareHouseItems();
                        itemWareHouse.cWarehouseId = mCursor.getInt(4);
                        itemWareHouse.cWarehouseName = mCursor.getString(5);
                        itemWareHouse.isHeader = true;
                        itemWareHouse.setcItemId(cItemId);
                        itemWarehouses.add(itemWareHouse);
                        tempWarehouseId = warehouseId;
                    }

                    Struct_WareHouseItems itemWareHouse = new Struct_WareHouseItems();
                    itemWareHouse.quantity = mCursor.getDouble(0);
                    itemWareHouse.quantityUnits = mCursor.getFloat(1);
                    itemWareHouse.binLocation = mCursor.getString(2);
                    itemWareHouse.cWarehouseLocationId = mCursor.getInt(3);

                    itemWareHouse.cWarehouseId = mCursor.getInt(4);
                    itemWareHouse.cWarehouseName = mCursor.getString(5);
                    itemWareHouse.cWarehouseLocationCode = mCursor.getString(6);
                    itemWareHouse.isReceivable = mCursor.getInt(7) == 1;
                    itemWareHouse.isPickable = mCursor.getInt(8) == 1;
                    itemWareHouse.isForSale = mCursor.getInt(9) == 1;
                    itemWareHouse.countTracking = mCursor.getInt(10);

                    itemWareHouse.isHeader = false;
                    itemWareHouse.setcItemId(cItemId);
                    itemWarehouses.add(itemWareHouse);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
        return itemWarehouses;
    }

    /**
     * The delivery item statuses (difference reasons of the truck load). Always empty: only the other
     * version's load-truck flow (TruckInvoiceFragment), which nothing in this version starts, reads
     * it, and this schema keeps no delivery item statuses (no table holds them, no sync fills them).
     */
    public ArrayList<Struct_Dropdown> getDeliveryItemStatus() {
        return new ArrayList<>();
    }
}
