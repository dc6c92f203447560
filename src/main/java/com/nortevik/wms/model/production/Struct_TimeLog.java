/*
 * Records one work interval on a job card as start and end strings, plus who did the work and how
 * much was completed. setTimeInMinutes turns the interval into an hh:mm:ss string stored in time.
 */
package com.nortevik.wms.model.production;

import com.nortevik.wms.utils.DateConvert;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Struct_TimeLog
{
    public String WMSJobCardXrefId = "0";
    public int WMSJobCardId;
    public int accountRepId;
    public int UserId;
    public String StartTime = "" ;
    public String EndTime  = "" ;

    public String  time  = "" ;
    public float QtyCompleted =  0;

    public String name ;
    public Long idx = 0L;

    public int cEmployeeId = 0;
    public String EmployeeName;
    public boolean IsActive;
    public String insertDateTime;
    public String modifyDateTime;

    public void setTimeInMinutes(){
     // The fixed date string marks an end that was never set, so it is cleared and no duration is
     // computed.
     if(this.EndTime != null && this.EndTime.equals("01/01/1900 00:00:00 AM")){
         this.EndTime = "";
     }
     if(this.StartTime != null  && !this.StartTime.isEmpty() && this.EndTime != null  && !this.EndTime.isEmpty() ){
      // GET MILISECONDS FROM DATES
      Date dStart =  DateConvert.stringToDateTimeLog(this.StartTime);
      Date dEnd = DateConvert.stringToDateTimeLog(this.EndTime);
      long diff = dEnd.getTime() - dStart.getTime();
      // Hours are not wrapped at 24; for example, a diff of 90061000 ms gives 25:01:01.
      this.time = String.format(Locale.getDefault(),"%02d:%02d:%02d",  TimeUnit.MILLISECONDS.toHours(diff), TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff)),     TimeUnit.MILLISECONDS.toSeconds(diff) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(diff)));
     }
    }

}
