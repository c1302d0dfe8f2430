/*
 * Declares the forum's HTTP calls as Retrofit methods that each POST to one base endpoint, with an
 * action query parameter choosing the operation. Retrofit builds the implementation from these
 * annotations, and every method returns an RxJava Observable of the parsed reply type, so it needs
 * an RxJava call adapter and a JSON converter on the Retrofit instance. The calls share no state.
 * Ids such as uid, post_id, reply_id and img_id link them, so one call's result can feed another:
 * an upload's result can supply an img_id, and a post's id drives its reply, action and top-post
 * calls.
 */
package com.eltevio.api;

import com.eltevio.dgc.entity.ReplyList;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.entity.content.ChannelRatesInfo;
import com.eltevio.dgc.entity.content.CommonResult;
import com.eltevio.dgc.entity.content.CreateChannelResult;
import com.eltevio.dgc.entity.content.DownloadFileInfoResult;
import com.eltevio.dgc.entity.content.NetRequestResult;
import com.eltevio.dgc.entity.content.PublicPostResule;
import com.eltevio.dgc.entity.content.ReplyCommentResult;
import com.eltevio.dgc.entity.content.ReplyPostResult;
import com.eltevio.dgc.entity.content.UploadFileResult;
import com.eltevio.dgc.entity.content.UserActResult;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Every method is a POST. Each URL is absolute, so the base URL set on the Retrofit builder does
 * not change where these requests go. Numeric and boolean fields are written into the body as
 * their string forms.
 */
public interface PostService {

    /**
     * A multipart request. The image part is a ready-made MultipartBody.Part that carries its own
     * form name and filename. The other four parts are RequestBody values named by their
     * annotations, so callers must wrap plain strings such as uid in a RequestBody first.
     */
    @Multipart
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=upload/files")
    Observable<UploadFileResult> uploadFile(@Part MultipartBody.Part image, @Part("app_kind") RequestBody app_kind, @Part("uid") RequestBody uid, @Part("file_name") RequestBody file_name, @Part("file_md5") RequestBody file_md5);

