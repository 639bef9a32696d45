/*
 * Once the superclass has been created, a StateMonitor is made for this page and given a callback.
 * onAvailable calls the subclass's laparotome, while onFailure does nothing, so failures get no
 * handling here.
 */
package formation;

import android.os.Bundle;

/**
 * 带请求状态监听的页面基类（{@link FormationActivity}）在 point.JetSelf 的钩子名字下：
 * 网络恢复可用时重新加载（laparotome，即 onReload）。
 */
public abstract class JetSelf extends point.JetSelf {
    public ancient.StateMonitor reluctate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, so laparotome can only be triggered once the base page has
        // finished its own creation.
        reluctate = new ancient.StateMonitor(this);
        reluctate.setCallback(new science.StateCallback() {
            @Override
            public void onAvailable(int httpCode) {
                laparotome();
            }

            @Override
            public void onFailure(int resultCode, String msg) {

            }
        });
    }

    public abstract void laparotome();
}
