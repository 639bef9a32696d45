package constitutional;

public interface CandleDataHost extends ad.BaseDataHost {
    segment.CandleChartData getCandleData();
}
