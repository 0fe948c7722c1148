/*
 * Plain data holder for one page of news: a list of entries, each with a title, an image url and a
 * target url. Getters and setters let a JSON parser fill them by name.
 */
package com.zenvirel.ycgov.discover.model;

import java.util.List;

/**
 * One page of getNewsList.
 */
public class NewsInfo {
    /**
     * Stays null when the answer has no list, so readers should check before iterating.
     */
    private List<NewsConsultListBean> newsConsultList;

    public List<NewsConsultListBean> getNewsConsultList() {
        return newsConsultList;
    }

    public void setNewsConsultList(List<NewsConsultListBean> newsConsultList) {
        this.newsConsultList = newsConsultList;
    }

    public static class NewsConsultListBean {
        private String title;
        private String imgUrl;
        private String targetUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }
    }
}
