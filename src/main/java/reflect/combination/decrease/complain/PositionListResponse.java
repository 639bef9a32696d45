/*
 * Models a paged list of open positions (持仓单) read from a server reply. The outer response holds a
 * DataBeanX, which carries the page counters and that page's list of DataBean entries. Each
 * DataBean is one position that can cross Android components through a Parcel. Its writeToParcel
 * method and its Parcel constructor must handle the same thirteen values in the same order.
 */
package reflect.combination.decrease.complain;

import android.os.Parcel;
import android.os.Parcelable;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

/**
 * 持仓单列表
 */
public class PositionListResponse extends WorriedUse {

    /**
     * Page wrapper with the counters and the position list; getData hands it back as stored, with
     * no null check.
     */
    public DataBeanX data;

    public Object ext;

    public DataBeanX getData() {
        return data;
    }

    /**
     * One page of results: pageNo, pageSize, total and totalPage describe paging, and data holds
     * that page's positions.
     */
    public static class DataBeanX {

        public int pageNo;

        public int pageSize;

        public int total;

        public int totalPage;

        /**
         * Returned by getData without copying or a null check, so callers must handle a null or
         * empty list themselves.
         */
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One position; every value is a String except setupTime and openTime, so prices, volume
         * and limits keep the text form they were given.
         */
        public static class DataBean implements Parcelable {
            @Override
            public int describeContents() {
                // Returns 0 because writeToParcel writes only strings and longs, with no file
                // descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order is fixed: eleven strings and two longs, with setupTime as the 9th
                // value and openTime as the 11th; DataBean(Parcel) must read in exactly this
                // order, or every later field shifts.
                dest.writeString(gts2AccountId);
                dest.writeString(positionId);
                dest.writeString(openPrice);
                dest.writeString(displayName);
                dest.writeString(lossFromValue);
                dest.writeString(lossToValue);
                dest.writeString(profitFromValue);
                dest.writeString(profitToValue);
                dest.writeLong(setupTime);
                dest.writeString(direction);
                dest.writeLong(openTime);
                dest.writeString(tickNo);
                dest.writeString(volume);
            }

            /**
             * Android's Parcelable machinery looks up this static CREATOR field by name to rebuild
             * DataBean instances.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel source) {
                    DataBean bean = new DataBean(source);
                    return bean;
                }

                @Override
                public DataBean[] newArray(int size) {
                    // The array slots start as null; the caller fills them.
                    DataBean[] newInstance = new DataBean[size];
                    return newInstance;
                }
            };

            /**
             * Mirrors writeToParcel step by step; when a field is added, it goes in the same
             * position in both methods.
             */
            public DataBean(Parcel source) {
                gts2AccountId = source.readString();
                positionId = source.readString();
                openPrice = source.readString();
                displayName = source.readString();
                lossFromValue = source.readString();
                lossToValue = source.readString();
                profitFromValue = source.readString();
                profitToValue = source.readString();
                setupTime = source.readLong();
                direction = source.readString();
                openTime = source.readLong();
                tickNo = source.readString();
                volume = source.readString();
            }

            /**
             * Leaves every String null and both times 0, for code that fills the public fields
             * directly.
             */
            public DataBean() {
            }

            public String gts2AccountId;
            public String positionId;
            public String openPrice;
            public String displayName;
            public String lossFromValue;
            public String lossToValue;
            //止盈
            public String profitFromValue;
            public String profitToValue;
            //下单时间
            public long setupTime;
            //交易方向
            public String direction;
            //开仓时间
            public long openTime;
            //币种
            public String tickNo;
            //手数
            public String volume;

            public String getTickNo() {
                return tickNo;
            }

            public String getProfitToValue() {
                return profitToValue;
            }

            public String getPositionId() {
                return positionId;
            }

            public String getDisplayName() {
                return displayName;
            }

            public String getLossToValue() {
                return lossToValue;
            }

            public String getOpenPrice() {
                return openPrice;
            }

            public String getVolume() {
                return volume;
            }

            public String getProfitFromValue() {
                return profitFromValue;
            }

            public String getLossFromValue() {
                return lossFromValue;
            }

            public long getSetupTime() {
                return setupTime;
            }

            public String getDirection() {
                return direction;
            }
        }
    }
}
