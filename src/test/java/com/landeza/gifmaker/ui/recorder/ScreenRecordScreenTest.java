/*
 * Drives screen recording from the permission result to trimming. The screen starts the capture
 * permission activity. The test answers it with RESULT_OK and idles through the countdown, after
 * which the screen starts ScreenRecordService with START. The service is built directly and fed
 * PAUSE, RESUME and STOP commands, and after each one the text of its notification is read back.
 * STOP opens RecordScreen, and that screen's first action hands the recording's URI to TrimScreen.
 */
package com.landeza.gifmaker.ui.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.trim.TrimScreen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import recorder.RecorderActions;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class ScreenRecordScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String notificationText() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service's notification is looked up by this id; if nothing was posted under it, the
        // lookup finds no notification and reading its extras fails.
        Notification notification = shadowOf(manager).getNotification(22222);
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void recordsAfterTheCountdownThenPausesResumesAndStopsIntoTheRecording() {
        ScreenRecordScreen screen = Robolectric.buildActivity(ScreenRecordScreen.class).setup().get();
        Intent capture = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // The recording starts only after a countdown; idling 4 seconds lets the START service
        // intent be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(RecorderActions.START, start.getAction());

        ServiceController<ScreenRecordService> service = Robolectric.buildService(ScreenRecordService.class, start).create();
        // Each command uses a new start id (1 to 4), as separate startService calls would.
        service.startCommand(0, 1);
        // START moves the service into the foreground with a notification.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        service.withIntent(new Intent(RecorderActions.PAUSE)).startCommand(0, 2);
        // Pause and resume update the notification under the same id, so notificationText reads
        // the current state each time.
        assertEquals("Paused", notificationText());
        service.withIntent(new Intent(RecorderActions.RESUME)).startCommand(0, 3);
        assertEquals("Recording…", notificationText());
        service.withIntent(new Intent(RecorderActions.STOP)).startCommand(0, 4);

        Intent recording = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordScreen.class.getName(), recording.getComponent().getClassName());
        RecordScreen record = Robolectric.buildActivity(RecordScreen.class, recording).setup().get();
        RecyclerView actions = record.findViewById(R.id.rv_action);
        // The action list needs a layout pass before position 0 has a view holder.
        Views.layOut(actions, 1080, 200);
        actions.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent trim = shadowOf(record).getNextStartedActivity();
        assertEquals(TrimScreen.class.getName(), trim.getComponent().getClassName());
        // The trim screen receives the same recording URI that RecordScreen was opened with.
        assertEquals(recording.getData(), trim.getData());
    }
}
