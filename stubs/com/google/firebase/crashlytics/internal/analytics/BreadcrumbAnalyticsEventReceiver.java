// Stands in for Crashlytics' BreadcrumbAnalyticsEventReceiver (hands analytics events to the breadcrumb handlers).
package com.google.firebase.crashlytics.internal.analytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Only collects handlers; this stub never passes events to them.
 */
public class BreadcrumbAnalyticsEventReceiver implements BreadcrumbSource {
    private final List<BreadcrumbHandler> handlers = new ArrayList<>();

    @Override
    public synchronized void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        handlers.add(handler);
    }
}
