/*
 * Holds a chart legend's entries and styling and measures it: labels and colors are parallel
 * arrays, set by hand through setCustom or from the data through the setComputed methods.
 * calculateDimensions reads them with a text paint and the view port's content width and stores
 * neededWidth and neededHeight, and for a horizontal legend also per-entry label sizes, break
 * flags and line sizes. An entry without a label is measured together with the labelled entry
 * after it.
 */
package initial;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import loan.Size;

/**
 * A chart's legend: its entries (a colour and a label each; colour 1122868 draws no form, a null label draws no
 * text), where it stands and how it is laid out, and the size it needs, worked out by {@link #calculateDimensions}.
 */
public class Legend {

    public enum Form {
        SQUARE, CIRCLE, LINE
    }

    public enum HorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum VerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    public enum Direction {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT
    }

    public boolean enabled = true;
    /**
     * Only records that setCustom was used; the setComputed methods leave it as it is.
     */
    public boolean custom = false;
    /**
     * count comes from labels.length, so colors must hold at least as many entries or
     * calculateDimensions throws ArrayIndexOutOfBoundsException.
     */
    public int[] colors = new int[0];
    public String[] labels = new String[0];
    public int[] extraColors;
    public String[] extraLabels;

    public Form form = Form.SQUARE;
    public HorizontalAlignment horizontalAlignment = HorizontalAlignment.LEFT;
    public VerticalAlignment verticalAlignment = VerticalAlignment.BOTTOM;
    public Orientation orientation = Orientation.HORIZONTAL;
    public Direction direction = Direction.LEFT_TO_RIGHT;

    public Typeface typeface = null;
    /**
     * These sizes are pixel values converted once from dp when the legend is constructed.
     */
    public float textSize = mine.ChartUtils.dpToPx(10f);
    public int textColor = Color.BLACK;
    public float xOffset = mine.ChartUtils.dpToPx(5f);
    public float yOffset = mine.ChartUtils.dpToPx(3f);
    public float formSize = mine.ChartUtils.dpToPx(8f);
    public float xEntrySpace = mine.ChartUtils.dpToPx(6f);
    public float yEntrySpace = 0f;
    public float formToTextSpace = mine.ChartUtils.dpToPx(5f);
    public float stackSpace = mine.ChartUtils.dpToPx(3f);
    /** The share of the content width one line of a horizontal legend may take. */
    public float maxSizePercent = 0.95f;

    /**
     * Results of calculateDimensions; they keep old values until it runs again.
     */
    public float neededWidth = 0f;
    public float neededHeight = 0f;

