/*
 * Plain serializable holder of six int fields, with no methods.
 */
package grain.fourth.cognitive.figure;

import java.io.Serializable;

public class KLineHeader implements Serializable {

    public int nShNum;
    public int uiStartTime;
    public int uiInterval;
    public int uiCodeID;
    public int uiAppend;
    public int uiParam;
}
