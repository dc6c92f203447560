package com.nortevik.wms.MainLogic;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.nortevik.wms.model.Struct_Item;
import com.nortevik.wms.model.Struct_UM;
import com.nortevik.wms.model.Struct_WareHouseItems;
import com.nortevik.wms.model.Traking.Struct_TagTracking_Type;
import com.nortevik.wms.model.Traking.Struct_Tag_Tracking;
import com.nortevik.wms.model.pickTicket.Struct_PickItem;

import java.util.ArrayList;
import java.util.Locale;

public class DBHelper extends SQLiteOpenHelper {

    private static SQLiteDatabase DBObject;

    public ArrayList<Struct_Tag_Tracking> getTrackingPickableByItem(Struct_PickItem pickTicketItem, int cWarehouseId) {

        ArrayList<Struct_Tag_Tracking> trackingList = new ArrayList<>();
        // The location conditions in WHERE drop trackings whose location row is missing, even
        // though the join is LEFT OUTER.
        String SQLStatement = String.format(Locale.getDefault(), "SELECT " +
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
            // The list is reset on each call so locations from an earlier item are not carried
            // over.
            pickTicketItem.locationIds = new ArrayList<>();

            if (cursor.moveToFirst()) {
                do {
                    tagTracking = new Struct_Tag_Tracking();
                    tagTracking.cTagTrackingXrefId = cursor.getInt(0);

                    // Rows of the same xref carry further tracking values for an already listed tracking
                    boolean tagTrackingPresent = false;
                    // This is a linear search per row, so a tracking with several values is
                    // matched to the entry made from its first row.
                    for (Struct_Tag_Tracking existingTagTracking : trackingList) {
                        tagTrackingPresent = (existingTagTracking.cTagTrackingXrefId == tagTracking.cTagTrackingXrefId);
                        if (tagTrackingPresent) {
                            tagTracking = existingTagTracking;
                            break;
                        }
                    }

                    // Header fields are read only from the first row of each tracking, and later
                    // rows for it only add tracking values.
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
                        // locationIds keeps each location once, in first-seen order, and a size
                        // above one sets hasMultiBIN.
                        if (!pickTicketItem.locationIds.contains(tagTracking.cWarehouseLocationId))
                            pickTicketItem.locationIds.add(tagTracking.cWarehouseLocationId);
                    }
                    // With no xref row the LEFT JOIN gives a NULL type id, which reads as 0, so
                    // that tracking gets no tracking values.
                    if (cursor.getInt(11) > 0) {
                        tagTrackingType = new Struct_TagTracking_Type();
                        tagTrackingType.cTagTrackingTypeId = cursor.getInt(11);
                        tagTrackingType.trackingValue = cursor.getString(10);

                        tagTrackingType.code = cursor.getString(12);
                        tagTrackingType.description = cursor.getString(13);
                        tagTrackingType.cTagTrackingDataTypeId = cursor.getInt(14);
                        tagTrackingType.dataType = cursor.getString(15);

                        // Type 1 is the only editable value, and it also becomes the tracking's
                        // lot number.
                        if (tagTrackingType.cTagTrackingTypeId == 1) {
                            tagTrackingType.isEditable = true;
                            tagTracking.lotNumber = tagTrackingType.trackingValue;
                        }

                        tagTracking.trackingValues.add(tagTrackingType);
                        // hasLot turns true for any tracking value of any type, not only type 1.
                        hasLot = true;
                    }

                    // The UM is rebuilt on every row of the tracking, so the last row's ratio and
                    // pack size are the ones kept.
                    um = new Struct_UM();
                    um.cItemUMId = tagTracking.cItemUMId;
                    um.unitType = tagTracking.unitType;
                    um.code = tagTracking.unitTypeCode;
                    um.ratio = cursor.getDouble(16);
                    int packSize = cursor.getInt(17);
                    // With no item UM the pack size stands in as the ratio, e.g. cItemUMId 0 and
                    // packsize 12 give ratio 12.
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

            // The transaction is marked successful on every path, including after a caught
            // exception, and it wraps only this read.
            DBObject.setTransactionSuccessful();
            DBObject.endTransaction();
        }

        // Trackings at the pick item's own location move to the front, and the rest keep their
        // query order.
        trackingList = reorderTagTracking(trackingList, pickTicketItem.cWarehouseLocationId);
        pickTicketItem.hasLot = hasLot;
        pickTicketItem.hasMultiBIN = pickTicketItem.locationIds.size() > 1;
        return trackingList;
    }

    // Trackings at the given location come first, the rest keep their order after them
    private ArrayList<Struct_Tag_Tracking> reorderTagTracking(ArrayList<Struct_Tag_Tracking> trackingList, int cWarehouseLocationId) {
        // This is a stable partition, e.g. locations [5, 7, 5, 9] with target 5 come out as [5, 5,
        // 7, 9].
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


    /**
     * This permanently removes inactive trackings, which the pickable query already leaves out.
     */
    public void deleteTagTrackingInactive() {

        DBObject.beginTransaction();

        String query = "DELETE from cTagTracking where active = 0";

        DBObject.execSQL(query);
        DBObject.setTransactionSuccessful();
        DBObject.endTransaction();
    }

    public ArrayList<Struct_TagTracking_Type> getTagsTrackingTypeByItemId(int pItemId) {

        ArrayList<Struct_TagTracking_Type> tagsTrackingTypeList = new ArrayList<>();
        // The ttt.active test drops item rows with no matching type, even though the join is LEFT
        // OUTER.
        String SQLStatement = String.format(Locale.getDefault(), "SELECT    ttt.cTagTrackingTypeId,    ttt.code,    ttt.Description,    ttt.Scannable,    tti.active,    ttt.cTagTrackingDataTypeId,    ttt.Description1 AS DataType, " +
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
                    // This uses the same type-1 editable rule as the pickable tracking lookup.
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
        ArrayList<Struct_UM> umList = new ArrayList<>();
        String SQLStatement = String.format(Locale.getDefault(), "SELECT iu.cItemUMId, iu.UnitCode, iu.UnitType, iu.Ratio " +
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
                    // An xref with no matching cItemUM row reads a NULL id as 0 and falls back to
                    // the pack size as ratio.
                    um.ratio = um.cItemUMId == 0 ? pickTicketItem.packSize : um.ratio;
                    // Every unit gets the item's pack size, not its own ratio.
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


    public ArrayList<Struct_UM> getUmListByItem(Struct_Item item) {
        ArrayList<Struct_UM> umList = new ArrayList<>();
        String SQLStatement = String.format(Locale.getDefault(), "SELECT iu.cItemUMId, iu.UnitCode, iu.UnitType, iu.Ratio " +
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
                    // An xref with no matching cItemUM row reads a NULL id as 0 and falls back to
                    // the pack size as ratio.
                    um.ratio = um.cItemUMId == 0 ? item.packSize : um.ratio;
                    // Every unit gets the item's pack size, not its own ratio.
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
        // Both %d placeholders take the same item id, one for the tracking count and one for the
        // warehouse rows.
        String query = String.format(Locale.getDefault(), "SELECT B.quantity," +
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
        // This reads through AppMgr's helper with no transaction, unlike the other lookups that
        // use DBObject.
        SQLiteDatabase dbWrite = AppMgr.MainDBHelper.getWritableDatabase();
        Cursor mCursor = dbWrite.rawQuery(query, null);
        // Starting at -1 makes the first row always open a header.
        int tempWarehouseId = -1;
        try {
            if (mCursor.moveToFirst()) {
                do {

                    // A header row starts each new warehouse
                    int warehouseId = mCursor.getInt(4);
                    // A header is added only when the id changes, so each warehouse's rows must be
                    // contiguous. Only the ORDER BY on C.NAME keeps them together.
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
                    // countTracking counts this item's active trackings with positive quantity at
                    // this location.
                    itemWareHouse.countTracking = mCursor.getInt(10);

                    itemWareHouse.isHeader = false;
                    itemWareHouse.setcItemId(cItemId);
                    itemWarehouses.add(itemWareHouse);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            // On failure the rows read so far are still returned.
            Log.d("ContentValues", "Error while trying to get posts from database");
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
        return itemWarehouses;
    }

}
