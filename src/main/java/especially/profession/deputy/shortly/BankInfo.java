/*
 * Holds one bank record: a code and name fixed by the constructor, plus account number, account
 * name, type and icon set afterwards. getBankId, getBankName, getAccountName and getCardNo return
 * the same four fields as getCode, getName, getBankAccountName and getBankAccountNumber under
 * other names.
 */
package especially.profession.deputy.shortly;

import diversity.talent.assistant.local.BaseModel;

public class BankInfo extends BaseModel {
    public String code;
    public String name;
    public String bankAccountNumber;
    public String bankAccountName;

    /**
     * Account number, account name, type and icon stay null until their setters are called.
     */
    public BankInfo(String code, String name) {
        this.code = code;
        this.name = name;

    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getName() {
        return name;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getCode() {
        return code;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String type;
    public String icon;

    public void setType(String type) {
        this.type = type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBankName() {
        return name;
    }

    public String getBankId() {
        return code;
    }

    public String getAccountName() {
        return bankAccountName;
    }

    public String getCardNo() {
        return bankAccountNumber;
    }
}
