package joke.hang.teenager.sample;

import joke.hypothesis.congressional.LineBundle;

/** One indicator line of a K-line chart: type, colour, values, thickness, name and range. */
public class AnyPotato {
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
