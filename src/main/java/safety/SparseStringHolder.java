/*
 * Model holding a SparseArray of strings keyed by int, reachable both through the public field and
 * through its getter and setter.
 */
package safety;

import android.util.SparseArray;

public class SparseStringHolder extends diversity.talent.assistant.local.BaseModel {

    public SparseArray<String> strings;

    public SparseArray<String> getStrings() {
        return strings;
    }

    public void setStrings(SparseArray<String> strings) {
        this.strings = strings;
    }
}
