package com.eltevio.api;

import okhttp3.MultipartBody;

import com.eltevio.dgc.entity.ChatMsg;
import com.eltevio.dgc.entity.MakeFriendsApi;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.entity.api.ActsApi;
import com.eltevio.dgc.entity.api.AppInfoData;
import com.eltevio.dgc.entity.api.ChannelClassListApi;
import com.eltevio.dgc.entity.api.ChatMsgApi;
import com.eltevio.dgc.entity.api.ChatRecord;
import com.eltevio.dgc.entity.api.CloudPinDaoApi;
import com.eltevio.dgc.entity.api.CommUpImgApi;
import com.eltevio.dgc.entity.api.DiscoverApi;
import com.eltevio.dgc.entity.api.DynamicMsgApi;
import com.eltevio.dgc.entity.api.GetActsApi;
import com.eltevio.dgc.entity.api.GetAppSettingsApi;
import com.eltevio.dgc.entity.api.GetCurrencyInfoApi;
import com.eltevio.dgc.entity.api.HomeImgsApi;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;
import com.eltevio.dgc.entity.api.NearUsersApi;
import com.eltevio.dgc.entity.api.PersonalMainApi;
import com.eltevio.dgc.entity.api.PinDaoListApi;
import com.eltevio.dgc.entity.api.PostsCollectionApi;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.api.SectionMainApi;
import com.eltevio.dgc.entity.api.SectionMemsApi;
import com.eltevio.dgc.entity.api.SectionNewsApi;
import com.eltevio.dgc.entity.api.SessionIdApi;
import com.eltevio.dgc.entity.api.TipsApi;
import com.eltevio.dgc.entity.api.UDIDInfoApi;
import com.eltevio.dgc.entity.api.UploadChannelResultApi;
import com.eltevio.dgc.entity.api.isFriendApi;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Two methods, getPinDaoList and getChannelClassList, post to the same action lbbs/new_class_api.
 * They differ only in the fields they send (op with class_id and paging, versus op with app_kind)
 * and in the type the response is read into. The op value a caller passes has to match the shape
 * the chosen return type expects.
 */
public interface ShclApi {

    /**
     * 图片上传
     *
     * @param file 图片文件
     * @return 返回图片是否上传成功
     */
    @Multipart
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=comm/comm_up_img&app_kind=YOUR_APP_KIND")
    Observable<CommUpImgApi> uploadImage(@Part MultipartBody.Part file);

