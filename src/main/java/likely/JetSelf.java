package likely;

import elementary.pound.generally.train.DevelopShortly;

import grain.critic.connect.youth.KLineSeries;

/** The K-line answers and pushes ({@link KLineRequester}) under the obfuscated K-line page's names; hula() is the one requester. */
public class JetSelf extends KLineRequester {

    public static JetSelf hula() {
        return (JetSelf) getInstance();
    }

    public void ventrodorsal(KLineSeries series) {
        loadSeries(series);
    }

    public int imprudent(int codeId, int chartType, int interval, int startTime) {
        return request(codeId, chartType, interval, startTime);
    }

    public int grenadier(DevelopShortly bar, KLineSeries series) {
        return pushBar(bar, series);
    }
}
