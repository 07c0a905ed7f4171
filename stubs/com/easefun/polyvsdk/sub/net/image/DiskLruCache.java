package com.easefun.polyvsdk.sub.net.image;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the SDK's disk LRU cache (the API shape of com.jakewharton:disklrucache): one file
 * per key and value index; a commit moves the written files into place, and the least recently read
 * or written files go once the directory holds more than maxSize bytes. No journal is kept.
 */
public final class DiskLruCache {
	private final File directory;
	private final int valueCount;
	private final long maxSize;
	private final Set<String> editing = new HashSet<>();

	private DiskLruCache(File directory, int valueCount, long maxSize) {
		this.directory = directory;
		this.valueCount = valueCount;
		this.maxSize = maxSize;
	}

	public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
		if (!directory.isDirectory() && !directory.mkdirs()) {
			throw new IOException("cannot create " + directory);
		}
		return new DiskLruCache(directory, valueCount, maxSize);
	}

	private File file(String key, int index, boolean tmp) {
		return new File(directory, key + "." + index + (tmp ? ".tmp" : ""));
	}

	/** Null unless every value of the key is there. */
	public synchronized Snapshot get(String key) throws IOException {
		File[] files = new File[valueCount];
		for (int i = 0; i < valueCount; i++) {
			files[i] = file(key, i, false);
			if (!files[i].isFile()) {
				return null;
			}
		}
		for (File f : files) {
			f.setLastModified(System.currentTimeMillis());
		}
		return new Snapshot(files);
	}

	/** Null while another edit of the key is open. */
	public synchronized Editor edit(String key) throws IOException {
		return editing.add(key) ? new Editor(key) : null;
	}

	/** The cache is closed once its directory is gone. */
	public boolean isClosed() {
		return !directory.isDirectory();
	}

	public synchronized void flush() throws IOException {
		File[] files = directory.listFiles((dir, name) -> !name.endsWith(".tmp"));
		if (files == null) {
			return;
		}
		long size = 0;
		for (File f : files) {
			size += f.length();
		}
		Arrays.sort(files, Comparator.comparingLong(File::lastModified));
		for (int i = 0; size > maxSize && i < files.length; i++) {
			size -= files[i].length();
			files[i].delete();
		}
	}

	public final class Snapshot {
		private final File[] files;

		private Snapshot(File[] files) {
			this.files = files;
		}

		public InputStream getInputStream(int index) throws FileNotFoundException {
			return new FileInputStream(files[index]);
		}

		/** Nothing to release here: this snapshot opens a file only in getInputStream. */
		public void close() {
		}
	}

	public final class Editor {
		private final String key;

		private Editor(String key) {
			this.key = key;
		}

		public OutputStream newOutputStream(int index) throws FileNotFoundException {
			return new FileOutputStream(file(key, index, true));
		}

		public void commit() throws IOException {
			synchronized (DiskLruCache.this) {
				for (int i = 0; i < valueCount; i++) {
					File tmp = file(key, i, true);
					if (tmp.isFile() && !tmp.renameTo(file(key, i, false))) {
						throw new IOException("cannot commit " + tmp);
					}
				}
				editing.remove(key);
			}
		}

		public void abort() {
			synchronized (DiskLruCache.this) {
				for (int i = 0; i < valueCount; i++) {
					file(key, i, true).delete();
				}
				editing.remove(key);
			}
		}
	}
}
