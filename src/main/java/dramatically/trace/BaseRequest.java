package dramatically.trace;

import java.util.HashMap;

/** A request's query: the device fields of {@link DeviceParams}, then the fields the request adds (addParams or putParams). */
public class BaseRequest extends DeviceParams {

    @Override
    public void onFieldsReady(HashMap<String, String> map) {
        addParams(map);
        putParams(map);
    }

    public void addParams(HashMap<String, String> params) {
    }

    public void putParams(HashMap<String, String> params) {
    }
}
