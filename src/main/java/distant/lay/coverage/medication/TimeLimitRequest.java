/*
 * Request holding a limit and a ctime value, which putParams writes into the caller's map as
 * decimal strings under two keys from StringDecoder.
 */
package distant.lay.coverage.medication;

import dramatically.trace.BaseRequest;

import java.util.HashMap;

import newly.StringDecoder;

public class TimeLimitRequest extends BaseRequest {


    public int limit;
    public long ctime;

    @Override
    public void putParams(HashMap<String, String> newMap) {
        // The map is filled in place; nothing is returned, and existing entries under the same
        // keys are overwritten.
        newMap.put(StringDecoder.decode("", ""),String.valueOf(ctime));
        newMap.put(StringDecoder.decode("", ""),String.valueOf(limit));
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
