/*
 * Holds one saved hadith: sno identifies it for display and deletion, alongside its Arabic,
 * English and Urdu text, and BookmarkDbHelper fills id when reading rows.
 */
package ralrotor.sahihmuslim;

public class Bookmark {
	/**
	 * Set only when read back from the table; the four-argument constructor leaves it 0.
	 */
	int id;
	/**
	 * Expected as "chapter-hadith", since BookmarkAdapter splits it on '-'.
	 */
	String sno;
	String arabic;
	String english;
	String urdu;
	
	public Bookmark(){
		
	}	
	public Bookmark(String sno, String arabic, String english, String urdu) {
		this.sno = sno;
		this.arabic = arabic;
		this.english = english;
		this.urdu = urdu;
	}
	
	public String getSno() {
		return sno;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setSno(String sno) {
		this.sno = sno;
	}
	
	public String getArabic() {
		return arabic;
	}
	
	public void setArabic(String arabic) {
		this.arabic = arabic;
	}
	
	public String getEnglish() {
		return english;
	}
	
	public void setEnglish(String english) {
		this.english = english;
	}
	
	public String getUrdu() {
		return urdu;
	}
	
	public void setUrdu(String urdu) {
		this.urdu = urdu;
	}
}
