package theme;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import behavior.BarGroupInfo;

import committee.ChartViewPort;

import ethics.ValueSeries;

import moment.EntrySeries;

import neighbor.SeriesPoint;

import nuclear.DataEntry;

import spread.DoublePoint;

import stake.BarSeries;

import yours.PointSeries;

/**
 * Caches all relevant matrixes, and performs transforming between different
 * units.
 *
 * 视图间值的转换帮助类
 */
public class TransformHelper {

    //存储规格化计算之后的点坐标值[0,1]
    public Matrix normalizeMatrix = new Matrix();
    //the matrix used to translate from origin in xAxis-px and yAxis-px to the content-rect position
    //从原点(坐标轴交点)移动到content-rect中内容部分坐标的偏移量矩阵
    public Matrix offsetMatrix = new Matrix();

    //最终组合矩阵
    public Matrix combinedMatrix = new Matrix();
    public ChartViewPort host;
    //the inverse matrix of the combined matrix
    //最终组合矩阵的逆矩阵
    public Matrix inverseMatrix = new Matrix();

    public TransformHelper(ChartViewPort host) {
        this.host = host;
    }

    /**
     * Prepares the matrix that transforms values to pixels.
     *
     * @param xChartMin x坐标最小值
     * @param deltaX    delta of xValues
     * @param deltaY    delta of yValues
     * @param yChartMin y坐标最小值
     */
    public void updateNormalizeMatrix(float xChartMin, float deltaX, float deltaY, float yChartMin) {

        //获取缩放比例
        float scaleX = host.contentWidth() / deltaX;
        float scaleY = host.contentHeight() / deltaY;
        if (Float.isInfinite(scaleX)) scaleX = 0;
        if (Float.isInfinite(scaleY)) scaleY = 0;

        normalizeMatrix.reset();
        //通过平移值获取
        normalizeMatrix.postTranslate(-xChartMin, -yChartMin);
        //通过缩放值获取
        normalizeMatrix.postScale(scaleX, -scaleY);
    }

    /**
     * Matrix used to calculate the position of bars and linesValues.
     */
    public Matrix getCombinedMatrix() {
        //组合矩阵获取
        combinedMatrix.set(normalizeMatrix);
        combinedMatrix.postConcat(host.touchMatrix);
        combinedMatrix.postConcat(offsetMatrix);
        return combinedMatrix;
    }

    /**
     * Prepares the matrix that contains all offsets.
     *
     * @param inverted 是否需要反转
     */
    public void prepareOffsets(boolean inverted) {
        offsetMatrix.reset();
        if (!inverted) {
            //获取偏移量
            offsetMatrix.postTranslate(host.offset(), host.chartHeight() - host.offsetBottom());
        } else {
            offsetMatrix.setTranslate(host.offset(), -host.offsetTop());
            offsetMatrix.postScale(1.0f, -1.0f);
        }
    }

    /**
     * Used for nom-inverted chart.
     * 在y轴上平移rect进行转换
     */
    public void mapRectScaledY(RectF rect, float pixelY) {
        rect.top *= pixelY;
        rect.bottom *= pixelY;
        normalizeMatrix.mapRect(rect);
        host.getTouchMatrix().mapRect(rect);
        offsetMatrix.mapRect(rect);
    }

    /**
     * Used for inverted charts and optimized CandleStickChart rendering.
     * 在X轴上平移
     */
    public void mapRectScaledX(RectF rect, float pixelX) {
        rect.left *= pixelX;
        rect.right *= pixelX;
        normalizeMatrix.mapRect(rect);
        host.getTouchMatrix().mapRect(rect);
        offsetMatrix.mapRect(rect);
    }

    /**
     * Transforms a list of points into pixel coordinates.
     * 预算一系列点的坐标，将其转换为像素
     *
     * @param sourceSeries   数据集合
     * @param phaseX         the phase if the animation in xProgress-direction
     * @param phaseY         the phase if the animation in y-direction
     * @param sourceOffset   折线开始绘制的起始点下标
     * @param sourceSize     折线结束绘制的终点下标
     * @return pixelPoints 像素坐标集合
     */
    public float[] buildPoints(PointSeries sourceSeries, float phaseX,
                               float phaseY, int sourceOffset,
                               int sourceSize) {

        int length = (int) Math.ceil((sourceSize - sourceOffset) * phaseX) * 2;

        float[] pixelPoints = new float[length];

        for (int i = 0; i < length; i += 2) {
            SeriesPoint bindPoint = sourceSeries.getEntry(i / 2 + sourceOffset);
            if (bindPoint != null) {
                pixelPoints[i] = bindPoint.getX();
                pixelPoints[i + 1] = bindPoint.getY() * phaseY;
            }
        }
        //得到像素数据
        getCombinedMatrix().mapPoints(pixelPoints);
        return pixelPoints;
    }

    /**
     * Transforms a list of points into pixel coordinates.
     *
     * @param sourceSeries   数据集合
     * @param phaseX         the phase if the animation in xProgress-direction
     * @param phaseY         the phase if the animation in y-direction
     * @param sourceOffset   折线开始绘制的起始点下标
     * @param sourceSize     折线结束绘制的终点下标
     * @return 像素坐标集合
     */
    public float[] buildPointsFromPan(EntrySeries sourceSeries, float phaseX,
                                      float phaseY, int sourceOffset,
                                      int sourceSize) {

        int length = (int) Math.ceil((sourceSize - sourceOffset) * phaseX) * 2;

        float[] pixelPoints = new float[length];

        for (int i = 0; i < length; i += 2) {
            DataEntry bindPoint = sourceSeries.getEntry(i / 2 + sourceOffset);
            if (bindPoint != null) {
                pixelPoints[i] = bindPoint.getXIndex();
                pixelPoints[i + 1] = bindPoint.getValue() * phaseY;
            }
        }
        //得到像素数据
        getCombinedMatrix().mapPoints(pixelPoints);
        return pixelPoints;
    }

