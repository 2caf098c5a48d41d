/*
 * Header for a SpringView pull-to-refresh that shows a Lottie loading animation and ignores the
 * pull distance. createHeaderView inflates the layout and must run before the other callbacks,
 * because startLoading, stopLoading, onRefreshStart and showLoadingAnimation all use the
 * loadingView it sets. The view stays invisible until onRefreshStart or showLoadingAnimation shows
 * it. startLoading cancels any running animation and plays it again from the start, and
 * stopLoading cancels it and hides the view.
 */
package app.refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

import com.liaoinstan.springview.widget.SpringView;

public class RefreshHeader extends SpringView.DragHander {

    public Context context;
    public int pullDistance;
    public long lastRefreshTime;
    public RotateAnimation rotateUpAnim;
    public RotateAnimation rotateDownAnim;

    public LottieAnimationView loadingView;
    public final int maxPullOffset = 180;
    public int refreshOffset;

    public RefreshHeader(Context context){
     this.context = context;
    }

    @Override
    public void startLoading() {
        lastRefreshTime = System.currentTimeMillis();
        if (loadingView.isAnimating()) {
            loadingView.cancelAnimation();
        }
        loadingView.setRepeatMode(LottieDrawable.RESTART);
        loadingView.playAnimation();
    }

    @Override
    public void stopLoading() {
        if (loadingView.isAnimating()) {
            loadingView.cancelAnimation();
        }
        loadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, ViewGroup parent) {
        View headerView = inflater.inflate(R.layout.refresh_header, parent, false);
        loadingView = (LottieAnimationView) headerView.findViewById(R.id.icon_loading);
        // topMargin is read only here, so setTopMargin affects the header only when it is called
        // before createHeaderView.
        int maxTopMargin = ScreenUtils2.dp2px(getTopMargin());
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // Only width and height are copied into the new MarginLayoutParams so the top margin can
        // be set. Any other settings of the inflated params are not carried over.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params.width,params.height);
        marginParams.topMargin = maxTopMargin;
        headerView.setLayoutParams(marginParams);
        loadingView.setVisibility(View.INVISIBLE);
        return headerView;
    }

    public int topMargin = 0;
    @Override
    public void onPullMove(View headerView, int y) {
    }

    @Override
    public void onRefreshStart(View headerView) {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingAnimation(View headerView, boolean show) {
        loadingView.setVisibility(View.VISIBLE);
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }
}
