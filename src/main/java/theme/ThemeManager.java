/*
 * Holds trend colors and icons in a lazily created singleton and applies them to TextViews.
 * getInstance reads theme attributes from the top activity into the color fields under the default
 * or reversed scheme, then loads the icons, and the styling methods only read those fields
 * afterwards. The schemes differ in which attribute feeds riseColor and fallColor. defaultScheme
 * records the choice so labels, type codes and icons can follow it.
 */
package theme;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import hyh.ph.bn.R;

import suffer.ResUtils;

public class ThemeManager{
    // true while the default color scheme is active, false for the reversed one
    public boolean defaultScheme = true;

    /**
     * Null until loadIcons runs.
     */
    public Drawable riseIconDefault,fallIconReversed,riseIconReversed,fallIconDefault,flatIcon;
    /**
     * Each color stays 0 until a scheme method runs, and getColor also yields 0 for an attribute
     * the theme lacks. chartColorB reads index 12, so it equals fallColor under the default scheme
     * and riseColor under the reversed one.
     */
    public int themeColorA,themeColorB,themeColorC,themeColorD,
    riseColor,fallColor,themeColorE,flatColor,themeColorF,themeColorG,themeColorH,themeColorK
    ,themeColorL,themeColorP,chartColorK,chartColorB;

    // Theme attributes; the indices are the ones read in applyDefaultScheme/applyReversedScheme
    public static final int[] THEME_ATTRS = {R.attr.theme_color_a,R.attr.theme_color_b,R.attr.theme_color_c,
            R.attr.theme_color_d,R.attr.theme_color_e,R.attr.theme_color_f,R.attr.theme_color_g,
            R.attr.theme_color_h,R.attr.theme_color_k,R.attr.theme_color_l,R.attr.theme_color_p,
            R.attr.theme_color_chart_a,R.attr.theme_color_chart_b,R.attr.theme_color_chart_c,
            R.attr.theme_color_chart_k};

    public static ThemeManager instance;

    /**
     * Builds the instance once. It compares a ChairHand value with a decoded string and applies
     * the default scheme on a match and the reversed one otherwise, then loads icons. Later calls
     * return the cached instance, so switching schemes afterwards means calling a scheme method
     * directly.
     */
    public static ThemeManager getInstance(){
        if (instance == null) {
            instance = new ThemeManager();
            if (highly.ChairHand.laparotome().intersexuality().equals(strings.StringDecoder.decode("",""))) {
                instance.applyDefaultScheme();
            } else {
                instance.applyReversedScheme();
            }
            instance.loadIcons();
        }
        return instance;
    }

    /**
     * Colors the text by trend and appends to its current text. For -1 (fallColor) and 1
     * (riseColor), a decoded suffix is added only when m is not 1. Trend 0 uses themeColorB with
     * no suffix. Other values keep themeColorB and the initial decoded suffix. Each call appends
     * again, so repeated calls stack suffixes.
     */
    public void appendTrendSuffix(TextView texty, int i, int m, boolean showIcon) {
        int theme;
        String appen = strings.StringDecoder.decode("","");
        switch (i) {
            case -1:
                theme = fallColor;
                if (m!=1) {
                    appen = strings.StringDecoder.decode("","");
                } else {
                    appen = "";
                }
                break;
            case 0:
                theme = themeColorB;
                appen = "";
                break;
            case 1:
                theme = riseColor;
                if (m!=1) {
                    appen = strings.StringDecoder.decode("","");
                } else {
                    appen = "";
                }
                break;
            default:
                theme = themeColorB;
                break;
        }
        texty.setTextColor(theme);
        texty.setText(texty.getText()+appen);
    }

    /**
     * The size is 7 times the getDensity factor, truncated to int. A factor of 2.625 gives 18.375,
     * so 18 is used. Icons use no scheme fields, so this can run before or after either scheme
     * method.
     */
    public final void loadIcons() {
        // icon size: 7 scaled by the display factor
        float size = 7 * cultural.DeviceUtils.getInstance().getDensity(ResUtils.get());

        riseIconDefault = ah.AssetBitmapLoader.loadScaledDrawable(ResUtils.get(), icons.TrendIcons.riseDefault,(int) size);
        fallIconReversed = ah.AssetBitmapLoader.loadScaledDrawable(ResUtils.get(), icons.TrendIcons.fallReversed,(int) size);
        riseIconReversed = ah.AssetBitmapLoader.loadScaledDrawable(ResUtils.get(), icons.TrendIcons.riseReversed,(int) size);
        fallIconDefault = ah.AssetBitmapLoader.loadScaledDrawable(ResUtils.get(), icons.TrendIcons.fallDefault,(int) size);
        flatIcon = ah.AssetBitmapLoader.loadScaledDrawable(ResUtils.get(), icons.TrendIcons.flat,(int) size);

    }

