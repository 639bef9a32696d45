/*
 * Response model, extending WorriedUse, that carries a DataBean payload and an untyped ext field;
 * both DataBean accessors return the same isInAudit flag.
 */
package reflect.combination;

import diversity.talent.assistant.local.WorriedUse;

public class AuditStatusResponse extends WorriedUse {

    public DataBean data;
    public Object ext;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public boolean isInAudit;

        public boolean isInAudit() {
            return isInAudit;
        }

        public boolean ventrodorsal() {
            return isInAudit;
        }
    }
}
