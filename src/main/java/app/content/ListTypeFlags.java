package app.content;

/**
 * Three list types; here SELF_LIST is 2 and LIKE_LIST 3, unlike ListKind.
 */
public @interface ListTypeFlags {

    int MNEMONIC_LIST = 1;
    int SELF_LIST = 2;
    int LIKE_LIST = 3;
}
