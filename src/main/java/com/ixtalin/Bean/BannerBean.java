package com.ixtalin.Bean;

/**
 * One banner of the home page (GetNewsList). The product detail page reuses it for its image
 * pager and sets only the image.
 */
public class BannerBean {

    private String contentsUrl; // 详情页地址
    private String img1; // 横幅图片
    private String newsId; // 新闻ID
    private String title; // 标题

    public void setContentsUrl(String contentsUrl) {
        this.contentsUrl = contentsUrl;
    }

    public String getUrl() {
        return contentsUrl;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImageUrl() {
        return img1;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
