/*
 * Robolectric tests for the buttons of SkinPackActivity: each test registers fake installed
 * activities, builds the activity, clicks one button by id, then checks the intent the application
 * recorded as started.
 */
package slide.cameraZoom.pictureframes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinPackActivityTest {

	private static void install(String app, String activity) {
		// Registering the component makes the shadow package manager report that app as installed,
		// which is how each test chooses the editions present.
		shadowOf(getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName(app, activity));
	}

	private static Intent click(int button) {
		// setup() runs the activity through create, start and resume, so its views exist before
		// findViewById and the click.
		Robolectric.buildActivity(SkinPackActivity.class).setup().get().findViewById(button).performClick();
		// Yields null if the click started nothing, so the callers' assertions would then fail
		// with a NullPointerException.
		return shadowOf(getApplication()).getNextStartedActivity();
	}

	@Test
	public void startOpensTheInstalledCameraApp() {
		install("slide.cameraZoom", "slide.cameraZoom.CameraZoomActivity");
		Intent intent = click(R.id.m_btnStart);
		assertEquals("slide.cameraZoom/.CameraZoomActivity", intent.getComponent().flattenToShortString());
		assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, intent.getFlags());
	}

	@Test
	public void installOpensTheStorePageWhenNoEditionIsInstalled() {
		// No install call is made here, so no edition resolves.
		Intent intent = click(R.id.m_btnInstall);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=slide.camZoomFree", intent.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
	}

	@Test
	public void freeEditionWinsAndFallsBackToTheClassNamedAfterIt() {
		install("slide.cameraZoom", "slide.cameraZoom.CameraZoomActivity");
		install("slide.camZoomFree", "slide.camZoomFree.CameraZoomActivity");
		// With checking on, starting a component that no registered activity matches throws
		// instead of being recorded.
		shadowOf(getApplication()).checkActivities(true);
		assertEquals("slide.camZoomFree/.CameraZoomActivity", click(R.id.m_btnStart).getComponent().flattenToShortString());
	}
}
