/*
 * Public-field row model for one user comment on a word, filled directly from response JSON keys.
 * It reports a fixed item type and turns the numeric membership code into flags that decide
 * whether a membership badge is shown.
 */
package app.model2;

import java.util.List;

public class CommentItem extends WordExampleItem {

  public int id;
  public int level;
  public String create_time;
  public String uid;
  public String source_type;
  public String word_source; // 词源
  public String word; // 单词
  public int thumb_already;//是否已点赞（0 1）
  public int thumb_cnt;//点赞数
  public String user_avatar;//头像
  public String user_nickname;//用户昵称
  public int user_vip_identify;  //  用户身份标识（0普通用户、1VIP用户、2SVIP用户）
  public int create_origin; //   留言来源
  public List<String> word_transforms; // 词型变化

  @Override
  public int getItemType() {
    // Always returns 2, whatever the field values.
    return 2;
  }

  public boolean isVip() {
    return user_vip_identify == 1;
  }

  public boolean isSVip() {
    return user_vip_identify == 2;
  }

  /**
   * True only for codes 1 and 2, so code 0 or any other value hides the badge.
   */
  public boolean showVipSign() {
    return isVip() || isSVip();
  }
}
