/*
 * Starts BookMarkList from MainActivity when the attached view is clicked, passing no extras, just
 * as OpenBookmarksListener does from HadithActivity.
 */
package ralrotor.sahihmuslim;

import android.content.Intent;
import android.view.View;

class OpenBookmarksFromMainListener implements View.OnClickListener {
	final MainActivity activity;

	OpenBookmarksFromMainListener(MainActivity activity) {

		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, BookMarkList.class);
		activity.startActivity(intent);
	}
	
}
