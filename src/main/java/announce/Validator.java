/*
 * Static helpers for copying text to the clipboard, matching a string against a pattern, checking
 * a string's length against a set of ID-number lengths, and deciding from an 18-character ID
 * number whether the holder is at least 18 today.
 */
package announce;

import static newly.StringDecoder.decode;

import android.content.ClipData;
import android.content.ClipboardManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import suffer.ResUtils;

public class Validator {

    public static boolean copyToClipboard(String Content) {
        try {
            // Any exception while looking up the service or setting the clip returns false instead
            // of propagating.
            ClipboardManager c = (ClipboardManager) suffer.ResUtils.getContext().getSystemService(decode("", ""));
            c.setPrimaryClip(ClipData.newPlainText(decode("", ""), Content));
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static boolean isMatch(String str) {
        if (str == null)
            return false;
        String regex = decode("", "");
        // The pattern is compiled on every call, and matches() requires the whole string to fit,
        // not just a part of it.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    public static boolean isAdult(String idNumber) {
        // Starts true, so input that is not 18 characters long, or any exception in the steps
        // below, counts as adult.
        boolean isAdult = true;
        try{
            String birthDate = "";
            if (idNumber.length() == 18) {
                //获取身份证出生日期
                birthDate = idNumber.substring(6, idNumber.length() - 4);
                birthDate = birthDate.substring(0, 4) + decode("", "") + birthDate.substring(4, 6) + decode("", "") + birthDate.substring(6, 8);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decode("", ""));

                Date myDate = null;
                try {
                    // A parse failure leaves myDate null; setTime then throws
                    // NullPointerException, and the outer catch returns true.
                    myDate = simpleDateFormat.parse(birthDate);
                } catch (ParseException e) {
                }

                Calendar today = Calendar.getInstance();//取得系统时间
                Calendar birthDay = Calendar.getInstance();
                birthDay.setTime(myDate);

                Integer yearMinus = today.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
                // Compares the year, then the month, then the day. For example, a birth year 18
                // years back with a later birth month gives false, while the same month with a day
                // already reached gives true.
                if(yearMinus> 18) {
                    return true;
                } else if(yearMinus< 18) {
                    return false;
                }

                Integer monthMinus = today.get(Calendar.MONTH) - birthDay.get(Calendar.MONTH);
                if(monthMinus > 0) {
                    return true;
                } else if(monthMinus < 0) {
                    return false;
                }

                Integer dayMinus = today.get(Calendar.DAY_OF_MONTH) - birthDay.get(Calendar.DAY_OF_MONTH);
                if(dayMinus < 0) {
                    return false;
                }
            }
        }catch (Exception e){
        }
        return isAdult;
    }

    public static boolean isIdLength(String str) {
        // Only lengths 7, 8, 10, 15 and 18 pass; a null string throws.
        return str.length() == 7 || str.length() == 8
                || str.length() == 10 || str.length() == 15 || str.length() == 18;
    }
}
