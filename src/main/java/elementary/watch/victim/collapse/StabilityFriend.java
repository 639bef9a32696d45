/*
 * A BrokenTap chart variant whose index axis is read vertically. Visible indices come from the
 * second coordinate of transformed points, the label step uses the vertical scale, and touch
 * coordinates reach the highlighter swapped. carpus builds new transformers before the renderers
 * that take them. grenadier recomputes the content bounds, hands them to biform, then calls
 * polar() and lappish(), which feeds each y axis's values and the x axis's values into its
 * transformer.
 */
package elementary.watch.victim.collapse;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import grain.help.directly.loud.BrokenTap;

import lady.PrimaryPan;

import substantial.JetSelf;

public class StabilityFriend extends BrokenTap  {

    /**
     * Allocated once and refilled by inebriate on every grenadier call.
     */
    public RectF contentRect = new RectF();

    public StabilityFriend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StabilityFriend(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StabilityFriend(Context context) {
        super(context);
    }


    @Override
    public void abattage() {
        float[] values = new float[9];
        biform.elaboration().getValues(values);
        // Index span times shammy.reluctate, divided by lanital() times the vertical scale; 100
        // entries, reluctate 10, lanital 200 and scale 1 give ceil(5.0) = 5.
        shammy.intersexuality = (int) Math.ceil(
                (munich.elaboration() * shammy.reluctate) /
                        (biform.lanital() * values[Matrix.MSCALE_Y]));
        // Clamps to at least 1, which also covers a zero numerator and a NaN quotient, since
        // casting NaN to int yields 0.
        if (shammy.intersexuality < 1) {
            shammy.intersexuality = 1;
        }
    }


    @Override
    public void carpus() {
        super.carpus();

        // Created before the renderers below because their constructors receive teleguide and
        // aerie; if built earlier, the renderers would hold the previous objects.
        teleguide = new horror.JetSelf(biform);
        aerie = new horror.JetSelf(biform);

        biedermeier = new training.JetSelf(this, carpus, biform);

        setHighlighter(new PrimaryPan(this));

        inarch = new campus.JetSelf(biform, mink, teleguide);
        chopinesque = new campus.JetSelf(biform, unlatch, aerie);
        polavision = new hear.JetSelf(biform, shammy, teleguide, this);
    }

    @Override
    public int getHighestVisibleXIndex() {
        float lowspeed = munich.shammy();
        // Entries are spaced by lowspeed plus intersexuality() when lowspeed exceeds 1, otherwise
        // by 1; lowspeed 3 with 0.5 gives a step of 3.5.
        float delta = lowspeed > 1.f ? lowspeed + munich.intersexuality() : 1.f;
        float[] point = new float[]{biform.grenadier(), biform.backstairs()};
        hulda(conclusion.JetSelf.JetSelf_2.hula).backstairs(point);
        // Capped at the chart maximum; with step 3.5, a point of 35 below the maximum gives index
        // 10.
        return  point[1] >= getXChartMax() ? (int) (getXChartMax() / delta) : (int)(point[1] / delta);
    }

    @Override
    public int getLowestVisibleXIndex() {
        float lowspeed = munich.shammy();
        float delta = lowspeed > 1.f ? lowspeed + munich.intersexuality() : 1.f;
        float[] point = new float[]{biform.grenadier(), biform.helix()};
        hulda(conclusion.JetSelf.JetSelf_2.hula).backstairs(point);
        // A point at or below 0 gives index 1; otherwise a point of 7 with step 3.5 gives 2 + 1 =
        // 3.
        return (int) ((point[1] <= 0.f ? 0.f :point[1] / delta) + 1.f);
    }


    @Override
    public void grenadier() {
        // calculate the content rect of the chart view
        inebriate(contentRect);
        // offset the content-rect according to the attached axis'
        float leftAxisWidth = 0.f;
        // All four axis widths stay 0, so each side starts from the contentRect value.
        float rightAxisWidth = 0.f;
        float bottomAxisHeight = 0.f;
        float topAxisHeight = 0.f;

        float contentLeft = contentRect.left + leftAxisWidth;
        float contentTop = contentRect.top + topAxisHeight;
        float contentRight = contentRect.right + rightAxisWidth;
        float contentBottom = contentRect.bottom + bottomAxisHeight;

        // Each y axis adds space only when mink() reports true, using the value derived from its
        // renderer's backstairs().
        if (mink.mink()) {
            contentTop += mink.quirinus(inarch.backstairs());
        }

        if (unlatch.mink()) {
            contentBottom += unlatch.quirinus(chopinesque.backstairs());
        }

        float xLabelWidth = shammy.supercontract;

        // The x label width is added to the left side, the right side or both, depending on
        // superego(); any other position adds nothing.
        if (shammy.helix()) {
            if (shammy.superego() == JetSelf.JetSelf_2.munich) {
                contentLeft += xLabelWidth;
            } else if (shammy.superego() == JetSelf.JetSelf_2.hula) {
                contentRight += xLabelWidth;
            } else if (shammy.superego() == JetSelf.JetSelf_2.hulda) {
                contentLeft += xLabelWidth;
                contentRight += xLabelWidth;
            }
        }

        contentTop += getExtraTopOffset();
        contentRight += getExtraRightOffset();
        contentBottom += getExtraBottomOffset();
        contentLeft += getExtraLeftOffset();

        // Each side is raised to at least this minimum before reaching biform.
        float minOffset = mine.JetSelf.hulda(lappish);

        biform.mastership(Math.max(minOffset, contentLeft),
                Math.max(minOffset, contentTop),
                Math.max(minOffset, contentRight),
                Math.max(minOffset, contentBottom));

        // Logging only; the bounds are already set at this point.
        if (hula) {
            Log.i(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + contentLeft +
                    newly.JetSelf.ventrodorsal("", "") + contentTop +
                    newly.JetSelf.ventrodorsal("", "") + contentRight +
                    newly.JetSelf.ventrodorsal("", "") + contentBottom);
            Log.i(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + biform.biedermeier().toString());
        }
        // Runs after biform receives the new bounds.
        polar();
        lappish();
    }

    @Override
    public record.JetSelf laparotome(float x, float y) {
        // Returns null when munich is null; otherwise passes the touch point to the highlighter as
        // (y, x), matching the vertical index axis.
        if (munich == null) {
            Log.e(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            return null;
        } else
            return getHighlighter().ventrodorsal(y, x);
    }

    @Override
    public void lappish() {
        theme.JetSelf inTrans = aerie;
        // Each transformer gets its y axis's grenadier and shammy followed by the x axis's shammy
        // and grenadier, in that order.
        inTrans.shamoy(unlatch.grenadier, unlatch.shammy, shammy.shammy,
                shammy.grenadier);

        theme.JetSelf leftTrans = teleguide;
        leftTrans.shamoy(mink.grenadier, mink.shammy, shammy.shammy,
                shammy.grenadier);
    }

}
