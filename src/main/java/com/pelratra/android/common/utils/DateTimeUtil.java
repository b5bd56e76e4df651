/*
 * Static helpers that convert between timestamps, ISO strings, calendars and display strings.
 * Gregorian-second values go through gregorianTimestampToUnix and then
 * unixTimestampToFormattedDate. Parse failures print a stack trace and return null instead of
 * throwing.
 */
package com.pelratra.android.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtil {

    public static Long gregorianTimestampOffset = 62167219200L;

    public static String unixTimestampToFormattedDate(Long unixTimestamp){
        // Date takes milliseconds, so the seconds are scaled. Output uses the default locale's
        // date-time style and the device time zone.
        Date date = new Date(unixTimestamp*1000L);
        return  SimpleDateFormat.getDateTimeInstance().format(date);
    }

    public static String gregorianTimeStringToTime(String gregorianTimestamp){
        // Example: "62167219260" minus the offset gives 60, one minute after the Unix epoch.
        // Non-numeric input throws NumberFormatException from Long.valueOf.
        return DateTimeUtil.unixTimestampToFormattedDate(DateTimeUtil.gregorianTimestampToUnix(Long.valueOf(gregorianTimestamp)));
    }

    public static Long gregorianTimestampToUnix(Long gregorianTimestamp){
        return gregorianTimestamp - gregorianTimestampOffset;
    }

    public static String DEFAULT_DATE_TIME_FORMAT_US = "MM-dd-yyyy HH:mm";
    public static String DEFAULT_DATE_TIME_FORMAT_NL = "dd-MM-yyyy HH:mm";

    // Example original iso dt str: "2019-01-01T00:00:00.000Z"
    public static Date isoDTStringToDate(String isoDTString){
        // The pattern requires exactly three millisecond digits and a literal Z, so
        // "2019-01-01T00:00:00Z" fails and null is returned.
        DateFormat iso8601DF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // Z is matched as plain text and is not read as a zone, so UTC is set explicitly.
        iso8601DF.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date isoDate = null;
        try {
            isoDate = iso8601DF.parse(isoDTString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isoDate;
    }

    public static String durationOfSeconds(int sec){
        // LocalTime wraps at 24 hours. Example: 3725 gives "01:02:05", but 90000 gives "01:00:00".
        LocalTime localTime = LocalTime.MIN.plusSeconds(sec);
        return DateTimeFormatter.ofPattern("HH:mm:ss").format(localTime);
    }

    public static Calendar stringToCalendar(String str){
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // The returned Date is discarded. The result is the formatter's own Calendar, which
            // parsing fills with the parsed fields.
            dateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        return dateFormat.getCalendar();
    }

}
