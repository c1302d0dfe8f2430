/*
 * Tests post acts and praises, top and hot management, friendship, feeds and chat through the
 * inherited ok, done and refused helpers. Feeds come back as maps and are compared through
 * kinds(...), the space-joined kind of each entry.
 */
package com.eltevio.api;

import com.eltevio.dgc.entity.MsgInfo;
import com.eltevio.dgc.entity.UserInfo;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 操作与点赞、置顶与热门、人、动态与聊天
 */
public class PeopleAndActsTest extends StandInTest {

    /**
     * A missing kind key appends the word null; entries with kinds reply and post give "reply
     * post".
     */
    private static String kinds(List<Map<String, String>> feed) {
        StringBuilder kinds = new StringBuilder();
        for (Map<String, String> item : feed) {
            kinds.append(item.get("kind")).append(' ');
        }
        return kinds.toString().trim();
    }

    @Test
    public void actsAndPraises() {
        UserInfo author = user("device-1");
        UserInfo fan = user("device-2");
        String post = post(author, seedChannel(), "s", null);
        // Repeating the same act is refused as "already done", and after one delete a second
        // delete is refused.
        done(service.addPostAct(post, fan.uid, author.uid, 1, "收藏", 2));
        assertEquals("收藏", ok(service.getUserActs(post, fan.uid, 2)).get(0).reason);
        assertEquals(post, ok(api.getBbsActs(fan.uid, 1, "2", 0, 10)).get(0).post_id);
        assertEquals("already done", refused(service.addPostAct(post, fan.uid, author.uid, 1, "x", 2)));
        done(service.deletePostAct(post, fan.uid, 1, 2));
        assertTrue(ok(service.getUserActs(post, fan.uid, 2)).isEmpty());
        refused(service.deletePostAct(post, fan.uid, 1, 2));

        // Praise works the same way: it counts once in praise_count and can be removed once.
        done(service.addPraise(post, author.uid, fan.uid, 1, null, null, null));
        assertEquals("already praised", refused(service.addPraise(post, author.uid, fan.uid, 1, null, null, null)));
        assertEquals(1, ok(service.getPostDetails(post, null, false, 0, 10, false, null, null, null, null)).praise_count);
        done(service.deletePraise(post, author.uid, fan.uid, 1));
        refused(service.deletePraise(post, author.uid, fan.uid, 1));
        refused(service.addPraise("999", author.uid, fan.uid, 1, null, null, null));
    }

    @Test
    public void topAndHotManagement() {
        UserInfo manager = user("device-1");
        UserInfo other = user("device-2");
        String channel = ok(service.createChannel("forum", manager.uid, "频道", "d", null, 1, "0", null, null, null));
        String first = post(other, channel, "一", null);
        String second = post(other, channel, "二", null);
        String third = post(other, channel, "三", null);
        // second, given the lower last number, tops the list. Moving first up puts it on top, and
        // cancelling its top returns second to the head.
        done(service.setTopPostRecommend(first, manager.uid, 1, 1, 2, null, null, null, null, null, null));
        done(service.setTopPostRecommend(second, manager.uid, 1, 1, 1, null, null, null, null, null, null));
        assertEquals(second, ok(api.getNewBbsPosts(channel, 0, 10, null, false, null)).get(0).id);
        done(service.sortTopPost(first, manager.uid, 1, "up", 0, 1));
        assertEquals(first, ok(api.getNewBbsPosts(channel, 0, 10, null, false, null)).get(0).id);
        done(service.cancelTopPost(first, manager.uid, 1));
        assertEquals(second, ok(api.getNewBbsPosts(channel, 0, 10, null, false, null)).get(0).id);

        reply(other, first, "r");
        // With first taken off hot despite its reply, third heads the hot list.
        done(service.cancelHot(first, manager.uid, 1));
        assertEquals(third, ok(api.getHotBbsPosts2(channel, 0, 10, null, false, null)).get(0).id);
        assertEquals(2, ok(api.getNewHots2("forum", false, false, 0, 10)).size());

        // Only the channel's manager may change top or hot, and a post that was never topped
        // cannot be sorted.
        assertEquals("not the channel's manager", refused(service.cancelTopPost(second, other.uid, 1)));
        refused(service.sortTopPost(third, manager.uid, 1, "up", 0, 1));
        refused(service.cancelHot(third, other.uid, 1));
    }

