// Stands in for PRDownloader's DownloadModel, the stored row of one download that its DbHelper (app.store.ItemDao) handles.
package app.store;

public class ItemRecord {
}
