package com.easefun.polyvsdk.log;

import com.easefun.polyvsdk.vo.log.PolyvStatisticsDownload;

import java.util.List;

/** Stand-in for the SDK's statistics upload: this build has no statistics service, so the event is logged. */
public class PolyvLogFile {
	public static void launcher(PolyvStatisticsDownload statistics, List<String> exceptionList, List<String> logList) {
		PolyvCommonLog.e("PolyvLogFile", statistics + " exceptions=" + exceptionList + " log=" + logList);
	}
}
