package com.nortevik.wms.MainLogic;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nortevik.wms.model.Struct_Category;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_cPhysicalDetail;
import com.nortevik.wms.model.Struct_cPhysicalHeader;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.utils.DateConvert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Local SQLite access for categories, physical inventory headers and details, and receive details.
 * Each method runs its statements inside its own transaction.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Every method uses this static handle directly, so it is shared by all instances and has to
     * be open before any method runs.
     */
    private static SQLiteDatabase DBObject;

    public ArrayList<Struct_Category> getCategoriesAll(){
        ArrayList<Struct_Category> structCategories= new ArrayList<>();

        // Only rows with active = 1 are read, sorted by the text of OrgChartPathLabel.
        String query = "SELECT cItemGroupId, name, oldName, parentName, OrgChartPathLabel, non_parentPath, active, cParentItemGroupId , sortId FROM cCategory WHERE active = 1 ORDER BY OrgChartPathLabel";

        // Each method opens and ends its own transaction on the shared handle.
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
            // Errors are printed and swallowed. The caller gets the categories read before the
            // failure, possibly an empty list.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // The transaction is marked successful and ended in every case, including after a
            // caught exception, so the read never leaves a transaction open.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }



        return structCategories;
    }

    /**
     * Removes every detail of the header. A header with no details leaves the table unchanged.
     */
    public void deletePhysicalDetailByHeaderId(int physicalHeaderId){

        // The id is an int formatted with %d, so no quoting is involved.
        String query = String.format(Locale.getDefault(),"DELETE FROM cPhysicalDetail WHERE physicalHeaderId = %d", physicalHeaderId);

        DBObject.beginTransaction();
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public void deletePhysicalDetailById(int physicalDetailId){
        String query = String.format(Locale.getDefault(),"DELETE FROM cPhysicalDetail WHERE physicalDetailId = %d", physicalDetailId);

        DBObject.beginTransaction();
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    /**
     * Only the header row is removed. Detail rows carrying this physicalHeaderId stay unless
     * deletePhysicalDetailByHeaderId is also called.
     */
    public void deletePhysicalHeaderById(int physicalHeaderId){
        String query = String.format(Locale.getDefault(),"DELETE FROM cPhysicalHeader WHERE physicalHeaderId = %d", physicalHeaderId);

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

        // When no row matches, this default object is returned rather than null.
        Struct_cPhysicalHeader physicalHeader = new Struct_cPhysicalHeader();

        String query = String.format(Locale.getDefault(),"SELECT " +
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


    /**
     * Returns every header, newest id first. The selected columns leave out manualInventoryHeadId
     * and palletCode, so those fields keep their defaults on the returned objects.
     */
    public ArrayList<Struct_cPhysicalHeader> getAllPhysicalHeader() {

        ArrayList<Struct_cPhysicalHeader> structCPhysicalHeads = new ArrayList<>();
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
                    // Here the stored date is passed through DateConvert. getPhysicalHeaderById
                    // returns the raw stored string for the same column.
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
        // Every detail of one header comes back with no ORDER BY. Row order is whatever SQLite
        // returns.
        String query = String.format(Locale.getDefault(),"SELECT " +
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
                    // Quantities are read as float, so values stored with more precision come back
                    // rounded to float.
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

                    // A null or empty column leaves trackingTags as the object initialised it.
                    // Malformed JSON throws, and the outer catch ends the loop, so only the rows
                    // read before it are returned.
                    if(_trackingTags != null && !_trackingTags.isEmpty()){
                        Gson gson = new GsonBuilder().create();
                        Struct_TagTracking_Type[] _tracking =
                                gson.fromJson(_trackingTags, Struct_TagTracking_Type[].class);
                        // Arrays.asList is fixed-size, so the result is copied into an ArrayList
                        // that callers can add to.
                        physicalDetail.trackingTags = new ArrayList<>(Arrays.asList(_tracking));
                    }

                    if(_itemLinesTracking != null && !_itemLinesTracking.isEmpty()) {
                        Gson gson = new GsonBuilder().create();
                        Struct_Tag_Tracking[] _tracking =
                                gson.fromJson(_itemLinesTracking, Struct_Tag_Tracking[].class);
                        physicalDetail.itemLinesTracking = new ArrayList<>(Arrays.asList(_tracking));
                    }

                    physicalDetail.itemNote =  cursor.getString(cursor.getColumnIndex("itemNote"));
                    // The column holds 1 or 0. Only exactly 1 reads as true.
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
        // An id of 0 marks a new header. physicalHeaderId is not in values, so SQLite assigns it
        // and the new row id is written back into the object.
        if (struct_cPhysicalHeader.physicalHeaderId == 0) {
            // insert returns a long row id, narrowed here to int. On failure it returns -1, which
            // is stored, so a later call takes the update branch and matches no row.
            struct_cPhysicalHeader.physicalHeaderId = (int)DBObject.insert("cPhysicalHeader", null, values);
            System.out.println("HEADER INSERT  " +  struct_cPhysicalHeader.physicalHeaderId);
        } else {
            // The update is keyed by the current id. All listed columns are overwritten, including
            // with null for null strings.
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

        // Unlike saveOrUpdatePhysicalHeaderWithHeader, this writes neither manualInventoryHeadId
        // nor palletCode, so those columns keep their stored values.
        ContentValues values = new ContentValues();
        // This rewrites the primary key itself. The row found by oldPhysicalIdKey takes
        // newHeader.physicalHeaderId, but cPhysicalDetail and cReceiveDetail rows still point at
        // the old id.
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
        ContentValues values = new ContentValues();
        // The header's id is copied into the detail row. The header has to be saved before this
        // call so that an insert in saveOrUpdatePhysicalHeaderWithHeader has already written its
        // new id back into headerObj.
        values.put("physicalHeaderId", headerObj.physicalHeaderId);
        values.put("cManualInventoryStatusId", itemDb.cManualInventoryStatusId);
        values.put("cItemId", itemDb.itemId);

        // The warehouse ids and userId come from the header, not the item. Every detail saved
        // under one header shares them, while the location ids come from each item.
        values.put("cWarehouseId", headerObj.cWarehouseId);
        values.put("cWarehouseLocationId", itemDb.cWarehouseLocationId);
        values.put("toWarehouseId", headerObj.toWarehouseId);
        values.put("toWarehouseLocationId", itemDb.cWarehouseLocationIdTo);

        values.put("userId", headerObj.userId);
        values.put("quantity", itemDb.newQty);
        values.put("quantityUnits", itemDb.quantityUnits);
        values.put("diffQty", itemDb.getDiffNewQty());
        values.put("diffNotes", itemDb.reasonDiff);
        values.put("itemNote", itemDb.itemNote);

        // The JSON is written only when the list is non-null. On an update, a null list leaves the
        // stored tagsTracking as it was instead of clearing it. The same holds for
        // itemLinesTracking below.
        if(itemDb.tagTracking != null)
            values.put("tagsTracking", new Gson().toJson(itemDb.tagTracking));

        if(itemDb.itemLinesTracking != null)
            values.put("itemLinesTracking", new Gson().toJson(itemDb.itemLinesTracking));

        // Stored as 1/0, matching the read in getPhysicalDetailByHeaderId.
        values.put("itemInventoried", (itemDb.itemInventoried ? 1 : 0));


        DBObject.beginTransaction();
        // physicalXrefId on the item holds the cPhysicalDetail row id. 0 means the row does not
        // exist yet, and the inserted id is written back so the next save updates it.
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
        // This writes no tagsTracking, itemLinesTracking, itemNote or itemInventoried. An update
        // keeps their stored values, and an insert leaves them to the column defaults.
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
        if (struct_cPhysicalDetail.physicalDetailId == 0) {
            struct_cPhysicalDetail.physicalDetailId = (int)DBObject.insert("cPhysicalDetail", null, values);
        } else {
            DBObject.update("cPhysicalDetail", values, "physicalDetailId = ?", new String[]{String.valueOf(struct_cPhysicalDetail.physicalDetailId)});
        }
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }


    public void insertOrReplaceItemReceive(Struct_Item struct_item, Struct_cPhysicalHeader headerObj) {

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
        // Stored as 1/0 because SQLite has no boolean type.
        values.put("isAddInZero", struct_item.isAddInZero ? 1 : 0);
        values.put("reasonDiff",struct_item.reasonDiff);

        // totalWeight is written only together with detailRandomWeight. When there is no
        // random-weight detail, an update keeps the stored total.
        if(struct_item.detailRandomWeight != null) {
            values.put("detailRandomWeight", new Gson().toJson(struct_item.detailRandomWeight));
            values.put("totalWeight", struct_item.totalWeight);
        }


        if(struct_item.tagTracking != null)
            values.put("tagsTracking", new Gson().toJson(struct_item.tagTracking));

        if(struct_item.itemLinesTracking != null)
            values.put("itemLinesTracking", new Gson().toJson(struct_item.itemLinesTracking));

        DBObject.beginTransaction();
        // 0 marks a new cReceiveDetail row, and the inserted id is written back into the item so
        // later calls update that row.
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
        // A row is deleted only when both the header id and the row id match. An id under another
        // header deletes nothing.
        String query = String.format(Locale.getDefault(),"DELETE from cReceiveDetail where physicalHeaderId = %d AND receiveItemXrefId = %d", physicalHeaderId, receiveItemXrefId);
        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();

    }

}
