package grain.fourth.barrel.generally;

import is.LogUtil;
import newly.StringSource;

public class ParamRange {

    // Logs the name, default value and bounds of this parameter
    public void describe() {

        LogUtil.log(StringSource.resolve("", "") + mName + StringSource.resolve("", "") + mDefaultVal + StringSource.resolve("", "") + mMax + StringSource.resolve("", "") + mMin);
    }

    public String mName;
    public double mDefaultVal;
    public double mMax;
    public double mMin;
}
