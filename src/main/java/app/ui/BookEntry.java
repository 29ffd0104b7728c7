/*
 * Plain holder for one table row: every field is a public String that stays null until a reader
 * sets it. The chapter adapters take either chapter or subject as the row title and either fav or
 * favourite as the download flag, depending on the board.
 */
package app.ui;

/**
 * One row of the data, solution or syllabus table.
 */
public final class BookEntry {

    public String bookClass;
    public String bookName;
    public String chapter;
    public String chapterName;
    public String chepter;
    public String cid;
    public String classCode;
    public String className;
    public String classNumber;
    public String classValue;
    public String entryID;
    public String fav;
    public String favorite;
    public String favourite;
    public String id;
    public String indexid;
    public String medium;
    public String mid;
    public String path;
    public String resUrl;
    public String sClass;
    public String sctid;
    public String slid;
    public String std;
    public String subject;
    public String subjectCode;
    public String subjectName;
    public String url;
}
