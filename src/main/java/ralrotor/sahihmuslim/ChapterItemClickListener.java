/*
 * Opens HadithActivity for a tapped chapter, passing the position as the string extra "index" with
 * that chapter's Arabic and English names, then asks MainActivity to show an interstitial ad.
 */
package ralrotor.sahihmuslim;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ChapterItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    ChapterItemClickListener(MainActivity activity) {

        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        Intent intent = new Intent(activity, HadithActivity.class);
        intent.putExtra("index", position + "");
        // Both name arrays must have an entry for every list position.
        intent.putExtra("uname", activity.arabicNames[position]);
        intent.putExtra("ename", activity.englishNames[position]);
        activity.startActivity(intent);
        activity.showInterstitialAd();
    }
}
