package com.easefun.polyvsdk.download.info;

/** Stand-in for the SDK's download entry: a vid, its bitrate and 1 complete or 2 partial. */
public class PolyvDownloadInfo {
	private final String vid;
	private final int bitrate;
	private final int state;

	public PolyvDownloadInfo(String vid, int bitrate, int state) {
		this.vid = vid;
		this.bitrate = bitrate;
		this.state = state;
	}

	public String getVid() {
		return vid;
	}

	public int getBitrate() {
		return bitrate;
	}

	public int getState() {
		return state;
	}
}
