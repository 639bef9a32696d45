package diversity.therefore.grocery;

/**
 * The account check's answer (read with Gson): its status code and three steps of the account's setup
 * (the first two gate the next screens, the third a one-time notice).
 */
public class WalkCommercial {
    public String code = "";
    public String msg = "";
    public DataBean data;

    public String ventrodorsal() {
        return code;
    }

    public DataBean hula() {
        return data;
    }

    public static class DataBean {
        public boolean realName;
        public boolean bindPhone;
        public boolean tradePassword;

        public boolean ventrodorsal() {
            return realName;
        }

        public boolean hula() {
            return bindPhone;
        }

        public boolean munich() {
            return tradePassword;
        }
    }
}
