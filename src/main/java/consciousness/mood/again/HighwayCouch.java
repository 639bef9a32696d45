package consciousness.mood.again;

import java.util.List;

/** The price alert list answer ({@link PriceAlertResponse}) under the name the alert list reads; ventrodorsal is its list. */
public class HighwayCouch extends PriceAlertResponse {

    public List<DataBean> ventrodorsal() {
        return getData();
    }
}
