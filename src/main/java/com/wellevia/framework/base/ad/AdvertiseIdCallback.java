/*
 * Callback contract for advertising-ID lookups, plus the result object handed to it. The result
 * records the provider's source name, whether the lookup succeeded, the ID and an error text; it
 * has no setters.
 */
package com.wellevia.framework.base.ad;

import text.TextBuilder2;

public interface AdvertiseIdCallback {

  void onResult(AdvertiseIdResult result);


  /**
   * As filled in by AbstractAdvertiseIdProvider, a success has an empty error. A failure has an
   * empty ID and an error prefixed with the source name and a colon.
   */
  class AdvertiseIdResult {

    private String source;
    private boolean success;
    private String advertiseId;
    private String errorMsg;

    /**
     * The result argument is stored as advertiseId.
     */
    public AdvertiseIdResult(String source, boolean success, String result, String errorMsg) {
      this.source = source;   //来源
      this.success = success;  //是否获取成功
      this.advertiseId = result;  //结果
      this.errorMsg = errorMsg;
    }

    public String getAdvertiseId() {
      return advertiseId;
    }

    public String getErrorMsg() {
      return errorMsg;
    }

    public String getSource() {
      return source;
    }

    public boolean isSuccess() {
      return success;
    }

    @Override
    public String toString() {
      // Fields are appended even when null, which shows up as "null" in logs.
      StringBuilder sb = TextBuilder2.newBuilder("AdvertiseIdResult{source='")
          .append(source).append('\'')
          .append(", isSuccess=").append(success)
          .append(", advertiseID='").append(advertiseId).append('\'')
          .append(", errorMsg='").append(errorMsg).append('\'')
          .append('}');
      return sb.toString();
    }
  }

}
