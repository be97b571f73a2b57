/*
 * Checks device values and the extFunc codes of MelraRiaHelper against Robolectric shadows. These
 * cover settings, file-system stats, battery broadcasts, permissions, the content resolver, the
 * clipboard, processes and the download manager. Each test sets the shadow state, usually before
 * launch, and calls the helper. It then reads the reply from the activity's messages by code or
 * from what the shadows recorded.
 */
package com.melraria.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 to 19: device values and the extension functions of MelraRiaHelper. */
public class DeviceJobsTest extends JobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * This throws if no message with that code exists, so tests that expect none call
     * activity.last directly.
     */
    private JSONObject data(int code) {
        return activity.last(code).optJSONObject("data");
    }

    @Test
    public void sdkConfigComesFromMelraRiaConfig() throws Exception {
        launch();
        JSONObject config = new JSONObject(helper().getSdkConfig());
        // These values come from the melraria_config asset: channel 7, platform android and packId
        // 1003.
        assertEquals(7, config.getInt("channel"));
        assertEquals("android", config.getString("platformStr"));
        assertEquals(1003, config.getInt("packId"));
    }

    @Test
    public void deviceValuesComeFromTheDevice() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        // The arguments are total, free and available blocks. Free space must equal the 10
        // available blocks, not the 20 free ones.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 20, 10);
        launch();
        // The 1003 in the middle of the version matches the packId from the config.
        assertEquals("1.1003.3", helper().getGameVersion());
        assertEquals("device-42", helper().getDeivceId());
        assertEquals(10L * ShadowStatFs.BLOCK_SIZE, helper().getFreeSpace());
        // With no battery broadcast sent, the level reads as 100.
        assertEquals(100, helper().getBatteryLevel());
    }

    @Test
    public void batteryLevelIsReadFromTheStickyBroadcast() {
        // Level 45 of scale 50 gives 45 * 100 / 50 = 90 percent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        launch();
        assertEquals(90, helper().getBatteryLevel());
    }

    @Test
    public void toastShowsTheText() {
        launch();
        helper().toastText("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assetBytesOrNullWhenMissing() throws Exception {
        launch();
        byte[] expected;
        try (InputStream in = app.getAssets().open("melraria_config")) {
            expected = in.readAllBytes();
        }
        assertArrayEquals(expected, helper().getAssetsFileBytes("melraria_config"));
        // A missing asset gives null rather than an exception.
        assertNull(helper().getAssetsFileBytes("no_such_asset"));
    }

    @Test
    public void emulatorCheckReadsBuildValues() throws Exception {
        launch();
        helper().extFunc(4003, "");
        assertFalse(data(4003).getBoolean("emulator"));
        // ranchu is one of the hardware names DeviceUtils.isEmulator looks for.
        ShadowBuild.setHardware("ranchu");
        helper().extFunc(4003, "");
        assertTrue(data(4003).getBoolean("emulator"));
    }

    @Test
    public void microphonePermissionIsReported() throws Exception {
        launch();
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        helper().extFunc(8000, "");
        // These codes report 1 for granted and -1 for denied. 4102 answers at once when the
        // permission is already held.
        assertEquals(-1, data(8000).getInt("permission"));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        helper().extFunc(8000, "");
        assertEquals(1, data(8000).getInt("permission"));
        helper().extFunc(4102, "");
        assertEquals(1, data(4102).getInt("permission"));
    }

    private int askMicrophone(int grant, boolean rationale) throws Exception {
        // The rationale flag separates the -1 and -2 answers checked by the caller.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, rationale);
        helper().extFunc(4102, "");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only RECORD_AUDIO is asked for, one permission per request.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        // Delivered the way Android answers a permission request, which also ends the request.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant});
        // The answer goes back under the request's own code, which PermissionUtil maps to the
        // listener it stored.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, answer);
        idle();
        return data(4102).getInt("permission");
    }

    @Test
    public void microphonePermissionIsAskedAndTheAnswerReported() throws Exception {
        launch();
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // Each call makes a new request with a new code: granted gives 1, denied gives -1, and
        // denied with rationale gives -2.
        assertEquals(1, askMicrophone(PackageManager.PERMISSION_GRANTED, false));
        assertEquals(-1, askMicrophone(PackageManager.PERMISSION_DENIED, false));
        assertEquals(-2, askMicrophone(PackageManager.PERMISSION_DENIED, true));
    }

    @Test
    public void imageIsSavedToTheGallery() throws Exception {
        launch();
        File png = new File(app.getFilesDir(), "shot.png");
        // Only the .png name matters for the MIME type, and the seven bytes must come back
        // unchanged.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(png.toPath(), bytes);
        helper().extFunc(4002, png.getPath());
        // The first insert must target the external images table with the file's name and the MIME
        // type guessed from .png.
        ShadowContentResolver.InsertStatement insert = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("shot.png", insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals("image/png", insert.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        // Id 1 is the row the insert created, read back to compare its content.
        try (InputStream saved = app.getContentResolver().openInputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1))) {
            assertArrayEquals(bytes, saved.readAllBytes());
        }
    }

    @Test
    public void clipboardTextComesBackAndEmptySendsNothing() throws Exception {
        launch();
        helper().extFunc(5002, "");
        idle();
        // Nothing has been copied yet, so no code-5002 message is sent.
        assertNull(activity.last(5002));
        // 5003 copies the text, and 5002 then returns it in data.msg.
        helper().extFunc(5003, "copy me");
        helper().extFunc(5002, "");
        idle();
        assertEquals("copy me", data(5002).getString("msg"));
    }

    @Test
    public void restartStartsTheLaunchIntentAndEndsTheProcess() throws Exception {
        launch();
        helper().extFunc(5001, " ");
        // The process is ended asynchronously, so this polls up to 100 times at 50 ms, five
        // seconds at most.
        for (int i = 0; i < 100 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            Thread.sleep(50);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The relaunched component is the app's MmoActivity, and the current activity is
        // finishing.
        assertEquals("com.melraria.activity.MmoActivity", started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void apkDownloadThenInstaller() {
        launch();
        helper().downloadApk("http://127.0.0.1:18086/game.apk");
        idle();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertNotNull(request);
        assertEquals("http://127.0.0.1:18086/game.apk", shadowOf(request).getUri().toString());
        // The download is marked successful so that getUriForDownloadedFile returns a uri.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Id 0 is the first enqueued download's id, so UpdateAPK's receiver accepts this
        // broadcast.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        idle();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets the downloaded file's uri with the APK MIME type.
        assertEquals(dm.getUriForDownloadedFile(0), install.getData());
    }
}
