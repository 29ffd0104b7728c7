/*
 * Keeps one shared, mutable flag that starts false.
 */
package app.ads;

public final class StateHolder {

    public static final StateHolder INSTANCE =
            new StateHolder();

    public boolean enabled = false;
}
