/*
 * Builds the event text once when constructed; toString returns that same text.
 */
package com.easefun.polyvsdk.vo.log;

/** Stand-in for the SDK's download statistics event. */
public class PolyvStatisticsDownload {
	private final String text;

	public PolyvStatisticsDownload(String playId, String vid, int bitrate, String event, String code) {
		text = event + "{playId=" + playId + ", vid=" + vid + ", bitrate=" + bitrate + ", code=" + code + "}";
	}

	@Override
	public String toString() {
		return text;
	}
}
