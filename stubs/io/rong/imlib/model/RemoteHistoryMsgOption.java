// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): which history messages to fetch.
package io.rong.imlib.model;

public class RemoteHistoryMsgOption {
    public enum PullOrder {
        ASCEND, DESCEND
    }

    public long dataTime;
    public int count;
    public PullOrder order = PullOrder.DESCEND;
    public boolean includeLocalExistMessage;

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrder(PullOrder order) {
        this.order = order;
    }

    public void setIncludeLocalExistMessage(boolean include) {
        this.includeLocalExistMessage = include;
    }
}
