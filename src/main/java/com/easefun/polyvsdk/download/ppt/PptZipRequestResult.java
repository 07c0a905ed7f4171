/*
 * Carries the outcome of one ppt zip address request: the result type, the zip URL (empty unless
 * the request succeeds) and the exception and log lists gathered along the way. requestPptZipOnce
 * fills it in, start reads the type to decide whether to go on, and reportZipError passes both
 * lists to the statistics upload.
 */
package com.easefun.polyvsdk.download.ppt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.net.PolyvNetRequestResult;

import java.util.ArrayList;

/**
 * ppt zip包地址请求结果
 */
class PptZipRequestResult {
	// 结果类型
	@PolyvNetRequestResult.ResultType
	private final int resultType;
	// ppt zip 请求地址
	private final String zipUrl;
	/**
	 * Null when the two-argument constructor is used, as for the cancelled result;
	 * reportStatistics accepts null lists.
	 */
	private ArrayList<String> exceptionList = null;
	// 请求过程中走的 log 信息
	private ArrayList<String> logList = null;

	/**
	 * Leaves both lists null; requestPptZip uses it for its placeholder and cancelled results.
	 */
	PptZipRequestResult(int resultType, String zipUrl) {
		this.resultType = resultType;
		this.zipUrl = zipUrl;
	}

	PptZipRequestResult(@PolyvNetRequestResult.ResultType int resultType, @NonNull String zipUrl,
			@NonNull ArrayList<String> exceptionList, @NonNull ArrayList<String> logList) {
		this.resultType = resultType;
		this.zipUrl = zipUrl;
		this.exceptionList = exceptionList;
		this.logList = logList;
	}

	@PolyvNetRequestResult.ResultType
	int getResultType() {
		return resultType;
	}

	String getZipUrl() {
		return zipUrl;
	}

	@Nullable
	ArrayList<String> getExceptionList() {
		return exceptionList;
	}

	@Nullable
	ArrayList<String> getLogList() {
		return logList;
	}

	@Override
	public String toString() {
		return "PolyvNetPptZipRequestResult{" +
				"resultType=" + resultType +
				", zipUrl='" + zipUrl + '\'' +
				", exceptionList=" + exceptionList +
				", logList=" + logList +
				'}';
	}

}
