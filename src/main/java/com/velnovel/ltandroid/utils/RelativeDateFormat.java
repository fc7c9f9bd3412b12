package com.velnovel.ltandroid.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 相对时间格式化：turns a server time "yyyy-MM-dd HH:mm:ss" into "刚刚", "N分钟前", "N小时前",
 * "N天前", "N个月前" or "N年前" (a time still to come gives "N分钟后" and so on). Text that is not
 * such a time is returned unchanged.
 */
public class RelativeDateFormat {
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;
    private static final long ONE_MONTH = 30 * ONE_DAY;
    private static final long ONE_YEAR = 365 * ONE_DAY;

    private final SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public String format(String time) {
        if (time == null) {
            return "";
        }
        Date date;
        try {
            date = parser.parse(time);
        } catch (ParseException e) {
            return time;
        }
        return format(date.getTime(), System.currentTimeMillis());
    }

    private static String format(long time, long now) {
        long delta = now - time;
        String suffix = delta >= 0 ? "前" : "后";
        delta = Math.abs(delta);
        if (delta < ONE_MINUTE) {
            return "刚刚";
        } else if (delta < ONE_HOUR) {
            return delta / ONE_MINUTE + "分钟" + suffix;
        } else if (delta < ONE_DAY) {
            return delta / ONE_HOUR + "小时" + suffix;
        } else if (delta < ONE_MONTH) {
            return delta / ONE_DAY + "天" + suffix;
        } else if (delta < ONE_YEAR) {
            return delta / ONE_MONTH + "个月" + suffix;
        } else {
            return delta / ONE_YEAR + "年" + suffix;
        }
    }
}
