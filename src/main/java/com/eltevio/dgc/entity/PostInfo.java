/*
 * Data holder for one post, used alone in details results and in lists elsewhere; unset counts
 * stay 0 and replys stays null.
 */
package com.eltevio.dgc.entity;

import java.util.List;

/**
 * 帖子
 */
public class PostInfo {
    public String id;
    public String uid;
    public String kind_id;
    public String subject;
    public String content;
    public String img_id;
    public String img_ids;
    public String xid;
    public String xkind;
    public String addr;
    public String top_flag;
    public String sort_num;
    public long time;
    /** 回复数 */
    public int reply_count;
    /** 点赞数 */
    public int praise_count;
    /** 帖子详情中的回复分页 */
    public List<ReplyList> replys;
}
