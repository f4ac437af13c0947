/*
 * Robolectric tests that check how the licence facade uses the ARM service and forwards results,
 * along with OpenFeint events, to Unity. install registers a fake service whose binder is handed
 * back on bind. The field aid records the ID that the fake service received. unity() reads what
 * the UnityPlayer stub logged under the tag "Unity".
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import android.app.Application;
import android.content.*;
import android.os.*;

import com.openfeint.api.resource.*;
import com.skt.arm.aidl.IArmService;
import com.unity3d.Plugin.OpenFeintFacadeDelegate;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
	String aid;

	static String unity() {
		// Joins the messages in logging order with ", ", so a test can match the whole sequence or
		// only its end.
		return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.joining(", "));
	}

	static void install(IBinder binder) throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		ComponentName name = new ComponentName("com.skt.arm", "com.skt.arm.ArmService");
		ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
		packageManager.addServiceIfNotPresent(name);
		// The filter's action is the interface's full class name, so a bind intent with that
		// action resolves to this component.
		packageManager.addIntentFilterForService(name, new IntentFilter(IArmService.class.getName()));
		// Any bind to this component then connects to the given binder.
		shadowOf(application).setComponentNameAndServiceForBindService(name, binder);
	}

	static void sendOpenFeintEvents() {
		OpenFeintFacadeDelegate delegate = new OpenFeintFacadeDelegate();
		delegate.onDashboardAppear();
		delegate.onDashboardDisappear();
		delegate.userLoggedIn(new CurrentUser());
		delegate.userLoggedOut(new User());
	}

	void installService() throws Exception {
		install(new IArmService.Stub() {
			public int executeArm(String aid) {
				// Records the ID so each test can check which aid was passed in.
				PluginTest.this.aid = aid;
				// This 7 is the value the authorize test expects to see in the Unity response.
				return 7;
			}
		});
	}

	boolean authorize() {
		return new com.unity3d.Plugin.LicenseManagerFacade().Authorize(Robolectric.setupActivity(LicenseManagerFacade.class), "OA1");
	}

	@Test
	public void activityRunsArmWithItsAid() throws Exception {
		installService();
		Robolectric.setupActivity(LicenseManagerFacade.class);
		assertEquals("YOUR_ARM_AID", aid);
	}

	@Test
	public void authorizeSendsTheAnswerToUnity() throws Exception {
		installService();
		assertTrue(authorize());
		// Runs work posted to the main looper, so the connection callbacks finish before the
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("OA1", aid);
		assertTrue(unity().endsWith("ARMLicenseListener Response 7"));
	}

	@Test
	public void authorizeWithoutServiceAnswersFalse() {
		// No service is installed here, so Authorize is expected to answer false.
		assertFalse(authorize());
	}

	@Test
	public void activityWithoutServiceShowsTheFailure() {
		Robolectric.setupActivity(LicenseManagerFacade.class);
		assertEquals("onCreate RunService failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void openFeintEventsReachUnity() {
		sendOpenFeintEvents();
		assertEquals("BeLordManager Log onDashboardAppear, BeLordManager Log onDashboardDisappear, "
				+ "BeLordManager Log logged in, BeLordManager Log logged out", unity());
	}
}
