package suspect;

/**
 * 页面碎片基类（{@link monitor.PrimaryPan} 的各钩子名字）在这些页面处的名字。
 */
public abstract class JetSelf extends monitor.PrimaryPan {
    /** 页面的请求对象。 */
    public ancient.JetSelf interrogator = new ancient.JetSelf(suffer.ResUtils.getContext());
}
