package demonstration;

/** A product's open orders as the K-line page reads them ({@link RecordList}): one record an order. */
public class OrderBook extends RecordList {
}
