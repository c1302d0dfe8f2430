package com.eltevio.api;

import com.eltevio.dgc.entity.UserInfo;
import com.eltevio.dgc.entity.api.ResultApi;
import com.eltevio.dgc.entity.content.CommonResult;
import com.eltevio.example.Example;
import com.eltevio.stub.ForumServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;

import retrofit2.Retrofit;
import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * 每个测试在空闲端口上启动一个新的替身服务器，像示例那样构建 Retrofit
 */
public abstract class StandInTest {
    private HttpServer server;
    protected ShclApi api;
    protected PostService service;

    @Before
    public void start() throws IOException {
        server = ForumServer.start(0);
        Retrofit retrofit = Example.retrofit("localhost", server.getAddress().getPort());
        api = retrofit.create(ShclApi.class);
        service = retrofit.create(PostService.class);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** 断言成功，返回 data */
    static <T> T ok(Observable<? extends CommonResult<T>> call) {
        CommonResult<T> result = call.toBlocking().single();
        // msg is passed as the assertion message, so a failed call shows the server's reason.
        assertEquals(result.msg, 0, result.ret);
        return result.data;
    }

    /** 断言成功，返回 msg */
    static String done(Observable<? extends ResultApi> call) {
        ResultApi result = call.toBlocking().single();
        assertEquals(result.msg, 0, result.ret);
        return result.msg;
    }

    /** 断言被拒绝，返回原因 */
    static String refused(Observable<? extends ResultApi> call) {
        ResultApi result = call.toBlocking().single();
        assertEquals(1, result.ret);
        return result.msg;
    }

    UserInfo user(String key) {
        return ok(api.registerAuto(key));
    }

    /** 种子里栏目 c1 的第一个频道 */
    String seedChannel() {
        return ok(api.getPinDaoList("class_pindao", "c1", 0, 10)).get(0).id;
    }

    String post(UserInfo author, String channel, String subject, String imgId) {
        return ok(service.createPost(author.uid, subject, "内容", channel, null, null, null, imgId,
                null, null, 0, null, null, null, null));
    }

    String reply(UserInfo author, String post, String content) {
        return ok(service.replyPost(post, content, author.uid, null, null, 0, null, null, null));
    }
}
