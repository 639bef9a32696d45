/*
 * Turns a paged record query into request parameters. addParams always writes ctime and limit, and
 * writes types only when it is non-empty. Callers set the fields through the setters before the
 * base request collects the parameters.
 */
package diversity.therefore.whenever.many;

import android.text.TextUtils;

import dramatically.trace.BaseRequest;

import java.util.HashMap;

import newly.StringDecoder;

public class RecordPageRequest extends BaseRequest {
    public long ctime;
    public int limit;
    public String types;

    @Override
    public void addParams(HashMap<String, String> params) {
        params.put(StringDecoder.decode("", ""), String.valueOf(ctime));
        // A null or empty types leaves that parameter out entirely instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(types)) {
            params.put(StringDecoder.decode("", ""), String.valueOf(types));
        }
        params.put(StringDecoder.decode("", ""), String.valueOf(limit));
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
