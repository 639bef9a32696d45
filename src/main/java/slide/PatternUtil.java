/*
 * Password check that returns true only when the string holds at least one digit and at least one
 * letter and also matches the decoded regular expression as a whole.
 */
package slide;

public class PatternUtil {
    public static boolean isValidMixed(String pass) {
        boolean isNumber = false, isLetter = false;
        for (int i = 0; i < pass.length(); i++) {
            if (Character.isDigit(pass.charAt(i))) {
                isNumber = true;
            } else if (Character.isLetter(pass.charAt(i))) {
                isLetter = true;
            }
        }

        String regex =  newly.StringDecoder.decode("","");
        return isNumber && isLetter && pass.matches(regex);
    }
}
