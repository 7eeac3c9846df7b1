/*
 * Calls DateUtil.getDBDate and addDayinDate from four threads at once, 500 times for each of 28
 * February 2020 dates. Each result is compared with a value computed beforehand by a
 * SimpleDateFormat used only on the test thread. Any wrong answer under contention makes that task
 * return false.
 */
package com.brinezo.torque.util;

import static org.testng.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.testng.annotations.Test;

public class DateUtilTest {

	@Test
	public void datesAreReadAndShiftedRightFromSeveralThreads() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		ExecutorService pool = Executors.newFixedThreadPool(4);
		List<Future<Boolean>> results = new ArrayList<>();
		for (int day = 1; day <= 28; day++) {
			String text = String.format("2020-02-%02d 10:30:00", day);
			long read = format.parse(text).getTime();
			// For day 28 this gives 2020-02-29, which exists because 2020 is a leap year, so the
			// expected next day stays in February.
			long nextDay = format.parse(String.format("2020-02-%02d 10:30:00", day + 1)).getTime();
			results.add(pool.submit(() -> {
				for (int i = 0; i < 500; i++) {
					if (DateUtil.getDBDate(text).getTime() != read
							|| DateUtil.addDayinDate(DateUtil.getDBDate(text), 1).getTime() != nextDay) {
						return false;
					}
				}
				return true;
			}));
		}
		// shutdown lets the submitted tasks finish, and result.get() below waits for each one.
		pool.shutdown();
		for (Future<Boolean> result : results) {
			assertTrue(result.get());
		}
	}
}
