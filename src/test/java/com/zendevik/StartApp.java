/*
 * Runs the app's start path under Robolectric with native graphics on a 360x640 dp screen: it
 * starts the server, launches StartPager, advances the main looper two seconds and follows each
 * started activity intent, clicking the guide's skip button when the next screen is not MainMenu.
 * It then waits for the home feed picture and a view with id 50001, prints the visible texts and
 * writes a PNG snapshot of the window two folders above robolectric.properties.
 */
package com.zendevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.activitys.GCApplication;
import com.zendevik.activitys.MainMenu;
import com.zendevik.activitys.StartPager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start"): the server stand-in, then StartPager under Robolectric, walked to
 * MainMenu's home feed (a first run skips the guide); prints the texts on screen and saves
 * start-screen.png in the build folder (target/).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {

	private static Activity open(Activity from) throws Exception {
		// Takes the intent the previous activity started, builds that activity class with the
		// intent and runs it through setup; fails when nothing was started.
		Intent i = shadowOf(from).getNextStartedActivity();
		System.out.println("-> " + i.getComponent().getShortClassName());
		return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
	}

	private static void texts(View v, StringBuilder out) {
		// Skips hidden subtrees; a text is printed only when non-empty and at least partly on
		// screen, with line breaks turned into spaces and " | " after each.
		if (!v.isShown()) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) out.append(((TextView) v).getText().toString().replace('\n', ' ')).append(" | ");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
	}

	@Test
	public void start() throws Exception {
		AppTestSupport.server();
		System.out.println("server stand-in: " + System.getProperty("mayi.url"));
		// Robolectric's native graphics aborts when its first picture decodes run on several threads at once
		File px = File.createTempFile("start", ".png");
		try (FileOutputStream o = new FileOutputStream(px)) {
			Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		BitmapFactory.decodeFile(px.getAbsolutePath());
		Activity a = Robolectric.buildActivity(StartPager.class).setup().get();
		// open then expects StartPager to have started the next screen within this time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		a = open(a);
		if (!(a instanceof MainMenu)) {
			a.findViewById(R.id.guider_jump).performClick();
			a = open(a);
		}
		Activity m = a;
		// First waits for the feed views to exist, then for the picture to get a drawable; each
		// wait gives up after about ten seconds without failing the test.
		AppTestSupport.waitUntil(() -> m.findViewById(R.id.news_pic) != null && m.findViewById(50001) != null);
		AppTestSupport.waitUntil(() -> ((ImageView) m.findViewById(R.id.news_pic)).getDrawable() != null);
		View d = m.getWindow().getDecorView();
		StringBuilder sb = new StringBuilder();
		texts(d, sb);
		System.out.println("on screen: " + sb);
		// Draws the decor view at its laid-out size into a bitmap of the same size.
		Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
		d.draw(new Canvas(b));
		// robolectric.properties sits in the test resources output, so its folder's parent is the
		// build folder.
		File f = new File(new File(ClassLoader.getSystemResource("robolectric.properties").toURI()).getParentFile().getParentFile(), "start-screen.png");
		try (FileOutputStream o = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		System.out.println("screen: " + f.getAbsolutePath());
		GCApplication.set_menu(null);
	}
}
