package com.ur.polyscope.controllerinterface.errorcode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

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

	/**
	 * Two threads making the first byId calls at once both get the right constants. Each round
	 * loads ErrorCode in a fresh class loader, so its cache starts empty.
	 */
	@Test
	void concurrentFirstCallsResolveValidIds() throws Exception {
		URL classes = ErrorCode.class.getProtectionDomain().getCodeSource().getLocation();
		// Compared as strings because constants from the other loader are different objects than
		// these.
		String expected = ErrorCode.byId(900) + " " + ErrorCode.byId(747) + " " + ErrorCode.byId(529);
		ExecutorService pool = Executors.newFixedThreadPool(2);
		try {
			// Many rounds, since a race in the first calls shows only in some of them.
			for (int each = 0; each < 2000; each++) {
				// With a null parent the loader does not delegate, so each round defines ErrorCode
				// anew with fresh statics.
				try (URLClassLoader loader = new URLClassLoader(new URL[] { classes }, null)) {
					Method byId = loader.loadClass(ErrorCode.class.getName()).getMethod("byId", int.class);
					// The barrier holds both tasks until both are running, so their first calls
					// overlap.
					CyclicBarrier start = new CyclicBarrier(2);
					Callable<String> calls = () -> {
						start.await();
						return byId.invoke(null, 900) + " " + byId.invoke(null, 747) + " " + byId.invoke(null, 529);
					};
					Future<String> first = pool.submit(calls);
					Future<String> second = pool.submit(calls);
					assertEquals(expected, first.get());
					assertEquals(expected, second.get());
				}
			}
		} finally {
			pool.shutdownNow();
		}
	}
}
