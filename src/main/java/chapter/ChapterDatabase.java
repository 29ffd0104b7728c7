/*
 * Wraps a DatabaseCopier and holds the SQLiteDatabase it opens. The database field stays null
 * until open() succeeds.
 */
package chapter;

import app.ads.AdRequestFactory;
import app.ads.DatabaseCopier;
import app.ads.AdViewUtils;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public final class ChapterDatabase {
    public SQLiteDatabase database;
    public DatabaseCopier databaseHelper;

    public ChapterDatabase(Context con) {
        databaseHelper = new DatabaseCopier(con);
    }

    public final void open() throws SQLException {
        try {
            // On a SQLException, logs it with an "open >>" prefix and rethrows it. The database
            // field then keeps its earlier value and the caller still sees the failure.
            database = databaseHelper.openDatabase();
        } catch (SQLException e) {
            AdRequestFactory.logError(e, AdViewUtils.newStringBuilder("open >>"), "Error :");
            throw e;
        }
    }
}
