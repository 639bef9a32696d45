package ah;

import android.content.Context;

/** The id of an image resource (mipmap, else drawable) of the app, by its name; 0 when there is none. */
public class IconResources {

    public static int getIconId(Context context, String name) {
        if (name == null || name.length() == 0) {
            return 0;
        }
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
