/*
 * A shared holder, created lazily, whose context is a public field that callers set. getContext
 * returns null until that happens.
 */
package department;

import android.content.Context;

/**
 * 按所选语言取资源的上下文；未设置时由调用方改用应用自身的资源。
 */
public class ResourceContext {
    public static ResourceContext instance;
    public Context context;

    public static ResourceContext getInstance() {
        if (instance == null) {
            instance = new ResourceContext();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
