/*
 * Chart provider that also exposes bubble data through one getter.
 */
package news;

public interface BubbleSource extends ad.ChartProvider {
    primary.JetSelf getBubbleData();
}
