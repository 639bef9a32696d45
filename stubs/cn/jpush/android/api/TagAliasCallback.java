// Stand-in for the JPush vendor push SDK (needs the vendor's servers): called with the result of setting tags and alias.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
