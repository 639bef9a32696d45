package demonstration;

/**
 * A position's order as the one-key modify form holds it: its record (order number and levels), set by setData.
 */
public class OrderInfo {

    public father.JetSelf record;

    public void setData(father.JetSelf data) {
        record = data;
    }
}
