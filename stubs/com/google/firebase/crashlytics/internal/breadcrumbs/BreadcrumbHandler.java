// Stands in for Crashlytics' BreadcrumbHandler (receives breadcrumbs).
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
