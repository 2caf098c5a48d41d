/*
 * Pairs a type code with how many times it occurred; the default type equals TYPE_SECOND.
 */
package model2;

public class TypeCount {

    //第一种类型
    public static final int TYPE_FIRST=1;
    //第二种类型
    public static final int TYPE_SECOND=2;

    //默认类型
    public static final int TYPE_DEFAULT=TYPE_SECOND;

    //类型
    public int type;
    //次数
    public int count;

    public TypeCount(int type, int count) {
        this.type = type;
        this.count = count;
    }
}
