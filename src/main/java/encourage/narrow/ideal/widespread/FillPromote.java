/*
 * Adds the type and start integers to a parameter map as decimal strings under two fixed keys.
 */
package encourage.narrow.ideal.widespread;

import dramatically.trace.Tracker;

import java.util.HashMap;

import newly.Strings;

public class FillPromote extends Tracker {

    public int type;

    public int start;

    public FillPromote() {

    }

    @Override
    public void fillParams(HashMap<String, String> params) {
        params.put(Strings.decode("", ""), type + "");
        // Both values are written on every call, so unset fields are sent as "0".
        params.put(Strings.decode("", ""), start + "");
    }
}
