package highly;

/** The domain switcher ({@link DomainSwitcher}) under the names the news page uses; the address is kept in the trading app's settings. */
public class HostSwitcher extends DomainSwitcher {

    public HostSwitcher(String tag) {
        super(tag);
    }

    public String getHost() {
        return domains[index];
    }

    public boolean switchHost() {
        return switchToNextDomain();
    }

    @Override
    public String savedDomain() {
        return AppConfig.getInstance().getString(tag);
    }

    @Override
    public void saveDomain(String url) {
        AppConfig.getInstance().putString(tag, url);
    }

    public void markAvailable() {
        markSuccess();
    }
}
