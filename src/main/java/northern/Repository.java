/*
 * Keeps one shared instance. Its find method always asks highway.OrderRepository, while save and
 * saved use a separate map keyed by product and trade type.
 */
package northern;

import java.util.HashMap;

/**
 * 一键平仓/修改页的持仓：find 是某产品某方向合计后的持仓（highway.OrderRepository.findOrder），
 * save 记下页面正在用的那一份，saved 取回它。
 */
public class Repository {
    public static final Repository instance = new Repository();

    public final HashMap<String, father.JetSelf> positions = new HashMap<>();

    public static Repository instance() {
        return instance;
    }

    public father.JetSelf find(int productId, int tradeType) {
        return highway.OrderRepository.getInstance().findOrder(productId, tradeType);
    }

    public void save(int productId, int tradeType, father.JetSelf position) {
        // The key is productId, a colon, then tradeType, so 12 and 1 give "12:1"; the colon keeps
        // the pair 1 and 23 apart from 12 and 3. Saving under the same pair replaces the earlier
        // value.
        positions.put(productId + ":" + tradeType, position);
    }

    public father.JetSelf saved(int productId, int tradeType) {
        // Returns null when nothing was saved for this pair.
        return positions.get(productId + ":" + tradeType);
    }
}
