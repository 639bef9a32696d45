/*
 * Gives the bank card views icon names under BANK_ICON_1 to BANK_ICON_27, each copied from the
 * BankIconType constant with the same number.
 */
package constant;

/**
 * 银行图标名：{@link nervous.BankIconType} 在银行卡视图用的名字下（BANK_ICON_n 即 BANK_n）。
 */
public class BankIcon {
    /**
     * Each value is copied when the class initializes; the field keeps that string unless code
     * assigns a new one.
     */
    public static String BANK_ICON_1 = nervous.BankIconType.BANK_1;
    public static String BANK_ICON_2 = nervous.BankIconType.BANK_2;
    public static String BANK_ICON_3 = nervous.BankIconType.BANK_3;
    public static String BANK_ICON_4 = nervous.BankIconType.BANK_4;
    public static String BANK_ICON_5 = nervous.BankIconType.BANK_5;
    public static String BANK_ICON_6 = nervous.BankIconType.BANK_6;
    public static String BANK_ICON_7 = nervous.BankIconType.BANK_7;
    public static String BANK_ICON_8 = nervous.BankIconType.BANK_8;
    public static String BANK_ICON_9 = nervous.BankIconType.BANK_9;
    public static String BANK_ICON_10 = nervous.BankIconType.BANK_10;
    public static String BANK_ICON_11 = nervous.BankIconType.BANK_11;
    public static String BANK_ICON_12 = nervous.BankIconType.BANK_12;
    public static String BANK_ICON_13 = nervous.BankIconType.BANK_13;
    public static String BANK_ICON_14 = nervous.BankIconType.BANK_14;
    public static String BANK_ICON_15 = nervous.BankIconType.BANK_15;
    public static String BANK_ICON_16 = nervous.BankIconType.BANK_16;
    public static String BANK_ICON_17 = nervous.BankIconType.BANK_17;
    public static String BANK_ICON_18 = nervous.BankIconType.BANK_18;
    public static String BANK_ICON_19 = nervous.BankIconType.BANK_19;
    public static String BANK_ICON_20 = nervous.BankIconType.BANK_20;
    public static String BANK_ICON_21 = nervous.BankIconType.BANK_21;
    public static String BANK_ICON_22 = nervous.BankIconType.BANK_22;
    public static String BANK_ICON_23 = nervous.BankIconType.BANK_23;
    public static String BANK_ICON_24 = nervous.BankIconType.BANK_24;
    public static String BANK_ICON_25 = nervous.BankIconType.BANK_25;
    public static String BANK_ICON_26 = nervous.BankIconType.BANK_26;
    /**
     * There are 27 names; a bank numbered above 27 has no entry here and must be read from
     * BankIconType.
     */
    public static String BANK_ICON_27 = nervous.BankIconType.BANK_27;
}
