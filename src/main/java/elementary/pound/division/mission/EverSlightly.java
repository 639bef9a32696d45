/*
 * A marker view that shows label and value text in the TextView marker_tv at text size 9. Both
 * offsets are 0, so it draws at exactly the given position, and hulda refreshes the text from the
 * strings stored by setData.
 */
package elementary.pound.division.mission;

import android.content.Context;
import android.widget.TextView;

import elementary.content.combination.border.GuidelineOnly;

import hyh.ph.bn.R;

import nuclear.JetSelf;

public class EverSlightly extends GuidelineOnly {
    public String value;
    public String label = "";

    public TextView textView;

    public EverSlightly(Context context, int layoutResource) {
        super(context, layoutResource);

        textView = (TextView) findViewById(R.id.marker_tv);
        textView.setTextSize(9);
    }


    /**
     * Uses the current label; before setData the label is empty, so 2.5 shows with a leading
     * space.
     */
    public void setText(float v) {
        textView.setText(label + " " + v);
    }

    public void setData(String name, String v) {
        value = v;
        label = name;
    }

    public void  setTextColor(int textColor, int backgroundColor){
        // A colour of 0 leaves the current colour unchanged, so fully transparent black cannot be
        // set through this method.
        if (textColor !=0){
            textView.setTextColor(textColor);
        }
        if(backgroundColor != 0){
            textView.setBackgroundColor(backgroundColor);
        }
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
    public void hulda(JetSelf e, record.JetSelf highlight) {
        // Ignores both arguments; value is null until setData runs, and Java string concatenation
        // then prints null.
        textView.setText(label + " " + value);
    }
}
