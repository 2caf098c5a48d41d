package app.recite.model;

import app.base2.BaseModel;

import java.util.ArrayList;

public class WordListPlanSetBase extends BaseModel {
    public ArrayList<PlanInfo> word_list_plan_id_set;
}
