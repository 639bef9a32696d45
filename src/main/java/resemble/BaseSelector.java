/*
 * Adds display settings for a selectable list of Item values on top of BaseList: a size, a color,
 * a radius, an optional drawable and a selected flag. The Selectable getters read these fields.
 */
package resemble;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import achievement.Selectable;
import foot.BaseList;
import mine.Util;
import nuclear.Item;

import java.util.List;

/**
 * 列表基类，保存颜色、尺寸、半径、Drawable 及开关状态
 */
public abstract class BaseSelector < T extends Item > extends BaseList < T > implements Selectable < T > {
    public int size = 85;
    public int color = Color.rgb(140, 234, 255); // blue color
    public float radius = 2.5f;
    public Drawable drawable;
    public boolean selected = false;

    public void setSize(int value) {
        size = value;
    }

    public void setRadius(float value) {
        // Bounds the radius to the range 0.2 to 10 before Util.clamp, e.g. 0.1 becomes 0.2 and 12
        // becomes 10.
        if (value < 0.2f) {
            value = 0.2f;
        }
        if (value > 10f) {
            value = 10f;
        }
        radius = Util.clamp(value);
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int fgColor) {
        color = fgColor;
        // Setting a color clears the drawable, so getDrawable returns null until one is assigned
        // again.
        drawable = null;
    }

    @Override
    public float getRadius() {
        return radius;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean value) {
        selected = value;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public BaseSelector(List < T > items,
                        String tagName) {
        super(items, tagName);
    }
}
