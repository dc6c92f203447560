/*
 * Stand-in for the WMS server, which can't be had: the sources of Receive and Receive Review
 * (ReceiveActivity, ReceiveReviewActivity, ReceiveDetailFragment). Answers are computed from the
 * tables purchaseOrders (lines with the quantity already received) and receives (stubs/server/
 * receive-data.json) and the shared ones (vendors, items, itemVendors, units, tracking, locations),
 * with the field names and JSON types the app's parsers read. app_wms_put_receive records a
 * receipt pending review (cProcessStatusId 0) or approves it (1): approving adds the lines to the
 * purchase order and their quantities to the stock of each line's location.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.WmsServer.Req;

import static standin.WmsServer.STAMP;
import static standin.WmsServer.arr;
import static standin.WmsServer.bool;
import static standin.WmsServer.copy;
import static standin.WmsServer.dbl;
import static standin.WmsServer.num;
import static standin.WmsServer.obj;
import static standin.WmsServer.pick;
import static standin.WmsServer.str;

final class ReceiveSources {

    private static final String VENDOR = "cAccountId:i company:s contact:s addressLine:s city:s stateCode:s zipCode:s"
            + " email:s Phone=phone:s";

    private final WmsServer s;

    ReceiveSources(WmsServer s) {
        this.s = s;
    }

    void register() {
        s.source("app_wms_get_vendors", this::vendors);
        s.source("app_wms_get_po_tracking_items", this::poItems);
        s.source("app_wms_put_receive", this::putReceive);
        s.source("app_wms_receive_image_sync", this::imageSync);
        s.source("app_wms_add_cfile", this::addFile);
        s.source("app_wms_receive_send_email", this::sendEmail);
        s.source("app_wms_get_tracking_receive_review", this::review);
    }

    /** {Table: vendors, Table1: their open purchase orders}; active = 1 lists active vendors only. */
    private JsonObject vendors(Req r) {
        boolean activeOnly = r.intParam("active", 0) == 1;
        JsonArray vendors = new JsonArray(), orders = new JsonArray();
        for (JsonObject v : s.rows("vendors")) {
            if (activeOnly && !bool(v, "active")) continue;
            String lastPO = "";
            for (JsonObject po : ordersOf(num(v, "cAccountId"))) {
                if (str(po, "PODate").compareTo(lastPO) > 0) lastPO = str(po, "PODate");
                if (!status(po).equals("Closed")) orders.add(order(po));
            }
            JsonObject row = pick(v, VENDOR);
            row.addProperty("accountNumber", accountNumber(v));
            row.addProperty("lastPODate", lastPO);
            vendors.add(row);
        }
        return obj("Table", vendors, "Table1", orders);
    }

    /**
     * The open lines of purchase order cPoId (quantity = still to receive), then the vendor's other
     * items (cPoId 0, quantity 0); cPoId 0 gives only the vendor's items (receiving without a PO).
     */
    private JsonArray poItems(Req r) {
        int poId = r.intParam("cPoId", 0), account = r.intParam("cAccountId", 0);
        JsonObject po = poId > 0 ? s.find("purchaseOrders", "cPoId", poId) : null;
        if (poId > 0 && po == null) throw new IllegalArgumentException("No purchase order " + poId);
        if (po != null) account = num(po, "cAccountId");
        JsonArray out = new JsonArray();
        Set<Integer> onPO = new HashSet<>();
        if (po != null) {
            for (JsonObject line : lines(po, "lines")) {
                if (dbl(line, "quantity") <= dbl(line, "received")) continue;
                onPO.add(num(line, "cItemId"));
                out.add(item(num(line, "cItemId"), account, po, line));
            }
        }
        for (JsonObject iv : s.rows("itemVendors")) {
            if (num(iv, "cAccountId") == account && bool(iv, "active") && onPO.add(num(iv, "cItemId"))) {
                out.add(item(num(iv, "cItemId"), account, null, null));
            }
        }
        return out;
    }

    /**
     * Records the receipt with its lines, tracking (Itemproperties), signature and pallet. A
     * cImpOrderId names the receipt pending review that is sent again (by its reviewer). Answers the
     * receipt's id and, once approved, the id of the inventory entry it made (0 while pending).
     */
    private JsonArray putReceive(Req r) {
        JsonObject h = r.header();
        JsonElement detail = r.detail().get("cReceiveXref");
        JsonArray lines = detail != null && detail.isJsonArray() ? detail.getAsJsonArray() : new JsonArray();
        if (lines.isEmpty()) throw new IllegalArgumentException("A receive needs at least one line");
        if (s.find("vendors", "cAccountId", num(h, "cAccountId")) == null) {
            throw new IllegalArgumentException("No vendor " + str(h, "cAccountId"));
        }
        JsonObject po = s.find("purchaseOrders", "cPoId", num(h, "cPoId"));
        if (num(h, "cPoId") > 0 && po == null) throw new IllegalArgumentException("No purchase order " + str(h, "cPoId"));
        JsonObject receipt = num(h, "cImpOrderId") > 0 ? s.find("receives", "cImpHeadId", num(h, "cImpOrderId")) : null;
        if (num(h, "cImpOrderId") > 0 && (receipt == null || !str(receipt, "status").equals("Pending"))) {
            throw new IllegalStateException("Receive " + str(h, "cImpOrderId") + " is not pending review");
        }
        if (receipt == null) {
            JsonObject employee = s.find("employees", "cContactId", r.contactId());
            receipt = obj("cImpHeadId", s.nextId("receives", "cImpHeadId"), "manualInventoryHeadId", 0,
                    "submittedBy", r.userId(), "employeeName", employee != null ? str(employee, "name") : str(r.user, "name"),
                    "files", new JsonArray());
            s.table("receives").add(receipt);
        }
        copy(receipt, h, "cPoId:i cAccountId:i cWarehouseId:i refNumber:s note:s signature:s palletCode:s cContactId:i WeightOrder:d");
        receipt.addProperty("receivedDate", ZonedDateTime.parse(str(h, "receivedDate"), DateTimeFormatter.RFC_1123_DATE_TIME)
                .withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().format(STAMP));
        JsonArray kept = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject row = pick(line, "cItemId:i unitTypeCode:s cPOItemXrefId:i TotalQty:d cPoId:i vendorCode:s"
                    + " unitPrice:d note:s reasonDiff:s Weight:d");
            row.add("Itemproperties", line.has("Itemproperties") ? line.get("Itemproperties") : new JsonArray());
            row.add("WeightItem", line.has("WeightItem") ? line.get("WeightItem") : new JsonArray());
            kept.add(row);
        }
        receipt.add("lines", kept);
        boolean approve = num(h, "cProcessStatusId") == 1;
        receipt.addProperty("status", approve ? "Approved" : "Pending");
        if (approve) {
            receipt.addProperty("manualInventoryHeadId", Math.max(5000, s.nextId("receives", "manualInventoryHeadId")));
            receipt.addProperty("approvedBy", r.userId());
            addToOrderAndStock(receipt, po);
        }
        s.touch(receipt);
        return arr(obj("cImpHeadId", num(receipt, "cImpHeadId"), "manualInventoryHeadId", num(receipt, "manualInventoryHeadId")));
    }

    private void addToOrderAndStock(JsonObject receipt, JsonObject po) {
        for (JsonObject line : lines(receipt, "lines")) {
            for (JsonObject poLine : po == null ? List.<JsonObject>of() : lines(po, "lines")) {
                if (num(poLine, "cPOItemXrefId") == num(line, "cPOItemXrefId") && num(poLine, "cItemId") == num(line, "cItemId")) {
                    poLine.addProperty("received", dbl(poLine, "received") + dbl(line, "TotalQty"));
                }
            }
            JsonObject item = s.find("items", "cItemId", num(line, "cItemId"));
            for (JsonObject tracking : lines(line, "Itemproperties")) {
                double qty = dbl(tracking, "quantity") * s.casesPer(num(item, "cItemId"), num(tracking, "cItemUMId"));
                int location = num(tracking, "cWarehouseLocationId");
                JsonObject stock = null;
                for (JsonObject st : s.rows("stock")) {
                    if (num(st, "cItemId") == num(item, "cItemId") && num(st, "cWarehouseLocationId") == location) stock = st;
                }
                if (stock == null) {
                    stock = obj("cItemWarehouseId", s.nextId("stock", "cItemWarehouseId"), "cItemId", num(item, "cItemId"),
                            "cWarehouseLocationId", location, "quantityOnHand", 0, "averageCost", dbl(line, "unitPrice"));
                    s.table("stock").add(stock);
                }
                stock.addProperty("quantityOnHand", dbl(stock, "quantityOnHand") + qty);
                s.touch(stock);
            }
        }
    }

    /** Cloud/Save of a receipt's photo (already kept by the server): the receipt must exist. */
    private JsonArray imageSync(Req r) {
        String[] path = str(r.header(), "filename").split("[\\\\/]");
        if (path.length < 3 || receipt(Integer.parseInt(path[path.length - 2])) == null) {
            throw new IllegalArgumentException("No receive for " + str(r.header(), "filename"));
        }
        return arr(obj("code", 200));
    }

    /** Registers an uploaded photo with its receipt; the app sends the receipt's id as cAccountId. */
    private JsonArray addFile(Req r) {
        JsonObject receipt = receipt(r.intParam("cAccountId", 0));
        if (!"Receive".equals(r.param("FileType")) || receipt == null) {
            throw new IllegalArgumentException("No receive " + r.param("cAccountId") + " for file " + r.param("nameFile"));
        }
        receipt.getAsJsonArray("files").add(obj("cItemId", r.intParam("cItemId", 0), "nameFile", r.param("nameFile"),
                "UrlImage", "{base}images/" + r.param("nameFile"), "userId", r.intParam("userId", 0)));
        return arr(obj("code", 200));
    }

    /** Sends the approved receipt's report to the contact: kept in the table emails. */
    private JsonArray sendEmail(Req r) {
        JsonObject receipt = s.find("receives", "manualInventoryHeadId", r.intParam("cReceiveId", 0));
        if (receipt == null || r.intParam("cReceiveId", 0) == 0) return new JsonArray();
        JsonObject mail = obj("cReceiveId", r.intParam("cReceiveId", 0), "cContactId", r.intParam("cContactId", 0),
                "cImpHeadId", num(receipt, "cImpHeadId"));
        s.table("emails").add(mail);
        return arr(mail);
    }

    /** Receipts pending review received between fromDate and toDate, per vendor, each with its items. */
    private JsonArray review(Req r) {
        LocalDateTime from = WmsServer.parseSince(r.param("fromDate")), to = WmsServer.parseSince(r.param("toDate")).plusDays(1);
        Map<Integer, JsonObject> byVendor = new LinkedHashMap<>();
        for (JsonObject receipt : s.rows("receives")) {
            LocalDateTime date = LocalDateTime.parse(str(receipt, "receivedDate"), STAMP);
            if (!str(receipt, "status").equals("Pending") || date.isBefore(from) || !date.isBefore(to)) continue;
            JsonObject vendor = byVendor.computeIfAbsent(num(receipt, "cAccountId"), id -> {
                JsonObject v = s.find("vendors", "cAccountId", id);
                JsonObject row = pick(v, VENDOR);
                row.addProperty("accountNumber", accountNumber(v));
                row.add("detail", new JsonArray());
                return row;
            });
            vendor.getAsJsonArray("detail").add(pendingReceipt(receipt));
        }
        JsonArray out = new JsonArray();
        byVendor.values().forEach(out::add);
        return out;
    }

    private JsonObject pendingReceipt(JsonObject receipt) {
        JsonObject po = s.find("purchaseOrders", "cPoId", num(receipt, "cPoId"));
        JsonObject row = po != null ? order(po) : obj("PONumber", "NA", "PODate", "", "expectedDate", "", "totalAmount", 0);
        copy(row, receipt, "cPoId:i cAccountId:i refNumber:s note:s palletCode:s cWarehouseId:i signature:s cImpOrderId=cImpHeadId:i"
                + " employeeName:s orderReqDate=receivedDate:s TotalWeight=WeightOrder:d");
        row.addProperty("receivedStatus", "Pending review");
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonObject line : lines(receipt, "lines")) {
            JsonObject item = s.find("items", "cItemId", num(line, "cItemId"));
            JsonObject out = pick(item, "cItemId:i itemCode:s itemName:s upcCode:s packSize:i");
            copy(out, line, "quantityReceived=TotalQty:d cPoId:i cPOItemXrefId:i unitTypeCode:s vendorCode:s unitPrice:d"
                    + " reasonDiff:s ItemNote=note:s weight=Weight:d");
            double ordered = 0;
            for (JsonObject poLine : po == null ? List.<JsonObject>of() : lines(po, "lines")) {
                if (num(poLine, "cPOItemXrefId") == num(line, "cPOItemXrefId")) ordered = dbl(poLine, "quantity") - dbl(poLine, "received");
            }
            out.addProperty("quantity", ordered);
            out.addProperty("LocationCode", str(s.find("locations", "cWarehouseLocationId", num(item, "cWarehouseLocationId")), "LocationCode"));
            out.add("Itemproperties", line.get("Itemproperties"));
            out.add("WeightItem", line.get("WeightItem"));
            JsonArray images = new JsonArray();
            for (JsonObject f : lines(receipt, "files")) if (num(f, "cItemId") == num(line, "cItemId")) images.add(pick(f, "UrlImage:s"));
            out.add("UrlImages", images);
            total += dbl(line, "TotalQty");
            items.add(out);
        }
        row.addProperty("cItemQty", items.size());
        row.addProperty("TotalQty", total);
        row.add("detail", items);
        return row;
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** A purchase order as Struct_PurchaseOrder reads it (header fields and totals, no lines). */
    private JsonObject order(JsonObject po) {
        JsonObject row = pick(po, "cPoId:i cAccountId:i PONumber:s refNumber:s PODate:s expectedDate:s note:s cWarehouseId:i"
                + " cEmployeeId:i cVendorId=cAccountId:i orderReqDate=PODate:s");
        double amount = 0, qty = 0, weight = 0;
        for (JsonObject line : lines(po, "lines")) {
            amount += dbl(line, "quantity") * dbl(line, "unitPrice");
            qty += dbl(line, "quantity");
            weight += dbl(line, "quantity") * dbl(s.find("items", "cItemId", num(line, "cItemId")), "unitWeight");
        }
        row.addProperty("receivedStatus", status(po));
        row.addProperty("totalAmount", Math.round(amount * 100) / 100.0);
        row.addProperty("cItemQty", lines(po, "lines").size());
        row.addProperty("TotalQty", qty);
        row.addProperty("TotalWeight", weight);
        row.addProperty("employeeName", str(s.find("employees", "cEmployeeId", num(po, "cEmployeeId")), "name"));
        row.addProperty("cReceiveId", 0);
        row.addProperty("cImpOrderId", 0);
        row.addProperty("palletCode", "");
        row.addProperty("signature", "");
        return row;
    }

    /** Open (nothing received), Partial or Closed (every line received). */
    private String status(JsonObject po) {
        boolean any = false, all = true;
        for (JsonObject line : lines(po, "lines")) {
            any |= dbl(line, "received") > 0;
            all &= dbl(line, "received") >= dbl(line, "quantity");
        }
        return all ? "Closed" : any ? "Partial" : "Open";
    }

    /**
     * An item as the receive screen reads it: unitPrice, vendorCode and the purchase unit from the
     * PO line (else the vendor's cost and the item's sell unit), the default location, UMList with
     * that unit first and Tracking (both JSON text; Tracking only for items with tracking tags).
     */
    private JsonObject item(int itemId, int account, JsonObject po, JsonObject line) {
        JsonObject i = s.find("items", "cItemId", itemId);
        JsonObject iv = null;
        for (JsonObject x : s.rows("itemVendors")) if (num(x, "cItemId") == itemId && num(x, "cAccountId") == account) iv = x;
        JsonObject row = pick(i, "cItemId:i itemCode:s itemName:s cItemGroupId:i upcCode:s unitWeight:d ItemStorage:s ItemType:s"
                + " ItemTypeCode:s imageName:s nameFile=imageName:s packSize:i hasLot:b hasSerial:b hasWeight:b active:i"
                + " baseItemUMId:i defaultSellItemUMId:i cItemTypeId:i listPrice:d grossWeight:d cWarehouseLocationId:i");
        row.addProperty("category", str(s.find("categories", "cItemGroupId", num(i, "cItemGroupId")), "name"));
        row.addProperty("isRandomW", bool(i, "isRandomW") ? 1 : 0);
        row.addProperty("vendorCode", str(iv, "vendorCode"));
        row.addProperty("cPoId", po != null ? num(po, "cPoId") : 0);
        row.addProperty("cPOItemXrefId", num(line, "cPOItemXrefId"));
        row.addProperty("quantity", line != null ? dbl(line, "quantity") - dbl(line, "received") : 0);
        row.addProperty("quantityReceived", 0);
        row.addProperty("unitPrice", line != null ? dbl(line, "unitPrice") : dbl(iv, "costPrice"));
        row.addProperty("cImpOrderId", 0);
        JsonObject location = s.find("locations", "cWarehouseLocationId", num(i, "cWarehouseLocationId"));
        row.addProperty("cWarehouseId", num(location, "cWarehouseId"));
        row.addProperty("LocationCode", str(location, "LocationCode"));
        String alt = "";
        for (JsonObject u : s.rows("itemUpcs")) if (num(u, "cItemId") == itemId && alt.isEmpty()) alt = str(u, "upcCode");
        row.addProperty("UPCCodeAlt", alt);

        int unit = line != null ? num(line, "cItemUMId") : num(i, "defaultSellItemUMId");
        JsonObject um = s.find("units", "cItemUMId", unit);
        row.addProperty("unitTypeCode", str(um, "Code"));
        row.addProperty("cUnitTypeId", num(um, "cUnitTypeId"));
        String umSpec = "cItemUMId:i cUnitTypeId:i Ratio:d Code:s Description:s UnitType:s Active=active:b";
        List<JsonObject> units = new ArrayList<>();
        for (JsonObject x : s.rows("itemUnits")) {
            if (num(x, "cItemId") != itemId || !bool(x, "active")) continue;
            JsonObject u = pick(s.find("units", "cItemUMId", num(x, "cItemUMId")), umSpec);
            units.add(num(u, "cItemUMId") == unit ? 0 : units.size(), u);
        }
        if (units.isEmpty() || num(units.get(0), "cItemUMId") != unit) units.add(0, pick(um, umSpec));
        JsonArray umList = new JsonArray();
        units.forEach(umList::add);
        row.addProperty("UMList", umList.toString());
        JsonArray tracking = new JsonArray();
        for (JsonObject t : s.rows("trackingItems")) {
            if (num(t, "cItemId") != itemId || !bool(t, "active")) continue;
            JsonObject type = pick(s.find("trackingTypes", "cTagTrackingTypeId", num(t, "cTagTrackingTypeId")),
                    "cTagTrackingTypeId:i cTagTrackingDataTypeId:i Code:s Description:s DataType:s Scannable:i active:b");
            type.addProperty("Required", bool(t, "Required"));
            tracking.add(type);
        }
        if (!tracking.isEmpty()) row.addProperty("Tracking", tracking.toString());
        return row;
    }

    private List<JsonObject> ordersOf(int account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject po : s.rows("purchaseOrders")) if (num(po, "cAccountId") == account) out.add(po);
        return out;
    }

    /** A receipt by its id or by the id of the inventory entry its approval made. */
    private JsonObject receipt(int id) {
        JsonObject receipt = id > 0 ? s.find("receives", "cImpHeadId", id) : null;
        return receipt != null || id <= 0 ? receipt : s.find("receives", "manualInventoryHeadId", id);
    }

    private static List<JsonObject> lines(JsonObject row, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement a = row == null ? null : row.get(key);
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** Struct_Vendor.accountNumber is an int: the digits of the account number ("V-501" is 501). */
    private static int accountNumber(JsonObject vendor) {
        String digits = str(vendor, "accountNumber").replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