    /**
     * 发送手机验证码
     *
     * @param key 加密串
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms2")
    Observable<ResultApi> sendSmsCode2(@Field("key") String key);

    /**
     * 获取用户的频道
     *
     * @param uid 用户id
     * @param ver 版本
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=pindao/user_pindaolist")
    Observable<CloudPinDaoApi> getUserPinDaoList(@Field("uid") String uid, @Field("ver") int ver);

    /**
     * 获取用户和朋友的所有关注列表
     *
     * @param uid      用户id
     * @param begin    查询起始位置
     * @param plen     反馈条数
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_sec")
    Observable<TrendsInfo> getUserFeedsSec(@Field("uid") String uid, @Field("begin") int begin, @Field("plen")int plen);

    /**
     * 获取用户自己的动态
     *
     * @param uid   用户id
     * @param begin 查询起始位置
     * @param plen  反馈条数
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_me")
    Observable<TrendsInfo> getUserFeedsMe(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取app公告
     *
     * @param ibg_kind 应用kind
     * @param index 开始索引
     * @param size 拉取条数
     * @param need_imgs 图片规则
     * @param need_whs 图片宽高规则
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/get_acts")
    Observable<GetActsApi> getActs(@Field("ibg_kind") String ibg_kind,
                                   @Field("index") int index,
                                   @Field("size") int size,
                                   @Field("need_imgs") String need_imgs,
                                   @Field("need_whs") String need_whs);

    /**
     * 获取新帖子信息
     *
     * @param id
     *            用户所在的栏目id
     * @param begin
     *            查询起始位置
     * @param plen
     *            反馈条数
     * @param need_imgs
     *            贴子图片返回规则
     * @param need_flag
     *            是否加上用户身份标志
     * @param need_whs
     *            是否显示宽高
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts")
    Observable<PostsCollectionApi> getNewBbsPosts(@Field("id") String id,
                                                  @Field("begin") int begin,
                                                  @Field("plen") int plen,
                                                  @Field("need_imgs") String need_imgs,
                                                  @Field("need_flag") boolean need_flag,
                                                  @Field("need_whs") String need_whs);

    /**
     * 获取新帖子信息
     *
     * @param id
     *            用户所在的栏目id
     * @param begin
     *            查询起始位置
     * @param plen
     *            反馈条数
     * @param need_imgs
     *            贴子图片返回规则
     * @param need_flag
     *            是否加上用户身份标志
     * @param need_whs
     *            是否显示宽高
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts2")
    Observable<PostsCollectionApi> getNewBbsPosts2(@Field("id") String id,
                                                   @Field("begin") int begin,
                                                   @Field("plen") int plen,
                                                   @Field("need_imgs") String need_imgs,
                                                   @Field("need_flag") boolean need_flag,
                                                   @Field("need_whs") String need_whs);

    /**
     * 获取活动列表
     *
     * @param uid
     *            用户id
     * @param op
     *            操作类型
     * @param act_kind
     *            活动类型
     * @param index
     *            查询起始位置
     * @param size
     *            反馈条数
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_acts")
    Observable<ActsApi> getBbsActs(@Field("uid") String uid,
                                   @Field("op") int op,
                                   @Field("act_kind") String act_kind,
                                   @Field("index") int index,
                                   @Field("size") int size);

    /**
     * 获取新的动态。
     *
     * @param app_kind
     *            应用界面类型
     * @param day
     *            查询时间范围
     * @param flag
     *            查询范围
     * @param begin
     *            查询起始位置
     * @param plen
     *            查询返回的数据长度，用来做分页使用
     * @param need_imgs
     *            贴子图片返回规则
     * @param need_flag
     *            是否加上用户身份标志
     * @param need_whs
     *            是否获取图片宽高等信息
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/new_posts_action2")
    Observable<PostsCollectionApi> getNewPostsAction2(@Field("app_kind") String app_kind,
                                                      @Field("day") int day,
                                                      @Field("flag") String flag,
                                                      @Field("begin") int begin,
                                                      @Field("plen") int plen,
                                                      @Field("need_imgs") String need_imgs,
                                                      @Field("need_flag") boolean need_flag,
                                                      @Field("need_whs") String need_whs);

    /**
     * 获取新帖子信息（带图片）
     *
     * @param app_kind
     *            app类型
     * @param day
     *            发贴时间范围
     * @param flag
     *            查询范围
     * @param gps_lng
     *            用户经度
     * @param gps_lat
     *            用户纬度
     * @param begin
     *            查询起始位置
     * @param plen
     *            查询返回的数据长度，用来做分页使用
     * @param need_imgs
     *            需要的图片尺寸规则
     * @param need_flag
     *            是否加上用户身份标志
     * @param need_whs
     *            是否获取图片宽高等信息
     * @param addr
     *            地址
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/new_posts_imgs")
    Observable<PostsCollectionApi> getNewPostsImg(@Field("app_kind") String app_kind,
                                                  @Field("day") int day,
                                                  @Field("flag") String flag,
                                                  @Field("gps_lng") String gps_lng,
                                                  @Field("gps_lat") String gps_lat,
                                                  @Field("begin") int begin,
                                                  @Field("plen") int plen,
                                                  @Field("need_imgs") String need_imgs,
                                                  @Field("need_flag") boolean need_flag,
                                                  @Field("need_whs") String need_whs,
                                                  @Field("addr") String addr);

    /**
     * 判断手机是否已经注册。
     *
     * @param phone
     *            手机号
     * @param app_kind
     *            应用kind
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=c/is_registed")
    Observable<ResultApi> isRegisted(@Field("phone") String phone, @Field("app_kind") String app_kind);

    /**
     * 添加好友请求
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=sns/make_friend_req")
    Observable<MakeFriendsApi> makeFriend(@Field("uid") String uid,@Field("to_uid") String to_uid,@Field("flag") int flag);

    /**
     * 获取栏目下的频道
     *
     * @param op 操作类型
     * @param class_id 一级栏目id
     * @param begin 查询起始位
     * @param plen  反馈条数
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/new_class_api")
    Observable<PinDaoListApi> getPinDaoList(@Field("op") String op, @Field("class_id") String class_id,@Field("begin") int begin, @Field("plen") int plen);


    /**
     * 移动应用基本检查信息
     *
     * @param phone_uid  用户账号
     * @param app_kind   应用kind
     * @param is_app_req 是否为应用请求
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=cbm/get_app_cb_info")
    Observable<ResultApi> getAppImformation(@Field("phone_uid") String phone_uid, @Field("app_kind") String app_kind, @Field("is_app_req") String is_app_req);

    /**
     * 发送短信
     *
     * @param phone 用户手机号
     * @param ibg_kind 应用名称
     * @param type 短信类型
     * @param s_secret_key 加密串
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=sms/send_c_sms")
    Observable<ResultApi> sendSmsCode(@Field("phone") String phone, @Field("ibg_kind") String ibg_kind, @Field("type") String type, @Field("s_secret_key") String s_secret_key);

    /**
     * 获取分区的活跃信息列表
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_index_mems2")
    Observable<SectionMemsApi> bbsIndexMems2(@Field("id") String id,
                                             @Field("gps_lng") String gps_lng,
                                             @Field("gps_lat") String gps_lat,
                                             @Field("addr") String addr,
                                             @Field("begin") int begin,
                                             @Field("plen") int plen);

    /**
     * 获取用户自己的贴子信息
     *
     * @param uid   用户id
     * @param begin 查询起始位置
     * @param plen  反馈条数
     * @param need_imgs
     *            贴子图片返回规则
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/user_posts")
    Observable<PostsCollectionApi> userPosts(@Field("uid") String uid,
                                             @Field("gps_lng") String gps_lng,
                                             @Field("gps_lat") String gps_lat,
                                             @Field("addr") String addr,
                                             @Field("begin") int begin,
                                             @Field("plen") int plen,
                                             @Field("need_imgs") String need_imgs);

    /**
     * 发送聊天信息
     *
     * @param uid      发送者的id
     * @param to_uid   接收者的ID
     * @param msg      消息内容
     * @param xid      消息编号
     * @param xlen     消息长度
     * @param xkind    发送消息的种类
     * @param gps_lng  用户经度
     * @param gps_lat  用户纬度
     * @param addr     地址
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=sns/send_msg")
    Observable<ChatMsg> sendMsg(@Field("uid") String uid,
                                @Field("to_uid") String to_uid,
                                @Field("msg") String msg,
                                @Field("xid") String xid,
                                @Field("xlen") long xlen,
                                @Field("xkind") String xkind,
                                @Field("gps_lng") String gps_lng,
                                @Field("gps_lat") String gps_lat,
                                @Field("addr") String addr);

    /**
     * 重置/忘记密码
     *
     * @param phone     手机号
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=c/reback_user_pwd")
    Observable<ResultApi> backUserPwd(@Field("phone") String phone,
                                      @Field("is_self") String is_self,
                                      @Field("new_pwd") String new_pwd,
                                      @Field("app_kind") String app_kind,
                                      @Field("sms_code") String sms_code);

    /**
     * 添加回复
     *
     * @param post_id   帖子id
     * @param content   回复内容
     * @param uid       用户id
     * @param gps_lng   用户经度
     * @param gps_lat   用户纬度
     * @param addr      用户地址
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/new_reply_plus")
    Observable<ResultApi> newReply(@Field("post_id") String post_id,
                                   @Field("content") String content,
                                   @Field("uid") String uid,
                                   @Field("gps_lng") String gps_lng,
                                   @Field("gps_lat") String gps_lat,
                                   @Field("addr") String addr);

    /**
     * 从后台获取该手机的UDID信息
     *
     * @param sdk_ver    手机安卓版本
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=comm/get_udid_info")
    Observable<UDIDInfoApi> getUdidInfo(@Field("ibg_kind") String ibg_kind,
                                        @Field("imei") String imei,
                                        @Field("imsi") String imsi,
                                        @Field("serial_num") String serial_num,
                                        @Field("android_id") String android_id,
                                        @Field("mac") String mac,
                                        @Field("ibg_ver") int ibg_ver,
                                        @Field("m") String m,
                                        @Field("model") String model,
                                        @Field("sdk_ver") String sdk_ver,
                                        @Field("moudle") String moudle);

    /**
     * 查询热门帖子
     *
     * @param ibg_kind  应用kind
     * @param need_img  是否需要图片
     * @param need_imgs 是否需要多图
     * @param index     查询起始位置
     * @param size      反馈条数
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/get_new_hots2")
    Observable<PostsCollectionApi> getNewHots2(@Field("ibg_kind") String ibg_kind,
                                               @Field("need_img") boolean need_img,
                                               @Field("need_imgs") boolean need_imgs,
                                               @Field("index") int index,
                                               @Field("size") int size);

    /**
     * 应用登录
     *
     * @param key 加密串
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=c/login_app_comm2")
    Observable<LoginAutoApi> loginAppComm(@Field("key") String key);

    /**
     * 根据用户UDID获取session_id
     *
     * @param udid 用户的UDID
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=comm/get_udid_session")
    Observable<SessionIdApi> getSessionId(@Field("udid") String udid, @Field("safe_md5") String safe_md5);

    /**
     * 获得与好友聊天的信息
     *
     * @param uid     用户id
     * @param to_uid  好友id
     * @param begin   查询起始位置
     * @param plen    反馈条数
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=sns/get_msgs")
    Observable<ChatRecord> getMsgs(@Field("uid") String uid,
                                   @Field("to_uid") String to_uid,
                                   @Field("begin") int begin,
                                   @Field("plen") int plen);

    /**
     * 频道删除管理员
     * @param phone_uid 用户账号
     * @param uid   频道管理员ID
     * @param kind_id   频道id
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=pindao/pd_manager_del")
    Observable<ResultApi> pdManagerDel(@Field("phone_uid") String phone_uid,
                                       @Field("uid") String uid,
                                       @Field("kind_id") String kind_id);

    /**
     * 获取分区信息
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_info")
    Observable<SectionMainApi> bbsInfo(@Field("id") String id, @Field("uid") String uid,
                                       @Field("gps_lng") String gps_lng,
                                       @Field("gps_lat") String gps_lat);

    /**
     * 获取分区访客列表
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_index_visitors")
    Observable<SectionMemsApi> bbsIndexVisitors(@Field("id") String id,
                                                @Field("gps_lng") String gps_lng,
                                                @Field("gps_lat") String gps_lat,
                                                @Field("addr") String addr,
                                                @Field("begin") int begin,
                                                @Field("plen") int plen);

    /**
     * 账号登录
     *
     * @param user     用户名/手机号/邮箱
     * @param pwd      密码
     * @param app_kind app_kind
     * @param imei     用户手机IMEI
     * @param mac      用户手机mac地址
     */

    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=c/login_website")
    Observable<LoginAutoApi> loginByWebsite(@Field("user") String user,
                                            @Field("pwd") String pwd,
                                            @Field("app_kind") String app_kind,
                                            @Field("imei") String imei,
                                            @Field("mac") String mac);

