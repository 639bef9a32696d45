/*
 * Posts a start date and an end date through AccountApi, and the callback gets the object parsed
 * by AccountApi.OBJECT as a string.
 */
package virus;

import android.content.Context;

import highly.RequestCallback;

import infection.AccountApi;

/**
 * 收益日历请求：起止日期发往接口地址，应答的数据部分以 JSON 字符串交给回调。
 */
public class ProfitCalendarRequest {

    public void requestProfitCalendar(Context context, String startDate, String endDate, RequestCallback callback) {
        // String.valueOf turns a null parse result into the text "null" rather than null.
        new AccountApi().post(context, AccountApi.params(startDate, endDate),
                obj -> String.valueOf(AccountApi.OBJECT.parse(obj)), callback);
    }
}
