/*
 * Holds two string lists that are each created on the first add to them. It also exposes five
 * public key constants built from StringCipher.decrypt calls when the class loads.
 */
package word;

import java.util.ArrayList;
import java.util.List;

public class ListHolder{

    public final static String KEY_1 = newly.StringCipher.decrypt("", "");
    public final static String KEY_2 = newly.StringCipher.decrypt("", "");
    public final static String KEY_3 = newly.StringCipher.decrypt("", "");
    public final static String KEY_4 = newly.StringCipher.decrypt("", "");
    public final static String KEY_5 = newly.StringCipher.decrypt("", "");


    public List<String> firstList, secondList;

    public void addSecond(String second) {

        if(secondList == null) {
            secondList = new ArrayList<>();
        }

        secondList.add(second);
    }

    public void addFirst(String first) {

        if(firstList == null) {
            firstList = new ArrayList<>();
        }

        firstList.add(first);
    }


    /**
     * Returns null until addFirst has been called at least once. Otherwise it returns the live
     * field list, so changes to it show up here.
     */
    public List<String> getFirstList() {
        return firstList;
    }
}
