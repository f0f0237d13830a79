/*
 * Displays one bookmarked hadith in Arabic, English and Urdu, and steps through the other
 * bookmarks with the previous and next buttons. The bookmarks come from the static list that
 * BookMarkList fills. hadithIndex is taken from the launching intent and is the position in that
 * list that onCreate, onClick and the header text all use. Which language views are visible
 * follows three string preferences. These are read in onCreate and again in
 * onSharedPreferenceChanged; the listener is registered inside getPreference and unregistered in
 * onDestroy.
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

import java.util.ArrayList;

public class BookmarkOutput extends Activity implements OnSharedPreferenceChangeListener,OnClickListener{
	
	SharedPreferences prefs;
	ArrayList<Bookmark> bookmarks;
	TextView topText,arabicText,englishText,urduText;
	Button homeButton,previousButton,nextButton,settingButton;
	/**
	 * Position in bookmarks; onClick moves it only while it stays between 0 and
	 * bookmarks.size()-1.
	 */
	int hadithIndex=0;
	
	@Override
	public void onClick(View v) {
		
		// The font is loaded from assets on every click and applied to the Arabic, Urdu and header
		// views.
		Typeface font=Typeface.createFromAsset(getAssets(),"Arabic.ttf" );
		switch (v.getId())
		{
			case R.id.previous2:
				// At the first bookmark the index stays put and only the button background
				// changes, to the back drawable.
				if(hadithIndex>0)
				{
					hadithIndex=hadithIndex-1;
					
					arabicText.setTypeface(font);
				    arabicText.setText(ArabicText.convertLines(bookmarks.get(hadithIndex).getArabic()));
					
					englishText.setText(bookmarks.get(hadithIndex).getEnglish());
					
					urduText.setTypeface(font);
					urduText.setText(ArabicText.convertLines(bookmarks.get(hadithIndex).getUrdu()));
					
				    // getSno is expected to look like "chapter-hadith", for example "3-12" splits
				    // into "3" and "12"; without a dash, parsedNos[1] throws.
				    String[] parsedNos=bookmarks.get(hadithIndex).getSno().split("-");
					
				    topText.setTypeface(font);
				    topText.setText("Chapter No-"+parsedNos[0]+","+"Hadith No-"+parsedNos[1]);
					 
					 previousButton.setBackgroundResource(R.drawable.previous_style);
				}
				else
				{
					 previousButton.setBackgroundResource(R.drawable.back);
				}
				break;
				
			case R.id.setting2:
				LanguageSettingsDialog settingDialog=new LanguageSettingsDialog(this);
		        settingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		        settingDialog.show();
		        break;
		        
			case R.id.home2:
				Intent intent = new Intent(this, MainActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task and
				// finishes the activities above it, including this one, instead of stacking a new
				// copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.startActivity(intent);
				break;
				
			case R.id.next2:
				// Stops at the last bookmark; with 5 bookmarks, index 4 is the last one the next
				// button can reach.
				if(hadithIndex<bookmarks.size()-1)
				{
					hadithIndex=hadithIndex+1;
					
					arabicText.setTypeface(font);
				    arabicText.setText(ArabicText.convertLines(bookmarks.get(hadithIndex).getArabic()));
					
					englishText.setText(bookmarks.get(hadithIndex).getEnglish());
					
					urduText.setTypeface(font);
					urduText.setText(ArabicText.convertLines(bookmarks.get(hadithIndex).getUrdu()));
					
				    String[] parsedNos=bookmarks.get(hadithIndex).getSno().split("-");
					
				    topText.setTypeface(font);
				    topText.setText("Chapter No-"+parsedNos[0]+","+"Hadith No-"+parsedNos[1]);
					 
					 nextButton.setBackgroundResource(R.drawable.next_style);
				}
				else
				{
					nextButton.setBackgroundResource(R.drawable.next);
				}
				break;
				
		}
	}
	
	/**
	 * Returns the string stored under key, or "1" when none is stored, so an unset language counts
	 * as visible. It also sets prefs and registers this activity as a change listener, which
	 * onDestroy relies on to unregister.
	 */
	private String getPreference(String key)
	{
		prefs=PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);
	    return prefs.getString(key, "1");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bookmarkoutput);
		
		Intent intent = getIntent();
		// "id" must be a decimal integer string; a missing or non-numeric extra makes parseInt
		// throw NumberFormatException.
		hadithIndex = Integer.parseInt(intent.getStringExtra("id"));
		
		// Uses the list BookMarkList filled; hadithIndex must be a valid position in it, or the
		// get calls below throw.
		bookmarks=BookMarkList.bookmarks;
		
		Typeface font=Typeface.createFromAsset(getAssets(),"Arabic.ttf" );
		
		topText = (TextView) findViewById(R.id.toptext2);
		
		arabicText = (TextView) findViewById(R.id.arabic_hadith2);
		englishText = (TextView) findViewById(R.id.english_hadith2);
		urduText = (TextView) findViewById(R.id.urdu_hadith2);
		
		homeButton = (Button)findViewById(R.id.home2);
		homeButton.setOnClickListener(this);
	    nextButton = (Button)findViewById(R.id.next2);
	    nextButton.setOnClickListener(this);
	    previousButton = (Button)findViewById(R.id.previous2);
	    previousButton.setOnClickListener(this);
	    settingButton = (Button)findViewById(R.id.setting2);
	    settingButton.setOnClickListener(this);
	    
	    arabicText.setTypeface(font);
	    arabicText.setText(ArabicText.convertLines(bookmarks.get(hadithIndex).getArabic()));
		
		englishText.setText(bookmarks.get(hadithIndex).getEnglish());
		
		urduText.setTypeface(font);
		urduText.setText(ArabicText.convertLines(bookmarks.get(hadithIndex).getUrdu()));
		
	    String[] parsedNos=bookmarks.get(hadithIndex).getSno().split("-");
		
	    topText.setTypeface(font);
	    topText.setText("Chapter No-"+parsedNos[0]+","+"Hadith No-"+parsedNos[1]);
		
		// A value other than "1" or "0" leaves the view's visibility as the layout set it.
		if((getPreference("cara").equals("1")))
		{
			arabicText.setVisibility(View.VISIBLE);
		}
		else if(getPreference("cara").equals("0"))
		{
			arabicText.setVisibility(View.GONE);
		}
		
		if((getPreference("ceng").equals("1")))
		{
			englishText.setVisibility(View.VISIBLE);
		}
		else if(getPreference("ceng").equals("0"))
		{
			englishText.setVisibility(View.GONE);
		}
		
		if((getPreference("curd").equals("1")))
		{
			urduText.setVisibility(View.VISIBLE);
		}
		else if(getPreference("curd").equals("0"))
		{
			urduText.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// prefs is assigned by the getPreference calls in onCreate, so it is set here whenever
		// onCreate ran to the end.
		prefs.unregisterOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedpreferences,
			String key) {
		
		
		// All three settings are re-applied whichever key changed.
		if((getPreference("cara").equals("1")))
		{
			arabicText.setVisibility(View.VISIBLE);
		}
		else if(getPreference("cara").equals("0"))
		{
			arabicText.setVisibility(View.GONE);
		}
		
		if((getPreference("ceng").equals("1")))
		{
			englishText.setVisibility(View.VISIBLE);
		}
		else if(getPreference("ceng").equals("0"))
		{
			englishText.setVisibility(View.GONE);
		}
		
		if((getPreference("curd").equals("1")))
		{
			urduText.setVisibility(View.VISIBLE);
		}
		else if(getPreference("curd").equals("0"))
		{
			urduText.setVisibility(View.GONE);
		}
		
		
	}
	
	
}
