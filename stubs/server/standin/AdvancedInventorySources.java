/*
 * Stand-in for the WMS server, which can't be had: the Sync/Post sources of advanced inventory,
 * app_wms_adjustment_tracking_sync (a physical count by tracking line, Inventory_Fragment) and
 * app_wms_move_adjustment_tracking_sync (a move of tracking lines from bin to bin, MoveInventoryActivity).
 * WmsServer keeps each upload with its header and lines; an approved one (header Approve 1) changes the
 * tracking rows and the stock per bin, and the answer's InventoryID is the id of the kept upload.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.WmsServer.Req;

import static standin.WmsServer.arr;
import static standin.WmsServer.dbl;
import static standin.WmsServer.num;
import static standin.WmsServer.obj;
import static standin.WmsServer.str;

final class AdvancedInventorySources {

    private final WmsServer s;

    AdvancedInventorySources(WmsServer s) {
        this.s = s;
    }

    void register() {
        s.source("app_wms_adjustment_tracking_sync", this::count);
        s.source("app_wms_move_adjustment_tracking_sync", this::move);
    }

    /**
     * Each counted line sets the quantity of its lot at its bin (a new lot when cTagTrackingId is 0);
     * an untracked line (cTagTrackingId -1) sets the bin's stock. The bin's stock follows the change.
     */
    private JsonArray count(Req r) {
        if (num(r.header(), "Approve") == 1) {
            for (JsonObject item : lines(r.detail(), "cInventoryXref")) {
                int itemId = num(item, "cItemId");
                for (JsonObject line : lines(item, "Itemproperties")) {
                    int bin = num(line, "cWarehouseLocationId");
                    double counted = dbl(line, "quantityPicked") * s.casesPer(itemId, num(line, "cItemUMId"));
                    JsonObject stock = stock(itemId, bin);
                    if (num(line, "cTagTrackingId") < 0) {
                        stock.addProperty("quantityOnHand", counted);
                        continue;
                    }
                    JsonObject lot = lot(itemId, num(line, "cTagTrackingId"), bin, num(line, "cItemUMId"), line);
                    double before = dbl(lot, "Qty") * s.casesPer(itemId, num(lot, "cItemUMId"));
                    lot.addProperty("Qty", dbl(line, "quantityPicked"));
                    lot.addProperty("cItemUMId", num(line, "cItemUMId"));
                    stock.addProperty("quantityOnHand", dbl(stock, "quantityOnHand") + counted - before);
                }
            }
        }
        return arr(obj("InventoryID", r.id));
    }

    /**
     * Each line moves quantityPicked from cWarehouseLocationId to cWarehouseLocationIdTo: of its lot
     * (in the lot's unit) when cTagTrackingId is set, else of the bin's stock (in the line's unit).
     */
    private JsonArray move(Req r) {
        if (num(r.header(), "Approve") == 1) {
            for (JsonObject item : lines(r.detail(), "cInventoryXref")) {
                int itemId = num(item, "cItemId");
                for (JsonObject line : lines(item, "Itemproperties")) {
                    double qty = dbl(line, "quantityPicked");
                    int from = num(line, "cWarehouseLocationId"), to = num(line, "cWarehouseLocationIdTo");
                    if (qty <= 0) continue;
                    double moved = qty * s.casesPer(itemId, num(line, "cItemUMId"));
                    int trackingId = num(line, "cTagTrackingId");
                    if (trackingId > 0) {
                        JsonObject source = s.find("tracking", "cTagTrackingXrefId", lotAt(itemId, trackingId, from));
                        if (source == null || dbl(source, "Qty") < qty) {
                            throw new IllegalArgumentException("Lot " + trackingId + " of item " + itemId + " has less than " + qty + " at " + from);
                        }
                        int unit = num(source, "cItemUMId");
                        moved = qty * s.casesPer(itemId, unit);
                        source.addProperty("Qty", dbl(source, "Qty") - qty);
                        s.touch(source);
                        JsonObject target = lot(itemId, trackingId, to, unit, line);
                        target.addProperty("Qty", dbl(target, "Qty") + qty);
                    }
                    JsonObject stockFrom = stock(itemId, from), stockTo = stock(itemId, to);
                    stockFrom.addProperty("quantityOnHand", dbl(stockFrom, "quantityOnHand") - moved);
                    stockTo.addProperty("quantityOnHand", dbl(stockTo, "quantityOnHand") + moved);
                }
            }
        }
        return arr(obj("InventoryID", r.id));
    }

    /** The item's row of lot trackingId at the bin; a new one (and, for trackingId 0, a new lot with the line's values). */
    private JsonObject lot(int itemId, int trackingId, int bin, int unit, JsonObject line) {
        JsonObject row = s.find("tracking", "cTagTrackingXrefId", lotAt(itemId, trackingId, bin));
        if (row == null) {
            if (trackingId <= 0) {
                trackingId = s.nextId("trackingValues", "cTagTrackingId");
                for (JsonObject value : lines(line, "trackingValues")) {
                    if (str(value, "TrackingValue").isBlank()) continue;
                    JsonObject v = obj("cTagTrackingId", trackingId, "cTagTrackingTypeId", num(value, "cTagTrackingTypeId"),
                            "TrackingValue", str(value, "TrackingValue"));
                    s.touch(v);
                    s.table("trackingValues").add(v);
                }
            }
            row = obj("cTagTrackingXrefId", s.nextId("tracking", "cTagTrackingXrefId"), "cTagTrackingId", trackingId,
                    "cItemId", itemId, "cItemUMId", unit, "Qty", 0, "cWarehouseLocationId", bin, "active", true,
                    "Approved", true, "cTagTypeId", 1);
            s.table("tracking").add(row);
        }
        s.touch(row);
        return row;
    }

    /** cTagTrackingXrefId of the item's row of lot trackingId at the bin, or 0. */
    private int lotAt(int itemId, int trackingId, int bin) {
        for (JsonObject t : s.rows("tracking")) {
            if (num(t, "cItemId") == itemId && num(t, "cTagTrackingId") == trackingId && num(t, "cWarehouseLocationId") == bin) {
                return num(t, "cTagTrackingXrefId");
            }
        }
        return 0;
    }

    /** The item's stock row at the bin (a new empty one when it has none), marked changed. */
    private JsonObject stock(int itemId, int bin) {
        for (JsonObject st : s.rows("stock")) {
            if (num(st, "cItemId") == itemId && num(st, "cWarehouseLocationId") == bin) {
                s.touch(st);
                return st;
            }
        }
        JsonObject st = obj("cItemWarehouseId", s.nextId("stock", "cItemWarehouseId"), "cItemId", itemId,
                "cWarehouseLocationId", bin, "quantityOnHand", 0);
        s.touch(st);
        s.table("stock").add(st);
        return st;
    }

    private static List<JsonObject> lines(JsonObject from, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement a = from.get(key);
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }
}
