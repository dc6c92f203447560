/*
 * Holds the constants shared across the app: stored-setting key names, server configuration flag
 * names, relative API paths, HTTP header names and values, names of sync entities, and numeric
 * codes for modules, statuses, sorts, filters and scanner kinds, plus date patterns. Every field
 * declared directly in the interface is implicitly public static final. The String and int values
 * are compile-time constants that get inlined into calling classes, so changing one requires
 * recompiling those callers. The two nested classes, searchParams and struct_selection_obj,
 * differ: their static fields are mutable, process-wide state that any caller can read or
 * overwrite.
 */
package com.nortevik.wms.MainLogic;

public interface Common {

    //endpoint
    String __config_Endpoint = "commonEndPoint";
    /**
     * __config_tenantId and _config_tenantId further down hold the same text, so both name one
     * stored entry.
     */
    String __config_tenantId = "tenantId";
    String __config_userId = "userId";
    String __config_contactId = "cContactId";
    String __config_CompanyName = "CompanyName";
    String __config_CompanyAddress = "CompanyAddress";
    String __config_warehouseId = "WarehouseId";

    String __NORTEVIK_KEY_TOKEN = "YOUR_KEY_TOKEN";

    String __config_langSpec = "langSpec";
    String _config_fontSpec = "fontSpec";
    /**
     * The value ends in '?', so query parameters can be appended directly with no separator.
     */
    String API_OLD_URL_BASE ="/sqrlws/Getdata.aspx?";


    /**
     * These are relative paths starting with '/', so they need a host base in front; the casing
     * differs between "/ApiModel" and "/apimodel", and that matters on a case-sensitive server.
     */
    String _NORTEVIK_DATA_URL = "/ApiModel/api/Data/Post";
    String _NORTEVIK_LOGIN = "/ApiModel/api/Login/Post";
    String _NORTEVIK_SYNC_URL ="/apimodel/api/Sync/Post";
    String _NORTEVIK_SYNC_IMAGE ="/apimodel/api/Cloud/Save";

    String __config_token = "commonToken";
    String _config_lastLoginToken = "lastLoginToken";

    String _config_tenantId = "tenantId";
    String __config_API_Token = "commonApiToken";
    String __config_expireDate = "expriresOn";
    String __config_startDate = "currentTime";
    String __config_lastLogin="lastLogin";
    /**
     * The content-type header name pairs with _header_contenType_value to mark request bodies as
     * JSON.
     */
    String _header_authorization = "Authorization";
    String _header_contenType = "content-type";
    String _header_contenType_value = "application/json";
    String _header_startDate = "StartDate";


    String _method_get = "GET";
    String _method_post = "POST";

    /**
     * Several of these names contain spaces and mixed case, so any lookup that matches them must
     * use the exact text.
     */
    String _configRequest = "Configurations";
    String _configStatusInProgress = "statusInProgress";
    String _configInvoiceInProgress = "invoiceInProgress";
    String _configOrderInProgress = "orderInProgress";
    String _config_orderAccInProgress = "orderAccInProgress";
    String _config_orderAdrsInProgress = "orderAdrsInProgress";
    String _config_orderNameInProgress = "orderNameInProgress";
    String _config_orderWarehouseId = "orderWarehouseId";
    String _config_orderWarehouseName = "orderWarehouseName";
    String _staginLocRequest = "Staging Location";
    String _wareHouseRequest = "Warehouse";
    String _wareHouseLocRequest = "Warehouse Location";
    String _itemUMXref = "Item UM Xref";
    String _itemVendor = "Item Vendor";
    String _config_ShowPickHold="ShowPickHold";
    String _config_WMSAllowPickExtraQty ="WMSAllowPickExtraQty";

    String _multiUPCRequest = "MultiUPC";
    String _warehouseItemsRequest ="Warehouse Items";
    String _categoriesRequest = "Categories";
    String _employeesRequest = "Employees";
    String _trucksRequest = "Trucks";
    String _tracking = "Tracking";

    String _trackingTypes = "Tracking Types";
    String _trackingXref ="Tracking Values";
    String _tracking_items = "Tag Tracking Items";

    //items
    String _products = "Items";
    String _UM = "Item UM";
    String _Vendor = "Vendor";

    String _last_sync_items = "lastSyncItems";
    String _lastSync_tracking = "lastSyncTracking";
    String _lastSync_tracking_items = "lastSyncTrackingItems";
    String _lastSync_Tracking_types ="lastSyncTrackingTypes";
    String _lastSync_TrackingXref = "lastSyncTrackingXref";

