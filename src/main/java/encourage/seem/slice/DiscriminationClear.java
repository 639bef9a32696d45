/*
 * Connects the card-photo page's own hooks to these names. Each method hands its argument to one
 * KycCardFragment setter or reset and keeps no state of its own.
 */
package encourage.seem.slice;

import highly.CycleRegion;

/**
 * 证件照片那一页（{@link KycCardFragment}）在认证页里的名字：magistracy 给它“照片都传好了”的回调
 * （交出文件列表），papillon 给它页面的请求对象，peenge 让提交按钮回到可点。
 */
public class DiscriminationClear extends KycCardFragment {

    public void magistracy(final CycleRegion callback) {
        setCallback(new highly.SubmitCallback() {
            @Override
            public void onSubmit(Object files) {
                // The files object passes through unchanged. A null callback fails only when a
                // submit arrives, not when it is registered.
                callback.ventrodorsal(files);
            }
        });
    }

    public void papillon(ancient.JetSelf requests) {
        setUploader(new ancient.FileUploader(requests.hulda));
    }

    public void peenge() {
        resetSubmitButton();
    }
}
