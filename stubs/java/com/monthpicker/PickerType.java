// Small replacement for the month picker (not served here): what the dialog picks.
package com.monthpicker;

public enum PickerType {
    MONTH,
    YEAR
}
