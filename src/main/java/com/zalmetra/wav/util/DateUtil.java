/*
 * Converts between Date and String with fixed patterns and measures the gap between two dates in a
 * chosen unit. Each parse or format call builds its own SimpleDateFormat in the default locale,
 * except string2Time, which uses a strict China-locale formatter and returns a Timestamp. The
 * string form of datesOfTime parses both arguments with the seconds pattern and hands them to the
 * Date form, so a malformed string surfaces there as a NullPointerException. The remaining helpers
 * read the current year, month and day or shift a Timestamp.
 */
package com.zalmetra.wav.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {
    /** 日期的格式化形式, e.g. 2017-06-18 16:57 */
    public final static String PATTERN_LONG_NO_SECOND = "yyyy-MM-dd HH:mm";

    /** 日期的格式化形式, e.g. 2017-06-18 */
    public final static String PATTERN_SHORT_RAIL = "yyyy-MM-dd";

    /** 日期的格式化形式, e.g. 20170618 */
    public final static String PATTERN_SHORT_NO_LINE = "yyyyMMdd";

    /** 日期的格式化形式, e.g. 2017-06-18 16:57:20 */
    public final static String PATTERN_LONG_RAIL = "yyyy-MM-dd HH:mm:ss";


    /** 日期的格式化形式, e.g. 20170618165720 */
    public final static String PATTERN_LONG_NO_LINE = "yyyyMMddHHmmss";

    /** 日期的格式化形式, e.g. 2017/06/18 */
    public final static String PATTERN_SHORT_OBLIQUE = "yyyy/MM/dd";

    /** 日期的格式化形式, e.g. 2017/06/18 16:57:20 */
    public final static String PATTERN_LONG_OBLIQUE = "yyyy/MM/dd HH:mm:ss";


    /** 时间的粒度：年 */
    public final static String YEAR = "year";
    /** 时间的粒度：月 */
    public final static String MONTH = "month";
    /** 时间的粒度：日 */
    public final static String DAY = "day";
    /** 时间的粒度：小时 */
    public final static String HOUR = "hour";
    /** 时间的粒度：分钟 */
    public final static String MINUTE = "minute";
    /** 时间的粒度：秒 */
    public final static String SECOND = "second";


    /**
     * Private so the class, which has only static members, cannot be instantiated.
     */
    private DateUtil(){

    }

    /**
     * 按指定格式将字符串解析成 Date，解析失败返回 null
     * @param date
     * @param pattern
     * @return
     */
    public static Date parse(String date,String pattern){
        if(date == null){
            return null;
        }
        // A new formatter per call, since SimpleDateFormat keeps mutable state and is not
        // thread-safe; it is lenient, so month 13 rolls over into January of the next year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            return simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将字符串解析成 Date,默认格式 yyyy-MM-dd HH:mm:ss
     * @param date
     * @return
     */
    public static Date parse(String date){

        return parse(date, PATTERN_LONG_RAIL);
    }

    /**
     * 按指定格式将 Date 格式化成字符串
     * @param date
     * @param pattern
     * @return
     */
    public static String format(Date date,String pattern){
        if(date == null){
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }

    /**
     * 将 Date 格式化成 yyyy-MM-dd
     * @param date
     * @return
     */
    public static String format(Date date){
        return format(date,PATTERN_SHORT_RAIL);
    }

    /**
     * 计算两个日期字符串（yyyy-MM-dd HH:mm:ss）之间按粒度计的间隔
     * @param d1
     * @param d2
     * @param pattern 时间的粒度
     * @return
     */
    public static long datesOfTime(String d1, String d2, String pattern) {
        // If either string does not match yyyy-MM-dd HH:mm:ss, parse yields null and the Date
        // overload below throws NullPointerException.
        return datesOfTime(parse(d1),parse(d2),pattern);
    }

    /**
     * 计算两个日期之间按粒度计的间隔，粒度为空时按秒计
     * @param d1
     * @param d2
     * @param pattern 时间的粒度
     * @return
     */
    public static long datesOfTime(Date d1, Date d2, String pattern) {

        // Defaulting here also keeps the string switch below from throwing on a null value.
        if(pattern == null){
            pattern = SECOND;
        }
        long daysOf = 0;
        //两个日期都不为空时才计算
        if(d1 != null && d2 != null){
            long t1 = d1.getTime();
            long t2 = d2.getTime();
            // Each step truncates by integer division before Math.abs, with months counted as 30
            // days and years as 365; for example t1 - t2 = -90,000,000 ms gives -25 hours, then -1
            // day, so DAY returns 1. A granularity matching no case leaves the result 0.
            switch (pattern){
                case YEAR : daysOf = Math.abs(((t1 - t2) / 1000 / 60 / 60 / 24 / 365)); break;
                case MONTH : daysOf = Math.abs(((t1 - t2) / 1000 / 60 / 60 / 24 / 30)); break;
                case DAY : daysOf = Math.abs(((t1 - t2) / 1000 / 60 / 60 / 24)); break;
                case HOUR : daysOf = Math.abs(((t1 - t2) / 1000 / 60 / 60));break;
                case MINUTE : daysOf = Math.abs(((t1 - t2) / 1000 / 60)); break;
                case SECOND : daysOf = Math.abs(((t1 - t2) / 1000)); break;
            }
        }else{
            throw new NullPointerException("传入的日期不能为空");
        }
        return daysOf;
    }


    /**
     * d1不早于d2时返回true
     * @param d1
     * @param d2
     * @return
     */
    public static boolean compareTo(Date d1,Date d2){
        // A null d1 or d2 throws NullPointerException from Date.compareTo.
        return d1.compareTo(d2) >= 0;

    }

    /**
     * 获取当前日期（非时间)
     * @return
     */
    public static Date getNowDate(){
        // Formats today as yyyy-MM-dd and parses that back with the same pattern.
        return parse(format(new Date()), PATTERN_SHORT_RAIL);
    }

    /**
     * 将一个String类型的时间（yyyy-MM-dd HH:mm）强制转换成Timestamp
     * @param str
     * @return
     * @throws ParseException
     */
    public static final Timestamp string2Time(String str) throws ParseException {
        DateFormat dateFormat;
        dateFormat = new SimpleDateFormat(PATTERN_LONG_NO_SECOND, Locale.CHINA);//设定格式
        // Strict parsing rejects out-of-range fields such as hour 25 instead of rolling them over;
        // a mismatch throws ParseException to the caller.
        dateFormat.setLenient(false);
        Date timeDate = dateFormat.parse(str);//util类型
        Timestamp dateTime = new Timestamp(timeDate.getTime());//Timestamp类型,timeDate.getTime()返回一个long类型
        return dateTime;
    }

    /**
     * The minute argument is added as seconds, so -60*30 moves the time back 1800 seconds; a null
     * date is returned unchanged, and both times are printed to standard output.
     */
    public static Timestamp addDateMinut(Timestamp date, int minute) {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        if(date==null ) return date;
        System.out.println("front:" + myFmt.format(date)); //显示日期
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.SECOND, minute);//按秒增加
        Date myDate = cal.getTime();
        System.out.println("after:" + myFmt.format(myDate)); //显示更新后的日期
        return new Timestamp(myDate.getTime());
    }
    public static String getYear(){
        int year;
        //首先获取日历对象
        Calendar c = Calendar.getInstance();
        year= c.get(Calendar.YEAR);
        return String.valueOf(year);
    }
    public static String getMonth(){
        int month;//定义一个变量month
        Calendar c = Calendar.getInstance();//首先获取日历对象
        month=c.get(Calendar.MONTH)+1;//在获取月份的时候，一月从0开始，所有需要加1.
        return String.valueOf(month);
    }
    public static String getDay(){
        int day;
        //首先获取日历对象
        Calendar c = Calendar.getInstance();
        // Calendar.DATE is the day of the month, 1 to 31, returned without zero padding, so the
        // 5th gives 5.
        day=c.get(Calendar.DATE);
        return String.valueOf(day);
    }

    /**
     * Exercises addDateMinut with the current time and -1800.
     */
    public static void main(String[] agrg){
        DateUtil.addDateMinut(new Timestamp((new Date()).getTime()),-60*30);
    }
}
