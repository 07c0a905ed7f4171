package com.easefun.polyvsdk;

import android.content.Context;

import com.easefun.polyvsdk.log.PolyvCommonLog;

import java.io.File;

/**
 * Stand-in for the video SDK's client: a singleton holding the account settings, the sign and the
 * download directory. This build keeps no question or video database.
 */
public class PolyvSDKClient {
	private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();
	private String userId = "";
	private String secretKey = "";
	private File downloadDir;
	private final DBService dbService = new DBService();

	public static PolyvSDKClient getInstance() {
		return INSTANCE;
	}

	/** Sets the default download directory (app files dir/polyvdownload) unless one is set. */
	public void initSetting(Context context) {
		if (downloadDir == null) {
			setDownloadDir(new File(context.getApplicationContext().getFilesDir(), "polyvdownload"));
		}
	}

	public void settingsWithUserid(String userId, String secretKey, String readToken, String writeToken) {
		this.userId = userId;
		this.secretKey = secretKey;
	}

	public void initCrashReport(Context context) {
		PolyvCommonLog.d("PolyvSDKClient", "crash report is not collected in this build");
	}

	public void crashReportSetUserId(String userId) {
		PolyvCommonLog.d("PolyvSDKClient", "crash report user " + userId);
	}

	/** Null leaves the SDK without a download directory. */
	public void setDownloadDir(File dir) {
		if (dir != null) {
			dir.mkdirs();
		}
		downloadDir = dir;
	}

	public File getDownloadDir() {
		return downloadDir;
	}

	public String getUserId() {
		return userId;
	}

	/** Child accounts are not configured in this build. */
	public boolean isChildAccount() {
		return false;
	}

	public String getChildAppId() {
		return "";
	}

	/** The lowercase MD5 of the text followed by the secret key. */
	public String getSignForAccount(String text) {
		return PolyvSDKUtil.MD5(text + secretKey);
	}

	public DBService getQuestionDBService() {
		return dbService;
	}

	public DBService getVideoDBService() {
		return dbService;
	}

	/** No rows are kept, so there is nothing to delete. */
	public static class DBService {
		public void deleteQuestionByVid(String vid) {
		}

		public void deleteVideo(String vid) {
		}
	}
}
