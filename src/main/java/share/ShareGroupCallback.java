/*
 * Callback that receives a group id to share.
 */
package share;

public interface ShareGroupCallback {

    void shareGroup(int groupId);
}
