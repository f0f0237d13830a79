/*
 * Forwards each ad close to MainActivity.handleAdClosed first, then lets the AdListener default
 * handling run.
 */
package ralrotor.sahihmuslim;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {

    final MainActivity activity;

    AdCloseListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAdClosed() {

        activity.handleAdClosed();
        super.onAdClosed();

    }
}
