package legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Week deposit list: a full page of the size it asks for leaves load-more on and moves to the next page. */
@RunWith(RobolectricTestRunner.class)
public class DepositListFragmentTest {

    @Test
    public void aFullPageLeavesLoadMoreOn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DepositListFragment deposits = DepositListFragment.newInstance("1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, deposits).commitNow();

        demonstration.RecordList page = new demonstration.RecordList();
        for (int i = 0; i < deposits.pageSize; i++) {
            page.add(new father.JetSelf());
        }
        deposits.addData(page);

        assertFalse(deposits.listView.noMore);
        assertEquals(deposits.firstPage + 1, deposits.currentPage);
    }
}