    String _config_WMSConfirmPickAll = "WMSConfirmPickAll";
    String _ZebraScannerModeConfig = "ZebraScannerModeD";
    String _config_WMSEnableSequenceBox = "WMSEnableSequenceBox";
    String _config_WMSPickEnableAddQtyButtons = "WMSPickEnableAddQtyButtons";
    //pick force no skip
    String _config_WMSPickForceNoSkip ="PickForceNoSkip";
    String _config_WMSPickForceNoSkipAllowAnyQty = "PickForceNoSkipAllowAnyQty";
    String _config_WMSPickForceNoSkipAllowEdit = "PickForceNoSkipAllowQtyEdit";

    //permissions
    String _permission_PickTicketFinished  ="Pick Ticket:Finished";
    String _permission_UnloadTruckApprove = "Unload Truck:Approve";
    String _PERMISSION_DENIED = "D";
    String _PERMISSION_READ = "R";
    String _PERMISSION_WRITE = "W";

    String __keyboard = "keyboard";

    // print label
    String IPAddressDevicePrint="IPAddressDevicePrint";
    String PortDevicePrint="portDevicePrint";
    String NameDevicePrint="NameDevicePrint";
    String ModelDevicePrint="ModelDevicePrint";
    String MACAddressDevicePrint="MACAddressDevicePrint";
    String TypeConnectionDevicePrint="TypeConnectionDevicePrint";
    String PrintLabel1="PrintLabel1";
    String PrintLabel2="PrintLabel2";

    // fields for searchs

    class searchParams{
        /**
         * These fields are static and mutable, so one set of search criteria is shared
         * process-wide. userId starts at "0" and the rest start null, and values left by one
         * search stay visible to the next until overwritten.
         */
        public static String userId="0";
        public static String accountNumber;
        public static String orderNumber;
        public static String refNumber;
        public static  String pickerId;
        public static String fromDateStr;
        public static String toDateStr;
        public static String truckId;
        public static String statusId;
        public static String salesRepId;
        public static String contactId;
    }

    String _lastWarehouseSync = "lastWarehouseSync";
    String _lastWarehouseItemsSync = "lastWarehouseItemsSync";
    String _lastItemVendorSync = "lastItemVendorSync";
    String _lastFilesSync = "lastFilesSync";
    String _filesRequest = "Files";
    String _last_categories_sync = "lastCategoriesSync";
    /**
     * A value of 0 is no HTTP status, and it equals the initial response_code in downloadThread,
     * which stays 0 when no response is read.
     */
    int _error_off_line = 0;
    /**
     * Approval uses 1 for approved and 0 for not approved.
     */
    int _inventory_approved = 1;
    int _inventory_not_approved = 0;
    /**
     * This value is a String, not an int, so it must be compared as text.
     */
    String _idUserRol_config ="7";
    String _last_MultiUPC_sync = "lastMultiUPCSync";

    /**
     * Module codes run 1 to 6.
     */
    int __modulePhysicalInventory = 1;
    int __moduleInventorySimple = 2;
    int __moduleMoveInventory = 3;
    int __moduleUnloadTruck = 4;
    int __moduleReceive = 5;
    int __moduleTransactions = 6;

    /**
     * __typePickTicket and __typeModulePickTicket are both 1, but pick-and-pack is 4 in one family
     * and 2 in the other, so the two numbering schemes must not be mixed.
     */
    int __typePickTicket = 1;
    int __typePickAndPack = 4;
    int __typeModulePickTicket = 1;
    int __typeModulePickAndPack = 2;
    //inventory types
    int RegularPhysicalInventory = 1;
    int BlindCountInventory = 2;
    int CycleCountInventory = 3;
    int NONE = -1;


    //Picking Types
    int _FULL_FILL = 1;

    String SEND_PO_ITEMS = "SEND_PO_ITEMS";
    /**
     * These are standard HTTP status codes; downloadThread compares its response code against
     * _success_request.
     */
    int _error_server = 500;
    int _error_token = 401;
    int _time_out_error = 408;
    int _success_request =200;
    String _errorSyncOrder = "Sync error";

    String UNMOVED_ITEMS = "UNMOVED_ITEMS";
    String MOVED_ITEMS = "MOVED_ITEMS";
    String PO_ITEMS = "PO_ITEMS";
    String PO_ITEMS_DIFF = "PO_ITEMS_DIFF";
    String VENDOR_ITEMS = "VENDOR_ITEMS";
    String ITEMS_DONE = "ITEMS_DONE";
    String __add ="add";
    /**
     * -1 lies outside the 1 to 4 range of the real job card statuses.
     */
    public int __statusJobCardAll=-1;

