/*
 * Common supertype for the events that presenters post and read on the EventBus.
 */
package de.minenor.picallycalendar.base;

public class BaseEvent {
}
