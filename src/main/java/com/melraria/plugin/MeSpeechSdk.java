/*
 * Records 16-bit mono PCM at 16 kHz on a worker thread and frames it as a WAV file. start reserves
 * a 44-byte header and streams samples after it. stop joins the thread, writes the real header
 * over the reserved bytes and reports the path, while cancel joins and deletes the file. The
 * recording flag, written by the caller and read in the loop, is what ends the thread. playWav
 * does not depend on recording state.
 */
package com.melraria.plugin;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.melraria.core.MelraRiaProxy;
import com.melraria.core.U7Code;
import com.melraria.core.base.ISpeech;
import com.melraria.util.MelraRiaLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Voice messages: records the microphone (16 kHz mono 16-bit PCM) into a WAV file and plays WAV
 * files back.
 */
public class MeSpeechSdk implements ISpeech {

	private static final String sTag = "MeSpeechSdk";
	private static final int SAMPLE_RATE = 16000;
	private static final int HEADER_SIZE = 44;

	private AudioRecord audioRecord;
	private Thread recordThread;
	/**
	 * The flag is volatile so the worker sees the false that endRecording writes and leaves its
	 * read loop.
	 */
	private volatile boolean recording = false;
	private String path;

	@Override
	public void u7Init(Activity activity) {
	}

	/**
	 * Starts recording into a WAV file at the given path, off the UI thread.
	 */
	@Override
	public void start(String audioPath) {
		// A recording that is still running is cancelled, deleting its file, before the fields are
		// reused.
		if (recording) {
			cancel();
		}
		path = audioPath;
		// The buffer is at least SAMPLE_RATE / 5 = 3200 bytes. At 2 bytes per sample that is 1600
		// samples, or 0.1 s of audio.
		int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 5);
		final FileOutputStream out;
		try {
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT, bufferSize);
			out = new FileOutputStream(audioPath);
			// These 44 zero bytes hold the place of the header, which stop overwrites once the
			// data length is known.
			out.write(new byte[HEADER_SIZE]);
			audioRecord.startRecording();
		} catch (IOException | RuntimeException e) {
			MelraRiaLog.e(sTag, "start failed: " + e);
			// Any failure leaves recording false, so a later stop or cancel does nothing.
			releaseRecord();
			return;
		}
		recording = true;
		final byte[] buffer = new byte[bufferSize];
		recordThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					while (recording) {
						int n = audioRecord.read(buffer, 0, buffer.length);
						if (n > 0) {
							out.write(buffer, 0, n);
						}
					}
				} catch (IOException e) {
					MelraRiaLog.e(sTag, "record failed: " + e);
				} finally {
					try {
						out.close();
					} catch (IOException e) {
						MelraRiaLog.e(sTag, "close failed: " + e);
					}
				}
			}
		});
		recordThread.start();
	}

	/**
	 * Ends the recording, writes the WAV header and tells the game where the file is.
	 */
	@Override
	public void stop() {
		if (!endRecording()) {
			return;
		}
		try (RandomAccessFile wav = new RandomAccessFile(path, "rw")) {
			wav.seek(0);
			// The data size is the file length less the header: one second of audio gives 32000
			// bytes of data in a file of 32044 bytes.
			wav.write(wavHeader((int) wav.length() - HEADER_SIZE));
		} catch (IOException e) {
			MelraRiaLog.e(sTag, "header failed: " + e);
			return;
		}
		JSONObject result = new JSONObject();
		try {
			result.put("path", path);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MelraRiaProxy.onResult(U7Code.SDK_XFYUN_SPEECH, result.toString());
	}

	/**
	 * Ends the recording and deletes the file; nothing is sent to the game.
	 */
	@Override
	public void cancel() {
		if (endRecording()) {
			new File(path).delete();
		}
	}

	@Override
	public void playWav(String wavPath) {
		MediaPlayer player = new MediaPlayer();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		try {
			player.setDataSource(wavPath);
			player.prepare();
			player.start();
		} catch (IOException | RuntimeException e) {
			MelraRiaLog.e(sTag, "play failed: " + e);
			player.release();
		}
	}

	/**
	 * Stops the recording thread and the recorder. False when nothing was recording.
	 */
	private boolean endRecording() {
		if (!recording) {
			return false;
		}
		recording = false;
		try {
			// Joining waits for the worker's finally to close the stream, so the header write or
			// delete that follows sees the whole file.
			recordThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		releaseRecord();
		return true;
	}

	private void releaseRecord() {
		if (audioRecord != null) {
			if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
				audioRecord.stop();
			}
			audioRecord.release();
			audioRecord = null;
		}
	}

	private static byte[] wavHeader(int dataSize) {
		// Mono 16-bit means 2 bytes per frame, so 16000 frames per second give 32000 bytes per
		// second and a block align of 2.
		int byteRate = SAMPLE_RATE * 2;
		ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
		// The RIFF size counts everything after its own field: 36 header bytes plus the data,
		// which is 32036 for one second.
		header.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + dataSize).put(new byte[]{'W', 'A', 'V', 'E'});
		header.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) 1);
		header.putInt(SAMPLE_RATE).putInt(byteRate).putShort((short) 2).putShort((short) 16);
		header.put(new byte[]{'d', 'a', 't', 'a'}).putInt(dataSize);
		return header.array();
	}
}
