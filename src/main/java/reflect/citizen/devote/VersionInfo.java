/*
 * Serializable version-update response with a code, a message and nested data holding a file path
 * and a version; toString joins the fields with labels from StringDecoder.
 */
package reflect.citizen.devote;

import java.io.Serializable;

import newly.StringDecoder;

/**
 * 版本更新
 */
public class VersionInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    public static final long serialVersionUID = -6858606985434280106L;
    public int code;
    public String msg;
    public Data data;

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        // Calls data.toString(), so a null data field throws NullPointerException.
        return StringDecoder.decode("","") + code + '\'' +
                StringDecoder.decode("","") + msg + '\'' +
                StringDecoder.decode("","") + data.toString() + '}';
    }

    /**
     * Inner, non-static class, so each Data holds a reference to its enclosing VersionInfo, which
     * is serialized along with it.
     */
    public class Data implements Serializable {

        public static final long serialVersionUID = -7511787103480805223L;

        /**
         * 文件名路径
         */
        public String filePath;

        /**
         * 版本
         */
        public String version;

        public String getFilePath() {
            return filePath;
        }

        public String getVersion() {
            return version;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("","") + filePath + '\'' +
                    StringDecoder.decode("","") + version + '\'' +
                    '}';
        }
    }

}
