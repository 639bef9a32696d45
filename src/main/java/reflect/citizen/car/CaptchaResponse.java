package reflect.citizen.car;

import diversity.talent.assistant.local.BaseResponse;

public class CaptchaResponse extends BaseResponse {

    public DataBean data;
    public Object ext;

    public static class DataBean {
        public boolean captcha;
    }
}
