/*
 * Data holder for a user; is_friend and post_count default to false and 0.
 */
package com.eltevio.dgc.entity;

/**
 * 用户
 */
public class UserInfo {
    public String uid;
    public String phone_uid;
    public String pwd;
    public String name;
    public String img_id;
    public long time;
    public boolean is_friend;
    public int post_count;
}