    @Test
    public void friendsSearchAndPersonalPage() {
        UserInfo me = user("device-1");
        UserInfo you = user("device-2");
        // A request stays "asked" until the other side asks back, which gives "friends".
        assertEquals("asked", ok(api.makeFriend(me.uid, you.uid, 1)));
        assertEquals("friends", ok(api.makeFriend(you.uid, me.uid, 1)));
        // Search finds you by phone_uid here and by name below.
        assertTrue(ok(api.getIsFriends(me.uid, you.phone_uid)).get(0).is_friend);
        assertEquals(you.uid, ok(api.getNearbyUsers(me.uid, "forum", 0, 10)).get(0).uid);

        post(you, seedChannel(), "s", null);
        // Opening your page lists me as your visitor and reports the friendship and your one post.
        UserInfo page = ok(api.getUserInfoXq(me.uid, you.uid, null, null, null));
        assertTrue(page.is_friend);
        assertEquals(1, page.post_count);
        assertEquals(me.uid, ok(api.getVisitors(you.uid, null, null, null, 0, 10)).get(0).uid);
        // Mode 0 ends the friendship, and a second withdrawal is refused.
        assertEquals("withdrawn", ok(api.makeFriend(me.uid, you.uid, 0)));
        assertTrue(!ok(api.getIsFriends(me.uid, you.name)).get(0).is_friend);

        assertEquals("cannot befriend oneself", refused(api.makeFriend(me.uid, me.uid, 1)));
        refused(api.makeFriend(me.uid, you.uid, 0));
        refused(api.getIsFriends(me.uid, ""));
    }

    @Test
    public void feedsAndStatusCounts() {
        UserInfo me = user("device-1");
        UserInfo friend = user("device-2");
        ok(api.makeFriend(me.uid, friend.uid, 1));
        ok(api.makeFriend(friend.uid, me.uid, 1));
        // The events in order are my post, friend's reply and praise on it, friend's post, then my
        // reply; each feed runs newest first.
        String mine = post(me, seedChannel(), "我的", null);
        reply(friend, mine, "回复");
        done(service.addPraise(mine, me.uid, friend.uid, 1, null, null, null));
        reply(me, post(friend, seedChannel(), "朋友的", null), "我回");

        // My feed gives my reply, then my post, and Stc gives only my post. The friend feed gives
        // friend's post, then reply, and the full feed gives reply post reply post.
        assertEquals("reply post", kinds(ok(api.getUserFeedsMe(me.uid, 0, 10))));
        assertEquals("post", kinds(ok(api.getUserFeedsStc(me.uid, 0, 10))));
        assertEquals("post reply", kinds(ok(api.getUserFriendFeedsSec(me.uid, 0, 10))));
        assertEquals("reply post reply post", kinds(ok(api.getUserFeedsSec(me.uid, 0, 10))));
        assertEquals(friend.uid, ok(api.getUserPraiseAware(me.uid, 0, 10)).get(0).get("uid"));
        assertEquals("回复", ok(api.getUserReplyAware(me.uid, 0, 10)).get(0).get("text"));
        // One reply, one praise and one friend are counted, as strings.
        Map<String, String> counts = ok(api.getUserStatusAll("forum", me.uid));
        assertEquals("1 1 1", counts.get("replies") + " " + counts.get("praises") + " " + counts.get("friends"));
        refused(api.getUserFeedsMe("999", 0, 10));
    }

    @Test
    public void chat() {
        UserInfo me = user("device-1");
        UserInfo you = user("device-2");
        UserInfo third = user("device-3");
        // sendMsg returns the stored message.
        assertEquals("你好", ok(api.sendMsg(me.uid, you.uid, "你好", null, 0, null, null, null, null)).msg);
        ok(api.sendMsg(you.uid, me.uid, "嗨", null, 0, null, null, null, null));
        ok(api.sendMsg(third.uid, me.uid, "在吗", null, 0, null, null, null, null));

        // The record with you runs newest first.
        List<MsgInfo> record = ok(api.getMsgs(me.uid, you.uid, 0, 10));
        assertEquals("嗨 你好", record.get(0).msg + " " + record.get(1).msg);
        // Conversations show each partner's latest message, newest first, so third's comes before
        // yours.
        List<MsgInfo> conversations = ok(api.getUserMsgs(me.uid, 0, 10));
        assertEquals("在吗 嗨", conversations.get(0).msg + " " + conversations.get(1).msg);
        // msgs is 2 after two incoming messages.
        assertEquals("2", ok(api.getUserStatusAll("forum", me.uid)).get("msgs"));

        // Empty text and unknown recipient 999 are refused.
        assertEquals("msg is empty", refused(api.sendMsg(me.uid, you.uid, "", null, 0, null, null, null, null)));
        refused(api.sendMsg(me.uid, "999", "x", null, 0, null, null, null, null));
    }
}
