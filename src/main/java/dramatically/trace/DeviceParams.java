/*
 * Gathers client values (platform, device type, app version code and name, phone model) and turns
 * them into query parameters. The version and model are read once, when the object is created.
 * toMap adds them in a fixed order to a LinkedHashMap, hands the map to onFieldsReady and returns
 * it.
 */
package dramatically.trace;

import highly.AppInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

import newly.StringDecoder;

public class DeviceParams {

    public String platform = StringDecoder.decode("", "");

    public String deviceType = StringDecoder.decode("", "");

    public int appVerCode = AppInfo.getVersionCode();//APP的版本号

    public String appVerName = AppInfo.getVersionName();//APP的版本名称

    public String phoneModel = cultural.DeviceUtils.getInstance().getModel();//手机型号

    public HashMap<String /*query name*/, String /*query value*/> toMap() {
        // The LinkedHashMap behind the HashMap type keeps insertion order, so the parameters come
        // out in the order they are put.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode("", ""), platform);
        map.put(StringDecoder.decode("", ""), deviceType);
        // The version code is turned into text because the map holds only strings.
        map.put(StringDecoder.decode("", ""), String.valueOf(appVerCode));
        map.put(StringDecoder.decode("", ""), appVerName);
        map.put(StringDecoder.decode("", ""), phoneModel);
        onFieldsReady(map);
        return map;
    }

    /**
     * Does nothing here; a subclass can override it to add or change entries before toMap returns
     * the map.
     */
    public void onFieldsReady(HashMap<String, String> map) {

    }
}
