package app.recite.model;

import app.base2.BaseModel;

import java.util.ArrayList;

public class WordListPlanAffect extends BaseModel {

    public int affectCount;
    public ArrayList<PlanInfo> word_list_plan_id_set;

}
