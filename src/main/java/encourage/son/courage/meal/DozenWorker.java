/*
 * Shows a progress bar with a text label, both inflated from a layout into this LinearLayout. init
 * attaches a listener to the bar that hides the label at progress 0 and 100 and otherwise fills it
 * from the bar's current progress. setPbProgressbar only hands the bar a target, so the label
 * changes only when the bar calls its listener back.
 */
package encourage.son.courage.meal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import distant.lay.confront.transition.LengthPot;

import hyh.ph.bn.R;

import newly.StringDecoder;

import suffer.ResUtils;

public class DozenWorker extends LinearLayout {

    public LengthPot progressBar;
    public TextView progressText;
    public Context context;
    public String label = StringDecoder.decode("", "");
    public boolean attached = false;

    public DozenWorker(Context context) {
        super(context);
    }

    public DozenWorker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DozenWorker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Inflating with attachToRoot true returns this layout itself, so the lookups below search its
     * new children. Only the AttributeSet constructor calls init; until it runs, progressBar and
     * progressText are null.
     */
    public final void init(Context context){
        setHorizontalGravity(Gravity.CENTER_VERTICAL);
        this.context = context;

        LayoutInflater inf = LayoutInflater.from(context);
        View layout = inf.inflate(R.layout.egpay_web,this,true);
        progressBar = layout.findViewById(R.id.SpBar);
        progressText = layout.findViewById(R.id.pbProgressbarText);
        progressBar.setOnProgressListener(new LengthPot.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                if(progress == 0 || progress == 100){
                    // INVISIBLE keeps the label's layout space, so the bar does not shift when the
                    // label hides at either end.
                    progressText.setVisibility(View.INVISIBLE);
                }else{
                    progressText.setVisibility(View.VISIBLE);
                    progressText.setText(ResUtils.getString(R.string.loaded) + progressBar.getProgress() + StringDecoder.decode("", ""));
                }
            }
        });
    }



    /**
     * Needs init to have run first, or progressBar is null.
     */
    public void setPbProgressbar(int progress){
        progressBar.setTarget(progress);
    }

}