    /**
     * 用户自动注册
     *
     * @param sign     加密串
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=c/regist_auto_new")
    Observable<LoginAutoApi> registerAuto(@Field("key") String sign
    );

    /**
     * 某个用户的好友列表动态
     *
     * @param uid   用户id
     * @param begin 查询起始位置
     * @param plen  反馈条数
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=c/user_friend_feeds_sec")
    Observable<TrendsInfo> getUserFriendFeedsSec(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取热门帖子信息
     *
     * @param id        用户所在的栏目id
     * @param begin     查询起始位置
     * @param plen      反馈条数
     * @param need_imgs 贴子图片返回规则
     * @param need_flag 是否加上用户身份标志
     * @param need_whs  是否显示宽高
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_bbs_posts2")
    Observable<PostsCollectionApi> getHotBbsPosts2(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * 获取应用设置
     *
     * @param app_kind app类型kind
     * @param is_app   是否为应用请求
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=app/get_app_settings")
    Observable<GetAppSettingsApi> getAppSettings(@Field("app_kind") String app_kind, @Field("is_app") String is_app);

    /**
     * 获取附近的用户
     *
     * @param uid      用户id
     * @param app_kind app类型kind
     * @param begin    查询起始位置
     * @param plen     反馈条数
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=c/nearby_users")
    Observable<NearUsersApi> getNearbyUsers(@Field("uid") String uid,
                                            @Field("app_kind") String app_kind,
                                            @Field("begin") int begin,
                                            @Field("plen") int plen);

    /**
     * 获取帖子访客列表
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/post_visitors")
    Observable<SectionMemsApi> postVisitors(@Field("post_id") String post_id,
                                            @Field("gps_lng") String gps_lng,
                                            @Field("gps_lat") String gps_lat,
                                            @Field("addr") String addr,
                                            @Field("begin") int begin,
                                            @Field("plen") int plen);

    /**
     * 获取用户个人主页信息
     *
     * @param uid     用户id
     * @param to_uid  被查看用户id
     * @param gps_lng 用户经度
     * @param gps_lat 用户纬度
     * @param addr    地址
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=sns/get_user_info_xq")
    Observable<PersonalMainApi> getUserInfoXq(@Field("uid") String uid,
                                              @Field("to_uid") String to_uid,
                                              @Field("gps_lng") String gps_lng,
                                              @Field("gps_lat") String gps_lat,
                                              @Field("addr") String addr);

    /**
     * 获取首页图片
     *
     * @param s_ibg_kind 应用kind
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=app/app_main_img_post")
    Observable<HomeImgsApi> getAppMainImgPost(@Field("s_ibg_kind") String s_ibg_kind);

    /**
     * 获取用户的消息列表
     *
     * @param uid   用户id
     * @param begin 查询起始位置
     * @param plen  反馈条数
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=sns/user_msgs")
    Observable<ChatMsgApi> getUserMsgs(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取帖子信息并添加图片信息
     *
     * @param id        用户所在的栏目id
     * @param begin     查询起始位置
     * @param plen      反馈条数
     * @param need_imgs 贴子图片返回规则
     * @param need_flag 是否加上用户身份标志
     * @param need_whs  是否显示宽高
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_bbs_posts2_img")
    Observable<PostsCollectionApi> getHotBbsPosts2Img(@Field("id") String id, @Field("begin") int begin, @Field("plen") int plen, @Field("need_imgs") String need_imgs, @Field("need_flag") boolean need_flag, @Field("need_whs") String need_whs);

    /**
     * 获取新帖子信息
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/new_bbs_posts2_img")
    Observable<PostsCollectionApi> newBbsPosts2Img(@Field("id") String id,
                                                   @Field("begin") int begin,
                                                   @Field("plen") int plen,
                                                   @Field("need_imgs") String need_imgs,
                                                   @Field("need_flag") boolean need_flag,
                                                   @Field("need_whs") String need_whs);

    /**
     * 获取货币信息
     *
     * @param app_kind      app类型kind
     * @param currency_type 货币类型
     */
    @FormUrlEncoded
    @POST("http://cf.service.example/currency/currency_info")
    Observable<GetCurrencyInfoApi> getCurrencyInfo(@Field("app_kind") String app_kind, @Field("currency_type") String currency_type);

