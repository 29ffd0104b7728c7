// Stands in for Crashlytics' CrashlyticsAnalyticsListener (routes analytics events to the breadcrumb and origin receivers).
package com.google.firebase.crashlytics.internal.analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public BreadcrumbAnalyticsEventReceiver breadcrumbEventReceiver;
    public BlockingAnalyticsEventLogger crashlyticsOriginEventReceiver;
}
