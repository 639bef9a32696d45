package highly;

/** The app's settings and session under another name: see highly.AppConfig. */
public class SdkConfig extends AppConfig {
}
