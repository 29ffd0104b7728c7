/*
 * Declares storage operations on ItemRecord rows, by id or by status, plus a range update.
 */
package app.store;

import java.util.List;

public interface ItemDao {
    void insert(ItemRecord item);
    void remove(int id);
    List<ItemRecord> getItems(int status);
    void updateRange(int from, long start, long end);
    ItemRecord getItem(int id);
}
