package constitutional;

public interface CandleDataHost extends ad.JetSelf {
    segment.JetSelf getCandleData();
}
