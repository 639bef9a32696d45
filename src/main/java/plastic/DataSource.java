package plastic;

public interface DataSource extends ad.BaseDataSource {

    pursue.ScatterData getScatterData();
}
