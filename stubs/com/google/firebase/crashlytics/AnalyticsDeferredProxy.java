// Stands in for Crashlytics' AnalyticsDeferredProxy (queues breadcrumb handlers until analytics is available).
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDeferredProxy {
    /** Handlers registered before analytics became available. */
    public final List<BreadcrumbHandler> breadcrumbHandlerList = new ArrayList<>();
    /** Disabled until analytics is available. */
    public volatile BreadcrumbSource breadcrumbSource = new DisabledBreadcrumbSource();
    /** Drops events until analytics is available. */
    public volatile AnalyticsEventLogger analyticsEventLogger = params -> { };
}
