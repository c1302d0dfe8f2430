/*
 * Holds one chat message from uid to to_uid; unset fields stay null or 0.
 */
package com.eltevio.dgc.entity;

/**
 * 聊天消息
 */
public class MsgInfo {
    public String id;
    public String uid;
    public String to_uid;
    public String msg;
    public String xid;
    public String xkind;
    public long time;
}
