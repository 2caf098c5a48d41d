/*
 * RecyclerView adapter for a reading feed that mixes article rows, a banner row, a hot-topic row
 * and a filter header. getItemViewType picks a layout from each model's class, and fillData sends
 * the model to the matching binder. listType, set through setType, controls the navigation source
 * code, the tracking event and whether read-date headers appear on article rows. The last bound
 * banner is kept so the host can pause and resume it. Subclasses can change the article layout,
 * the filter header, child-click handling and padding by overriding the public hooks.
 */
package com.zenritec.recite.ui.soundread.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import app.recite.model.HotTopicItem;
import app.recite.model.TopicItem;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.soundread.ReadBannerImageLoader;
import app.article.Article;
import app.article.ItemListWrapper;
import app.article.Lesson;
import app.article.SerialMarker;
import app.article.TopicListWrapper;
import com.zenritec.recite.ui.soundread.router.ArticleRouter;
import router.IntentRouter;
import com.zenritec.recite.utils.TimeUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.pwrd.baseadapter.OnItemChildClickListener;
import com.pwrd.baseadapter.BGAViewHolderHelper;
import com.torlalin.enviornment.utils.DensityUtils;
import com.wm.banner.BannerLayout;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mixed feed adapter. mData may hold Article, ItemListWrapper (banners) and TopicListWrapper items;
 * the layout id doubles as the view type.
 */
public class ArticleListAdapter extends BGARecyclerViewAdapter<Object> {
    /**
     * -1 matches no row, because positions start at 0. Until setHeaderCount is called, every
     * article row gets the full padding.
     */
    public int headerCount = -1;
    /**
     * Row of the filter header (the SerialMarker row), right below the banner row.
     */
    public static final int FILTER_HEADER_POSITION = 1;
    private ArticleRouter router;
    /**
     * One router serves both banner clicks and hot-topic clicks.
     */
    private IntentRouter bannerRouter = new IntentRouter();
    private String mSubjectId;  //主题id
    /**
     * The code handles 0, 1 and 2. Any other value gives source 5, sets no click listener and
     * leaves the read-time view as the layout has it.
     */
    private int listType = 0;
    /**
     * An article's source icon is picked from these four by the last digit of its main id modulo
     * 4.
     */
    private int[] imgColorSources = new int[]{R.drawable.icon_sourceblue,R.drawable.icon_sourcegreen,R.drawable.icon_sourcepurple,R.drawable.icon_sourcered};

    /**
     * One loader instance is shared by every banner bind.
     */
    ReadBannerImageLoader loader = new ReadBannerImageLoader();
    /**
     * Only the most recently bound banner is kept here, so pause and resume reach just that one.
     */
    BannerLayout mBanner;
    public ArticleListAdapter(RecyclerView recyclerView) {
        super(recyclerView);

    }

