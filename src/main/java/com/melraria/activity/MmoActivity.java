/*
 * Hosts the game activity by relaying each platform callback to the MelraRia singleton and then to
 * the superclass; onCreate is the exception and calls the superclass before the helper and the
 * singleton. A screen wake lock follows a flag. onCreate turns the flag on and acquires the lock,
 * onPause releases the lock but keeps the flag, and onResume acquires it again, so reacquisition
 * stops only once setWakeLock(0) clears the flag.
 */
package com.melraria.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;

import com.melraria.core.MelraRia;
import com.melraria.core.base.IUnityPlayer;
import com.melraria.helper.MelraRiaHelper;

/**
 * Forwards each lifecycle callback to the MelraRia singleton, in most cases before the platform's own
 * handling. It also holds a screen wake lock while the activity is in the foreground.
 */
public class MmoActivity extends Activity implements IUnityPlayer {

    /**
     * Desired lock state. Only setWakeLock changes it, so pausing does not clear it.
     */
    private boolean isWakeLock = false;
    private static final String WAKELOCK_TAG = "WAKELOCK_TAG";
    /**
     * Null whenever no lock is held; checkWakeLock uses null to decide whether to acquire.
     */
    private PowerManager.WakeLock mWakeLock;

    /**
     * Releases only while the flag is set and leaves the flag true, so the next onResume gets a
     * fresh lock through checkWakeLock.
     */
    private void clearWakeLock() {
        if (isWakeLock && mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * Empty implementation; messages sent through this method are dropped.
     */
    @Override
    public void UnitySendMessage(String gameObject, String method, String message) {
    }

    /**
     * Brings the lock in line with the flag: it acquires a new lock when the flag is set and none
     * is held, and releases and nulls it when the flag is clear. Any exception from the power
     * service is swallowed, and if mWakeLock is still null the next call tries again.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("InvalidWakeLockTag")
    public void checkWakeLock() {
        if (isWakeLock) {
            if (mWakeLock == null) {
                try {
                    PowerManager mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    mWakeLock = mPowerManager.newWakeLock(
                            PowerManager.SCREEN_BRIGHT_WAKE_LOCK, WAKELOCK_TAG);
                    mWakeLock.acquire();
                } catch (Exception ex) {
                    // exception ignored
                }
            }
        } else {
            if (mWakeLock != null) {
                mWakeLock.release();
                mWakeLock = null;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        MelraRia.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        MelraRia.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Helper setup runs before the singleton's listeners get onCreate and before the first
        // wake lock request.
        melraRiaHelper().u7Init(this);

        MelraRia.getInstance().onCreate(bundle);
        // Any non-zero value enables the lock, so this acquires it right away.
        setWakeLock(1);
    }

    @Override
    protected void onDestroy() {
        MelraRia.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The singleton only reacts to the back key here and does not notify its listeners; the
        // value returned is the superclass result.
        MelraRia.getInstance().onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        MelraRia.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        MelraRia.getInstance().onPause();
        // The lock is released after the singleton's pause fan-out and before the platform's own
        // pause.
        clearWakeLock();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MelraRia.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        MelraRia.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        MelraRia.getInstance().onResume();
        // Acquires again the lock dropped in onPause, as long as the flag is still set.
        checkWakeLock();
        super.onResume();
    }

    @Override
    protected void onStart() {
        MelraRia.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        MelraRia.getInstance().onStop();
        super.onStop();
    }

    /**
     * Forwards the same way as onNewIntent but skips the superclass, so the activity's own intent
     * handling does not run.
     */
    protected void sdkOnNewIntent(Intent intent) {
        MelraRia.getInstance().onNewIntent(intent);
    }

    /**
     * Any non-zero value turns the lock on, so 1 or -1 gives true and 0 gives false; the lock is
     * then acquired or released at once.
     */
    public void setWakeLock(int value) {
        if (value != 0)
            isWakeLock = true;
        else
            isWakeLock = false;
        checkWakeLock();
    }

    public MelraRiaHelper melraRiaHelper() {
        return MelraRiaHelper.getInstance();
    }
}
