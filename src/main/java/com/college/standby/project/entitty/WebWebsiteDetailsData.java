package com.college.standby.project.entitty;

/** Reply of GET app/curriculum/appVersion: the newest app version. */
public class WebWebsiteDetailsData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The newest version name, e.g. "1.3.0". */
    public static class DataBean {
        private String version;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
