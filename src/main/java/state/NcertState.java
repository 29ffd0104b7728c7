/*
 * Static fields hold the NCERT selection shared between screens. They stay null until assigned and
 * keep their values for the whole process. NcertDownloadCallback reads ncertListType, ncertId,
 * ncertFileName and sectionPath, then writes ncertFilePath.
 */
package state;

import app.ui.BookEntry;

import java.util.ArrayList;

/**
 * The NCERT screens' current choice (section, class, subject, book, chapter), handed on between screens.
 */
public final class NcertState {

    public static ArrayList<BookEntry> bookEntries;
    public static ArrayList<BookEntry> bookList;
    public static String bookName;
    public static String categoryName;
    public static ArrayList<BookEntry> chapterList;
    public static ArrayList<BookEntry> classEntries;
    public static ArrayList<BookEntry> classList;
    public static String className;
    /**
     * Read when building ncertFilePath after a download, joined with sectionPath.
     */
    public static String ncertFileName;
    public static String ncertFilePath;
    public static String ncertId;
    /**
     * Compared ignoring case against "FourList" to choose the data table; any other value updates
     * solution.
     */
    public static String ncertListType;
    public static String ncertTitle;
    public static String path;
    public static String sectionName;
    public static String sectionPath;
    public static String selectedCode;
    public static String selectedPath;
    public static String selectedTitle;
    public static ArrayList<BookEntry> subjectList;
    public static String subjectName;
}
