/*
 * Builds a database helper from the given context; open() stores the database the helper returns
 * in the public db field, and on SQLException logs it with an "open >>" prefix, then rethrows so
 * callers still see the failure, leaving db unchanged.
 */
package app.clicklisteners;

import app.ads.AdRequestFactory;
import app.ads.AdViewUtils;
import app.ads.DatabaseCopier;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public final class ChapterDbOpener {

    public DatabaseCopier dbHelper;

    public SQLiteDatabase db;

    public ChapterDbOpener(Context context) {
        this.dbHelper = new DatabaseCopier(context);
    }

    public final void open() throws SQLException {
        try {
            db = dbHelper.openDatabase();
        } catch (SQLException e) {
            StringBuilder message = AdViewUtils.newStringBuilder("open >>");
            AdRequestFactory.logError(e, message, "Error :");
            throw e;
        }
    }


}
