/*
 * Helper that binds a caller's Activity to the ARM service and relays the outcome to Unity.
 * Authorize stores the AID and the activity, then binds. When the connection arrives, executeArm
 * runs once and the binding is released. The integer result is then sent as text to the Response
 * method of the ARMLicenseListener object.
 */
package com.unity3d.Plugin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.skt.arm.aidl.IArmService;
import com.unity3d.player.UnityPlayer;

public class LicenseManagerFacade {
	private String aid;
	private int resValue;
	private IArmService service;
	private ArmServiceConnection armCon;
	private Activity currentActivity;

	/**
	 * Returns only whether bindService accepted the request, not the license result, which arrives
	 * later through the callback. A call made while armCon is still set returns false without
	 * binding.
	 */
	public boolean Authorize(Activity activity, String aid) {
		this.aid = aid;
		currentActivity = activity;
		
		try {
			if(armCon == null) {
				armCon = new ArmServiceConnection();
				Intent intent = new Intent(IArmService.class.getName());
				intent.setPackage(currentActivity.getPackageManager().resolveService(intent, 0).serviceInfo.packageName);
				boolean conRes = currentActivity.bindService(intent, armCon, Context.BIND_AUTO_CREATE);
				
				return conRes;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return false;
				
	}
	

	
	private void releaseService() {
		if(armCon != null) {
			currentActivity.unbindService(armCon);
			armCon = null;
			service = null;
		}
	}
	
	
	class ArmServiceConnection implements ServiceConnection {
		public void onServiceConnected(ComponentName instanceNameComp, IBinder boundService) {
			if(service == null) {
				service = IArmService.Stub.asInterface(boundService);
			}
			try {
				resValue = service.executeArm(aid);
			} catch (Exception e) {
				e.printStackTrace();
				
				releaseService();
				// On failure resValue becomes -1, but the method returns before the message, so
				// Unity receives no response.
				resValue = -1;
				return;
			} 
			
			releaseService();
			
			// Unity Manager Send Message
			UnityPlayer.UnitySendMessage("ARMLicenseListener", "Response",  resValue +"");
		}

		public void onServiceDisconnected(ComponentName name) {
			service = null;
		}
	}	
}
