/*
 * Shows one number, optionally prefixed, in the marker's TextView. The value is set through
 * setData rather than read from the highlighted entry, and it is formatted with the current
 * DecimalFormat when refreshContent runs.
 */
package grain.fourth.elderly.comprehensive;

import android.content.Context;
import android.widget.TextView;

import elementary.content.combination.border.ChartMarkerView;

import hyh.ph.bn.R;

import java.text.DecimalFormat;

import nuclear.ChartEntry;

import record.Highlight;

public class ValueMarkerView extends ChartMarkerView{

    public TextView markerText;

    public String prefix = "";

    public DecimalFormat formatter;

    public ValueMarkerView(Context context, int layoutResource, DecimalFormat format) {
        super(context, layoutResource);
        this.formatter = format;
        // The layout passed in must contain a view with id marker_tv, or markerText is null and
        // every later text call throws.
        markerText = findViewById(R.id.marker_tv);
        markerText.setTextSize(9);
    }

    public float dataValue;

    public void setData(float data){
        this.dataValue = data;
    }
    public void setTextColor(int textColor,int bgColor){
        // Zero means "leave unchanged", so a color value of 0 is never applied.
        if (textColor!=0)
            markerText.setTextColor(textColor);
        if (bgColor!=0)
            markerText.setBackgroundColor(bgColor);
    }
    public void setData(String str,float data){
        this.dataValue = data;
        this.prefix = str;
    }

    @Override
    public int offsetX(float xpos) {
        return 0;
    }
    @Override
    public void refreshContent(ChartEntry cdata, Highlight highlight) {
        // The entry and highlight are ignored; for example, prefix "Vol " with pattern "0.00" and
        // dataValue 3.5 shows "Vol 3.50".
        markerText.setText(prefix+formatter.format(dataValue));
    }

    @Override
    public int offsetY(float ypos) {
        return 0;
    }
    public void setText(float f){
        markerText.setText(prefix+formatter.format(f));
    }

    public void setmFormat(DecimalFormat mFormat) {
        this.formatter = mFormat;
    }
}
