package state;

import app.ui.BookEntry;

import java.util.ArrayList;

/**
 * The ICSE screens' current choice, handed on between screens.
 */
public final class IcseState {

    public static String className;
    public static String icseClassName;
    public static String icseSectionName;
    public static ArrayList<BookEntry> icseSubjectList;
    public static String icseSubjectName;
    public static String path;
}
