/*
 * Contract a presenter relies on from its screen: a Context, plus a way to show a message with an
 * icon, given either as text or as a string resource.
 */
package de.minenor.picallycalendar.base;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public interface BaseView {

	Context getContext();

	void showMessage(String text, @DrawableRes int iconRes);

	void showMessage(@StringRes int textRes, @DrawableRes int iconRes);
}
