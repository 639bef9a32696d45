/*
 * Chart contract that also supplies its line data through getLineData.
 */
package previous;

public interface PrimaryPan extends ad.JetSelf {

    public hypothesis.JetSelf getLineData();

}
