/*
 * Handles the "Yes" choice by deleting every bookmark whose sno equals the clicked delete button's
 * tag, then reloading the table into the adapter and refreshing the list.
 */
package ralrotor.sahihmuslim;

import android.content.DialogInterface;
import android.view.View;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private final BookmarkDeleteClickListener deleteListener;
    private final View view;

    ConfirmDeleteListener(BookmarkDeleteClickListener deleteListener, View view) {

        this.deleteListener = deleteListener;
        this.view = view;
    }

    public void onClick(DialogInterface dialog, int which) {

        // BookmarkAdapter.getView set this tag to the bookmark's sno.
        String sno = view.getTag().toString();
        BookmarkDbHelper mDbHelper = new BookmarkDbHelper(
                deleteListener.adapter.context);
        mDbHelper.getWritableDatabase();
        mDbHelper.deleteBookmark(sno);
        BookmarkDbHelper cDbHelper = new BookmarkDbHelper(
                deleteListener.adapter.context);
        // A fresh read replaces the adapter's list, so the deleted row disappears when
        // notifyDataSetChanged redraws.
        deleteListener.adapter.bookmarks = cDbHelper.getAllBookmarks();
        deleteListener.adapter.notifyDataSetChanged();
        dialog.cancel();
    }
}
