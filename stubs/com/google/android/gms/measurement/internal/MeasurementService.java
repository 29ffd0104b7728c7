// Stands in for Google Analytics measurement's internal service object, which holds its log.
package com.google.android.gms.measurement.internal;

public class MeasurementService {
    private final MeasurementLog log = new MeasurementLog();

    public MeasurementLog getLog() {
        return log;
    }
}
