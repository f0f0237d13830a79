/*
 * Stores bookmarks in one SQLite table of the "BookmarkDB" database, with insert, read-all and
 * delete-by-sno operations. Each operation gets the writable database and closes it before
 * returning, so callers hold no connection between calls. Rows are keyed by an integer id, but
 * callers delete by sno. The table puts no uniqueness rule on sno, so inserting one sno twice
 * stores two rows and a single delete removes both.
 */
package ralrotor.sahihmuslim;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class BookmarkDbHelper extends SQLiteOpenHelper {

	/**
	 * Raising this makes onUpgrade drop the bookmark table, discarding every saved bookmark.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "BookmarkDB";
	private static final String TABLE_BOOKMARK="bookmark";
	private static final String KEY_ID="id";
	private static final String KEY_SNO="sno";
	private static final String KEY_ARABIC="arabic";
	private static final String KEY_ENGLISH="english";
	private static final String KEY_URDU="urdu";
	
	public BookmarkDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase database) {
		// This column order fixes the indexes 0 to 4 that getAllBookmarks reads by position.
		String CREATE_BOOKMARK_TABLE = "CREATE TABLE " + TABLE_BOOKMARK + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_SNO + " TEXT,"+ KEY_ARABIC
				+ " TEXT," + KEY_ENGLISH + " TEXT," + KEY_URDU + " TEXT" + ")";
		database.execSQL(CREATE_BOOKMARK_TABLE);		
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// No migration: the old table and all its rows are discarded before being recreated.
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOKMARK);
		 
        // Create tables again
        onCreate(database);		
	}
	
	void insertBookmark(Bookmark bookmark) {
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_SNO,bookmark.getSno());
		values.put(KEY_ARABIC,bookmark.getArabic());
		values.put(KEY_ENGLISH,bookmark.getEnglish());
		values.put(KEY_URDU,bookmark.getUrdu());
		database.insert(TABLE_BOOKMARK, null,values);
		database.close(); // Closing database connection
	}
	
	public ArrayList<Bookmark> getAllBookmarks() {
		ArrayList<Bookmark> list = new ArrayList<Bookmark>();
		SQLiteDatabase db = this.getWritableDatabase();		 
        // No ORDER BY, so the list follows whatever order SQLite returns.
        String selectQuery = "SELECT  * FROM " + TABLE_BOOKMARK;
		Cursor cursor = db.rawQuery(selectQuery, null);		 
        // On an empty table moveToFirst is false, giving an empty list rather than null.
        if (cursor.moveToFirst()) {
            do {
                Bookmark bookmark = new Bookmark();
                bookmark.setId(cursor.getInt(0));
                bookmark.setSno(cursor.getString(1));
                bookmark.setArabic(cursor.getString(2));
                bookmark.setEnglish(cursor.getString(3));
				bookmark.setUrdu(cursor.getString(4));
                list.add(bookmark);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return list;	}
	
	public void deleteBookmark(String sno) {		 
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row whose sno matches, passing sno as a bound argument.
        db.delete(TABLE_BOOKMARK, KEY_SNO + " = ?",
                new String[] { sno });
        db.close();
    }
}
