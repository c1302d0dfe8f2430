/*
 * Builds a Retrofit client that sends its traffic through an HTTP proxy at a host and port from
 * the command line, then runs one blocking session and prints the results as JSON. Each step feeds
 * the next. Registration yields the credentials for login, and the uploaded image id becomes both
 * the avatar and the post image. The first channel of class c1 takes the post, and the post id is
 * then replied to and read back.
 */
package com.eltevio.example;

import com.eltevio.api.PostService;
import com.eltevio.api.ShclApi;
import com.eltevio.dgc.entity.UserInfo;
import com.google.gson.Gson;

import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 示例：像应用那样构建 Retrofit（代理为参数给出的主机与端口），对替身服务器调用几个接口并打印结果。
 * 用法：Example 主机 端口
 */
public class Example {

    /** 构建 Retrofit：Gson 转换、RxJava 适配，HTTP 代理指向 host:port */
    public static Retrofit retrofit(String host, int port) {
        // Every connection goes to the proxy at host:port rather than to the base URL's host.
        OkHttpClient client = new OkHttpClient.Builder()
                .proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port)))
                .build();
        // Retrofit rejects a base URL without its trailing slash, and the RxJava adapter lets the
        // interfaces return the Observables that main blocks on.
        return new Retrofit.Builder()
                .baseUrl("http://v1.forum.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static void main(String[] args) {
        // args[0] is the host and args[1] the port; too few arguments or a non-numeric port throw
        // before any request is made.
        Retrofit retrofit = retrofit(args[0], Integer.parseInt(args[1]));
        ShclApi api = retrofit.create(ShclApi.class);
        PostService posts = retrofit.create(PostService.class);
        Gson gson = new Gson();

        UserInfo user = api.registerAuto("example-device").toBlocking().single().data;
        System.out.println("registered: " + gson.toJson(user));
        System.out.println("login: " + gson.toJson(api.loginByWebsite(user.phone_uid, user.pwd, "forum", null, null).toBlocking().single()));
        System.out.println("settings: " + gson.toJson(api.getAppSettings("forum", "1").toBlocking().single()));

        RequestBody png = RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3});
        String imgId = api.uploadImage(MultipartBody.Part.createFormData("file", "a.png", png)).toBlocking().single().data;
        System.out.println("avatar: " + gson.toJson(api.saveTxiMgId(user.uid, imgId).toBlocking().single()));

        // get(0) throws if class c1 has no channels.
        String channel = api.getPinDaoList("class_pindao", "c1", 0, 10).toBlocking().single().data.get(0).id;
        String post = posts.createPost(user.uid, "你好", "第一个帖子", channel, null, null, null, imgId,
                null, null, 0, null, null, null, null).toBlocking().single().data;
        posts.replyPost(post, "沙发", user.uid, null, null, 0, null, null, null).toBlocking().single();
        System.out.println("post: " + gson.toJson(posts.getPostDetails(post, user.uid, false, 0, 10,
                false, null, null, null, null).toBlocking().single()));
    }
}
