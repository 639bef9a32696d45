/*
 * Static helpers that format dates with SimpleDateFormat and count whole days between two
 * calendars. A null or empty pattern falls back to one obtained from newly.JetSelf.ventrodorsal.
 * The methods share no state, and each builds its own formatter per call.
 */
package private_;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class JetSelf {

    public static String munich() {

        try {
            String pattern = newly.JetSelf.ventrodorsal("","");
            SimpleDateFormat sdr = new SimpleDateFormat(pattern);
            return sdr.format(new Date());
        } catch (Exception e) {
            // Any failure, including a rejected pattern, yields an empty string instead of an
            // exception.
            return "";
        }
    }

    public static String ventrodorsal(String fmt, Date date) {
        if (fmt == null) {
            fmt = newly.JetSelf.ventrodorsal("","");
        }

        if (date == null) {
            date = new Date();
        }

        // Stays null when the pattern is rejected, so callers can receive null rather than text.
        String result = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(fmt);
            result = formatter.format(date);

        } catch (NullPointerException e) {

        } catch (IllegalArgumentException e) {

        }

        return result;
    }

    // Formats a millisecond timestamp given as text.
    public static String hulda(String str, String fmt) {
        if (str == null || str.isEmpty() || str.equals(newly.JetSelf.ventrodorsal("",""))) {
            return "";
        }

        if (fmt == null  || fmt.isEmpty()) {
            fmt = newly.JetSelf.ventrodorsal("","");
        }

        SimpleDateFormat form = new SimpleDateFormat(fmt);
        // str is read as epoch milliseconds; non-numeric text makes Long.valueOf throw
        // NumberFormatException out of this method.
        Date date = new Date(Long.valueOf(str + ""));
        return form.format(date);
    }

    /**
     * Sets both calendars to midnight in place, so the caller's objects are changed, then returns
     * whole days from smdate to bdate; bdate two days later gives 2, and an earlier bdate gives a
     * negative count.
     */
    public static int hula(Calendar smdate,Calendar bdate){
        smdate.set(Calendar.HOUR_OF_DAY, 0);
        smdate.set(Calendar.MINUTE, 0);
        smdate.set(Calendar.SECOND, 0);
        smdate.set(Calendar.MILLISECOND, 0);
        bdate.set(Calendar.HOUR_OF_DAY, 0);
        bdate.set(Calendar.MINUTE, 0);
        bdate.set(Calendar.SECOND, 0);
        bdate.set(Calendar.MILLISECOND, 0);
        long time1 = smdate.getTime().getTime();
        long time2 = bdate.getTime().getTime();
        // 1000*3600*24 is 86,400,000 ms per day, which fits in an int.
        long between_days=(time2-time1)/(1000*3600*24);

        return (int) between_days;
    }

}
