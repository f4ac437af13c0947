/*
 * Runs the whole flow against the stub ArmService, which answers 1 to every ID, and prints the
 * logs to standard output.
 */
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import android.os.Looper;

import com.skt.arm.aidl.ArmService;

@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		PluginTest.install(new ArmService());
		LicenseManagerFacade activity = Robolectric.setupActivity(LicenseManagerFacade.class);
		// The ID comes from the "aid" system property and is null when that property is unset.
		System.out.println("Authorize " + new com.unity3d.Plugin.LicenseManagerFacade().Authorize(activity, System.getProperty("aid")));
		shadowOf(Looper.getMainLooper()).idle();
		PluginTest.sendOpenFeintEvents();
	}
}
