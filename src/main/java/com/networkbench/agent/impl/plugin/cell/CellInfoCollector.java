/*
 * Collects the device's visible cell towers from the telephony service and turns each into a
 * NetworkStats record. Collection is gated by a shared enable flag, API level 17 or higher and a
 * runtime permission check. The Context comes from AgentConfig when the singleton is first used,
 * so the agent context must be set by then. collect filters cells by class name, limits how many
 * unregistered cells are kept, and then orders the list by the LTE signal value. collectByTypes
 * returns one registered cell, chosen by type priority. Both go through buildRecord, which fills
 * common fields, adds per-technology identity fields, and then normalises the record.
 */
package com.networkbench.agent.impl.plugin.cell;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.NBSAndroidAgentImpl;
import com.networkbench.agent.impl.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import newly.JetSelf;

import org.json.JSONArray;

public class CellInfoCollector {
    private static final Logger2 logger = LoggerFactory.getLogger();
    /**
     * Static, so setEnabled switches collection for every caller of the singleton; checked on each
     * collect through canCollect.
     */
    private static boolean enabled2 = true;
    private TelephonyManager telephonyManager;
    private Context context;

   /**
    * TelephonyManager.getAllCellInfo exists only from API 17, so older devices return empty
    * results instead of calling it.
    */
   private boolean canCollect() {
        return enabled2 && isSdkAtLeast(17) && NBSAndroidAgentImpl.hasPermission(context, JetSelf.ventrodorsal("", ""));

    }

    /**
     * Holder class: the JVM runs this static initializer, and so builds the collector, only when
     * getInstance first touches InstanceHolder, and class initialisation is thread-safe.
     */
    public static class InstanceHolder {
        public static CellInfoCollector instance;

        static {
            instance = new CellInfoCollector(AgentConfig.getInstance().getContext());
        }

        private InstanceHolder() {
        }
    }

    private CellInfoCollector(Context context) {
        this.telephonyManager = (TelephonyManager) context.getSystemService(JetSelf.ventrodorsal("", ""));
        this.context = context;
    }

    public static CellInfoCollector getInstance() {
        return InstanceHolder.instance;
    }

    public static void setEnabled(boolean enable){
        enabled2 = enable;
    }

    private List<CellInfo> getAllCellInfo() {
        return this.telephonyManager.getAllCellInfo();
    }

    /**
     *
     * @param ts 允许采集的 CellInfo 类名列表
     * @param count 未注册小区最多采集的数量
     * @return 采集并排序后的小区信息
     */
    public List<NetworkStats> collect(JSONArray ts, int count) {

        // An empty list, never null, is returned when collection is not allowed or the platform
        // reports no cell list.
        List<NetworkStats> statsCollect = new ArrayList<>();
        if (!canCollect()) {
            return statsCollect;
        }
        List<CellInfo> cellInfolist = getAllCellInfo();
        if (cellInfolist == null) {
            return statsCollect;
        }


        logger.info(JetSelf.ventrodorsal("", "") + ts + JetSelf.ventrodorsal("", "") + count);
        // max counts registered cells seen so far; unregistered cells may fill the list up to max
        // + count entries.
        int max = 0;
        for (CellInfo cellInfo : cellInfolist) {
            if (!matchesAny(cellInfo, ts)) {
                logger.error(JetSelf.ventrodorsal("", "") + (cellInfo != null ? cellInfo.getClass().getSimpleName() : JetSelf.ventrodorsal("", "")));
                continue;
            }
            if (cellInfo.isRegistered()) {
                max++;
            }

            // Registered cells are always added. Example with count 2 and cells U,U,U,R: U1 and U2
            // are added (sizes 0 and 1 are below 2), U3 is skipped because 0 + 2 <= 2, and R
            // raises max to 1 and is added, giving 3 records.
            if (max + count <= statsCollect.size() && !cellInfo.isRegistered()) {
                continue;
            }

            statsCollect.add(buildRecord(cellInfo));
        }


        // Sorting runs after filtering, so the order reflects the signal value and not the
        // platform's list order.
        sortByPriority(statsCollect);

        return statsCollect;
    }

