package reflect.combination;

/**
 * 审核状态应答 {@link AuditStatusResponse} 在实名资料页的名字下：ventrodorsal 给出其中的数据。
 */
public class LoseStudy extends AuditStatusResponse {

    public DataBean ventrodorsal() {
        return getData();
    }
}
