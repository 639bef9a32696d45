package com.networkbench.agent.impl.data.report;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void itemsThatCompareEqualKeepTheirOrder() {
        // With the marker passed through as "", every id carries it, so all items compare equal.
        ConfigManager mgr = ConfigManager.getInstance();
        mgr.clear();
        for (String id : new String[]{"1", "2", "3"}) {
            ConfigItem item = new ConfigItem();
            item.id = id;
            mgr.items.put(id, item);
        }
        try {
            assertEquals(new ArrayList<ConfigItem>(mgr.items.values()), mgr.getSortedItems());
        } finally {
            mgr.clear();
        }
    }
}
