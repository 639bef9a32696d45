package church;

/** 图片处理结果的回调（{@link JetSelf}）在这个名字下。 */
public interface ImageCallback extends JetSelf {
}
