/*
 * Holds the reports of one page as a list. Each entry has a numeric id, a title, the content, a
 * ready-made time label and an integer reply flag, with getters and setters for a JSON parser to
 * fill by name.
 */
package com.zenvirel.ycgov.home.model;

import java.util.List;

/**
 * One page of getReportList.
 */
public class ReportInfo {
    private List<ReportListBean> reportList;

    public List<ReportListBean> getReportList() {
        return reportList;
    }

    public void setReportList(List<ReportListBean> reportList) {
        this.reportList = reportList;
    }

    public static class ReportListBean {
        /**
         * int fields default to 0 when the answer omits them, so a 0 here is not proof of a real
         * id.
         */
        private int reportID;
        private String reportTitle;
        private String reportContent;
        private String reportTimeLabel;
        /**
         * Kept as the raw integer; any meaning of its values is up to the screen that reads it.
         */
        private int replyFlag;

        public int getReportID() {
            return reportID;
        }

        public void setReportID(int reportID) {
            this.reportID = reportID;
        }

        public String getReportTitle() {
            return reportTitle;
        }

        public void setReportTitle(String reportTitle) {
            this.reportTitle = reportTitle;
        }

        public String getReportContent() {
            return reportContent;
        }

        public void setReportContent(String reportContent) {
            this.reportContent = reportContent;
        }

        public String getReportTimeLabel() {
            return reportTimeLabel;
        }

        public void setReportTimeLabel(String reportTimeLabel) {
            this.reportTimeLabel = reportTimeLabel;
        }

        public int getReplyFlag() {
            return replyFlag;
        }

        public void setReplyFlag(int replyFlag) {
            this.replyFlag = replyFlag;
        }
    }
}
