/*
 * Collects the settings for a wheel-based picker in public mutable fields that other code sets and
 * reads directly. Many fields start with defaults: colors as ARGB ints, an 18 dp item text size,
 * 1.6 line spacing and a monospace typeface. The constructor holds the only logic. It picks the
 * layout resource to inflate, so the picker mode must be known when the object is created.
 */
package criticism;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import contrarywind.view.WheelView;

import hyh.ph.bn.R;

import java.util.Calendar;

import roll.WheelConfig;
import roll.WheelModel;
import roll.WheelStyle;

public class PickerConfig {
    public Context context;
    public WheelModel wheelModel;
    public WheelStyle wheelStyle;
    public WheelConfig wheelConfig;
    public ViewGroup contentView;
    public int dividerType;
    public boolean cyclic;
    public View.OnClickListener clickListener;
    public int itemsPadding;
    public Calendar startDate;
    public Calendar endDate;
    public Calendar currentDate;
    public String labelDay;
    public String labelYear;
    public String labelMonth;
    public boolean linkageEnabled = false;
    public boolean showLabels = false;
    public int yearStart;
    public int visibleItems;
    public int textSize;
    public int centerPosition;
    public String labelHour;
    public String labelMinute;
    public String labelSecond;
    public String separator;
    public String dateFormat;
    public String labelSuffix;
    public boolean cyclicEnabled = false;
    public int itemCount;
    public int gravity;
    public boolean dividerVisible = false;
    /**
     * Six visibility flags, with only the first three on by default.
     */
    public boolean[] visibleFields = {true, true, true, false, false, false};
    public boolean isLunar = false;
    public boolean isCenterLabel = false;
    public int textGravity = Gravity.CENTER;
    /**
     * The high 0xFF byte is alpha, so each default color is fully opaque.
     */
    public int textColorOut = 0xFF057DFF;
    public int textColorCenter = 0xFF057DFF;
    public int dividerColor = 0xFF000000;
    public int backgroundColor = 0xFFFFFFFF;
    public int textColorAbove = 0xFFF5F5F5;
    public int gravityDefault = Gravity.CENTER;
    public int itemTextSizeDp = 18;
    public int itemPadding = 18;
    public int grayColor = 0xFFA8A8A8;
    public int darkGrayColor = 0xFF2A2A2A;
    public int lightGrayColor = 0xFFD5D5D5;
    public int whiteColor = 0xFFFFFFFF;
    public float lineSpacing = 1.6F;
    public boolean drawCenter = true;
    public boolean hasTitle = false;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.NuclearGreatest dividerStyle = WheelView.NuclearGreatest.hula;
    public int maxLines = 9;
    public boolean isEnabled = false;

    /**
     * Has no default and is assigned only by the constructor.
     */
    public int layoutRes;

    // 1 selects the options layout, any other value the time layout
    public PickerConfig(int pickerModel) {
        if (pickerModel == 1) {
            layoutRes = R.layout.pickerview_options;
        } else {
            layoutRes = R.layout.pickerview_time;
        }
    }
}
