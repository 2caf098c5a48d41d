/*
 * A load-more footer that can also be told whether any more data remains, returning a boolean
 * result.
 */
package refresh;

import androidx.annotation.RestrictTo;

public interface NoMoreFooter extends LoadMoreFooter {

    /**
     * 设置是否已无更多数据
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);

}
