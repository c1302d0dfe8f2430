/*
 * 论坛/聊天应用服务器的测试替身（stand-in），不是真实服务器：真实服务器在此无法取得。
 * 基于 JDK 的 com.sun.net.httpserver 与 Gson，数据全在内存中，每个回答都由收到过的请求
 * 与种子文件 forum.json 计算得出。调用方把 HTTP 代理设为 localhost:端口，接口里的各个主机
 * （v1.forum.example、cf.service.example、提示地址）都由它回答。
 */
package com.eltevio.stub;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers HTTP requests for a forum and chat app: it merges the query string and the form or
 * multipart body into one field map, picks an action from the path or the action field, and lets
 * act read and change in-memory tables of Row records. Replies are JSON with ret, msg and data. An
 * IllegalArgumentException refusal becomes ret 1 with its reason, and an unknown action or path
 * gets a bare 404. Rows in every table take ids from the single counter lastId, so a larger id
 * means a later row. Two users count as friends only once each has asked the other.
 */
public class ForumServer implements HttpHandler {

    /** 一条记录：建它的表单字段，加上服务器给的 id 与 time */
    static class Row extends LinkedHashMap<String, Object> {
        Row(Map<String, ?> fields) {
            super(fields);
        }
    }

    /** 未知的 action 或路径，回答 HTTP 404 */
    private static final Object UNKNOWN = new Object();
    /** id 按建立先后递增，大的在前即最新的在前 */
    private static final Comparator<Row> NEWEST_FIRST = Comparator.comparingInt(row -> -num(row.get("id")));
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Object> seed;
    private int lastId = 100;

    private final List<Row> users = new ArrayList<>(), images = new ArrayList<>(), files = new ArrayList<>(),
            posts = new ArrayList<>(), replies = new ArrayList<>(), subReplies = new ArrayList<>(),
            channels = new ArrayList<>(), acts = new ArrayList<>(), praises = new ArrayList<>(), msgs = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> udids = new HashSet<>(), friendAsks = new HashSet<>();
    private final Map<String, LinkedHashSet<String>> visitors = new HashMap<>();
    private final Map<String, List<Object>> pinDaoLists = new HashMap<>();
    private final Map<String, Integer> pinDaoVers = new HashMap<>();

    public ForumServer() {
        InputStream in = ForumServer.class.getResourceAsStream("/forum.json");
        seed = map(gson.fromJson(new InputStreamReader(in, UTF_8), Map.class));
        for (Map.Entry<String, Object> app : map(seed.get("apps")).entrySet()) {
            for (Object c : (List<?>) map(app.getValue()).get("channels")) {
                Row channel = add(channels, "id", new HashMap<>());
                channel.putAll(map(c));
                channel.put("app_kind", app.getKey());
                channel.put("managers", new ArrayList<String>());
            }
        }
    }

