package chapters;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.ads.AdViewUtils;
import app.ads.DatabaseCopier;
import common.ErrorLogger;

public final class ChapterDb {
    public DatabaseCopier helper;
    public SQLiteDatabase database;

    public ChapterDb(Context context) {
        this.helper = new DatabaseCopier(context);
    }

    /**
     * A failure is logged and then rethrown, so callers still see it; database keeps its previous
     * value, or null if never opened.
     */
    public final void openDatabase() throws SQLException {
        try {
            this.database = this.helper.openDatabase();
        } catch (SQLException e) {
            ErrorLogger.log(e, AdViewUtils.newBuilder("open >>"), "Error :");
            throw e;
        }
    }
}
