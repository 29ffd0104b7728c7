/*
 * Wraps a DatabaseCopier and keeps the SQLiteDatabase it opens in a public field, which stays null
 * until open() succeeds.
 */
package chapters2;

import app.ads.AdRequestFactory;
import app.ads.DatabaseCopier;
import app.ads.AdViewUtils;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseOpener 
{


  public SQLiteDatabase database;
  public DatabaseCopier helper;

  public final void open() throws SQLException {
    try {
      database = this.helper.openDatabase();
    } catch (SQLException e) {
      // A failure is logged with an "open >>" prefix and then rethrown, so callers still see it
      // and database keeps its earlier value.
      AdRequestFactory.logError(e, AdViewUtils.newStringBuilder("open >>"), "Error :");
      throw e;
    }
  }

  public DatabaseOpener(Context context) {
    helper = new DatabaseCopier(context);
  }
}
