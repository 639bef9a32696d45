package grain.fourth.elderly.comprehensive;

import android.content.Context;
import android.widget.TextView;

import elementary.content.combination.border.GuidelineOnly;

import hyh.ph.bn.R;

import java.text.DecimalFormat;

/** The value marker drawn over a chart at a value (the price at the touched or last point), in the chart's format. */
public class ResolutionCarrier extends GuidelineOnly {

    public TextView markerText;
    public DecimalFormat formatter;
    public float dataValue;

    public ResolutionCarrier(Context context, int layoutResource, DecimalFormat format) {
        super(context, layoutResource);
        this.formatter = format;
        markerText = findViewById(R.id.marker_tv);
        markerText.setTextSize(9);
    }

    public void setData(float data) {
        this.dataValue = data;
    }

    /** A zero colour leaves the current one. */
    public void setTextColor(int textColor, int bgColor) {
        if (textColor != 0)
            markerText.setTextColor(textColor);
        if (bgColor != 0)
            markerText.setBackgroundColor(bgColor);
    }

    public void setmFormat(DecimalFormat format) {
        this.formatter = format;
    }

    @Override
    public int hula(float xpos) {
        return 0;
    }

    @Override
    public int munich(float ypos) {
        return 0;
    }

    @Override
    public void hulda(nuclear.JetSelf e, record.JetSelf highlight) {
        markerText.setText(formatter.format(dataValue));
    }
}
