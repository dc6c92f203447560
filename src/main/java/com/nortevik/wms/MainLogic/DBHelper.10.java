package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import com.nortevik.wms.model.Struct_Dropdown;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_ItemUMXref;
import com.nortevik.wms.model.Struct_ItemVendor;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_Vendor;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Items;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Xref;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;

import java.util.ArrayList;
import java.util.Locale;

public class DBHelper extends SQLiteOpenHelper {

    private static SQLiteDatabase DBObject;

    /**
     * An upsert: each row is updated by its cItemUMXrefId, and it is inserted only when no row
     * matched. All rows go through in a single transaction.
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
            // The id is read back from the ContentValues as a string so it can be bound as the
            // selection argument.
            String keyID[] = new String[]{cv.getAsString("cItemUMXrefId")};
            int resultCode = DBObject.update("cItemUMXref",cv,"cItemUMXrefId = ?",keyID);
            // update returns the number of rows changed. 0 means no row has this id yet.
            if (resultCode == 0) {
                // The null column hack only matters for empty values, and cv always has eight
                // columns here.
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
        // INSERT OR REPLACE deletes any row that clashes on a unique key and writes the new one in
        // its place.
        String query = "INSERT OR REPLACE INTO cVendor(cAccountId, company) VALUES (?, ?)";
        // One transaction for the whole batch, so the rows are written together rather than
        // committed one by one.
        DBObject.beginTransactionNonExclusive();
        // Compiled once and rebound for each row.
        SQLiteStatement stmt = DBObject.compileStatement(query);
        int arraySize = mArray.size();
        for (int i = 0; i < arraySize; i++) {
            Struct_Vendor mObj = mArray.get(i);
            // Each row has its own try. A row that fails to bind or execute, such as one with a
            // null company for bindString, is logged and skipped. The other rows are still
            // committed.
            try {
                stmt.bindLong(1, mObj.cAccountId);
                stmt.bindString(2, mObj.company);
                stmt.execute();
                // When a row fails this is skipped. The next row binds both parameters again
                // anyway.
                stmt.clearBindings();
            }catch (Exception ex){
                System.out.println("ERROR INSERT Vendors " + ex);
            }
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * The same update-then-insert upsert as insertOrReplaceItemUMXrefs, keyed on cItemVendorId.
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
        // The boolean in the ORDER BY sorts 0 before 1, so vendors with a name come first, A to Z,
        // and blank or null names go last. For example, "Acme", "Zeta", then the blank ones.
        String query = "SELECT cAccountId, company from cVendor ORDER BY (company = '' OR company IS NULL), company ASC";
        DBObject.beginTransaction();
        Cursor mCursor = DBObject.rawQuery(query, null);
        try {
            if (mCursor.moveToFirst()) {
                do {
                    Struct_Dropdown mObj = new Struct_Dropdown();
                    mObj.ValueID = mCursor.getInt(0);
                    mObj.Description = mCursor.getString(1);
                    // Vendors without a name show as "NA" in the dropdown.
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
            // The read makes no changes, so marking the transaction successful commits nothing.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }
        return mArray;
    }

    /*******************************************************************************************
     * TRACKING SERVICES DATA TO INSERT
     * *****************************************************************************************/


