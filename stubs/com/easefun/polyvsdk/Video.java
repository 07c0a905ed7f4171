package com.easefun.polyvsdk;

/** Stand-in for the SDK's video info: the fields read from a video JSON. */
public class Video {
	private final String vid;
	private final String title;

	public Video(String vid, String title) {
		this.vid = vid;
		this.title = title;
	}

	public String getVid() {
		return vid;
	}

	public String getTitle() {
		return title;
	}

	/** Playback speed of an HLS download; its name prefixes the 1.5x files. */
	public enum HlsSpeedType {
		SPEED_1X("1x"), SPEED_1_5X("1.5x");

		private final String name;

		HlsSpeedType(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
