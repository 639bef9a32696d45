package grain.fourth.barrel.generally;

import is.LogUtil;
import newly.StringCodec;

public class ParamRange {

    // Logs the name, default value and bounds of this parameter
    public void describe() {

        LogUtil.log(StringCodec.decode("", "") + mName + StringCodec.decode("", "") + mDefaultVal + StringCodec.decode("", "") + mMax + StringCodec.decode("", "") + mMin);
    }

    public String mName;
    public double mDefaultVal;
    public double mMax;
    public double mMin;
}
