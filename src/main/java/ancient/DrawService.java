/*
 * JetSelf wrapper: postTwoParams, submitAddress, submitTransfer and submitTransferById send their
 * non-Context arguments in declared order with a raw-response callback, and setRequestType reports
 * an event with no callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class DrawService extends JetSelf {

    public DrawService(Context context) {
        super(context);
    }

    public void postTwoParams(Context context, String first, String second, ByMexican callback) {
        send(RAW, callback, first, second);
    }

    public void setRequestType(int event) {
        enthrallment(event);
    }

    public void submitAddress(Context context, String token, String amount, String currency, String walletAddress, String name, ByMexican callback) {
        send(RAW, callback, token, amount, currency, walletAddress, name);
    }

    /**
     * agreed goes out as the text true or false, as the third value after token and amount.
     */
    public void submitTransfer(Context context, String token, String amount, boolean agreed, String walletAddress, String name, String currency, ByMexican callback) {
        send(RAW, callback, token, amount, agreed, walletAddress, name, currency);
    }

    /**
     * Leads with the int id in place of amount's slot order, giving id, token, agreed,
     * walletAddress, name, currency, so agreed stays third.
     */
    public void submitTransferById(Context context, int id, String token, boolean agreed, String walletAddress, String name, String currency, ByMexican callback) {
        send(RAW, callback, id, token, agreed, walletAddress, name, currency);
    }
}
