/*
 * Static helpers over int arrays: a comma-joined text form, neighbour-based ranks, and removal of
 * adjacent repeats; each walks the input once and none changes it.
 */
package app.util2;

import java.util.ArrayList;

/**
 * <pre>
 *      desc   : 依懒于方法ArrayList
 * </pre>
 */
public class ArrayUtils {

    //封装了一个数组到字符串转换方法
    public static String formatArray(int[] array) {
        // No spaces are added: {1,2,3} gives "[1,2,3]" and an empty array gives "[]".
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < array.length; i++) {
            builder.append(array[i]);
            if (i != array.length - 1) {
                builder.append(",");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    //排名方法
    public static int[] toRanks(int[] array) {
        int[] out = new int[array.length];//新建与输入等长的数组
        if (array.length == 0)
            return out;//返回out数组是一个空数组
        out[0] = 0;
        int rank = 0;
        // Only neighbours are compared, so ranks are dense for sorted input, {5,5,7,9} →
        // {0,0,1,2}, while unsorted {3,1,3} → {0,1,2}.
        for (int i = 1; i < array.length; i++) {
            if (array[i] != array[i - 1])
                rank++;
            out[i] = rank;
        }
        return out;
    }


    /**
     * 新建valueList用来存储
     * 封装了一个消除相邻重复元素的方法
     * 这里用valueList是便于在存入消除相邻重复元素的数组长度不定时
     * 实现数据的正确获取
     */
    public static int[] removeConsecutiveDuplicates(int[] array) {
        ArrayList<Integer> valueList = new ArrayList<>();
        //old和new的初始值必不能同等
        int old = -1;
        int news;
        //循环遍历找到相邻元素不相似的先存入新的数组中
        for (int number : array) {
            news = number;
            // Only runs of equal neighbours collapse: {4,4,7,7,4} → {4,7,4}, and an empty array
            // yields an empty one.
            if (old != news) {
                valueList.add(news);
            }
            old = news;
        }
        //声明并创建用于存储消除数组重复元素的长度
        int[] outValues = new int[valueList.size()];
        for (int i = 0; i < outValues.length; i++) {
            outValues[i] = valueList.get(i);
        }
        return outValues;
    }


}
