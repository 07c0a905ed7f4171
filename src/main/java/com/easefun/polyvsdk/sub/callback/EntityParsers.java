/*
 * Pairs ten response parsers with ten matching callback interfaces, one pair per entity type, all
 * nested in a deprecated holder class. Each parser extends JsonResponseCallback for its entity and
 * hands the DataCallback it is built with to the base class. Each parser turns a raw response
 * string into its entity by passing the string and the entity's class to the inherited
 * parseWithCode. Each callback interface adds no methods to DataCallback of the same type, so any
 * implementation of it can be given to the matching parser's constructor. The parsers declare no
 * fields of their own.
 */
package com.easefun.polyvsdk.sub.callback;

import com.easefun.polyvsdk.sub.net.DataCallback;
import com.easefun.polyvsdk.sub.net.JsonResponseCallback;
import com.easefun.polyvsdk.sub.vlms.entity.PolyvCoursesInfo;

import com.google.gson.JsonSyntaxException;

import org.json.JSONException;

/***
 * 解析网络返回数据到实体对象
 *
 *@deprecated 已经废弃
 */
@Deprecated
public class EntityParsers {

	/**
	 * 课程列表
	 */
	public static class CoursesInfoParser extends JsonResponseCallback<PolyvCoursesInfo> {

		/**
		 * The callback is passed to the JsonResponseCallback base unchanged; this parser keeps no
		 * reference of its own.
		 */
		public CoursesInfoParser(DataCallback<PolyvCoursesInfo> callback) {
			super(callback);
		}

		@Override
		public PolyvCoursesInfo parseResponse(String result) throws JSONException, JsonSyntaxException, IllegalArgumentException {
			// The response string and the target class go to the inherited parseWithCode. Any
			// JSONException, JsonSyntaxException or IllegalArgumentException it throws leaves this
			// method unhandled, as the throws clause allows.
			return parseWithCode(result, PolyvCoursesInfo.class);
		}

	}

	/**
	 * 课程列表
	 */
	public interface CoursesInfoCallback extends DataCallback<PolyvCoursesInfo> {
	}

	/**
	 *  1)	视频收费课程信息 （无时间、排课、子账号）
	 */
	public static class PaidCourseInfoParser extends JsonResponseCallback<com.easefun.polyvsdk.sub.vlms.entity.PaidCourseInfo> {

		/**
		 * Accepts any DataCallback of PaidCourseInfo, including an implementation of the
		 * PaidCourseInfoCallback interface declared below.
		 */
		public PaidCourseInfoParser(DataCallback<com.easefun.polyvsdk.sub.vlms.entity.PaidCourseInfo> callback) {
			super(callback);
		}

		@Override
		public com.easefun.polyvsdk.sub.vlms.entity.PaidCourseInfo parseResponse(String result) throws JSONException, JsonSyntaxException, IllegalArgumentException {
			// This is the same delegation as the course-list parser, with PaidCourseInfo as the
			// class the response is mapped to. The entity is named by its full package because it
			// is not imported.
			return parseWithCode(result, com.easefun.polyvsdk.sub.vlms.entity.PaidCourseInfo.class);
		}
	}

	/**
	 *  1)	视频收费课程信息 （无时间、排课、子账号）
	 */
	public interface PaidCourseInfoCallback extends DataCallback<com.easefun.polyvsdk.sub.vlms.entity.PaidCourseInfo> {
	}

	/**
	 *  2)	视频收费课程信息 (有时间、排课、子账号)
	 */
	public static class PaidScheduledCourseInfoParser extends JsonResponseCallback<com.easefun.polyvsdk.sub.vlms.entity.PaidScheduledCourseInfo> {

		public PaidScheduledCourseInfoParser(DataCallback<com.easefun.polyvsdk.sub.vlms.entity.PaidScheduledCourseInfo> callback) {
			super(callback);
		}

		@Override
		public com.easefun.polyvsdk.sub.vlms.entity.PaidScheduledCourseInfo parseResponse(String result) throws JSONException, JsonSyntaxException, IllegalArgumentException {
			// This parser differs from PaidScheduledCourseInfoNoSubAccountParser at the end of the
			// class only in the target class it passes.
			return parseWithCode(result, com.easefun.polyvsdk.sub.vlms.entity.PaidScheduledCourseInfo.class);
		}
	}

