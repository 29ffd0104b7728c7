// Stands in for Google Analytics measurement's internal log, which writes messages at a chosen level.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class MeasurementLog {

    public Level debug() {
        return new Level(Log.DEBUG);
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }
    }
}
