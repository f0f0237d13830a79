/*
 * Starts BookMarkList from HadithActivity when the attached view is clicked, passing no extras,
 * just as OpenBookmarksFromMainListener does from MainActivity.
 */
package ralrotor.sahihmuslim;

import android.content.Intent;
import android.view.View;

class OpenBookmarksListener implements View.OnClickListener {
	final HadithActivity activity;

	OpenBookmarksListener(HadithActivity activity) {

		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, BookMarkList.class);
		activity.startActivity(intent);
	}
	
}
