package highly;

import android.text.TextUtils;

/**
 * 域名切换：服务器设置里的地址（多个时以 "," 分隔）按顺序使用，一个失败就换下一个；
 * 加载成功的那个按 tag 记下来，下次先用它。
 */
public class DomainSwitcher {
    public String tag;
    public String[] domains;
    public int index = 0;

    public DomainSwitcher(String tag) {
        this.tag = tag;
        domains = ServerConfig.getInstance().baseUrl.split(",");
        reset();
    }

    /** 回到上次成功的地址（没有时用第一个）。 */
    public void reset() {
        index = 0;
        String saved = savedDomain();
        for (int i = 0; i < domains.length; i++) {
            if (!TextUtils.isEmpty(saved) && domains[i].equals(saved)) {
                index = i;
            }
        }
    }

    /** The address without its closing "/", for the web page's paths that begin with one ("/news/h5/…"). */
    public String getBaseUrl() {
        return domains[index].replaceAll("/$", "");
    }

    /** 换到下一个地址；已是最后一个时返回 false。 */
    public boolean switchToNextDomain() {
        if (index + 1 >= domains.length) {
            return false;
        }
        index++;
        return true;
    }

    public void markSuccess() {
        saveDomain(domains[index]);
    }

    /** The address that loaded last under this tag (the second app's user preferences). */
    public String savedDomain() {
        return util.UserPreferences.getInstance().getString(tag);
    }

    public void saveDomain(String url) {
        util.UserPreferences.getInstance().putString(tag, url);
    }
}
