/*
 * Checks that init, given null, fills the manager's category list, its per-category item lists and
 * its defaults from the built-in table. It also checks that consecutive categories carry ids that
 * count up by one. Each test builds its own manager, so no state passes between them.
 */
package remaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import courage.IndexCategory;

import org.junit.Test;

/** The index manager loads the default table: its groups are the categories, each group's entries the items. */
public class IndexManagerTest {

    @Test
    public void initLoadsTheDefaultGroupsAndTheirEntries() {
        IndexManager manager = new IndexManager();
        manager.init(null);

        assertEquals(31, manager.getCategories().size());
        // There is one item list per category, so both sizes must match the 31 categories.
        assertEquals(31, manager.itemLists.size());
        assertEquals(33, manager.itemLists.get(0).size());
        // assertSame requires the default to be the very first object in the list, not merely an
        // equal one.
        assertSame(manager.categories.get(0), manager.defaultCategory);
        assertSame(manager.itemLists.get(0).get(0), manager.defaultItem);
        // the table's entries carry no parameters
        assertNull(manager.defaultParam);
        assertTrue(manager.paramMap.isEmpty());
    }

    @Test
    public void eachGroupGetsTheNextId() {
        IndexManager manager = new IndexManager();
        manager.init(null);
        // Starting at 1 compares each group with the one before it; the ids are strings parsed as
        // integers, so a non-numeric id would throw NumberFormatException.
        for (int k = 1; k < manager.categories.size(); k++) {
            IndexCategory before = manager.categories.get(k - 1);
            IndexCategory group = manager.categories.get(k);
            assertEquals(Integer.parseInt(before.id) + 1, Integer.parseInt(group.id));
        }
    }
}
