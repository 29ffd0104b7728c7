// Stands in for Crashlytics' CrashlyticsNativeComponentDeferredProxy: holds the native (NDK) component once it becomes available.
package com.google.firebase.crashlytics;

import java.util.concurrent.atomic.AtomicReference;

public class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<NativeComponent> nativeComponentRef = new AtomicReference<>(null);

    /** Stands in for Crashlytics' CrashlyticsNativeComponent. */
    public interface NativeComponent {
    }
}
