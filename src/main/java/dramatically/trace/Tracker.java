package dramatically.trace;

import java.util.HashMap;

/** A tracked action's query: the device fields of {@link DeviceParams}, then the action's own (fillParams). */
public class Tracker extends DeviceParams {

    @Override
    public void onFieldsReady(HashMap<String, String> map) {
        fillParams(map);
    }

    public void fillParams(HashMap<String, String> params) {
    }
}
