/*
 * Chooses the text to show for a ShowErrorEvent and checks connectivity first. When offline, the
 * result is always the no-connectivity string. Otherwise an explicit event message wins, then the
 * throwable's own message. A null or empty throwable message becomes the generic error string.
 */
package de.minenor.picallycalendar.factory;

import android.content.Context;

import de.minenor.picallycalendar.R;
import de.minenor.picallycalendar.events.ShowErrorEvent;
import de.minenor.picallycalendar.utils.NetworkUtils;

import java.net.SocketTimeoutException;

public class ErrorMessageFactory {

    public String getErrorMessage(Context context, ShowErrorEvent event) {
        String errorMessage;
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (event.getErrorMessage() != null) {
                errorMessage = event.getErrorMessage();
            } else {
                // A null error message is taken to mean a throwable is present.
                Throwable throwable = event.getThrowable();
                errorMessage = throwable.getMessage();
                if (errorMessage == null || errorMessage.isEmpty()) {
                    errorMessage = context.getString(R.string.generic_error);
                } else {
                    // This test runs only when the message is non-empty, so a timeout with no
                    // message gets the generic text instead.
                    if (throwable instanceof SocketTimeoutException) {
                        errorMessage = context.getString(R.string.socket_exception);
                    }
                }
            }
        } else {
            errorMessage = context.getString(R.string.no_connectivity);
        }
        return errorMessage;
    }
}
