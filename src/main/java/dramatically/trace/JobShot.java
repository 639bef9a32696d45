package dramatically.trace;

import java.util.HashMap;

/** A report's query: the device fields of {@link DeviceParams}, then the report's own (hula). */
public class JobShot extends DeviceParams {

    @Override
    public void onFieldsReady(HashMap<String, String> map) {
        hula(map);
    }

    public void hula(HashMap<String, String> params) {
    }
}
