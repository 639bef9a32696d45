/*
 * Payment result whose Data payload carries the encrypted and signed texts, merchant id, submit
 * URL, order number, creation date, a type and an amount-match flag. Data is Parcelable, so it can
 * be passed in an Intent or Bundle. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. The one boolean is written and read only on API 29 and above.
 */
package reflect.citizen.map;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import diversity.talent.assistant.local.WorriedUse;

public class PaymentResult extends WorriedUse {
    public Object ext;
    /**
     * Holds the payment payload, and getData returns this same reference. It stays null unless a
     * caller assigns it.
     */
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Parcelable {
        public String encryptedText;
        public String signedText;
        public String merchantId;
        public String submitURL;
        public String paymentOrderNo;
        public String paymentCreateDate;
        public int type;
        public boolean isMatchAmount;

        /**
         * The six-argument constructor does not set type or isMatchAmount, so these keep their
         * defaults of 0 and false until they are assigned directly.
         */
        public Data(String encryptedText, String signedText, String merchantId, String submitURL, String paymentOrderNo, String paymentCreateDate) {
            this.encryptedText = encryptedText;
            this.signedText = signedText;
            this.merchantId = merchantId;
            this.submitURL = submitURL;
            this.paymentOrderNo = paymentOrderNo;
            this.paymentCreateDate = paymentCreateDate;
        }

        /**
         * Android's unmarshalling calls createFromParcel, which delegates to the Parcel
         * constructor below. newArray only allocates an array of nulls.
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
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The six strings, then the int, must stay in exactly this order, because the Parcel
            // constructor reads by position and any reordering would shift every later field.
            dest.writeString(encryptedText);
            dest.writeString(signedText);
            dest.writeString(merchantId);
            dest.writeString(submitURL);
            dest.writeString(paymentOrderNo);
            dest.writeString(paymentCreateDate);
            dest.writeInt(type);
            // Parcel.writeBoolean exists only from API 29 (Q). Below that, the flag is neither
            // written nor read, and after unparcelling it comes back as false.
            if (Build.VERSION.SDK_INT >= 29) {
                dest.writeBoolean(isMatchAmount);
            }
        }

        public Data(Parcel in) {
            this.encryptedText = in.readString();
            this.signedText = in.readString();
            this.merchantId = in.readString();
            this.submitURL = in.readString();
            this.paymentOrderNo = in.readString();
            this.paymentCreateDate = in.readString();
            this.type = in.readInt();
            // This mirrors the writer's API check, so on any one device both sides agree on
            // whether a trailing boolean is present.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.isMatchAmount = in.readBoolean();
            }
        }

        public String getSubmitUrl() {
            return submitURL;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getPaymentOrderNo() {
            return paymentOrderNo;
        }

        public String getSignedText() {
            return signedText;
        }

        public int getType() {
            return type;
        }

        public String getPaymentCreateDate() {
            return paymentCreateDate;
        }

        public String getEncryptedText() {
            return encryptedText;
        }
    }
}
