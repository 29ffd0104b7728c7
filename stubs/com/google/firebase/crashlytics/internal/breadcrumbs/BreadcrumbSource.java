// Stands in for Crashlytics' BreadcrumbSource (hands breadcrumbs to registered handlers).
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
