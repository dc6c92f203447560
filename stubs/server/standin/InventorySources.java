/*
 * Stand-in for the WMS server, which can't be had: the Sync/Post source of the old inventory screens
 * (InventoryActivity: physical count and move; UnloadTruckActivity: unload truck), Adjustment_Inventory_Sync.
 * It keeps the adjustment with its lines and signature in the table "adjustments" and, when it comes
 * approved (cProcessStatusId 1), changes the stock it names; one sent for review (2) waits unchanged.
 * Quantities come as whole cases (quantity) plus loose units (quantityUnits, of the item's packSize);
 * the stock keeps cases with a fraction (quantityOnHand), as wms_get_ItemWarehouse answers it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

import standin.WmsServer.Req;

import static standin.WmsServer.STAMP;
import static standin.WmsServer.arr;
import static standin.WmsServer.copy;
import static standin.WmsServer.dbl;
import static standin.WmsServer.num;
import static standin.WmsServer.obj;
import static standin.WmsServer.pick;

final class InventorySources {

    /** cManualInventoryTypeId of a physical count; 3 is a move (also the unload truck's). */
    private static final int COUNT = 1, MOVE = 3;

    private final WmsServer s;

    InventorySources(WmsServer s) {
        this.s = s;
    }

    void register() {
        s.source("Adjustment_Inventory_Sync", this::adjustment);
    }

    private JsonArray adjustment(Req r) {
        JsonObject h = r.header();
        int type = num(h, "cManualInventoryTypeId"), from = num(h, "cWarehouseId"), to = num(h, "toWarehouseId");
        if (type != COUNT && type != MOVE) throw new IllegalArgumentException("cManualInventoryTypeId " + type);
        if (s.find("warehouses", "warehouseId", from) == null) throw new IllegalArgumentException("cWarehouseId " + from);
        if (type == MOVE && s.find("warehouses", "warehouseId", to) == null) throw new IllegalArgumentException("toWarehouseId " + to);
        JsonElement xref = r.detail().get("cImpItemWarehouseXref");
        if (xref == null || !xref.isJsonArray() || xref.getAsJsonArray().isEmpty()) throw new IllegalArgumentException("no lines");

        int id = s.nextId("adjustments", "cImpHeadId");
        JsonObject adj = pick(h, "ImpId:i cManualInventoryTypeId:i cProcessStatusId:i cContactId:i cWarehouseId:i toWarehouseId:i"
                + " inventoryDate:s refNumber:s note:s signature:s userId:i");
        adj.addProperty("cImpHeadId", id);
        adj.addProperty("uploadId", r.id);
        boolean approved = num(h, "cProcessStatusId") == 1;
        adj.addProperty("status", approved ? "approved" : "review");
        JsonArray lines = new JsonArray();
        for (JsonElement e : xref.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject item = s.find("items", "cItemId", num(d, "cItemId"));
            if (item == null) throw new IllegalArgumentException("cItemId " + num(d, "cItemId"));
            JsonObject line = pick(d, "ImpDetailId:i cItemId:i cWarehouseLocationId:i ToWarehouseLocationId:i quantity:d"
                    + " quantityUnits:d diffInventoryStatusId:i diffQty:d diffNotes:s");
            line.addProperty("cases", num(d, "quantity") + dbl(d, "quantityUnits") / Math.max(1, num(item, "packSize")));
            location(num(d, "cWarehouseLocationId"), from);
            // A move line of nothing (the unload's "set all to zero") needs no to-location.
            if (type == MOVE && dbl(line, "cases") > 0) location(num(d, "ToWarehouseLocationId"), to);
            if (type == MOVE && approved && onHand(num(d, "cItemId"), num(d, "cWarehouseLocationId")) < dbl(line, "cases") - 1e-6) {
                throw new IllegalArgumentException("item " + num(d, "cItemId") + " short at " + num(d, "cWarehouseLocationId"));
            }
            lines.add(line);
        }
        for (JsonElement e : approved ? lines : new JsonArray()) {
            JsonObject line = e.getAsJsonObject();
            int itemId = num(line, "cItemId");
            double qty = dbl(line, "cases");
            if (type == MOVE && qty == 0) continue;
            JsonObject st = stock(itemId, num(line, "cWarehouseLocationId"));
            if (type == COUNT) {
                st.addProperty("quantityOnHand", qty);
                st.addProperty("lastPhysicalCountDate", LocalDateTime.now().withNano(0).format(STAMP));
            } else {
                st.addProperty("quantityOnHand", dbl(st, "quantityOnHand") - qty);
                JsonObject dst = stock(itemId, num(line, "ToWarehouseLocationId"));
                dst.addProperty("quantityOnHand", dbl(dst, "quantityOnHand") + qty);
            }
        }
        adj.add("lines", lines);
        s.table("adjustments").add(adj);
        return arr(obj("cImpHeadId", id));
    }

    private double onHand(int itemId, int locationId) {
        double q = 0;
        for (JsonObject st : s.rows("stock")) {
            if (num(st, "cItemId") == itemId && num(st, "cWarehouseLocationId") == locationId) q += dbl(st, "quantityOnHand");
        }
        return q;
    }

    /** A location of the warehouse, or an error. */
    private void location(int id, int warehouseId) {
        JsonObject loc = s.find("locations", "cWarehouseLocationId", id);
        if (loc == null || num(loc, "cWarehouseId") != warehouseId) {
            throw new IllegalArgumentException("location " + id + " is not in warehouse " + warehouseId);
        }
    }

    /** The stock row of the item at the location (a new empty one when missing), marked as changed now. */
    private JsonObject stock(int itemId, int locationId) {
        JsonObject row = null;
        for (JsonObject st : s.rows("stock")) {
            if (num(st, "cItemId") == itemId && num(st, "cWarehouseLocationId") == locationId) row = st;
        }
        if (row == null) {
            row = obj("cItemWarehouseId", s.nextId("stock", "cItemWarehouseId"), "cItemId", itemId, "cWarehouseLocationId", locationId,
                    "quantityOnHand", 0, "quantityOnPurchaseOrder", 0, "quantityOnSalesOrder", 0, "quantityOnBackOrder", 0,
                    "reorderPointQty", 0, "lastPhysicalCountDate", "", "note", "");
            copy(row, s.find("stock", "cItemId", itemId), "averageCost:d");
            s.table("stock").add(row);
        }
        s.touch(row);
        return row;
    }
}
