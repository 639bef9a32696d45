/*
 * Sets up the SDK at application start in a fixed order: the subclass's initBeforeSuper runs
 * before the base onCreate, then the test flag, release mode and the AppConfig from provideDuty
 * are applied, each supplied by the subclass.
 */
package highly;

import android.os.StrictMode;

public abstract class SdkApplication extends suffer.BaseApplication {

    @Override
    public void onCreate() {
        initBeforeSuper();
        super.onCreate();
        wonder.AppUtils.setEnabled(isTestMode());
        setReleaseMode(isReleaseMode());
        applyConfig(provideDuty());
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    public abstract boolean isReleaseMode();

    public abstract boolean isTestMode();

    public abstract AppConfig provideDuty();

    public abstract void initBeforeSuper();
}
