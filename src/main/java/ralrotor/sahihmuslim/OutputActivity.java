/*
 * Displays one hadith of the open chapter in three languages and lets the user page through the
 * chapter, share the hadith or bookmark it. The text comes from the static lists HadithActivity
 * filled. hadithIndex is set from the intent and moved by the previous and next buttons, and every
 * view update, share message and bookmark key uses it. Language visibility follows three
 * preferences, applied in onCreate and again on each change. getPreference registers the listener;
 * onDestroy removes it and closes the bookmark helper.
 */
package ralrotor.sahihmuslim;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class OutputActivity extends Activity implements OnSharedPreferenceChangeListener,OnClickListener{

	SharedPreferences prefs;

	/**
	 * Both indexes are 0-based here and are shown to the user 1-based.
	 */
	int hadithIndex=0,chapterIndex=0;
	ArrayList<String> arabicHadiths;
	ArrayList<String> englishHadiths;
	ArrayList<String> urduHadiths;

	TextView topText;
	Button nextButton,previousButton,homeButton,settingButton,bookmarkButton,shareButton;
	TextView arabicView,englishView,urduView;	
	
	BookmarkDbHelper dbHelper;

	/**
	 * Returns the value under key, or "1" if none is stored, so languages default to visible. It
	 * also sets prefs and registers this activity as a listener, which onDestroy needs.
	 */
	private String getPreference(String key)
	{
		prefs=PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);
	    return prefs.getString(key, "1");
	}
	
	@Override
	public void onClick(View v) 
	{
		Typeface font=Typeface.createFromAsset(getAssets(),"Arabic.ttf" );
		switch (v.getId())
		{
			case R.id.previous:
				// At the first hadith the index stays put and only the button background changes,
				// to the back drawable.
				if(hadithIndex>0)
				{
					hadithIndex=hadithIndex-1;
					
					arabicView.setTypeface(font);
					arabicView.setText(ArabicText.convertLines(arabicHadiths.get(hadithIndex)));
					
					englishView.setText(englishHadiths.get(hadithIndex));
					
					urduView.setTypeface(font);
					urduView.setText(ArabicText.convertLines(urduHadiths.get(hadithIndex)));
					
					topText.setTypeface(font);
					// For hadithIndex 11 the header is "Hadith No :", a tab, 12, a tab, then the
					// fixed escaped suffix, all passed through ArabicText.convertLines.
					topText.setText(ArabicText.convertLines("Hadith No :"+"\t"+(hadithIndex+1)
					+"\t"+": \u0627\u0644\u062d\u062f\u06cc\u062b \u0646\u0645\u0628\u0631"));

					previousButton.setBackgroundResource(R.drawable.previous_style);
				}
				else
				{
					previousButton.setBackgroundResource(R.drawable.back);
				}
				break;
				

			case R.id.setting:
				LanguageSettingsDialog settingDialog=new LanguageSettingsDialog(this);
				settingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				settingDialog.show();
				break;

			case R.id.share:
				// With chapterIndex 2 and hadithIndex 11 the subject is "Sahih Muslim, Chapter#3
				// Hadith#12"; the body joins the three texts with blank lines between them.
				String subject="Sahih Muslim, Chapter#"+(chapterIndex+1)+" Hadith#"+(hadithIndex+1) ;
				String msgBody = arabicHadiths.get(hadithIndex)+"\n\n\n"+ englishHadiths.get(hadithIndex)+"\n\n\n" +urduHadiths.get(hadithIndex);
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				sharingIntent.putExtra(Intent.EXTRA_TEXT, msgBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));

				break;

			case R.id.bookmark:
				// The key has the "chapter-hadith" form that BookmarkOutput splits on the dash;
				// for chapterIndex 2 and hadithIndex 11 it is "3-12".
				String sNo=(chapterIndex+1)+"-"+(hadithIndex+1);
				String cArabic=arabicHadiths.get(hadithIndex);
				String cEnglish=englishHadiths.get(hadithIndex);
				String cUrdu=urduHadiths.get(hadithIndex);
				
				boolean alreadyPresent=false;
				ArrayList<Bookmark> savedBookmarks=dbHelper.getAllBookmarks();

				// Scans every saved bookmark for the same key; a match only blocks the insert, and
				// the stored texts are not compared.
				for(int i=0;i<savedBookmarks.size();i++)
				{
					if(sNo.equals(savedBookmarks.get(i).getSno()))
					{
						alreadyPresent=true;
					}
				}

				if(!alreadyPresent)
				{
					dbHelper.insertBookmark(new Bookmark(sNo,cArabic,cEnglish,cUrdu));
					Toast.makeText(getBaseContext(), "Bookmark Saved...!!!",Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(getBaseContext(), "Already in your Bookmark List...!!!",Toast.LENGTH_SHORT).show();
				}

				break;

			case R.id.home:
				Intent intent = new Intent(this, MainActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task and
				// finishes the activities above it, instead of stacking a new one.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.startActivity(intent);
				break;

			case R.id.next:
				// The upper bound uses the English list's size, so the Arabic and Urdu lists must
				// be at least as long for get to succeed at that index.
				if(hadithIndex<englishHadiths.size()-1)
				{
					hadithIndex=hadithIndex+1;
					
					arabicView.setTypeface(font);
					arabicView.setText(ArabicText.convertLines(arabicHadiths.get(hadithIndex)));
					
					englishView.setText(englishHadiths.get(hadithIndex));
					
					urduView.setTypeface(font);
					urduView.setText(ArabicText.convertLines(urduHadiths.get(hadithIndex)));
					
					topText.setTypeface(font);
					topText.setText(ArabicText.convertLines("Hadith No :"+"\t"+(hadithIndex+1)+"\t"
					+": \u0627\u0644\u062d\u062f\u06cc\u062b \u0646\u0645\u0628\u0631"));

					nextButton.setBackgroundResource(R.drawable.next_style);
				}
				else
				{
					nextButton.setBackgroundResource(R.drawable.next);
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.output_activity);

		Intent intent = getIntent();
		// Both extras must be decimal integer strings, since parseInt throws on a missing or
		// non-numeric one; hadithIndex must also be a valid position in the lists below.
		hadithIndex = Integer.parseInt(intent.getStringExtra("index"));
		chapterIndex = Integer.parseInt(intent.getStringExtra("chapindex"));

		// These are the very list objects HadithActivity holds, so they contain the chapter only
		// until its onDestroy clears them.
		arabicHadiths=HadithActivity.arabicHadiths;
		urduHadiths=HadithActivity.urduHadiths;
		englishHadiths=HadithActivity.englishHadiths;

		topText=(TextView) findViewById(R.id.toptext);
		arabicView = (TextView) findViewById(R.id.arabic_hadith);
		englishView = (TextView) findViewById(R.id.english_hadith);
		urduView = (TextView) findViewById(R.id.urdu_hadith);

		Typeface font=Typeface.createFromAsset(getAssets(),"Arabic.ttf" );

		arabicView.setTypeface(font);
		arabicView.setText(ArabicText.convertLines(arabicHadiths.get(hadithIndex)));
		englishView.setText(englishHadiths.get(hadithIndex));
		urduView.setTypeface(font);

		urduView.setText(ArabicText.convertLines(urduHadiths.get(hadithIndex)));

		topText.setTypeface(font);
		topText.setText(ArabicText.convertLines("Hadith No :"+"\t"+(hadithIndex+1)+"\t"+": \u0627\u0644\u062d\u062f\u06cc\u062b \u0646\u0645\u0628\u0631"));

		nextButton = (Button)findViewById(R.id.next);
		nextButton.setOnClickListener(this);
		previousButton = (Button)findViewById(R.id.previous);
		previousButton.setOnClickListener(this);
		homeButton = (Button)findViewById(R.id.home);
		homeButton.setOnClickListener(this);
		settingButton = (Button)findViewById(R.id.setting);
		settingButton.setOnClickListener(this);
		bookmarkButton = (Button)findViewById(R.id.bookmark);
		bookmarkButton.setOnClickListener(this);
		shareButton = (Button)findViewById(R.id.share);
		shareButton.setOnClickListener(this);

		dbHelper=new BookmarkDbHelper(this);
		dbHelper.getWritableDatabase();

		// A value other than "1" or "0" leaves the view's visibility as the layout set it.
		if((getPreference("cara").equals("1")))
		{

			arabicView.setVisibility(View.VISIBLE);
		}
		else if(getPreference("cara").equals("0"))
		{
			arabicView.setVisibility(View.GONE);
		}

		if((getPreference("ceng").equals("1")))
		{

			englishView.setVisibility(View.VISIBLE);
		}
		else if(getPreference("ceng").equals("0"))
		{
			englishView.setVisibility(View.GONE);
		}

		if((getPreference("curd").equals("1")))
		{

			urduView.setVisibility(View.VISIBLE);
		}
		else if(getPreference("curd").equals("0"))
		{
			urduView.setVisibility(View.GONE);
		}

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// prefs is assigned by the getPreference calls in onCreate, so it is set whenever onCreate
		// completed.
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		dbHelper.close();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedpreferences,String key)
	{


		// All three settings are re-read whichever key changed.
		if((getPreference("cara").equals("1")))
		{
			arabicView.setVisibility(View.VISIBLE);
		}
		else if(getPreference("cara").equals("0"))
		{
			arabicView.setVisibility(View.GONE);
		}

		if((getPreference("ceng").equals("1")))
		{

			englishView.setVisibility(View.VISIBLE);
		}
		else if(getPreference("ceng").equals("0"))
		{
			englishView.setVisibility(View.GONE);
		}

		if((getPreference("curd").equals("1")))
		{

			urduView.setVisibility(View.VISIBLE);
		}
		else if(getPreference("curd").equals("0"))
		{
			urduView.setVisibility(View.GONE);
		}

	}
	
}
