/*
 * Integer codes 0 to 3 for a url parse: initial, parsing, succeeded, failed.
 */
package app.learn3;

public @interface UrlParseStatus{
    // 默认状态
    int URL_PARSE_STATUS_INIT = 0;

    // 解析中
    int URL_PARSE_STATUS_PARSING = 1;

    // 解析成功
    int URL_PARSE_STATUS_SUCCESS = 2;

    // 解析失败
    int URL_PARSE_STATUS_FAILED = 3;
}
