package highly;

/**
 * 服务器设置：接口地址前缀（以 "/" 结尾），各请求拼在它后面。默认指向本机（127.0.0.1），测试和运行可改。
 * 交易端的地址表（SilentGate）缺哪一列，那一列就是这一个地址。
 */
public class ServerConfig {
    public static ServerConfig instance = new ServerConfig();
    public String baseUrl = "http://127.0.0.1:8080/";

    public static ServerConfig getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Images are served under the same address. */
    public String getImageUrl() {
        return baseUrl;
    }
}
