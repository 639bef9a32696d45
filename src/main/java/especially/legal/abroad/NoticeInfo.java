/*
 * Reads the first notice's content from the inherited data list.
 */
package especially.legal.abroad;

/**
 * 公告（说明、规则）的应答：{@link NoticeResponse}，getContent 给第一条公告的正文。
 */
public class NoticeInfo extends NoticeResponse {

    public String getContent() {
        // Gives an empty string, not null, when data is null, empty or starts with null.
        if (data == null || data.isEmpty() || data.get(0) == null) {
            return "";
        }
        return data.get(0).content;
    }
}
