/*
 * Gives ClassicJacket's address rotation plain method names; each method only forwards to one
 * inherited method, so all of its behaviour lives in ClassicJacket.
 */
package core;

import highly.ClassicJacket;

/**
 * {@link ClassicJacket} 在网页页面里的名字：按类型取当前地址，加载失败换下一个，成功了记下来。
 */
public class UrlConfig extends ClassicJacket {

    public UrlConfig(String kind) {
        super(kind);
    }

    public boolean hasNext() {
        return imprudent();
    }

    public String getBaseUrl() {
        return munich();
    }

    public void onSuccess() {
        biform();
    }

    public void reset() {
        elaboration();
    }
}
