/*
 * Exercises an outfit's comment screen against the test server: the time format of a seeded
 * comment, reloading on return from login, sending while logged out, and commenting and replying
 * under two users. Helpers open the screen for an outfit id, type and send text, bind a row of the
 * list, and tap a row to get the popup it shows. Comments are seeded into the server's store under
 * its lock, and sent ones are read back with ScreenViews.comment. The reply test depends on order:
 * the first user must post before the second logs in and replies.
 */
package com.zendevik.activitys;

import static com.zendevik.activitys.ScreenViews.comment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.google.gson.JsonObject;
import com.zendevik.AppTestSupport;
import com.zendevik.datas.GcUser;
import com.zendevik.stubserver.MayiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** C10 comments on an outfit: the list, a comment, a reply, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class OutfitCommentsTest {

	/**
	 * The parameter is a long, so open(7) still passes a long "goods_id" extra, the same type as
	 * the 8L the resume test passes.
	 */
	private static UserCommentsList open(long outfit) {
		return Robolectric.buildActivity(UserCommentsList.class, new Intent().putExtra("goods_id", outfit)).setup().get();
	}

	private static void send(UserCommentsList a, String words) {
		EditText ed = a.findViewById(R.id.comment_ed_words);
		// Robolectric does not move focus by itself, so the field is made the current focus before
		// the text is set and send is clicked.
		shadowOf(a).setCurrentFocus(ed);
		ed.setText(words);
		a.findViewById(R.id.comment_words_send).performClick();
	}

	private static View row(UserCommentsList a, int i) {
		return ScreenViews.row((ListView) a.findViewById(R.id.comment_listview), i);
	}

	/** Taps row i and returns the reply/delete popup it shows. */
	private static View tap(UserCommentsList a, int i) {
		ListView lv = a.findViewById(R.id.comment_listview);
		// Fires the list's item click listener with the bound row view, passing i as both position
		// and id, which is what makes the screen show its popup.
		lv.performItemClick(row(a, i), i, i);
		// The latest popup the application shadow recorded is the one this tap just opened.
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return p.getContentView();
	}

	/** Puts a comment on the outfit straight into the server's store. */
	private static void stored(MayiServer s, long outfit, String content, String time) {
		JsonObject c = new JsonObject();
		// System.nanoTime gives each seeded comment its own id within a run.
		c.addProperty("id", System.nanoTime());
		c.addProperty("collactId", outfit);
		c.addProperty("nickName", "路人");
		c.addProperty("content", content);
		c.addProperty("createTime", time);
		synchronized (s.store) {
			s.store.comments.add(c);
		}
	}

	@Test
	public void afternoonCommentShowsA24HourTime() {
		stored(AppTestSupport.server(), 7, "下午好", "2026-03-07 15:05:00");
		UserCommentsList a = open(7);
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(row(a, 0)).contains("下午好")));
		// The stored hour is 15, so the row must show month/day followed by the 24-hour 15:05, not
		// a 12-hour 3:05.
		assertEquals("03/07 15:05", ((TextView) row(a, 0).findViewById(R.id.comment_time)).getText().toString());
	}

	@Test
	public void comingBackFromLoginDoesNotRepeatTheComments() {
		MayiServer s = AppTestSupport.server();
		stored(s, 8, "沙发", "2026-03-07 10:00:00");
		// The controller is kept so the screen can be paused and resumed, as happens when the user
		// comes back from the login screen.
		ActivityController<UserCommentsList> c = Robolectric.buildActivity(UserCommentsList.class, new Intent().putExtra("goods_id", 8L)).setup();
		UserCommentsList a = c.get();
		ListView lv = a.findViewById(R.id.comment_listview);
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(row(a, 0)).contains("沙发")));
		send(a, "没登录");
		ScreenViews.next(a, User_Login.class);
		// A resume may load the comments again; after half a second the adapter must still hold
		// the single seeded comment, not a second copy of it.
		c.pause().resume();
		long end = System.currentTimeMillis() + 500;
		AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end);
		assertEquals(1, lv.getAdapter().getCount());
	}

	@Test
	public void sendingWithoutLoginOpensLogin() {
		AppTestSupport.server();
		UserCommentsList a = open(5);
		// Outfit 5 has no comments, so the first row shows the empty-list text.
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(row(a, 0)).contains("暂无评论")));
		send(a, "没登录");
		ScreenViews.next(a, User_Login.class);
	}

	@Test
	public void commentAndReplyOnAnOutfit() {
		MayiServer s = AppTestSupport.server();
		// This user posts "好看"; the second login below switches the current user, so the later
		// reply targets this one.
		GcUser other = AppTestSupport.login(RuntimeEnvironment.getApplication());
		send(open(3), "好看");
		assertTrue(AppTestSupport.waitUntil(() -> comment(s, "好看") != null));

		GcUser me = AppTestSupport.login(RuntimeEnvironment.getApplication());
		UserCommentsList a = open(3);
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(row(a, 0)).contains("好看")));
		// Text made only of spaces is refused with the same prompt as empty text, and nothing is
		// sent.
		send(a, "  ");
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		send(a, "我也觉得");
		// The newest comment is shown first, so the just-sent one is found in row 0.
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(row(a, 0)).contains("我也觉得")));
		assertEquals(3L, comment(s, "我也觉得").get("collactId").getAsLong());

		// Row 0 is now the user's own comment, whose popup offers delete but not reply; row 1 is
		// the other user's, whose popup offers reply.
		View mine = tap(a, 0);
		assertEquals(View.GONE, mine.findViewById(R.id.reply).getVisibility());
		assertEquals(View.VISIBLE, mine.findViewById(R.id.delete).getVisibility());
		View others = tap(a, 1);
		others.findViewById(R.id.reply).performClick();
		// Choosing reply puts the target's nickname in the input hint; the next send is then
		// stored as a reply, with nType 1 and the replier's uid.
		assertEquals("回复:" + other.getNickName(), ((EditText) a.findViewById(R.id.comment_ed_words)).getHint().toString());
		send(a, "谢谢");
		assertTrue(AppTestSupport.waitUntil(() -> comment(s, "谢谢") != null));
		assertEquals(1, comment(s, "谢谢").get("nType").getAsInt());
		assertEquals(me.getId(), comment(s, "谢谢").get("uid").getAsLong());
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(row(a, 0)).contains("谢谢")));
		// The reply row shows the replied-to nickname in its own view, which may be filled after
		// the row's text, so it is waited on.
		TextView replied = row(a, 0).findViewById(R.id.comment_reply_nick);
		assertTrue(AppTestSupport.waitUntil(() -> other.getNickName().equals(replied.getText().toString())));
	}
}
