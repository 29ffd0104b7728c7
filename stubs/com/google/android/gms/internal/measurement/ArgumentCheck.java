// Stands in for Google Analytics measurement's internal check of a function's argument count.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class ArgumentCheck {

    public static void requireCount(String functionName, int count, List<?> arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(functionName + " expects " + count + " arguments, got " + arguments.size());
        }
    }
}
