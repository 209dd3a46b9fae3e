// Small replacement for the month picker (not served here): a dialog with a month and a year
// wheel (the year wheel alone for PickerType.YEAR, which keeps the given month); months are 0-based.
package com.monthpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.monthpicker.listener.DateMonthDialogListener;
import com.monthpicker.listener.OnCancelMonthDialogListener;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class MonthPicker {

    private final AlertDialog.Builder builder;
    private final PickerType pickerType;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    public MonthPicker(Context context, PickerType pickerType, int year, int month) {
        this.pickerType = pickerType;
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getMonths(), 12));
        monthPicker.setValue(month);
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(year - 10);
        yearPicker.setMaxValue(year + 10);
        yearPicker.setValue(year);
        LinearLayout layout = new LinearLayout(context);
        if (pickerType == PickerType.MONTH) {
            layout.addView(monthPicker);
        }
        layout.addView(yearPicker);
        builder = new AlertDialog.Builder(context).setView(layout);
    }

    public MonthPicker setPositiveButton(final DateMonthDialogListener listener) {
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int month = monthPicker.getValue();
                int year = yearPicker.getValue();
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, 1);
                String label = pickerType == PickerType.MONTH
                        ? monthPicker.getDisplayedValues()[month] + " " + year : String.valueOf(year);
                listener.onDateMonth(month, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), year, label);
            }
        });
        return this;
    }

    public MonthPicker setNegativeButton(final OnCancelMonthDialogListener listener) {
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel((AlertDialog) dialog);
            }
        });
        return this;
    }

    public void show() {
        builder.show();
    }
}
