package app.ui;

/**
 * One row of the data, solution or syllabus table.
 */
public final class BookEntry {
}