    /**
     * Returns the first registered cell matching the earliest type in types; any exception,
     * including a null types list, ends in null.
     */
    public NetworkStats collectByTypes(List<String> types) {
        try {
        if (canCollect()) {
            logger.info(JetSelf.ventrodorsal("", ""));
            List<CellInfo> cellInfolist = getAllCellInfo();
            if(cellInfolist ==null){
                return null;
            }
            // The type loop is the outer loop, so the order of types sets priority. A matching
            // cell for an earlier type wins even if a cell for a later type comes first in the
            // platform list.
            for (String type: types) {
                for (CellInfo cellInfo : cellInfolist) {
                        if(isRegisteredOfType(cellInfo,type)){
                            return buildRecord(cellInfo);
                        }
                    }
                }
            }
        } catch (Throwable e) {

        }
        return null;
    }

    /**
     * An empty type name never matches, so blank entries in the priority list are skipped.
     */
    private boolean isRegisteredOfType(CellInfo cellInfo, String type){
        if(TextUtils.isEmpty(type)){
            return false;
        }
        if (!cellInfo.isRegistered()) {
            return false;
        }
        return matchesType(cellInfo,type);

    }

    private boolean matchesType(CellInfo cellInfo, String type){
        if (cellInfo == null){
            return false;
        }
        String cellInfoName = cellInfo.getClass().getSimpleName();

        if(!cellInfoName.equals(type)){
            return false;
        }
        return true;
    }

    /**
     * Matches on the runtime simple class name, for example CellInfoLte. An empty type array
     * rejects every cell, so collect then returns nothing and logs each cell.
     */
    private boolean matchesAny(CellInfo cellInfo, JSONArray typesArray){
        if(typesArray.length() <=0 || cellInfo == null){
            return false;
        }

        for (int j = 0; j< typesArray.length(); j++) {
            String t = String.valueOf(typesArray.opt(j));
            String cellInfoName = cellInfo.getClass().getSimpleName();
            if(cellInfoName.equals(t)){
                return true;
            }
        }
        return false;
    }
    /**
     * Sorts by cacheCount in descending order with zeros (unknown after normalisation) last. For
     * example, -80 vs -100 gives -1, so -80 comes first, and 0 vs -90 puts -90 first.
     */
    public void sortByPriority(List<NetworkStats> list) {
        if (list.size() <= 0) return;

        Collections.sort(list, new Comparator<NetworkStats>() {
            @Override
            public int compare(NetworkStats networkStats, NetworkStats t1) {
                return compareByCacheCount(networkStats, t1);
            }

            private int compareByCacheCount(NetworkStats networkStats1, NetworkStats networkStats2) {
                int left = networkStats1.cacheCount;
                int right = networkStats2.cacheCount;
                if (left == right) return 0;
                // A zero on either side sorts after the non-zero value, whatever its sign.
                if (left == 0 || right == 0) return left == 0 ? 1 : -1;
                return left <= right ? 1 : -1;
            }
        });
    }


