/*
 * A single shared instance holds the about page's content in aboutInfo, which is null until
 * assigned. AboutInfo keeps a web text or address, a plain text and an image resource id.
 * getAboutText, getDescription and helix all return plainContent; getAlternateAboutText and
 * imprudent return webContent.
 */
package suffer;

/**
 * 关于页的内容：网页版与纯文字版的正文（或其地址）和标志图片，由应用配置给出；未给出时关于页显示布局里的默认内容。
 */
public class AboutStore {
    public static final AboutStore store = new AboutStore();
    public AboutInfo aboutInfo;

    public static AboutStore instance() {
        return store;
    }

    public static class AboutInfo {
        public String webContent;
        public String plainContent;
        public int imageRes;

        public String getWebContent() {
            return webContent;
        }

        public String getPlainContent() {
            return plainContent;
        }

        public String getAboutText() {
            return plainContent;
        }

        public String getAlternateAboutText() {
            return webContent;
        }

        public int getImageRes() {
            return imageRes;
        }

        public String getDescription() {
            return plainContent;
        }

        public String imprudent() {
            return webContent;
        }

        public String helix() {
            return plainContent;
        }
    }
}
