/*
 * Stand-in for the WMS server, which can't be had: the Data/Post sources of the app's first sync
 * (AppMgr.performSyncProcessModules) and of its stock refresh (wms_get_ItemWarehouse). Each answer is
 * computed from the server's data and the request, with the field names and JSON types the app's
 * parsers need (AppMgr.insertData: Gson-mapped booleans are JSON booleans, strings never null).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.WmsServer.Req;

import static standin.WmsServer.bool;
import static standin.WmsServer.copy;
import static standin.WmsServer.dbl;
import static standin.WmsServer.num;
import static standin.WmsServer.obj;
import static standin.WmsServer.page;
import static standin.WmsServer.pick;
import static standin.WmsServer.str;

final class SyncSources {

    private final WmsServer s;

    SyncSources(WmsServer s) {
        this.s = s;
    }

    void register() {
        s.source("get_UserConfig", this::userConfig);
        s.source("app_wms_get_items", this::items);
        s.source("wms_get_Category", this::categories);
        s.source("app_wms_get_item_multi_upc", this::multiUpc);
        s.source("wms_get_InvWarehouse", this::warehouses);
        s.source("wms_get_warehouselocation", this::locations);
        s.source("wms_get_TrucksToLoad", this::trucks);
        s.source("get_Employees", this::employees);
        s.source("app_wms_get_stock_item_warehouse", this::stock);
        s.source("wms_get_ItemWarehouse", this::stock);
        s.source("app_wms_get_itemUM", this::itemUm);
        s.source("get_DropdownListV2", this::dropdown);
        s.source("app_wms_get_item_vendor", this::itemVendors);
        s.source("wms_get_WarehouseStagingLocations", this::staging);
        s.source("get_UserSecurity", this::userSecurity);
        s.source("app_wms_get_item_files", this::files);
        s.source("app_wms_get_tracking_item", this::tracking);
    }

    /** Configurations for the user, plus WebService pointing at this server (WebServerUL strips "/sqrlws/"). */
    private JsonArray userConfig(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.rows("userConfig")) {
            if (!c.has("userId") || num(c, "userId") == r.userId()) out.add(pick(c, "Name:s Parameter:s"));
        }
        out.add(obj("Name", "WebService", "Parameter", s.baseUrl() + "sqrlws/"));
        return out;
    }

    private JsonArray items(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : s.changedSince(r, s.rows("items"))) {
            JsonObject row = pick(i, "cItemId:i cItemTypeId:i cItemGroupId:i cItemBrandId:i itemCode:s itemName:s upcCode:s"
                    + " listPrice:d msrp:d miscAmount:d minPrice:d unitWeight:d grossWeight:d inSpecial:b isNew:b"
                    + " tax1Exempt:b tax2Exempt:b priceLock:b hasLot:b hasSerial:b hasWeight:b allowSale:b allowCredit:b"
                    + " KeepInventory:b isRandomW:b imageName:s baseItemUMId:i defaultSellItemUMId:i minOrderQty:i sortId:i"
                    + " parentId:i packSize:i cWarehouseLocationId:i active:i notes:s ItemType:s ItemTypeCode:s ItemStorage:s");
            row.addProperty("category", str(s.find("categories", "cItemGroupId", num(i, "cItemGroupId")), "name"));
            double inStock = 0;
            for (JsonObject st : s.rows("stock")) if (num(st, "cItemId") == num(i, "cItemId")) inStock += dbl(st, "quantityOnHand");
            row.addProperty("inStock", inStock);
            out.add(row);
        }
        return page(r, out);
    }

    private JsonArray categories(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.changedSince(r, s.rows("categories"))) {
            JsonObject row = pick(c, "cItemGroupId:i name:s cParentItemGroupId:i sortId:i active:b");
            row.addProperty("oldname", str(c, c.has("oldname") ? "oldname" : "name"));
            row.addProperty("ParentName", str(s.find("categories", "cItemGroupId", num(c, "cParentItemGroupId")), "name"));
            String path = str(c, "name");
            for (JsonObject p = c; num(p, "cParentItemGroupId") != 0 && path.length() < 500; ) {
                p = s.find("categories", "cItemGroupId", num(p, "cParentItemGroupId"));
                if (p == null) break;
                path = str(p, "name") + "/" + path;
            }
            row.addProperty("OrgChartPathLabel", path);
            out.add(row);
        }
        return page(r, out);
    }

    private JsonArray multiUpc(Req r) {
        return map(r, s.changedSince(r, s.rows("itemUpcs")), "cItemUPCId:i cItemUPCTypeId:i cItemId:i upcCode:s name:s active:b");
    }

    private JsonArray warehouses(Req r) {
        return map(r, s.changedSince(r, s.rows("warehouses")), "warehouseId:i code:s name:s active:b");
    }

    private JsonArray locations(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.rows("locations")) {
            JsonObject row = pick(l, "cWarehouseLocationId:i cWarehouseId:i cWarehouseLocationTypeId:i WarehouseLocationType:s"
                    + " warehouseStagingTypeId=cWarehouseStagingTypeId:i sortId:i active:b LocationCode:s name:s displayName:s"
                    + " stagingTypeName:s isPickable:b isReceivable:b isForSale:b TransferFrom:b TransferTo:b MinQty:d MaxQty:d");
            row.addProperty("WarehouseName", str(s.find("warehouses", "warehouseId", num(l, "cWarehouseId")), "name"));
            out.add(row);
        }
        return page(r, out);
    }

    /** cTruckId 0 = every active truck. */
    private JsonArray trucks(Req r) {
        int id = r.intParam("cTruckId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : s.rows("trucks")) if (id == 0 ? bool(t, "active") : num(t, "cTruckId") == id) rows.add(t);
        return map(r, rows, "cTruckId:i name:s barCode:s sortId:s code:s active:b");
    }

    private JsonArray employees(Req r) {
        return map(r, s.rows("employees"), "cContactId:i name:s cEmployeeId:i cDeptId:i active:b");
    }

    /** Stock per item and location, joined with the item, location and warehouse. */
    private JsonArray stock(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : s.changedSince(r, s.rows("stock"))) {
            JsonObject item = s.find("items", "cItemId", num(st, "cItemId"));
            JsonObject loc = s.find("locations", "cWarehouseLocationId", num(st, "cWarehouseLocationId"));
            JsonObject wh = s.find("warehouses", "warehouseId", num(loc, "cWarehouseId"));
            JsonObject row = pick(st, "cItemWarehouseId:i cItemId:i cWarehouseLocationId:i quantityOnHand:d"
                    + " quantityOnPurchaseOrder:d quantityOnSalesOrder:d quantityOnBackOrder:d averageCost:d reorderPointQty:d"
                    + " lastPhysicalCountDate:s note:s");
            copy(row, loc, "cWarehouseId:i binLocation=LocationCode:s");
            copy(row, wh, "warehouseCode=code:s");
            copy(row, item, "itemCode:s itemName:s upcCode:s unitWeight:d grossWeight:d packSize:i hasLot:b hasSerial:b"
                    + " hasCatchWeight=hasWeight:b hasExpDate:b isRandomW:b");
            out.add(row);
        }
        return page(r, out);
    }

    /** type 1 = units of measure, type 2 = item/unit xrefs. */
    private JsonArray itemUm(Req r) {
        return switch (r.intParam("type", 1)) {
            case 1 -> map(r, s.rows("units"), "cItemUMId:i cUnitTypeId:i Ratio:d Code:s Description:s UnitType:s Active=active:b");
            case 2 -> map(r, s.rows("itemUnits"), "cItemUMXrefId:i cItemId:i cItemUMId:i Active=active:b GrossWeight:d"
                    + " MinPrice:d ListPrice:d MSRP:d UPCCode:s");
            default -> throw new IllegalArgumentException("app_wms_get_itemUM type " + r.param("type"));
        };
    }

    /** DropdownTypeId 23 = vendors. */
    private JsonArray dropdown(Req r) {
        if (r.intParam("DropdownTypeId", 0) != 23) {
            throw new IllegalArgumentException("get_DropdownListV2 DropdownTypeId " + r.param("DropdownTypeId"));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : s.rows("vendors")) if (bool(v, "active")) rows.add(v);
        return map(r, rows, "ValueID=cAccountId:i Description=company:s");
    }

    private JsonArray itemVendors(Req r) {
        return map(r, s.changedSince(r, s.rows("itemVendors")),
                "cItemVendorId:i cItemId:i cAccountId:i vendorCode:s costPrice:d minOrderAmt:d active:b");
    }

    /** Locations of cWarehouseLocationTypeId (2 = staging), only active ones when active = 1. */
    private JsonArray staging(Req r) {
        int type = r.intParam("cWarehouseLocationTypeId", 2);
        boolean activeOnly = r.intParam("active", 0) == 1;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.rows("locations")) {
            if (num(l, "cWarehouseLocationTypeId") != type || activeOnly && !bool(l, "active")) continue;
            JsonObject row = pick(l, "cWarehouseLocationId:i cWarehouseLocationTypeId:i cWarehouseStagingTypeId:n"
                    + " cWarehouseId:i code=LocationCode:s name:s displayName:s stagingTypeName:s active:b");
            row.addProperty("cWarehouseName", str(s.find("warehouses", "warehouseId", num(l, "cWarehouseId")), "name"));
            out.add(row);
        }
        return page(r, out);
    }

    /** The token's user's access per app area. */
    private JsonArray userSecurity(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject u : s.rows("userSecurity")) {
            if (num(u, "userId") != r.userId()) continue;
            JsonObject area = s.find("appAreas", "cAppAreaId", num(u, "cAppAreaId"));
            out.add(obj("cAppAreaId", num(u, "cAppAreaId"), "name", str(area, "name"), "access", str(u, "access")));
        }
        return out;
    }

    /** type -1 (the app has no files yet) = every active file; otherwise the files changed since lastSync. */
    private JsonArray files(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        if (r.intParam("type", 1) == -1) {
            for (JsonObject f : s.rows("files")) if (bool(f, "active")) rows.add(f);
        } else {
            rows = s.changedSince(r, s.rows("files"));
        }
        return map(r, rows, "cItemFileXrefId:i cItemId:i cFileId:i nameFile:s UrlImage:s IsPrimary:b active:b");
    }

    /** type "1" tracking types, "2" tracking lines, "3" tracking values, "4" tracking per item. */
    private JsonArray tracking(Req r) {
        switch (r.intParam("type", 0)) {
            case 1:
                return map(r, s.changedSince(r, s.rows("trackingTypes")),
                        "cTagTrackingTypeId:i cTagTrackingDataTypeId:i Code:s Description:s DataType:s Scannable:i active:b");
            case 2:
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject t : s.changedSince(r, s.rows("tracking"))) {
                    JsonObject row = pick(t, "cTagTrackingXrefId:i cTagTrackingId:i cItemId:i cItemUMId:i Qty:d"
                            + " cWarehouseLocationId:i active:b Approved:b pkId:i cTagTypeId:i");
                    row.addProperty("cWarehouseId",
                            num(s.find("locations", "cWarehouseLocationId", num(t, "cWarehouseLocationId")), "cWarehouseId"));
                    out.add(row);
                }
                return page(r, out);
            case 3:
                return map(r, s.changedSince(r, s.rows("trackingValues")), "cTagTrackingId:i cTagTrackingTypeId:i TrackingValue:s");
            case 4:
                return map(r, s.changedSince(r, s.rows("trackingItems")),
                        "cTagTrackingItemId:i cTagTrackingTypeId:i cItemId:i Required:b active:b");
            default:
                throw new IllegalArgumentException("app_wms_get_tracking_item type " + r.param("type"));
        }
    }

    /** The requested page of rows, each reduced to spec (see WmsServer.copy). */
    private static JsonArray map(Req r, List<JsonObject> rows, String spec) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) out.add(pick(row, spec));
        return page(r, out);
    }
}
