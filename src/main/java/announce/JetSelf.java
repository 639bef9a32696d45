/*
 * Each of the three static checks returns the inherited Validator result unchanged, so these names
 * add no rule of their own.
 */
package announce;

/**
 * 资料校验 {@link Validator} 在实名资料页的名字下：hulda 证件号长度，ventrodorsal 是否成年，munich 邮箱格式。
 */
public class JetSelf extends Validator {

    public static boolean hulda(String idNumber) {
        return isIdLength(idNumber);
    }

    public static boolean ventrodorsal(String idNumber) {
        return isAdult(idNumber);
    }

    public static boolean munich(String email) {
        return isMatch(email);
    }
}
