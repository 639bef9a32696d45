package english;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;

import java.util.WeakHashMap;

import androidx.core.content.ContextCompat;

@SuppressLint("RestrictedAPI")
public final class ColorResources {

    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();

    public static final WeakHashMap<Context, SparseArray<ColorStateEntry>> CACHE =
            new WeakHashMap<>(0);

    public static final Object CACHE_LOCK = new Object();

    public static class ColorStateEntry {

        public final ColorStateList colorStateList;

        public final Configuration configuration;

        public ColorStateEntry(ColorStateList csl, Configuration config) {
            colorStateList = csl;
            configuration = config;
        }
    }

    /**
     * Inflates the color state list XML for the given resource ID. If the resource ID maps to a
     * plain ColorInt value, or inflating the XML fails, null is returned.
     *
     * @param context Context to resolve resource value
     * @param resourceId Resource ID to inflate
     * @return Inflated ColorStateList, or null.
     */
    public static ColorStateList inflateColorStateList(Context context, int resourceId) {
        if (isColorResource(context, resourceId)) {
            // The resource is a ColorInt (hex value), so treat it as a color but do not attempt to
            // inflate it as a ColorStateList resource.
            return null;
        }

        // Inflate the color state list XML for the given id
        final Resources r = context.getResources();
        final XmlResourceParser parser = r.getXml(resourceId);
        try {
            return androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(r, parser, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }
        // get from cache first
        final ColorStateList tint = getCachedColorStateList(context, resId);
        if (tint != null) {
            return tint;
        }
        // null if the file is not a color state list file
        final ColorStateList newTint = inflateColorStateList(context, resId);
        if (newTint != null) {
            addColorStateListToCache(context, resId, newTint);
            return newTint;
        }
        return ContextCompat.getColorStateList(context, resId);
    }


    /**
     * Add a ColorStateList to the cache that will be associated to the resourceId. Any
     * existing cache's value will be overwritten
     */
    public static void addColorStateListToCache(Context context, int resId,
                                                 ColorStateList value) {
        synchronized (CACHE_LOCK) {
            SparseArray<ColorStateEntry> entries = CACHE.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                CACHE.put(context, entries);
            }
            entries.append(resId,
                    new ColorStateEntry(value, context.getResources().getConfiguration()));
        }
    }

    /**
     * Fetches a cached {@link ColorStateList}. If the cached entry does not exist or it needs to be
     * updated for a configuration change, then null is returned.
     */
    public static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (CACHE_LOCK) {
            final SparseArray<ColorStateEntry> entries = CACHE.get(context);
            if (entries != null && entries.size() > 0) {
                final ColorStateEntry entry = entries.get(resId);
                if (entry != null) {
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        // Configuration doesn't match, remove it
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    public static TypedValue getTypedValue() {
        TypedValue tv = TYPED_VALUE_CACHE.get();
        if (tv == null) {
            tv = new TypedValue();
            TYPED_VALUE_CACHE.set(tv);
        }
        return tv;
    }

    public static boolean isColorResource(Context context, int resourceId) {
        final Resources r = context.getResources();
        final TypedValue value = getTypedValue();
        r.getValue(resourceId, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
