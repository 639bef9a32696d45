/*
 * JetSelf wrapper: loadTransferDetails sends page as its only value and forwards the raw response
 * to the callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class TransferDetailPresenter extends JetSelf {

    public TransferDetailPresenter(Context context) {
        super(context);
    }

    public void loadTransferDetails(int page, ByMexican callback) {
        send(RAW, callback, page);
    }
}
