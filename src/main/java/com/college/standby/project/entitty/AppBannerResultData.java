package com.college.standby.project.entitty;

import java.util.List;

/** Reply of GET app/curriculum/appBanner: the home banner images. */
public class AppBannerResultData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One banner; banner is its image URL. */
    public static class DataBean {
        private String banner;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }
    }
}
