package highly;

/** The domain switcher ({@link DomainSwitcher}) under the names the news page uses. */
public class HostSwitcher extends DomainSwitcher {

    public HostSwitcher(String tag) {
        super(tag);
    }

    public String getHost() {
        return getBaseUrl();
    }

    public boolean switchHost() {
        return switchToNextDomain();
    }

    public void markAvailable() {
        markSuccess();
    }
}
