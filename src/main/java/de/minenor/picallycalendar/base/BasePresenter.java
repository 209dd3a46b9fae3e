/*
 * Base presenter that links a view to the default EventBus and reads shared app state from sticky
 * events. start stores the view and registers the presenter as a subscriber; detach unregisters it
 * and drops the view. View-dependent helpers such as getContext and postMessage therefore only
 * work between those two calls. Settings, the selected template, photo path, selected setting and
 * download state each come from the latest sticky event of their type. When none has been posted,
 * they fall back to null, an empty list, IDLE or a ratio of 1.
 */
package de.minenor.picallycalendar.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.StringRes;

import de.minenor.picallycalendar.events.DownloadStateUpdatedEvent;
import de.minenor.picallycalendar.events.PhotoUpdatedEvent;
import de.minenor.picallycalendar.events.SelectedSettingUpdatedEvent;
import de.minenor.picallycalendar.events.SettingsUpdatedEvent;
import de.minenor.picallycalendar.events.ShowErrorEvent;
import de.minenor.picallycalendar.events.TemplateUpdatedEvent;
import de.minenor.picallycalendar.model.AspectRatio;
import de.minenor.picallycalendar.model.DownloadState;
import de.minenor.picallycalendar.model.SelectedSetting;
import de.minenor.picallycalendar.model.Settings;
import de.minenor.picallycalendar.model.Template;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePresenter<View extends BaseView> {

	private View view;

	public View getView() {
		return view;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(NoSubscriberEvent event) {
	}


	public void start(View view) {
		this.view = view;
		// The view is stored before registering, so sticky events delivered during registration
		// already find it set.
		EventBus.getDefault().register(BasePresenter.this);
	}

	protected void post(BaseEvent event) {
		EventBus.getDefault().post(event);
	}

	protected void postSticky(BaseEvent event) {
		EventBus.getDefault().postSticky(event);
	}

	protected <T> T getStickyEvent(Class<T> cls) {
		return EventBus.getDefault().getStickyEvent(cls);
	}

	public void removeStickyEvent(Class<? extends BaseEvent> eventClass) {
		EventBus.getDefault().removeStickyEvent(eventClass);
	}

	protected void postMessage(@StringRes int stringRes) {
		postMessage(getView().getContext().getString(stringRes));
	}

	protected void postMessage(@StringRes int stringRes, Object... args) {
		postMessage(getView().getContext().getString(stringRes, args));
	}

	/**
	 * Sent as a plain, non-sticky ShowErrorEvent, so only subscribers registered at that moment
	 * receive it.
	 */
	protected void postMessage(String message) {
		post(ShowErrorEvent
			.builder()
			.errorMessage(message)
			.build()
		);
	}

	protected Settings getSettings() {
		SettingsUpdatedEvent settingsUpdatedEvent = getStickyEvent(SettingsUpdatedEvent.class);

		if(settingsUpdatedEvent != null)
			return settingsUpdatedEvent.getSettings();

		return null;
	}

	protected String getSelectedAspectRatio() {
		return getSelectedTemplate() == null ? "1" : getSelectedTemplate().getCropAspectRatio();
	}

	protected float getSelectedAspectRatioNum() {
		// The template's ratio string is converted to a float by AspectRatio.build; with no
		// template selected the result is 1.
		return getSelectedTemplate() == null ? 1f : new AspectRatio(getSelectedTemplate().getCropAspectRatio()).build();
	}

	public Template getSelectedTemplate() {
		TemplateUpdatedEvent templateUpdatedEvent = getStickyEvent(TemplateUpdatedEvent.class);

		if(templateUpdatedEvent != null)
			return templateUpdatedEvent.getTemplate();

		return null;
	}

	protected String getPhotoPath() {
		PhotoUpdatedEvent photoUpdatedEvent = getStickyEvent(PhotoUpdatedEvent.class);

		if(photoUpdatedEvent != null)
			return photoUpdatedEvent.getPhotoPath();

		return null;
	}

	protected SelectedSetting getSelectedSetting() {
		SelectedSettingUpdatedEvent selectedSettingUpdatedEvent = getStickyEvent(SelectedSettingUpdatedEvent.class);

		if(selectedSettingUpdatedEvent != null)
			return selectedSettingUpdatedEvent.getSelectedSetting();

		return null;
	}

	protected List<Template> getTemplateList() {
		// A missing event or missing settings yields a new empty list, so callers can iterate
		// without checking for null.
		SettingsUpdatedEvent settingsUpdatedEvent = EventBus.getDefault().getStickyEvent(SettingsUpdatedEvent.class);

		if(settingsUpdatedEvent != null && settingsUpdatedEvent.getSettings() != null) {

			return settingsUpdatedEvent.getSettings().getTemplates();

		}

		return new ArrayList<>();
	}

	protected DownloadState getDownloadState() {
		DownloadStateUpdatedEvent downloadStateUpdatedEvent = getStickyEvent(DownloadStateUpdatedEvent.class);

		// When no download state has been posted, it counts as IDLE.
		return downloadStateUpdatedEvent == null ? DownloadState.IDLE : downloadStateUpdatedEvent.getDownloadState();
	}

	public Context getContext() {
		return view.getContext();
	}

	protected Resources getResources() {
		return getContext().getResources();
	}

	protected String getString(@StringRes int stringRes) {
		return getContext().getString(stringRes);
	}

	final void detach() {
		// Unregistering before clearing the view keeps events from reaching a presenter whose view
		// is gone.
		EventBus.getDefault().unregister(BasePresenter.this);
		view = null;
	}
}