    /**
     * 获取用户主页访客列表
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=sns/get_visitors")
    Observable<SectionMemsApi> getVisitors(@Field("to_uid") String to_uid,
                                           @Field("gps_lng") String gps_lng,
                                           @Field("gps_lat") String gps_lat,
                                           @Field("addr") String addr,
                                           @Field("begin") int begin,
                                           @Field("plen") int plen);

    /**
     * 获取用户信息
     *
     * @param phone_uid 用户账号
     * @param all_info  是否返回全部信息
     */

    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=c/get_user_info")
    Observable<LoginAutoApi> getUserInfo(@Field("phone_uid") String phone_uid, @Field("all_info") String all_info);

    /**
     * 移动应用信息
     *
     * @param app_kind app类型kind
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=app/app_info")
    Observable<AppInfoData> getAppInfo(@Field("app_kind") String app_kind);

    /***
     * 获取热门动态
     * @param app_kind 应用类型
     * @param day 查询时间范围
     * @param scope 查询范围
     * @param begin 查询起始位置
     * @param plen 反馈条数
     * @param need_imgs 图片规则
     * @param need_flag 是否加上用户身份标志
     * @param need_whs 是否获取图片宽高等信息
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_posts2")
    Observable<PostsCollectionApi> getHotPosts2(@Field("app_kind") String app_kind
            , @Field("day") int day
            , @Field("flag") String scope
            , @Field("begin") int begin
            , @Field("plen") int plen
            , @Field("need_imgs") String need_imgs
            , @Field("need_flag") boolean need_flag
            , @Field("need_whs") String need_whs);


    /***
     * 获取传递过来的url接口的提示
     * @param url 地址
     * @param ver 版本
     */
    @FormUrlEncoded
    @POST()
    Observable<TipsApi> getTipsByUrl(@Url String url, @Field("ver") String ver);

