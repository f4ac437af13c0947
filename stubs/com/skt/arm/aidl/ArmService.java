// Stand-in for the device's ARM licence server: refuses every application.
package com.skt.arm.aidl;

public class ArmService extends IArmService.Stub {
	public int executeArm(String aid) {
		return 1;
	}
}
