/*
 * Serializable book summary that pairs an author record with a user count; the nested AuthorInfo
 * carries the author's id, nickname and avatar as plain strings with getters and setters.
 */
package app.collect;

import java.io.Serializable;

public class CollectBookInfo implements Serializable {
    private AuthorInfo author;
    /**
     * Stays 0 until setUserCount is called; any int is accepted, negatives included.
     */
    private int user_count;

    public AuthorInfo getAuthor() {
        return author;
    }

    public int getUserCount() {
        return user_count;
    }

    public void setAuthor(AuthorInfo author) {
        this.author = author;
    }

    public void setUserCount(int userCount) {
        this.user_count = userCount;
    }
    /**
     * Static nested type, so it can be built and serialized on its own without an enclosing
     * CollectBookInfo instance.
     */
    public static class AuthorInfo implements Serializable {
        /**
         * 用户id
         */
        private String uid;

        /**
         * 用户昵称
         */
        private String nickname;

        /**
         * 用户头像
         */
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
