/*
 * Stand-in for the WMS server, which can't be had: the sources of the pick ticket, pick & pack,
 * pick-ticket review and print-label screens (PickTicketActivity, PickTicketReviewActivity and their
 * fragments), computed from the tables of stubs/server/pickticket-data.json and wms-data.json.
 * Ticket lines point at order lines; syncs record what was picked on them, fulfilling adds an
 * invoice.
 * It also stands in for the label preview renderer the print screen asks for (a ZPL-to-image web
 * service): GET /v1/printers/{d}dpmm/labels/{w}x{h}/{index}/{zpl} answers a plain PNG.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.WmsServer.Req;

import static standin.WmsServer.arr;
import static standin.WmsServer.bool;
import static standin.WmsServer.copy;
import static standin.WmsServer.dbl;
import static standin.WmsServer.num;
import static standin.WmsServer.obj;
import static standin.WmsServer.pick;
import static standin.WmsServer.str;

final class PickTicketSources {

    /** Pick & pack tickets; every other type is a pick ticket. */
    static final int PICK_AND_PACK = 4;
    static final int FINISHED = 4;
    private static final Set<String> FILE_TYPES = Set.of("PickTicket", "PickAndPack");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final DateTimeFormatter[] GIVEN = {DateTimeFormatter.ofPattern("M/d/yyyy"), DateTimeFormatter.ISO_LOCAL_DATE};
    private static final Pattern PREVIEW = Pattern.compile("/v1/printers/(\\d+)dpmm/labels/([\\d.]+)x([\\d.]+)/(\\d+)/(.*)", Pattern.DOTALL);

    private final WmsServer s;

    PickTicketSources(WmsServer s) {
        this.s = s;
    }

    void register() {
        s.source("app_wms_get_pick_ticket", r -> tickets(r, false));
        s.source("app_wms_get_pick_and_pack", r -> tickets(r, true));
        s.source("wms_get_pick_status", r -> all("pickStatuses", "WMSPickStatusId:i PickStatus:s"));
        s.source("wms_get_item_storage", r -> all("itemStorages", "cItemStorageId:i ItemStorage:s"));
        s.source("app_wms_get_picker", this::pickers);
        share("get_DropdownList", r -> r.intParam("DropdownListId", 0) == 15, this::trucks);
        s.source("app_wms_get_pick_ticket_items", this::items);
        s.source("app_wms_get_tracking_pickticket_items", this::items);
        s.source("app_wms_update_pick_ticket", this::status);
        s.source("app_wms_pick_ticket_sync", this::sync);
        s.source("app_wms_pick_ticket_tracking_sync", this::sync);
        share("app_wms_add_cfile", r -> FILE_TYPES.contains(String.valueOf(r.param("FileType"))), this::addFile);
        share("app_wms_receive_image_sync", r -> str(r.header(), "filename").matches("(?i).*\\\\(PickTicket|PickAndPack)\\\\.*"),
                r -> arr(obj("code", 200)));
        s.source("app_wms_fulfill_pick_ticket", this::fulfill);
        s.source("app_wms_get_invoice_labels", this::invoiceLabels);
        s.source("app_wms_get_pickticket_review", this::review);
        s.route("/v1/printers/", this::preview);
    }

    /**
     * Answers this module's requests of a source other modules use too (mine); hands the others on
     * to the handler registered before, if any.
     */
    private void share(String name, Predicate<Req> mine, WmsServer.Source handler) {
        WmsServer.Source earlier = s.sourceOf(name);
        s.source(name, r -> mine.test(r) || earlier == null ? handler.answer(r) : earlier.answer(r));
    }

    // ---- lists ----------------------------------------------------------------------------------

    private JsonArray all(String table, String spec) {
        JsonArray out = new JsonArray();
        for (JsonObject row : s.rows(table)) out.add(pick(row, spec));
        return out;
    }

    /** Tickets of one kind: by WMSPickIds when given, else by status ("0" all), truck and storage. */
    private JsonArray tickets(Req r, boolean pickAndPack) {
        Set<String> ids = list(r.param("WMSPickIds")), statuses = list(r.param("PickTicketStatus"));
        ids.remove("0");
        statuses.remove("0");
        int truck = r.intParam("cTruckId", -1), storage = r.intParam("cItemStorageId", 0);
        JsonArray out = new JsonArray();
        for (JsonObject t : s.rows("pickTickets")) {
            if ((num(t, "WMSPickTypeId") == PICK_AND_PACK) != pickAndPack) continue;
            if (!ids.isEmpty() ? !ids.contains(str(t, "WMSPickId"))
                    : !statuses.isEmpty() && !statuses.contains(str(t, "WMSPickStatusId"))
                    || truck > 0 && num(t, "cTruckId") != truck
                    || storage > 0 && !storages(t).contains(str(s.find("itemStorages", "cItemStorageId", storage), "ItemStorage"))) continue;
            out.add(ticketRow(t));
        }
        return out;
    }

    private JsonObject ticketRow(JsonObject t) {
        JsonObject row = pick(t, "WMSPickId:i WMSPickTypeId:i WMSPickStatusId:i cWarehouseId:i cTruckId:i StopNumber:i sortId:i"
                + " cPriorityId:i dateScheduled:s dateStarted:s assignedToId:i PickNote:s Pallet:s");
        row.addProperty("PickStatus", str(s.find("pickStatuses", "WMSPickStatusId", num(t, "WMSPickStatusId")), "PickStatus"));
        row.addProperty("PickType", num(t, "WMSPickTypeId") == PICK_AND_PACK ? "Pick & Pack" : "Pick Ticket");
        row.addProperty("WarehouseName", str(s.find("warehouses", "warehouseId", num(t, "cWarehouseId")), "name"));
        row.addProperty("Truck", str(s.find("trucks", "cTruckId", num(t, "cTruckId")), "name"));
        row.addProperty("pickerAssigned", str(s.find("employees", "cContactId", num(t, "assignedToId")), "name"));
        row.addProperty("PriorityDescription", num(t, "cPriorityId") > 1 ? "High" : "Normal");
        Map<Integer, JsonObject> orders = orders(t);
        Set<String> items = new LinkedHashSet<>(), accounts = new LinkedHashSet<>();
        double weight = 0;
        int notes = 0;
        for (JsonObject l : lines(t)) {
            JsonObject line = orderLine(l), item = s.find("items", "cItemId", num(line, "cItemId"));
            items.add(str(line, "cItemId") + "/" + str(line, "cItemUMId"));
            weight += dbl(line, "quantity") * dbl(item, "unitWeight");
            if (!str(l, "note").isEmpty()) notes++;
        }
        for (JsonObject o : orders.values()) accounts.add(str(o, "cAccountId"));
        row.addProperty("TotalLines", items.size());
        row.addProperty("TotalItemOnPickTicket", items.size());
        row.addProperty("TotalOrder", orders.size());
        row.addProperty("TotalAccount", accounts.size());
        row.addProperty("UnitWeight", weight);
        row.addProperty("NotesOnProducts", notes);
        row.addProperty("ItemStorage", String.join(", ", storages(t)));
        row.addProperty("cOrderId", orders.isEmpty() ? 0 : orders.keySet().iterator().next());
        // Fulfilment is pending until the ticket's orders are invoiced; CompletedFlag counts the
        // finished tickets among those that pick the same orders.
        row.addProperty("IsFulfilled", num(t, "cInvoiceId") == 0 ? 1 : 0);
        List<JsonObject> related = related(orders.keySet());
        row.addProperty("CompletedFlag", String.format(Locale.ROOT, "(%d/%d)",
                related.stream().filter(x -> num(x, "WMSPickStatusId") == FINISHED).count(), related.size()));
        JsonArray detail = new JsonArray();
        for (JsonObject o : orders.values()) {
            JsonObject d = orderRow(o);
            copy(d, t, "WMSPickId:i WMSPickStatusId:i cWarehouseId:i");
            detail.add(d);
        }
        row.addProperty("Detail", detail.toString());
        return row;
    }

    /** Header of an order as the pick screens read it (Struct_PickOrder). */
    private JsonObject orderRow(JsonObject o) {
        JsonObject acc = s.find("customers", "cAccountId", num(o, "cAccountId"));
        JsonObject row = pick(o, "cOrderId:i cAccountId:i cTruckId:i refNumber:s CustomerPO:s accountRepId:i");
        copy(row, acc, "accountName=name:s Company=name:s CustomerNo=accountNumber:s");
        row.addProperty("billToAddress", address(acc, ", "));
        row.addProperty("shipToAddress", address(acc, "\n"));
        row.addProperty("cOrderDate", day(str(o, "cOrderDate")).format(SHOWN));
        row.addProperty("shipDate", day(str(o, "shipDate")).format(SHOWN));
        row.addProperty("Truck", str(s.find("trucks", "cTruckId", num(o, "cTruckId")), "name"));
        row.addProperty("accountRepName", str(s.find("employees", "cContactId", num(o, "accountRepId")), "name"));
        row.addProperty("StopNo", str(o, "stopNumber"));
        row.addProperty("TotalItemOnOrder", o.getAsJsonArray("items").size());
        double weight = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            weight += dbl(e.getAsJsonObject(), "quantity") * dbl(s.find("items", "cItemId", num(e.getAsJsonObject(), "cItemId")), "unitWeight");
        }
        row.addProperty("TotalWeight", String.format(Locale.ROOT, "%.2f lb", weight));
        row.addProperty("PriorityDescription", num(o, "PriorityOrder") > 1 ? "High" : "Normal");
        JsonObject invoice = invoiceOf(num(o, "cOrderId"));
        row.addProperty("InvoiceId", num(invoice, "cInvoiceId"));
        row.addProperty("InvoiceNo", str(invoice, "invoiceNo"));
        return row;
    }

    /** Employees whose user may write pick tickets or pick & pack. */
    private JsonArray pickers(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject e : s.rows("employees")) {
            if (!bool(e, "active")) continue;
            for (JsonObject u : s.rows("users")) {
                if (num(u, "cContactId") == num(e, "cContactId") && (writes(u, "Pick Ticket") || writes(u, "Pick & Pack"))) {
                    out.add(obj("ValueID", num(e, "cContactId"), "Description", str(e, "name")));
                    break;
                }
            }
        }
        return out;
    }

    private boolean writes(JsonObject user, String area) {
        JsonObject a = null;
        for (JsonObject x : s.rows("appAreas")) if (str(x, "name").equals(area)) a = x;
        for (JsonObject sec : s.rows("userSecurity")) {
            if (a != null && num(sec, "userId") == num(user, "userId") && num(sec, "cAppAreaId") == num(a, "cAppAreaId")) {
                return str(sec, "access").contains("W") && !str(sec, "access").contains("D");
            }
        }
        return false;
    }

    /** get_DropdownList 15: the active trucks. */
    private JsonArray trucks(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : s.rows("trucks")) if (bool(t, "active")) out.add(obj("ValueID", num(t, "cTruckId"), "Description", str(t, "name")));
        return out;
    }

    /** One row per ticket and item/unit, with its order lines in Detail (PickTicketIds, cItemStorageId). */
    private JsonArray items(Req r) {
        Set<String> ids = list(r.param("PickTicketIds"));
        String storage = r.intParam("cItemStorageId", 0) > 0
                ? str(s.find("itemStorages", "cItemStorageId", r.intParam("cItemStorageId", 0)), "ItemStorage") : null;
        JsonArray out = new JsonArray();
        for (JsonObject t : s.rows("pickTickets")) {
            if (!ids.contains(str(t, "WMSPickId"))) continue;
            Map<String, List<JsonObject>> byItem = new LinkedHashMap<>();
            for (JsonObject l : lines(t)) {
                JsonObject line = orderLine(l);
                byItem.computeIfAbsent(str(line, "cItemId") + "/" + str(line, "cItemUMId"), k -> new ArrayList<>()).add(l);
            }
            for (List<JsonObject> group : byItem.values()) {
                JsonObject first = orderLine(group.get(0)), item = s.find("items", "cItemId", num(first, "cItemId"));
                if (storage != null && !storage.equals(str(item, "ItemStorage"))) continue;
                out.add(itemRow(t, item, num(first, "cItemUMId"), group));
            }
        }
        return out;
    }

    private JsonObject itemRow(JsonObject t, JsonObject item, int umId, List<JsonObject> group) {
        JsonObject um = s.find("units", "cItemUMId", umId);
        JsonObject location = s.find("locations", "cWarehouseLocationId", num(item, "cWarehouseLocationId"));
        JsonObject row = copy(obj("cItemId", num(item, "cItemId"), "cItemUMId", umId), item,
                "ItemCode=itemCode:s ItemName=itemName:s UPCCode=upcCode:s packSize:i ItemStorage:s cWarehouseLocationId:i"
                + " NameFile=imageName:s isRandomW:b hasLot:b");
        for (JsonObject st : s.rows("itemStorages")) {
            if (str(st, "ItemStorage").equals(str(item, "ItemStorage"))) row.addProperty("cItemStorageId", num(st, "cItemStorageId"));
        }
        List<String> upcs = new ArrayList<>();
        for (JsonObject u : s.rows("itemUpcs")) {
            if (num(u, "cItemId") == num(item, "cItemId") && bool(u, "active")) upcs.add(str(u, "upcCode"));
        }
        row.addProperty("UPCCodeAlternative", String.join(",", upcs));
        copy(row, um, "UnitTypeCode=Code:s UnitTypeFormat=Description:s cUnitTypeId:i");
        copy(row, location, "LocationCode:s LocationName=name:s");
        double onHand = 0, committed = 0;
        for (JsonObject st : s.rows("stock")) {
            JsonObject loc = s.find("locations", "cWarehouseLocationId", num(st, "cWarehouseLocationId"));
            if (num(st, "cItemId") == num(item, "cItemId") && num(loc, "cWarehouseId") == num(t, "cWarehouseId")) {
                onHand += dbl(st, "quantityOnHand");
                committed += dbl(st, "quantityOnSalesOrder");
            }
        }
        row.addProperty("QtyOnHand", onHand);
        row.addProperty("QtyCommitted", committed);
        row.addProperty("cWarehouseId", num(t, "cWarehouseId"));
        row.addProperty("hasMultiBIN", false);
        row.addProperty("Temperature", "");
        row.addProperty("miscText1", "");
        double qty = 0, picked = 0, pickedPicker = 0, weight = 0;
        String note = "", box = "";
        JsonArray detail = new JsonArray(), weights = new JsonArray(), tracking = new JsonArray();
        for (JsonObject l : group) {
            JsonObject line = orderLine(l), order = orderOf(num(l, "cOrderItemXrefId"));
            qty += dbl(line, "quantity");
            picked += dbl(l, "QtyPicked");
            pickedPicker += dbl(l, "QtyPickedPicker");
            weight += dbl(l, "Weight");
            if (note.isEmpty()) note = str(l, "note");
            if (box.isEmpty()) box = str(l, "pickLocation");
            JsonObject d = copy(pick(line, "cItemId:i cItemUMId:i cOrderItemXrefId:i quantity:d"), l,
                    "quantityPicked=QtyPicked:d QtyPickedPicker:d IsPicking:b note:s weight=Weight:d");
            copy(d, order, "cOrderId:i refNumber:s");
            copy(d, t, "WMSPickId:i WMSPickStatusId:i cWarehouseId:i");
            d.addProperty("accountName", str(s.find("customers", "cAccountId", num(order, "cAccountId")), "name"));
            detail.add(d);
            for (JsonElement w : array(l, "WeightItem")) {
                JsonObject wo = w.getAsJsonObject().deepCopy();
                wo.addProperty("cOrderId", num(order, "cOrderId"));
                weights.add(wo);
            }
            tracking.addAll(array(l, "Itemproperties"));
        }
        row.addProperty("Qty", qty);
        row.addProperty("QtyPicked", picked);
        row.addProperty("QtyPickedPicker", pickedPicker);
        row.addProperty("Weight", weight);
        row.addProperty("ItemNote", note);
        row.addProperty("pickLocation", box);
        row.addProperty("Detail", detail.toString());
        row.addProperty("WeightItem", weights.toString());
        row.addProperty("Itemproperties", tracking.toString());
        return row;
    }

    // ---- writes ---------------------------------------------------------------------------------

    /**
     * Sets PickTicketStatus on the tickets of PickTicketIds. Starting (3) a ticket that someone else
     * already started answers Response "-1" and changes nothing; otherwise the starter is assigned.
     */
    private JsonArray status(Req r) {
        int status = r.intParam("PickTicketStatus", 0), contact = r.intParam("cContacId", r.contactId());
        String response = "1";
        for (String id : list(r.param("PickTicketIds"))) {
            JsonObject t = s.find("pickTickets", "WMSPickId", Integer.parseInt(id));
            if (t == null) {
                response = "-1";
                continue;
            }
            if (status == 3 && num(t, "WMSPickStatusId") != 1) {
                if (num(t, "assignedToId") != contact) response = "-1";
                continue;
            }
            t.addProperty("WMSPickStatusId", status);
            if (status == 3) {
                t.addProperty("assignedToId", contact);
                t.addProperty("dateStarted", LocalDateTime.now().withNano(0).format(WmsServer.STAMP));
            }
            s.touch(t);
        }
        return arr(obj("Response", response));
    }

    /**
     * Records the picked lines (quantities, boxes, weights, notes, tracking) and the ticket's status.
     * An item added on the device (cOrderItemXrefId 0) becomes a new line of its order (cOrderId),
     * not ordered (quantity 0) in the item's selling unit, and of the ticket, which keeps its pick.
     */
    private JsonArray sync(Req r) {
        JsonObject h = r.header(), t = s.find("pickTickets", "WMSPickId", num(h, "WMSPickId"));
        if (t == null) throw new IllegalArgumentException("No pick ticket " + str(h, "WMSPickId"));
        copy(t, h, "WMSPickStatusId:i Pallet:s PickNote=Note:s WeightOrder:d");
        for (JsonElement e : array(r.detail(), "PickItem")) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "cOrderItemXrefId") == 0) {
                JsonObject order = s.find("orders", "cOrderId", num(p, "cOrderId"));
                if (order == null) throw new IllegalArgumentException("No order " + str(p, "cOrderId"));
                int xref = num(s.addOrderLine(order, num(p, "cItemId")), "cOrderItemXrefId");
                p.addProperty("cOrderItemXrefId", xref);
                s.touch(order);
                t.getAsJsonArray("lines").add(obj("cOrderItemXrefId", xref, "pickLocation", "", "note", ""));
            }
            for (JsonObject l : lines(t)) {
                if (num(l, "cOrderItemXrefId") != num(p, "cOrderItemXrefId")) continue;
                copy(l, p, "QtyPicked:d QtyPickedPicker:d IsPicking:b Weight:d");
                if (p.has("pickLocation")) copy(l, p, "pickLocation:s");
                if (p.has("QtyRemaining")) copy(l, p, "QtyRemaining:d");
                l.add("WeightItem", array(p, "WeightItem"));
                l.add("Itemproperties", array(p, "Itemproperties"));
            }
        }
        for (JsonElement e : array(r.detail(), "PickNotes")) {
            JsonObject n = e.getAsJsonObject();
            for (JsonObject l : lines(t)) if (num(orderLine(l), "cItemId") == num(n, "cItemId")) copy(l, n, "note:s");
        }
        s.touch(t);
        return arr(obj("cImpHeadId", r.id, "WMSPickId", num(t, "WMSPickId"), "WMSPickStatusId", num(t, "WMSPickStatusId")));
    }

    /** A photo of a ticket sent to Cloud/Save, filed under its ticket (cAccountId) and item. */
    private JsonArray addFile(Req r) {
        int id = s.nextId("cFiles", "cFileId");
        JsonObject row = obj("cFileId", id, "FileType", r.param("FileType"), "transactionId", r.intParam("cAccountId", 0),
                "cItemId", r.intParam("cItemId", 0), "nameFile", r.param("nameFile"), "userId", r.intParam("userId", r.userId()));
        s.table("cFiles").add(row);
        return arr(obj("cFileId", id));
    }

    /**
     * Invoices each order of the ticket whose tickets are all finished and not invoiced yet: the
     * invoice takes the picked quantities and the boxes they were packed in. Answers InvoiceId and
     * RefNumber (the invoice number) of each invoice made; nothing when none could be made.
     */
    private JsonArray fulfill(Req r) {
        JsonObject t = s.find("pickTickets", "WMSPickId", num(r.header(), "WMSPickId"));
        JsonArray out = new JsonArray();
        if (t == null) return out;
        for (JsonObject order : orders(t).values()) {
            List<JsonObject> tickets = related(Set.of(num(order, "cOrderId")));
            if (tickets.stream().anyMatch(x -> num(x, "WMSPickStatusId") != FINISHED || num(x, "cInvoiceId") != 0)) continue;
            int id = s.nextId("invoices", "cInvoiceId"), number = 0;
            for (JsonObject inv : s.rows("invoices")) number = Math.max(number, num(inv, "invoiceNo"));
            JsonObject invoice = copy(obj("cInvoiceId", id, "cInvoiceTypeId", 1, "invoiceNo", number + 1), order,
                    "cOrderId:i cAccountId:i cTruckId:i stopNumber:i CustomerPO:s shipDate:s");
            invoice.addProperty("cInvoiceDate", LocalDate.now().toString());
            invoice.addProperty("cProcessStatusId", 10);
            JsonArray boxes = new JsonArray(), items = new JsonArray();
            for (JsonObject x : tickets) {
                Set<String> packed = new LinkedHashSet<>();
                for (JsonObject l : lines(x)) {
                    if (orderOf(num(l, "cOrderItemXrefId")) != order) continue;
                    JsonObject line = orderLine(l);
                    if (!str(l, "pickLocation").isEmpty()) packed.add(str(l, "pickLocation"));
                    if (dbl(l, "QtyPicked") <= 0) continue;
                    items.add(obj("cInvoiceItemXrefId", id * 10 + items.size() + 1, "itemLineNumber", items.size() + 1,
                            "cItemId", num(line, "cItemId"), "cItemUMId", num(line, "cItemUMId"), "quantity", dbl(l, "QtyPicked"),
                            "measurementCode", str(s.find("units", "cItemUMId", num(line, "cItemUMId")), "Code")));
                }
                for (String box : packed) boxes.add(obj("WMSPickId", num(x, "WMSPickId"), "BoxNo", box));
                x.addProperty("cInvoiceId", id);
                s.touch(x);
            }
            invoice.add("boxes", boxes);
            invoice.add("items", items);
            s.touch(invoice);
            s.table("invoices").add(invoice);
            order.addProperty("cProcessStatusId", 1);
            s.touch(order);
            out.add(obj("InvoiceId", id, "RefNumber", String.valueOf(number + 1)));
        }
        return out;
    }

    // ---- review and labels ----------------------------------------------------------------------

    /** Orders on pick tickets not invoiced yet, with their tickets and items (cOrderIds, RefNumbers, cAccountIds, order dates). */
    private JsonArray review(Req r) {
        Set<String> ids = list(r.param("cOrderIds")), refs = list(r.param("RefNumbers"));
        LocalDate from = given(r.param("fromDate")), to = given(r.param("toDate"));
        JsonArray out = new JsonArray();
        for (JsonObject o : s.rows("orders")) {
            List<JsonObject> tickets = related(Set.of(num(o, "cOrderId")));
            LocalDate date = day(str(o, "cOrderDate"));
            if (tickets.isEmpty() || invoiceOf(num(o, "cOrderId")) != null
                    || !ids.isEmpty() && !ids.contains(str(o, "cOrderId")) && !ids.contains(str(o, "refNumber"))
                    || !refs.isEmpty() && !refs.contains(str(o, "refNumber"))
                    || !account(r.param("cAccountIds"), num(o, "cAccountId"))
                    || from != null && date.isBefore(from) || to != null && date.isAfter(to)) continue;
            JsonObject row = orderRow(o);
            JsonArray detail = new JsonArray(), items = new JsonArray();
            for (JsonObject t : tickets) detail.add(ticketRow(t));
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject(), item = s.find("items", "cItemId", num(line, "cItemId"));
                JsonObject it = copy(pick(line, "cItemId:i cItemUMId:i Qty=quantity:d"), item, "ItemCode=itemCode:s ItemName=itemName:s packSize:i");
                copy(it, s.find("units", "cItemUMId", num(line, "cItemUMId")), "UnitTypeCode=Code:s UnitTypeFormat=Description:s");
                copy(it, s.find("locations", "cWarehouseLocationId", num(item, "cWarehouseLocationId")), "LocationCode:s");
                double picked = 0;
                for (JsonObject t : tickets) {
                    for (JsonObject l : lines(t)) if (num(l, "cOrderItemXrefId") == num(line, "cOrderItemXrefId")) picked += dbl(l, "QtyPicked");
                }
                it.addProperty("QtyPicked", picked);
                items.add(it);
            }
            row.addProperty("PickTicketDetail", detail.toString());
            row.addProperty("ItemOnOrder", items.toString());
            out.add(row);
        }
        return out;
    }

    /**
     * Invoices with their boxes: those of cInvoiceIds (ids or numbers) when given, else those
     * dated (DateTypeId 1, invoice date) between fromDate and toDate; cAccountIds narrows both.
     */
    private JsonArray invoiceLabels(Req r) {
        Set<String> ids = list(r.param("cInvoiceIds"));
        LocalDate from = given(r.param("fromDate")), to = given(r.param("toDate"));
        JsonArray out = new JsonArray();
        for (JsonObject inv : s.rows("invoices")) {
            LocalDate date = day(str(inv, "cInvoiceDate"));
            if (!ids.isEmpty() ? !ids.contains(str(inv, "cInvoiceId")) && !ids.contains(str(inv, "invoiceNo"))
                    : from != null && date.isBefore(from) || to != null && date.isAfter(to)) continue;
            if (!account(r.param("cAccountIds"), num(inv, "cAccountId"))) continue;
            JsonObject order = s.find("orders", "cOrderId", num(inv, "cOrderId"));
            JsonObject acc = s.find("customers", "cAccountId", num(inv, "cAccountId"));
            JsonObject row = pick(inv, "InvoiceId=cInvoiceId:i InvoiceNo=invoiceNo:s cOrderId:i cAccountId:i cTruckId:i"
                    + " StopNo=stopNumber:s CustomerPO:s");
            copy(row, acc, "accountName=name:s Company=name:s CustomerNo=accountNumber:s");
            row.addProperty("refNumber", order != null ? str(order, "refNumber") : "");
            row.addProperty("billToAddress", address(acc, ", "));
            row.addProperty("shipToAddress", address(acc, "\n"));
            row.addProperty("InvoiceDate", date + "T00:00:00");
            row.addProperty("shipDate", day(str(inv, "shipDate")) + "T00:00:00");
            row.addProperty("Truck", str(s.find("trucks", "cTruckId", num(inv, "cTruckId")), "name"));
            JsonArray boxes = array(inv, "boxes");
            row.addProperty("BoxNo", boxes.size());
            row.addProperty("BoxList", boxes.toString());
            out.add(row);
        }
        return out;
    }

    /**
     * The label preview renderer: the ZPL of the path rendered as a plain PNG of one colour taken from
     * the label; 400 when the path is not a label request or holds no ^XA...^XZ format. Each
     * rendering is kept in table "labelPreviews".
     */
    private void preview(HttpExchange x, String path) throws IOException {
        Matcher m = PREVIEW.matcher(path);
        if (!m.matches() || !m.group(5).contains("^XA") || !m.group(5).contains("^XZ")) {
            WmsServer.reply(x, 400, "text/plain", "ERROR: not a label request".getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (s) {
            s.table("labelPreviews").add(obj("dpmm", Integer.parseInt(m.group(1)), "width", Double.parseDouble(m.group(2)),
                    "height", Double.parseDouble(m.group(3)), "index", Integer.parseInt(m.group(4)), "zpl", m.group(5)));
        }
        // The density, label size and index parsed from the path go only into the stored row,
        // while the image is made from the ZPL text alone; the public renderer draws the label at
        // that density and size and returns the label chosen by the index.
        WmsServer.reply(x, 200, "image/png", WmsServer.png(m.group(5)));
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static List<JsonObject> lines(JsonObject ticket) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(ticket, "lines")) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The order holding the order line cOrderItemXrefId. */
    private JsonObject orderOf(int xref) {
        for (JsonObject o : s.rows("orders")) {
            for (JsonElement e : array(o, "items")) if (num(e.getAsJsonObject(), "cOrderItemXrefId") == xref) return o;
        }
        throw new IllegalStateException("No order line " + xref);
    }

    private JsonObject orderLine(JsonObject ticketLine) {
        int xref = num(ticketLine, "cOrderItemXrefId");
        for (JsonElement e : array(orderOf(xref), "items")) if (num(e.getAsJsonObject(), "cOrderItemXrefId") == xref) return e.getAsJsonObject();
        throw new IllegalStateException("No order line " + xref);
    }

    /** The orders a ticket picks, by id, in line order. */
    private Map<Integer, JsonObject> orders(JsonObject ticket) {
        Map<Integer, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject l : lines(ticket)) {
            JsonObject o = orderOf(num(l, "cOrderItemXrefId"));
            out.put(num(o, "cOrderId"), o);
        }
        return out;
    }

    /** The tickets that pick any of these orders. */
    private List<JsonObject> related(Set<Integer> orderIds) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.rows("pickTickets")) if (orders(t).keySet().stream().anyMatch(orderIds::contains)) out.add(t);
        return out;
    }

    private JsonObject invoiceOf(int orderId) {
        for (JsonObject inv : s.rows("invoices")) if (num(inv, "cOrderId") == orderId) return inv;
        return null;
    }

    private Set<String> storages(JsonObject ticket) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject l : lines(ticket)) out.add(str(s.find("items", "cItemId", num(orderLine(l), "cItemId")), "ItemStorage"));
        return out;
    }

    /** An account filter matches the account's id, number or part of its name; blank matches all. */
    private boolean account(String filter, int accountId) {
        if (filter == null || filter.isBlank()) return true;
        JsonObject acc = s.find("customers", "cAccountId", accountId);
        for (String f : list(filter)) {
            if (f.equals(String.valueOf(accountId)) || f.equalsIgnoreCase(str(acc, "accountNumber"))
                    || str(acc, "name").toLowerCase(Locale.ROOT).contains(f.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    private static String address(JsonObject acc, String lineBreak) {
        String street = (str(acc, "addressLine") + " " + str(acc, "addressLine2")).trim();
        return street + lineBreak + str(acc, "city") + ", " + str(acc, "stateCode") + " " + str(acc, "zipcode");
    }

    /** Comma-separated values, trimmed, blanks dropped. */
    private static Set<String> list(String v) {
        Set<String> out = new LinkedHashSet<>();
        if (v != null) for (String p : v.split(",")) if (!p.isBlank()) out.add(p.trim());
        return out;
    }

    private static LocalDate day(String v) {
        return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v);
    }

    /** A date the app sends ("MM/dd/yyyy", optionally followed by a time, or yyyy-MM-dd); null when blank. */
    private static LocalDate given(String v) {
        if (v == null || v.isBlank()) return null;
        String d = v.trim().split("[ T]")[0];
        for (DateTimeFormatter f : GIVEN) {
            try {
                return LocalDate.parse(d, f);
            } catch (RuntimeException ignored) {
                // try the next format
            }
        }
        throw new IllegalArgumentException("Bad date: " + v + " " + Arrays.toString(GIVEN));
    }
}
