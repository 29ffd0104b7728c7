package state;

import app.ui.BookEntry;

import java.util.ArrayList;

/**
 * The Andhra and Bihar screens' current choice, handed on between screens.
 */
public final class AppState {

    public static ArrayList<BookEntry> classList;
    public static ArrayList<BookEntry> subjectList;
}
