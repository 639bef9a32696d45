package constitutional;

public interface CandleDataHost extends ad.ChartProvider {
    segment.JetSelf getCandleData();
}
