/*
 * Drives the app end to end under Robolectric: each test launches MainActivity with a launcher
 * intent, then follows the intents each screen starts, building the next activity from the intent
 * it sent, and clicks views through the helpers. Hadith lists live in static fields of
 * HadithActivity, and bookmarks live both in BookMarkList's static list and in the bookmark
 * database, so @Before empties the lists before each test. Clicks that post work idle the main
 * looper before the next assertion. Bookmark keys are "chapter-hadith" strings, as bookmarkList
 * inserts them and the screens show them.
 */
package ralrotor.sahihmuslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's jobs, each run from the launcher's screen through the intents that the app itself
 * sends.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * The lists are static, so entries loaded by an earlier test would otherwise stay and change
     * every count checked below.
     */
    @Before
    public void clearSharedLists() {
        HadithActivity.arabicHadiths.clear();
        HadithActivity.englishHadiths.clear();
        HadithActivity.urduHadiths.clear();
        BookMarkList.bookmarks.clear();
    }

    private static MainActivity main() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Starts the activity that the last action of from asked for, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started since the last one; if the click started nothing, the null intent fails at
        // getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Calls the list's item click listener directly with no row view, so the handler has to work
     * from the position alone.
     */
    private static void clickRow(Activity activity, int list, int position) {
        ((ListView) activity.findViewById(list)).performItemClick(null, position, position);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs anything the click posted to the main looper, so that its effects are visible to
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int list, int position) {
        ListView view = (ListView) activity.findViewById(list);
        // Builds a new row view from the adapter instead of reading a child of the list, so a row
        // can be checked even if the list has not been laid out.
        return view.getAdapter().getView(position, null, view);
    }

    private static int background(View view) {
        // Robolectric records which drawable resource a background was created from, so a row's or
        // button's style can be compared by resource id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * chapter and position are zero-based list positions; hadith(1, 0) opens chapter 2, hadith 1.
     */
    private static OutputActivity hadith(int chapter, int position) {
        MainActivity main = main();
        clickRow(main, R.id.chapters, chapter);
        HadithActivity hadiths = next(main, HadithActivity.class);
        clickRow(hadiths, R.id.hlistview, position);
        return next(hadiths, OutputActivity.class);
    }

    private static BookMarkList bookmarkList(String... snos) {
        // Bookmarks are written to the database before MainActivity starts, so the list screen
        // finds them when it loads.
        BookmarkDbHelper db = new BookmarkDbHelper(RuntimeEnvironment.getApplication());
        for (String sno : snos) {
            db.insertBookmark(new Bookmark(sno, "عربي " + sno, "English " + sno, "اردو " + sno));
        }
        MainActivity main = main();
        click(main, R.id.bmlist);
        return next(main, BookMarkList.class);
    }

    @Test
    public void chapterListShowsEveryChapterInStripedRows() {
        MainActivity main = main();
        assertEquals(55, ((ListView) main.findViewById(R.id.chapters)).getAdapter().getCount());

        View second = row(main, R.id.chapters, 1);
        assertEquals("2", ((TextView) second.findViewById(R.id.sno)).getText().toString());
        assertEquals("Book of Faith", ((TextView) second.findViewById(R.id.chapter)).getText().toString());
        assertEquals(ArabicText.convertLines("كتاب الإيمان"),
                ((TextView) second.findViewById(R.id.chapter2)).getText().toString());
        assertEquals("3", ((TextView) second.findViewById(R.id.noofhadith)).getText().toString());
        // Row colours alternate: row 1 takes striptwo_style and row 2 takes stripone_style.
        assertEquals(R.drawable.striptwo_style, background(second));
        assertEquals(R.drawable.stripone_style, background(row(main, R.id.chapters, 2)));
    }

    @Test
    public void chapterRowOpensItsHadithsAndShowsTheInterstitial() {
        MainActivity main = main();
        // Position 54 is the last chapter, Tafseer.
        clickRow(main, R.id.chapters, 54);
        // The InterstitialAd used here unloads when shown and reports the close at once, so after
        // a show isLoaded is true only if the close led to a new loadAd.
        assertTrue("the closed interstitial is followed by a new one", main.interstitial.isLoaded());

        HadithActivity chapter = next(main, HadithActivity.class);
        assertEquals("Tafseer", text(chapter, R.id.echap));
        assertEquals(ArabicText.convertLines("كتاب التفسير"), text(chapter, R.id.uchap));
        assertEquals(3, ((ListView) chapter.findViewById(R.id.hlistview)).getAdapter().getCount());
        // Hadith numbers are padded to three digits, so position 1 shows 002.
        assertEquals("002", ((TextView) row(chapter, R.id.hlistview, 1).findViewById(R.id.hsno)).getText().toString());
        assertEquals("Sample text: chapter 55, hadith 2.", HadithActivity.englishHadiths.get(1));
    }

    @Test
    public void everyChapterHoldsItsCountInAllThreeLanguages() {
        MainActivity main = main();
        for (int i = 0; i < main.snos.length; i++) {
            clickRow(main, R.id.chapters, i);
            // create() alone is enough here, because the lists are filled while the activity is
            // created and no view is checked; the intent is consumed, so the next turn of the loop
            // sees only the next chapter's intent.
            Robolectric.buildActivity(HadithActivity.class, shadowOf(main).getNextStartedActivity()).create();
            int count = Integer.parseInt(main.hadithCounts[i]);
            assertEquals(main.englishNames[i], count, HadithActivity.englishHadiths.size());
            assertEquals(main.englishNames[i], count, HadithActivity.arabicHadiths.size());
            assertEquals(main.englishNames[i], count, HadithActivity.urduHadiths.size());
            // Emptied after each chapter, because the static lists would otherwise keep growing
            // and later counts would include earlier chapters.
            clearSharedLists();
        }
    }

    @Test
    public void hadithStepsThroughItsChapterAndGoesHome() {
        OutputActivity output = hadith(1, 0);
        assertEquals("Sample text: chapter 2, hadith 1.", text(output, R.id.english_hadith));
        assertEquals(ArabicText.convertLines("نَصُّ مِثَالٍ: الْبَابُ 2، الْحَدِيثُ 1"), text(output, R.id.arabic_hadith));
        assertEquals(ArabicText.convertLines("نمونے کا متن: باب 2، حدیث 1"), text(output, R.id.urdu_hadith));

        // At the first hadith, previous leaves the text in place and its button shows the back
        // drawable.
        click(output, R.id.previous);
        assertEquals(R.drawable.back, background(output.findViewById(R.id.previous)));
        assertEquals("Sample text: chapter 2, hadith 1.", text(output, R.id.english_hadith));

        // Two steps reach hadith 3, the last of the chapter, where next shows next_style; one more
        // step keeps hadith 3 and switches the button to plain next.
        click(output, R.id.next);
        click(output, R.id.next);
        assertEquals(R.drawable.next_style, background(output.findViewById(R.id.next)));
        assertEquals("Sample text: chapter 2, hadith 3.", text(output, R.id.english_hadith));
        // The header goes through the same shaping as the hadith text, with the hadith number
        // between the tabs.
        assertEquals(ArabicText.convertLines("Hadith No :\t3\t: \u0627\u0644\u062d\u062f\u06cc\u062b \u0646\u0645\u0628\u0631"),
                text(output, R.id.toptext));
        click(output, R.id.next);
        assertEquals(R.drawable.next, background(output.findViewById(R.id.next)));

        click(output, R.id.previous);
        assertEquals(R.drawable.previous_style, background(output.findViewById(R.id.previous)));
        assertEquals(ArabicText.convertLines("نمونے کا متن: باب 2، حدیث 2"), text(output, R.id.urdu_hadith));

        click(output, R.id.home);
        Intent home = shadowOf(output).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP makes the home intent finish the activities above an existing MainActivity
        // instead of stacking a new one over them.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void shareOffersTheHadithAsText() {
        OutputActivity output = hadith(2, 1);
        click(output, R.id.share);
        Intent chooser = shadowOf(output).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The subject carries the 1-based chapter and hadith of hadith(2, 1).
        assertEquals("Sahih Muslim, Chapter#3 Hadith#2", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared body holds the unshaped Arabic, English and Urdu texts in that order,
        // separated by three line breaks.
        assertEquals("نَصُّ مِثَالٍ: الْبَابُ 3، الْحَدِيثُ 2\n\n\nSample text: chapter 3, hadith 2.\n\n\n"
                + "نمونے کا متن: باب 3، حدیث 2", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bookmarkIsStoredOnce() {
        OutputActivity output = hadith(2, 1);
        click(output, R.id.bookmark);
        assertEquals("Bookmark Saved...!!!", ShadowToast.getTextOfLatestToast());
        // A second tap on the same hadith finds the key 3-2 already stored and adds nothing.
        click(output, R.id.bookmark);
        assertEquals("Already in your Bookmark List...!!!", ShadowToast.getTextOfLatestToast());

        ArrayList saved = new BookmarkDbHelper(output).getAllBookmarks();
        assertEquals(1, saved.size());
        assertEquals("3-2", ((Bookmark) saved.get(0)).getSno());
        assertEquals("Sample text: chapter 3, hadith 2.", ((Bookmark) saved.get(0)).getEnglish());
    }

    private static LanguageSettingsDialog settings(Activity activity, int button) {
        click(activity, button);
        return (LanguageSettingsDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void languageBoxesHideTextAtOnceAndAreRemembered() {
        OutputActivity output = hadith(0, 0);
        LanguageSettingsDialog dialog = settings(output, R.id.setting);
        assertTrue(((CheckBox) dialog.findViewById(R.id.cenglish)).isChecked());
        ((CheckBox) dialog.findViewById(R.id.carabic)).setChecked(false);
        assertEquals(View.GONE, output.findViewById(R.id.arabic_hadith).getVisibility());
        assertEquals(View.VISIBLE, output.findViewById(R.id.urdu_hadith).getVisibility());
        dialog.findViewById(R.id.apply).performClick();
        assertFalse(dialog.isShowing());

        // The unchecked Arabic box carries over to another activity, so the choice is kept beyond
        // the dialog and the screen it was made on.
        BookMarkList list = bookmarkList("1-1");
        clickRow(list, R.id.bmlistview, 0);
        BookmarkOutput bookmark = next(list, BookmarkOutput.class);
        assertEquals(View.GONE, bookmark.findViewById(R.id.arabic_hadith2).getVisibility());
        dialog = settings(bookmark, R.id.setting2);
        // The dialog opens with the saved state, and checking a box shows its text again.
        assertFalse(((CheckBox) dialog.findViewById(R.id.carabic)).isChecked());
        ((CheckBox) dialog.findViewById(R.id.curdu)).setChecked(false);
        ((CheckBox) dialog.findViewById(R.id.carabic)).setChecked(true);
        assertEquals(View.GONE, bookmark.findViewById(R.id.urdu_hadith2).getVisibility());
        assertEquals(View.VISIBLE, bookmark.findViewById(R.id.arabic_hadith2).getVisibility());
    }

    @Test
    public void bookmarkListOpensFromMainAndChapterScreens() {
        BookMarkList list = bookmarkList("3-12");
        View first = row(list, R.id.bmlistview, 0);
        // The key 3-12 is shown as chapter 3, hadith 12.
        assertEquals("Chapter No-3,Hadith No-12", ((TextView) first.findViewById(R.id.chaphadith)).getText().toString());

        MainActivity main = main();
        clickRow(main, R.id.chapters, 0);
        HadithActivity chapter = next(main, HadithActivity.class);
        // The chapter screen has its own bookmark button, which opens the same list.
        click(chapter, R.id.hbmlist);
        assertEquals(1, ((ListView) next(chapter, BookMarkList.class).findViewById(R.id.bmlistview)).getAdapter().getCount());
    }

    @Test
    public void deleteAsksAndOnlyYesDeletes() {
        BookMarkList list = bookmarkList("1-1", "2-3");
        ListView view = (ListView) list.findViewById(R.id.bmlistview);

        // The delete button sits inside row 0 and opens a confirmation dialog; the negative button
        // leaves both rows in place.
        row(list, R.id.bmlistview, 0).findViewById(R.id.delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, view.getAdapter().getCount());

        row(list, R.id.bmlistview, 0).findViewById(R.id.delete).performClick();
        // Only the positive button removes the row, from both the list and the database, which
        // leaves 2-3 first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.getAdapter().getCount());
        assertEquals("Chapter No-2,Hadith No-3",
                ((TextView) row(list, R.id.bmlistview, 0).findViewById(R.id.chaphadith)).getText().toString());
        assertEquals(1, new BookmarkDbHelper(list).getAllBookmarks().size());
    }

    @Test
    public void bookmarksAreReadOneAfterAnother() {
        BookMarkList list = bookmarkList("1-1", "2-3");
        // Row 0 opens the reader at the first bookmark; previous and next then move through the
        // bookmarks in list order, with the back and next drawables at the two ends.
        clickRow(list, R.id.bmlistview, 0);
        BookmarkOutput output = next(list, BookmarkOutput.class);
        assertEquals("Chapter No-1,Hadith No-1", text(output, R.id.toptext2));
        assertEquals("English 1-1", text(output, R.id.english_hadith2));

        click(output, R.id.previous2);
        assertEquals(R.drawable.back, background(output.findViewById(R.id.previous2)));
        click(output, R.id.next2);
        assertEquals("Chapter No-2,Hadith No-3", text(output, R.id.toptext2));
        assertEquals(ArabicText.convertLines("اردو 2-3"), text(output, R.id.urdu_hadith2));
        assertEquals(R.drawable.next_style, background(output.findViewById(R.id.next2)));
        click(output, R.id.next2);
        assertEquals(R.drawable.next, background(output.findViewById(R.id.next2)));
        click(output, R.id.previous2);
        assertEquals("English 1-1", text(output, R.id.english_hadith2));
        assertEquals(R.drawable.previous_style, background(output.findViewById(R.id.previous2)));

        click(output, R.id.home2);
        assertEquals(MainActivity.class.getName(), shadowOf(output).getNextStartedActivity().getComponent().getClassName());
    }
}
