/*
 * Plain data holder for a group of line values with per-line widths and colors, a shared width and
 * an index range.
 */
package joke.hypothesis.congressional;

import java.util.ArrayList;

public class LineBundle {

    public int mType;
    public ArrayList<Double> mLines = new ArrayList<>(); // 一组线数据
    public int mComLineWidth;
    public ArrayList<Float>  mLineWidths =new ArrayList<>();
    public ArrayList<Integer> mLineColors = new ArrayList<>();
    public int    mDiffNum=0;
    public int mBeginIdx;
    public int mEndIdx;
}
