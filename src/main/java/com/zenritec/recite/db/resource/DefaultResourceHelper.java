package com.zenritec.recite.db.resource;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认资源：今日已学回顾（record_word 表）
 */
public class DefaultResourceHelper {

    public static RecordWordDao dao() {
        AbstractWordDatabase instance = AbstractWordDatabase.getInstance(LearnApp.instance);
        return instance != null ? new RecordWordDao_Impl(instance) : null;
    }

    /**
     * The record source ("id_record", named as PracticeResource.createRecord). wordCount is the
     * number of today's new (32) and reviewed (16384) records; with none it gives null if
     * nullWhenEmpty, else a bean with count 0.
     */
    public static BookDetailBean createRecordBean(boolean nullWhenEmpty) {
        int count = getRecordWords(32).size() + getRecordWords(16384).size();
        if (count == 0 && nullWhenEmpty) {
            return null;
        }
        BookDetailBean bean = new BookDetailBean(0, "id_record");
        bean.name = "今日已学回顾";
        bean.coverUrl = "";
        bean.wordCount = count;
        return bean;
    }

    /**
     * Records of one learn flow; a failed query gives an empty list.
     */
    public static List<RecordWord> getRecordWords(int learnFlow) {
        try {
            List<RecordWord> list = dao().getRecordByLearnFlow(learnFlow);
            if (list != null) {
                return list;
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }
}
