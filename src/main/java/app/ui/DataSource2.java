/*
 * Interface that exposes view bounds through getSource and offers a reset hook; implementations
 * define both.
 */
package app.ui;

import com.zenritec.recite.utils.ViewUtils;

/**
 * 数据源
 */
public interface DataSource2 {

    ViewUtils.ViewBounds getSource();

    void reset();
}
