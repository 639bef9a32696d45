package virus;

import android.view.ViewGroup;

/**
 * Stand-in for the ad service that fills an ad slot (an ad service is not rebuilt here): there is no
 * ad to load, so the slot stays as it is and the listener gets no result.
 */
public class AdHelper {

    public void loadAd(ViewGroup container, highly.ResultListener listener) {
    }
}
