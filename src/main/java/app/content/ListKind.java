/*
 * Two list kinds as int constants; ListTypeFlags numbers the same names differently.
 */
package app.content;

public @interface ListKind {

    int SELF_LIST = 1; //自己的列表
    int LIKE_LIST = 2; //收藏列表
}
