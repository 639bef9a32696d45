package dramatically.trace;

import java.util.HashMap;

/** A tracked event's query: the device fields of {@link DeviceParams}, then the event's own (addParams). */
public class TrackEvent extends DeviceParams {

    @Override
    public void onFieldsReady(HashMap<String, String> map) {
        addParams(map);
    }

    public void addParams(HashMap<String, String> params) {
    }
}
