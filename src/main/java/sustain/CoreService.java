/*
 * Holds the core's settings and state in public fields of one lazily made instance. initialize
 * stores the connection config, data directory, assets and device info; start marks it running;
 * the setters record mode, clock offset and background state. sustain.JetSelf checks running
 * before a request and reports -1 while it is false.
 */
package sustain;

import android.content.res.AssetManager;

/**
 * 行情与交易核心：保存连接配置、数据目录与设备信息，启停连接，前后台与时钟偏移随应用状态更新。
 * 原生行情与交易核心的替身（原生引擎在此无法运行，见 sustain.JetSelf）：只记下所给的设置与状态，不连接任何服务器。
 */
public class CoreService {
    public static CoreService instance;
    public Object connectionConfig;
    public String dataDir = "";
    public AssetManager assets;
    public String deviceInfo = "";
    public int connectionMode;
    public long clockOffset;
    public boolean background;
    public boolean running;

    public static CoreService getInstance() {
        if (instance == null) {
            instance = new CoreService();
        }
        return instance;
    }

    public void initialize(Object connectionConfig, String dataDir, AssetManager assets, String deviceInfo) {
        this.connectionConfig = connectionConfig;
        this.dataDir = dataDir;
        this.assets = assets;
        this.deviceInfo = deviceInfo;
    }

    public void start() {
        running = true;
    }

    public void setConnectionMode(int mode) {
        connectionMode = mode;
    }

    public void setClockOffset(long offset) {
        clockOffset = offset;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public CoreService getClient() {
        return this;
    }
}
