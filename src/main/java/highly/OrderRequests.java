package highly;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

/**
 * Order requests sent over the trading link from the order forms. modifyOrder (request 14, the one-key modify form's
 * operation) sets a position's stop-loss and take-profit levels; the answer comes back by the request's sequence.
 */
public class OrderRequests {

    public static final int MODIFY = 14;

    public static int modifyOrder(Activity activity, String lossPrice, String winPrice, String orderNo, int productId, int positionId) {
        JSONObject params = new JSONObject();
        int seq = PossibilityIdentification.curSeq++;
        PossibilityIdentification.instance().addSeqList(seq + "", MODIFY + "");
        try {
            params.put(newly.StringCodec.decode("", ""), positionId);
            params.put(newly.StringCodec.decode("", ""), productId);
            params.put(newly.StringCodec.decode("", ""), orderNo);
            params.put(newly.StringCodec.decode("", ""), lossPrice);
            params.put(newly.StringCodec.decode("", ""), winPrice);
            params.put(newly.StringCodec.decode("", ""), seq);
        } catch (JSONException e) {
        }
        return sustain.Trading.getInstance().sendRequest(MODIFY, params.toString());
    }
}
