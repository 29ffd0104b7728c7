/*
 * Keeps the ICSE selections in mutable static fields with no initializers, so each one reads null
 * until some screen assigns it and keeps that value for the whole process.
 */
package icse;

import app.ui.BookEntry;

import java.util.ArrayList;

/**
 * The ICSE result page and chapter choice, handed on between screens.
 */
public final class IcseConstants {

    public static String icseCategory;
    public static String icseClass;
    /**
     * One shared list reference, so adding or removing entries through it changes the list for
     * every screen that reads this field.
     */
    public static ArrayList<BookEntry> icseClasses;
    public static String icseExtra;
    public static String icseFileName;
    public static String icseFilePath;
    public static String icseId;
    public static String icseListType;
    public static String icseName;
    public static String icsePath;
    public static String icseResultTitle;
    public static String icseResultUrl;
}
