/*
 * Rights flags for VIP membership and trial use, both false until set.
 */
package app.word.model

class UserRights : app.base2.BaseModel() {
    var vip = false //会员
    var canTrial = false //试用
}
