package com.nortevik.wms.utils;

import android.content.Context;

import com.nortevik.wms.MainLogic.Common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date text conversions. Server and stored values are read and written with Locale.US, so digits
 * and the AM/PM marker do not change with the app language; the GMT forms use English day and
 * month names. Text that does not match the expected pattern is handed back unchanged by the
 * String-to-String conversions.
 */
public class DateConvert implements Common {

    private static SimpleDateFormat format(String pattern, Locale locale) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        simpleDateFormat.setLenient(false);
        return simpleDateFormat;
    }

    private static Date parse(String value, String pattern, Locale locale) {
        if (value == null || value.trim().isEmpty() || pattern == null) return null;
        try {
            return format(pattern, locale).parse(value.trim());
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Server timestamp (FORMAT_LONG) to month/day/year (FORMAT_SHORT), e.g.
     * "2024-03-05T14:20:00" gives "03/05/2024".
     */
    public static String tFormat(String value) {
        return stringToStringWithFormat(value, FORMAT_LONG, FORMAT_SHORT);
    }

    /**
     * Re-formats value from one pattern to another. A null, empty or non-matching value is
     * returned as it is.
     */
    public static String stringToStringWithFormat(String value, String fromFormat, String toFormat) {
        Date date = parse(value, fromFormat, Locale.US);
        if (date == null || toFormat == null) return value;
        return format(toFormat, Locale.US).format(date);
    }

    public static String dateToStringWithFormat(Date date, String pattern) {
        if (date == null) return "";
        return format(pattern, Locale.US).format(date);
    }

    /**
     * Parses value with pattern; defaultDate (which may be null) when value is empty or does not
     * match.
     */
    public static Date stringToDateWithFormat(String value, String pattern, Date defaultDate) {
        Date date = parse(value, pattern, Locale.US);
        return date != null ? date : defaultDate;
    }

    /**
     * Reads the month/day/year at the start of value; anything after it (such as a time suffix)
     * is ignored. Text that does not start with a date gives the current date.
     */
    public static Date shortFormatUS(String value) {
        if (value != null) {
            String trimmed = value.trim();
            int end = trimmed.indexOf(' ');
            Date date = parse(end > 0 ? trimmed.substring(0, end) : trimmed, FORMAT_SHORT, Locale.US);
            if (date != null) return date;
        }
        return new Date();
    }

    /**
     * The date as month/day/year (FORMAT_SHORT).
     */
    public static String shortFormatUS(Date date) {
        return dateToStringWithFormat(date, FORMAT_SHORT);
    }

    /**
     * Local time in the English HTTP-date layout without zone (_formatDateGMT), e.g.
     * "Tue, 05 Mar 2024 14:20:31". This is the form stored in cPhysicalHeader.
     */
    public static String gmtFormatEN(Date date) {
        if (date == null) return "";
        return format(_formatDateGMT, Locale.ENGLISH).format(date);
    }

    /**
     * A stored gmtFormatEN value (local time) converted to GMT with the zone text
     * (_formatDateGMT2), e.g. "Tue, 05 Mar 2024 19:20:31 GMT" for a UTC-5 device. This is the
     * form sent to the server.
     */
    public static String gmtFormatSToS(String value) {
        Date date = parse(value, _formatDateGMT, Locale.ENGLISH);
        if (date == null) return value;
        SimpleDateFormat gmt = format(_formatDateGMT2, Locale.ENGLISH);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        return gmt.format(date);
    }

    /**
     * A stored gmtFormatEN value re-written for lists as day/month/year with time
     * (DATE_FORMAT_V3), e.g. "05/03/2024 14:20:31", still in local time.
     */
    public static String gmtFormatStringToString(String value) {
        Date date = parse(value, _formatDateGMT, Locale.ENGLISH);
        if (date == null) return value;
        return format(DATE_FORMAT_V3, Locale.US).format(date);
    }

    /**
     * Formats the calendar's instant in the calendar's own time zone, so a picker day held in a
     * UTC calendar stays that day. The context only supplies the locale.
     */
    public static String calendarToDate(Context context, Calendar calendar, String pattern) {
        Locale locale = Locale.getDefault();
        if (context != null) {
            Locale configured = context.getResources().getConfiguration().locale;
            if (configured != null) locale = configured;
        }
        SimpleDateFormat simpleDateFormat = format(pattern, locale);
        simpleDateFormat.setTimeZone(calendar.getTimeZone());
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Time log stamp (FORMAT_TIME_LOG), e.g. "2024-03-05 14:20:31 PM".
     */
    public static String dateToStringTimeLog(Date date) {
        return dateToStringWithFormat(date, FORMAT_TIME_LOG);
    }

    /**
     * Reads a time log stamp. Besides FORMAT_TIME_LOG it accepts the month-first form the
     * server uses for its "01/01/1900 00:00:00 AM" placeholder (FORMAT_SHORT + FORMAT_TIME). Text
     * in neither form gives the current time, so a duration measured from it is zero.
     */
    public static Date stringToDateTimeLog(String value) {
        Date date = parse(value, FORMAT_TIME_LOG, Locale.US);
        if (date == null) date = parse(value, FORMAT_SHORT + " " + FORMAT_TIME, Locale.US);
        return date != null ? date : new Date();
    }
}