    /**
     * 预算折线图点坐标
     *
     * @param series_values 数据序列列表
     * @param phaseY        the phase if the animation in y-direction
     * @return 返回像素坐标集合
     */
    public float[] buildSeriesPoints(ValueSeries series_values, float phaseY) {
        int length = series_values.getEntryCount() * 2;

        float[] pixelPoints = new float[length];

        for (int i = 0; i < length; i += 2) {
            DataEntry bindPoint = series_values.getEntry(i / 2);
            if (bindPoint != null) {

                pixelPoints[i] = bindPoint.getXIndex();
                pixelPoints[i + 1] = bindPoint.getValue() * phaseY;

            }
        }
        //得到像素数据
        getCombinedMatrix().mapPoints(pixelPoints);
        return pixelPoints;
    }

    /**
     * Transforms a list of bar entries into pixel coordinates.
     *
     * @param sourceSeries  折线点集合
     * @param barWidthHalf  柱体宽度
     * @param vertical_bar  柱状条件
     * @param phaseY        the phase if the animation in y-direction
     * @return pixelPoints 像素坐标集合
     */
    public float[] buildVerticalBarPoints(BarSeries sourceSeries, int barWidthHalf, BarGroupInfo vertical_bar, float phaseY) {
        int length = sourceSeries.getEntryCount() * 2;

        float[] pixelPoints = new float[length];

        int stackCount = vertical_bar.getStackCount();
        float spaceSize = vertical_bar.getSpace();

        for (int i = 0; i < length; i += 2) {
            DataEntry value = sourceSeries.getEntry(i / 2);
            int stackSize = value.getXIndex();
            float x = value.getXIndex() + ((stackCount - 1) * stackSize) + barWidthHalf + (stackSize * spaceSize) + spaceSize / 2f;
            float vals = value.getValue();
            pixelPoints[i] = x;
            pixelPoints[i + 1] = vals * phaseY;
        }
        //获取数值对应像素
        getCombinedMatrix().mapPoints(pixelPoints);
        return pixelPoints;
    }

    /**
     * Transforms a list of bar entries into pixel coordinates.
     *
     * @param series_x   柱体集合
     * @param barHalf 柱状图宽度
     * @param vertical_bar 数据序列
     * @param phaseY 一化数值
     * @return pixelpoints 像素坐标集合
     */
    public float[] buildHorizontalBarPoints(BarSeries series_x, int barHalf, BarGroupInfo vertical_bar, float phaseY) {
        int length = series_x.getEntryCount() * 2;

        float[] pixelPoints = new float[length];

        int stackCount = vertical_bar.getStackCount();
        float spaceSize = vertical_bar.getSpace();

        for (int i = 0; i < length; i += 2) {
            DataEntry value = series_x.getEntry(i / 2);
            int stackSize = value.getXIndex();
            pixelPoints[i + 1] = stackSize + barHalf + ((stackCount - 1) * stackSize) + (stackSize * spaceSize) + spaceSize / 2f;
            float size = value.getValue();
            pixelPoints[i] = size * phaseY;
        }
        getCombinedMatrix().mapPoints(pixelPoints);

        return pixelPoints;
    }

    /**
     * Transform a path with all the given matrices VALUE-POINT-OFFSET.
     */
    public void transformPath(Path path) {
        path.transform(normalizeMatrix);
        path.transform(host.getTouchMatrix());
        path.transform(offsetMatrix);
    }

    /**
     * Transform an array of points with all matrices VALUE-POINT-OFFSET.
     */
    public void mapPoints(float[] pts) {
        //规格化当前坐标值[0.1]
        normalizeMatrix.mapPoints(pts);
        //坐标系中的值转换为像素位置
        host.getTouchMatrix().mapPoints(pts);
        //将像素压缩加上偏移量，转换到绘制内容部分像素（不包下两个轴坐标）
        offsetMatrix.mapPoints(pts);
    }

    /**
     * 获取逆转后的矩阵
     */
    public Matrix getInverseMatrix() {
        getCombinedMatrix().invert(inverseMatrix);
        return inverseMatrix;
    }

    /**
     * Transform an array of points with the inverse of all matrices.
     * (e.g. touch coordinates back to values)
     *
     * @param pts the array of points that should be transformed
     */
    public void invertPoints(float[] pts) {
        Matrix inverse = new Matrix();
        Matrix matrix = offsetMatrix;
        matrix.invert(inverse);
        inverse.mapPoints(pts);

        ChartViewPort vsRenderer = host;
        matrix = vsRenderer.getTouchMatrix();
        matrix.invert(inverse);
        inverse.mapPoints(pts);

        matrix = normalizeMatrix;
        matrix.invert(inverse);
        inverse.mapPoints(pts);
    }


    /**
     * 将像素坐标转为数值坐标
     *
     * @param value 像素x坐标
     */
    public DoublePoint invertPoint(float value, float adder_v) {

        float[] pts = new float[2];
        pts[0] = value;
        pts[1] = adder_v;
        invertPoints(pts);

        return new DoublePoint(pts[0], pts[1]);
    }
}
