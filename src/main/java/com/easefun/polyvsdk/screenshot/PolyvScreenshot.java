package com.easefun.polyvsdk.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.net.PolyvNetHelper;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Asks the server for the frame at the current playback second and saves it as a JPEG; results
 * arrive only through the callback.
 */
@Deprecated
public class PolyvScreenshot implements ScreenshotErrorCodes {
	private static final String SNAPSHOT_URL = "https://media-cdn.example/snapshot/videoimage.php";
	private static final String SCREENSHOT_FOLDER = "/acmeplayscreenshot";

	private ScreenshotCallback callback;
	private long seconds;
	private String saveDir;

	private void reportError(int errorCode) {
		if (callback != null) {
			callback.onError(errorCode);
		}
	}

	private void notifySaved(String path) {
		if (callback != null) {
			callback.onSaved(path);
		}
	}

	/**
	 * Returns at once; the download and save run on a new thread, so callbacks from that work
	 * arrive off the caller's thread.
	 */
	public void saveScreenshot(IjkVideoView videoView, final Context context, final boolean showInGallery) {
		int currentPos = videoView.getCurrentPosition();
		final Video.HlsSpeedType hlsSpeedType = videoView.getHlsSpeedType();
		// Duration is floored and position rounded to whole seconds: position 12600 ms gives 13,
		// duration 12400 ms gives 12, so the clamp below yields 12.
		long videoDuration = (long) Math.floor(videoView.getDuration() / 1000d);
		seconds = Math.round(currentPos / 1000d);
		if (hlsSpeedType == Video.HlsSpeedType.SPEED_1_5X) {
			//（注意）1.5倍速时按倍速换算秒数，且不截断到视频时长；
			seconds = (long) (seconds * 1.5);
		}
		// Clamp applies only at normal speed; the 1.5x value is left unclamped.
		if (seconds > videoDuration && hlsSpeedType != Video.HlsSpeedType.SPEED_1_5X) {
			seconds = videoDuration;
		}

		StringBuilder stringBuilder = new StringBuilder();
		PolyvVideoVO videoVO = videoView.getVideo();
		if (videoVO == null) {
			// Reported on the caller's thread, before any thread is started.
			reportError(ERROR_NO_VIDEO);
			return;
		}

		final String vid = videoVO.getVid();
		final int level = videoVO.getDfNum();
		stringBuilder.append(vid);
		stringBuilder.append(level);
		stringBuilder.append(seconds);
		// The sign is the MD5 of vid, level, seconds and this suffix joined with no separators, as
		// 32 lowercase hex chars; the server expects the same order.
		stringBuilder.append("SNAPSHOT_SIGN_SALT");
		final String sign = new String(toLowerHex(md5OfString(stringBuilder.toString())));
		// The thread uses this copy, so a later call that sets seconds can't change the signed second.
		final long second = seconds;

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				StringBuilder urlBuilder = new StringBuilder();
				urlBuilder.append("?vid=");
				urlBuilder.append(vid);
				urlBuilder.append("&level=");
				urlBuilder.append(level);
				urlBuilder.append("&second=");
				urlBuilder.append(second);
				urlBuilder.append("&sign=");
				urlBuilder.append(sign);

				HttpURLConnection httpURLConnection = null;
				FileOutputStream stream = null;
				StringBuilder fileName = null;

				try {
					// The host goes to the app.server.url setting when it is set.
					URL url = new URL(PolyvNetHelper.toServer(SNAPSHOT_URL) + urlBuilder.toString());
					httpURLConnection = (HttpURLConnection) url.openConnection();
					httpURLConnection.setConnectTimeout(30000);
					httpURLConnection.setReadTimeout(15000);
					httpURLConnection.setRequestMethod("GET");
					// Only 200 counts as success; any other status reports ERROR_HTTP_RESPONSE.
					if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						InputStream inputStream = httpURLConnection.getInputStream();
						// The whole body is buffered in memory before decoding.
						byte[] imageData = readStream(inputStream);

						Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
						if (bitmap == null) {
							reportError(ERROR_DECODE_FAILED);
							return;
						}

						// Computed once and cached: a sibling of the download dir named by
						// SCREENSHOT_FOLDER, e.g. /a/b/downloads becomes /a/b/acmeplayscreenshot.
						if (saveDir == null) {
							File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
							PolyvDevMountInfo.getInstance().mkdirs(downloadDir);
							String downloadDirPath = downloadDir.getAbsolutePath();
							String pureDownloadPath = downloadDirPath.substring(0, downloadDirPath.lastIndexOf("/"));
							saveDir = pureDownloadPath + SCREENSHOT_FOLDER;
						}

						File file = new File(saveDir);
						if (!file.exists()) {
							file.mkdirs();
						}

						fileName = new StringBuilder();
						fileName.append("acmeplay_");
						fileName.append(vid);
						fileName.append("_");

						// kk is the 1-24 hour field; two saves of one vid in the same second share
						// a name and the later overwrites the earlier.
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddkkmmss");
						Date date = new Date();
						fileName.append(simpleDateFormat.format(date));
						fileName.append(".jpg");

						stream = new FileOutputStream(new File(saveDir, fileName.toString()));
						// JPEG at quality 100.
						boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
						File saveFile = new File(saveDir, fileName.toString());
						// Groups as (exists && empty) || !compress.
						if (saveFile.exists() && saveFile.length() == 0 || !compress) {
							//此处有可能返回为true,但是实际图片未生成，所以判断之
							reportError(ERROR_SAVE_FAILED);
							return;
						}
						String savedPath = saveDir + "/" + fileName.toString();
						notifySaved(savedPath);
						if (showInGallery) {
							// Application context is used so the scan does not keep the caller's
							// context.
							MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{savedPath}, null, null);
						}
					} else {
						reportError(ERROR_HTTP_RESPONSE);
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					reportError(ERROR_FILE_NOT_FOUND);
				} catch (IOException e) {
					e.printStackTrace();
					reportError(ERROR_IO);
				} finally {
					// Runs on every path, including the early returns, so the file stream is
					// always closed once opened, and the connection with its input stream too.
					if (httpURLConnection != null) {
						httpURLConnection.disconnect();
					}
					if (stream != null) {
						try {
							stream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
		thread.start();
	}

	private static final char[] HEX_DIGITS_LOWER =
			{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	private static final char[] HEX_DIGITS_UPPER =
			{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

	/**
	 * Converts an array of bytes into an array of characters representing the hex values.
	 * <p>
	 * Uses lower-case characters.
	 *
	 * @param data the data to convert
	 * @return the hex values
	 */
	public static char[] toLowerHex(final byte[] data) {
		return toHex(data, true);
	}

	/**
	 * Converts an array of bytes into an array of characters representing the hex values.
	 *
	 * @param data        the data to convert
	 * @param toLowerCase {@code true} converts to lowercase, {@code false} to uppercase
	 * @return the hex values
	 */
	public static char[] toHex(final byte[] data, final boolean toLowerCase) {
		return encodeHex(data, toLowerCase ? HEX_DIGITS_LOWER : HEX_DIGITS_UPPER);
	}

	/**
	 * Converts an array of bytes into a new array of characters using the specified digits.
	 *
	 * @param data   binary input of bytes
	 * @param digits array to translate bytes into hex values
	 * @return array with hex values
	 */
	protected static char[] encodeHex(final byte[] data, final char[] digits) {
		final int l = data.length;
		// Two chars per byte, so 16 MD5 bytes give 32 chars.
		final char[] out = new char[l << 1];
		// two characters form the hex value.
		for (int i = 0, j = 0; i < l; i++) {
			// The mask lifts the byte to int before the shift, avoiding sign extension: byte 0xA7
			// gives 'a' then '7'.
			out[j++] = digits[(0xF0 & data[i]) >>> 4];
			out[j++] = digits[0x0F & data[i]];
		}
		return out;
	}

	private byte[] readStream(InputStream inputStream) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int bufferLen = 0;
		// Copies in 1024-byte chunks until end of stream.
		while ((bufferLen = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, bufferLen);
		}
		outputStream.close();
		return outputStream.toByteArray();
	}

	private static byte[] toBytes(final String str, final Charset charset) {
		// Null input yields null rather than an exception.
		if (str == null) {
			return null;
		}
		return str.getBytes(charset);
	}

	/**
	 * Encodes the specified String into an array of UTF-8 bytes.
	 *
	 * @param str the String to encode
	 * @return The byte[] with the String data, or null if the String is null
	 */
	public static byte[] utf8Bytes(final String str) {
		return toBytes(str, Charset.forName("UTF-8"));
	}

	/**
	 * Returns a MessageDigest for the given {@code algorithm}.
	 *
	 * @param algorithm The name of the algorithm requested.
	 * @return A digest instance.
	 * @throws IllegalArgumentException when a {@link NoSuchAlgorithmException} is caught, provided for convenience so the caller can throw it unchecked.
	 */
	public static MessageDigest getMessageDigest(final String algorithm) {
		try {
			return MessageDigest.getInstance(algorithm);
		} catch (final NoSuchAlgorithmException e) {
			// Wraps the checked exception so callers need no throws clause.
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Returns an MD5 MessageDigest.
	 *
	 * @return An MD5 digest instance.
	 * @throws IllegalArgumentException when a {@link NoSuchAlgorithmException} is caught
	 */
	public static MessageDigest md5Digest() {
		return getMessageDigest("MD5");
	}

	/**
	 * Calculates the MD5 digest and returns the value as a 16 element {@code byte[]}.
	 *
	 * @param data Data to digest
	 * @return MD5 digest
	 */
	public static byte[] md5OfString(final String data) {
		return md5OfBytes(utf8Bytes(data));
	}

	/**
	 * Calculates the MD5 digest and returns the value as a 16 element {@code byte[]}.
	 *
	 * @param data Data to digest
	 * @return MD5 digest
	 */
	public static byte[] md5OfBytes(final byte[] data) {
		return md5Digest().digest(data);
	}

	public void setSaveDir(String saveDir) {
		this.saveDir = saveDir;
	}

	public void setCallback(ScreenshotCallback callback) {
		this.callback = callback;
	}

	public interface ScreenshotCallback {

		void onError(int errorCode);

		void onSaved(String savedPath);
	}
}
