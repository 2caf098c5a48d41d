/*
 * A fluent contract for a refresh layout. Setters return the builder so calls can chain, covering
 * drag rate, offset, animation duration, enabling, animators, load-more footers and their height,
 * and the scroll boundary. Accessors return the non-null content and header.
 */
package refresh;

import android.animation.Animator;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import boundary.ScrollBoundary;

public interface RefreshBuilder {
    RefreshBuilder setDragRate(float rate);
    RefreshBuilder reset();
    ValueAnimator createAnimator(int end);
    RefreshBuilder playAnimator(Animator animator, boolean start);
    RefreshBuilder appendAnimator(Animator animator, boolean start);
    RefreshBuilder setOnLoadMoreListener(@NonNull LoadMoreFooter listener);
    RefreshBuilder setScrollBoundary(@NonNull ScrollBoundary scrollBoundary);
    RefreshBuilder setEnabled(boolean enabled);
    RefreshBuilder setOffset(int offset, boolean animate);
    RefreshBuilder setDuration(int duration);
    RefreshBuilder setFooterHeight(@NonNull LoadMoreFooter footer, int footerHeight);
    RefreshBuilder addFooter(@NonNull LoadMoreFooter footer, boolean sticky);
    RefreshBuilder attachFooter(@NonNull LoadMoreFooter footer, boolean sticky);
    @NonNull RefreshContent getRefreshContent();
    @NonNull RefreshHeader getRefreshHeader();
}
