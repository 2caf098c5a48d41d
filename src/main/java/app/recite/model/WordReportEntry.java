package app.recite.model;

/**
 * 上报单词学习记录
 */
public class WordReportEntry extends WordListPlanSetBase {
}
