package com.networkbench.agent.impl.plugin.cell;

import static org.junit.Assert.assertEquals;

import com.networkbench.agent.impl.util.AgentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CellInfoCollectorTest {

    @Test
    public void cellsWithoutSignalSortAfterTheOthers() {
        AgentConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        List<NetworkStats> cells = new ArrayList<>();
        for (int signal : new int[]{-95, 0, -80}) {
            NetworkStats cell = new NetworkStats();
            cell.cacheCount = signal;
            cells.add(cell);
        }
        CellInfoCollector.getInstance().sortByPriority(cells);
        assertEquals(-80, cells.get(0).cacheCount);
        assertEquals(-95, cells.get(1).cacheCount);
        assertEquals(0, cells.get(2).cacheCount);
    }
}
