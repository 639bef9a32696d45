package especially.profession.anticipate.economics;

import dramatically.trace.TrackEvent;

import java.util.HashMap;

import newly.Texts;

/**
 * Tracking event that adds one release time to the params map, as a decimal string under a single
 * key; it is 0 until set.
 */
public class ReleaseTimeEvent extends TrackEvent {

    public long releaseTime;

    @Override
    public void addParams(HashMap<String, String> params) {
        params.put(Texts.get("", ""), String.valueOf(releaseTime));
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }
}
