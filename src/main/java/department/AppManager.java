/*
 * One shared instance, created when the class loads, supplies the application context and closes
 * screens through util.ActivityStack. exitApp is exit with nothing kept.
 */
package department;

import android.app.Activity;
import android.content.Context;

/**
 * 应用的退出管理：打开的页面在 util.ActivityStack 里，上下文是应用本身。
 */
public class AppManager {

    public static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return suffer.MainApplication.getInstance();
    }

    /** 常驻服务留着进程时，先停下应用的后台任务。 */
    public void release() {
        suffer.MainApplication.getInstance().stopScheduler();
    }

    /** 关掉所有页面，keep 不为空时留下它。 */
    public void exit(Activity keep) {
        if (keep == null) {
            util.ActivityStack.getInstance().finishAll();
        } else {
            // keep is handed over as its simple class name, which is the key finishAllExcept
            // receives.
            util.ActivityStack.getInstance().finishAllExcept(keep.getClass().getSimpleName());
        }
    }

    public void exitApp() {
        exit(null);
    }
}
