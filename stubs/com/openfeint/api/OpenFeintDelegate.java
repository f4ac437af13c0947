// Stand-in for OpenFeint's delegate.
package com.openfeint.api;

import com.openfeint.api.resource.*;

public abstract class OpenFeintDelegate {
	public void onDashboardAppear() {}
	public void onDashboardDisappear() {}
	public void userLoggedIn(CurrentUser currentUser) {}
	public void userLoggedOut(User user) {}
}
