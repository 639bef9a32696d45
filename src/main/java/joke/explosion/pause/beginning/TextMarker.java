/*
 * Chart marker that shows a caller-supplied string in a 9sp TextView: setData only stores the
 * text, and updateContent copies it into the view while ignoring the entry and highlight it
 * receives; both offset overrides return zero.
 */
package joke.explosion.pause.beginning;

import android.content.Context;
import android.widget.TextView;

import elementary.content.combination.border.ChartMarker;

import hyh.ph.bn.R;

import nuclear.ChartEntry;

public class TextMarker extends ChartMarker {

    public TextView markerView;
    public String  text;

    public TextMarker(Context context, int layoutResource) {
        super(context, layoutResource);

        // The layout passed in must contain a TextView with id marker_tv, otherwise findViewById
        // yields null and the next line throws.
        markerView = (TextView) findViewById(R.id.marker_tv);
        markerView.setTextSize(9.0f);
    }

    // A zero color leaves the current one unchanged
    public void setTextColor(int text_color, int back_color){
        if (text_color != 0){
            markerView.setTextColor(text_color);
        }
        if (back_color != 0){
            markerView.setBackgroundColor(back_color);
        }
    }

    @Override
    public int offsetForX(float xpos){
        return 0;
    }
    @Override
    public int offsetForY(float ypos){
        return 0;
    }

    @Override
    public void updateContent(ChartEntry e, record.ChartHighlight highlight) {

        markerView.setText(this.text);
    }

    public void setData(String text){
        this.text=text;
    }
}
