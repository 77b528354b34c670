package belrefen.mlyrix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.app.TabActivity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TabHost;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowViewGroup;

import selvatix.ArticleBD;

/**
 * Runs the app as its launcher starts it. Robolectric's own TabActivity/TabHost shadows never start
 * a tab's activity, so the shadows below let the real TabHost and LocalActivityManager code run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTestBase.RealTabHost.class, AppTestBase.RealTabSpec.class,
		AppTestBase.RealTabActivity.class, AppTestBase.NoSdkSandbox.class})
public abstract class AppTestBase {

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
		@RealObject TabActivity tabActivity;

		@Implementation
		@Override
		protected Activity getCurrentActivity() {
			return tabActivity.getLocalActivityManager().getCurrentActivity();
		}
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	protected final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void runTasksInline() {
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the activity that the manifest names as launcher. */
	protected TabActivity launch() throws Exception {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return (TabActivity) start(intent);
	}

	/** Starts the activity an intent names, as the system would. */
	protected Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** The next activity the app asked to start. */
	protected Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Taps a row of a list screen and returns the activity the app asked for. */
	protected Intent tap(Activity screen, int position) {
		((ListActivity) screen).getListView().performItemClick(null, position, position);
		return started();
	}

	/** Types a text into the search screen and taps its search button. */
	protected static Activity search(Activity screen, String text) {
		((EditText) screen.findViewById(R.id.texte)).setText(text);
		screen.findViewById(R.id.search).performClick();
		idle();
		return screen;
	}

	/** Shows tab index of a tab screen and returns that tab's activity. */
	protected static Activity tab(TabActivity tabs, int index) {
		tabs.getTabHost().setCurrentTab(index);
		idle();
		return tabs.getCurrentActivity();
	}

	/** Writes the songs (title, album, artist) with ids 1, 2, ... into a new articles.db. */
	protected void songs(String[]... rows) {
		ArticleBD bd = new ArticleBD(context);
		bd.open();
		for (int i = 0; i < rows.length; i++) {
			ContentValues values = new ContentValues();
			values.put("id", i + 1);
			values.put("title", rows[i][0]);
			values.put("description", "Words of " + rows[i][0] + "<br/>line two");
			values.put("album", rows[i][1]);
			values.put("artist", rows[i][2]);
			values.put("favoris", 0);
			bd.getBDD().insert("article", null, values);
		}
		bd.close();
	}
}
