/*
 * Collects static helpers for input checks, login state, date text and unit conversion. The
 * validators check ID numbers, credit codes, postal codes and password length by pattern or by
 * arithmetic. Each login getter fetches the PreferenceUtils instance for the application and reads
 * one stored value. The date helpers build month/day and weekday text with Chinese weekday names.
 */
package com.zenvirel.ycgov.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.zenvirel.ycgov.base.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Common utils
 *
 */
public class CommonUtils {

    public static boolean containsSpecialChars(String str) {
        if (!TextUtils.isEmpty(str)) {
            Pattern pattern = Pattern.compile("");
            return pattern.matcher(str).find();
        } else return false;
    }

    public static boolean isIdCardNumber(String idCard) {
        // Accepts 15 or 18 digits, or 17 digits followed by an uppercase X; a lowercase x fails
        // every pattern.
        if (idCard.matches("[0-9]{17}X") || idCard.matches("[0-9]{15}") || idCard.matches("[0-9]{18}")) {
            return true;
        } else return false;
    }

    /**
     * 校验18位编码的校验位是否合法 true则合法，false不合法
     */
    public static boolean isValidCreditCode(String idCard) {
        // 非空
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        // 长度18位
        if (idCard != null && idCard.length() != 18) {
            return false;
        }
        // The pattern is two characters from the code alphabet, six digits, then ten more alphabet
        // characters. The letters I, O, S, V and Z are excluded, the same as in the 31-character
        // alphabet below, so indexOf never returns -1 in the loop.
        String reg = "[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}";
        if (!idCard.matches(reg)) {
            return false;
        }
        //加权因子
        int[] W = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};
        String cardNumber = idCard.substring(0, idCard.length() - 1);
        String checkCode = idCard.substring(idCard.length() - 1, idCard.length());
        int sum = 0;
        // Each of the first 17 characters counts as its position in the alphabet ('0' to '9' give
        // 0 to 9 and 'A' gives 10), multiplied by the weight at the same index.
        for (int i = 0; i < 17; i++) { // 前17位
            char c = cardNumber.charAt(i);
            int j = "0123456789ABCDEFGHJKLMNPQRTUWXY".indexOf(c);
            sum += j * W[i];
        }
        // The check character is the alphabet entry at 31 minus the sum modulo 31, with 31 wrapped
        // to 0. A sum of 100 gives 100 % 31 = 7, index 24, so the last character must be 'Q'; a
        // sum of 62 gives index 0, '0'.
        int index = 31 - sum % 31;
        if (index == 31) {
            index = 0;
        }
        return "0123456789ABCDEFGHJKLMNPQRTUWXY".charAt(index) == checkCode.charAt(0) ? true : false;
    }

    /**
     * 校验是否含有以下字符
     * @param str
     * @return
     */
    public static boolean containsIllegalChars(String str) {
        if (!TextUtils.isEmpty(str)) {
            Pattern pattern = Pattern.compile("");
            return pattern.matcher(str).find();
        } else return false;
    }

    /**
     * 验证邮编的正则表达式
     *
     */
    public static boolean isPostalCode(String postalCode) {
        // Accepts six digits whose first is 1 to 9: 100000 passes and 012345 fails.
        String reg = "^[1-9][0-9]{5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(postalCode);
        return m.matches();
    }

    /**
     * 验证密码长度
     *
     */
    public static boolean isValidPasswordLength(String str) {
        // Lengths 6 to 16 inclusive pass; the characters themselves are not checked.
        if (str.length() < 6 || str.length() > 16) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 验证登录状态
     *
     */
    public static boolean isLoggedIn() {
        // Each login helper reads the preference store on every call, so it reflects the most
        // recently saved state.
        return PreferenceUtils.getInstance(MyApplication.getInstance()).isLogin();
    }

    public static int getLoginUserId() {
        return PreferenceUtils.getInstance(MyApplication.getInstance()).getLoginUserId();
    }
    
    public static int getLoginEntId() {
        return PreferenceUtils.getInstance(MyApplication.getInstance()).getLoginEntId();
    }
    
    public static int getLoginType() {
        return PreferenceUtils.getInstance(MyApplication.getInstance()).getLoginType();
    }

    /**
     * 获取登录Token
     *
     */
    public static String getToken() {
        return PreferenceUtils.getInstance(MyApplication.getInstance()).getToken();
    }

    public static boolean isAuth(){
        return PreferenceUtils.getInstance(MyApplication.getInstance()).isAuth();
    }

    /**
     * 获取当前时间
     *
     */
    public static String getCurrentDate(){
        return new SimpleDateFormat("", Locale.CHINA).format(new Date());
    }

    public static String getStringById(@StringRes int resId){
        return MyApplication.instance.getResources().getString(resId);
    }
    
    public static String getTodayMonthDayWeek(){
         Calendar calendar = Calendar.getInstance();
         // The zone is set before the fields are read, so month, day and weekday are computed for
         // GMT+8 whatever the device zone.
         calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
         String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
         String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
         String week = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
         // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so 1 maps to 星期日.
         if("1".equals(week)){ 
             week = "星期日";
         }else if("2".equals(week)){
             week ="星期一";
         }else if("3".equals(week)){
             week = "星期二";
         }else if("4".equals(week)){
             week = "星期三";
         }else if("5".equals(week)){
             week ="星期四";
         }else if("6".equals(week)){
             week = "星期五";
         }else if("7".equals(week)){
             week = "星期六";
         }
         // A single-digit month or day gets a leading zero, so March 5 becomes 03/05 followed by
         // the weekday name.
         return (month.length()>1?"":"0") + month + "/" +(day.length()>1?"":"0") + day + "" +week;
    }
    /** 
     * 根据参数返回星期几
     * @param datetime 日期 格式为：yyyy-MM-dd
     * @return 星期的名称
     */
    public static String getWeekdayName(String datetime){
        String weekdays = "";
        SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            // If parsing fails, the stack trace is printed and cal keeps the current time, so
            // today's weekday name is returned instead.
            cal.setTime(sdf2.parse(datetime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int day = cal.get(Calendar.DAY_OF_WEEK);
        if(day == 1){
            weekdays = weekdays +"星期日";
        }
        if(day == 2){ 
            weekdays = weekdays +"星期一";
        }
        if(day == 3){ 
            weekdays = weekdays +"星期二";
        }
        if(day == 4){ 
            weekdays = weekdays +"星期三";
        }
        if(day == 5){ 
            weekdays = weekdays +"星期四";
        }
        if(day == 6){ 
            weekdays = weekdays +"星期五";
        }
        if(day == 7){ 
            weekdays = weekdays +"星期六";
        }
        return weekdays;
    }
    /**
     * 单位转换
     */
    public static int dp2px(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Multiplies by the screen density and adds 0.5 before truncating, which rounds to the
        // nearest pixel: 3 at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (px * density + 0.5f);
    }

    public static String defaultIfEmpty(String str, String defaultStr) {
        // Null and empty input both fall back to the default, and a null default becomes an empty
        // string, so the result is never null.
        String defaultVal = defaultStr == null ? "" : defaultStr;
        return TextUtils.isEmpty(str) || str == null ? defaultVal : str;
    }

}
