// Small replacement for the month picker (not served here): hears the picked month (0-based) and
// year, with the month's first and last day and its label.
package com.monthpicker.listener;

public interface DateMonthDialogListener {

    void onDateMonth(int month, int startDay, int endDay, int year, String label);
}
