/*
 * Integer result codes handed to PptDownloadCallback.onError, plus a runtime-retained marker
 * annotation for ints that carry these codes.
 */
package com.easefun.polyvsdk.download.ppt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DownloadCodes {
	public static final int PPT_SUCCESS = 12001;
	public static final int NET_ERROR = 12002; // 网络错误
	public static final int PARSE_ERROR = 12003; // 解析错误
	public static final int SAVE_ERROR = 12004; // 保存错误

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ResultCode {
	}
}
