package grain.fourth.elderly.comprehensive;

import android.content.Context;

import java.text.DecimalFormat;

/** The value marker drawn over a chart at a value (the price at the touched or last point), in the chart's format ({@link ValueMarkerView}). */
public class ResolutionCarrier extends ValueMarkerView {

    public ResolutionCarrier(Context context, int layoutResource, DecimalFormat format) {
        super(context, layoutResource, format);
    }
}
