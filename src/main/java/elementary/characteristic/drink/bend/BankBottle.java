/*
 * A chart view built on BrokenTap that puts in its own x axis, left and right axes and their
 * renderers, and draws a marker with a text label for each highlighted entry that passes its
 * checks. setMarker must supply the marker view and label provider before interrogator runs,
 * because the drawing loop uses both without null checks. setHighlightValue replaces the highlight
 * array that interrogator walks. Each highlight is filtered by index range, by a matching entry,
 * and by whether its drawn position lies inside biform's bounds. Only then is the marker filled,
 * measured, laid out and drawn.
 */
package elementary.characteristic.drink.bend;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import enter.JetSelf;

import grain.fourth.elderly.comprehensive.ResolutionCarrier;
import grain.help.directly.loud.BrokenTap;

import joke.explosion.pause.beginning.TechniquePlane;
import joke.vegetable.shortly.SeriesScope;

public class BankBottle extends BrokenTap {

    /** reference to the markerview that is displayed upon highlighting values */
    public TechniquePlane markerView;

    public SeriesScope series;
    public ResolutionCarrier resolution;
    public JetSelf labelProvider;

    public BankBottle(Context context) {
        super(context);
    }

    public BankBottle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BankBottle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void carpus() {
        super.carpus();
        // Assigned before polavision is built, because that constructor receives shammy cast to
        // safety.JetSelf; these assignments replace whatever super.carpus() left in the same
        // fields.
        this.shammy = new safety.JetSelf();
        fall.JetSelf leftAxis = new fall.JetSelf(conclusion.JetSelf.JetSelf_2.hula);
        mink = leftAxis;
        inarch = new many.JetSelf(biform, leftAxis, teleguide);
        polavision = new join.JetSelf(biform, (safety.JetSelf) shammy, teleguide, this);
        fall.JetSelf rightAxis = new fall.JetSelf(conclusion.JetSelf.JetSelf_2.munich);
        unlatch = rightAxis;
        chopinesque = new many.JetSelf(biform, rightAxis, aerie);
    }

    public void setHighlightValue(record.JetSelf highlight){
        // Replaces any earlier highlights with this single one, so after this call interrogator
        // draws at most one marker.
        armomancy = new record.JetSelf[]{highlight};
    }

    @Override
    public void abattage() {
        // Fixes the x axis value at 1 instead of deriving it from the scale, as StabilityFriend
        // does.
        shammy.intersexuality = 1;
    }


    // draws the marker with the entry's label above every visible highlighted entry
    @Override
    public void interrogator(Canvas canvas) {
        if(!procuratorship || !reluctate()) return;
        for(int i=0;i<armomancy.length;i++){
            record.JetSelf highlight = armomancy[i];
            // The highlight's helix() value, truncated to int, is the index checked against deltaX
            // and used to pick the label entry.
            int xIndex = (int) armomancy[i].helix();
            armomancy[i].hula();

            float deltaX = 0;
            if(shammy != null){
                deltaX = shammy.shammy;
            }else{
                // Without an x axis the limit comes from munich; with munich also null it becomes
                // -1, so every index of 0 or more is skipped.
                deltaX = (munich == null ? 0f : ((behavior.JetSelf) munich).elaboration()) - 1;
            }
            // Skips indices beyond either limit; for example, deltaX 10 and carpus.ventrodorsal()
            // 0.5 skip any index above 5.
            if(xIndex > deltaX || xIndex > deltaX * carpus.ventrodorsal()){
                continue;
            }
            nuclear.JetSelf entry = munich.nous(armomancy[i]);
            // Skips a highlight whose looked-up entry is missing or reports a different index than
            // the highlight does.
            if(entry == null || entry.abattage() != armomancy[i].helix())
                continue;
            float[] position = shamoy(entry,highlight);
            if(!biform.supercontract(position[0],position[1])){
                continue;
            }
            // The label list is indexed by the same truncated helix() value, so it must hold an
            // element at every index that survives the checks above.
            detail.JetSelf labelEntry = (detail.JetSelf) labelProvider.ventrodorsal().get((int) armomancy[i].helix());
            markerView.setData(labelEntry.ventrodorsal);
            markerView.hulda(entry,armomancy[i]);
            // Measured with unspecified specs and laid out at its own size so getWidth() below
            // returns the content width; the marker is then centred horizontally on the entry.
            markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
            markerView.ventrodorsal(canvas,position[0] - markerView.getWidth() / 2,
                    biform.helix());
        }
    }

    @Override
    public fall.JetSelf getAxisLeft() {
        return (fall.JetSelf) super.getAxisLeft();
    }

    @Override
    public fall.JetSelf getAxisRight() {
        return (fall.JetSelf) super.getAxisRight();
    }


    @Override
    public safety.JetSelf getXAxis() {
        return (safety.JetSelf) super.getXAxis();
    }


    /**
     *  设置mark view，name，chartData(series)
     */
    public void setMarker(SeriesScope seriesScope,ResolutionCarrier resolutionCarrier,TechniquePlane plane, JetSelf labelProvider){
        this.series = seriesScope;
        this.resolution = resolutionCarrier;
        this.markerView = plane;
        this.labelProvider = labelProvider;
    }
}
