/*
 * Response model for a QR code: the code as a Bitmap, the coin-in address and the coin type.
 */
package reflect.pop.mental;

import android.graphics.Bitmap;

import diversity.talent.assistant.local.WorriedUse;

/**
 * File: QrCodeResponse.java
 * <p>
 * 二维码返回模型
 */
public class QrCodeResponse extends WorriedUse {

    public Object ext;

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Held as a Bitmap; setQrcode and setQrBitmap write this same field.
         */
        public Bitmap qrcode;
        public String coinInAddress;
        public String coinType;

        public Bitmap getQrcode() {
            return qrcode;
        }

        public void setQrcode(Bitmap qrcode) {
            this.qrcode = qrcode;
        }

        public String getCoinInAddress() {
            return coinInAddress;
        }

        /**
         * Alias of getCoinInAddress, as getQrBitmap is of getQrcode.
         */
        public String getAddress() {
            return coinInAddress;
        }

        public Bitmap getQrBitmap() {
            return qrcode;
        }

        public void setQrBitmap(Bitmap qrcode) {
            this.qrcode = qrcode;
        }
    }
}
