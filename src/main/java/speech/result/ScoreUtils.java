package speech.result;

public class ScoreUtils {
    /**
     * 拆解 0-100的得分{3位数的得分}
     *
     * @param score 0-100的得分
     * @return {3位数的 0:百位 , 1:十位 , 2: 个位}
     */
    public static int[] splitDigits(int score) {
        int[] results = new int[3];
        // Scores outside 0-100 return {0, 0, 0}; 100 gives {1, 0, 0}, 85 gives {0, 8, 5}.
        if (score >= 0 && score <= 100) {
            results[2] = score % 10; // 个位
            // 取整
            score /= 10;
            results[1] = score % 10; // 十位
            score /= 10;
            results[0] = score % 10; // 百位
        }
        return results;
    }


    public static boolean isExcellentScore(int score) {
        return score >= 85;
    }


}
