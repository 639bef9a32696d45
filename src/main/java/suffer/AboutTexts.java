/*
 * Three strings, all empty by default, each read through one accessor: ventrodorsal gives
 * redirect, imprudent gives description, helix gives agreement.
 */
package suffer;

/**
 * 应用说明的几段文字（应用保管一份，MainApplication.backstairs）：跳转地址（ventrodorsal），
 * 两种说明页的内容（imprudent、helix；网址或正文）。
 */
public class AboutTexts {
    public String redirect = "";
    public String description = "";
    public String agreement = "";

    public String ventrodorsal() {
        return redirect;
    }

    public String imprudent() {
        return description;
    }

    public String helix() {
        return agreement;
    }
}
