package app.push;

import java.io.Serializable;

/**
 *  title : 通知的标题
 *  text : 通知的详细内容
 *  ticker : 顶部导航条的文字
 **/
public class PushBody implements Serializable {

    public String title;
    public String text;
    public String ticker;
}
