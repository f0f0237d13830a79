/*
 * Persists the Urdu checkbox as the string preference "curd" through
 * LanguageSettingsDialog.saveSetting: "1" when checked, "0" when cleared, the same key the dialog
 * reads with default "1".
 */
package ralrotor.sahihmuslim;

import android.widget.CompoundButton;

class UrduCheckListener implements CompoundButton.OnCheckedChangeListener {

    final LanguageSettingsDialog dialog;

    UrduCheckListener(LanguageSettingsDialog languageSettingsDialog) {

        this.dialog = languageSettingsDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            dialog.saveSetting("curd", "1");
        } else {
            dialog.saveSetting("curd", "0");
        }
    }
}
