/*
 * Holds one named indicator and its lines and keeps them in step with newer or older data.
 * mergeData folds in fresher data for the same name, either replacing each line's points or
 * overwriting only the last point. copyFrom takes the source's header fields, prepends its points
 * to existing lines or appends missing lines with a default color, then stores each line's
 * shortfall against KLineStore's total data count. Lines are paired with the other object's lines
 * by index.
 */
package grain.critic.son.distant;

import bite.KLineStore;

import java.util.ArrayList;

import joke.hang.teenager.sample.IndicatorLine;

public class IndicatorData
{
    public String                mName;
    public int                   mNumOfLines;
    public ArrayList<IndicatorLine> mLineList = new ArrayList<>();

    /**
     * Captured from the color table when the object is created and used as the modulus when
     * assigning colors by line index.
     */
    public int length = DEFAULT_LINE_COLORS.length;

    public double mMax;
    public double mMin;
    public int mMinMaxValid;

    /**
     * Lines added without existing history get a color from this table by index modulo length, so
     * a seventh line reuses the first color.
     */
    public static int[] DEFAULT_LINE_COLORS =
           {
                   -95202, -15486746, -1478436, -16744193, -40864, -14024449};


    /**
     * 将当前数据和最新数据进行合并
     *
     * @param bReplaceAll true-用最新数据替换全部数据，false-仅更新最后一个数据
     * @param destIndic 最新数据
     */
    public void mergeData(boolean bReplaceAll, IndicatorData destIndic)
    {
        // A null name rejects every merge, and destIndic itself must not be null because its name
        // is read before anything else.
        if (mName == null || !mName.equals(destIndic.mName))
        {
            return;
        }

        if (mNumOfLines < 1 || mLineList.size() < 1 || destIndic.mLineList.size() < 1)
        {
            return;
        }

        // The count is clamped to the lines actually held, so the loop below never reads past the
        // current list.
        if (mNumOfLines >= mLineList.size())
        {
            mNumOfLines = mLineList.size();
        }

        // Stops at the shorter of the clamped count and the incoming list, so incoming extra lines
        // are ignored.
        for (int i = 0; i < mNumOfLines && i < destIndic.mLineList.size(); ++i)
        {
            IndicatorLine destLine = destIndic.mLineList.get(i);

            if (destLine == null)
            {
                continue;
            }

            if (mLineList.size() > i)
            {
                //历史存在的线，则合并
                IndicatorLine curLine = mLineList.get(i);

                int curLineLinesSize = curLine.mLineData.mLines.size();

                //有新的数据
                if (destLine.mLineData.mLines.size() > 0)
                {
                    // Replace-all copies the incoming elements into the existing list, so both
                    // objects then refer to the same point objects.
                    if (bReplaceAll)
                    {
                        curLine.mLineData.mLines.clear();
                        curLine.mLineData.mLines.addAll(destLine.mLineData.mLines);
                    }
                    else if (curLineLinesSize > 0)
                    {
                        // Only the last point is overwritten, never appended: with 100 current
                        // points and 3 incoming, index 99 takes incoming index 2 and the size
                        // stays 100. An empty current line is left unchanged.
                        curLine.mLineData.mLines.set(curLineLinesSize - 1,
                                destLine.mLineData.mLines.get(
                                        destLine.mLineData.mLines.size() - 1));
                    }
                }
            }
            else
            {
                int colorIndex = i % length;
                destLine.mColor = DEFAULT_LINE_COLORS[colorIndex];

                //历史不存在的线，则新增线
                mLineList.add(destLine);
            }
        }
    }

    /**
     * 将源对象的属性拷贝到本对象，并将其线段数据补充到前面
     * @param destIndic 源对象
     */
    public void copyFrom(IndicatorData destIndic)
    {
        // The header fields are overwritten from the source before any lines are touched, so the
        // loop count below is the source's line count.
        mName = destIndic.mName;
        mNumOfLines = destIndic.mNumOfLines;

        mMax = destIndic.mMax;
        mMin = destIndic.mMin;
        mMinMaxValid = destIndic.mMinMaxValid;

        // destIndic.mLineList must hold at least mNumOfLines entries, because get is called for
        // every index up to that count.
        for (int i = 0; i < mNumOfLines; ++i)
        {
            IndicatorLine destLine = destIndic.mLineList.get(i);
            if (destLine != null)
            {
                if (mLineList.size() > i)
                {
                    //历史存在的线，则合并
                    IndicatorLine curLine = mLineList.get(i);
                    if (curLine != null)
                    {
                        //将历史线段的数据补充到前面
                        curLine.mLineData.mLines.addAll(0, destLine.mLineData.mLines);
                    }
                }
                else
                {
                    int colorIndex = i %
                            length;
                    destLine.mColor = DEFAULT_LINE_COLORS[colorIndex];

                    //历史不存在的线，则新增线
                    mLineList.add(destLine);
                }
            }

            //记录与总数据个数的差值
            IndicatorLine curLine = mLineList.get(i);
            if (curLine != null)
            {
                // The difference is the total data count minus this line's points, e.g. 500 total
                // and 480 points gives 20.
                curLine.mLineData.mDiffNum = KLineStore.getInstance().dataCount -
                        curLine.mLineData.mLines.size();

                // Logs the line name, the total data count, the line's point count and the
                // computed difference at debug level.
                is.Logger.debug(newly.StringDecoder.decode("", "") + curLine.mName +
                                newly.StringDecoder.decode("", "") + KLineStore.getInstance().dataCount +
                                newly.StringDecoder.decode("", "") + curLine.mLineData.mLines.size() +
                                newly.StringDecoder.decode("", "") + curLine.mLineData.mDiffNum);
            }
        }
    }
}
