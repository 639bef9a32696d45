package suffer;

import android.app.Activity;

/**
 * 设置页的“取最新配置”：refreshConfig 由配置检查（barely.PrimaryPan）向服务器问有无新配置，回答交给回调
 * （ventrodorsal 1 没有新的、2 连不上，hula(1) 收下了新配置）；refreshTask 是正在进行的那一次，页面收到结果后把它放掉。
 */
public class AppCore {
    public static final AppCore instance = new AppCore();

    public RefreshTask refreshTask;

    public static AppCore getInstance() {
        return instance;
    }

    public void refreshConfig(Activity host, boolean force, science.JetSelf callback) {
        if (refreshTask != null && !force) {
            refreshTask.setCallback(callback);
            return;
        }
        refreshTask = new RefreshTask(callback);
        refreshTask.interrogator(host, force);
    }

    /** 配置检查 barely.PrimaryPan 在设置页的名字：回调可以换掉（setCallback）。 */
    public static class RefreshTask extends barely.PrimaryPan {

        public RefreshTask(science.JetSelf callback) {
            super(callback);
        }

        public void setCallback(science.JetSelf callback) {
            shammy = callback;
        }
    }
}
