/*
 * Holds user-saved indicator parameters in memory by indicator name, in one shared instance. load
 * fills the caller's bean from a saved copy when one exists, else asks sustain.JetSelf.nous for
 * the defaults. save stores a deep copy keyed by the bean's name; reset drops that copy and asks
 * for the defaults again. Copying keeps saved entries apart from beans the caller edits later.
 */
package sustain;

import elementary.watch.athlete.security.DeviceBench;

import grain.fourth.barrel.generally.IndicatorParam;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 指标参数：行情核心给出各指标的默认参数（sustain.JetSelf.nous 填入），用户在指标设置页保存的参数
 * 记在这里，读取时优先；恢复默认即丢掉保存的那份，重新向核心取。
 */
public class IndicatorParamsStore {
    public static final IndicatorParamsStore instance = new IndicatorParamsStore();

    public final HashMap<String, DeviceBench> saved = new HashMap<>();

    public static IndicatorParamsStore getInstance() { return instance; }

    public synchronized void load(String name, DeviceBench bean, int from) {
        DeviceBench kept = saved.get(name);
        if (kept != null) {
            copy(kept, bean);
        } else {
            JetSelf.reluctate().nous(name, bean, from);
        }
    }

    public synchronized void save(DeviceBench bean, int from) {
        if (bean != null && bean.mName != null) {
            DeviceBench kept = new DeviceBench();
            copy(bean, kept);
            saved.put(bean.mName, kept);
        }
    }

    public synchronized void reset(String name, DeviceBench bean, int from) {
        saved.remove(name);
        JetSelf.reluctate().nous(name, bean, from);
    }

    /**
     * Copies the name and count as given and rebuilds the list with new IndicatorParam objects
     * carrying name, default, max and min, so the two beans share no list or parameter object.
     */
    public static void copy(DeviceBench from, DeviceBench to) {
        to.mName = from.mName;
        to.mParamNum = from.mParamNum;
        to.mParamList = new ArrayList<>();
        for (IndicatorParam p : from.mParamList) {
            IndicatorParam c = new IndicatorParam();
            c.mName = p.mName;
            c.mDefaultVal = p.mDefaultVal;
            c.mMax = p.mMax;
            c.mMin = p.mMin;
            to.mParamList.add(c);
        }
    }
}
