/*
 * Activity that, when created, binds to the ARM service found by resolving an intent named after
 * the IArmService interface, and shows an alert if binding fails. The nested connection calls
 * executeArm with AID once, then unbinds. The service and armCon fields are shared with that
 * callback, and releaseService clears them together. Progress goes to the Log method of Unity's
 * BeLordManager object.
 */
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.skt.arm.aidl.IArmService;
import com.unity3d.player.UnityPlayer;

public class LicenseManagerFacade extends Activity {
	private String AID = "YOUR_ARM_AID";
	private IArmService service;
	private ArmServiceConnection armCon;
	private String resMsg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		UnityPlayer.UnitySendMessage("BeLordManager", "Log", "onCreate");
		super.onCreate(savedInstanceState);
		// On failure, resMsg must be set before showDialog, because onCreateDialog reads it to
		// build the message.
		if(!runService()) {
			resMsg = "onCreate RunService failed";
			showDialog(0);
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Android calls this only once per dialog id and reuses the dialog after that, so a later
		// change to resMsg does not alter a dialog already shown.
		return new AlertDialog.Builder(this).setMessage(resMsg).create();
	}
	
	@Override
	protected void onDestroy() {
		UnityPlayer.UnitySendMessage("BeLordManager", "Log", "onDestroy");
		super.onDestroy();
	}
	
	private boolean runService() {
		UnityPlayer.UnitySendMessage("BeLordManager", "Log", "runService");
		try {
			if(armCon == null) {
				armCon = new ArmServiceConnection();
				Intent intent = new Intent(IArmService.class.getName());
				// resolveService returns null when no installed service matches the intent; the
				// resulting NullPointerException is caught, and the method then returns false.
				intent.setPackage(getPackageManager().resolveService(intent, 0).serviceInfo.packageName);
				boolean conRes = bindService(intent, armCon, Context.BIND_AUTO_CREATE);
				
				if (conRes == true ) {
					return true;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		// This line is reached after a refused bind, an exception, or a call made while armCon is
		// already set, so in each case any connection is dropped and false is returned.
		releaseService();
		
		return false;
	}
	
	private void releaseService() {
		if(armCon != null) {
			unbindService(armCon);
			armCon = null;
			service = null;
		}
	}
	
	
	class ArmServiceConnection implements ServiceConnection {
		public void onServiceConnected(ComponentName name, IBinder boundService) {
			if(service == null) {
				service = IArmService.Stub.asInterface(boundService);
			}
			try {
				// The returned value is ignored, and the binding is released on both the success
				// and failure paths.
				service.executeArm(AID);
			} catch (Exception e) {
				e.printStackTrace();
				
				releaseService();
				return;
			} 
			
			releaseService();
		}

		public void onServiceDisconnected(ComponentName name) {
			service = null;
		}
	}	
}
