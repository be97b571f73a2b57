/*
 * Links the host activity, the plugins and the game code. Activity and application callbacks go
 * out synchronously, in registration order, to the two listener lists. onResult and onResultToken
 * instead move to the UI thread through the stored activity and reach the single MelraRiaListener.
 * u7Init must run first because it stores the activity that runOnMainThread uses. setSdkListener
 * must run before any result is posted, because the posted code calls the listener without a null
 * check.
 */
package com.melraria.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.melraria.core.base.IActivityListener;
import com.melraria.core.base.IApplicationListener;
import com.melraria.core.base.MelraRiaListener;
import com.melraria.core.data.MelraRiaParams;
import com.melraria.core.impl.MelraRiaPhoto;
import com.melraria.core.impl.MelraRiaPush;
import com.melraria.core.impl.MelraRiaSpeech;
import com.melraria.core.impl.MelraRiaUserPay;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton. It fans activity and application callbacks out to listeners in
 * registration order, and delivers results to a single MelraRiaListener on the UI thread.
 */
public class MelraRia implements IU7Sdk, IApplicationListener {

	/**
	 * Set only by u7Init; every move to the UI thread goes through it.
	 */
	private Activity activity;

	/**
	 * Duplicates are allowed, so a listener added twice is called twice per event. Adding a
	 * listener during a fan-out changes the list inside its for-each loop and throws
	 * ConcurrentModificationException.
	 */
	private List<IActivityListener> activityListeners = new ArrayList<IActivityListener>();

	private List<IApplicationListener> applicationListeners = new ArrayList<IApplicationListener>();

	/**
	 * The single receiver of results; a later setSdkListener replaces it.
	 */
	private MelraRiaListener melraRiaListener;

	private static MelraRia _instance;

	/**
	 * Lets one loop helper call any listener method, with the call wrapped in an anonymous class.
	 */
	interface CallRunnable<T> {
		public void run(T callback);
	}

	private void callActivityListener(List<IActivityListener> listeners, CallRunnable<IActivityListener> callback) {
		for (IActivityListener activityListener : listeners) {
			callback.run(activityListener);
		}
	}

	private void callApplicationListener(List<IApplicationListener> listeners, CallRunnable<IApplicationListener> callback) {
		for (IApplicationListener applicationListener : listeners) {
			callback.run(applicationListener);
		}
	}