    /**
     * Swaps rise and fall relative to applyDefaultScheme: riseColor reads index 12 and fallColor
     * index 11. The attributes are read from the top activity after applyTheme has run on it. The
     * TypedArray is recycled only after every read.
     */
    public void applyReversedScheme() {
        suffer.MainApplication.getInstance().applyTheme(util.ActivityStack.getInstance().top());
        TypedArray typedArray = util.ActivityStack.getInstance().top().obtainStyledAttributes(THEME_ATTRS);

        this.themeColorA = typedArray.getColor(0, 0);
        this.themeColorB = typedArray.getColor(1, 0);
        this.themeColorC = typedArray.getColor(2, 0);
        this.themeColorD = typedArray.getColor(3, 0);
        this.themeColorE = typedArray.getColor(4, 0);
        this.themeColorF = typedArray.getColor(5, 0);
        this.themeColorG = typedArray.getColor(6, 0);
        this.themeColorH = typedArray.getColor(7, 0);
        this.themeColorK = typedArray.getColor(8, 0);
        this.themeColorL = typedArray.getColor(9, 0);
        this.themeColorP = typedArray.getColor(10, 0);
        this.riseColor = typedArray.getColor(12, 0);
        this.fallColor = typedArray.getColor(11, 0);
        this.flatColor = typedArray.getColor(13, 0);
        this.chartColorK = typedArray.getColor(14, 0);
        this.chartColorB = typedArray.getColor(12, 0);
        this.defaultScheme = false;
        typedArray.recycle();
    }

    /**
     * Returns a decoded label. For -1 and 1 the string depends on defaultScheme, 0 has one string,
     * and other values return the initial decoded value.
     */
    public String getTrendLabel(int appear) {
        String val = strings.StringDecoder.decode("","");
        switch (appear) {
            case -1:
                if (defaultScheme) {
                    val = strings.StringDecoder.decode("","");
                } else {
                    val = strings.StringDecoder.decode("","");
                }
                break;
            case 0:
                val= strings.StringDecoder.decode("","");
                break;
            case 1:
                if (defaultScheme) {
                    val = strings.StringDecoder.decode("","");
                } else {
                    val = strings.StringDecoder.decode("","");
                }
                break;
            default:
                break;
        }
        return val;
    }

    /**
     * Maps -1 to fallColor, 1 to riseColor, and 0 or any other value to flatColor. The scheme
     * already shows here because the schemes load different indices into those fields.
     */
    public int getTrendColor(int i) {
        int val;
        switch (i) {
            case -1:
                val = fallColor;
                break;
            case 0:
                val = flatColor;
                break;
            case 1:
                val = riseColor;
                break;
            default:
                val = flatColor;
                break;
        }
        return val;
    }

    // Maps the trend (-1, 0, 1) to a type index that also depends on the active scheme
    public int getTrendType(int s) {
        // Trace: -1 gives 3 under the default scheme and 4 under the reversed one; 1 gives 1 or 2;
        // any other value, such as 0 or 7, gives 0.
        int len;
            if (s == -1) {
                if (defaultScheme) {
                    len = 3;
                } else {
                    len = 4;
                }
            } else if (s != 1) {
                len = 0;
            } else {
                if (defaultScheme) {
                    len = 1;
                } else {
                    len = 2;
                }
            }
        return len;
    }

    /**
     * Sets the trend color and, if showIcon is true, one compound drawable: orient true puts it on
     * the right, false on the left, and the other sides are cleared. For -1 and 1, an m of 1 uses
     * flatIcon but keeps the trend color. Unknown trends get flatColor and a null drawable, which
     * removes any icon. If showIcon is false, existing drawables stay.
     */
    public void applyTrendStyle(TextView texty, int i, int m, boolean showIcon, boolean orient) {
        int theme;
        Drawable drawable=null;
        switch (i) {
            case -1:
                theme = fallColor;
                if (m ==1) {
                    drawable = flatIcon;
                } else if (defaultScheme) {
                    drawable = fallIconDefault;
                } else {
                    drawable = fallIconReversed;
                }
                break;
            case 0:
                theme = flatColor;
                drawable = flatIcon;
                break;
            case 1:
                theme = riseColor;
                if (m == 1) {
                    drawable = flatIcon;
                } else if (defaultScheme) {
                    drawable = riseIconDefault;
                } else {
                    drawable = riseIconReversed;
                }
                break;
            default:
                theme = flatColor;
                break;
        }
        texty.setTextColor(theme);
        if (showIcon) {
            if (orient) {
                texty.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                texty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }

    }



    /**
     * Reads riseColor from index 11 and fallColor from index 12, and sets defaultScheme to true.
     * The apply, read and recycle order matches applyReversedScheme.
     */
    public void applyDefaultScheme() {
        suffer.MainApplication.getInstance().applyTheme(util.ActivityStack.getInstance().top());
        TypedArray typedArray = util.ActivityStack.getInstance().top().obtainStyledAttributes(THEME_ATTRS);

        this.themeColorA = typedArray.getColor(0, 0);
        this.themeColorB = typedArray.getColor(1, 0);
        this.themeColorC = typedArray.getColor(2, 0);
        this.themeColorD = typedArray.getColor(3, 0);
        this.themeColorE = typedArray.getColor(4, 0);
        this.themeColorF = typedArray.getColor(5, 0);
        this.themeColorG = typedArray.getColor(6, 0);
        this.themeColorH = typedArray.getColor(7, 0);
        this.themeColorK = typedArray.getColor(8, 0);
        this.themeColorL = typedArray.getColor(9, 0);
        this.themeColorP = typedArray.getColor(10, 0);
        this.riseColor = typedArray.getColor(11, 0);
        this.fallColor = typedArray.getColor(12, 0);
        this.flatColor = typedArray.getColor(13, 0);
        this.chartColorK = typedArray.getColor(14, 0);
        this.chartColorB = typedArray.getColor(12, 0);
        this.defaultScheme = true;
        typedArray.recycle();
    }

    /**
     * Unlike appendTrendSuffix, which uses themeColorB for 0 and unknown trends, this maps them to
     * flatColor.
     */
    public void setTrendColor(TextView grant,int cat) {
        grant.setTextColor(getTrendColor(cat));
    }
}
