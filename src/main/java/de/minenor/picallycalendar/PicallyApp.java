/*
 * Application setup for the whole process: it installs multidex, starts crash reporting through
 * Fabric, initializes the ad SDK, and creates and registers a RestManager that it keeps. It also
 * subscribes itself to the default EventBus, so that exceptions raised inside subscribers reach
 * its onEvent.
 */
package de.minenor.picallycalendar;

import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.ads.MobileAds;

import de.minenor.picallycalendar.rest.RestManager;

import io.fabric.sdk.android.Fabric;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ExceptionRethrowTask;

public class PicallyApp extends MultiDexApplication {

	private RestManager restManager;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SubscriberExceptionEvent event) {

		// new Handler() binds to the calling thread's looper, which is the main thread because of
		// ThreadMode.MAIN. The task therefore runs on a later loop pass, after EventBus has
		// finished delivering this event.
		new Handler().post(new ExceptionRethrowTask(PicallyApp.this, event));
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Fabric.with(
			this,
			new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());

		// Registration is needed for the onEvent subscriber above to receive
		// SubscriberExceptionEvent.
		EventBus.getDefault().register(PicallyApp.this);

		MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));

		restManager = new RestManager(getApplicationContext());
		restManager.register();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Must run in attachBaseContext, before onCreate, so that classes in secondary dex files
		// can be loaded during setup.
		MultiDex.install(this);
	}
}
