package de.minenor.picallycalendar.model;

/**
 * The kind of calendar a template makes; the declaration order is the order of the template
 * sections and of Template's sorting.
 */
public enum CalendarType {
    MONTHLY,
    YEARLY,
    WEEKLY
}
