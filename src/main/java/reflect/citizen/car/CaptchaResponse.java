/*
 * Response model whose data holds one boolean captcha flag, plus an untyped ext field.
 */
package reflect.citizen.car;

import diversity.talent.assistant.local.WorriedUse;

public class CaptchaResponse extends WorriedUse {

    public DataBean data;
    public Object ext;

    public static class DataBean {
        public boolean captcha;
    }
}
