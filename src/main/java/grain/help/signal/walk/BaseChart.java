package grain.help.signal.walk;

/** A K-line chart that shows the bars another chart highlights. */
public interface BaseChart extends StronglyFriend {

    void syncEntries(record.ChartEntry[] entries);
}
