package sustain;

import static org.junit.Assert.assertEquals;

import elementary.watch.athlete.security.DeviceBench;

import grain.fourth.barrel.generally.IndicatorParam;

import org.junit.Test;

public class IndicatorParamsStoreTest {

    static DeviceBench bench(String name, double value) {
        DeviceBench bench = new DeviceBench();
        bench.mName = name;
        IndicatorParam param = new IndicatorParam();
        param.mName = "N";
        param.mDefaultVal = value;
        param.mMin = 1;
        param.mMax = 100;
        bench.mParamList.add(param);
        bench.mParamNum = 1;
        return bench;
    }

    @Test
    public void savedParamsAreLoadedUntilReset() {
        IndicatorParamsStore store = new IndicatorParamsStore();
        DeviceBench edited = bench("MACD", 12);
        store.save(edited, 0);
        edited.mParamList.get(0).mDefaultVal = 30;

        DeviceBench loaded = new DeviceBench();
        store.load("MACD", loaded, 0);
        assertEquals(1, loaded.mParamNum);
        assertEquals(12, loaded.mParamList.get(0).mDefaultVal, 0);

        DeviceBench reset = new DeviceBench();
        store.reset("MACD", reset, 0);
        store.load("MACD", reset, 0);
        assertEquals(0, reset.mParamList.size());
    }
}
