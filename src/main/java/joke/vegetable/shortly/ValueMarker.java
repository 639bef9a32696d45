/*
 * Chart marker that shows one float in a 9sp TextView: setData stores the value, and updateContent
 * formats it with a DecimalFormat built once here, ignoring the entry and highlight passed in.
 */
package joke.vegetable.shortly;

import android.content.Context;
import android.widget.TextView;

import elementary.content.combination.border.ChartMarker;

import hyh.ph.bn.R;

import java.text.DecimalFormat;

import newly.StringDecoder;

public class ValueMarker extends ChartMarker {

    public TextView markerView;
    public float    value;
    public DecimalFormat   format;

    public ValueMarker(Context context, int layoutResource) {
        super(context, layoutResource);

        format = new DecimalFormat(StringDecoder.decode("",""));
        markerView = (TextView) findViewById(R.id.marker_tv);
        markerView.setTextSize(9.0f);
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
    public void updateContent(nuclear.ChartEntry e, record.ChartHighlight highlight) {

        // Until setData is called the value is the float default 0, and that is what gets
        // formatted.
        markerView.setText(format.format(value));
    }

    public void setData(float value){
        this.value=value;
    }
}
