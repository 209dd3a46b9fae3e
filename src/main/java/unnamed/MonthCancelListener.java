/*
 * Closes the month picker dialog on cancel without saving anything or using the presenter.
 */
package unnamed;

import android.support.v7.app.AlertDialog;

import com.monthpicker.listener.OnCancelMonthDialogListener;

final class MonthCancelListener implements OnCancelMonthDialogListener
{
    final SettingsPresenter presenter;

    MonthCancelListener(SettingsPresenter settingsPresenter)
    {
        presenter = settingsPresenter;
    }

    @Override
    public final void onCancel(AlertDialog dialog)
    {
        dialog.dismiss();
    }
}
