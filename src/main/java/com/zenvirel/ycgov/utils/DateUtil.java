/*
 * Formats dates as a date, a date-time or a time of day, using one SimpleDateFormat per pattern
 * shared by all calls. formatDateSmart picks the date or the time form by comparing the date with
 * midnight today in the device's zone.
 */
package com.zenvirel.ycgov.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtil {
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("");

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static String formatTime(Date date) {
        // A null date gives "00:00" here, while the other formatters return an empty string.
        if (date == null) {
            return "00:00";
        }
        return timeFormat.format(date);
    }

    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        return dateFormat.format(date);
    }

    public static String formatDateTime(Date date) {
        if (date == null) {
            return "";
        }
        return dateTimeFormat.format(date);
    }

    public static String formatDateSmart(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Clearing the time fields turns the current moment into the start of today. Dates before
        // it show the date; anything from midnight on, future dates included, shows the time.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (date.before(calendar.getTime())) {
            return formatDate(date);
        } else {
            return formatTime(date);
        }
    }
}
