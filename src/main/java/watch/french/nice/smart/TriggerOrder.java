/*
 * Mutable data holder for one trigger order: identifiers, buy and sell trigger prices, direction,
 * command, trade price and time.
 */
package watch.french.nice.smart;

public class TriggerOrder {

    public int CodeId;

    public String uuid;

    public String cmp;

    public String trggerbuyprice;

    public String trggersellprice;

    public int Direction;

    public String command;//触发命令

    public String price;//交易价格

    public String triggertime;

}
