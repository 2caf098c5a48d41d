/*
 * Response holding the main articles list of ArticleInfo entries for the reading page.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.ui.soundread.bean.ArticleInfo;
import com.zenritec.recite.net.bean.BaseResponse;

import java.util.List;

public class ReadMainArticleResponse extends BaseResponse {


    public List<ArticleInfo> main_articles;

    public List<ArticleInfo> getMain_articles() {
        return main_articles;
    }

    public void setMain_articles(List<ArticleInfo> main_articles) {
        this.main_articles = main_articles;
    }
}
