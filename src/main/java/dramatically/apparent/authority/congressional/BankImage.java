/*
 * One row of the bank icon table: a bank code and its icon name.
 */
package dramatically.apparent.authority.congressional;

/**
 * 银行图标表的一项：银行代码与它的图标名。
 */
public class BankImage {
    public String code;
    public String image;
}
