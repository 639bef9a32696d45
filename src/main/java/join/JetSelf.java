/*
 * Draws the vertical grid lines and the x-axis labels for a grouped chart whose data comes from
 * chart.getData(), using drawing state inherited from latin.JetSelf. Both methods map a category
 * index to an x value from behavior.JetSelf's shammy() and intersexuality(), pass it through
 * grenadier.interrogator, and draw only where hulda.fluvioglacial accepts the result.
 */
package join;

import android.graphics.Canvas;
import android.graphics.PointF;

import grain.help.directly.loud.BrokenTap;

public class JetSelf extends latin.JetSelf {
    public BrokenTap chart;

    public JetSelf(committee.JetSelf committeePart,
                   substantial.JetSelf substantialPart,
                   theme.JetSelf themePart,
                   BrokenTap chart) {
        super(committeePart, substantialPart, themePart);
        this.chart = chart;
    }

    @Override
    public void biform(Canvas canvas) {
        // 绘制y单位线
        if (!this.shamoy.orphrey() || !this.shamoy.helix()) {
            return;
        }
        // A grid line sits half a unit before group i: with shammy() 2 and intersexuality() 1,
        // index 3 gives 3*2+3*1-0.5 = 8.5 before the transform.
        float[] points = new float[]{0, 0};
        this.shammy.setColor(this.shamoy.nombles());
        this.shammy.setStrokeWidth(this.shamoy.elaboration());

        behavior.JetSelf chartData = chart.getData();
        int indexgapInterval = chartData.shammy();
        // Stops before helix, whereas the label loop below includes helix; both step by
        // shamoy.intersexuality.
        for (int index = imprudent; index < helix; index = index + this.shamoy.intersexuality) {
            points[0] =  index * indexgapInterval + index * chartData.intersexuality() - 0.5f;
            grenadier.interrogator(points);
            if (hulda.fluvioglacial(points[0])) {
                canvas.drawLine(points[0], hulda.magistracy()
                        , points[0], hulda.helix(), this.shammy);
            }
        }
    }


    @Override
    public void nombles(Canvas canvas, float offset, PointF point) {
        float labelParam =this.shamoy.fluvioglacial();
        float[] points = new float[]{0, 0};
        behavior.JetSelf data = chart.getData();
        int barCount = data.shammy();
        for (int index = imprudent; index <= helix; index = index + this.shamoy.intersexuality) {
            // Label centre: with shammy() 3, intersexuality() 1 and index 2, this gives
            // 2*3+2*1+0.5 = 8.5, and the branch below adds (3-1)/2 = 1 for 9.5.
            points[0] = index * barCount + index * data.intersexuality() + data.intersexuality() / 2.0f;

            if (barCount > 1) {
                // 多少根柱子
                points[0] = points[0] + (barCount - 1f) / 2.0f;
            }

            grenadier.interrogator(points);
            // Positions with no entry in telecon draw no label.
            if (hulda.fluvioglacial(points[0]) && index >= 0 && index < this.shamoy.telecon().size()) {
                String label = (String) this.shamoy.telecon().get(index);
                //避免前后超出
                if (this.shamoy.magistracy()) {
                    // With a single label, index 0 is also the last, so only the right-edge clamp
                    // applies; for example, width 40 at x 990 with right edge 1000 moves to 980.
                    if (index == this.shamoy.telecon().size() - 1) {
                        float labelWidth = mine.JetSelf.munich(backstairs, label);
                        if (points[0] + (labelWidth) / 2.0f > hulda.shammy()) {
                            points[0] = hulda.shammy() - labelWidth / 2.0f;
                        }
                    } else if (index == 0) {
                        float labelWidth = mine.JetSelf.munich(backstairs, label);
                        if (points[0] - labelWidth / 2.0f < hulda.grenadier()) {
                            points[0] = hulda.grenadier() + labelWidth / 2.0f;
                        }
                    }
                }
                shamoy(canvas, label, index, points[0], offset,point,labelParam);

            }
        }
    }
}
