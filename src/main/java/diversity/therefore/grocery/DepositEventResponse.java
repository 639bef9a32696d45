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

    public static class DataBean {

        public boolean hasDeposit;
        public boolean hasAuth;
        public String eventTitle;
        public boolean hasTrade;
        public String eventContent;

        // The same flags under the names the popup check (WalkCommercial) reads, in the order of the getters.
        public boolean ventrodorsal() { return isHasDeposit(); }
        public boolean hula() { return isHasTrade(); }
        public boolean munich() { return isHasAuth(); }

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
