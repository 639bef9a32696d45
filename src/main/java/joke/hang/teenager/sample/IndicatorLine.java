package joke.hang.teenager.sample;

import joke.hypothesis.congressional.LineBundle;

public class IndicatorLine {
    public int      mType;
    public int      mColor;
    public LineBundle mLineData;
    public int      mLineThick;

    public String   mName;

    public int      mCurrent;
    public int      mNumOfLines;
    public double   mMax;
    public double   mMin;
}