    /**
     * Sends only the channel id as a form field and parses the reply as ChannelRatesInfo.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=pindao/get_pindao_rates")
    Observable<ChannelRatesInfo> getChannelRates(@Field("id") String id);

    /**
     * The same app_kind and k_status pair is also sent by createChannel, and k_status by
     * editChannel, so this call can check a kind before either of those is made.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=pindao/get_create_kind_limit")
    Observable<NetRequestResult> getCreateKindLimit(@Field("app_kind") String app_kind,@Field("k_status") int k_status);

    /**
     * Retrofit passes begin and len through unchanged, so any paging sums are done by the caller:
     * for example begin 0 and len 20, then begin 20 and len 20, if begin is an offset.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/post_replys")
    Observable<CommonResult<List<ReplyList>>> getPostReplys(
            @Field("post_id") String post_id,
            @Field("begin") int begin,
            @Field("len") int len);

    /**
     * 删除帖子
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/del_post")
    Observable<NetRequestResult>deletePost(
            @Field("post_id") String post_id,
            @Field("uid") String uid);

    /**
     * 查询用户的操作
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/get_user_acts")
    Observable<UserActResult>getUserActs(
            @Field("post_id") String post_id,
            @Field("uid") String uid,
            @Field("act_kind")int act_kind);

    /**
     * 删除帖子操作(撤销)
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_act_del")
    Observable<NetRequestResult>deletePostAct(
            @Field("post_id") String post_id,
            @Field("uid") String uid,
            @Field("op") int op,
            @Field("act_kind")int act_kind);

    /**
     * 置顶推荐帖子
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/top_post_recommend_and_set")
    Observable<NetRequestResult>setTopPostRecommend(
            @Field("post_id") String post_id,
            @Field("uid") String uid,
            @Field("type")int type,
            @Field("top_flag")int top_flag,
            @Field("sort_num")int sort_num,
            @Field("subject")String subject,
            @Field("begin_time")String begin_time,
            @Field("end_time")String end_time,
            @Field("tips")String tips,
            @Field("url")String url,
            @Field("img_id")String img_id
    );
    /**
     * 置顶推荐帖子排序
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/top_post_sort")
    Observable<NetRequestResult>sortTopPost(
            @Field("post_id") String post_id,
            @Field("uid") String uid,
            @Field("type")int type,
            @Field("op")String op,
            @Field("sort_num")int sort_num,
            @Field("top_flag")int top_flag
            );


    /**
     * Undoes addPraise using the same four identifying fields, without the location fields.
     * Callers must pass the values used when the praise was added for the two requests to line up.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_praise_del")
    Observable<NetRequestResult>deletePraise(
            @Field("support_id") String support_id,
            @Field("be_praised_uid") String be_praised_uid,
            @Field("praise_uid") String praise_uid,
            @Field("praise_kind") int praise_kind
            );


    /**
     *添加操作
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_act_add")
    Observable<NetRequestResult>addPostAct(
            @Field("post_id") String post_id,
            @Field("uid") String uid,
            @Field("owner_uid") String owner_uid,
            @Field("op")int op,
            @Field("reason")String reason,
            @Field("act_kind")int act_kind);

    /**
     * Location is sent as three strings: addr, gps_lng and gps_lat. Retrofit leaves out a form
     * field whose value is null, so a caller without a location can pass null and send only the
     * first four fields.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/bbs_praise_add")
    Observable<NetRequestResult>addPraise(
            @Field("support_id") String support_id,
            @Field("be_praised_uid") String be_praised_uid,
            @Field("praise_uid") String praise_uid,
            @Field("praise_kind") int praise_kind,
            @Field("addr") String addr,
            @Field("gps_lng") String gps_lng,
            @Field("gps_lat") String gps_lat);

    /**
     * 创建频道
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=pindao/new_create_huashuo_pd")
    Observable<CreateChannelResult> createChannel (
            @Field("app_kind")String app_kind,
            @Field("uid") String uid,
            @Field("name") String name,
            @Field("desc") String desc,
            @Field("img_id") String img_id,
            @Field("k_status") int k_status,
            @Field("rates") String rates,
            @Field("gps_lng") String gps_lng,
            @Field("gps_lat") String gps_lat,
            @Field("loc_addr") String loc_addr);


    /**
     * Adds a reply to the post named by post_id. The xid, xkind and xlen trio also appears in
     * editPost and createPost, and xlen is the only long field in it.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/new_reply_plus")
    Observable<ReplyPostResult> replyPost(
            @Field("post_id") String post_id,
            @Field("content") String content,
            @Field("uid") String uid,
            @Field("xid") String xid,
            @Field("xkind") String xkind,
            @Field("xlen") long xlen,
            @Field("gps_lng") String gps_lng,
            @Field("gps_lat") String gps_lat,
            @Field("addr") String addr);

    /**
     * Targets an existing reply by reply_id instead of a post. The reply is parsed as
     * ReplyCommentResult, not ReplyPostResult.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/post_sub_reply")
    Observable<ReplyCommentResult> addSubReply(
            @Field("reply_id") String reply_id,
            @Field("content") String content,
            @Field("uid") String uid,
            @Field("gps_lng") String gps_lng,
            @Field("gps_lat") String gps_lat,
            @Field("addr") String addr);

    /**
     * Sends both user_id and uid, plus post_id to pick the post. Unlike createPost it has no
     * location or kind_id fields, so an edit cannot change them through this call.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/edit_post_plus")
    Observable<PublicPostResule> editPost(
            @Field("user_id") String user_id,
            @Field("uid") String uid,
            @Field("subject") String subject,
            @Field("content") String content,
            @Field("post_id") String post_id,
            @Field("xid") String xid,
            @Field("xkind") String xkind,
            @Field("xlen") long xlen,
            @Field("simple") String simple,//是否为简单类型
            @Field("pay_value") String pay_value,
            @Field("preImgs") String preImgs
    );


    /**
     * Takes fifteen form fields in this order, each a String apart from xlen. img_id and img_ids
     * are both present, the first singular and the second plural, so callers set each on its own.
     * Null strings are left out of the body.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/new_post_plus")
    Observable<PublicPostResule> createPost(
            @Field("uid") String uid,
            @Field("subject") String subject,
            @Field("content") String content,
            @Field("kind_id") String kind_id,
            @Field("gps_lng") String gps_lng,
            @Field("gps_lat") String gps_lat,
            @Field("addr") String addr,
            @Field("img_id") String img_id,
            @Field("xid") String xid,
            @Field("xkind") String xkind,
            @Field("xlen") long xlen,
            @Field("nm_post") String nm_post,//"是否匿名"
            @Field("simple") String simple,//是否为简单类型
            @Field("pay_value") String pay_value,
            @Field("img_ids") String img_ids
             );

    /**
     * gps_edit goes into the form body as the text true or false. It travels with gps_lng, gps_lat
     * and addr, which are sent whatever its value.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=pindao/edit_huashuo_pd")
    Observable<NetRequestResult> editChannel(
            @Field("id") String id,
            @Field("uid") String uid,
            @Field("name") String name,
            @Field("desc") String desc,
            @Field("img_id") String img_id,
            @Field("gps_edit") boolean gps_edit,
            @Field("gps_lng") String gps_lng,
            @Field("gps_lat") String gps_lat,
            @Field("addr") String addr,
            @Field("k_status") int k_status,
            @Field("rates") String rates
            );

    /**
     * Mixes boolean flags (need_pm, need_flag) with String flags (need_imgs, need_whs, need_file,
     * post_view), so the two kinds are encoded differently. begin and len page the replies sent
     * back with the details.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/post_info2")
    Observable<PostsDetailsApi> getPostDetails(
            @Field("post_id")String post_id,
            @Field("uid")String uid,
            @Field("need_pm")boolean need_pm,//是否支持私信
            @Field("begin")int begin,
            @Field("len")int len,
            @Field("need_flag")boolean need_flag,
            @Field("need_imgs")String need_imgs,
            @Field("need_whs")String need_whs,
            @Field("need_file")String need_file,
            @Field("post_view")String post_view
    );

    /**
     * Sends a single opaque data string and parses the reply as DownloadFileInfoResult, despite
     * the upload wording of the action.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=upload/get_signa")
    Observable<DownloadFileInfoResult> getUploadSignature(
            @Field("data")String data
    );

    /**
     * Has the same parameters and result type as getPostReplys and differs only in the action
     * value. One parser can handle both replies.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/post_last_replys")
    Observable<CommonResult<List<ReplyList>>> getLastReplys(@Field("post_id")String post_id,
                                                     @Field("begin")int begin,
                                                     @Field("len")int len );

    /**
     * Pairs the reply_id with the acting uid, in the same way deletePost pairs post_id with uid.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/del_reply")
    Observable<NetRequestResult> deleteReply( @Field("reply_id")String reply_id,
                                                    @Field("uid")String uid);

    /**
     * Identifies the hot entry by hot_id and hot_kind instead of by a post id.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/hot_cancel")
    Observable<NetRequestResult> cancelHot(@Field("hot_id") String hot_id,
                                    @Field("uid") String uid,
                                    @Field("hot_kind") int hot_kind);

    /**
     * Uses the same post_id, uid and type trio as setTopPostRecommend and sortTopPost. The type
     * value should match the one used when the post was set to the top.
     */
    @FormUrlEncoded
    @POST("http://v1.forum.example/shcl?secret_key=YOUR_SECRET_KEY&action=lbbs/top_post_cancel")
    Observable<NetRequestResult> cancelTopPost(@Field("post_id")String post_id,
                                        @Field("uid")String uid,
                                        @Field("type")int type);

}
