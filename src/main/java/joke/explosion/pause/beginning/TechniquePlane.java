package joke.explosion.pause.beginning;

import android.content.Context;
import android.widget.TextView;

import elementary.content.combination.border.GuidelineOnly;

import hyh.ph.bn.R;

/** The label marker drawn on a chart's x axis under the touched point (its time label). */
public class TechniquePlane extends GuidelineOnly {

    public TextView markerView;
    public String text;

    public TechniquePlane(Context context, int layoutResource) {
        super(context, layoutResource);
        markerView = (TextView) findViewById(R.id.marker_tv);
        markerView.setTextSize(9.0f);
    }

    /** A zero colour leaves the current one. */
    public void setTextColor(int textColor, int backColor) {
        if (textColor != 0)
            markerView.setTextColor(textColor);
        if (backColor != 0)
            markerView.setBackgroundColor(backColor);
    }

    public void setData(String text) {
        this.text = text;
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
        markerView.setText(text);
    }
}
