package app.chapter.list;

import app.ads.AdUtils;
import app.ads.DatabaseCopier;
import app.ads.FileUtils;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * The database field stays null until open() succeeds.
 */
public final class DatabaseManager {
    public DatabaseCopier helper;
    public SQLiteDatabase database;

    public final void open() throws SQLException {
        try {
            this.database = this.helper.openDatabase();
        } catch (SQLException e) {
            AdUtils.logError(e, FileUtils.startMessage("open >>"), "Error :");
            throw e;
        }
    }

    public DatabaseManager(Context context) {
        this.helper = new DatabaseCopier(context);
    }
}
