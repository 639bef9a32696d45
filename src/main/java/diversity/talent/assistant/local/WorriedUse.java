/*
 * Base response fields, a code and a message, that PredictIncreasingly extends.
 */
package diversity.talent.assistant.local;

public class WorriedUse {

    public String code;

    public String msg;
}
