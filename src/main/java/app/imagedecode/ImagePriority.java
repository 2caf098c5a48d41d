package app.imagedecode;

import javax.annotation.Nullable;

/**
 * 定义图片加载的优先级
 */
public enum ImagePriority {
  /**
   * 低优先级.
   */
  LOW,

  /**
   * 中等优先级.
   */
  MEDIUM,

  /**
   * 高优先级.
   */
  HIGH;

  /**
   * 选择更高的优先级.
   *
   * @return priority1 when it is higher, priority2 otherwise
   */
  public static ImagePriority higherPriority(
      @Nullable ImagePriority priority1,
      @Nullable ImagePriority priority2) {
    // Null means no preference: the other argument wins, and the result is null only if both are
    // null. Ties return priority2. The ranking uses declaration order, so a new constant must be
    // placed by rank.
    return priority1 == null ? priority2 :
        priority2 == null ? priority1 :
            priority1.ordinal() > priority2.ordinal() ? priority1 : priority2;
  }
}
