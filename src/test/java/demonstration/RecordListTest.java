package demonstration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RecordListTest {

    /** With a sort key, an item whose key value the list already holds is not added a second time. */
    @Test
    public void itemWithTheSameSortKeyValueIsKeptOnce() {
        RecordList list = new RecordList();
        list.sortKey = "id";
        father.JetSelf first = new father.JetSelf();
        first.put("id", "7");
        father.JetSelf again = new father.JetSelf();
        again.put("id", "7");
        father.JetSelf other = new father.JetSelf();
        other.put("id", "8");

        list.munich(first);
        list.munich(again);
        list.munich(other);

        assertEquals(2, list.lanital());
        assertEquals(2, list.count);
        assertSame(first, list.shammy(0));
        assertSame(other, list.shammy(1));
    }
}
