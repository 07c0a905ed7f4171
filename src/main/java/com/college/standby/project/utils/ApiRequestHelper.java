package com.college.standby.project.utils;

import android.text.TextUtils;

import com.college.standby.project.base.BaseApplication;
import com.lannerio.sent.basic.utils.SignUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ApiRequestHelper {

    /**
     * The current time in whole seconds since the epoch: formatted to whole seconds and converted
     * by TimeUtils, whose milliseconds are divided down so the value fits an int.
     */
    public int getCurrentTimeStamp() {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        return (int) (TimeUtils.toTimestamp(time) / 1000);
    }

    /**
     * For 1 the bearer token header is added only when a non-empty token is stored. For 2 a fixed
     * client id is added. Any other value returns an empty map.
     */
    public Map<String, String> buildHeaders(int requestCase) {
        Map<String, String> headers = new HashMap<>();
        switch (requestCase) {
            case 1:
                headers.clear();
                if (BaseApplication.getSharedConfig().getToken() != null
                        && !TextUtils.isEmpty(BaseApplication.getSharedConfig().getToken())) {
                    headers.put("whale-auth", "bearer " + BaseApplication.getSharedConfig().getToken());
                }
                break;
            case 2:
                headers.clear();
                headers.put("clientAppId", "1");
                break;
            case 3:
                headers.clear();
                break;
        }
        return headers;
    }

    /**
     * This changes the caller's map: a fresh random noncestr is added, or replaced, before the
     * parameters are joined and signed, so no two signatures repeat.
     */
    public String signParams(Map<String, String> params) {
        params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        String result = SignUtils.joinParams(params);
        return SignUtils.sign(result);
    }
}
