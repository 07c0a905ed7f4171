/*
 * Error codes, 1 to 6, that PolyvScreenshot passes to ScreenshotCallback.onError when a screenshot
 * fails.
 */
package com.easefun.polyvsdk.screenshot;

/**
 * （视频）截图错误代码定义。
 */
public interface ScreenshotErrorCodes {

	int ERROR_IO = 1;
	int ERROR_FILE_NOT_FOUND = 2;
	int ERROR_SAVE_FAILED = 3;
	int ERROR_HTTP_RESPONSE = 4;
	int ERROR_NO_VIDEO = 5;
	int ERROR_DECODE_FAILED = 6;
}
