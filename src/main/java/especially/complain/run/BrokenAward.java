/*
 * Holds a paged list of order or trade records as a response model built on WorriedUse. data
 * carries paging counters and the record list, and ext is kept as an untyped extra. Each DataBean
 * exposes its fields twice: through short-named accessors, and through get-named methods that
 * forward to them.
 */
package especially.complain.run;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

public class BrokenAward extends WorriedUse {


    public DataBeanX data;
    public Object ext;

    /**
     * getData forwards here, so both return the same object, or null if none was set.
     */
    public DataBeanX ventrodorsal() {
        return data;
    }

    public DataBeanX getData() {
        return ventrodorsal();
    }

    public static class DataBeanX {

        /**
         * The paging counters are plain ints with no checks between them; total and totalPage are
         * not derived from pageNo or pageSize here.
         */
        public int pageNo;
        public int pageSize;
        public int total;
        public int totalPage;
        public List<DataBean> data;

        public List<DataBean> ventrodorsal() {
            return data;
        }

        public List<DataBean> getData() {
            return ventrodorsal();
        }

        public static class DataBean {

            /**
             * digits, exectime, kind, stoploss and takeprofit have no accessor and are read
             * directly from the public fields.
             */
            public Object commentReason;
            public String direction;
            public int digits;
            public long exectime;
            public String execprice;
            public String expiretype;
            public String kind;
            public String name;
            public String requestprice;
            public long requesttime;
            public String requestvolume;
            public String status;
            public String stoploss;
            public String takeprofit;
            public int dealid;
            public int orderid;
            public String tickNo;
            public String type;

            public Object ventrodorsal() {
                return commentReason;
            }

            public String munich() {
                return direction;
            }

            public long shammy() {
                return requesttime;
            }

            public String hulda() {
                return execprice;
            }

            public String imprudent() {
                return expiretype;
            }

            public String helix() {
                return name;
            }

            public String grenadier() {
                return requestprice;
            }

            public String backstairs() {
                return requestvolume;
            }

            public String interrogator() {
                return status;
            }

            public int hula() {
                return dealid;
            }

            public int lanital() {
                return orderid;
            }

            public String nous() {
                return tickNo;
            }

            public String shamoy() {
                return type;
            }

            /** The commission list's names for the record's fields. */
            public String getOrderType() {
                return shamoy();
            }

            public String getDirection() {
                return munich();
            }

            /**
             * The product code comes from tickNo, and getProductName comes from name.
             */
            public String getProductCode() {
                return nous();
            }

            public String getProductName() {
                return helix();
            }

            public String getStatus() {
                return interrogator();
            }

            /**
             * Reports requesttime; no getter here returns exectime.
             */
            public long getTradeTime() {
                return shammy();
            }

            /**
             * Returns the requested price, while getDealPrice below returns execprice.
             */
            public String getPrice() {
                return grenadier();
            }

            public String getLot() {
                return backstairs();
            }

            public int getDealId() {
                return hula();
            }

            /**
             * Returns orderid; the deal number comes from getDealId, which returns dealid.
             */
            public int getOpenPendingId() {
                return lanital();
            }

            public String getExpiryType() {
                return imprudent();
            }

            public String getDealPrice() {
                return hulda();
            }

            /**
             * Returns the commentReason object under this name, untyped.
             */
            public Object getLastPrice() {
                return ventrodorsal();
            }

        }
    }
}
