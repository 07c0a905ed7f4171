package com.easefun.polyvsdk.download.multimedia;

import com.easefun.polyvsdk.DownloadException;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.download.listener.ProgressListener;
import com.easefun.polyvsdk.download.listener.ppt.PptListener;
import com.easefun.polyvsdk.net.PolyvNetUrlVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the SDK's zip downloader: on its own thread it fetches the zip from the first
 * address that answers, unpacks it beside itself and reports bytes, unpack percent and the end.
 */
public class ZipMultimediaDownloader {
	private final ZipMultimedia media;
	private volatile PptListener listener;
	private volatile ProgressListener progressListener;
	private volatile boolean cancelled;

	public ZipMultimediaDownloader(ZipMultimedia media) {
		this.media = media;
	}

	public void setListener(PptListener listener) {
		this.listener = listener;
	}

	public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	public void start() {
		new Thread(this::run, "ZipMultimediaDownloader").start();
	}

	public void cancel() {
		cancelled = true;
	}

	public void release() {
		cancel();
		listener = null;
		progressListener = null;
	}

	private void run() {
		ArrayList<String> exceptionList = new ArrayList<>();
		ArrayList<String> logList = new ArrayList<>();
		File dir = new File(media.getFileDir());
		File zip = new File(dir, media.getFileName());
		String url = "";
		if (!dir.isDirectory() && !dir.mkdirs()) {
			fail(url, DownloadException.Reason.CREATE_UNZIP_DIR_ERROR, null, exceptionList, logList);
			return;
		}
		boolean downloaded = false;
		for (PolyvNetUrlVO urlVO : media.getNetUrlVOs()) {
			url = urlVO.getUrl();
			logList.add(url);
			try {
				download(url, zip);
				downloaded = true;
				break;
			} catch (IOException e) {
				exceptionList.add(PolyvSDKUtil.getExceptionFullMessage(e, -1));
			}
		}
		if (cancelled) {
			return;
		}
		if (!downloaded) {
			fail(url, DownloadException.Reason.ZIP_DOWNLOAD_ERROR, null, exceptionList, logList);
			return;
		}
		int count;
		try {
			count = unzip(zip, dir);
		} catch (IOException e) {
			exceptionList.add(PolyvSDKUtil.getExceptionFullMessage(e, -1));
			fail(url, DownloadException.Reason.UNZIP_FILE_ERROR, e, exceptionList, logList);
			return;
		}
		if (cancelled) {
			return;
		}
		if (count < media.getInZipFileCount()) {
			logList.add(count + " of " + media.getInZipFileCount() + " files in " + zip);
			fail(url, DownloadException.Reason.UNZIP_FILE_COUNT_ERROR, null, exceptionList, logList);
			return;
		}
		ProgressListener progress = progressListener;
		if (progress != null) {
			progress.onFinish();
		}
		PptListener done = listener;
		if (done != null) {
			done.onComplete();
		}
	}

	private void download(String url, File zip) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("response code " + connection.getResponseCode() + " for " + url);
			}
			long total = connection.getContentLengthLong();
			long finished = 0;
			byte[] buffer = new byte[8192];
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
				for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
					out.write(buffer, 0, n);
					finished += n;
					PptListener l = listener;
					if (l != null && total > 0) {
						l.onProgressBytes(finished, total);
					}
				}
			}
		} finally {
			connection.disconnect();
		}
	}

	/** Unpacks every file of the zip into dir; returns how many files it wrote. */
	private int unzip(File zip, File dir) throws IOException {
		int count = 0;
		int expected = Math.max(1, media.getInZipFileCount());
		byte[] buffer = new byte[8192];
		try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
			for (ZipEntry entry; !cancelled && (entry = in.getNextEntry()) != null; ) {
				File out = new File(dir, entry.getName());
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				out.getParentFile().mkdirs();
				try (OutputStream os = new FileOutputStream(out)) {
					for (int n; (n = in.read(buffer)) != -1; ) {
						os.write(buffer, 0, n);
					}
				}
				count++;
				ProgressListener progress = progressListener;
				if (progress != null) {
					progress.onProgress(Math.min(100, count * 100 / expected));
				}
			}
		}
		return count;
	}

	private void fail(String url, DownloadException.Reason reason, Throwable cause, ArrayList<String> exceptionList, ArrayList<String> logList) {
		PptListener l = listener;
		if (l != null) {
			l.onError(url, new DownloadException(reason, String.valueOf(reason), cause), exceptionList, logList);
		}
	}
}
