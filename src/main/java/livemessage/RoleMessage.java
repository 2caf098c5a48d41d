/*
 * Message body that reports a role change for one user, identified by uid and nick. The role is
 * stored as a bare int, and this class defines no role codes and validates nothing.
 */
package livemessage;

/**
 * 角色变更消息体
 */
public class RoleMessage extends BaseMessage {
    /**
     * 昵称
     */
    private String nick;
    /**
     * 角色
     */
    private int role;
    /**
     * uid
     */
    private String uid;

    public String getNick() {
        return nick;
    }

    public int getRole() {
        return role;
    }

    public String getUid() {
        return uid;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
