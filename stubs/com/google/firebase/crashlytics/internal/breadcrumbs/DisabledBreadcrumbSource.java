// Stands in for Crashlytics' DisabledBreadcrumbSource (the source used until analytics is available: registers nothing).
package com.google.firebase.crashlytics.internal.breadcrumbs;

public class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    }
}
