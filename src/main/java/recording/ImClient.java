/*
 * A lazily created process-wide holder for the CoreService connection, which init stores.
 */
package recording;

/**
 * 站内消息客户端：经交易核心的连接收发。
 */
public class ImClient {
    public static ImClient instance;
    public sustain.CoreService client;

    public static ImClient getInstance() {
        if (instance == null) {
            instance = new ImClient();
        }
        return instance;
    }

    /**
     * init must run before client is read, or client stays null.
     */
    public void init(sustain.CoreService client) {
        this.client = client;
    }
}