    public int __statusJobCardDraft  = 1;
    public int __statusJobCardSubmitted = 2;
    public int __statusJobCardInProgress = 3;
    public int __statusJobCardCompleted = 4;
    String ITEMS_DIFF_DONE = "ITEMS_DIFF_DONE";
    String __FLAG_INITIAL_DATE = "01/01/2010 00:00:00";
    /**
     * Pick ticket statuses run in order 1 to 5: new, hold, started, finished, committed.
     */
    int __statusPickTicketNew = 1;
    public int __statusPickTicketHold = 2;
    int __statusPickTicketStarted= 3;
    public int __statusPickTicketFinished = 4;
    public int __statusPickTicketCommitted = 5;
    /**
     * This 0/1 pending/completed scale is separate from __statusPending, where pending is 1.
     */
    public int __statusTypePending = 0;
    public int __statusTypeCompleted = 1;
     int __statusPending = 1;
     /**
      * Two constants are declared on this line, 2 and 3, continuing the scale started by
      * __statusPending.
      */
     int __statusPendingForReview = 2, __statusApprove = 3;

    String KEY_DATA_MODIFIED = "DATA_MODIFIED";
    String KEY_DATA_MODIFIED_FULL_FILLED = "DATA_MODIFIED_FULL_FILLED";
    String KEY_DETAIL_PICK_TICKET = "DETAIL_PICK_TICKET";
    String KEY_DETAIL_PICK_TICKET_RESULT = "DETAIL_PICK_TICKET_RESULT";
    String KEY_DETAIL_PICK_TICKET_REVIEW = "DETAIL_PICK_TICKET_REVIEW";
    String KEY_DETAIL_PICK_TICKET_REVIEW_RESULT = "DETAIL_PICK_TICKET_REVIEW_RESULT";
    String KEY_EVENT = "EVENT";
    String KEY_EVENT_BACK = "EVENT_BACK";

    //sort types

    public int __sortClear = 1;
    /**
     * Sort codes run 1 to 5 and filter codes 1 to 6, and in both sets 1 means clear.
     */
    public int __sortItemName = 2;
    public int __sortCodeName = 3;
    public int __sortGroup = 4;
    public int __sortOrder = 5;

    //filters
    public int __filterClear = 1;
    public int __filterInStock = 2;
    public int __filterNotOnCart = 3;
    public int __filterNeverOrdered = 4;
    public int __filterNew = 5;
    public int __filterOnSale = 6;

    String _config_WMSDefaultStagingLocation = "DefaultStagingLocation";
    String _config_WMSHasBINLocation = "WMSHasBINLocation";
    /**
     * The constant names do not reliably show the stored text: some values carry a "WMS_" prefix
     * and others drop it, as with _config_WMSSetAllQtyUnloaded holding "SetAllQtyUnloaded".
     */
    String _config_WMSSetAllQtyPicked = "WMS_SetAllQuantityPicked";
    String _ConfigSetAllQtyDelivered = "WMS_SetAllQuantityDelivered";
    String _config_WMSSetAllQtyUnloaded = "SetAllQtyUnloaded";
    String _config_WMSUPCAutoIncrement = "WMSUPCAutoIncrement";
    String _config_WMSReceiveAddVendorProducts = "WMSReceiveAddVendorProducts";
    String _config_WMSSetBoxAllItems = "WMS_SetBoxAllItems";
    /**
     * _config_WMSSetAllQtyZero and _config_WMS_SetAllQtyZero hold different text, so they name two
     * distinct settings.
     */
    String _config_WMSSetAllQtyZero= "setAllQtyZero";
    String _config_WMS_SetAllQtyZero = "WMS_SetAllQuantityZero";
    String _User_Security= "User Security";
    String _app_custom_rule = "AppCustomRule";
    String _configForceLessOrEquals  = "configForceLessOrEquals";
    String _config_WMSConfirmPrevPickedQty  = "WMSConfirmPrevPickedQty";
    String _config_WMSShowOrderInvRefNumber  = "WMSShowOrderInvRefNumber";
    /**
     * These two values use the same "Module:Action" shape as the permission names above.
     */
    String _config_WMSEnablePickTicketWithWeight  = "Pick Ticket:Random Weight";
    String _config_WMSEnableReceiveWithWeight  = "Receive:Random Weight";
    String _config_WMSConfirmBoxesPicked = "WMSConfirmBoxesPicked";
    String _config_WMSPickingAllowAddItems = "PickingAllowAddItems";
    String _config_WMSRequiredRemainingQuantity = "RequiredRemainingQuantity";
    String _config_WMSShowRequiredRemainingQuantity = "ShowRequiredRemainingQuantity";
    String _config_WMSShowRepFilterOnMain = "WMSShowRepFilterOnMain";
    String _config_WMS_HidePalletMessage = "HidePalletMessage";
    String _config_WMS_PalletName = "WMSPalletName";
    String _config_WMS_PalletRequire = "PalletRequired";
    String _config_WMS_SelectunitsPhysicalinventory = "WMS_SelectunitsPhysicalinventory";
    String _config_WMS_pickreviewtype = "WMS_pickreviewtype";


