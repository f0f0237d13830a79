/*
 * Opens OutputActivity for a tapped hadith, passing its list position as "index" and the current
 * HadithActivity's chapterIndex as "chapindex", both as strings.
 */
package ralrotor.sahihmuslim;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HadithItemClickListener implements AdapterView.OnItemClickListener {

	final HadithActivity activity;

	HadithItemClickListener(HadithActivity activity) {

		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		Intent intent = new Intent(activity, OutputActivity.class);
		intent.putExtra("index", position + "");
		intent.putExtra("chapindex", activity.chapterIndex + "");
		activity.startActivity(intent);

	}
}
