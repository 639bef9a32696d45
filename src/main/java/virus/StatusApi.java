/*
 * Posts one account through AccountApi, and the callback gets the data object parsed by
 * AccountApi.OBJECT.
 */
package virus;

import android.content.Context;

import highly.RequestCallback;

import infection.AccountApi;

/**
 * 账户状态查询：应答的数据对象（JSONObject）交给回调。
 */
public class StatusApi {

    public void queryStatus(Context context, String account, RequestCallback callback) {
        new AccountApi().post(context, AccountApi.params(account), AccountApi.OBJECT, callback);
    }
}
