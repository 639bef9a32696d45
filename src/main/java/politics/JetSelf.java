package politics;

import android.os.Bundle;

/**
 * The deposit/withdrawal record list (politics.DepositRecordFragment) as the record screens create and
 * query it: made for a record type, loading at once or on the first refresh, queried for a date range.
 */
public class JetSelf extends DepositRecordFragment {

    public static JetSelf magistracy(int type, boolean autoLoad) {
        JetSelf fragment = new JetSelf();
        Bundle args = new Bundle();
        args.putInt(newly.Keys.key("", ""), type);
        args.putBoolean(newly.Keys.key("", ""), autoLoad);
        fragment.setArguments(args);
        fragment.recordType = type;
        fragment.autoLoad = autoLoad;
        return fragment;
    }

    public static JetSelf telecon(int type) {
        return magistracy(type, true);
    }

    public void superego(String startDate, String endDate) {
        search(startDate, endDate);
    }
}
