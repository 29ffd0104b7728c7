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
    public static String bookTitle;
    public static String categoryName;
    public static ArrayList<BookEntry> chapterList;
    public static ArrayList<BookEntry> classEntries;
    public static ArrayList<BookEntry> classList;
    public static String className;
    public static String classNum;
    public static String fileName;
    public static String folderName;
    public static ArrayList<BookEntry> fourClassEntries;
    public static String listType;
    public static String medium;
    public static String ncertBaseDir;
    public static String ncertDir;
    public static String ncertExtra;
    public static String ncertFileName;
    public static String ncertFilePath;
    public static String ncertFolder;
    public static String ncertFolderName;
    public static String ncertFullPath;
    public static String ncertId;
    public static String ncertListKind;
    public static String ncertListType;
    public static String ncertOpenPath;
    public static String ncertPath;
    public static String ncertTitle;
    public static String ncertUrl;
    public static String path;
    public static String sectionName;
    public static String sectionPath;
    public static String selectedCode;
    public static String selectedPath;
    public static String selectedTitle;
    public static String subject;
    public static ArrayList<BookEntry> subjectList;
    public static String subjectName;
    public static ArrayList<BookEntry> threeClassEntries;
}
