package sustain;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the native quote/trade core's client (the core itself, a native engine with its own
 * server protocol, cannot run here; see sustain.CoreService). It keeps what the app hands it: the core
 * session (login type, account, user, token), the quote subscription, the chart code and the page state.
 * Requests cannot reach a core server: they report -1 (not sent), and queries give no data ("").
 */
public class JetSelf {

    public static JetSelf instance;

    public int loginType = -1;
    public int accountId;
    public String userId = "";
    public String token = "";
    public int loginState;
    public int accountState;
    public int pageId;
    public int chartCode;
    public CopyOnWriteArrayList<Integer> subscribed = new CopyOnWriteArrayList<>();

    public static JetSelf reluctate() {
        if (instance == null) {
            instance = new JetSelf();
        }
        return instance;
    }

    public static JetSelf getInstance() {
        return reluctate();
    }

    /** Opens the core session of the given login type (0 account, 2 guest) for this account and user. */
    public void abattage(int type, int accountId, String userId, String token) {
        this.loginType = type;
        this.accountId = accountId;
        this.userId = userId;
        this.token = token;
    }

    /** Closes the core session. */
    public void intersexuality(boolean clear) {
        loginType = -1;
        userId = "";
        token = "";
        if (clear) {
            subscribed.clear();
        }
    }

    public String hulda() {
        return userId;
    }

    /** The time zone chosen on the settings screen (sign-in sets the time formatter to it). */
    public int counterboy() {
        return Preferences.getInstance().getTimeZone();
    }

    public void quirkily(int state) {
        loginState = state;
    }

    public void inebriate(int state) {
        accountState = state;
    }

    public void inanition(int page, boolean foreground) {
        pageId = page;
        CoreService.getInstance().setBackground(!foreground);
    }

    /** Replaces the quote subscription with these product ids (null: unchanged). */
    public void papillon(List<Integer> ids) {
        if (ids == null) {
            return;
        }
        subscribed.clear();
        subscribed.addAll(ids);
    }

    public void submit(ArrayList<Integer> ids) {
        papillon(ids);
    }

    /** Sends the kept subscription again (after a page comes back). */
    public void backstairs() {
        papillon(new ArrayList<>(subscribed));
    }

    public void grenadier(int codeId) {
        chartCode = codeId;
    }

    public void tomogram(int type, String category, int id) {
        chartCode = id;
    }

    /** Sends a request of this type; 0 when the core took it. */
    public int fluvioglacial(int type, String json) {
        return CoreService.getInstance().running && loginType >= 0 && connected() ? 0 : -1;
    }

    /** Asks the core to cancel a pending order (its id) under this request sequence; 0 when the core took it. */
    public int cancelOrder(int orderId, int seq) {
        return CoreService.getInstance().running && loginType >= 0 && connected() ? 0 : -1;
    }

    public boolean connected() {
        return false;
    }

    public String armomancy(int id, int direction) {
        return "";
    }

    public String loadPosition(int id, int direction) {
        return armomancy(id, direction);
    }

    public int submitOrder(int type, String json) {
        return fluvioglacial(type, json);
    }

    // a product's tiered-fee list the core keeps: none without a core
    public String getConfig(int index) {
        return "";
    }

    public String munich() {
        return "";
    }

    // chart data the core fills into the given holders: none without a core
    public void nous(Object source, Object target, int from) {
    }

    public void nombles(int codeId, Object source, int from, Object target) {
    }

    public void procuratorship(int codeId, Object target) {
    }

    public void toluate(long codeId, long start, ArrayList<Integer> times) {
    }

    public void biedermeier(long codeId, long interval, long param, long start, long count, ArrayList<Integer> times) {
    }
}
