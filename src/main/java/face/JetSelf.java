package face;

/**
 * 后台任务执行器 {@link TaskExecutor} 在调用方的名字下：hula 取共用的那一个，ventrodorsal 把任务交给它。
 */
public class JetSelf extends TaskExecutor {

    public static final JetSelf shared = new JetSelf();

    public static JetSelf hula() {
        return shared;
    }

    // one pool under both names
    public void ventrodorsal(Runnable runnable) {
        INSTANCE.execute(runnable);
    }
}
