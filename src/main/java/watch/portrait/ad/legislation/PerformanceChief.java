/*
 * Holds the code, data and message strings of a response; only data has a getter.
 */
package watch.portrait.ad.legislation;

public class PerformanceChief {
    public String code;
    public String data;
    public String msg;

    public String getData() {
        return data;
    }
}
