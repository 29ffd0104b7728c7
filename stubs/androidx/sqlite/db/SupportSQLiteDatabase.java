// Stand-in for androidx.sqlite's SupportSQLiteDatabase (not served): the database a migration step is applied to.
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
}