    public void insertTrackingTypes(ArrayList<Struct_TagTracking_Type> trackingTypes){

        // Unlike insertVendors, the whole loop sits in one try. The first row that throws stops
        // the rest, yet the rows already executed are still committed, because the finally block
        // always marks success.
        DBObject.beginTransaction();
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

                // Cleared first so no value from the previous row carries over if a bind throws.
                stmt.clearBindings();
                stmt.bindLong(1,obj.cTagTrackingTypeId);
                stmt.bindString(2,obj.code);
                stmt.bindString(3,obj.description);
                stmt.bindLong(4,obj.Scannable);
                // Booleans are stored as 1 or 0, and the tracking queries filter on active = 1.
                stmt.bindLong(5,obj.active ? 1:0);
                stmt.bindLong(6,obj.cTagTrackingDataTypeId);
                // dataType is stored in the Description1 column. The tracking queries read it back
                // from there into dataType.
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
        // Same pattern as insertTrackingTypes: one compiled statement, and a failure stops the
        // loop but keeps the earlier rows. Qty is bound as a double, so fractional quantities are
        // kept.
        DBObject.beginTransaction();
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

    /**
     * Same pattern. A tracking id and type id pair gets one value, and a key conflict in the table
     * replaces the stored row.
     */
    public void insertTrackingXref(ArrayList<Struct_TagTracking_Xref> array){
        DBObject.beginTransaction();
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

    /**
     * Same pattern. Required and active are stored as 1 or 0.
     */
    public void insertTrackItems(ArrayList<Struct_TagTracking_Items> array){
        DBObject.beginTransaction();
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
        // The LEFT JOINs return one row per tracking value. Rows are ordered by cTagTrackingId,
        // and rows with the same cTagTrackingXrefId are folded into one line. Only active lines
        // with a quantity above 0 are returned. The unit type falls back from the UM unit to the
        // item type, then to 'NA'.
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
                    // A linear search over the lines built so far. A repeated xref id reuses that
                    // line, so only its tracking values grow.
                    for (Struct_Tag_Tracking trackItem:array){
                        if (trackItem.cTagTrackingXrefId == capTrackItem.cTagTrackingXrefId) {
                            itemFound = true;
                        }
                        if (itemFound){
                            capTrackItem = trackItem;
                            break;
                        }
                    }
                    // Header fields are filled only from the first row of each xref id. Later rows
                    // add tracking values only.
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
                    // A NULL type id from an unmatched join reads as 0, so no tracking value is
                    // added for that row.
                    int itemType =  mCursor.getInt(11);
                    if (itemType > 0) {
                        Struct_TagTracking_Type subObj = new Struct_TagTracking_Type();
                        subObj.cTagTrackingTypeId = itemType;
                        subObj.trackingValue = mCursor.getString(10);
                        subObj.code = mCursor.getString(12);
                        subObj.description = mCursor.getString(13);
                        subObj.cTagTrackingDataTypeId = mCursor.getInt(14);
                        // The Description1 column is read into dataType. This mirrors
                        // insertTrackingTypes, which writes dataType into Description1.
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


    /**
     * Returns one line per tracking row of the item in the warehouse, plus one line per
     * warehouseitems row that has no cTagTracking row at the same warehouse, location and item.
     * The value passed as selectedLocation is matched against warehouse ids in both branches of
     * the UNION. Both branches must keep the same column count and order, because the cursor reads
     * by index 0 to 17.
     */
    public ArrayList<Struct_Tag_Tracking> getTrackingLinesForItem(Struct_Item item,int selectedLocation){
        //Each line also carries the UM ratio and the item pack size
        ArrayList<Struct_Tag_Tracking> array = new ArrayList<Struct_Tag_Tracking>();
        String queryUnit = String.format(Locale.getDefault(), "SELECT " +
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
        // Set to true as soon as any row carries a tracking type above 0. At the end it becomes
        // item.hasLot.
        boolean isLotTracking = false;
        DBObject.beginTransaction();
        Cursor mCursor = DBObject.rawQuery(queryUnit, null);
        try {
            // Cleared on every call so location ids from an earlier call don't add up and inflate
            // hasMultiBIN.
            item.locationIds = new ArrayList<>(); //Resetting the list
            if (mCursor.moveToFirst()) {
                do {
                    Struct_Tag_Tracking capTrackItem = new Struct_Tag_Tracking();
                    Struct_UM um = new Struct_UM();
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
                        // Only distinct location ids are kept. Two or more of them make
                        // hasMultiBIN true.
                        if (!item.locationIds.contains(capTrackItem.cWarehouseLocationId)){
                            item.locationIds.add(capTrackItem.cWarehouseLocationId);
                        }
                    }
                    // A line with no tracking value has a NULL type id here, which reads as 0, so
                    // it gets no sub-entry. Only types above 0 add a value.
                    int itemType =  mCursor.getInt(11);
                    if (itemType > 0) {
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
                    um.unitType = capTrackItem.unitType;
                    um.code = capTrackItem.unitTypeCode;
                    // A NULL ratio from a missing UM join reads as 0.
                    um.ratio = mCursor.getDouble(16);   //Default ratio from the UM
                    int packsize = mCursor.getInt(17);

                    // Untracked stock rows, and lines with no UM, have cItemUMId 0 and a ratio of
                    // 0. They take the item pack size as their ratio instead. For example,
                    // packsize 12 gives a ratio of 12.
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
        // Runs after the cursor is closed and the transaction has ended. It works only on the
        // collected list.
        array = reorderTagTracking(array,item.cWarehouseLocationId);
        item.hasLot = isLotTracking;
        // Locations are gathered only when a new line is created, not for every joined row.
        item.hasMultiBIN = item.locationIds.size() > 1;

        return array;
    }

}
