// Stands in for Google Analytics measurement's internal enum of function names.
package com.google.android.gms.internal.measurement;

public enum FunctionName {
}
