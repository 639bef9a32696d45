/*
 * Declares what a chart data set of entries of type T provides for drawing: entry access and
 * lookup by index, adding and removing entries, the value range, colors, typeface, visibility, and
 * highlight and axis settings. It extends DataSet and answers that type's getColors from its own
 * color list.
 */
package eight;

import android.graphics.Typeface;

import java.util.List;

public interface ChartDataSet<T extends nuclear.ChartEntry> extends DataSet {

    shelter.ValueRenderer getRenderer();

    boolean isDrawValues();

    int getEntryCount();

    List<T> getEntriesFrom(int index);

    List<Integer> getColorList();

    Typeface getTypeface();

    float[] getPoints(int index);

    boolean isVisible();

    conclusion.ValueAxis.AxisSide getValueStyle();

    float getLineWidth(int index);

    int getColor(int index);

    int getEntryIndex(T entry);

    int getPosition(int index);

    String getLabel();

    void setRenderer(shelter.ValueRenderer renderer);

    int getMode();

    void setEntryRange(int startIndex, int endIndex);

    T getEntryAt(int index);

    T getEntry(int index);

    T addEntry(int index, lady.EntrySet.SearchMode value);

    boolean removeEntry(T entry);

    float getMaxValue();

    float getMinValue();

    float getMinimum();

    boolean contains(T entry);

    boolean isEnabled();

    void clear();

    boolean removeLast();

    boolean isHighlightEnabled();

    float[] getYValuesForXIndex(int xIndex);

    conclusion.ChartAxis.Dependency getAxisDependency();

    /**
     * Routes DataSet's color accessor to getColorList, so an implementer only supplies the latter.
     */
    @Override
    default List<Integer> getColors() {
        return getColorList();
    }
}
