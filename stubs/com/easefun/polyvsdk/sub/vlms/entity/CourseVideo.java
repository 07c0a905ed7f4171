package com.easefun.polyvsdk.sub.vlms.entity;

import com.easefun.polyvsdk.Video;

/** Stand-in for a course's video: the video JSON as sent, and the Video read from it. */
public class CourseVideo {
	private String videoJson;
	private transient Video video;

	public String getVideoJson() {
		return videoJson;
	}

	public Video getVideo() {
		return video;
	}

	public void setVideo(Video video) {
		this.video = video;
	}
}
