/*
 * Data holder for one channel, returned alone or in lists; counts stay 0 and managers stays null
 * unless they are set.
 */
package com.eltevio.dgc.entity;

import java.util.List;

/**
 * 频道
 */
public class PinDaoInfo {
    public String id;
    public String app_kind;
    public String class_id;
    /** 创建者 */
    public String uid;
    public String name;
    public String desc;
    public String img_id;
    public String k_status;
    public String rates;
    public String gps_lng;
    public String gps_lat;
    public String loc_addr;
    public List<String> managers;
    public long time;
    public int post_count;
    public int mem_count;
}
