/*
 * Lists stored bookmarks one row each, showing the chapter and hadith numbers parsed from sno plus
 * a delete button. Each delete button carries the bookmark's sno as its tag and a
 * BookmarkDeleteClickListener, which confirms, deletes from the database, then replaces this
 * adapter's bookmarks list and refreshes.
 */
package ralrotor.sahihmuslim;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class BookmarkAdapter extends BaseAdapter {

    Context context;
    /**
     * Not final because ConfirmDeleteListener swaps in a freshly loaded list after a delete.
     */
    ArrayList<Bookmark> bookmarks;

    public BookmarkAdapter(Context context, ArrayList<Bookmark> bookmarks) {
        this.context = context;
        this.bookmarks = bookmarks;
    }

    @Override
    public int getCount() {
        return bookmarks.size();
    }

    @Override
    public Object getItem(int position) {
        return bookmarks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        Bookmark bookmark = bookmarks.get(position);

        // A recycled row is reused as is; its text, tag and listener are overwritten below either
        // way.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE

            );
            rowView = inflater.inflate(R.layout.bmlist_items, null);
        }
        String sno = bookmark.getSno();
        // sno must contain '-': "3-12" reads "Chapter No-3,Hadith No-12", while a sno without one
        // makes parsedNos[1] throw.
        String[] parsedNos = sno.split("-");

        TextView textSno = (TextView) rowView.findViewById(R.id.chaphadith);
        textSno.setText("Chapter No-" + parsedNos[0] + ",Hadith No-" + parsedNos[1]);

        Button deleteButton = (Button) rowView.findViewById(R.id.delete);

        // The row to delete is identified by this tag, not by the position.
        deleteButton.setTag(bookmark.getSno());

        deleteButton.setOnClickListener(new BookmarkDeleteClickListener(this));

        return rowView;
    }
}