	/**
	 *  2)	视频收费课程信息 (有时间、排课、子账号)
	 */
	public interface PaidScheduledCourseInfoCallback extends DataCallback<com.easefun.polyvsdk.sub.vlms.entity.PaidScheduledCourseInfo> {
	}

	/**
	 * 3)	视频免费课程信息 (有时间、排课、子账号)
	 */
	public static class FreeScheduledCourseInfoParser extends JsonResponseCallback<com.easefun.polyvsdk.sub.vlms.entity.FreeScheduledCourseInfo> {

		public FreeScheduledCourseInfoParser(DataCallback<com.easefun.polyvsdk.sub.vlms.entity.FreeScheduledCourseInfo> callback) {
			super(callback);
		}

		@Override
		public com.easefun.polyvsdk.sub.vlms.entity.FreeScheduledCourseInfo parseResponse(String result) throws JSONException, JsonSyntaxException, IllegalArgumentException {
			// The target class here is FreeScheduledCourseInfo; the string itself is handled as in
			// every other parser.
			return parseWithCode(result, com.easefun.polyvsdk.sub.vlms.entity.FreeScheduledCourseInfo.class);
		}
	}

	/**
	 * 3)	视频免费课程信息 (有时间、排课、子账号)
	 */
	public interface FreeScheduledCourseInfoCallback extends DataCallback<com.easefun.polyvsdk.sub.vlms.entity.FreeScheduledCourseInfo> {
	}

	/**
	 * 4)	视频免费课程信息 (无时间、无排课、子账号)
	 */
	public static class FreeCourseInfoParser extends JsonResponseCallback<com.easefun.polyvsdk.sub.vlms.entity.FreeCourseInfo> {

		public FreeCourseInfoParser(DataCallback<com.easefun.polyvsdk.sub.vlms.entity.FreeCourseInfo> callback) {
			super(callback);
		}

		@Override
		public com.easefun.polyvsdk.sub.vlms.entity.FreeCourseInfo parseResponse(String result) throws JSONException, JsonSyntaxException, IllegalArgumentException {
			// This maps to FreeCourseInfo; like every parser here it returns whatever
			// parseWithCode returns.
			return parseWithCode(result, com.easefun.polyvsdk.sub.vlms.entity.FreeCourseInfo.class);
		}
	}

	/**
	 * 4)	视频免费课程信息 (无时间、无排课、子账号)
	 */
	public interface FreeCourseInfoCallback extends DataCallback<com.easefun.polyvsdk.sub.vlms.entity.FreeCourseInfo> {
	}

	/**
	 * 5)	A,H级 视频收费课程信息 (无时间、无排课、有子账号)
	 */
	public static class LevelAhPaidCourseInfoParser extends JsonResponseCallback<com.easefun.polyvsdk.sub.vlms.entity.LevelAhPaidCourseInfo> {

		public LevelAhPaidCourseInfoParser(DataCallback<com.easefun.polyvsdk.sub.vlms.entity.LevelAhPaidCourseInfo> callback) {
			super(callback);
		}

		@Override
		public com.easefun.polyvsdk.sub.vlms.entity.LevelAhPaidCourseInfo parseResponse(String result) throws JSONException, JsonSyntaxException, IllegalArgumentException {
			// The target class passed is LevelAhPaidCourseInfo.
			return parseWithCode(result, com.easefun.polyvsdk.sub.vlms.entity.LevelAhPaidCourseInfo.class);
		}
	}

	/**
	 * 5)	A,H级 视频收费课程信息 (无时间、无排课、有子账号)
	 */
	public interface LevelAhPaidCourseInfoCallback extends DataCallback<com.easefun.polyvsdk.sub.vlms.entity.LevelAhPaidCourseInfo> {
	}

	/**
	 * 6)	视频付费课程信息（B,C级）(获取课程中某一节的视频信息)
	 */
	public static class SectionVideoInfoParser extends JsonResponseCallback<com.easefun.polyvsdk.sub.vlms.entity.SectionVideoInfo> {

		/**
		 * Accepts any DataCallback of SectionVideoInfo, such as an implementation of
		 * SectionVideoInfoCallback.
		 */
		public SectionVideoInfoParser(DataCallback<com.easefun.polyvsdk.sub.vlms.entity.SectionVideoInfo> callback) {
			super(callback);
		}

