/*
 * Input filter that accepts an edit only when the text still parses as a number inside the
 * configured bounds. It returns null to keep the typed characters and an empty string to drop
 * them. isInRange checks the bounds in either order.
 */
package reflect.combination.decrease.small;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {
  public int maxLength;
  public double min;
  public double max;

  public RangeInputFilter(int maxLength, double min, double max) {
    this.maxLength = maxLength;
    this.min = min;
    this.max = max;
  }

  @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
      int dstart, int dend) {
    try {
      if (source.equals(newly.StringDecoder.decode("", "")) && dest.toString().length() == 0) {
        return newly.StringDecoder.decode("", "");
      }
      if (dest.toString().contains(newly.StringDecoder.decode("", ""))) {
        int index = dest.toString().indexOf(newly.StringDecoder.decode("", ""));
        String sss = dest.toString().substring(index);
        // 超出长度限制时拒绝输入
        if (sss.length() == maxLength + 1) {
          return "";
        }
      }
      // 判断新输入的字符是否合理
      String destText = dest.toString() + source.toString();
      // Text that does not parse, such as "12a", throws here, and the catch rejects the keystroke
      // by returning an empty string.
      float input = Float.valueOf(destText);
      if (isInRange(min, max, input)) {
        return null;
      }
    } catch (Exception e) {
      return "";
    }
    return "";
  }

  public final boolean isInRange(double a, double b, double c) {
    // The bounds may be given in either order. For example, isInRange(10, 1, 5) takes the second
    // branch and returns true, because 5 lies between 1 and 10.
    return b > a ? c >= a && c <= b : c >= b && c <= a;
  }
}
