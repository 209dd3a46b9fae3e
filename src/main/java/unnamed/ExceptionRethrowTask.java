/*
 * Wraps the throwable carried by an EventBus subscriber-exception event in a RuntimeException and
 * throws it when run. The failure therefore surfaces on whichever thread runs the task.
 */
package unnamed;

import de.minenor.picallycalendar.PicallyApp;

import org.greenrobot.eventbus.SubscriberExceptionEvent;

// Rethrows an exception raised in an event subscriber.
public final class ExceptionRethrowTask implements Runnable {
    final PicallyApp app;
    final SubscriberExceptionEvent event;

    public ExceptionRethrowTask(final PicallyApp pApp, final SubscriberExceptionEvent pEvent) {
        this.app = pApp;
        this.event = pEvent;
    }

    @Override
    public final void run() {
        // The original throwable becomes the cause, so its stack trace stays attached to the new
        // exception.
        throw new RuntimeException(event.throwable);
    }
}
