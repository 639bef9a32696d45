package department;

/** The product a chart shows, as the chart engine is told it: its market id. */
public class StockInfo {
    public int marketId;
}
