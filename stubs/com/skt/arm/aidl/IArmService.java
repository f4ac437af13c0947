// Stand-in for the ARM licence service's AIDL interface.
package com.skt.arm.aidl;

import android.os.Binder;
import android.os.IBinder;

public interface IArmService {
	int executeArm(String aid);

	abstract class Stub extends Binder implements IArmService {
		public static IArmService asInterface(IBinder binder) {
			// Unlike generated AIDL code, this does no proxying.
			return (IArmService) binder;
		}
	}
}
