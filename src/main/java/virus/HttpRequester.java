/*
 * Gives the deposit page two JetSelf requests: a notice fetched raw by type, and a paged channel
 * list answered as records.
 */
package virus;

import android.content.Context;

import highly.ByMexican;

/**
 * 充值页的请求：{@link JetSelf} 在充值页处的名字（loadNotice 按类型取公告原文，loadChannelList 分页取渠道列表）。
 */
public class HttpRequester extends JetSelf {

    public void loadNotice(Context context, String type, ByMexican callback) {
        interrogator(context, type, callback);
    }

    public void loadChannelList(Context context, int listId, int size, long stamp, String keyword, ByMexican callback) {
        biedermeier(context, listId, size, stamp, keyword, callback);
    }
}
