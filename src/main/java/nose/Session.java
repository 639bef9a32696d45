package nose;

/**
 * 下单页会话：当前下单宿主页打开时建立，保存各下单 Fragment 共用的品种、行情与买卖方向，
 * 切回某个 Fragment 时据此同步；宿主页关闭时结束。
 */
public class Session {
    public static Session current;
    public boolean active = true;
    public int symbolId;
    public int tradeType;
    public father.JetSelf quote;
}
