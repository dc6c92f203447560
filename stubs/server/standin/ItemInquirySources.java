/*
 * Stand-in for the WMS server, which can't be had: the item inquiry's upload (Sync/Post
 * app_wms_put_item_sync, ItemInquiryActivity.updateBINLocationItem). It writes the edited UPC,
 * alternate UPC, note and default bin into the item's row, so the next items sync returns them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.WmsServer.Req;

import static standin.WmsServer.num;
import static standin.WmsServer.obj;
import static standin.WmsServer.str;

final class ItemInquirySources {

    private final WmsServer s;

    ItemInquirySources(WmsServer s) {
        this.s = s;
    }

    void register() {
        s.source("app_wms_put_item_sync", this::putItem);
    }

    /**
     * header {type 0, cItemId, UPCCode, AltUPCCode, ItemNote, cWarehouseLocationId}; a location id of -1
     * (the bin was not found on the device) keeps the item's bin. An unknown item or location changes
     * nothing and answers no rows.
     */
    private JsonArray putItem(Req r) {
        JsonObject h = r.header();
        JsonObject item = s.find("items", "cItemId", num(h, "cItemId"));
        int locationId = num(h, "cWarehouseLocationId");
        if (item == null || locationId != -1 && s.find("locations", "cWarehouseLocationId", locationId) == null) {
            return new JsonArray();
        }
        item.addProperty("upcCode", str(h, "UPCCode"));
        item.addProperty("upcCode2", str(h, "AltUPCCode"));
        item.addProperty("notes", str(h, "ItemNote"));
        if (locationId != -1) item.addProperty("cWarehouseLocationId", locationId);
        s.touch(item);
        JsonArray out = new JsonArray();
        out.add(obj("cItemId", num(item, "cItemId"), "cImpHeadId", r.id, "cWarehouseLocationId", num(item, "cWarehouseLocationId")));
        return out;
    }
}
