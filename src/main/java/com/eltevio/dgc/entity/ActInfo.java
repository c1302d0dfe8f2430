/*
 * Mutable holder for one user's action on a post; fields left unset keep Java defaults.
 */
package com.eltevio.dgc.entity;

/**
 * 用户对帖子的操作
 */
public class ActInfo {
    public String id;
    public String post_id;
    public String uid;
    public String owner_uid;
    public String op;
    public String reason;
    public String act_kind;
    public long time;
}
