/*
 * Loads one chapter of hadith text from assets in three languages and lists it. onCreate takes the
 * chapter position from the "index" extra, and each load method reads the matching asset file line
 * by line into a static list. HadithAdapter then shows the three lists side by side.
 * OutputActivity reads the same static lists, so they hold the current chapter only while this
 * activity lives; onDestroy empties them.
 */
package ralrotor.sahihmuslim;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class HadithActivity extends Activity{
	
	/**
	 * Position in the three file-name arrays, taken from the "index" extra; it selects the same
	 * chapter in each language.
	 */
	int chapterIndex=0; 
	String arabicLine,englishLine,urduLine;
	/**
	 * Static so that OutputActivity can show a hadith by its position in these lists. The load
	 * methods only append, so they rely on onDestroy clearing the lists between chapters.
	 */
	public static ArrayList<String> arabicHadiths=new ArrayList<String>();
	public static ArrayList<String> englishHadiths=new ArrayList<String>();
	public static ArrayList<String> urduHadiths=new ArrayList<String>();
	
	/**
	 * The three arrays are parallel: the same position names the same chapter in Arabic, English
	 * and Urdu, so a change to one must be made in all three.
	 */
	String[] arabicFileNames={"Introduction_Arabic.txt","Book of Faith_Arabic.txt","Book of Purification_Arabic.txt","Menstrual Periods_Arabic.txt","Book of Prayers_Arabic.txt","Place of Prayer_Arabic.txt","Salat of Travellers_Arabic.txt","Friday Prayer_Arabic.txt","Two Eid Prayers_Arabic.txt","Prayer Seeking Rain_Arabic.txt","Eclipses_Arabic.txt","Funerals_Arabic.txt","Zakat_Arabic.txt","Fasting_Arabic.txt","Itikaf_Arabic.txt","Hajj_Arabic.txt","Marriage_Arabic.txt","Breastfeeding_Arabic.txt","Divorce_Arabic.txt","Liaan_Arabic.txt","Manumission_Arabic.txt","Financial Transcations_Arabic.txt","Musaqa_Arabic.txt","Shares_Arabic.txt","Gifts_Arabic.txt","Wills_Arabic.txt","Vows_Arabic.txt","Oaths_Arabic.txt","Blood Money_Arabic.txt","Punishments_Arabic.txt","Judicial_Arabic.txt","Luqta_Arabic.txt","Jihad_Arabic.txt","Leadership_Arabic.txt","Hunting_Arabic.txt","Sacrifices_Arabic.txt","Drinks_Arabic.txt","Dressing_Arabic.txt","Manners_Arabic.txt","Greetings_Arabic.txt","Statements_Arabic.txt","Poetry_Arabic.txt","Dreams_Arabic.txt","Virtues_Arabic.txt","Companions_Arabic.txt","Piety_Arabic.txt","Divine_Arabic.txt","Knowledge_Arabic.txt","Supplication_Arabic.txt","Repentance_Arabic.txt","Hypocrites_Arabic.txt","Paradise_Arabic.txt","Tribulations_Arabic.txt","Asceticism_Arabic.txt","Tafseer_Arabic.txt"};
	
	String[] englishFileNames={"Introduction_English.txt","Book of Faith_English.txt","Book of Purification_English.txt","Menstrual Periods_English.txt","Book of Prayers_English.txt","Place of Prayer_English.txt","Salat of Travellers_English.txt","Friday Prayer_English.txt","Two Eid Prayers_English.txt","Prayer Seeking Rain_English.txt","Eclipses_English.txt","Funerals_English.txt","Zakat_English.txt","Fasting_English.txt","Itikaf_English.txt","Hajj_English.txt","Marriage_English.txt","Breastfeeding_English.txt","Divorce_English.txt","Liaan_English.txt","Manumission_English.txt","Financial Transcations_English.txt","Musaqa_English.txt","Shares_English.txt","Gifts_English.txt","Wills_English.txt","Vows_English.txt","Oaths_English.txt","Blood Money_English.txt","Punishments_English.txt","Judicial_English.txt","Luqta_English.txt","Jihad_English.txt","Leadership_English.txt","Hunting_English.txt","Sacrifices_English.txt","Drinks_English.txt","Dressing_English.txt","Manners_English.txt","Greetings_English.txt","Statements_English.txt","Poetry_English.txt","Dreams_English.txt","Virtues_English.txt","Companions_English.txt","Piety_English.txt","Divine_English.txt","Knowledge_English.txt","Supplication_English.txt","Repentance_English.txt","Hypocrites_English.txt","Paradise_English.txt","Tribulations_English.txt","Asceticism_English.txt","Tafseer_English.txt"};
	
	String[] urduFileNames={"Introduction_Urdu.txt","Book of Faith_Urdu.txt","Book of Purification_Urdu.txt","Menstrual Periods_Urdu.txt","Book of Prayers_Urdu.txt","Place of Prayer_Urdu.txt","Salat of Travellers_Urdu.txt","Friday Prayer_Urdu.txt","Two Eid Prayers_Urdu.txt","Prayer Seeking Rain_Urdu.txt","Eclipses_Urdu.txt","Funerals_Urdu.txt","Zakat_Urdu.txt","Fasting_Urdu.txt","Itikaf_Urdu.txt","Hajj_Urdu.txt","Marriage_Urdu.txt","Breastfeeding_Urdu.txt","Divorce_Urdu.txt","Liaan_Urdu.txt","Manumission_Urdu.txt","Financial Transcations_Urdu.txt","Musaqa_Urdu.txt","Shares_Urdu.txt","Gifts_Urdu.txt","Wills_Urdu.txt","Vows_Urdu.txt","Oaths_Urdu.txt","Blood Money_Urdu.txt","Punishments_Urdu.txt","Judicial_Urdu.txt","Luqta_Urdu.txt","Jihad_Urdu.txt","Leadership_Urdu.txt","Hunting_Urdu.txt","Sacrifices_Urdu.txt","Drinks_Urdu.txt","Dressing_Urdu.txt","Manners_Urdu.txt","Greetings_Urdu.txt","Statements_Urdu.txt","Poetry_Urdu.txt","Dreams_Urdu.txt","Virtues_Urdu.txt","Companions_Urdu.txt","Piety_Urdu.txt","Divine_Urdu.txt","Knowledge_Urdu.txt","Supplication_Urdu.txt","Repentance_Urdu.txt","Hypocrites_Urdu.txt","Paradise_Urdu.txt","Tribulations_Urdu.txt","Asceticism_Urdu.txt","Tafseer_Urdu.txt"};
	
	/**
	 * Each non-blank line of the chapter's Arabic file becomes one entry. Position n names the
	 * same hadith across the three lists only if the three files have the same number of non-blank
	 * lines, in the same order.
	 */
	public void loadArabic()
	{
		try 
		{
	    	// A chapterIndex outside the array throws ArrayIndexOutOfBoundsException, which
	    	// neither catch handles. An IOException from open or readLine is only printed, leaving
	    	// whatever lines were already added.
	    	InputStream is = getAssets().open(arabicFileNames[chapterIndex]);
	   	    // Without a named charset, InputStreamReader uses the platform default, which on
	   	    // Android is UTF-8.
	   	    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
	   	    arabicLine="";
	   	    
	   	    while ((arabicLine = reader.readLine()) != null) 
	   	    {
	   		   // Lines that are empty or only whitespace are skipped, so they never become list
	   		   // entries.
	   		   if(!arabicLine.trim().isEmpty())
	   		   {	   			   arabicHadiths.add(arabicLine);
	   		   }
	   	    }
	   	    is.close();
	   	    reader.close();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
	 		e.printStackTrace();
	 	}
	}
	
	/**
	 * Follows the same reading rules as loadArabic, filling englishHadiths.
	 */
	public void loadEnglish()
	{
		try 
		{
	    	InputStream is = getAssets().open(englishFileNames[chapterIndex]);
	   	    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
	   	    englishLine="";
	   	    
	   	    while ((englishLine = reader.readLine()) != null) 
	   	    {
	   		   if(!englishLine.trim().isEmpty())
	   		   {	   			   englishHadiths.add(englishLine);
	   		   }
	   	    }
	   	    is.close();
	   	    reader.close();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
	 		e.printStackTrace();
	 	}
	}
	
	/**
	 * Follows the same reading rules as loadArabic, filling urduHadiths.
	 */
	public void loadUrdu()
	{
		try 
		{
	    	InputStream is = getAssets().open(urduFileNames[chapterIndex]);
	   	    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
	   	    urduLine="";
	   	    
	   	    while ((urduLine = reader.readLine()) != null) 
	   	    {
	   		   if(!urduLine.trim().isEmpty())
	   		   {	   			   urduHadiths.add(urduLine);
	   		   }
	   	    }
	   	    is.close();
	   	    reader.close();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
	 		e.printStackTrace();
	 	}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hadith_activity);
		
		Intent intent=getIntent();
		// A missing or non-numeric "index" extra makes parseInt throw NumberFormatException.
		chapterIndex=Integer.parseInt(intent.getStringExtra("index"));
		// uname is passed through ArabicText.convertLines before display, while ename is shown as
		// given.
		String uname=intent.getStringExtra("uname");
		String ename=intent.getStringExtra("ename");
		
		// Loading runs before the adapter is built, so the adapter receives lists that are already
		// filled; the reading happens on the main thread inside onCreate.
		loadArabic();
		loadEnglish();
		loadUrdu();
		
		Typeface font=Typeface.createFromAsset(getAssets(), "Arabic.ttf");
		TextView uchap=(TextView)findViewById(R.id.uchap);
		uchap.setTypeface(font);
	    uchap.setText(ArabicText.convertLines(uname));
	    
	    TextView echap=(TextView)findViewById(R.id.echap);
	    echap.setText(ename);
	    
	    Button hbmlist=(Button)findViewById(R.id.hbmlist);
	    hbmlist.setOnClickListener(new OpenBookmarksListener(this));
	    
	    HadithAdapter adapter=new HadithAdapter(this,arabicHadiths,englishHadiths,urduHadiths);
		
		ListView listView=(ListView)findViewById(R.id.hlistview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HadithItemClickListener(this));
		
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Clearing here keeps the next chapter's loads from appending to this chapter's lines.
		arabicHadiths.clear();
		englishHadiths.clear();
		urduHadiths.clear();
	}
	 
}
