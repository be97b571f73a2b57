/*
 * Exercises the speech, photo and push plugins by calling helper() on a launched activity and
 * reading the JSON answers that UnityTestActivity records under each code. Answers produced away
 * from the main thread are waited for with awaitMessage, which polls and drains the looper;
 * answers produced on the main thread are settled with idle(). Inputs are faked through
 * Robolectric shadows: ShadowAudioRecord supplies recorded audio via feedSamples,
 * ShadowMediaPlayer handles playback, and ShadowActivity delivers camera results. The download
 * test runs against a local HttpServer on a system-chosen port.
 */
package com.melraria.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.MediaStore;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Jobs 20 to 22: the speech, photo and push plugins that PluginFactory loads. */
public class PluginJobsTest extends JobTest {

    /**
     * Evaluated each time a test instance is constructed. Every file the tests write or expect is
     * resolved under this directory.
     */
    private final File files = RuntimeEnvironment.getApplication().getFilesDir();

    private JSONObject awaitMessage(int code) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about 5 s), draining the main looper each round so
        // that posted answers get delivered. If nothing arrives it returns null, and the caller's
        // getJSONObject then throws NullPointerException.
        for (int i = 0; i < 100 && activity.last(code) == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return activity.last(code);
    }

    /**
     * 3200 bytes filled by (byte) i, which wraps: 127 is followed by -128, and 256 becomes 0
     * again. The varied pattern lets the WAV body be compared byte for byte.
     */
    private static final byte[] SAMPLES = new byte[3200];

    static {
        for (int i = 0; i < SAMPLES.length; i++) {
            SAMPLES[i] = (byte) i;
        }
    }

    /** Feeds SAMPLES to the recorder, then reads of length 0; answers how many bytes were read. */
    private AtomicInteger feedSamples() {
        final AtomicInteger fed = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offset, int size, boolean isBlocking) {
                // Never copies past the end of SAMPLES. With reads of size 1024, the results are
                // 1024, 1024, 1024, 128, and then 0 from then on, since 3 × 1024 leaves 128 of the
                // 3200 bytes.
                int n = Math.min(size, SAMPLES.length - fed.get());
                System.arraycopy(SAMPLES, fed.get(), audioData, offset, n);
                // fed serves as both the read position for the next copy and the count the test
                // polls to learn that all samples were consumed.
                fed.addAndGet(n);
                return n;
            }
        });
        return fed;
    }

    @Test
    public void speechRecordsAWavAndPlaysItBack() throws Exception {
        launch();
        AtomicInteger fed = feedSamples();
        String path = new File(files, "voice.wav").getPath();
        // speech(1, path) begins a recording that speech(2, "") ends and speech(0, "") cancels, as
        // the two tests show. The loop then waits up to about 2 s (100 × 20 ms) for all 3200 bytes
        // to be read before stopping.
        helper().speech(1, path);
        for (int i = 0; i < 100 && fed.get() < SAMPLES.length; i++) {
            Thread.sleep(20);
        }
        helper().speech(2, "");
        // A finished recording answers code 10, carrying the saved path in data.path.
        assertEquals(path, awaitMessage(10).getJSONObject("data").getString("path"));

        byte[] wav = Files.readAllBytes(new File(path).toPath());
        // The 44-byte WAV header is little-endian. Expected values are 1 channel at offset 22,
        // 16000 Hz at 24, 16 bits per sample at 34, and a data size of 3200 at 40. Everything
        // after byte 44 must equal SAMPLES exactly.
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4));
        assertEquals("WAVE", new String(wav, 8, 4));
        assertEquals(16000, header.getInt(24));
        assertEquals(1, header.getShort(22));
        assertEquals(16, header.getShort(34));
        assertEquals(SAMPLES.length, header.getInt(40));
        assertArrayEquals(SAMPLES, Arrays.copyOfRange(wav, 44, wav.length));

        final AtomicReference<MediaPlayer> created = new AtomicReference<>();
        // The create listener captures the player that playAudio makes. MediaInfo(100, 0) declares
        // the file as 100 ms long with no preparation delay.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.set(player));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(100, 0));
        helper().playAudio(path);
        // STARTED right after the call shows that playback begins without any idling.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(created.get()).getState());
        // Advancing the clock 200 ms, past the 100 ms duration, completes playback. END shows the
        // player was then released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(created.get()).getState());
    }

    @Test
    public void cancelledSpeechLeavesNoFile() throws Exception {
        launch();
        feedSamples();
        File file = new File(files, "cancelled.wav");
        helper().speech(1, file.getPath());
        // Cancelling straight after starting must delete the partial file and must send no code 10
        // answer.
        helper().speech(0, "");
        idle();
        assertFalse(file.exists());
        assertNull(activity.last(10));
    }

    @Test
    public void photoFromTheCameraIsSaved() throws Exception {
        launch();
        String path = new File(files, "photo.png").getPath();
        helper().takePhoto(1, path);
        // The photo plugin must have started an image-capture activity for result. Its intent is
        // replayed below to deliver both a cancelled and a successful result.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // A cancelled capture must produce no code 15 message.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(activity.last(15));

        // A small bitmap in the "data" extra, the form a capture without an output file returns,
        // must be written to path and answered with type 1 and that path.
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        idle();
        JSONObject data = activity.last(15).getJSONObject("data");
        assertEquals(1, data.getInt("type"));
        assertEquals(path, data.getString("path"));
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void photoIsDownloaded() throws Exception {
        byte[] image = {1, 2, 3, 4, 5};
        // Port 0 lets the system choose a free port, which is read back through getAddress(). A
        // backlog of 0 means the default backlog.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img/pic.png", exchange -> {
            // Sends an exact content length of 5, then closes the body so the exchange completes.
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(image);
            }
        });
        server.start();
        try {
            launch();
            helper().downPhoto("http://127.0.0.1:" + server.getAddress().getPort() + "/img/pic.png");
            String saved = awaitMessage(16).getJSONObject("data").getString("msg");
            // The saved file takes the last URL path segment, pic.png, under the files directory,
            // and the answer's msg carries that path.
            assertEquals(new File(files, "pic.png").getPath(), saved);
            assertArrayEquals(image, Files.readAllBytes(new File(saved).toPath()));
        } finally {
            // Runs even when an assertion fails. stop(0) does not wait for exchanges in progress.
            server.stop(0);
        }
    }

    @Test
    public void pushBindsAndUnbindsTheAccountAndGivesTheToken() throws Exception {
        launch();
        // The asserts below expect the following: binding "acc" answers 9004 with "acc"; binding
        // an empty account answers 9005 with "account is empty"; 9003 answers a non-empty token;
        // 9002 answers with the unbound account.
        helper().extFunc(9001, "acc");
        helper().extFunc(9001, "");
        helper().extFunc(9003, "");
        helper().extFunc(9002, "acc");
        idle();
        assertEquals("acc", activity.last(9004).getJSONObject("data").getString("msg"));
        assertEquals("account is empty", activity.last(9005).getJSONObject("data").getString("msg"));
        assertFalse(activity.last(9003).getJSONObject("data").getString("msg").isEmpty());
        assertEquals("acc", activity.last(9002).getJSONObject("data").getString("msg"));
    }
}