    // Action for intent filter
    String _scan_action ="nortevik.scan";
    // data information
    String _string_data = "com.symbol.datawedge.data_string";

     String _currentScannerConfig = "currentScanner";

    // define scanner types available
    int bluetoothHID = 1;
    /**
     * Scanner kinds are coded 1 to 4.
     */
    int zebraScanner = 2;
    int honeyWellScanner = 3;
    int cameraScanner = 4;
    /**
     * Key column names used to identify customer and item records.
     */
    String _pk_accountId_customer = "accountId";
    String _pk_itemId_item ="itemId";
    /**
     * These are boxed Integers. They are still final, but they are not compile-time constants, so
     * they are read at run time rather than inlined.
     */
    public static Integer _skip_Value = 3000, _top_Value = 1000;

    /**
     * Code-type values run 0 to 3, starting at 0 unlike most other code sets here.
     */
    int _TypeItem = 0;
    int _TypeUPC = 1;
    int _TypeBin = 2;
    int _TypeUPCAlt = 3;

    //picking types for tracking
    public int _PICKING = 1;
    /**
     * _LOAD_TRUCK and _ON_HOLD are both 2, so a comparison against either one matches both.
     */
    public int _LOAD_TRUCK = 2;
    public int _ON_HOLD = 2;
    int _REVIEW = 15;

    int _LOADED = 5;



    //choose module method
    int MODE_CATALOG = 1;
    /**
     * Two mode codes, 1 and 2.
     */
    int TAKE_PHOTO = 2;

    //choose file type
    String cFILE ="/Catalog";
    /**
     * Both folder names start with '/', so they join a base path without an added separator.
     */
    String cThumb ="/Thumb";
    String name_config = "Name";
    String value_config ="Parameter";

    /**
     * Static mutable fields that hold one selection at a time; a new selection overwrites the
     * last. locationId defaults to 0 and the Strings default to null until set.
     */
    class struct_selection_obj {
        public static String quantity ;
        public static String displayValue ;
        public static String displayName ;
        public static String inventoryLotId;
        public static  int locationId;
        public static String locationCode ;
    }

    String _email_config = "info@vendor.example";
    String _web_config = "http://www.vendor.example/";


    String _col_syncFlag_config = "syncFlag";
    String _lang_config = "languageConfig";
    String _font_size_config = "fontSizeConfig";

    String _config_synced = "dataSynced";
    String _config_full_Synced = "lastFullSync";
    String _config_session_closed = "SessionClosed";
    String __less = "less";
     /**
      * These three stored font size values are the text written under _font_size_config.
      */
     String _font_size_small = "Small";
    public static String _font_size_medium = "Medium";
     String _font_size_large = "Large";

    // date formats
    String FORMAT_LONG= "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * FORMAT_LONG quotes the T so that it prints as a literal. FORMAT_TIME_LOG and
     * FORMAT_TIME_LOG_LONG are the same pattern and produce identical text.
     */
    String FORMAT_SHORT = "MM/dd/yyyy";
    String FORMAT_SHORT_DASHES = "MM-dd-yyyy";
    String FORMAT_TIME_LOG = "yyyy-MM-dd HH:mm:ss a";
    String FORMAT_TIME_LOG_LONG = "yyyy-MM-dd HH:mm:ss a";
    String FORMAT_TIME = "HH:mm:ss a";
    String DATE_FORMAT_V3 = "dd/MM/yyyy HH:mm:ss";
    /**
     * EEE and MMM give locale-dependent day and month names. The quoted 'GMT' in _formatDateGMT2
     * is literal text only, so the formatter's time zone must be set separately for the label to
     * hold.
     */
    public static String _formatDateGMT = "EEE, dd MMM yyyy HH:mm:ss";
    public static String _formatDateGMT2 = "EEE, dd MMM yyyy HH:mm:ss 'GMT'";

    String fail="FAIL";
    String success="SUCESS";


     /**
      * Message type labels, with TAG_PRINT used as a fixed tag string.
      */
     String MESSAGE_TYPE_SUCCESS = "SUCCESS";
     String MESSAGE_TYPE_ERROR = "ERROR";
     String MESSAGE_TYPE_WARNING = "WARNING";
     String TAG_PRINT = "PRINT NORTEVIK";

     /**
      * Data type codes run 1 to 4: text, date, decimal, integer.
      */
     int dataTypeText = 1;
     int dataTypeDate = 2;
     int dataTypeDecimal = 3;
     int dataTypeInteger = 4;

}
