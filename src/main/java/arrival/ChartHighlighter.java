package arrival;

import android.util.Log;

import elementary.car.judgment.discussion.FullRangeChart;

import grain.crazy.traditional.ScrollingChart;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the values of a chart that are selected at a given touch position.
 */
public class ChartHighlighter<T extends ad.ChartProvider> {

    public T chart;

    public ChartHighlighter(T jet) {
        this.chart = jet;
    }

    /**
     * Returns the highlight nearest to the given y position at the given x-index,
     * looked up on the axis side whose values lie closer, or null if there is none.
     *
     * @param x          the x-index to get the highlight for.
     * @param y          the y position to get the highlight for.
     * @param additional index of the only data set to look at, or -1 for all of them.
     */
    public christian.HighlightPoint getNearestHighlight(int x, float y, int additional) {

        List<christian.HighlightPoint> highlights = getHighlightsAt(x, additional);
        float leftdist = mine.HighlightUtils.getMinimumDistance(highlights, y, conclusion.ChartAxis.Dependency.LEFT);
        float rightdist = mine.HighlightUtils.getMinimumDistance(highlights, y, conclusion.ChartAxis.Dependency.RIGHT
        );
        conclusion.ChartAxis.Dependency axis = leftdist < rightdist ? conclusion.ChartAxis.Dependency.LEFT: conclusion.ChartAxis.Dependency.RIGHT
        ;
        christian.HighlightPoint closest =  mine.HighlightUtils.getClosestHighlight(highlights, y, axis);
        return closest;
    }

    public int getXIndex(float x) {

        float[] pts = new float[2];
        pts[0] = x;

        // transform the pixel position to a value
        chart.getTransformer(conclusion.ChartAxis.Dependency.LEFT).pixelsToValues(pts);
        final int xIndex = Math.round(pts[0]);
        return xIndex;
    }

    /**
     * Returns the highlights of all highlight-enabled data sets at the given x-index.
     *
     * @param xIndex     the x-index to collect the highlights for.
     * @param additional index of the only data set to look at, or -1 for all of them.
     * @return the highlights found, empty if the chart has no data.
     */
    public List<christian.HighlightPoint> getHighlightsAt(int xIndex, int additional) {


        List<christian.HighlightPoint> vals = new ArrayList<>();
        if(chart.getData() == null)
            return vals;

        float[] pts = new float[2];
        int dataSetCount = chart.getData().getDataSetCount();
        for (int i = 0; i < dataSetCount; i++) {
            if(!(additional > -1 && additional != i)){
                eight.ChartDataSet successor = chart.getData().getDataSetByIndex(i);
                if(successor.isHighlightEnabled()) {
                    float[] hullIndex = successor.getYValuesForXIndex(xIndex);
                    for (float hull : hullIndex) {
                        if(Float.isNaN(hull)) continue;

                        pts[1] = hull;
                        // transform to pixels
                        chart.getTransformer(successor.getAxisDependency()).valuesToPixels(pts);
                        if(Float.isNaN(pts[1])) continue;
                        vals.add(new christian.HighlightPoint(pts[1],hull,i,successor));
                    }
                }
            }
        }
        return vals;
    }

    public record.SelectionDetails getSelectionDetails(float x, float y){
        int xIndex = getXIndex(x);
        christian.HighlightPoint highlight = getNearestHighlight(xIndex,y,-1);
        float up = 0;
        float did = 0;
        if (chart instanceof FullRangeChart) {
            up = ((FullRangeChart)chart).getAxisLeft().getAxisMinimum();
            did = ((FullRangeChart)chart).getAxisLeft().getAxisMaximum();
        }else if(chart instanceof ScrollingChart){
            up = ((ScrollingChart)chart).getAxisLeft().getAxisMinimum();
            did = ((ScrollingChart)chart).getAxisLeft().getAxisMaximum();
        }
        if (highlight == null){
            if(chart instanceof FullRangeChart){
                if(xIndex < 0){
                    xIndex = 0;
                }else if (xIndex >= chart.getData().getDataSetByIndex(0).getEntryCount() - 1){
                    xIndex = chart.getData().getDataSetByIndex(0).getEntryCount() - 1;
                }
                if(toPixelY(y) >=did ){
                    return new record.SelectionDetails(xIndex,did,0,0);
                }else if(toPixelY(y) <= up){
                    return new record.SelectionDetails(xIndex,up,0,0);
                }
                return new record.SelectionDetails(xIndex,toPixelY(y),0,0);
            }else if(chart instanceof ScrollingChart){
                int index = chart.getHighestVisibleXIndex();
                int startIndex = chart.getLowestVisibleXIndex();
                Log.e(newly.StringDecoder.decode("",""),newly.StringDecoder.decode("","") + index);
                Log.e(newly.StringDecoder.decode("",""),newly.StringDecoder.decode("","") + startIndex);
                Log.e(newly.StringDecoder.decode("",""),newly.StringDecoder.decode("","") + xIndex);
                if(xIndex < startIndex){
                    xIndex = startIndex;
                }else if (xIndex >= index){
                    xIndex = index;
                }
                if(toPixelY(y) >=did ){
                    return new record.SelectionDetails(xIndex,did,0,0);
                }else if(toPixelY(y) <= up){
                    return new record.SelectionDetails(xIndex,up,0,0);
                }
                return new record.SelectionDetails(xIndex,toPixelY(y),0,0);
            }
            if(toPixelY(y) >=did ){
                return new record.SelectionDetails(xIndex,did,0,0);
            }else if(toPixelY(y) <= up){
                return new record.SelectionDetails(xIndex,up,0,0);
            }

        }
        if(chart instanceof ScrollingChart){
            int index = chart.getHighestVisibleXIndex();
            int startIndex = chart.getLowestVisibleXIndex();
            Log.e(newly.StringDecoder.decode("",""),newly.StringDecoder.decode("","") + index);
            Log.e(newly.StringDecoder.decode("",""),newly.StringDecoder.decode("","") + startIndex);
            Log.e(newly.StringDecoder.decode("",""),newly.StringDecoder.decode("","") + xIndex);
            if(xIndex < startIndex){
                xIndex = startIndex;
            }else if (xIndex >= index){
                xIndex = index;
            }
            if(toPixelY(y) >=did ){
                return new record.SelectionDetails(xIndex,did,highlight.primaryValue,highlight.secondaryValue);
            }else if(toPixelY(y) <= up){
                return new record.SelectionDetails(xIndex,up,highlight.primaryValue,highlight.secondaryValue);
            }
            return new record.SelectionDetails(xIndex,toPixelY(y),highlight.primaryValue,highlight.secondaryValue);
        }
        if(toPixelY(y) >=did){
            return new record.SelectionDetails(xIndex,did,0,0);
        }else if(toPixelY(y) <= up){
            return new record.SelectionDetails(xIndex,up,0,0);
        }
        return new record.SelectionDetails(xIndex,toPixelY(y),highlight.primaryValue,highlight.secondaryValue);
    }

    /**
     * Converts a y position in pixels to a value on the left axis.
     */
    public float toPixelY(float v){
        float[] pts = new float[2];
        pts[1] = v;
        chart.getTransformer(conclusion.ChartAxis.Dependency.LEFT).pixelsToValues(pts);
        return pts[1];
    }

}
