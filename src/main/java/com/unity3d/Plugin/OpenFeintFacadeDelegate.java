/*
 * OpenFeint delegate that forwards dashboard appear and disappear events and user login and logout
 * events to Unity. Each event is sent as fixed text to the Log method of the BeLordManager object,
 * and the user arguments are not used.
 */
package com.unity3d.Plugin;

import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.resource.CurrentUser;
import com.openfeint.api.resource.User;
import com.unity3d.player.UnityPlayer;

public class OpenFeintFacadeDelegate extends OpenFeintDelegate
{
	@Override
	public void onDashboardAppear() 
	{
		UnityPlayer.UnitySendMessage("BeLordManager", "Log", "onDashboardAppear");
	}

	@Override
	public void onDashboardDisappear() 
	{
		UnityPlayer.UnitySendMessage("BeLordManager", "Log", "onDashboardDisappear");
	}

	@Override
	public void userLoggedIn(CurrentUser currentUser) 
	{
		UnityPlayer.UnitySendMessage("BeLordManager", "Log", "logged in");
	}

	@Override
	public void userLoggedOut(User user) 
	{
		UnityPlayer.UnitySendMessage("BeLordManager", "Log", "logged out");
	}
}
