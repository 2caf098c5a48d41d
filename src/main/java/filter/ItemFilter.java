package filter;

import androidx.annotation.NonNull;

import app.refresh.RefreshHeader;

/**
 * RefreshHeader 过滤器
 */
public interface ItemFilter {

    /**
     * RefreshHeader过滤
     * @param header {@link RefreshHeader RefreshHeader}
     * @return true 接收; false 丢弃
     */
    boolean accept(@NonNull RefreshHeader header);
}
