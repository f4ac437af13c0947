import static org.junit.Assert.assertEquals;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.openfeint.api.resource.*;
import com.unity3d.Plugin.OpenFeintFacadeDelegate;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
	static String unity() {
		return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.joining(", "));
	}

	@Test
	public void openFeintEventsReachUnity() {
		OpenFeintFacadeDelegate delegate = new OpenFeintFacadeDelegate();
		delegate.onDashboardAppear();
		delegate.onDashboardDisappear();
		delegate.userLoggedIn(new CurrentUser());
		delegate.userLoggedOut(new User());
		assertEquals("BeLordManager Log onDashboardAppear, BeLordManager Log onDashboardDisappear, "
				+ "BeLordManager Log logged in, BeLordManager Log logged out", unity());
	}
}
