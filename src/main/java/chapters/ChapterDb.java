/*
 * Holds the SQLiteDatabase returned by a DatabaseCopier built from the context. openDatabase must
 * run before database is read.
 */
package chapters;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.ads.AdViewUtils;
import app.ads.DatabaseCopier;
import app.ads.AdRequestFactory;

public final class ChapterDb {
    public DatabaseCopier helper;
    public SQLiteDatabase database;

    public ChapterDb(Context context) {
        this.helper = new DatabaseCopier(context);
    }

    public final void openDatabase() throws SQLException {
        try {
            this.database = this.helper.openDatabase();
        } catch (SQLException e) {
            AdRequestFactory.logError(e, AdViewUtils.newStringBuilder("open >>"), "Error :");
            throw e;
        }
    }
}
