package presenter;

import especially.profession.gun.exchange.PushMessageResponse;

import infection.AccountApi;

import researcher.RequestHelper;

/** The push settings' requests: the push types with their switches, and one type switched on or off. */
public class PushPresenter {

    public RequestHelper helper;

    public PushPresenter(RequestHelper helper) {
        this.helper = helper;
    }

    public void getPushList(RequestHelper.Callback callback) {
        helper.post(AccountApi.params(), PushMessageResponse.class, callback);
    }

    public void setPushSwitch(boolean on, String typeCode, RequestHelper.Callback callback) {
        helper.post(AccountApi.params(typeCode, on ? "1" : "0"), PushMessageResponse.class, callback);
    }
}
