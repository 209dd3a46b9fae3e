/*
 * Two choices for the first day of a calendar week: Monday or Sunday.
 */
package de.minenor.picallycalendar.model;

public enum WeekType {
  START_MONDAY,
  START_SUNDAY
}
