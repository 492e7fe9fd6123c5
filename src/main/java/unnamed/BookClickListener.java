/*
 * Callback a list uses to report which book was tapped.
 */
package unnamed;

import com.app.readbook.bean.Book;

public interface BookClickListener {
    void onBookClick(Book book);
}
