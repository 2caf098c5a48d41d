/*
 * Response model holding the list of banner items for recommendations.
 */
package app.recite.model;

import app.base2.BaseModel;
import app.home.feed.BannerItem;

import java.util.ArrayList;

public class RecommendListResponse extends BaseModel {

    public ArrayList<BannerItem> recommendList;

}
