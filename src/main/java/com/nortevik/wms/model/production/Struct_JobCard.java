/*
 * Models one production job card: its item, operation, work order, planned and completed quantity,
 * and a list of time logs. initTimeLog appends a log tied to this card. closeTimeLog stamps the
 * first log with an empty EndTime with an employee and a quantity, and adds that quantity to the
 * card's total. getBaseTime measures how long that open log has run, isTimeInit reports whether
 * any open log exists, and getDiff gives the quantity still to do.
 */
package com.nortevik.wms.model.production;

import com.nortevik.wms.utils.DateConvert;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class Struct_JobCard {
    public int WMSJobCardId;
    public int indexSort;
    public String name;
    public String cItemId;
    public String JobCardStatus;

    public String ItemCode;
    public String ItemName;
    public String OprationName;

    public int docstatus;
    public String JobCardDate;

    public int WMSWorkOrderId;
    public String WorkOrderNo;

    public float Quantity  =  0;
    public float QtyCompleted =  0;

    public int WMSJobCardStatusId;
    public String wip_warehouse;
    public String BOM;

    public String WorkStationName;
    public ArrayList<Struct_TimeLog> detail;

    /**
     * Starts detail empty, so the add and size calls in the log methods work on a fresh card.
     */
    public Struct_JobCard(){
        detail = new ArrayList<>();
    }
    /**
     * Copies the card id at call time, so a log created before WMSJobCardId is set keeps the old
     * id.
     */
    public Struct_TimeLog initTimeLog(){
        Struct_TimeLog item =  new Struct_TimeLog();
        item.WMSJobCardId = this.WMSJobCardId;
        detail.add(item);
        return item;
    }
    /**
     * Returns the stamped log, or the last log scanned when none has an empty EndTime, or null on
     * an empty list. qty must parse as a float, or parseFloat throws NumberFormatException.
     * EndTime itself is not set here.
     */
    public Struct_TimeLog closeTimeLog( Struct_Employee struct_employee, String qty){
        Struct_TimeLog struct_timeLog = null;
        int sizeTimeLog = detail.size();
        if(sizeTimeLog > 0){
            for (int i = 0; i < detail.size(); i++) {
                struct_timeLog =  detail.get(i);
                if(struct_timeLog.EndTime.isEmpty()){
                    struct_timeLog.EmployeeName = struct_employee.employeeName;
                    struct_timeLog.cEmployeeId = struct_employee.employeeId;
                    struct_timeLog.QtyCompleted =  Float.parseFloat(qty);
                    this.QtyCompleted += struct_timeLog.QtyCompleted;
                    return struct_timeLog;
                }
            }
        }

        return struct_timeLog;
    }
    public long getBaseTime(){
        if(detail.size() > 0){
            for (int i = 0; i < detail.size(); i++) {
                Struct_TimeLog struct_timeLog =  detail.get(i);
                String endTime = struct_timeLog.EndTime;
                String startTime = struct_timeLog.StartTime;
                // Only a log with StartTime set and no EndTime counts. For example, a start of
                // 10:00:00 read at 10:05:30 gives 330000 ms.
                if(endTime.isEmpty() && !startTime.isEmpty() ){
                    Date startDate =  DateConvert.stringToDateTimeLog(struct_timeLog.StartTime);
                    // Formatting now and parsing it back keeps only what the log format holds, the
                    // same as for the parsed StartTime.
                    Date endDate = DateConvert.stringToDateTimeLog(DateConvert.dateToStringTimeLog(new Date()));
                    return endDate.getTime() - startDate.getTime();
                }
            }
        }
        return 0;
    }

    public double getDiff(){
        // Gives the remaining quantity; for example, 10 planned minus 7.5 completed gives 2.5, and
        // the result is negative when more than planned is completed.
        return this.Quantity - this.QtyCompleted;
    }

    public boolean isTimeInit(){
        String endTime ;
        if(detail != null && detail.size() > 0) {
            for (int i = 0; i < detail.size(); i++) {
                endTime =  detail.get(i).EndTime;
                // The fixed date string also counts as an open log, matching setTimeInMinutes,
                // which clears it to empty.
                if((endTime != null && endTime.isEmpty()) || Objects.equals(endTime, "01/01/1900 00:00:00 AM"))
                    return true;
            }
        }
        return false;
    }
}
