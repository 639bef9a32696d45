/*
 * Wraps the info input form of OriginPhysician with a mode switch and a read-only state. setMode
 * turns the alternate request on for mode 1 and off for any other mode. applyReadOnly locks the
 * three inputs and hides the submit button.
 */
package dramatically.wisdom.target.boy;

/**
 * 实名资料填写页（{@link OriginPhysician}）在资料录入页的名字下：mode 1 是实名流程里的一步（提交后接着去实名页），
 * 只读时输入框不可改、不显示提交按钮；结果回调交给录入页。
 */
public class UserInfoInputFragment extends OriginPhysician {
    public boolean readOnly = false;
    public highly.RequestCallback callback;

    public void setMode(int mode) {
        setUseAltRequest(mode == 1);
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        applyReadOnly();
    }

    public void setCallback(highly.RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void helix() {
        // After the parent's helix, the flag is applied again, so a setReadOnly made before the
        // views existed still takes effect.
        super.helix();
        applyReadOnly();
    }

    public final void applyReadOnly() {
        // While the views are not bound yet, nothing is applied.
        if (nameEdit == null) {
            return;
        }
        nameEdit.setEnabled(!readOnly);
        codeEditText.setEnabled(!readOnly);
        emailEdit.setEnabled(!readOnly);
        submitButton.setVisibility(readOnly ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
