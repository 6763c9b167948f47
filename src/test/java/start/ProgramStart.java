package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import localserver.BugReportEndpoint;
import localserver.GeminiLive;
import localserver.GeminiRest;
import localserver.LocalServer;
import localserver.UpdateFeed;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import testing.AppTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): Robolectric creates the Application named
 * in the manifest, then the launcher activity goes through create/start/resume, with the local
 * server replacements running; the log and the activity's views are printed, and the program stays
 * up for -Dstart.seconds (default 10).
 */
@RunWith(AppTestRunner.class)
public class ProgramStart {
    @Test
    public void run() throws Exception {
        androidkeystore.AndroidKeyStoreStandIn.install();
        LocalServer server = new LocalServer();
        new GeminiRest().register(server);
        new GeminiLive().register(server);
        UpdateFeed updates = new UpdateFeed().register(server);
        // -Dupdate.dir: a folder holding latest.json and the release files it names (under /apk/)
        if (System.getProperty("update.dir") != null) {
            updates.releaseDir = java.nio.file.Paths.get(System.getProperty("update.dir"));
            updates.feedFile = updates.releaseDir.resolve("latest.json");
        }
        new BugReportEndpoint().register(server);
        server.start(Integer.getInteger("start.port", 0));
        ShadowLog.stream = System.out;
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName() + " (local servers at " + server.baseUrl() + ")");
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher).setup().get();
            System.out.println("Launcher activity resumed: " + launcher.getName());
            long end = System.currentTimeMillis() + 1000L * Long.getLong("start.seconds", 10);
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            System.out.println("What the activity shows:");
            print(activity.getWindow().getDecorView(), "  ");
        } finally {
            server.shutdown();
        }
    }

    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getName() + (view.getId() != View.NO_ID ? " #" + view.getId() : ""));
        // The Compose root draws nothing; its composition records the texts the screen shows.
        if (view instanceof androidx.compose.ui.platform.ComposeView && ((androidx.compose.ui.platform.ComposeView) view).getComposition() != null) {
            System.out.println(indent + "  texts shown: " + ((androidx.compose.ui.platform.ComposeView) view).getComposition().getShownTexts());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
