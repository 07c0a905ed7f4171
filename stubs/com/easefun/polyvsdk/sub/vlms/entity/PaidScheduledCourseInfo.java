package com.easefun.polyvsdk.sub.vlms.entity;

/** Stand-in for a course entity the deprecated parsers name; no field of it is read. */
public class PaidScheduledCourseInfo {
}
