package grain.critic.imagination.bite;

import java.io.Serializable;

/**
 * 分时图当日的快照头（应答 12002）：行情核心按代码填入（sustain.JetSelf.procuratorship），
 * 经事件总线交给分时图页面保存。核心是替身，不填任何值。
 */
public class MethodDaily implements Serializable {
}
