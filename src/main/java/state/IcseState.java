package state;

import app.ui.BookEntry;

import java.util.ArrayList;

/**
 * The ICSE screens' current choice, handed on between screens.
 */
public final class IcseState {

    public static ArrayList<BookEntry> classList;
    public static String className;
    public static String icseClassName;
    public static String icseDir;
    public static String icseFileName;
    public static String icseId;
    public static String icseListType;
    public static String icseSectionName;
    public static ArrayList<BookEntry> icseSubjectList;
    public static String icseSubjectName;
    public static String icseTitle;
    public static String path;
}
