package app.recite.model;

/**
 * 提交用户预测结果到服务端
 */
public class WordSubmit extends BaseRequest2 {

    //用户ID
    public String uid;

    //单词
    public String word;

    //错误的结果
    public String errorIdList;

    //其他信息
    public String otherInfo;


}
