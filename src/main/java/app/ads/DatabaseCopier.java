/*
 * Ensures a SQLite file named data.sqlite exists in the app's database directory by copying it
 * once from a folder under the files directory, then opens it. The constructor copies only when
 * the target is absent and deletes the target if copying fails, so the next construction tries
 * again.
 */
package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DatabaseCopier {

    private static final String DATABASE_FILE_NAME = "data.sqlite";
    public final Context context;

    public DatabaseCopier(Context context) {
        super();
        this.context = context;
        if (!context.getDatabasePath(DATABASE_FILE_NAME).exists()) {
            try {
                copyDatabase();
            } catch (IOException e) {
                Log.d("b", "Can't copy data base");
                e.printStackTrace();
                context.getDatabasePath(DATABASE_FILE_NAME).delete();
            }

        }


    }

    /**
     * Copies the database file from the app's files folder to the database path.
     */
    public final void copyDatabase() throws IOException {
        // The source path is the files-directory path, the package name and "/NCRT" joined
        // directly, then a separator and the file name.
        String path = AdHelper.appendTwoStrings(new StringBuilder().append(context.getFilesDir().getPath()).append(context.getPackageName()).append("/NCRT"), File.separator, DATABASE_FILE_NAME);
        InputStream inputStream = new FileInputStream(path);
        File dbFile = context.getDatabasePath(DATABASE_FILE_NAME);
        if (!dbFile.exists()) {
            // Parent directories are created first because createNewFile throws when they are
            // missing.
            dbFile.getParentFile().mkdirs();
            dbFile.createNewFile();
        }

        FileOutputStream fileOutputStream = new FileOutputStream(dbFile);
        byte[] buff = new byte[10 * 1024];
        int len = 0;
        // Copies in 10 KB chunks until read returns -1 at end of stream.
        while ((len = inputStream.read(buff)) > 0) {
            fileOutputStream.write(buff, 0, len);
        }
        fileOutputStream.flush();
        fileOutputStream.close();
        inputStream.close();

    }

    public final SQLiteDatabase openDatabase() {
        String path = context.getDatabasePath(DATABASE_FILE_NAME).getPath();
        // Opened read-write, without localized collators.
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }
}
