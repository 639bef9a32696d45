package suspect;

/**
 * 页面碎片基类（{@link monitor.PrimaryPan} 的各钩子名字）在这些页面处的名字。
 */
public abstract class JetSelf extends monitor.PrimaryPan {
}
