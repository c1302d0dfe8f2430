/*
 * Tests channels, posts and replies: listing orders, authorship checks, channel limits and
 * managers, and saved channel lists. Lists are compared as space-joined ids through ids(...).
 * Where a call takes a start and a count, the assertions show that the start is an item offset:
 * start 1 skips the first item.
 */
package com.eltevio.api;

import com.eltevio.dgc.entity.PinDaoInfo;
import com.eltevio.dgc.entity.PostInfo;
import com.eltevio.dgc.entity.ReplyList;
import com.eltevio.dgc.entity.UserInfo;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 频道、帖子与回复
 */
public class ChannelsAndPostsTest extends StandInTest {

    /**
     * Maps each item to its id, or to uid for users, and joins the ids with single spaces. Any
     * other type is cast to PinDaoInfo and throws if it is not one, and an empty list gives "".
     * Posts 7 and 5 give "7 5".
     */
    private static String ids(List<?> list) {
        StringBuilder ids = new StringBuilder();
        for (Object item : list) {
            ids.append(item instanceof PostInfo ? ((PostInfo) item).id : item instanceof ReplyList
                    ? ((ReplyList) item).id : item instanceof UserInfo ? ((UserInfo) item).uid : ((PinDaoInfo) item).id).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void browsePosts() {
        UserInfo user = user("device-1");
        String channel = seedChannel();
        // old carries an image and a reply, while fresh has neither and is newer; this sets the
        // expected orders below.
        String old = post(user, channel, "旧帖", "img-1");
        String fresh = post(user, channel, "新帖", null);
        reply(user, old, "r");

        // New lists run newest first, a count of 1 keeps only fresh, and the Img variants keep
        // only old, the post with an image.
        assertEquals(fresh + " " + old, ids(ok(api.getNewBbsPosts(channel, 0, 10, null, false, null))));
        assertEquals(fresh, ids(ok(api.getNewBbsPosts2(channel, 0, 1, null, false, null))));
        assertEquals(old, ids(ok(api.newBbsPosts2Img(channel, 0, 10, null, false, null))));
        // Hot lists put old, the post with a reply, ahead of fresh.
        assertEquals(old + " " + fresh, ids(ok(api.getHotBbsPosts2(channel, 0, 10, null, false, null))));
        assertEquals(old, ids(ok(api.getHotBbsPosts2Img(channel, 0, 10, null, false, null))));
        assertEquals(fresh + " " + old, ids(ok(api.getNewPostsAction2("forum", 1, null, 0, 10, null, false, null))));
        assertEquals(old, ids(ok(api.getNewPostsImg("forum", 1, null, null, null, 0, 10, null, false, null, null))));
        assertEquals(old + " " + fresh, ids(ok(api.getHotPosts2("forum", 1, null, 0, 10, null, false, null))));
        assertEquals(old, ids(ok(api.getNewHots2("forum", true, true, 0, 1))));
        assertEquals(fresh + " " + old, ids(ok(api.userPosts(user.uid, null, null, null, 0, 10, null))));
        // Start 1 skips fresh, so the first item is old with its one reply.
        assertEquals(1, ok(api.getNewBbsPosts(channel, 1, 10, null, false, null)).get(0).reply_count);

        assertEquals("unknown channel", refused(api.getNewBbsPosts("999", 0, 10, null, false, null)));
    }

    @Test
    public void writePosts() {
        UserInfo author = user("device-1");
        UserInfo other = user("device-2");
        String post = post(author, seedChannel(), "标题", null);
        ok(service.editPost(null, author.uid, "新标题", null, post, null, null, 0, null, null, null));
        assertEquals("新标题", ok(service.getPostDetails(post, null, false, 0, 10, false, null, null, null, null)).subject);

        // Only the author may edit or delete; another uid gets "not your post" on edit and a
        // refusal on delete.
        assertEquals("not your post", refused(service.editPost(null, other.uid, "x", null, post, null, null, 0, null, null, null)));
        refused(service.deletePost(post, other.uid));
        // An empty subject, empty content and unknown channel 999 are each refused on create.
        assertEquals("subject is empty", refused(service.createPost(author.uid, "", "c", seedChannel(),
                null, null, null, null, null, null, 0, null, null, null, null)));
        refused(service.createPost(author.uid, "s", "", seedChannel(), null, null, null, null, null, null, 0, null, null, null, null));
        refused(service.createPost(author.uid, "s", "c", "999", null, null, null, null, null, null, 0, null, null, null, null));

        // Once the post is deleted, its details are refused as unknown.
        done(service.deletePost(post, author.uid));
        assertEquals("unknown post", refused(service.getPostDetails(post, null, false, 0, 10, false, null, null, null, null)));
    }

    @Test
    public void postDetailsAndVisitors() {
        UserInfo author = user("device-1");
        UserInfo visitor = user("device-2");
        String post = post(author, seedChannel(), "标题", null);
        reply(author, post, "一");
        reply(visitor, post, "二");
        // Start 1 skips the author's reply, so the first reply is visitor's, yet reply_count still
        // counts both.
        PostInfo details = ok(service.getPostDetails(post, visitor.uid, false, 1, 10, false, null, null, null, null));
        assertEquals("二", details.replys.get(0).content);
        assertEquals(2, details.reply_count);
        // Only visitor is listed, the uid passed to the details call; replying alone did not list
        // the author.
        assertEquals(visitor.uid, ids(ok(api.postVisitors(post, null, null, null, 0, 10))));
    }

    @Test
    public void repliesAndSubReplies() {
        UserInfo author = user("device-1");
        UserInfo other = user("device-2");
        String post = post(author, seedChannel(), "标题", null);
        String first = reply(other, post, "一");
        // first gets a nested sub-reply from author, while "二" is a second top-level reply.
        done(api.newReply(post, "二", author.uid, null, null, null));
        ok(service.addSubReply(first, "楼中楼", author.uid, null, null, null));

        // Replies list oldest first with sub-replies in subs, while getLastReplys runs newest
        // first.
        List<ReplyList> replies = ok(service.getPostReplys(post, 0, 10));
        assertEquals("一", replies.get(0).content);
        assertEquals("楼中楼", replies.get(0).subs.get(0).content);
        assertEquals("二", ok(service.getLastReplys(post, 0, 1)).get(0).content);

        refused(service.addSubReply("999", "x", author.uid, null, null, null));
        refused(service.replyPost(post, "", author.uid, null, null, 0, null, null, null));
        // mine is author's newest reply. other may not delete it, yet author may delete other's
        // reply on author's post, leaving only mine.
        String mine = ok(service.getLastReplys(post, 0, 1)).get(0).id;
        assertEquals("not your reply or post", refused(service.deleteReply(mine, other.uid)));
        done(service.deleteReply(first, author.uid));
        assertEquals(mine, ids(ok(service.getPostReplys(post, 0, 10))));
    }

    @Test
    public void createAndManageChannels() {
        UserInfo owner = user("device-1");
        UserInfo other = user("device-2");
        // The limit is 3: after three creations, both the limit query and a fourth create are
        // refused.
        assertEquals("3", done(service.getCreateKindLimit("forum", 1)));
        String channel = ok(service.createChannel("forum", owner.uid, "新频道", "d", null, 1, "5", null, null, null));
        ok(service.createChannel("forum", owner.uid, "二", "d", null, 1, "0", null, null, null));
        ok(service.createChannel("forum", owner.uid, "三", "d", null, 1, "0", null, null, null));
        refused(service.getCreateKindLimit("forum", 1));
        assertEquals("channel limit reached", refused(service.createChannel("forum", owner.uid, "四", "d", null, 1, "0", null, null, null)));

        // With the boolean false, the location values are not stored and gps_lng stays null; with
        // true, loc_addr is kept.
        done(service.editChannel(channel, owner.uid, "改名", null, null, false, "1.0", "2.0", "addr", 1, null));
        PinDaoInfo info = ok(api.bbsInfo(channel, null, null, null));
        assertEquals("改名", info.name);
        assertEquals(null, info.gps_lng);
        done(service.editChannel(channel, owner.uid, null, null, null, true, "1.0", "2.0", "addr", 1, null));
        assertEquals("addr", ok(api.bbsInfo(channel, null, null, null)).loc_addr);
        assertEquals("5", ok(service.getChannelRates(channel)));
        refused(service.editChannel(channel, other.uid, "x", null, null, false, null, null, null, 1, null));

        post(owner, channel, "s", null);
        // After a post, this channel heads the recommended list; the class list and class c1 hold
        // two entries each.
        assertEquals(channel, ok(api.getNativePinDaoList("forum")).get(0).id);
        assertEquals(2, ok(api.getChannelClassList("class_list", "forum")).size());
        assertEquals(2, ok(api.getPinDaoList("class_pindao", "c1", 0, 10)).size());
        assertEquals("unknown op", refused(api.getPinDaoList("x", "c1", 0, 10)));

        // Only the owner's own phone_uid removes the manager, and afterwards the owner can no
        // longer edit.
        refused(api.pdManagerDel(other.phone_uid, owner.uid, channel));
        done(api.pdManagerDel(owner.phone_uid, owner.uid, channel));
        refused(service.editChannel(channel, owner.uid, "x", null, null, false, null, null, null, 1, null));
    }

    @Test
    public void userChannelLists() {
        UserInfo user = user("device-1");
        String created = ok(service.createChannel("forum", user.uid, "我的", "d", null, 1, "0", null, null, null));
        String seeded = seedChannel();
        // Saving an id list as JSON returns version 1.
        assertEquals("1", ok(api.saveUserPindaoList(user.uid, "[{\"id\":\"" + seeded + "\"},{\"id\":\"" + created + "\"}]")));

        // With version 0 the full list of two comes back; with the current version 1 it is empty.
        assertEquals(2, ok(api.getUserPinDaoList(user.uid, 0)).size());
        // ver sits on the result rather than in data, so it is read without ok(...).
        assertEquals(1, api.getUserPinDaoList(user.uid, 0).toBlocking().single().ver);
        assertTrue(ok(api.getUserPinDaoList(user.uid, 1)).isEmpty());
        // List2 gives only the channel the user created; the follow list gives both in saved
        // order.
        assertEquals(created, ids(ok(api.getUserPindaoList2(user.uid))));
        assertEquals(seeded + " " + created, ids(ok(api.getFollowKindList(user.uid))));

        refused(api.saveUserPindaoList(user.uid, "not json"));
        refused(api.getUserPinDaoList("999", 0));
    }

    @Test
    public void sectionInfoMembersAndVisitors() {
        UserInfo poster = user("device-1");
        UserInfo replier = user("device-2");
        String channel = seedChannel();
        reply(replier, post(poster, channel, "s", null), "r");

        PinDaoInfo info = ok(api.bbsInfo(channel, poster.uid, null, null));
        assertEquals(1, info.post_count);
        // Poster and replier both count as members. Members list the replier, who acted last,
        // first; visitors list only poster, whose uid bbsInfo was given.
        assertEquals(2, info.mem_count);
        assertEquals(replier.uid + " " + poster.uid, ids(ok(api.bbsIndexMems2(channel, null, null, null, 0, 10))));
        assertEquals(poster.uid, ids(ok(api.bbsIndexVisitors(channel, null, null, null, 0, 10))));
        refused(api.bbsInfo("999", poster.uid, null, null));
    }
}
