/*
 * Stand-in for the WMS server, which can't be had: the sources of picking, picking review and load truck
 * (PickingActivity, PickingDetailFragment, DashBoardActivity's resume). Orders with their lines are the
 * table "orders", invoices pending load with theirs "invoices" (stubs/server/picking-data.json); items,
 * stock, locations, trucks and employees come from wms-data.json. Reads filter by the request's
 * parameters, writes change the order's or invoice's process status and the picked lines.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.WmsServer.Req;

import static standin.WmsServer.arr;
import static standin.WmsServer.bool;
import static standin.WmsServer.copy;
import static standin.WmsServer.dbl;
import static standin.WmsServer.num;
import static standin.WmsServer.obj;
import static standin.WmsServer.pick;
import static standin.WmsServer.str;

final class PickingSources {

    /** Order dates as the order list shows them; invoice dates go out as timestamps (DateConvert.tFormat). */
    private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private final WmsServer s;

    PickingSources(WmsServer s) {
        this.s = s;
    }

    void register() {
        s.source("get_Warehouse_Orders", this::orders);
        s.source("get_Warehouse_Orders_Items", this::orderItems);
        s.source("upd_ProcessStatus", this::orderStatus);
        s.source("UpdatePickSync", this::pickSync);
        s.source("get_wms_InvoicesPendingLoad", this::invoices);
        s.source("get_wms_InvoicesPendingLoadDetail", this::invoiceItems);
        s.source("wms_setInvoiceProcessStatus", this::invoiceStatus);
    }

    /** Open orders (cOrderStatusId) in a process status; "0", "-1" or "" leave a filter out. */
    private JsonArray orders(Req r) {
        String orderNo = given(r.param("cOrderId")), account = given(r.param("cAccountId"));
        int status = r.intParam("cProcessStatusId", 9), truck = r.intParam("cTruckId", 0), rep = r.intParam("accountRepId", 0);
        LocalDate from = day(r.param("fromDate")), to = day(r.param("toDate"));
        JsonArray out = new JsonArray();
        for (JsonObject o : s.rows("orders")) {
            JsonObject acc = s.find("customers", "cAccountId", num(o, "cAccountId"));
            LocalDate ship = LocalDate.parse(str(o, "shipDate"));
            if (num(o, "cOrderStatusId") != r.intParam("cOrderStatusId", 1) || num(o, "cProcessStatusId") != status
                    || orderNo != null && !orderNo.equals(str(o, "cOrderId")) && !orderNo.equalsIgnoreCase(str(o, "refNumber"))
                    || account != null && !account.equals(str(acc, "cAccountId")) && !account.equalsIgnoreCase(str(acc, "accountNumber"))
                    && !str(acc, "name").toLowerCase(Locale.ROOT).contains(account.toLowerCase(Locale.ROOT))
                    || truck > 0 && num(o, "cTruckId") != truck || rep > 0 && num(o, "accountRepId") != rep
                    || from != null && ship.isBefore(from) || to != null && ship.isAfter(to)) continue;
            JsonObject row = pick(o, "cOrderId:i cAccountId:i WarehouseId:i cTruckId:i refNumber:s sortid:s cProcessStatusId:i memo:s PriorityOrder:i");
            copy(row, acc, "accountName=name:s accountNumber:s accountNotes=notes:s phone:s");
            row.addProperty("Warehouse", str(s.find("warehouses", "warehouseId", num(o, "WarehouseId")), "name"));
            row.addProperty("truckName", str(s.find("trucks", "cTruckId", num(o, "cTruckId")), "name"));
            row.addProperty("shipToAddress", address(acc));
            row.addProperty("cOrderDate", LocalDate.parse(str(o, "cOrderDate")).format(SHORT));
            row.addProperty("shipDate", ship.format(SHORT));
            double total = 0;
            for (JsonObject line : lines(o)) total += dbl(line, "quantity");
            row.addProperty("numberOfItems", lines(o).size());
            row.addProperty("totalQuantity", (int) total);
            row.addProperty("accountRepName", str(s.find("employees", "cContactId", num(o, "accountRepId")), "name"));
            out.add(row);
        }
        return out;
    }

    /** The lines of OrderIds (comma separated), with the item, its picking locations and its stock per warehouse. */
    private JsonArray orderItems(Req r) {
        JsonArray out = new JsonArray();
        for (String id : r.param("OrderIds").split(",")) {
            JsonObject o = order(Integer.parseInt(id.trim()));
            int index = 0;
            for (JsonObject line : lines(o)) {
                JsonObject item = s.find("items", "cItemId", num(line, "cItemId"));
                JsonObject row = pick(line, "cOrderItemXrefId:i cOrderItemStatusId:i cItemId:i quantity:d qtySent:d lotNumber:s notes:s");
                row.addProperty("OrderById", ++index);
                row.addProperty("cOrderId", num(o, "cOrderId"));
                copy(row, item, "itemCode:s upcCode:s itemName:s grossWeight:d packSize:i cStatusId=active:i hasLot:b hasSerial:b isRandomW:b");
                row.addProperty("SyncFlag", 0);
                int images = 0;
                for (JsonObject f : s.rows("files")) if (num(f, "cItemId") == num(line, "cItemId") && bool(f, "active")) images++;
                row.addProperty("imgItem", images);
                row.addProperty("unitTypeCode", str(s.find("units", "cItemUMId", num(line, "cItemUMId")), "Code"));
                Map<Integer, Double> perWarehouse = new LinkedHashMap<>();
                List<String> bins = new ArrayList<>();
                for (JsonObject st : s.rows("stock")) {
                    if (num(st, "cItemId") != num(line, "cItemId")) continue;
                    JsonObject loc = s.find("locations", "cWarehouseLocationId", num(st, "cWarehouseLocationId"));
                    perWarehouse.merge(num(loc, "cWarehouseId"), dbl(st, "quantityOnHand"), Double::sum);
                    if (num(loc, "cWarehouseId") == num(o, "WarehouseId") && dbl(st, "quantityOnHand") > 0) bins.add(str(loc, "LocationCode"));
                }
                row.addProperty("unitsInStock", perWarehouse.getOrDefault(num(o, "WarehouseId"), 0d));
                row.addProperty("location", String.join(", ", bins));
                JsonArray stock = new JsonArray();
                perWarehouse.forEach((wh, qty) -> stock.add(obj("Warehouse", str(s.find("warehouses", "warehouseId", wh), "name"),
                        "cWarehouseId", wh, "InStock", qty, "cItemId", num(line, "cItemId"))));
                // The app reads WarehouseInStock as a JSON text.
                row.addProperty("WarehouseInStock", stock.toString());
                out.add(row);
            }
        }
        return out;
    }

    /** type 1: the orders of Ids (comma separated) move to cProcessStatusId. */
    private JsonArray orderStatus(Req r) {
        if (r.intParam("type", 0) != 1) throw new IllegalArgumentException("upd_ProcessStatus type " + r.param("type"));
        JsonArray out = new JsonArray();
        for (String id : r.param("Ids").split(",")) {
            JsonObject o = order(Integer.parseInt(id.trim()));
            o.addProperty("cProcessStatusId", r.intParam("cProcessStatusId", 0));
            o.addProperty("userId", r.intParam("userId", r.userId()));
            out.add(pick(o, "cOrderId:i cProcessStatusId:i"));
        }
        return out;
    }

    /**
     * header{type 1 order | 2 invoice, cProcessStatusId, userId, UniqueId}; for an order,
     * detail.cOrderItemXref carries each line's qtySent, lotNumber and pickingNotes (a line the
     * order lacks is added with quantity 0).
     */
    private JsonArray pickSync(Req r) {
        JsonObject h = r.header();
        int type = num(h, "type");
        JsonObject target = type == 1 ? order(num(h, "UniqueId")) : type == 2 ? invoice(num(h, "UniqueId")) : null;
        if (target == null) throw new IllegalArgumentException("UpdatePickSync type " + type);
        JsonElement xref = r.detail().get("cOrderItemXref");
        if (type == 1 && xref != null && xref.isJsonArray()) {
            for (JsonElement e : xref.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                JsonObject line = null;
                for (JsonObject l : lines(target)) if (num(l, "cOrderItemXrefId") == num(d, "cOrderItemXrefId")) line = l;
                if (line == null) line = s.addOrderLine(target, num(d, "cItemId"));
                copy(line, d, "qtySent:d lotNumber:s notes=pickingNotes:s cOrderItemStatusId:i");
            }
        }
        target.addProperty("cProcessStatusId", num(h, "cProcessStatusId"));
        target.addProperty("userId", num(h, "userId"));
        return arr(obj("cImpHeadId", r.id));
    }

    /** Invoices of cInvoiceTypeId in cProcessStatusId, of one truck or all (cTruckId 0 or -1). */
    private JsonArray invoices(Req r) {
        int truck = r.intParam("cTruckId", 0), status = r.intParam("cProcessStatusId", 10);
        JsonArray out = new JsonArray();
        for (JsonObject inv : s.rows("invoices")) {
            if (num(inv, "cInvoiceTypeId") != r.intParam("cInvoiceTypeId", 1) || num(inv, "cProcessStatusId") != status
                    || truck > 0 && num(inv, "cTruckId") != truck) continue;
            JsonObject acc = s.find("customers", "cAccountId", num(inv, "cAccountId"));
            JsonObject truckRow = s.find("trucks", "cTruckId", num(inv, "cTruckId"));
            JsonObject row = pick(inv, "cInvoiceId:i invoiceNo:i cProcessStatusId:i cAccountId:i cTruckId:i stopNumber:i");
            row.addProperty("processStatus", str(s.find("processStatuses", "cProcessStatusId", status), "name"));
            copy(row, acc, "accountName=name:s contactName:s accountRepId:i addressLine:s addressLine2:s longitude:d latitude:d"
                    + " city:s stateCode:s zipcode:s");
            row.addProperty("accountRepName", str(s.find("employees", "cContactId", num(acc, "accountRepId")), "name"));
            row.addProperty("shipToAddress", address(acc));
            row.addProperty("shipDate", str(inv, "shipDate") + "T00:00:00");
            row.addProperty("cInvoiceDate", str(inv, "cInvoiceDate") + "T00:00:00");
            double weight = 0;
            for (JsonObject line : lines(inv)) weight += dbl(line, "quantity") * dbl(s.find("items", "cItemId", num(line, "cItemId")), "grossWeight");
            row.addProperty("invoiceWeight", Math.round(weight * 100) / 100d);
            copy(row, truckRow, "truckCode=code:s truckName=name:s truckBarCode=barCode:s");
            out.add(row);
        }
        return out;
    }

    private JsonArray invoiceItems(Req r) {
        JsonObject inv = invoice(r.intParam("cInvoiceId", 0));
        JsonArray out = new JsonArray();
        for (JsonObject line : lines(inv)) {
            JsonObject row = pick(line, "cInvoiceItemXrefId:i cItemId:i itemLineNumber:i quantity:d measurementCode:s");
            row.addProperty("cInvoiceId", num(inv, "cInvoiceId"));
            copy(row, s.find("items", "cItemId", num(line, "cItemId")), "itemCode:s upcCode:s itemName:s packSize:i unitWeight:d grossWeight:d");
            row.addProperty("unitTypeCode", str(s.find("units", "cItemUMId", num(line, "cItemUMId")), "Code"));
            out.add(row);
        }
        return out;
    }

    private JsonArray invoiceStatus(Req r) {
        JsonObject inv = invoice(r.intParam("cInvoiceId", 0));
        inv.addProperty("cProcessStatusId", r.intParam("cProcessStatusId", 0));
        inv.addProperty("userId", r.intParam("userId", r.userId()));
        return arr(pick(inv, "cInvoiceId:i cProcessStatusId:i"));
    }

    // ---- helpers --------------------------------------------------------------------------------

    private JsonObject order(int id) {
        JsonObject o = s.find("orders", "cOrderId", id);
        if (o == null) throw new IllegalArgumentException("No order " + id);
        return o;
    }

    private JsonObject invoice(int id) {
        JsonObject inv = s.find("invoices", "cInvoiceId", id);
        if (inv == null) throw new IllegalArgumentException("No invoice " + id);
        return inv;
    }

    private static List<JsonObject> lines(JsonObject head) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement items = head.get("items");
        if (items != null && items.isJsonArray()) for (JsonElement e : items.getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    private static String address(JsonObject acc) {
        String line2 = str(acc, "addressLine2");
        return str(acc, "addressLine") + (line2.isEmpty() ? "" : " " + line2) + ", " + str(acc, "city") + ", "
                + str(acc, "stateCode") + " " + str(acc, "zipcode");
    }

    /** A filter value, or null for "", "0" or "-1" (no filter). */
    private static String given(String v) {
        return v == null || v.isBlank() || v.trim().equals("0") || v.trim().equals("-1") ? null : v.trim();
    }

    /** The day of "yyyy-MM-dd hh:mm:ss:ff" (the app's date filters), null when empty. */
    private static LocalDate day(String v) {
        return v == null || v.isBlank() ? null : LocalDate.parse(v.trim().substring(0, 10));
    }
}
