/*
 * Plain holder built through of(), which fills every field; status is computed once there and is
 * not refreshed if the repository changes later.
 */
package get;

/**
 * 一键页要处理的持仓情况：某产品某方向有没有持仓（status 1 有，0 没有，没有时页面提示并关闭）。
 */
public class OrderInfo {
    public int productId;
    public int tradeType;
    public int mode;
    public int status;

    public static OrderInfo of(int productId, int tradeType, int mode) {
        OrderInfo info = new OrderInfo();
        info.productId = productId;
        info.tradeType = tradeType;
        info.mode = mode;
        // Only productId and tradeType are looked up, so mode never affects status.
        info.status = northern.Repository.instance().find(productId, tradeType) != null ? 1 : 0;
        return info;
    }

    public int getStatus() {
        return status;
    }
}
