package com.easefun.polyvsdk.sub.vlms.entity;

import java.util.List;

/** Stand-in for the course list entity: the courses. */
public class PolyvCoursesInfo {
	private List<CourseItem> courses;

	public List<CourseItem> getCourses() {
		return courses;
	}
}
