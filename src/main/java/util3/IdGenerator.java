/*
 * Adds a random 0 to 9 to the current epoch milliseconds and returns the sum as a decimal string,
 * so 1000 plus 7 gives "1007".
 */
package util3;

import java.util.Random;

/**
 * <p>唯一id生成工具</p>
 * <p>利用时间戳（毫秒）生成id，存在重复id风险（频繁）</p>
 */

public class IdGenerator {

    public static String generateId() {
        return String.valueOf(System.currentTimeMillis() + new Random().nextInt(10));
    }
}
