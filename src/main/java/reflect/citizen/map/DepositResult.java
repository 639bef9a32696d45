/*
 * Carries one deposit order under data. Data implements Parcelable so it can travel in an Intent
 * or Bundle between screens, and it writes and reads its five strings in one fixed order.
 */
package reflect.citizen.map;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 充值下单结果：结果页凭其中的会员、交易号与支付方式查询订单状态。
 */
public class DepositResult {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Parcelable {
        public String orderId;
        public String memberId;
        public String transactionId;
        public String paymentType;
        public String createTime;

        public Data(String orderId, String memberId, String transactionId, String paymentType, String createTime) {
            this.orderId = orderId;
            this.memberId = memberId;
            this.transactionId = transactionId;
            this.paymentType = paymentType;
            this.createTime = createTime;
        }

        /**
         * Reads the strings in the order writeToParcel writes them (order, member, transaction,
         * payment type, create time); reordering either side would silently swap fields.
         */
        public Data(Parcel in) {
            this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        /**
         * CREATOR is the static field Android looks up to rebuild Data from a parcel, and newArray
         * sizes arrays of it.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so a null field comes back as null after unparcelling.
            dest.writeString(orderId);
            dest.writeString(memberId);
            dest.writeString(transactionId);
            dest.writeString(paymentType);
            dest.writeString(createTime);
        }

        public String getOrderId() {
            return orderId;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