    /**
     * Filled only by the horizontal branch; a vertical layout leaves earlier horizontal results in
     * place.
     */
    public Size[] calculatedLabelSizes = new Size[0];
    public Boolean[] calculatedLabelBreakPoints = new Boolean[0];
    public Size[] calculatedLineSizes = new Size[0];

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void lanital(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCustom() {
        return custom;
    }

    /** Sets the entries by hand: the legend no longer takes them from the chart's data. */
    public void setCustom(int[] colors, String[] labels) {
        this.colors = colors;
        this.labels = labels;
        this.custom = true;
    }

    public void setComputedColors(List<Integer> colors) {
        // Unboxes each Integer into a new array, so later changes to the list don't reach the
        // legend.
        this.colors = new int[colors.size()];
        for (int i = 0; i < this.colors.length; i++) {
            this.colors[i] = colors.get(i);
        }
    }

    public void setComputedLabels(List<String> labels) {
        this.labels = labels.toArray(new String[labels.size()]);
    }

    public int[] getColors() {
        return colors;
    }

    public String[] getLabels() {
        return labels;
    }

    public int[] getExtraColors() {
        return extraColors;
    }

    public String[] getExtraLabels() {
        return extraLabels;
    }

    public Form getForm() {
        return form;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public Direction getDirection() {
        return direction;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public float getFormSize() {
        return formSize;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    public float getStackSpace() {
        return stackSpace;
    }

    public Size[] getCalculatedLabelSizes() {
        return calculatedLabelSizes;
    }

    public Boolean[] getCalculatedLabelBreakPoints() {
        return calculatedLabelBreakPoints;
    }

    public Size[] getCalculatedLineSizes() {
        return calculatedLineSizes;
    }

    /**
     * Works out the size the legend needs with the given text paint: a vertical legend puts one labelled entry per
     * line (entries without a label stack their forms before the next label); a horizontal one fills lines up to
     * {@link #maxSizePercent} of the content width and breaks before an entry that does not fit.
     */
    public void calculateDimensions(Paint labelPaint, committee.ChartViewPort viewPort) {
        // Both come from the paint's font metrics; yEntrySpace widens the spacing between lines.
        float labelLineHeight = mine.ChartUtils.getLineHeight(labelPaint);
        float labelLineSpacing = mine.ChartUtils.getLineSpacing(labelPaint) + yEntrySpace;
        int count = labels.length;

        if (orientation == Orientation.VERTICAL) {
            float maxWidth = 0f;
            float width = 0f;
            float height = 0f;
            boolean wasStacked = false;
            for (int i = 0; i < count; i++) {
                // An entry whose colour is 1122868 adds no form width; its label is still
                // measured.
                boolean drawingForm = colors[i] != 1122868;
                if (drawingForm) {
                    // After a labelled entry a form starts a new width; after unlabelled ones it
                    // keeps adding to the stack.
                    if (!wasStacked) {
                        width = 0f;
                    }
                    width += formSize;
                    // stackSpace follows each form except the last entry's.
                    if (i < count - 1) {
                        width += stackSpace;
                    }
                }
                if (labels[i] != null) {
                    if (drawingForm && !wasStacked) {
                        width += formToTextSpace;
                    } else if (wasStacked) {
                        maxWidth = Math.max(maxWidth, width);
                        height += labelLineHeight + labelLineSpacing;
                        width = 0f;
                        wasStacked = false;
                    }
                    width += mine.ChartUtils.textWidth(labelPaint, labels[i]);
                    // Each labelled entry but the last adds a line; the last line's height comes
                    // once after the loop, without spacing.
                    if (i < count - 1) {
                        height += labelLineHeight + labelLineSpacing;
                    }
                } else {
                    wasStacked = true;
                }
                maxWidth = Math.max(maxWidth, width);
            }
            // Example: form 8, stack space 3, form-to-text 5, texts 20 and 30, line height 10,
            // spacing 2 give widths 36 and 43, so neededWidth 43 and neededHeight 12+10=22.
            neededWidth = maxWidth;
            neededHeight = height + (count > 0 ? labelLineHeight : 0f);
            return;
        }

        // By default 95% of the content width: 200 px of content allow lines of 190.
        float maxLineWidth = viewPort.contentWidth() * maxSizePercent;
        List<Size> labelSizes = new ArrayList<Size>();
        List<Boolean> breakPoints = new ArrayList<Boolean>();
        List<Size> lineSizes = new ArrayList<Size>();

        float maxWidth = 0f;
        float currentLineWidth = 0f;
        float stackedWidth = 0f;
        int stackedStart = -1;
        for (int i = 0; i < count; i++) {
            boolean drawingForm = colors[i] != 1122868;
            // Each entry starts unmarked; a break is set later only where a new line begins.
            breakPoints.add(false);
            // While a stack of unlabelled entries is open, each further entry adds stackSpace
            // before its own form.
            stackedWidth += (stackedStart == -1) ? 0f : stackSpace;
            if (labels[i] != null) {
                labelSizes.add(new Size(mine.ChartUtils.textWidth(labelPaint, labels[i]), labelLineHeight));
                stackedWidth += drawingForm ? formToTextSpace + formSize : 0f;
            } else {
                labelSizes.add(new Size(0f, 0f));
                stackedWidth += drawingForm ? formSize : 0f;
                // stackedStart keeps the first unlabelled entry, so a break moves the whole stack
                // to the new line with its label.
                if (stackedStart == -1) {
                    stackedStart = i;
                }
            }

            // Placement happens only at a labelled entry or the last one, so unlabelled entries
            // are placed together with the label after them.
            if (labels[i] != null || i == count - 1) {
                float needed = currentLineWidth == 0f ? 0f : xEntrySpace;
                float entryWidth = stackedWidth + labelSizes.get(i).width;
                // An empty line always takes the entry, so one wider than the limit gets its own
                // line, unsplit. With limit 190, xEntrySpace 6 and entries 83 wide: the second
                // fits since 107 >= 89, giving 172; the third needs 89 with 18 left, so 172 is
                // stored and a new line starts at 83.
                if (currentLineWidth == 0f || maxLineWidth - currentLineWidth >= needed + entryWidth) {
                    currentLineWidth += needed + entryWidth;
                } else {
                    lineSizes.add(new Size(currentLineWidth, labelLineHeight));
                    maxWidth = Math.max(maxWidth, currentLineWidth);
                    breakPoints.set(stackedStart > -1 ? stackedStart : i, true);
                    currentLineWidth = entryWidth;
                }
                // The last entry closes the current line, so any count above zero yields at least
                // one line.
                if (i == count - 1) {
                    lineSizes.add(new Size(currentLineWidth, labelLineHeight));
                    maxWidth = Math.max(maxWidth, currentLineWidth);
                }
            }
            // A label ends the stack: the start index and collected width reset for the next
            // entry.
            stackedStart = labels[i] != null ? -1 : stackedStart;
            if (labels[i] != null) {
                stackedWidth = 0f;
            }
        }

        calculatedLabelSizes = labelSizes.toArray(new Size[labelSizes.size()]);
        calculatedLabelBreakPoints = breakPoints.toArray(new Boolean[breakPoints.size()]);
        calculatedLineSizes = lineSizes.toArray(new Size[lineSizes.size()]);
        neededWidth = maxWidth;
        int lines = calculatedLineSizes.length;
        // Spacing goes only between lines: two lines of height 10 with spacing 2 give 22, and no
        // entries give 0.
        neededHeight = labelLineHeight * lines + labelLineSpacing * (lines == 0 ? 0 : lines - 1);
    }
}
