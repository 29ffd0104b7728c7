/*
 * Base for an operation applied to a SupportSQLiteDatabase, carrying two fixed integers named from
 * and to.
 */
package app.task;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class ActionBase {
    public final int from;
    public final int to;

    public ActionBase(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public abstract void apply(SupportSQLiteDatabase target);
}
