/*
 * Asks for confirmation before a bookmark is deleted: "No" goes to CancelDeleteListener and "Yes"
 * to ConfirmDeleteListener with the clicked view, whose tag holds the sno.
 */
package ralrotor.sahihmuslim;

import android.app.AlertDialog;
import android.view.View;

class BookmarkDeleteClickListener implements View.OnClickListener {

    final BookmarkAdapter adapter;

    BookmarkDeleteClickListener(BookmarkAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);

        builder.setMessage("Are you sure to Delete ?");

        // Lets the back key dismiss the dialog without deleting anything.
        builder.setCancelable(true);

        builder.setNegativeButton("No", new CancelDeleteListener(this));

        builder.setPositiveButton("Yes", new ConfirmDeleteListener(this, view));

        AlertDialog dialog = builder.create();

        dialog.show();
    }
}
