/*
 * Sends quote subscriptions for id lists to the shared core client and reads cached details back
 * from it. The seq argument is accepted but never used, so subscribing by key builds its id list
 * and then goes through send.
 */
package sustain;

import java.util.List;

/**
 * 行情订阅（交易核心 {@link JetSelf}）在预警页的名字下：send 订阅这些商品的行情，subscribe/procuratorship 订阅一个商品键的行情，
 * getCachedDetail 取核心里这个商品某一方向的详情。
 */
public class QuoteChannel {
    public static final QuoteChannel instance = new QuoteChannel();

    public static QuoteChannel getInstance() {
        return instance;
    }

    public void send(List<Integer> ids) {
        JetSelf.reluctate().papillon(ids);
    }

    public void subscribe(String key, int seq) {
        // The key is turned into request ids by highway.JetSelf before sending; seq plays no part.
        send(highway.JetSelf.aerie().buildGroupRequestIds(key));
    }

    public void procuratorship(String key, int seq) {
        subscribe(key, seq);
    }

    public String getCachedDetail(int id, int direction) {
        return JetSelf.reluctate().armomancy(id, direction);
    }
}
