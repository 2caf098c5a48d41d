package app.flags;

/**
 * Int constants only. HIGH is 0, so an unset int field reads as HIGH.
 */
public @interface Level {
    int HIGH = 0;  // 高级别
    int LOW = 1;   // 低级别
}