    /** 在 localhost 的端口上启动替身服务器（0 为任一空闲端口） */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new ForumServer());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("forum stand-in listening on localhost:" + server.getAddress().getPort());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), f);
        byte[] body = readAll(ex.getRequestBody()), file = null;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            file = parseMultipart(body, type, f);
        } else {
            parseForm(new String(body, UTF_8), f);
        }
        String path = ex.getRequestURI().getPath();
        String action = path.equals("/shcl") ? f.get("action")
                : path.equals("/currency/currency_info") ? "currency_info" : path.equals("/tips") ? "tips" : null;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ret", 0);
        out.put("msg", "ok");
        try {
            Object data = action == null ? UNKNOWN : act(action, f, file, out);
            if (data == UNKNOWN) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            out.put("data", data);
        } catch (IllegalArgumentException | JsonParseException e) {
            out.put("ret", 1);
            out.put("msg", e.getMessage());
        }
        byte[] json = gson.toJson(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, json.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(json);
        }
    }

    /** 按 action 处理一个请求，返回 data；拒绝时抛出 IllegalArgumentException，其消息即原因 */
    private Object act(String action, Map<String, String> f, byte[] file, Map<String, Object> out) {
        String uid = f.get("uid"), to = f.get("to_uid");
        switch (action) {
            // 账号
            case "c/regist_auto_new": {
                List<Row> known = where(users, "key", required(f, "key"));
                if (!known.isEmpty()) {
                    return known.get(0);
                }
                Row user = add(users, "uid", f);
                user.put("phone_uid", "1" + digits(10));
                user.put("pwd", digits(6));
                user.put("name", "user" + user.get("uid"));
                return user;
            }
            case "c/login_app_comm2":
                return one(users, "unknown key", "key", required(f, "key"));
            case "c/login_website": {
                String name = required(f, "user");
                Row user = users.stream().filter(u -> name.equals(u.get("phone_uid")) || name.equals(u.get("uid"))
                        || name.equals(u.get("name"))).findFirst().orElseThrow(() -> refuse("unknown user"));
                check(user.get("pwd").equals(f.get("pwd")), "wrong password");
                return user;
            }
            case "c/is_registed":
                one(users, "not registered", "phone_uid", required(f, "phone"));
                return null;
            case "sms/send_c_sms":
                return sendSms(required(f, "phone"));
            case "sms/send_c_sms2":
                return sendSms((String) one(users, "unknown key", "key", required(f, "key")).get("phone_uid"));
            case "c/reback_user_pwd": {
                Row user = one(users, "unknown user", "phone_uid", required(f, "phone"));
                check(f.get("sms_code") != null && f.get("sms_code").equals(smsCodes.get(f.get("phone"))), "wrong sms code");
                user.put("pwd", required(f, "new_pwd"));
                smsCodes.remove(f.get("phone"));
                return null;
            }
            case "c/get_user_info":
                return open(one(users, "unknown user", "phone_uid", f.get("phone_uid")));
            case "sns/save_tx_imgid":
                one(images, "unknown image", "id", f.get("img_id"));
                user(uid).put("img_id", f.get("img_id"));
                return null;
            // 设备
            case "comm/get_udid_info": {
                String udid = md5(new TreeMap<>(fields(f)).toString().getBytes(UTF_8));
                udids.add(udid);
                return udid;
            }
            case "comm/get_udid_session":
                check(udids.contains(f.get("udid")), "unknown udid");
                return UUID.randomUUID().toString().replace("-", "");
            case "cbm/get_app_cb_info":
                out.put("msg", app(f).get("check"));
                return null;
            // 应用数据
            case "app/get_app_settings":
                return app(f).get("settings");
            case "app/app_info":
                return app(f).get("info");
            case "app/app_main_img_post":
                return app(f).get("home_imgs");
            case "app/app_link_list":
                return app(f).get("links");
            case "lbbs/get_acts":
                return page((List<?>) app(f).get("acts"), f);
            case "currency_info":
                return need(map(app(f).get("currencies")).get(f.get("currency_type")), "unknown currency");
            case "tips":
                return ((List<?>) seed.get("tips")).stream().filter(t -> num(map(t).get("ver")) > num(f.get("ver")))
                        .collect(Collectors.toList());
            case "comm/user_status_all": {
                Map<String, String> counts = new LinkedHashMap<>();
                counts.put("msgs", String.valueOf(where(msgs, "to_uid", user(uid).get("uid")).size()));
                counts.put("replies", String.valueOf(feed(uid, this::repliedTo).size()));
                counts.put("praises", String.valueOf(feed(uid, this::praisedTo).size()));
                counts.put("friends", String.valueOf(users.stream().filter(u -> friends(uid, u.get("uid"))).count()));
                return counts;
            }
            // 上传
            case "comm/comm_up_img":
                check(file != null, "no image");
                return add(images, "id", f).get("id");
            case "upload/files":
                check(file != null && md5(file).equalsIgnoreCase(f.get("file_md5")), "file_md5 does not match the file");
                return add(files, "id", f).get("id");
            case "upload/get_signa":
                return md5((seed.get("secret") + required(f, "data")).getBytes(UTF_8));
            // 发帖
            case "lbbs/new_post_plus":
                user(uid);
                channel(f.get("kind_id"));
                required(f, "subject");
                required(f, "content");
                return add(posts, "id", f).get("id");
            case "lbbs/edit_post_plus": {
                Row post = own(post(f.get("post_id")), uid);
                Map<String, String> changes = fields(f);
                changes.keySet().removeAll(Arrays.asList("uid", "user_id", "post_id"));
                post.putAll(changes);
                return post.get("id");
            }
            case "lbbs/del_post":
                posts.remove(own(post(f.get("post_id")), uid));
                replies.removeAll(where(replies, "post_id", f.get("post_id")));
                return null;
            // 浏览帖子：频道的新帖置顶帖在前，热帖按热度
            case "lbbs/new_bbs_posts":
            case "lbbs/new_bbs_posts2":
            case "lbbs/new_bbs_posts2_img": {
                List<Row> list = withImages(newest(inChannel(f.get("id"))), action.endsWith("_img"));
                list.sort(Comparator.comparingInt(p -> num(p.get("top_flag")) > 0 ? num(p.get("sort_num")) : Integer.MAX_VALUE));
                return page(views(list, this::postView), f);
            }
            case "lbbs/hot_bbs_posts2":
            case "lbbs/hot_bbs_posts2_img":
                return page(byHeat(withImages(inChannel(f.get("id")), action.endsWith("_img"))), f);
            case "lbbs/new_posts_action2":
            case "lbbs/new_posts_imgs":
                return page(views(withImages(newest(recent(f)), action.endsWith("_imgs")), this::postView), f);
            case "lbbs/hot_posts2":
                return page(byHeat(recent(f)), f);
            case "lbbs/get_new_hots2":
                return page(byHeat(posts), f);
            case "lbbs/user_posts":
                return page(views(newest(where(posts, "uid", uid)), this::postView), f);
            // 帖子详情
            case "lbbs/post_info2": {
                Row post = postView(post(f.get("post_id")));
                visit("post" + post.get("id"), uid);
                post.put("replys", page(views(where(replies, "post_id", post.get("id")), this::replyView), f));
                return post;
            }
            case "lbbs/post_visitors":
                return page(visitorsOf("post" + post(f.get("post_id")).get("id")), f);
            // 回复：post_replys 最早的在前，post_last_replys 最新的在前
            case "lbbs/new_reply_plus":
                user(uid);
                post(f.get("post_id"));
                required(f, "content");
                return add(replies, "id", f).get("id");
            case "lbbs/post_sub_reply":
                user(uid);
                one(replies, "unknown reply", "id", f.get("reply_id"));
                required(f, "content");
                return add(subReplies, "id", f).get("id");
            case "lbbs/post_replys":
                return page(views(where(replies, "post_id", post(f.get("post_id")).get("id")), this::replyView), f);
            case "lbbs/post_last_replys":
                return page(views(newest(where(replies, "post_id", post(f.get("post_id")).get("id"))), this::replyView), f);
            case "lbbs/del_reply": {
                Row reply = one(replies, "unknown reply", "id", f.get("reply_id"));
                List<Row> post = where(posts, "id", reply.get("post_id"));
                check(reply.get("uid").equals(uid) || !post.isEmpty() && post.get(0).get("uid").equals(uid),
                        "not your reply or post");
                replies.remove(reply);
                subReplies.removeAll(where(subReplies, "reply_id", reply.get("id")));
                return null;
            }
            // 操作与点赞
            case "lbbs/bbs_act_add":
                user(uid);
                post(f.get("post_id"));
                check(where(acts, "post_id", f.get("post_id"), "uid", uid, "act_kind", f.get("act_kind")).isEmpty(),
                        "already done");
                add(acts, "id", f);
                return null;
            case "lbbs/bbs_act_del":
                acts.remove(one(acts, "no such act", "post_id", f.get("post_id"), "uid", uid, "act_kind", f.get("act_kind")));
                return null;
            case "lbbs/get_user_acts":
                return where(acts, "post_id", f.get("post_id"), "uid", uid, "act_kind", f.get("act_kind"));
            case "lbbs/bbs_acts":
                return page(newest(where(acts, "uid", uid, "act_kind", f.get("act_kind"))), f);
            case "lbbs/bbs_praise_add": {
                user(f.get("praise_uid"));
                List<Row> target = where(posts, "id", f.get("support_id"));
                target.addAll(where(replies, "id", f.get("support_id")));
                check(!target.isEmpty(), "unknown post or reply");
                check(where(praises, "support_id", f.get("support_id"), "praise_uid", f.get("praise_uid")).isEmpty(),
                        "already praised");
                Row praise = add(praises, "id", f);
                praise.put("be_praised_uid", target.get(0).get("uid"));
                praise.put("post_id", target.get(0).getOrDefault("post_id", target.get(0).get("id")));
                return null;
            }
            case "lbbs/bbs_praise_del":
                praises.remove(one(praises, "not praised", "support_id", f.get("support_id"), "praise_uid", f.get("praise_uid")));
                return null;
            // 置顶与热门管理，只限频道管理员
            case "lbbs/top_post_recommend_and_set": {
                Row post = managed(post(f.get("post_id")), uid);
                post.put("top_flag", f.get("top_flag"));
                post.put("sort_num", f.get("sort_num"));
                return null;
            }
            case "lbbs/top_post_sort": {
                Row post = managed(post(f.get("post_id")), uid);
                check(num(post.get("top_flag")) > 0, "not a top post");
                post.put("sort_num", f.get("sort_num"));
                return null;
            }
            case "lbbs/top_post_cancel": {
                Row post = managed(post(f.get("post_id")), uid);
                post.remove("top_flag");
                post.remove("sort_num");
                return null;
            }
            case "lbbs/hot_cancel":
                managed(post(f.get("hot_id")), uid).put("hot_cancel", f.get("hot_kind"));
                return null;
            // 频道
            case "pindao/new_create_huashuo_pd": {
                user(uid);
                required(f, "name");
                check(channelsLeft(f) > 0, "channel limit reached");
                Row channel = add(channels, "id", f);
                channel.put("managers", new ArrayList<>(Collections.singletonList(uid)));
                return channel.get("id");
            }
            case "pindao/get_create_kind_limit":
                out.put("msg", app(f).get("channel_limit"));
                check(channelsLeft(f) > 0, "channel limit reached: " + app(f).get("channel_limit"));
                return null;
            case "pindao/edit_huashuo_pd": {
                Row channel = channel(f.get("id"));
                check(managers(channel).contains(uid), "not the channel's manager");
                for (String key : new String[]{"name", "desc", "img_id", "k_status", "rates"}) {
                    channel.put(key, f.getOrDefault(key, (String) channel.get(key)));
                }
                if (Boolean.parseBoolean(f.get("gps_edit"))) {
                    channel.put("gps_lng", f.get("gps_lng"));
                    channel.put("gps_lat", f.get("gps_lat"));
                    channel.put("loc_addr", f.get("addr"));
                }
                return null;
            }
            case "pindao/get_pindao_rates":
                return channel(f.get("id")).get("rates");
            case "pindao/pd_manager_del": {
                Row user = one(users, "unknown user", "phone_uid", f.get("phone_uid"));
                List<String> managers = managers(channel(f.get("kind_id")));
                check(managers.contains(user.get("uid")), "not the channel's manager");
                check(managers.remove(uid), "not a manager of the channel");
                return null;
            }
            case "pindao/get_tj_huashuo_pd": {
                app(f);
                List<Row> list = views(where(channels, "app_kind", appKind(f)), this::channelView);
                list.sort(Comparator.comparingInt(c -> -(int) c.get("post_count")));
                return list;
            }
            case "lbbs/new_class_api":
                if ("class_list".equals(f.get("op"))) {
                    return app(f).get("classes");
                }
                check("class_pindao".equals(f.get("op")), "unknown op");
                return page(views(where(channels, "class_id", f.get("class_id")), this::channelView), f);
            // 用户的频道列表
            case "pindao/save_user_pindaolist":
                user(uid);
                pinDaoLists.put(uid, gson.<List<Object>>fromJson(required(f, "list"), List.class));
                return String.valueOf(pinDaoVers.merge(uid, 1, Integer::sum));
            case "pindao/user_pindaolist": {
                user(uid);
                int ver = pinDaoVers.getOrDefault(uid, 0);
                out.put("ver", ver);
                return num(f.get("ver")) == ver ? new ArrayList<>() : pinDaoLists.get(uid);
            }
            case "pindao/user_pindaolist2":
                return views(where(channels, "uid", user(uid).get("uid")), this::channelView);
            case "lbbs/follow_kind_list": {
                user(uid);
                List<Row> list = new ArrayList<>();
                for (Object saved : pinDaoLists.getOrDefault(uid, Collections.emptyList())) {
                    list.addAll(where(channels, "id", map(saved).get("id")));
                }
                return views(list, this::channelView);
            }
            // 分区
            case "lbbs/bbs_info": {
                Row channel = channel(f.get("id"));
                visit("kind" + channel.get("id"), uid);
                return channelView(channel);
            }
            case "lbbs/bbs_index_mems2":
                return page(usersOf(members(channel(f.get("id")))), f);
            case "lbbs/bbs_index_visitors":
                return page(visitorsOf("kind" + channel(f.get("id")).get("id")), f);
            // 人
            case "sns/make_friend_req": {
                user(uid);
                user(to);
                check(!uid.equals(to), "cannot befriend oneself");
                if ("1".equals(f.get("flag"))) {
                    friendAsks.add(uid + ">" + to);
                    return friends(uid, to) ? "friends" : "asked";
                }
                check(friendAsks.remove(uid + ">" + to), "no request to withdraw");
                return "withdrawn";
            }
            case "sns/search_friends": {
                String key = required(f, "key");
                return views(users.stream().filter(u -> Arrays.asList("name", "phone_uid", "uid").stream()
                        .anyMatch(k -> ((String) u.get(k)).contains(key))).collect(Collectors.toList()), u -> {
                    Row view = open(u);
                    view.put("is_friend", friends(uid, u.get("uid")));
                    return view;
                });
            }
            case "c/nearby_users":
                user(uid);
                return page(newest(users).stream().filter(u -> !u.get("uid").equals(uid)).map(ForumServer::open)
                        .collect(Collectors.toList()), f);
            case "sns/get_user_info_xq": {
                Row view = open(user(to));
                visit("user" + to, uid);
                view.put("is_friend", friends(uid, to));
                view.put("post_count", where(posts, "uid", to).size());
                return view;
            }
            case "sns/get_visitors":
                return page(visitorsOf("user" + user(to).get("uid")), f);
            // 动态
            case "c/user_feeds_me":
                return page(feed(uid, (e, me) -> me.equals(e.get("uid")) && !"praise".equals(e.get("kind"))), f);
            case "c/user_feeds_src":
                return page(feed(uid, (e, me) -> me.equals(e.get("uid")) && "post".equals(e.get("kind"))), f);
            case "c/user_friend_feeds_sec":
                return page(feed(uid, (e, me) -> friends(me, e.get("uid")) && !"praise".equals(e.get("kind"))), f);
            case "c/user_feeds_sec":
                return page(feed(uid, (e, me) -> (me.equals(e.get("uid")) || friends(me, e.get("uid")))
                        && !"praise".equals(e.get("kind"))), f);
            case "c/user_praise_aware":
                return page(feed(uid, this::praisedTo), f);
            case "c/user_reply_aware":
                return page(feed(uid, this::repliedTo), f);
            // 聊天
            case "sns/send_msg":
                user(uid);
                user(to);
                required(f, "msg");
                return add(msgs, "id", f);
            case "sns/get_msgs": {
                user(uid);
                List<Row> both = where(msgs, "uid", uid, "to_uid", to);
                both.addAll(where(msgs, "uid", to, "to_uid", uid));
                both.sort(NEWEST_FIRST);
                return page(both, f);
            }
            case "sns/user_msgs": {
                user(uid);
                Map<Object, Row> last = new LinkedHashMap<>();
                for (Row m : newest(msgs)) {
                    if (uid.equals(m.get("uid")) || uid.equals(m.get("to_uid"))) {
                        last.putIfAbsent(uid.equals(m.get("uid")) ? m.get("to_uid") : m.get("uid"), m);
                    }
                }
                return page(new ArrayList<>(last.values()), f);
            }
            default:
                return UNKNOWN;
        }
    }

    private boolean praisedTo(Row e, String uid) {
        return "praise".equals(e.get("kind")) && uid.equals(e.get("owner"));
    }

    private boolean repliedTo(Row e, String uid) {
        return "reply".equals(e.get("kind")) && uid.equals(e.get("owner")) && !uid.equals(e.get("uid"));
    }

    /** 动态：帖子、回复与点赞（owner 为被回复/被点赞者）中合 filter 的，最新的在前 */
    private List<Row> feed(String uid, BiPredicate<Row, String> filter) {
        user(uid);
        List<Row> events = new ArrayList<>();
        for (Row p : posts) {
            events.add(event("post", p.get("uid"), p.get("id"), p.get("subject"), p, p.get("uid")));
        }
        for (Row r : replies) {
            List<Row> post = where(posts, "id", r.get("post_id"));
            events.add(event("reply", r.get("uid"), r.get("post_id"), r.get("content"), r,
                    post.isEmpty() ? null : post.get(0).get("uid")));
        }
        for (Row p : praises) {
            events.add(event("praise", p.get("praise_uid"), p.get("post_id"), "", p, p.get("be_praised_uid")));
        }
        events.removeIf(e -> !filter.test(e, uid));
        events.sort(NEWEST_FIRST);
        return events;
    }

    private static Row event(String kind, Object uid, Object postId, Object text, Row source, Object owner) {
        Row e = new Row(Collections.singletonMap("kind", kind));
        e.put("uid", uid);
        e.put("post_id", postId);
        e.put("text", text);
        e.put("time", source.get("time"));
        e.put("id", source.get("id"));
        e.put("owner", owner);
        return e;
    }

    private Object sendSms(String phone) {
        smsCodes.put(phone, digits(6));
        System.out.println("SMS code for " + phone + ": " + smsCodes.get(phone));
        return null;
    }

    private boolean friends(String a, Object b) {
        return friendAsks.contains(a + ">" + b) && friendAsks.contains(b + ">" + a);
    }

    private void visit(String key, String uid) {
        if (!where(users, "uid", uid).isEmpty()) {
            LinkedHashSet<String> seen = visitors.computeIfAbsent(key, k -> new LinkedHashSet<>());
            seen.remove(uid);
            seen.add(uid);
        }
    }

    private List<Row> visitorsOf(String key) {
        return usersOf(newest(new ArrayList<>(visitors.getOrDefault(key, new LinkedHashSet<>()))));
    }

    /** 在频道发过帖或回复过的用户，最近的在前 */
    private List<Object> members(Row channel) {
        List<Row> activity = inChannel(channel.get("id"));
        for (Row p : new ArrayList<>(activity)) {
            activity.addAll(where(replies, "post_id", p.get("id")));
        }
        activity.sort(NEWEST_FIRST);
        return activity.stream().map(a -> a.get("uid")).distinct().collect(Collectors.toList());
    }

    private List<Row> usersOf(List<?> uids) {
        return uids.stream().map(uid -> open(user(uid))).collect(Collectors.toList());
    }

    /** 公开的用户信息（不含密码与加密串） */
    private static Row open(Row user) {
        Row view = new Row(user);
        view.remove("pwd");
        view.remove("key");
        return view;
    }

    private static List<Row> views(List<Row> list, Function<Row, Row> view) {
        return list.stream().map(view).collect(Collectors.toList());
    }

    private Row postView(Row post) {
        Row view = new Row(post);
        view.put("reply_count", where(replies, "post_id", post.get("id")).size());
        view.put("praise_count", where(praises, "support_id", post.get("id")).size());
        return view;
    }

    private Row replyView(Row reply) {
        Row view = new Row(reply);
        view.put("subs", where(subReplies, "reply_id", reply.get("id")));
        return view;
    }

    private Row channelView(Row channel) {
        Row view = new Row(channel);
        view.put("post_count", inChannel(channel.get("id")).size());
        view.put("mem_count", members(channel).size());
        return view;
    }

    /** 帖子按热度（回复数加点赞数）排序，去掉已取消热门的 */
    private List<Row> byHeat(List<Row> list) {
        List<Row> hot = views(newest(list), this::postView);
        hot.removeIf(p -> p.get("hot_cancel") != null);
        hot.sort(Comparator.comparingInt(p -> -(int) p.get("reply_count") - (int) p.get("praise_count")));
        return hot;
    }

    private static List<Row> withImages(List<Row> list, boolean only) {
        if (only) {
            list.removeIf(p -> Objects.toString(p.get("img_id"), "").isEmpty() && Objects.toString(p.get("img_ids"), "").isEmpty());
        }
        return list;
    }

    /** 最近 day 天内的帖子 */
    private List<Row> recent(Map<String, String> f) {
        long since = System.currentTimeMillis() / 1000 - num(f.get("day")) * 86400L;
        return posts.stream().filter(p -> (long) p.get("time") >= since).collect(Collectors.toList());
    }

    private List<Row> inChannel(Object id) {
        return where(posts, "kind_id", channel(id).get("id"));
    }

    private int channelsLeft(Map<String, String> f) {
        return num(app(f).get("channel_limit"))
                - where(channels, "app_kind", appKind(f), "k_status", String.valueOf(num(f.get("k_status")))).size();
    }

    @SuppressWarnings("unchecked")
    private static List<String> managers(Row channel) {
        return (List<String>) channel.get("managers");
    }

    private Row managed(Row post, String uid) {
        check(managers(channel(post.get("kind_id"))).contains(uid), "not the channel's manager");
        return post;
    }

    private static Row own(Row post, String uid) {
        check(post.get("uid").equals(uid), "not your post");
        return post;
    }

    private Row user(Object uid) {
        return one(users, "unknown user", "uid", uid);
    }

    private Row post(Object id) {
        return one(posts, "unknown post", "id", id);
    }

    private Row channel(Object id) {
        return one(channels, "unknown channel", "id", id);
    }

    /** 各接口的应用kind参数名不同 */
    private static String appKind(Map<String, String> f) {
        return Arrays.asList("app_kind", "ibg_kind", "s_ibg_kind", "app").stream().map(f::get)
                .filter(Objects::nonNull).findFirst().orElse(null);
    }

    private Map<String, Object> app(Map<String, String> f) {
        return map(need(map(seed.get("apps")).get(appKind(f)), "unknown app kind"));
    }

    private Row add(List<Row> table, String idKey, Map<String, String> f) {
        Row row = new Row(fields(f));
        row.put(idKey, String.valueOf(++lastId));
        row.put("time", System.currentTimeMillis() / 1000);
        table.add(row);
        return row;
    }

    private static Map<String, String> fields(Map<String, String> f) {
        Map<String, String> fields = new LinkedHashMap<>(f);
        fields.remove("secret_key");
        fields.remove("action");
        return fields;
    }

    /** 表中各对键值都相等的记录 */
    private static List<Row> where(List<Row> table, Object... keyValues) {
        return table.stream().filter(row -> {
            for (int i = 0; i < keyValues.length; i += 2) {
                if (row.get(keyValues[i]) == null || !row.get(keyValues[i]).equals(keyValues[i + 1])) {
                    return false;
                }
            }
            return true;
        }).collect(Collectors.toList());
    }

    private static Row one(List<Row> table, String refusal, Object... keyValues) {
        return where(table, keyValues).stream().findFirst().orElseThrow(() -> refuse(refusal));
    }

    private static <T> List<T> newest(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** 分页：begin/plen、begin/len 或 index/size */
    private static <T> List<T> page(List<T> list, Map<String, String> f) {
        int begin = Math.min(list.size(), num(f.containsKey("begin") ? f.get("begin") : f.get("index")));
        String len = f.containsKey("plen") ? f.get("plen") : f.containsKey("len") ? f.get("len") : f.get("size");
        return new ArrayList<>(list.subList(begin, len == null ? list.size() : Math.min(list.size(), begin + num(len))));
    }

    private static String required(Map<String, String> f, String key) {
        check(f.get(key) != null && !f.get(key).isEmpty(), key + " is empty");
        return f.get(key);
    }

    private static <T> T need(T value, String refusal) {
        check(value != null, refusal);
        return value;
    }

    private static void check(boolean ok, String refusal) {
        if (!ok) {
            throw refuse(refusal);
        }
    }

    private static IllegalArgumentException refuse(String reason) {
        return new IllegalArgumentException(reason);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    private static int num(Object o) {
        return o == null || "".equals(o) ? 0 : Integer.parseInt(String.valueOf(o));
    }

    private String digits(int n) {
        StringBuilder s = new StringBuilder();
        while (s.length() < n) {
            s.append(random.nextInt(10));
        }
        return s.toString();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> f) throws IOException {
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int eq = pair.indexOf('=');
            f.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** 读 multipart 表单：文本部分放进 f，返回文件部分的字节 */
    private static byte[] parseMultipart(byte[] body, String type, Map<String, String> f) {
        byte[] file = null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find()) {
                byte[] value = part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1);
                if (part.substring(0, head).contains("filename=")) {
                    file = value;
                } else {
                    f.put(name.group(1), new String(value, UTF_8));
                }
            }
        }
        return file;
    }
}
