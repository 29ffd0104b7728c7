package state;

import app.ui.BookEntry;

import java.util.ArrayList;

/**
 * The Andhra and Bihar screens' current choice, handed on between screens.
 */
public final class AppState {

    public static ArrayList<BookEntry> classList;
    public static String className;
    public static String listType;
    public static String medium;
    public static String pdfFileName;
    public static String pdfTitle;
    public static String stateSectionTitle;
    public static ArrayList<BookEntry> subjectList;
}
