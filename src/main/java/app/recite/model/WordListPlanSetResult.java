package app.recite.model;

public class WordListPlanSetResult extends WordListPlanSetBase {
}
