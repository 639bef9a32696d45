/*
 * Holds a deposit-event reply: a code string plus a nested DataBean with deposit, auth and trade
 * flags and an event title and content, read through plain getters.
 */
package diversity.therefore.grocery;

import java.io.Serializable;

public class DepositEventResponse implements Serializable {

    public static final long serialVersionUID = 663576039418234998L;

    public String code;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    /**
     * Carries the reply's payload; the title and content fields have no getters and are read
     * directly.
     */
    public static class DataBean {

        public boolean hasDeposit;
        public boolean hasAuth;
        public String eventTitle;
        public boolean hasTrade;
        public String eventContent;

        public boolean isHasDeposit() {
            return hasDeposit;
        }

        public boolean isHasTrade() {
            return hasTrade;
        }

        public boolean isHasAuth() {
            return hasAuth;
        }

    }
}
