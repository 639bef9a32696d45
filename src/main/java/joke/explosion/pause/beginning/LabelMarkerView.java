package joke.explosion.pause.beginning;

import android.content.Context;
import android.widget.TextView;

import elementary.content.combination.border.ChartMarkerView;

import hyh.ph.bn.R;

/** The label marker a line chart draws on its x axis under the touched value. */
public class LabelMarkerView extends ChartMarkerView {

    public TextView markerView;
    public String text;

    public LabelMarkerView(Context context, int layoutResource) {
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
    public int offsetX(float xpos) {
        return 0;
    }

    @Override
    public int offsetY(float ypos) {
        return 0;
    }

    @Override
    public void refreshContent(nuclear.ChartEntry e, record.Highlight highlight) {
        markerView.setText(text);
    }
}
