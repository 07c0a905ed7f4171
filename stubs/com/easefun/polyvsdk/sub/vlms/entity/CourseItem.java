package com.easefun.polyvsdk.sub.vlms.entity;

/** Stand-in for a course in a course page. */
public class CourseItem {
	private String courseId;
	private String title;

	public String getCourseId() {
		return courseId;
	}

	public String getTitle() {
		return title;
	}
}
