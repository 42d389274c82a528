package com.calvetix.attendLite;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives the app as a user would: every screen is opened from the intent its caller sent,
 * resolved by the package manager from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final Context context = RuntimeEnvironment.getApplication();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** Starts the activity that the launcher intent resolves to. */
    Main launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        return (Main) open(launcher);
    }

    /** Opens the screen that the intent resolves to, as the system would. */
    Activity open(Intent intent) {
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, intent).setup();
            Activity screen = controller.get();
            controllers.put(screen, controller);
            // Every screen's options menu inflates from its resource.
            assertTrue(screen.onCreateOptionsMenu(new RoboMenu(screen)));
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the last click on the given screen asked for. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return (T) open(next);
    }

    /** Clicks the given view and opens the screen it asks for. */
    <T extends Activity> T clickTo(Activity from, int id) {
        click(from, id);
        return follow(from);
    }

    /** Comes back to a screen, which resumes it. */
    void back(Activity to) {
        controllers.get(to).pause().resume();
    }

    static void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).isEnabled());
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void tap(Activity screen, int list, int position) {
        ListView view = (ListView) screen.findViewById(list);
        view.performItemClick(view.getChildAt(position), position, view.getItemIdAtPosition(position));
    }

    static void longPress(Activity screen, int list, int position) {
        ListView view = (ListView) screen.findViewById(list);
        view.getOnItemLongClickListener().onItemLongClick(view, view.getChildAt(position), position,
                view.getItemIdAtPosition(position));
    }

    /** What each row of a list shows, the texts of its given views joined by spaces. */
    static List<String> rows(Activity screen, int list, int... views) {
        ListView view = (ListView) screen.findViewById(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            android.view.View row = view.getAdapter().getView(i, null, view);
            StringBuilder line = new StringBuilder();
            for (int id : views)
                line.append(line.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
            rows.add(line.toString());
        }
        return rows;
    }

    AttendDatabase database() {
        try {
            return new AttendDatabase(context).open();
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }

    long insert(String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2)
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        return database().db.insert(table, null, values);
    }

    long count(String table, String where) {
        return DatabaseUtils.queryNumEntries(database().db, table, where);
    }

    /** The first row that matches, column by column as text. */
    String row(String sql) {
        Cursor cursor = database().db.rawQuery(sql, null);
        assertTrue("no row for " + sql, cursor.moveToFirst());
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < cursor.getColumnCount(); i++)
            line.append(i > 0 ? " " : "").append(cursor.getString(i));
        return line.toString();
    }

    int pref(String key) {
        return context.getSharedPreferences("YadumiPrefAttend", Context.MODE_PRIVATE).getInt(key, 0);
    }
}
