/*
 * One word in the tree of derived words, usable by an expandable node adapter. Besides the data
 * read from JSON (word, part of speech, Chinese meaning, affix and root lists, origin and
 * children), it keeps display state that other code sets: level and child flags filled by
 * WordDerivativeInfo.checkLevel, expansion flags, and position and margin hints. Expansion can be
 * set for one node or, through setAllChildMeaningAndRootDetailExpanded, for a whole subtree.
 */
package app.model2;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类的用途: 衍生词列表节点
 */

public class WordNode extends com.chad.library.adapter.base.entity.node.BaseExpandNode implements Serializable {

  private String word;
  private String character;
  /**
   * Direct derived words; may be null when none are given.
   */
  private List<WordNode> child;


  /**
   * When this is 0, WordDerivativeInfo.checkLevel fills it from the child list size.
   */
  private int childrenCount;
  /**
   * Both expansion flags start collapsed.
   */
  private boolean meaningExpanded = false;
  private boolean rootDetailExpanded = false;
  private String meanCn;
  /**
   * An int flag, not a boolean, with its values coming from the data.
   */
  private int isAntonym;

  // 层级信息（顶层为0）
  private int level;
  // 是否有子节点（1 有，0 无）
  private int expandChild;
  /**
   * Numeric id with a getter and a setter; used as-is.
   */
  private int wordId;
  private List<String> prefixList;
  private List<String> suffixList;
  private List<String> rootList;
  private List<String> wordOrigin;
  /**
   * Public flag set by other code.
   */
  public boolean hasChild;
  /**
   * 区分一级列表 还是 衍生词列表
   */
  public boolean isChild;
  /**
   * Vertical centre of the icon, stored for layout code to share between rows.
   */
  public int iconCenterY;

  /**
   * One Boolean per ancestor level, set and read by other code.
   */
  private List<Boolean> parentPPIsLast;
  /**
   * Public flag set by other code.
   */
  public boolean needCheck;
  //最后一个节点（需要大间距来和下一组区分）
  public boolean needLargeMargin;


  /**
   * Position flags within the node's level, set by other code.
   */
  public boolean onLevelLast;
  public boolean onLevelFirst;
  /**
   * Marks the node as the word being looked up.
   */
  public boolean isTargetWord;

  /**
   * Has a getter but no setter here, so it is set only through deserialization.
   */
  private SubMenu subMenu; //子菜单配置

  @Nullable
  @Override
  public List<com.chad.library.adapter.base.entity.node.BaseNode> getChildNode() {
    // Returns a new list, so adding to or removing from it leaves child unchanged, though the
    // nodes inside are the same objects.
    if (child != null) {
      return new ArrayList<>(child);
    }
    // A null child list gives an empty list instead of null.
    return new ArrayList<>();
  }

  /**
   * Sets both flags on this node and on every descendant, recursing depth-first and stopping at
   * nodes whose child list is null.
   */
  public void setAllChildMeaningAndRootDetailExpanded(boolean expand) {
    meaningExpanded = expand;
    rootDetailExpanded = expand;
    if (child == null) return;
    for (WordNode cld : child) {
      cld.setAllChildMeaningAndRootDetailExpanded(expand);
    }
  }

  public String getWord() {
    return word;
  }

  public int getWordId() {
    return wordId;
  }

  public List<WordNode> getChild() {
    return child;
  }

  public int getChildrenCount() {
    return childrenCount;
  }

  public void setChildrenCount(int childrenCount) {
    this.childrenCount = childrenCount;
  }

  public int getExpandChild() {
    return expandChild;
  }

  public void setExpandChild(int expandChild) {
    this.expandChild = expandChild;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setWord(String word) {
    this.word = word;
  }

  public void setWordId(int wordId) {
    this.wordId = wordId;
  }

  public void setChild(List<WordNode> child) {
    this.child = child;
  }

  public String getCharacter() {
    return character;
  }

  public void setCharacter(String character) {
    this.character = character;
  }

  public String getMeanCn() {
    return meanCn;
  }

  public void setMeanCn(String chinese) {
    this.meanCn = chinese;
  }

  public boolean isMeaningExpanded() {
    return meaningExpanded;
  }

  public void setMeaningExpanded(boolean isMeaningExpanded) {
    this.meaningExpanded = isMeaningExpanded;
  }

  public boolean isRootDetailExpanded() {
    return rootDetailExpanded;
  }

  public void setRootDetailExpanded(boolean isRootDetailExpanded) {
    this.rootDetailExpanded = isRootDetailExpanded;
  }

  /**
   * Sets only this node's flag, not its children's; setAllChildMeaningAndRootDetailExpanded covers
   * the whole subtree.
   */
  public void setAllRootDetailExpanded(boolean isRootDetailExpanded) {
    this.rootDetailExpanded = isRootDetailExpanded;
  }

  public List<String> getPrefixList() {
    return prefixList;
  }

  public void setPrefixList(List<String> prefixList) {
    this.prefixList = prefixList;
  }

  public List<String> getSuffixList() {
    return suffixList;
  }

  public void setSuffixList(List<String> suffixList) {
    this.suffixList = suffixList;
  }

  public List<String> getRootList() {
    return rootList;
  }

  public void setRootList(List<String> rootList) {
    this.rootList = rootList;
  }

  public List<String> getWordOrigin() {
    return wordOrigin;
  }

  public void setWordOrigin(List<String> wordOrigin) {
    this.wordOrigin = wordOrigin;
  }

  public List<Boolean> getParentPPIsLast() {
    return parentPPIsLast;
  }

  public void setParentPPIsLast(List<Boolean> parentPPIsLast) {
    this.parentPPIsLast = parentPPIsLast;
  }

  public int getIsAntonym() {
    return isAntonym;
  }

  public void setIsAntonym(int isAntonym) {
    this.isAntonym = isAntonym;
  }

  public SubMenu getSubMenu() {
    return subMenu;
  }

  /**
   * Submenu settings with an id and a name, filled from JSON.
   */
  public static class SubMenu implements Serializable {
    public int id;
    public String name;
  }
}
