/*
 * A serializable record of one price point: an integer time, market, open, high, last, low and
 * change prices, and a float range. toString joins all eight fields in declaration order, each
 * preceded by the result of JetSelf.ventrodorsal with two empty strings.
 */
package elementary.pound.generally.train;

import java.io.Serializable;

import newly.JetSelf;

public class DevelopShortly implements Serializable {
    public int priceTime;
    public double marketPrice;
    public double openPrice;
    public double highPrice;
    public double lastPrice;
    public double lowPrice;
    public double changePrice;
    public float range;

    public DevelopShortly(){
        // Every field starts at 0.
        this(0,0,0,0,0,0,0,0);
    }

    /**
     * Parameter order differs from field order: marketPrice comes last, after range, so a call
     * ending in 0.5f, 12.3 sets range to 0.5 and marketPrice to 12.3.
     */
    public DevelopShortly(int priceTime, double openPrice, double highPrice, double lowPrice, double lastPrice, double changePrice, float range, double marketPrice) {
        this.priceTime = priceTime;
        this.marketPrice = marketPrice;
        this.openPrice = openPrice;
        this.highPrice = highPrice;
        this.lastPrice = lastPrice;
        this.lowPrice = lowPrice;
        this.changePrice = changePrice;
        this.range = range;
    }

    @Override
    public String toString() {
        return JetSelf.ventrodorsal("", "") + priceTime
                + JetSelf.ventrodorsal("", "") + marketPrice
                + JetSelf.ventrodorsal("", "") + openPrice
                + JetSelf.ventrodorsal("", "") + highPrice
                + JetSelf.ventrodorsal("", "") + lastPrice
                + JetSelf.ventrodorsal("", "") + lowPrice
                + JetSelf.ventrodorsal("", "") + changePrice
                + JetSelf.ventrodorsal("", "") + range;
    }
}
