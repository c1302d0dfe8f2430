/*
 * Despite its name, holds a single reply; subs nests further ReplyList entries, so replies form a
 * tree.
 */
package com.eltevio.dgc.entity;

import java.util.List;

/**
 * 回复，含其子回复
 */
public class ReplyList {
    public String id;
    public String post_id;
    /** 子回复所属的回复id */
    public String reply_id;
    public String uid;
    public String content;
    public String xid;
    public String xkind;
    public long time;
    public List<ReplyList> subs;
}
