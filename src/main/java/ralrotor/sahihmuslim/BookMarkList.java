/*
 * Shows every saved bookmark in a list: the bookmarks are read through BookmarkDbHelper, bound to
 * the list view by BookmarkAdapter, and row clicks are handled by BookmarkItemClickListener.
 */
package ralrotor.sahihmuslim;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import java.util.ArrayList;

public class BookMarkList extends Activity{
	
	private ListView  listView;
	private BookmarkDbHelper dbHelper;
	/**
	 * BookmarkOutput reads this static list by the position in its "id" extra, so it must be
	 * filled here before that screen opens.
	 */
	public static ArrayList<Bookmark> bookmarks=new ArrayList<Bookmark>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bookmarklist);
		
		dbHelper=new BookmarkDbHelper(this);
		ArrayList<Bookmark> allBookmarks=dbHelper.getAllBookmarks();
		bookmarks=dbHelper.getAllBookmarks();
		
		BookmarkAdapter adapter=new BookmarkAdapter(this,allBookmarks);
		listView=(ListView)findViewById(R.id.bmlistview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BookmarkItemClickListener(this));
	}
	
}
