/*
 * Exercises a column item's detail screen and its comment screen under Robolectric against the
 * stub server. It covers liking with and without login, comment paging, the share button's
 * one-second rest, and posting and replying. item builds the detail from intent extras, and send
 * fills and submits the comment screen for a given intent. Comments and likes are then read back
 * from the server store.
 */
package com.zendevik.activitys;

import static com.zendevik.activitys.ScreenViews.comment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.google.gson.JsonObject;
import com.zendevik.AppTestSupport;
import com.zendevik.datas.GcUser;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.stubserver.MayiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** C3 a column item with its comments and like; C4 commenting and replying on it. */
@RunWith(RobolectricTestRunner.class)
public class SquareItemTest {

	private static SquareCommDatailActivity item(long id) {
		// The extras give the item its id, title, intro, a like count of 1 and a target id, so one
		// like from the signed-in user shows 2.
		Intent in = new Intent().putExtra("id", id).putExtra("title", "好物推荐" + id).putExtra("Introduce", "好物").putExtra("likeCount", 1).putExtra("toId", "12345");
		return Robolectric.buildActivity(SquareCommDatailActivity.class, in).setup().get();
	}

	private static ListView list(SquareCommDatailActivity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.gc_column_listview)).getRefreshableView();
	}

	/** Row i of the comments, bound as the list binds it. */
	private static View row(SquareCommDatailActivity a, int i) {
		return ScreenViews.row(list(a), i);
	}

	private static void send(Intent in, String words) {
		// Focuses the box and appends the words to whatever it already holds, then taps send, so
		// any text already in the box is kept.
		SquareCommentActivity c = Robolectric.buildActivity(SquareCommentActivity.class, in).setup().get();
		EditText ed = c.findViewById(R.id.comment_content);
		shadowOf(c).setCurrentFocus(ed);
		ed.setText(ed.getText() + words);
		c.findViewById(R.id.thematic_share_img).performClick();
	}

	@Test
	public void likeAsksForLoginAndThePromptOpensLogin() {
		AppTestSupport.server();
		SquareCommDatailActivity a = item(2);
		// A fresh item with no comments shows its empty label in row 0.
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(row(a, 0)).contains("暂无评论")));
		a.findViewById(R.id.share_layout).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("只有先登录才能点赞哦", ((TextView) d.findViewById(R.id.login_attention_txt)).getText().toString());
		// The prompt starts nothing until its button is tapped; the button closes the prompt and
		// then opens login.
		assertNull(shadowOf(a).getNextStartedActivity());
		d.findViewById(R.id.login_ok_btn).performClick();
		assertFalse(d.isShowing());
		ScreenViews.next(a, User_Login.class);
	}

	@Test
	public void pullUpAfterAFullPageOfCommentsShowsTheSecondPage() throws Exception {
		MayiServer s = AppTestSupport.server();
		synchronized (s.store) {
			// Seeds 25 comments on item 3, ids 9001 to 9025, while holding the store's lock.
			for (int i = 1; i <= 25; i++) {
				JsonObject c = new JsonObject();
				c.addProperty("id", 9000 + i);
				c.addProperty("btId", 3L);
				c.addProperty("uid", 1L);
				c.addProperty("nickName", "甲");
				c.addProperty("content", "评论" + i);
				c.addProperty("createTime", "2026-12-17 10:00:00");
				s.store.comments.add(c);
			}
		}
		SquareCommDatailActivity a = item(3);
		// The first page stops at '评论20'.
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.rows(list(a)).contains("评论20|")));
		// Waits half a second and drains the looper to show that no second page loads unasked.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ScreenViews.rows(list(a)).contains("评论21|"));
		// A pull-up then brings the remaining five, up to '评论25'.
		assertTrue(ScreenViews.pullUp((PullToRefreshListView) a.findViewById(R.id.gc_column_listview)));
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.rows(list(a)).contains("评论25|")));
	}

	@Test
	public void shareRestsItsButtonForASecond() {
		AppTestSupport.server();
		View share = item(2).findViewById(R.id.thematic_share_img);
		// Tapping share disables the button, and one second of looper time enables it again.
		share.performClick();
		assertFalse(share.isClickable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(share.isClickable());
	}

	@Test
	public void likeCommentAndReplyOnAColumnItem() {
		MayiServer s = AppTestSupport.server();
		// The first login posts a comment as another user, whose nickname the reply later carries.
		GcUser other = AppTestSupport.login(RuntimeEnvironment.getApplication());
		send(new Intent().putExtra("BtMutiSet", 1L).putExtra("flag", 1), "第一条");
		assertTrue(AppTestSupport.waitUntil(() -> comment(s, "第一条") != null));
		GcUser me = AppTestSupport.login(RuntimeEnvironment.getApplication());

		SquareCommDatailActivity a = item(1);
		TextView likes = row(a, -1).findViewById(R.id.share);
		a.findViewById(R.id.share_layout).performClick();
		// The like is stored as 'bt:1:' followed by the user's id, and the count rises from the
		// extra's 1 to 2.
		assertTrue(AppTestSupport.waitUntil(() -> s.store.likes.contains("bt:1:" + me.getId())));
		assertTrue(AppTestSupport.waitUntil(() -> "2".equals(likes.getText().toString())));

		a.findViewById(R.id.share1_layout).performClick();
		Intent write = shadowOf(a).getNextStartedActivity();
		assertEquals(SquareCommentActivity.class.getName(), write.getComponent().getClassName());
		// A blank comment is refused with a toast, while a real one reaches the store.
		send(write, "   ");
		assertEquals("亲、请输入内容", ShadowToast.getTextOfLatestToast());
		send(write, "我的评论");
		assertTrue(AppTestSupport.waitUntil(() -> comment(s, "我的评论") != null));

		a = item(1);
		// b copies a because the lambda needs an effectively final variable; the new comment shows
		// first, in row 0.
		SquareCommDatailActivity b = a;
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(row(b, 0)).contains("我的评论")));
		// Replying to one's own comment shows a toast and opens nothing.
		row(a, 0).findViewById(R.id.reply).performClick();
		assertEquals("你不能回复自己", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());

		// Row 1 is the other user's comment. The stored reply begins with a prefix naming that
		// user and records the parent comment's id, nType 1 and the replier's uid.
		row(a, 1).findViewById(R.id.reply).performClick();
		Intent reply = shadowOf(a).getNextStartedActivity();
		send(reply, "回复你");
		assertTrue(AppTestSupport.waitUntil(() -> comment(s, "回复::" + other.getNickName() + ": 回复你") != null));
		JsonObject r = comment(s, "回复::" + other.getNickName() + ": 回复你");
		assertEquals(comment(s, "第一条").get("id").getAsLong(), r.get("replyId").getAsLong());
		assertEquals(1, r.get("nType").getAsInt());
		assertEquals(me.getId(), r.get("uid").getAsLong());
	}
}
