/*
 * Wraps a DatabaseCopier and keeps the SQLiteDatabase it opens; open must run before database is
 * read, because the field stays null until then.
 */
package app.chapter.list;

import app.ads.AdRequestFactory;
import app.ads.DatabaseCopier;
import app.ads.AdViewUtils;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseManager {
    public DatabaseCopier helper;
    public SQLiteDatabase database;

    public final void open() throws SQLException {
        try {
            this.database = this.helper.openDatabase();
        } catch (SQLException e) {
            // The failure is logged with an "open >>" prefix and then rethrown, so callers still
            // receive the SQLException and database keeps its earlier value.
            AdRequestFactory.logError(e, AdViewUtils.newStringBuilder("open >>"), "Error :");
            throw e;
        }
    }

    public DatabaseManager(Context context) {
        this.helper = new DatabaseCopier(context);
    }
}