		@Override
		public com.easefun.polyvsdk.sub.vlms.entity.SectionVideoInfo parseResponse(String result) throws JSONException, JsonSyntaxException, IllegalArgumentException {
			// This maps to SectionVideoInfo, the only entity here that the comments describe as
			// one section of a course.
			return parseWithCode(result, com.easefun.polyvsdk.sub.vlms.entity.SectionVideoInfo.class);
		}
	}

	/**
	 *   6)	视频付费课程信息（B,C级）(获取课程中某一节的视频信息)
	 */
	public interface SectionVideoInfoCallback extends DataCallback<com.easefun.polyvsdk.sub.vlms.entity.SectionVideoInfo> {
	}

	/**
	 * 7)	视频免费课程信息 (有时间、无排课、有子账号)
	 */
	public static class FreeTimedCourseInfoParser extends JsonResponseCallback<com.easefun.polyvsdk.sub.vlms.entity.FreeTimedCourseInfo> {

		public FreeTimedCourseInfoParser(DataCallback<com.easefun.polyvsdk.sub.vlms.entity.FreeTimedCourseInfo> callback) {
			super(callback);
		}

		@Override
		public com.easefun.polyvsdk.sub.vlms.entity.FreeTimedCourseInfo parseResponse(String result) throws JSONException, JsonSyntaxException, IllegalArgumentException {
			// The target class passed is FreeTimedCourseInfo.
			return parseWithCode(result, com.easefun.polyvsdk.sub.vlms.entity.FreeTimedCourseInfo.class);
		}
	}

	/**
	 * 7)	视频免费课程信息 (有时间、无排课、有子账号)
	 */
	public interface FreeTimedCourseInfoCallback extends DataCallback<com.easefun.polyvsdk.sub.vlms.entity.FreeTimedCourseInfo> {
	}

	/**
	 * 8)	视频免费课程信息（无时间、无分组、无子账号）默认返回一个分组 (无时间、无分组、无子账号、有排课)
	 */
	public static class FreeDefaultGroupCourseInfoParser extends JsonResponseCallback<com.easefun.polyvsdk.sub.vlms.entity.FreeDefaultGroupCourseInfo> {

		public FreeDefaultGroupCourseInfoParser(DataCallback<com.easefun.polyvsdk.sub.vlms.entity.FreeDefaultGroupCourseInfo> callback) {
			super(callback);
		}

		@Override
		public com.easefun.polyvsdk.sub.vlms.entity.FreeDefaultGroupCourseInfo parseResponse(String result) throws JSONException, JsonSyntaxException, IllegalArgumentException {
			// The target class is FreeDefaultGroupCourseInfo. Any single default group that the
			// comment mentions comes from the response itself; this method adds nothing.
			return parseWithCode(result, com.easefun.polyvsdk.sub.vlms.entity.FreeDefaultGroupCourseInfo.class);
		}
	}

	/**
	 *  8)	视频免费课程信息（无时间、无分组、无子账号）默认返回一个分组 (无时间、无分组、无子账号、有排课)
	 */
	public interface FreeDefaultGroupCourseInfoCallback extends DataCallback<com.easefun.polyvsdk.sub.vlms.entity.FreeDefaultGroupCourseInfo> {
	}

	/**
	 * 9)	视频收费课程信息 (有时间、有排课、无子账号)
	 */
	public static class PaidScheduledCourseInfoNoSubAccountParser extends JsonResponseCallback<com.easefun.polyvsdk.sub.vlms.entity.PaidScheduledCourseInfoNoSubAccount> {

		public PaidScheduledCourseInfoNoSubAccountParser(DataCallback<com.easefun.polyvsdk.sub.vlms.entity.PaidScheduledCourseInfoNoSubAccount> callback) {
			super(callback);
		}

		@Override
		public com.easefun.polyvsdk.sub.vlms.entity.PaidScheduledCourseInfoNoSubAccount parseResponse(String result) throws JSONException, JsonSyntaxException, IllegalArgumentException {
			// This maps to PaidScheduledCourseInfoNoSubAccount, the last of the ten entity types.
			return parseWithCode(result, com.easefun.polyvsdk.sub.vlms.entity.PaidScheduledCourseInfoNoSubAccount.class);
		}
	}

	/**
	 * 9)	视频收费课程信息 (有时间、有排课、无子账号)
	 */
	public interface PaidScheduledCourseInfoNoSubAccountCallback extends DataCallback<com.easefun.polyvsdk.sub.vlms.entity.PaidScheduledCourseInfoNoSubAccount> {
	}
}
