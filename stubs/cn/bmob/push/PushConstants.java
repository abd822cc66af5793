/*
 * Stand-in for the Bmob push service's constants (not served from any registry): the action of a
 * push message broadcast, whose "msg" extra holds the message.
 */
package cn.bmob.push;

public class PushConstants {
    public static final String ACTION_MESSAGE = "cn.bmob.push.action.MESSAGE";
}
