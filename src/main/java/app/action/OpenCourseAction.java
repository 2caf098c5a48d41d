/*
 * URL action that, after the inherited UrlDispatcher handling, starts CourseSyllabusActivity with
 * the courseId and tab fields as they stand when execute runs.
 */
package app.action;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.link.UrlDispatcher;
import com.zenritec.recite.course.syllabus.CourseSyllabusActivity;
import com.tencent.smtt.sdk.WebView;

public class OpenCourseAction extends UrlDispatcher {
    public long courseId;
    /**
     * Boxed so it can stay null; if nothing sets them, courseId is 0 and tab is null.
     */
    public Integer tab;

    @Override
    public void execute(@NonNull Context mContext, @Nullable WebView mWebView, @NonNull String link) {
        super.execute(mContext, mWebView, link);
        CourseSyllabusActivity.Companion.start(mContext, courseId, tab);
    }
}
