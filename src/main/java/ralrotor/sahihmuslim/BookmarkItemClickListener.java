/*
 * Opens BookmarkOutput for a tapped bookmark, passing its list position as the string extra "id",
 * after reloading the shared static BookMarkList.bookmarks from the database.
 */
package ralrotor.sahihmuslim;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BookmarkItemClickListener implements AdapterView.OnItemClickListener {

    final BookMarkList bookmarkList;

    BookmarkItemClickListener(BookMarkList bookMarkList) {

        this.bookmarkList = bookMarkList;
    }

    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        Intent intent = new Intent(bookmarkList, BookmarkOutput.class);
        // The position goes as text; the third row sends "2".
        intent.putExtra("id", position + "");
        BookMarkList.bookmarks.clear();
        BookmarkDbHelper mDbHelper = new BookmarkDbHelper(bookmarkList.getApplicationContext());
        // Replaces the list object after clearing the old one, so any holder of the old reference
        // is left with an empty list.
        BookMarkList.bookmarks = mDbHelper.getAllBookmarks();
        bookmarkList.startActivity(intent);

    }
}
