/*
 * Exposes the stick data that a chart provider needs to draw.
 */
package dead;

public interface StickDataView extends ad.ChartProvider{

    belong.JetSelf getStickData();
}
