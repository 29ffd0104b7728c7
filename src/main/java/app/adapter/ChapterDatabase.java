/*
 * Holds a DatabaseCopier made from the context and, once open succeeds, the SQLiteDatabase it
 * returns. The database field stays null until then.
 */
package app.adapter;

import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.DatabaseCopier;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public final class ChapterDatabase {

    public SQLiteDatabase database;
    public DatabaseCopier helper;

    public void open() throws SQLException {
        try {
            database = this.helper.openDatabase();
        } catch (SQLException e) {
            // The failure is logged and then rethrown, so callers still see the SQLException and
            // database keeps its previous value.
            AdRequestFactory.logError(e, AdViewUtils.newStringBuilder("open >>"), "Error :");
            throw e;
        }
    }

    public ChapterDatabase(Context context) {
        this.helper = new DatabaseCopier(context);
    }
}
