/*
 * Downloads the ppt resources of one video. It first checks the local ppt state, then requests the
 * zip address (at most twice) and the ppt js description (each candidate URL in turn). It then
 * hands the zip to ZipMultimediaDownloader, and on completion writes the js file and deletes the
 * zip. The cancelled flag is read after each network step and inside the completion callback.
 * Failures are uploaded as statistics and also sent to PptDownloadCallback.onError. Progress is
 * spread over 0–100 across the zip bytes, the downloader's progress and the final steps.
 */
package com.easefun.polyvsdk.download.ppt;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.DownloadException;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.download.listener.ProgressListener;
import com.easefun.polyvsdk.download.listener.ppt.PptListener;
import com.easefun.polyvsdk.download.local.PolyvDownloadedVideoUtils;
import com.easefun.polyvsdk.download.local.PptJsMaker;
import com.easefun.polyvsdk.download.multimedia.ZipMultimedia;
import com.easefun.polyvsdk.download.multimedia.ZipMultimediaDownloader;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.log.PolyvLogFile;
import com.easefun.polyvsdk.net.PolyvNetHelper;
import com.easefun.polyvsdk.net.PolyvNetPptJsRequest;
import com.easefun.polyvsdk.net.PolyvNetPptJsRequestResult;
import com.easefun.polyvsdk.net.PolyvNetRequestResult;
import com.easefun.polyvsdk.net.PolyvNetUrlVO;
import com.easefun.polyvsdk.net.PolyvNetWorker;
import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;
import com.easefun.polyvsdk.po.ppt.PolyvPptPageInfo;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PptZipDownloader {
	private static final String TAG = "PolyvPptZipDownloader";
	@Nullable
	private final Context context;
	// 需要下载ppt的视频id
	private final String videoId;
	// 视频码率
	private final int bitrate;
	// 播放码
	private final String playId;
	/**
	 * Stays null until start gets past both requests, so cancel and release must allow for null.
	 */
	private ZipMultimediaDownloader zipDownloader = null;
	private PptDownloadCallback listener = null;
	/**
	 * Volatile so a cancel from another thread is seen by the request loops and the downloader
	 * callbacks.
	 */
	private volatile boolean cancelled = false;

	public PptZipDownloader(@Nullable final Context context, @NonNull final String playId, @NonNull  final String videoId, final int bitrate) {
		this.context = context;
		this.videoId = videoId;
		this.bitrate = bitrate;
		this.playId = playId;
	}

	public void setListener(@Nullable PptDownloadCallback listener) {
		this.listener = listener;
	}

	/**
	 * The flag is set first so the request loops stop after their current request. The field is
	 * copied to a local so the null check and the call use the same object.
	 */
	public void cancel() {
		cancelled = true;
		ZipMultimediaDownloader downloader = zipDownloader;
		if (downloader != null) {
			downloader.cancel();
		}
	}

	/**
	 * Clearing the callback after cancel makes every later notify call a no-op.
	 */
	public void release() {
		cancel();
		listener = null;
		ZipMultimediaDownloader downloader = zipDownloader;
		if (downloader != null) {
			downloader.release();
		}
	}

	/**
	 * Waits for the zip and js request results on the calling thread. Returns with no callback at
	 * all if the video id fails validation or no download directory is set.
	 */
	public void start() {
		if (!PolyvSDKUtil.validateVideoId(videoId)) {
			return;
		}
		File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
		if (downloadDir == null) {
			return;
		}
		// State 1 is reported as success with no request made; state 3 first clears stored files;
		// any other state goes straight to the requests.
		int pptState = PolyvVideoUtil.validatePpt(videoId).getResult();
		if (pptState == 1) {
			notifySuccess();
			return;
		} else if (pptState == 3) {
			// 删除已有的ppt文件
			PolyvDownloadedVideoUtils.deletePptFiles(videoId);
		}
		// For this request and the js request below, type 5 is the cancelled result and ends
		// silently; any other type except 1 is reported with a code from resultTypeToCode.
		PptZipRequestResult zipResult = requestPptZip(context, videoId);
		if (zipResult.getResultType() == 5) {
			// 如果下载被取消就直接返回
			return;
		} else if (zipResult.getResultType() != 1) {
			// 上报下载ppt的zip包地址错误
			reportZipError("downloadPptZipError", playId, videoId, zipResult);
			return;
		}

		PolyvNetPptJsRequestResult jsResult = requestPptJs(context, videoId);
		if (jsResult.getResultType() == 5) {
			// 如果下载被取消就直接返回
			return;
		} else if (jsResult.getResultType() != 1) {
			// 上报下载ppt的js请求错误
			reportJsError("downloadPptJsError", playId, videoId, jsResult);
			return;
		}

		// 下载ppt的js请求结果
		final PolyvPptInfo pptInfo = jsResult.getPptInfo();
		ArrayList<PolyvPptPageInfo> pages = pptInfo.getPages();
		// An empty page list stops here as PARSE_ERROR, with the pptInfo text in the log.
		if (pages.isEmpty()) {
			// pages 里面没有数据，上报解析错误
			PolyvCommonLog.e(TAG, "pages element is empty");
			ArrayList<String> logList = new ArrayList<>();
			logList.add("pages element is empty");
			logList.add(pptInfo.toString());
			reportStatistics("downloadPptJsError", playId, videoId, DownloadCodes.PARSE_ERROR, null, logList);
			return;
		}

		// 解压zip的文件夹
		final File pptSaveDir = PolyvVideoUtil.getPptSaveDir(downloadDir, videoId);

		final String zipUrl = zipResult.getZipUrl();
		// 'a/b/c.zip' gives 'c.zip'; with no slash, lastIndexOf returns -1 and the whole URL is
		// kept.
		final String zipFileName = zipUrl.substring(zipUrl.lastIndexOf("/") + 1);
		// The expected unzipped file count is twice the page count, so 12 pages give 24.
		final ZipMultimedia zipMultimedia = new ZipMultimedia(playId,
			videoId, bitrate, pages.size() * 2,
			PolyvNetHelper.createPptZipDownloadRequestUrl(zipUrl),
			pptSaveDir.getAbsolutePath(), zipFileName);
		final String jsBody = jsResult.getBody();

		zipDownloader = new ZipMultimediaDownloader(zipMultimedia);
		zipDownloader.setListener(new PptListener() {
			@Override
			public void onComplete() {
				// The js is written before the zip is deleted, and cancelled is checked again
				// between the two steps; 100 and then success are reported only after both.
				if (cancelled) {
					return;
				}
				// 保存js文件
				if (!saveJs(downloadDir, playId, videoId, pptInfo, jsBody)) {
					// saveJs has already fired onError through reportStatistics before release
					// clears the callback.
					release();
					return;
				}
				if (cancelled) {
					return;
				}
				// 删除 zip 文件
				if (!deleteZip(pptSaveDir, zipFileName, playId, videoId)) {
					release();
					return;
				} else {
					notifyProgress(100);
					notifySuccess();
				}
			}

			@Override
			public void onProgressBytes(long finished, long total) {
				// 压缩包占整体情况的 90%; with no content length there is no percentage, and the
				// first bytes give 0, not -1.
				if (total <= 0) {
					return;
				}
				// The integer percent is scaled to 90 and lowered by one, so the bytes alone reach
				// at most 89. Half the bytes: 50 → 45.0 → 44; all bytes: 90 − 1 = 89.
				int realPercent = Math.max(0, (int) (finished * 100 / total * 0.9) - 1);
				notifyProgress(realPercent);
			}

			@Override
			public void onError(@NonNull String zipUrl, @NonNull DownloadException e, @Nullable ArrayList<String> exceptionList, @Nullable ArrayList<String> logList) {
				// Only ZIP_DOWNLOAD_ERROR counts as a network error, the two unzip reasons count
				// as save errors, and every other reason becomes PARSE_ERROR. The reason is
				// appended to the log, and a new list is made if none was passed.
				int code;
				if (e.getReason() == DownloadException.Reason.ZIP_DOWNLOAD_ERROR) {
					code = DownloadCodes.NET_ERROR;
				} else if (e.getReason() == DownloadException.Reason.UNZIP_FILE_ERROR || e.getReason() == DownloadException.Reason.CREATE_UNZIP_DIR_ERROR) {
					code = DownloadCodes.SAVE_ERROR;
				} else {
					code = DownloadCodes.PARSE_ERROR;
				}
				if (logList == null) {
					logList = new ArrayList<>();
				}
				logList.add(String.valueOf(e.getReason()));
				reportStatistics("downloadPptZipError", PptZipDownloader.this.playId, PptZipDownloader.this.videoId, code, exceptionList, logList);
			}

			// Left empty; the percentage comes from onProgressBytes instead.
			@Override
			public void onPercent(int percent) {

			}

			// Writes PptJsMaker's output using the platform default charset of getBytes(). Any
			// exception is reported as SAVE_ERROR with the target path, and false is returned. The
			// stream is closed in finally, and an error while closing is only formatted.
			private boolean saveJs(File rootDir, String playId, String videoId, PolyvPptInfo pptInfo, String jsBody) {
				// 生成js内容
				String content = PptJsMaker.makeJs(pptInfo, jsBody);
				// 保存js文件
				File outFile = PolyvVideoUtil.getPptJsPath(rootDir, videoId);
				FileOutputStream output = null;
				try {
					output = new FileOutputStream(outFile);
					output.write(content.getBytes());
				} catch (Exception e) {
					String errorMsg = PolyvSDKUtil.getExceptionFullMessage(e, -1);
					// 上报保存文件错误
					PolyvCommonLog.i(TAG, errorMsg);
					ArrayList<String> exceptionList = new ArrayList<>();
					exceptionList.add(errorMsg);
					ArrayList<String> logList = new ArrayList<>();
					logList.add(outFile.getAbsolutePath());
					reportStatistics("downloadPptJsSaveError", playId, videoId, DownloadCodes.SAVE_ERROR, exceptionList, logList);
					return false;
				} finally {
					if (output != null) {
						try {
							output.close();
						} catch (IOException e) {
							PolyvSDKUtil.getExceptionFullMessage(e, -1);
						}
					}
				}
				return true;
			}

			// A zip that is already missing counts as success; only a failed delete is reported,
			// as SAVE_ERROR with an empty exception list.
			private boolean deleteZip(File rootDir, String fileName, String playId, String videoId) {
				File zipFile = new File(rootDir, fileName);
				if (zipFile.exists()) {
					if (!zipFile.delete()) {
						// 删除 zip 文件失败
						String errorMsg = "zip文件删除失败:" + zipFile.getAbsolutePath();
						// 上报保存文件错误
						ArrayList<String> exceptionList = new ArrayList<>();
						ArrayList<String> logList = new ArrayList<>();
						logList.add(errorMsg);
						reportStatistics("downloadPptZipError", playId, videoId, DownloadCodes.SAVE_ERROR, exceptionList, logList);
						return false;
					}
				}
				return true;
			}
		});
		zipDownloader.setProgressListener(new ProgressListener() {
			@Override
			public void onProgress(int progress) {
				// Maps 0–100 onto 89–99: 0 gives 89, 50 gives 5 + 89 = 94, and 100 gives 99.
				notifyProgress((int) (progress * 0.1) + 89);
			}

			@Override
			public void onFinish() {
			}
		});
		zipDownloader.start();
	}

	/**
	 * Loops with i = 2 and then i = 1, so there are at most two attempts, and it stops at type 1.
	 * A cancel seen after an attempt returns type 5 even if that attempt succeeded. The
	 * placeholder type 4 is always overwritten.
	 */
	private PptZipRequestResult requestPptZip(@Nullable Context context, @NonNull String vid) {
		PptZipRequestResult result = new PptZipRequestResult(4, "");
		for (int i = 2; i > 0; i--) {
			result = requestPptZipOnce(context, vid);
			// 下载被取消
			if (cancelled) {
				return new PptZipRequestResult(5, "");
			}
			if (result.getResultType() == 1) {
				break;
			}
		}
		return result;
	}

	/**
	 * The total is fixed at 100, so the first argument is a percentage. The listener is read into
	 * a local so a concurrent release cannot null it between the check and the call.
	 */
	private void notifyProgress(int progress) {
		PptDownloadCallback callback = listener;
		if (callback != null) {
			callback.onProgress(progress, 100);
		}
	}

	/**
	 * Signs userid, ptime (current milliseconds) and vid. For a child account the signed string is
	 * different: keys and values are joined with no '=' or '&', appId comes first, and appId is
	 * also appended to the query. The log records both the signed string and the query.
	 */
	private PptZipRequestResult requestPptZipOnce(@Nullable Context context, @NonNull String vid) {
		//log信息
		final ArrayList<String> exceptionList = new ArrayList<>();
		final ArrayList<String> logList = new ArrayList<>();
		long ptime = System.currentTimeMillis();
		// 生成签名
		String signStr = "ptime=" + ptime
				+ "&userid=" + PolyvSDKClient.getInstance().getUserId()
				+ "&vid=" + vid;
		if (PolyvSDKClient.getInstance().isChildAccount()) {
			signStr = "appId" + PolyvSDKClient.getInstance().getChildAppId()
					+ "ptime" + ptime
					+ "userid" + PolyvSDKClient.getInstance().getUserId()
					+ "vid" + vid;
		}
		String sign = PolyvSDKClient.getInstance().getSignForAccount(signStr);
		// 结构化
		StringBuilder sb = new StringBuilder();
		sb.append("?userid=")
				.append(PolyvSDKClient.getInstance().getUserId())
				.append("&ptime=")
				.append(ptime)
				.append("&vid=")
				.append(vid)
				.append("&sign=")
				.append(sign);
		if (PolyvSDKClient.getInstance().isChildAccount()) {
			sb.append("&appId=").append(PolyvSDKClient.getInstance().getChildAppId());
		}
		logList.add(signStr);
		logList.add(sb.toString());
		PolyvNetRequestResult requestResult = PolyvNetWorker.getUrl2String(context,
				PolyvNetHelper.createPptZipRequestUrl(sb.toString()),
				exceptionList, logList);
		// A failed request keeps its own type and an empty body gives 3. Malformed JSON, a code
		// other than 200 (a missing code reads as 0), data that is not an object, isExist other
		// than "Y", or an empty zipUrl all give 4.
		if (requestResult.getResultType() != 1) {
			return new PptZipRequestResult(requestResult.getResultType(), "", exceptionList, logList);
		} else if (TextUtils.isEmpty(requestResult.getBody())) {
			PolyvCommonLog.e(TAG, "get ppt zip null");
			logList.add("get ppt zip null");
			return new PptZipRequestResult(3, "", exceptionList, logList);
		}
		// 解析数据
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(requestResult.getBody());
		} catch (JSONException e) {
			String errorMsg = PolyvSDKUtil.getExceptionFullMessage(e, -1);
			PolyvCommonLog.e(TAG, errorMsg);
			exceptionList.add(errorMsg);
			return new PptZipRequestResult(4, "", exceptionList, logList);
		}
		// 检查code
		int code = jsonObject.optInt("code", 0);
		if (code != 200) {
			String errorMsg = "ppt zip error code is " + code + ", data is " + jsonObject.optString("data", "");
			PolyvCommonLog.e(TAG, errorMsg);
			logList.add(errorMsg);
			return new PptZipRequestResult(4, "", exceptionList, logList);
		}
		// 解析实体
		JSONObject pptObject = jsonObject.optJSONObject("data");
		if (pptObject == null) {
			PolyvCommonLog.e(TAG, " ppt zip data do not format object");
			logList.add(" ppt zip data do not format object");
			logList.add(jsonObject.optString("data"));
			return new PptZipRequestResult(4, "", exceptionList, logList);
		}
		String isExist = pptObject.optString("isExist", "");
		if (TextUtils.isEmpty(isExist) || !"Y".equals(isExist)) {
			PolyvCommonLog.e(TAG, "ppt zip is not exist");
			logList.add("ppt zip is not exist");
			logList.add(isExist);
			return new PptZipRequestResult(4, "", exceptionList, logList);
		}
		String zipUrl = pptObject.optString("zipUrl", "");
		if (TextUtils.isEmpty(zipUrl)) {
			PolyvCommonLog.e(TAG, "ppt zip url is error");
			logList.add("ppt zip url is error");
			logList.add(jsonObject.optString("data"));
			return new PptZipRequestResult(4, "", exceptionList, logList);
		}
		return new PptZipRequestResult(1, zipUrl, exceptionList, logList);
	}

	/**
	 * Tries the candidate URLs in order until one returns type 1. With no candidates, the
	 * placeholder type 4 with null info is returned, and start reports it as PARSE_ERROR.
	 */
	private PolyvNetPptJsRequestResult requestPptJs(@Nullable Context context, @NonNull String vid) {
		ArrayList<PolyvNetUrlVO> urlVOArrayList = PolyvNetHelper.createPptJsRequestUrl(vid);
		PolyvNetPptJsRequestResult result = new PolyvNetPptJsRequestResult(4, null, "");
		for (PolyvNetUrlVO urlVO : urlVOArrayList) {
			result = PolyvNetPptJsRequest.getPptJs(context, vid, urlVO);
			if (cancelled) {
				return new PolyvNetPptJsRequestResult(5, null, "");
			}
			if (result.getResultType() == 1) {
				break;
			}
		}
		return result;
	}

	private void notifySuccess() {
		PptDownloadCallback callback = listener;
		if (callback != null) {
			callback.onSuccess();
		}
	}

	private void notifyError(@DownloadCodes.ResultCode int errorCode) {
		PptDownloadCallback callback = listener;
		if (callback != null) {
			callback.onError(errorCode);
		}
	}

	/**
	 * Each reported failure is uploaded through PolyvLogFile, using PolyvBitRate.ziDong's number
	 * as the bitrate, and is then passed to onError with the same code.
	 */
	private void reportStatistics(
			@NonNull String eventName, @NonNull String playId, @NonNull String vid, @DownloadCodes.ResultCode int code,
			@Nullable List<String> exceptionList, @Nullable List<String> logList) {
		// 上报统计
		PolyvLogFile.launcher(
				new PolyvStatisticsDownload(
						playId, vid, PolyvBitRate.ziDong.getNum(),
						eventName, String.valueOf(code)
				),
				exceptionList, logList
		);
		// 利用原先 listener 返回错误
		notifyError(code);
	}

	private void reportZipError(@NonNull String eventName, @NonNull String playId, @NonNull String vid, @NonNull PptZipRequestResult zipResult) {
		reportStatistics(
				eventName, playId, vid, resultTypeToCode(zipResult.getResultType()),
				zipResult.getExceptionList(), zipResult.getLogList()
		);
	}

	private void reportJsError(@NonNull String eventName, @NonNull String playId, @NonNull String vid, @NonNull PolyvNetPptJsRequestResult jsResult) {
		reportStatistics(
				eventName, playId, vid, resultTypeToCode(jsResult.getResultType()),
				jsResult.getExceptionList(), jsResult.getLogList()
		);
	}

	@DownloadCodes.ResultCode
	private int resultTypeToCode(@PolyvNetRequestResult.ResultType int resultType) {
		// 2 (request failed) and 3 map to NET_ERROR. Any type without a case, including 4, maps to PARSE_ERROR.
		switch (resultType) {
			case 2:
				return DownloadCodes.NET_ERROR;
			case 3:
				return DownloadCodes.NET_ERROR;
			default:
				return DownloadCodes.PARSE_ERROR;
		}
	}

}
