/*
 * Draws the vertical grid lines and the text labels of a chart's x axis. Both methods walk the
 * axis label collection, whose keys are x values and whose values are label strings, and turn each
 * key into a pixel x with the transformer. Grid lines span the content area from top to bottom.
 * Labels sit at posY plus the chart's label offset and are pushed back inside the content edges.
 * The chart decides whether the final grid line is drawn.
 */
package render;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import charting.ui.widget.base.ChartView;

public class XAxisRenderer extends axis.BaseAxisRenderer {
  /**
   * The same axis passed to the base class, kept with its ChartAxis type for the grid and label
   * settings.
   */
  public axisdata.ChartAxis dataProvider;
  public final ChartView chart;
  
  public XAxisRenderer(viewport.ChartViewport viewPortHandler, axisdata.ChartAxis xAxis, transform.ValueTransformer transformer, ChartView chart) {
    super(viewPortHandler, xAxis, transformer);
    this.dataProvider = xAxis;
    this.chart = chart;
  }
  
  @Override
  public void renderGridLines(Canvas canvas) {
    // Nothing is drawn when the axis is disabled or its grid lines are turned off.
    if (this.dataProvider.isEnabled()) {
      if (!this.dataProvider.isDrawGridLinesEnabled())
        return; 
      float[] position = { 0.0F, 0.0F };
      this.gridPaint.setColor(this.dataProvider.getGridColor());
      this.gridPaint.setStrokeWidth(this.dataProvider.getGridLineWidth());
      this.gridPaint.setPathEffect(this.dataProvider.getGridDashPathEffect());
      // Example: with 5 labels and drawsLastGridLine false, lines are drawn for indexes 0 to 3.
      // With no labels, i becomes -1 and the loop does not run.
      int j = this.dataProvider.getLabels().size();
      int i = j;
      // The last grid line is only drawn when the chart asks for it
      if (!this.chart.drawsLastGridLine())
        i = j - 1; 
      for (j = 0; j < i; j++) {
        position[0] = this.dataProvider.getLabels().keyAt(j);
        // Converts the array in place, and only the x at index 0 is read afterwards.
        this.transformer.pointValuesToPixel(position);
        Path path = new Path();
        path.moveTo(position[0], this.viewPortHandler.contentTop());
        path.lineTo(position[0], this.viewPortHandler.contentBottom());
        canvas.drawPath(path, this.gridPaint);
      } 
    } 
  }
  
  @Override
  public void renderLabels(Canvas canvas, float posY, PointF anchor) {
    float[] position = { 0.0F, 0.0F };
    int j = this.dataProvider.getLabels().size();
    for (int i = 0; i < j; i++) {
      position[0] = this.dataProvider.getLabels().keyAt(i);
      this.transformer.pointValuesToPixel(position);
      // Labels whose key maps outside the viewport's x bounds are skipped before any measuring.
      if (!this.viewPortHandler.isInBoundsX(position[0]))
        continue; 
      String label = (String) this.dataProvider.getLabels().valueAt(i);
      float halfWidth = chartutil.ChartUtils.calcTextWidth(this.labelPaint, label) / 2;
      // Keep the label inside the content area
      if (position[0] + halfWidth > this.chart.getViewPortHandler().contentRight()) {
        position[0] = this.chart.getViewPortHandler().contentRight() - halfWidth;
      } else if (position[0] - halfWidth < this.chart.getViewPortHandler().contentLeft()) {
        position[0] = this.chart.getViewPortHandler().contentLeft() + halfWidth;
      } 
      // The vertical position is posY plus the chart's label offset converted from dp to pixels.
      canvas.drawText(label, position[0], chartutil.ChartUtils.dpToPx(this.chart.getViewPortHandler().labelOffset()) + posY, this.labelPaint);
    } 
  }
}