    /***
     * 获取用户的频道列表
     * @param uid 用户id
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=pindao/user_pindaolist2")
    Observable<SectionNewsApi> getUserPindaoList2(@Field("uid") String uid);

    /**
     * 获取用户关注的栏目列表
     *
     * @param uid 用户id
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/follow_kind_list")
    Observable<SectionNewsApi> getFollowKindList(@Field("uid") String uid);

    /**
     * 提交图片ID
     *
     * @param uid    用户ID
     * @param img_id 图片ID
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=sns/save_tx_imgid")
    Observable<ResultApi> saveTxiMgId(@Field("uid") String uid, @Field("img_id") String img_id);

    /**
     * 查询用户实时动态
     *
     * @param app 移动应用编号
     * @param uid 用户id
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=comm/user_status_all")
    Observable<DynamicMsgApi> getUserStatusAll(@Field("app") String app
            , @Field("uid") String uid);


    /**
     * 获取发现主页信息
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=app/app_link_list")
    Observable<DiscoverApi> 	getAppLinkList(@Field("app_kind") String app_kind);

    /**
     * 获取用户的新点赞
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=c/user_praise_aware")
    Observable<TrendsInfo> getUserPraiseAware(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);

    /**
     * 获取用户的新回复
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=c/user_reply_aware")
    Observable<TrendsInfo> getUserReplyAware(@Field("uid") String uid, @Field("begin") int begin, @Field("plen") int plen);


    /**
     * 获取栏目分类列表
     *
     * @param op       操作类型
     * @param app_kind app类型kind
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/new_class_api")
    Observable<ChannelClassListApi> getChannelClassList(@Field("op") String op, @Field("app_kind") String app_kind);

    /**
     * 获取推荐频道
     *
     * @param ibg_kind 子应用kind。
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=pindao/get_tj_huashuo_pd")
    Observable<NativePinDaoListApi> getNativePinDaoList(@Field("s_ibg_kind") String ibg_kind);

    /**
     * 获取发布的列表
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=c/user_feeds_src")
    Observable<TrendsInfo> getUserFeedsStc(@Field("uid") String uid, @Field("begin") int begin, @Field("plen")int plen);


    /**
     * 保存用户频道数据
     *
     * @param uid 用户id
     * @param pd_list 频道列表json化
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=pindao/save_user_pindaolist")
    Observable<UploadChannelResultApi> saveUserPindaoList(@Field("uid") String uid,@Field("list") String pd_list);


    /**
     * 获取搜索好友接口
     * @param uid 用户id
     * @param key 查询关键字
     */
    @FormUrlEncoded
    @POST("shcl?secret_key=YOUR_SECRET_KEY&action=sns/search_friends")
    Observable<isFriendApi> getIsFriends(@Field("uid") String uid ,@Field("key") String key);

}
