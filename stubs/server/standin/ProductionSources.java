/*
 * Stand-in for the WMS server, which can't be had: the Data/Post sources of the production job
 * cards (JobCardFragment): app_get_job_card, app_put_job_card_xref and get_DropdownList 32 (job card
 * statuses) and 34 (employees). Answers are computed from the tables of production-data.json (and the
 * items and employees of wms-data.json); time logs are opened and closed in the data.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.WmsServer.Req;

import static standin.WmsServer.bool;
import static standin.WmsServer.copy;
import static standin.WmsServer.dbl;
import static standin.WmsServer.num;
import static standin.WmsServer.obj;
import static standin.WmsServer.pick;
import static standin.WmsServer.str;

final class ProductionSources {

    /** EndTime of a time log that is still open, as the app's Struct_TimeLog knows it. */
    static final String OPEN = "01/01/1900 00:00:00 AM";
    static final int IN_PROGRESS = 3, COMPLETED = 4;

    private final WmsServer s;

    ProductionSources(WmsServer s) {
        this.s = s;
    }

    void register() {
        s.source("app_get_job_card", this::jobCards);
        s.source("app_put_job_card_xref", this::putTimeLog);
        s.source("get_DropdownList", this::dropdown);
    }

    /** Cards whose id and status are in the comma lists WMSJobCardIds / WMSJobCardStatusIds ("-1" or empty = all). */
    private JsonArray jobCards(Req r) {
        List<String> ids = list(r.param("WMSJobCardIds")), statuses = list(r.param("WMSJobCardStatusIds"));
        JsonArray out = new JsonArray();
        for (JsonObject card : s.rows("jobCards")) {
            if (ids != null && !ids.contains(str(card, "WMSJobCardId"))) continue;
            if (statuses != null && !statuses.contains(str(card, "WMSJobCardStatusId"))) continue;
            JsonObject row = pick(card, "WMSJobCardId:i name:s cItemId:s OprationName:s docstatus:i JobCardDate:s"
                    + " WMSWorkOrderId:i WorkOrderNo:s Quantity:d QtyCompleted:d WMSJobCardStatusId:i wip_warehouse:s BOM:s"
                    + " WorkStationName:s");
            copy(row, s.find("items", "cItemId", num(card, "cItemId")), "ItemCode=itemCode:s ItemName=itemName:s");
            row.addProperty("JobCardStatus", statusName(num(card, "WMSJobCardStatusId")));
            JsonArray logs = new JsonArray();
            for (JsonObject log : s.rows("jobCardTimeLogs")) {
                if (num(log, "WMSJobCardId") == num(card, "WMSJobCardId")) logs.add(timeLog(log));
            }
            row.addProperty("Detail", logs.toString());
            out.add(row);
        }
        return out;
    }

    /**
     * WMSJobCardXrefId "0" opens a time log on the card (answers its id and StartTime); another id closes
     * that open log with EndTime, the employee and QtyCompleted, adds the quantity to the card and sets its
     * status: Completed once the card's quantity is reached, else In Progress (answers the EndTime).
     */
    private JsonArray putTimeLog(Req r) {
        JsonObject card = s.find("jobCards", "WMSJobCardId", r.intParam("WMSJobCardId", 0));
        int xrefId = r.intParam("WMSJobCardXrefId", 0);
        JsonObject log = xrefId == 0 ? null : s.find("jobCardTimeLogs", "WMSJobCardXrefId", xrefId);
        if (card == null || xrefId != 0 && (log == null || !str(log, "EndTime").equals(OPEN)
                || num(log, "WMSJobCardId") != num(card, "WMSJobCardId"))) {
            return new JsonArray();
        }
        JsonArray out = new JsonArray();
        if (log == null) {
            log = obj("WMSJobCardXrefId", s.nextId("jobCardTimeLogs", "WMSJobCardXrefId"), "WMSJobCardId", num(card, "WMSJobCardId"),
                    "cEmployeeId", r.intParam("cEmployeeId", r.contactId()), "StartTime", r.param("StartTime"), "EndTime", OPEN,
                    "QtyCompleted", 0, "IsActive", true);
            s.table("jobCardTimeLogs").add(log);
            card.addProperty("WMSJobCardStatusId", IN_PROGRESS);
            out.add(obj("WMSJobCardXrefId", str(log, "WMSJobCardXrefId"), "StartTime", str(log, "StartTime")));
        } else {
            double qty = Double.parseDouble(r.param("QtyCompleted"));
            log.addProperty("EndTime", r.param("EndTime"));
            log.addProperty("cEmployeeId", r.intParam("cEmployeeId", num(log, "cEmployeeId")));
            log.addProperty("QtyCompleted", qty);
            card.addProperty("QtyCompleted", dbl(card, "QtyCompleted") + qty);
            card.addProperty("WMSJobCardStatusId", dbl(card, "QtyCompleted") >= dbl(card, "Quantity") ? COMPLETED : IN_PROGRESS);
            out.add(obj("WMSJobCardXrefId", str(log, "WMSJobCardXrefId"), "EndTime", str(log, "EndTime")));
        }
        s.touch(card);
        return out;
    }

    /**
     * get_DropdownList for production and receive review: DropdownListId 32 = job card statuses, 34 = active
     * employees (ValueID is the employee's contact id).
     */
    private JsonArray dropdown(Req r) {
        JsonArray out = new JsonArray();
        switch (r.intParam("DropdownListId", 0)) {
            case 32 -> {
                for (JsonObject st : s.rows("jobCardStatuses")) {
                    out.add(obj("ValueID", num(st, "WMSJobCardStatusId"), "Description", str(st, "name")));
                }
            }
            case 34 -> {
                for (JsonObject e : s.rows("employees")) {
                    if (bool(e, "active")) out.add(obj("ValueID", num(e, "cContactId"), "Description", str(e, "name")));
                }
            }
            default -> throw new IllegalArgumentException("get_DropdownList DropdownListId " + r.param("DropdownListId"));
        }
        return out;
    }

    private JsonObject timeLog(JsonObject log) {
        JsonObject row = pick(log, "WMSJobCardXrefId:s WMSJobCardId:i cEmployeeId:i StartTime:s EndTime:s QtyCompleted:d IsActive:b");
        row.addProperty("EmployeeName", str(s.find("employees", "cContactId", num(log, "cEmployeeId")), "name"));
        return row;
    }

    private String statusName(int id) {
        return str(s.find("jobCardStatuses", "WMSJobCardStatusId", id), "name");
    }

    /** The values of a comma list, or null for "-1" or nothing (no filter). */
    private static List<String> list(String v) {
        if (v == null || v.isBlank() || v.trim().equals("-1")) return null;
        List<String> out = new ArrayList<>();
        for (String x : Arrays.asList(v.split(","))) out.add(x.trim());
        return out;
    }
}