    public void setRouter(ArticleRouter router){

        this.router = router;
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, Object model) {
        // Models of any other class are left unbound and get the error layout from
        // getItemViewType.
        if (model instanceof Article){
            manageArticle(holder,position,(Article)model);
        }else if (model instanceof ItemListWrapper){
            manageBanner(holder,position,(ItemListWrapper)model);
        }else if (model instanceof TopicListWrapper){
            manageTopic(holder,position,(TopicListWrapper)model);
        }else if (model instanceof SerialMarker){
            bindFilterHeader(holder,position,(SerialMarker)model);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The returned layout id is also the view type the base adapter inflates. This method and
        // fillData must stay in step for each model class.
        if (mData.get(position) instanceof Article){
            return getArticleItemLayout();
        }else if (mData.get(position) instanceof ItemListWrapper){
            return R.layout.layout_item_read_banner;
        }else if (mData.get(position) instanceof TopicListWrapper) {
            return R.layout.layout_read_main_hottopic;
        }else if (mData.get(position) instanceof SerialMarker) {
            return R.layout.layout_header_article_filtrate;
        }

        return R.layout.layout_item_article_error;
    }

    /**
     * Returns "min~max" over the article's level versions. For example, levels 3, 1, 5 give "1~5".
     * It returns null when there are fewer than two versions or all levels are equal, and
     * manageArticle then hides the range view.
     */
    private String getLevelRange(Article model){
        if (model == null){
            return null;
        }
        List<Lesson> articleDesc = model.getLevel_articles();
        if (articleDesc == null || articleDesc.size() == 0 || articleDesc.size() == 1){
            return null;
        }
        int minLevel = articleDesc.get(0).getLevel();
        int maxLevel = articleDesc.get(0).getLevel();
        for (Lesson articleSummary: articleDesc){

            int level = articleSummary.getLevel();
            if (level > maxLevel){
                maxLevel = level;
            }
            if (level < minLevel){
                minLevel = level;
            }
        }
        if (minLevel == maxLevel){
            return null;
        }
        return "" + minLevel + "~" + maxLevel;
    }

    /**
     * Filter header row; the list screen's adapter fills it.
     */
    public void bindFilterHeader(BGAViewHolderHelper helper, int position, SerialMarker data) {
    }

    public int getArticleItemLayout(){
        return R.layout.layout_item_article_list;
    }

    public boolean handleItemChildClick(View view){
        return false;
    }

    /**
     * 文章跳转
     * @param model
     */
    private void jumpArticleDetail(Article model){
        // Without a router set, a click neither navigates nor tracks.
        if (router != null) {
            // listType maps to a source code: 0 gives 1, 1 gives 2, 2 gives 4, and anything else
            // stays 5. Only types 0 and 1 also log a click event.
            int source = 5;
            if (listType == 0){
                source = 1;
            }else if (listType == 2) {
                source = 4;
            }else if (listType == 1){
                source = 2;
            }
            router.openArticle(mContext,model.getMain_id(),mSubjectId,source);
            Map<String,Object> map  = new HashMap<>();
            map.put("id",model.getMain_id());
            if (listType == 1){
                TrackingHelper.uploadEventWithParams("reading_hotlist_click",map);
            }else if(listType == 0){
                TrackingHelper.uploadEventWithParams("reading_essay_liast_click", map);
            }
        }
    }

    private void manageArticleClickLogic(BGAViewHolderHelper viewHolder,int position, Article model){
        // The listener captures the model from bind time and ignores its own position argument. If
        // handleItemChildClick returns true, a subclass has consumed the click and no navigation
        // happens.
        if (listType == 0 || listType ==1 || listType == 2){
            viewHolder.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(ViewGroup parent, View view, int position) {
                    if (handleItemChildClick(view)){
                        return;
                    }
                    jumpArticleDetail(model);
                }
            });
        }
    }

    private void manageArticleReadTimeLayout(BGAViewHolderHelper viewHolder, int position, Article model){
        // Type 2 shows read-date headers. A row shows its date only when that date differs from
        // the previous row's. For example, previous and current rows both read today both become
        // "今天", so this row's header is hidden.
        if (listType == 0 || listType ==1){
            viewHolder.getView(R.id.tv_read_time).setVisibility(View.GONE);
        }else if (listType == 2){
            TextView textView = viewHolder.getView(R.id.tv_read_time);
            Article preArticle = null;
            long now = System.currentTimeMillis();
            // Expects the previous row to be an Article too. At position 0 text stays null, so
            // the header is always shown there.
            if (position > 0){
                preArticle = (Article)mData.get(position - 1);
            }
            // Both dates go through the same formatDate and the same "今天" substitution, so today
            // compares equal on both sides.
            String data = TimeUtils.formatDate(now);
            String text = null;
            String text1 = TimeUtils.formatDate(model.getRead_time());
            if (preArticle != null) {
                text = TimeUtils.formatDate(preArticle.getRead_time());
                if (text.equals(data)) {
                    text = "今天";
                }
            }

            if (text1.equals(data)){
                text1 = "今天";
            }
            textView.setText(text1);
            if (text1.equals(text)){
                viewHolder.getView(R.id.tv_read_time).setVisibility(View.GONE);
            }else {
                viewHolder.getView(R.id.tv_read_time).setVisibility(View.VISIBLE);
            }
        }

    }

    public void applyItemPadding(BGAViewHolderHelper viewHolder, int position, Article model) {
        View rootView = viewHolder.getView(R.id.layout_container);
        // Each side gets 20dp, except the row at headerCount, which gets only 5dp on top.
        int padding = DensityUtils.dp2px(20F);
        if (position == headerCount){
            rootView.setPadding(padding,DensityUtils.dp2px(5F),padding,padding);
        }else {
            rootView.setPadding(padding,padding,padding,padding);
        }
    }

    public void manageArticle(BGAViewHolderHelper viewHolder,int position, Article model){
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView)viewHolder.getView(R.id.img);
        TextView mTvTitle = viewHolder.getTextView(R.id.tv_title);
        TextView mTvDes = viewHolder.getTextView(R.id.tv_des);
        TextView mTvLevel = viewHolder.getTextView(R.id.tv_level);
        TextView mTvLevelRange = viewHolder.getTextView(R.id.tv_level_range);
        TextView mTvTag = viewHolder.getTextView(R.id.img_tag_new);
        View mlayoutSource = viewHolder.getView(R.id.layout_source);
        ImageView mImgSource = viewHolder.getImageView(R.id.img_source);
        TextView mTvSource = viewHolder.getTextView(R.id.tv_source);//来源
        TextView mTvNoteNumber = viewHolder.getTextView(R.id.tv_note_number);
        applyItemPadding(viewHolder, position, model);
        mTvTitle.setText(model.getTitle());
        simpleDraweeView.setImageURI(model.getThumb_img());

        // With no default article the level text is empty, the description is blank and wordCount
        // stays 0.
        mTvLevel.setText(model.getDefault_article() != null ? Lesson.getDescByLevel(model.getDefault_article().getLevel()): "");
        Lesson defaultArticle = model.getDefault_article();
        String subTitle = null;
        int wordCount = 0;
        if (defaultArticle != null) {
            subTitle = defaultArticle.getDesc();
            wordCount = defaultArticle.getWord_count();
        }
        if (!TextUtils.isEmpty(subTitle)) {
            mTvDes.setText(subTitle);
        } else {
            mTvDes.setText("");
        }
        String levelStr=  getLevelRange(model);
        if (TextUtils.isEmpty(levelStr)){
            mTvLevelRange.setVisibility(View.GONE);
        }else{
            mTvLevelRange.setVisibility(View.VISIBLE);
            mTvLevelRange.setText(levelStr);
        }
        if (TextUtils.isEmpty(model.getSource())){
            mlayoutSource.setVisibility(View.GONE);
        }else{
            mlayoutSource.setVisibility(View.VISIBLE);
            String mainId = model.getMain_id();
            // The last character of the main id must be a digit. For example, id "1237" gives 7 %
            // 4 = 3, which selects the fourth icon. The source block is shown only when the source
            // is non-empty.
            int index = Integer.parseInt(mainId.substring(mainId.length() - 1)) % 4;
            mImgSource.setImageResource(imgColorSources[index]);
            mTvSource.setText(model.getSource());
        }
        String pub_date = model.getAuto_pub_date();
        if(TextUtils.isEmpty(pub_date)){
            mTvTag.setVisibility(View.GONE);
        }else {

            // The new tag appears only when auto_pub_date is exactly today's date in yyyy-MM-dd
            // form.
            String curDate = TimeUtils.formatWithPattern("yyyy-MM-dd", System.currentTimeMillis());
            if (curDate.equals(pub_date)) {
                mTvTag.setVisibility(View.VISIBLE);
            } else {
                mTvTag.setVisibility(View.GONE);
            }
        }

        // The note count is hidden at zero and otherwise shown as a number.
        if(model.getRemark_count() == 0){
            mTvNoteNumber.setVisibility(View.GONE);
        }else {
            mTvNoteNumber.setVisibility(View.VISIBLE);
            mTvNoteNumber.setText(String.valueOf(model.getRemark_count()));
        }
        // Registers root_view for child clicks. These reach the listener that
        // manageArticleClickLogic sets below.
        viewHolder.setItemChildClickListener(R.id.root_view);

        manageArticleReadTimeLayout(viewHolder,position,model);
        manageArticleClickLogic(viewHolder,position,model);

    }

    private void manageBanner(BGAViewHolderHelper viewHolder,int position, ItemListWrapper model){
        // One URL is built per item, in list order, so the banner's click position indexes list
        // directly.
        List<TopicItem> list = model.getList();
        List<String> urls = new ArrayList<>();
        if (list != null){
            for(int i = 0; i < list.size(); i++){
                urls.add(list.get(i).getPic());
            }
        }

        BannerLayout bannerLayout = (BannerLayout)viewHolder.getView(R.id.banner);
        bannerLayout.setIndicatorStyle(1);
        bannerLayout.setDelayTime(7);
        bannerLayout.setImageLoader(loader);
        bannerLayout.setImages(urls);
        int margin = DensityUtils.dp2px(10F);
        bannerLayout.setPageMargin(margin);
        bannerLayout.setPageSpacing(margin);
        // The new click listener replaces any earlier one each time the row is rebound.
        bannerLayout.start();
        bannerLayout.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                TopicItem item = list.get(position);
                bannerRouter.open(mContext,item.getLinkType(),item.getLink(),3);
                Map<String,Object> map  = new HashMap<>();
                map.put("id",item.getId());
                map.put("bannerID",item.getLink());
                TrackingHelper.uploadEventWithParams("reading_banner_click",map);
            }

        });
        mBanner = bannerLayout;
    }

    private void manageTopic(BGAViewHolderHelper viewHolder,int position, TopicListWrapper model){
        RecyclerView mTopicList = viewHolder.getView(R.id.topic_list);
        List<HotTopicItem> list = model.getList();
        // A new TopicAdapter is created on every bind. With HORIZONTAL orientation and a span
        // count of 2, the topics form two rows that scroll sideways.
        BGARecyclerViewAdapter adapter = new TopicAdapter(mTopicList);
        adapter.setData(list);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mTopicList.setLayoutManager(layoutManager);
        mTopicList.setAdapter(adapter);
        adapter.setOnRVItemClickListener((parent, itemView, position1) -> {
            HotTopicItem item = list.get(position1);
            // Topic clicks always open with link type 2 and source 2, and log the
            // reading_hotlist_show event with the topic id and link.
            bannerRouter.open(mContext,2,item.getLink(),2);
            Map<String,Object> map  = new HashMap<>();
            map.put("id",item.getId());
            map.put("subjectID",item.getLink());
            TrackingHelper.uploadEventWithParams("reading_hotlist_show",map);
        });
    }

    @Override
    public void setData(List<Object> data){
        super.setData(data);
    }

    /**
     * Does nothing until a banner row has been bound.
     */
    public void pauseBanner(){
        if (mBanner != null){
            mBanner.pause();
        }
    }

    /**
     * Acts on the same last-bound banner as pauseBanner, and does nothing before one exists.
     */
    public void resumeBanner(){
        if (mBanner != null){
            mBanner.resume();
        }
    }

    public void setType(int type){
        this.listType = type;
    }

    public void setSubjectId(String subjectId){
        this.mSubjectId = subjectId;
    }

    /**
     * Sets the position of the first article row after the header rows, which applyItemPadding
     * gives the smaller top padding.
     */
    public void setHeaderCount(int count){
        headerCount = count;
    }

    /**
     * Adds the decoration to the RecyclerView this adapter was built with.
     */
    public void addItemDecoration(RecyclerView.ItemDecoration decoration){
        mRecyclerView.addItemDecoration(decoration);
    }
}
