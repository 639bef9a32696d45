package grain.fourth.barrel.generally;

import is.Logger;
import newly.StringCodec;

public class IndicatorParam {

    // Logs the name, default value and bounds of this parameter
    public void describe() {

        Logger.debug(StringCodec.decode("", "") + mName + StringCodec.decode("", "") + mDefaultVal + StringCodec.decode("", "") + mMax + StringCodec.decode("", "") + mMin);
    }

    public String mName;
    public double mDefaultVal;
    public double mMax;
    public double mMin;
}