    private boolean isSdkAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }


    /**
     * Every record gets the common fields first. Then at most one fill method applies, picked by
     * the cell's runtime class, and normalizeRecord runs last so MAX_VALUE placeholders set by the
     * fill methods are cleared.
     */
    private NetworkStats buildRecord(CellInfo cellInfo) {
        NetworkStats record = new NetworkStats();
        // enabled carries the cell's registered state; normalizeRecord uses it to blank the
        // operator for neighbour cells.
        record.enabled = cellInfo.isRegistered();
        record.summary = telephonyManager.getNetworkOperator();
        // errorCount holds the current network type from NetworkUtils, the same for every cell in
        // one collection.
        record.errorCount = NetworkUtils.getNetworkType(context);

        if (cellInfo instanceof CellInfoLte) {
            fillLte(record, (CellInfoLte) cellInfo);
        }


        if (cellInfo instanceof CellInfoGsm) {
            fillGsm(record, (CellInfoGsm) cellInfo);
        }

        if (cellInfo instanceof CellInfoCdma) {
            fillCdma(record, (CellInfoCdma) cellInfo);
        }

        // CellInfoWcdma exists only from API 18, so the instanceof check is guarded to avoid
        // touching the class on older devices.
        if (this.isSdkAtLeast(18)) {
            if (cellInfo instanceof CellInfoWcdma) {
                fillWcdma(record, (CellInfoWcdma) cellInfo);
            }
        }

        normalizeRecord(record);
        return record;
    }

    /**
     * 对 record 中字段做基础校验处理
     */
    private void normalizeRecord(NetworkStats record) {
        // The operator code belongs to the serving network, so it is kept only for registered
        // cells.
        if (!record.enabled) {
            record.summary = "";
        }

        record.successCount = this.toValidValue(record.successCount);
        record.failureCount = this.toValidValue(record.failureCount);
        record.timeoutCount = this.toValidValue(record.timeoutCount);
        record.slowCount = this.toValidValue(record.slowCount);
        record.retryCount = this.toValidValue(record.retryCount);
        record.cacheCount = this.toValidValue(record.cacheCount);
        record.totalCount = this.toValidValue(record.totalCount);
    }

    /**
     * 值为 Integer.MAX_VALUE（不可用）时设置为0
     */
    private int toValidValue(int value) {
        if (Integer.MAX_VALUE == value) {
            value = 0;
        }

        return value;
    }


    /**
     * Fills MCC, MNC, cell id and PCI, and on API 24 and later the EARFCN. The two signal fields
     * are read by parsing the text form of the signal strength.
     */
    public void fillLte(NetworkStats record, CellInfoLte cell) {
        record.successCount = cell.getCellIdentity().getMcc();
        record.failureCount = cell.getCellIdentity().getMnc();
        record.timeoutCount = cell.getCellIdentity().getCi();
        record.slowCount = cell.getCellIdentity().getPci();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            record.retryCount = cell.getCellIdentity().getEarfcn();
        }

        // Signal values are taken from the toString output instead of getters, so the keys depend
        // on the platform's text format.
        Map<String, Integer> keyVals = parseSignalStrength(cell.getCellSignalStrength().toString());

        record.cacheCount = getSignalValue(keyVals, JetSelf.ventrodorsal("", ""));
        record.totalCount = getSignalValue(keyVals, JetSelf.ventrodorsal("", ""));


    }

    /**
     * Missing keys give 0, which the sorter treats as unknown and places last.
     */
    private int getSignalValue(Map<String, Integer> map, String key) {
        if (!map.containsKey(key)) {
            return 0;
        }
        return map.get(key);
    }

    /**
     * Splits the input on spaces and keeps tokens that hold the separator and split into exactly
     * two parts, mapping key to its integer value. A value that is not an integer throws inside
     * the try, which stops parsing but keeps the pairs already added.
     */
    private Map<String, Integer> parseSignalStrength(String input) {
        Map<String, Integer> map = new HashMap<>();

        try {
            String[] pairs = input.split(" ");
            for (String pair : pairs) {
                // 检查是否包含分隔符
                if (pair.contains(JetSelf.ventrodorsal("", ""))) {
                    String[] keyValue = pair.split(JetSelf.ventrodorsal("", ""));

                    if (keyValue.length != 2) {
                        logger.debug(JetSelf.ventrodorsal("", "") + pair);
                    } else {
                        // 尝试将值解析为整数并放入 Map 中
                        map.put(keyValue[0], Integer.valueOf(keyValue[1]));
                    }
                }
            }
        } catch (Throwable e) {
            logger.debug(JetSelf.ventrodorsal("", "") + e.getMessage());
        }

        // 返回解析后的结果 Map
        return map;
    }
    /**
     * GSM identity provides MCC, MNC and CID only, so the PCI, EARFCN and signal fields stay at
     * their defaults.
     */
    private void fillGsm(NetworkStats record, CellInfoGsm cell) {
        record.successCount = cell.getCellIdentity().getMcc();
        record.failureCount = cell.getCellIdentity().getMnc();
        record.timeoutCount = cell.getCellIdentity().getCid();
    }

    private void fillCdma(NetworkStats record, CellInfoCdma cell) {
    }

    /**
     * Same field mapping as GSM: MCC, MNC and CID.
     */
    private void fillWcdma(NetworkStats record, CellInfoWcdma cell) {
        record.successCount = cell.getCellIdentity().getMcc();
        record.failureCount = cell.getCellIdentity().getMnc();
        record.timeoutCount = cell.getCellIdentity().getCid();
    }
}
