package highly;

/**
 * 服务器设置：接口地址前缀（以 "/" 结尾），各请求拼在它后面。
 */
public class ServerConfig {
    public static ServerConfig instance = new ServerConfig();
    public String baseUrl = "";

    public static ServerConfig getInstance() {
        return instance;
    }
}
