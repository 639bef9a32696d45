/*
 * Holds a list of price-alert entries and lets each entry travel through an Android Parcel.
 * DataBean's Parcel constructor and writeToParcel handle the same ten fields in the same order,
 * and CREATOR uses that constructor to rebuild entries. Several getters are second names for the
 * same fields.
 */
package consciousness.mood.again;

import android.os.Parcel;
import android.os.Parcelable;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

public class PriceAlertResponse extends WorriedUse {

    public List<DataBean> data;
    public Object ext;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        public String SymbolName;
        public String id;
        public int symbolCode;
        public String direct;
        public int notifyType;
        public String price;
        public int condition;
        public String curprice;
        public int accountId;
        public String ChinaName;

        /**
         * Reads in exactly the order writeToParcel writes: id, accountId, symbolCode, price,
         * direct, condition, notifyType, curprice, ChinaName, SymbolName. Adding, removing or
         * reordering a field on one side only shifts every later read and corrupts the rebuilt
         * entry.
         */
        public DataBean(Parcel in) {
            id = in.readString();
            accountId = in.readInt();
            symbolCode = in.readInt();
            price = in.readString();
            direct = in.readString();
            condition = in.readInt();
            notifyType = in.readInt();
            curprice = in.readString();
            ChinaName = in.readString();
            SymbolName = in.readString();
        }

        public int getSymbolCode() {
            return symbolCode;
        }

        public String getDirect() {
            return direct;
        }

        public int getNotifyType() {
            return notifyType;
        }

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        public int getCondition() {
            return condition;
        }

        /**
         * getSide, getPriceDirection, getNoticType and getPoint return direct, condition,
         * notifyType and price, so each of those fields has two readers.
         */
        public String getSide() {
            return direct;
        }

        public int getPriceDirection() {
            return condition;
        }

        public int getNoticType() {
            return notifyType;
        }

        public String getPoint() {
            return price;
        }

        // The same fields under the names the alert list (HighwayCouch) reads.
        public int helix() { return getSymbolCode(); }
        public String hula() { return getDirect(); }
        public int hulda() { return getNotifyType(); }
        public String imprudent() { return getPrice(); }
        public String munich() { return getId(); }
        public int ventrodorsal() { return getCondition(); }
        public void lanital(String curprice) { setCurprice(curprice); }

        public void setCurprice(String curprice) {
            this.curprice = curprice;
        }

        /**
         * Parcel readers use this to rebuild entries through the Parcel constructor and to
         * allocate arrays of them.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any new field must be written here and read in the Parcel constructor at the same
            // position.
            dest.writeString(id);
            dest.writeInt(accountId);
            dest.writeInt(symbolCode);
            dest.writeString(price);
            dest.writeString(direct);
            dest.writeInt(condition);
            dest.writeInt(notifyType);
            dest.writeString(curprice);
            dest.writeString(ChinaName);
            dest.writeString(SymbolName);
        }
    }
}
