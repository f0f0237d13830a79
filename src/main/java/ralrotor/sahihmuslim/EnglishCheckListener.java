/*
 * Persists the English checkbox as the string preference "ceng" through
 * LanguageSettingsDialog.saveSetting: "1" when checked, "0" when cleared, the same key the dialog
 * reads with default "1".
 */
package ralrotor.sahihmuslim;

import android.widget.CompoundButton;

class EnglishCheckListener implements CompoundButton.OnCheckedChangeListener {

    final LanguageSettingsDialog dialog;

    EnglishCheckListener(LanguageSettingsDialog languageSettingsDialog) {

        this.dialog = languageSettingsDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            dialog.saveSetting("ceng", "1");
        } else {
            dialog.saveSetting("ceng", "0");
        }
    }
}
