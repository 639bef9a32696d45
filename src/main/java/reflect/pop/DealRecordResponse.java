/*
 * Holds a paged deal-record reply: a wrapper with a payload and an untyped extra, a page block
 * with paging counts and volume and margin totals, and a list of deal records. Each record is
 * Parcelable, so it can travel in an Intent or Bundle, and is written and read field by field in
 * one fixed order. Records offer several sets of names over the same fields, the server's own
 * names, deal-list setters and trade-history getters, so different screens fill and read one
 * object without copying. Because those names share storage, a write through one of them changes
 * what every other one returns.
 */
package reflect.pop;

import android.os.Parcel;
import android.os.Parcelable;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

public class DealRecordResponse extends WorriedUse {
    public DataBeanX data;
    public Object ext;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Page block; totalVolume backs both getTotalVolume and getTotalLot, while subtotalVolume has
     * no accessor and is read as a field.
     */
    public static class DataBeanX {
        public int total;
        public int pageNo;
        public int pageSize;
        public int totalPage;
        public List<DataBean> data;

        public String totalVolume;

        public String totalMargin;

        public String subtotalVolume;

        public String getTotalMargin() {
            return totalMargin;
        }

        public String getTotalVolume() {
            return totalVolume;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** The trade history list's names: the records and the total lots. */
        public List<DataBean> getList() {
            // Same reference that getData returns, not a copy; null when the reply carried no
            // list.
            return data;
        }

        public String getTotalLot() {
            return totalVolume;
        }

        /**
         * One deal record; margin and symbol are not part of its parcel form, so a record rebuilt
         * from a Parcel has them at null and 0.
         */
        public static class DataBean implements Parcelable {
            public long exectime;
            public String dealId;
            public String displayName;
            public int orderType;

            public String reportType;

            public String direction;


            public String execvolume;
            public String execprice;
            public String commission;
            public String positionId;


            public String remark;
            public int digits;
            public int dealType;
            public String occupyMarginForStrongFlat;
            public String networthForStrongFlat;
            public String margin;


            public String tickNo;

            /** A closed deal as the deal list hands it over: its open price, profit and why it was closed. */
            public String openPrice;
            public String profit;
            public String closeReason;

            /** The deal list's names for the fields above: time, deal number, product, volume, price, open/close, close type. */
            public void setTime(long time) { this.exectime = time; }

            /**
             * setOrderNo and setDealId both write dealId, which getDealId and getTradeId both
             * return.
             */
            public void setOrderNo(String orderNo) { this.dealId = orderNo; }

            public void setProductName(String name) { this.displayName = name; }

            public void setLot(String lot) { this.execvolume = lot; }

            public void setClosePrice(String price) { this.execprice = price; }

            /**
             * Takes a String and writes reportType, not the int orderType, so it and setReportType
             * overwrite the same field.
             */
            public void setOrderType(String type) { this.reportType = type; }

            /**
             * setCloseType and setDealType both store into dealType.
             */
            public void setCloseType(int type) { this.dealType = type; }

            public void setRemark(String remark) { this.remark = remark; }

            public void setOpenPrice(String price) { this.openPrice = price; }

            public void setProfit(String profit) { this.profit = profit; }

            public void setCloseReason(String reason) { this.closeReason = reason; }

            public void setReportType(String reportType) {
                this.reportType = reportType;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public String getNetworthForStrongFlat() {
                return networthForStrongFlat;
            }


            public String getTickNo() {
                return tickNo;
            }

            public void setDealId(String dealId) {
                this.dealId = dealId;
            }

            public void setDealType(int dealType) {
                this.dealType = dealType;
            }

            public void setExecvolume(String execvolume) {
                this.execvolume = execvolume;
            }

            @Override
            public int describeContents() {
                // No file descriptors are written, so the content flag is 0.
                return 0;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getExecvolume() {
                return execvolume;
            }

            public String getExecprice() {
                return execprice;
            }

            public String getDealId() {
                return dealId;
            }

            public String getDirection() {
                return direction;
            }

            public String getDisplayName() {
                return displayName;
            }

            public String getOccupyMarginForStrongFlat() {
                return occupyMarginForStrongFlat;
            }

            public void setPositionId(String positionId) {
                this.positionId = positionId;
            }

            public long getExectime() {
                return exectime;
            }

            public int getDealType() {
                return dealType;
            }

            public String getReportType() {
                return reportType;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public void setExecprice(String execprice) {
                this.execprice = execprice;
            }

            public void setOccupyMarginForStrongFlat(String occupyMarginForStrongFlat) {
                this.occupyMarginForStrongFlat = occupyMarginForStrongFlat;
            }

            public String getMargin() {
                return margin;
            }

            public String getPositionId() {
                return positionId;
            }

            public void setNetworthForStrongFlat(String networthForStrongFlat) {
                this.networthForStrongFlat = networthForStrongFlat;
            }

            public void setExectime(long exectime) {
                this.exectime = exectime;
            }

            public String getCommission() {
                return commission;
            }

            /** The product the record is of (its id), as the trade history list looks it up. */
            public int symbol;

            // The trade history list's names for the fields above.
            public int getSymbol() { return symbol; }
            public String getSymbolName() { return displayName; }
            /**
             * getTradeType returns the string reportType, while getOrderKind returns the separate
             * int orderType.
             */
            public String getTradeType() { return reportType; }
            public int getOrderKind() { return orderType; }
            public long getTradeTime() { return exectime; }
            public String getPrice() { return execprice; }
            public String getLot() { return execvolume; }
            public String getFee() { return commission; }
            public String getTradeId() { return dealId; }
            /**
             * Returns the int dealType; the closeReason string set by setCloseReason is parcelled
             * but returned by no getter.
             */
            public int getCloseReason() { return dealType; }
            /**
             * By name these two map across: getForceCloseId gives the occupied margin value and
             * getForceCloseInfo the net worth value.
             */
            public String getForceCloseId() { return occupyMarginForStrongFlat; }
            public String getForceCloseInfo() { return networthForStrongFlat; }

            /**
             * Leaves every field at its default, strings null and numbers 0, for callers that fill
             * the record through setters or public fields.
             */
            public DataBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes; a Parcel carries no field names, so
             * any change on one side must be made on the other or every later value shifts.
             */
            public DataBean(Parcel in) {
                exectime = in.readLong();
                dealId = in.readString();
                displayName = in.readString();
                orderType = in.readInt();
                reportType = in.readString();
                direction = in.readString();
                execvolume = in.readString();
                execprice = in.readString();
                commission = in.readString();
                positionId = in.readString();
                remark = in.readString();
                digits = in.readInt();
                dealType = in.readInt();
                // Net worth is read before occupied margin, matching the write side rather than
                // the declaration order.
                networthForStrongFlat = in.readString();
                occupyMarginForStrongFlat = in.readString();
                tickNo = in.readString();
                openPrice = in.readString();
                profit = in.readString();
                closeReason = in.readString();
            }


            /**
             * The Android framework requires this public static final field named CREATOR to
             * rebuild records from a Parcel.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {

                @Override
                public DataBean[] newArray(int size) {
                    // An array of nulls of the requested size, which the framework then fills.
                    return new DataBean[size];
                }

                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString accepts null and readString returns it, so unset strings survive the
                // round trip.
                dest.writeLong(exectime);
                dest.writeString(dealId);
                dest.writeString(displayName);
                dest.writeInt(orderType);
                dest.writeString(reportType);
                dest.writeString(direction);
                dest.writeString(execvolume);
                dest.writeString(execprice);
                dest.writeString(commission);
                dest.writeString(positionId);
                dest.writeString(remark);
                dest.writeInt(digits);
                dest.writeInt(dealType);
                dest.writeString(networthForStrongFlat);
                dest.writeString(occupyMarginForStrongFlat);
                dest.writeString(tickNo);
                dest.writeString(openPrice);
                dest.writeString(profit);
                dest.writeString(closeReason);
            }
        }
    }
}
