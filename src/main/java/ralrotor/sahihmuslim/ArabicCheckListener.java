/*
 * Persists the Arabic checkbox as the string preference "cara" through
 * LanguageSettingsDialog.saveSetting: "1" when checked, "0" when cleared, the same key the dialog
 * reads with default "1".
 */
package ralrotor.sahihmuslim;

import android.widget.CompoundButton;

class ArabicCheckListener implements CompoundButton.OnCheckedChangeListener {

    final LanguageSettingsDialog dialog;

    ArabicCheckListener(LanguageSettingsDialog languageSettingsDialog) {

        this.dialog = languageSettingsDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            dialog.saveSetting("cara", "1");
        } else {
            dialog.saveSetting("cara", "0");
        }
    }
}
