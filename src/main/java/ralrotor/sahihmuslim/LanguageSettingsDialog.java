/*
 * Shows a title-less dialog of three checkboxes for Arabic, English and Urdu, each backed by a
 * string preference ("cara", "ceng", "curd") in the default SharedPreferences. onCreate sets each
 * box from its stored value and only then attaches its listener, which writes "1" or "0" back
 * through saveSetting on every change. The apply button just dismisses, since each change is
 * already stored.
 */
package ralrotor.sahihmuslim;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

public class LanguageSettingsDialog extends Dialog implements
        View.OnClickListener {

    public Activity activity;

    public SharedPreferences writePrefs;

    SharedPreferences readPrefs;

    CheckBox arabicBox, englishBox, urduBox;

    Button applyButton;

    public LanguageSettingsDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * A missing key reads as "1", so all three languages start checked on first use.
     */
    private String readSetting(String key) {
        readPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        return readPrefs.getString(key, "1");
    }

    /**
     * Package-visible for the three checkbox listeners; commit writes synchronously, so the value
     * is stored before this returns.
     */
    final void saveSetting(String key, String value) {
        writePrefs = PreferenceManager
                .getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = writePrefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        applyButton = (Button) findViewById(R.id.apply);
        applyButton.setOnClickListener(this);
        arabicBox = (CheckBox) findViewById(R.id.carabic);
        englishBox = (CheckBox) findViewById(R.id.cenglish);
        urduBox = (CheckBox) findViewById(R.id.curdu);
        // The box is checked only when the stored value is "1"; otherwise the layout's initial
        // state stands.
        if (readSetting("cara").equals("1")) {
            arabicBox.setChecked(true);
        }
        // Attached after the initial setChecked, so restoring the stored state does not write it
        // back.
        arabicBox.setOnCheckedChangeListener(new ArabicCheckListener(this));
        if (readSetting("ceng").equals("1")) {
            englishBox.setChecked(true);
        }
        englishBox.setOnCheckedChangeListener(new EnglishCheckListener(this));
        if (readSetting("curd").equals("1")) {
            urduBox.setChecked(true);
        }
        urduBox.setOnCheckedChangeListener(new UrduCheckListener(this));
    }

}
