/*
 * Told which book row was tapped, getting the book itself rather than a position.
 */
package unnamed;

import com.app.readbook.bean.Booklist;

public interface OnBookItemClickListener {
    void onItemClick(Booklist book);
}