	/**
	 * Posts callback to the UI thread and hands it the singleton, which the result callbacks below
	 * ignore.
	 */
	private void callMainThread(final CallRunnable<IU7Sdk> callback) {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				callback.run(getInstance());
			}
		});
	}

	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static MelraRia getInstance() {
		if (_instance == null) {
			_instance = new MelraRia();
		}
		return _instance;
	}

	public void addActivityListener(IActivityListener activityListener) {
		activityListeners.add(activityListener);
	}

	public void addApplicationListener(IApplicationListener applicationListener) {
		applicationListeners.add(applicationListener);
	}

	@Override
	public void applicationAttachBaseContext(final Context base) {
		callApplicationListener(applicationListeners, new CallRunnable<IApplicationListener>() {
			@Override
			public void run(IApplicationListener callback) {
				callback.applicationAttachBaseContext(base);
			}
		});
	}

	@Override
	public void applicationOnConfigurationChanged(final Configuration config) {
		callApplicationListener(applicationListeners, new CallRunnable<IApplicationListener>() {
			@Override
			public void run(IApplicationListener callback) {
				callback.applicationOnConfigurationChanged(config);
			}
		});
	}

	@Override
	public void applicationOnCreate() {
		callApplicationListener(applicationListeners, new CallRunnable<IApplicationListener>() {
			@Override
			public void run(IApplicationListener callback) {
				callback.applicationOnCreate();
			}
		});
	}

	@Override
	public void applicationOnTerminate() {
		callApplicationListener(applicationListeners, new CallRunnable<IApplicationListener>() {
			@Override
			public void run(IApplicationListener callback) {
				callback.applicationOnTerminate();
			}
		});
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Null until PluginFactory.u7Init has run.
	 */
	public MelraRiaParams getSdkParams() {
		return PluginFactory.getSdkParams();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		callActivityListener(activityListeners, new CallRunnable<IActivityListener>() {
			@Override
			public void run(IActivityListener callback) {
				callback.onActivityResult(requestCode, resultCode, data);
			}
		});
	}

	@Override
	public void onBackPressed() {
		callActivityListener(activityListeners, new CallRunnable<IActivityListener>() {
			@Override
			public void run(IActivityListener callback) {
				callback.onBackPressed();
			}
		});
		// Runs after every listener has seen the back press. Activity.runOnUiThread runs the task
		// at once when already on the UI thread, so when called from MmoActivity this happens
		// before the platform's back handling.
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				MelraRiaUserPay.getInstance().onExitGame();
			}
		});
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		callActivityListener(activityListeners, new CallRunnable<IActivityListener>() {
			@Override
			public void run(IActivityListener callback) {
				callback.onConfigurationChanged(newConfig);
			}
		});
	}

	@Override
	public void onCreate(final Bundle bundle) {
		callActivityListener(activityListeners, new CallRunnable<IActivityListener>() {
			@Override
			public void run(IActivityListener callback) {
				callback.onCreate(bundle);
			}
		});
	}

	/**
	 * Empty; data events are discarded.
	 */
	public void onDataEvent(String key, String value) {

	}

	@Override
	public void onDestroy() {
		callActivityListener(activityListeners, new CallRunnable<IActivityListener>() {
			@Override
			public void run(IActivityListener callback) {
				callback.onDestroy();
			}
		});
	}

	/**
	 * Unlike the other callbacks, this one never reaches the listeners. Only the back key triggers
	 * onExitGame, and other key codes do nothing.
	 */
	public void onKeyDown(final int keyCode, final KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			MelraRiaUserPay.getInstance().onExitGame();
		}
	}

	@Override
	public void onNewIntent(final Intent newIntent) {
		callActivityListener(activityListeners, new CallRunnable<IActivityListener>() {
			@Override
			public void run(IActivityListener callback) {
				callback.onNewIntent(newIntent);
			}
		});
	}

	@Override
	public void onPause() {
		callActivityListener(activityListeners, new CallRunnable<IActivityListener>() {
			@Override
			public void run(IActivityListener callback) {
				callback.onPause();
			}
		});
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		callActivityListener(activityListeners, new CallRunnable<IActivityListener>() {
			@Override
			public void run(IActivityListener callback) {
				callback.onRequestPermissionsResult(requestCode,permissions,grantResults);
			}
		});
	}

	@Override
	public void onRestart() {
		callActivityListener(activityListeners, new CallRunnable<IActivityListener>() {
			@Override
			public void run(IActivityListener callback) {
				callback.onRestart();
			}
		});
	}

	/**
	 * Example: onResult(1, msg) called from a worker thread is queued on the UI thread and later
	 * delivered as melraRiaListener.onResult(1, msg).
	 */
	@Override
	public void onResult(final int code, final String message) {
		callMainThread(new CallRunnable<IU7Sdk>() {
			@Override
			public void run(IU7Sdk callback) {
				melraRiaListener.onResult(code, message);
			}
		});
	}
	
	@Override
	public void onResultToken(final String message){
		callMainThread(new CallRunnable<IU7Sdk>() {
			@Override
			public void run(IU7Sdk callback) {
				melraRiaListener.onResultToken(message);
			}
		});
	}

	@Override
	public void onResume() {
		callActivityListener(activityListeners, new CallRunnable<IActivityListener>() {
			@Override
			public void run(IActivityListener callback) {
				callback.onResume();
			}
		});
	}

	@Override
	public void onStart() {
		callActivityListener(activityListeners, new CallRunnable<IActivityListener>() {
			@Override
			public void run(IActivityListener callback) {
				callback.onStart();
			}
		});
	}

	@Override
	public void onStop() {
		callActivityListener(activityListeners, new CallRunnable<IActivityListener>() {
			@Override
			public void run(IActivityListener callback) {
				callback.onStop();
			}
		});
	}

	@Override
	public void runOnMainThread(Runnable runnable) {
		// Throws NullPointerException if u7Init has not yet stored an activity.
		activity.runOnUiThread(runnable);
	}

	public void setSdkListener(MelraRiaListener melraRiaListener) {
		this.melraRiaListener = melraRiaListener;
	}

	/**
	 * The activity is stored first, and the factory reads the config and builds plugins, before
	 * the four component singletons are initialized; posting to the UI thread therefore already
	 * works while they set up.
	 */
	public void u7Init(Activity activity) {
		this.activity = activity;
		PluginFactory.u7Init(activity);
		MelraRiaUserPay.getInstance().u7Init(activity);
		MelraRiaSpeech.getInstance().u7Init(activity);
		MelraRiaPhoto.getInstance().u7Init(activity);
		MelraRiaPush.getInstance().u7Init(activity);
	}

}
