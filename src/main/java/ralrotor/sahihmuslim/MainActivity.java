/*
 * Builds the chapter list screen: onCreate hides the title bar, loads the layout, starts an
 * interstitial ad loading, and hands this activity to the listeners of the bookmark button and the
 * chapter rows. The rows come from four parallel arrays passed together to ChapterAdapter.
 * showInterstitialAd and handleAdClosed both work on the interstitial that onCreate creates.
 */
package ralrotor.sahihmuslim;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The chapter list. The four arrays follow HadithActivity's file arrays position for position, and
 * each count is the number of hadiths that the chapter's files hold.
 */
public class MainActivity extends Activity{
	
	/**
	 * Null until onCreate runs, so showInterstitialAd and handleAdClosed must not be called before
	 * it; JobsTest reads this field to check whether an ad is loaded.
	 */
	InterstitialAd interstitial;
	
	/**
	 * Entry i of snos, englishNames, arabicNames and hadithCounts together fill row i of the list,
	 * so the four arrays keep the same length and order.
	 */
	String[] snos={"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31","32","33","34","35","36","37","38","39","40","41","42","43","44","45","46","47","48","49","50","51","52","53","54","55"};
	
	String[] englishNames={"Introduction","Book of Faith","Book of Purification","Menstrual Periods","Book of Prayers","Place of Prayer","Salat of Travellers","Friday Prayer","Two Eid Prayers","Prayer Seeking Rain","Eclipses","Funerals","Zakat","Fasting","Itikaf","Hajj","Marriage","Breastfeeding","Divorce","Liaan","Manumission","Financial Transactions","Musaqa","Shares","Gifts","Wills","Vows","Oaths","Blood Money","Punishments","Judicial","Luqta","Jihad","Leadership","Hunting","Sacrifices","Drinks","Dressing","Manners","Greetings","Statements","Poetry","Dreams","Virtues","Companions","Piety","Divine","Knowledge","Supplication","Repentance","Hypocrites","Paradise","Tribulations","Asceticism","Tafseer"};
	
	String[] arabicNames={"المقدمة","كتاب الإيمان","كتاب الطهارة","كتاب الحيض","كتاب الصلاة","كتاب المساجد ومواضع الصلاة","كتاب صلاة المسافرين وقصرها","كتاب الجمعة","كتاب صلاة العيدين","كتاب صلاة الاستسقاء","كتاب الكسوف","كتاب الجنائز","كتاب الزكاة","كتاب الصيام","كتاب الاعتكاف","كتاب الحج","كتاب النكاح","كتاب الرضاع","كتاب الطلاق","كتاب اللعان","كتاب العتق","كتاب البيوع","كتاب المساقاة","كتاب الفرائض","كتاب الهبات","كتاب الوصية","كتاب النذر","كتاب الأيمان","كتاب القسامة والمحاربين والقصاص والديات","كتاب الحدود","كتاب الأقضية","كتاب اللقطة","كتاب الجهاد والسير","كتاب الإمارة","كتاب الصيد والذبائح وما يؤكل من الحيوان","كتاب الأضاحي","كتاب الأشربة","كتاب اللباس والزينة","كتاب الآداب","كتاب السلام","كتاب الألفاظ من الأدب وغيرها","كتاب الشعر","كتاب الرؤيا","كتاب الفضائل","كتاب فضائل الصحابة","كتاب البر والصلة والآداب","كتاب القدر","كتاب العلم","كتاب الذكر والدعاء والتوبة والاستغفار","كتاب التوبة","كتاب صفات المنافقين وأحكامهم","كتاب الجنة وصفة نعيمها وأهلها","كتاب الفتن وأشراط الساعة","كتاب الزهد والرقائق","كتاب التفسير"};
	
	/**
	 * JobsTest checks each count against the sizes of the hadith lists that its chapter loads.
	 */
	String[] hadithCounts={"3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3","3"};
	
	public void showInterstitialAd()
	{
		// With no ad loaded yet, the call shows nothing and requests none.
		if(interstitial.isLoaded())
		{
			interstitial.show();
		}
	}
	
	/**
	 * Loads the next interstitial once the shown one is closed.
	 */
	public void handleAdClosed()
	{
		interstitial.loadAd(new AdRequest.Builder().build());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features that are
		// requested once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
		interstitial=new InterstitialAd(this);
		// The listener receives this activity and is set before the first load, so a close is
		// reported from the start.
		interstitial.setAdListener(new AdCloseListener(this));
		interstitial.loadAd(new AdRequest.Builder().build());
		
		Button bmlist=(Button)findViewById(R.id.bmlist);
		bmlist.setOnClickListener(new OpenBookmarksFromMainListener(this));
		
		ListView listView=(ListView)findViewById(R.id.chapters);
		listView.setAdapter(new ChapterAdapter(this,snos,englishNames,arabicNames,hadithCounts));
		listView.setOnItemClickListener(new ChapterItemClickListener(this));
	}
}
