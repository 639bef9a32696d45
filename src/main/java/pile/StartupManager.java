/*
 * Runs the app's startup initializers through a lazily created singleton. discoverAndInitialize
 * reads the meta-data of the InitializationProvider entry in the package manifest; each key whose
 * value equals the androidx_startup string and names an Initializer class is recorded in
 * discovered and then initialized. initializeComponent creates each initializer, initializes its
 * dependencies depth-first before calling create, and caches the result in initialized so later
 * requests reuse it. A set of in-progress classes detects cycles, and failures are rethrown as
 * StartupException.
 */
package pile;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.startup.InitializationProvider;
import androidx.startup.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class StartupManager {
    /**
     * Shared by getInstance and initializeComponent, so creating the singleton and initializing
     * components are serialized on one monitor.
     */
    public static final Object lock = new Object();

    @SuppressLint("StaticFieldLeak")
    public static volatile StartupManager instance;

    public final Context appContext;
    public final Set<Class<? extends Initializer<?>>> discovered;
    /**
     * Maps each initializer class to the object its create returned; a class present here is not
     * created again by initializeComponent.
     */
    public final Map<Class<?>, Object> initialized;

    public StartupManager(@NonNull Context context) {
        // Keeps the application context rather than the context that was passed in.
        appContext = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }

    /**
     * Retrieves an instance of {@link StartupManager}.
     *
     * @param context The application context.
     * @return An instance of {@link StartupManager}
     */
    @NonNull
    public static StartupManager getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Initializes application components.
     */
    public void discoverAndInitialize() {
        try {
            teach.Tracer.beginSection("Startup");
            ComponentName provider = new ComponentName(appContext.getPackageName(),
                    InitializationProvider.class.getName());
            ProviderInfo providerInfo = appContext.getPackageManager()
                    .getProviderInfo(provider, PackageManager.GET_META_DATA);
            Bundle metadata = providerInfo.metaData;
            String startup = appContext.getString(R.string.androidx_startup);
            if (metadata != null) {
                Set<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    // Only meta-data entries whose value equals the androidx_startup string are
                    // treated as initializers; other keys are ignored, and a class that does not
                    // implement Initializer is skipped without error.
                    if (startup.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer<?>> component =
                                    (Class<? extends Initializer<?>>) clazz;
                            discovered.add(component);
                            // One initializing set is shared across all keys of a single discovery
                            // pass.
                            initializeComponent(component, initializing);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException exception) {
            // A missing provider entry or a class name that cannot be loaded aborts the whole pass
            // as a StartupException.
            throw new StartupException(exception);
        } finally {
            teach.Tracer.endSection();
        }
    }

    /**
     * Initializes the provided component.
     *
     * @param component the component to initialize.
     * @param <T>       The return type.
     * @return The initialized component.
     */
    @NonNull
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public <T> T initializeComponent(@NonNull Class<? extends Initializer<?>> component,
                                     @NonNull Set<Class<?>> initializing) {
        synchronized (lock) {
            boolean isTracingEnabled = teach.Tracer.isEnabled();
            try {
                if (isTracingEnabled) {
                    teach.Tracer.beginSection(component.getSimpleName());
                }
                // Cycle check: if A lists B and B lists A, the nested call for A finds A still in
                // initializing and throws. That IllegalStateException is caught by the Throwable
                // handler of the enclosing call and reaches the caller wrapped in
                // StartupException.
                if (initializing.contains(component)) {
                    String message = String.format("Cannot initialize %s. Cycle detected.",
                            component.getName()
                    );
                    throw new IllegalStateException(message);
                }
                Object result;
                if (!initialized.containsKey(component)) {
                    initializing.add(component);
                    try {
                        Initializer<?> initializer = (Initializer<?>) component.getDeclaredConstructor()
                                .newInstance();
                        List<Class<? extends Initializer<?>>> dependencies =
                                initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> dependency : dependencies) {
                                if (!initialized.containsKey(dependency)) {
                                    initializeComponent(dependency, initializing);
                                }
                            }
                        }
                        result = initializer.create(appContext);
                        // Removed from initializing only after create returns, then cached so that
                        // a second request returns the same object.
                        initializing.remove(component);
                        initialized.put(component, result);
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                } else {
                    result = initialized.get(component);
                }
                return (T) result;
            } finally {
                teach.Tracer.endSection();
            }
        }
    }
}
