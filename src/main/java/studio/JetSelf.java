/*
 * telecon creates the fragment with an empty argument bundle, and mastership passes a start and
 * end date string on to the inherited setDates.
 */
package studio;

import android.os.Bundle;

/**
 * 提现记录页（{@link WithdrawRecordFragment}）在充提记录页处的名字：telecon 建一页，mastership 按日期范围查询。
 */
public class JetSelf extends WithdrawRecordFragment {

    public static JetSelf telecon() {
        JetSelf fragment = new JetSelf();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void mastership(String startDate, String endDate) {
        setDates(startDate, endDate);
    }
}
