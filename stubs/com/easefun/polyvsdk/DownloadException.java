package com.easefun.polyvsdk;

/** Stand-in for the SDK's download failure, carrying its reason. */
public class DownloadException extends Exception {
	public enum Reason {
		ZIP_DOWNLOAD_ERROR, CREATE_UNZIP_DIR_ERROR, UNZIP_FILE_ERROR, UNZIP_FILE_COUNT_ERROR
	}

	private final Reason reason;

	public DownloadException(Reason reason, String message, Throwable cause) {
		super(message, cause);
		this.reason = reason;
	}

	public Reason getReason() {
		return reason;
	}
}
