/*
 * Handles the "No" choice of the delete confirmation by cancelling the dialog, leaving the
 * bookmark and the stored deleteListener untouched.
 */
package ralrotor.sahihmuslim;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {

    private final BookmarkDeleteClickListener deleteListener;

    CancelDeleteListener(BookmarkDeleteClickListener deleteListener) {

        this.deleteListener = deleteListener;
    }

    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
    }
}
