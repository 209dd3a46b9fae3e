// Small replacement for the month picker (not served here): hears the dialog's cancel button.
package com.monthpicker.listener;

import android.support.v7.app.AlertDialog;

public interface OnCancelMonthDialogListener {

    void onCancel(AlertDialog dialog);
}
