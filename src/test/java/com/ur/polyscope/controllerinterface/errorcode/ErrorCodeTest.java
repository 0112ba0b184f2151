package com.ur.polyscope.controllerinterface.errorcode;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class ErrorCodeTest {

	/**
	 * Every constant's id resolves back to that constant, which also holds the ids unique.
	 */
	@Test
	void everyIdResolvesToItsConstant() {
		for (ErrorCode each : ErrorCode.values()) {
			assertSame(each, ErrorCode.byId(each.getId()));
		}
	}

	/**
	 * Gaps inside the range, negative ids other than -1 and ids above 900 resolve to UNKNOWN.
	 */
	@Test
	void idsWithoutConstantResolveToUnknown() {
		for (int each : new int[] { 13, 360, -2, 901 }) {
			assertSame(ErrorCode.UNKNOWN, ErrorCode.byId(each));
		}
	}
}
