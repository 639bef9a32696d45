package reflect.combination;

import diversity.talent.assistant.local.BaseResponse;

public class AuditStatusResponse extends BaseResponse {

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
    }
}
