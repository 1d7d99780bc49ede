/*
 * Exercises CommonUtils from outside: emptiness checks on lists and boxed numbers, two clock-based
 * strings, and property copying between instances of a nested bean. The copy tests reuse one
 * target across successive calls, so each later assertion depends on what the earlier calls left
 * in it.
 */
package com.ai.bss.infrastructure.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class CommonUtilsTest {

	@Test
	public void emptinessChecksCountNullEmptyAndZeroAsEmpty() {
		// Null counts as empty for every checked type, and for Long and Integer zero does too.
		checkEmpty(true, CommonUtils.isEmptyList(null), CommonUtils.isNotEmptyList(null));
		checkEmpty(true, CommonUtils.isEmptyList(Collections.emptyList()), CommonUtils.isNotEmptyList(Collections.emptyList()));
		checkEmpty(false, CommonUtils.isEmptyList(Arrays.asList("a")), CommonUtils.isNotEmptyList(Arrays.asList("a")));
		checkEmpty(true, CommonUtils.isEmptyLong(null), CommonUtils.isNotEmptyLong(null));
		checkEmpty(true, CommonUtils.isEmptyLong(0L), CommonUtils.isNotEmptyLong(0L));
		checkEmpty(false, CommonUtils.isEmptyLong(5L), CommonUtils.isNotEmptyLong(5L));
		checkEmpty(true, CommonUtils.isEmptyInteger(null), CommonUtils.isNotEmptyInteger(null));
		checkEmpty(true, CommonUtils.isEmptyInteger(0), CommonUtils.isNotEmptyInteger(0));
		checkEmpty(false, CommonUtils.isEmptyInteger(5), CommonUtils.isNotEmptyInteger(5));
	}

	/**
	 * Asserts the expected emptiness against isEmpty and its inverse against isNotEmpty, so each
	 * pair of checks must disagree.
	 */
	private static void checkEmpty(boolean empty, boolean isEmpty, boolean isNotEmpty) {
		assertEquals(empty, isEmpty);
		assertEquals(!empty, isNotEmpty);
	}

	@Test
	public void timeStringsFormatNowAndTodayShiftedByDays() {
		DateTimeFormatter minute = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
		DateTimeFormatter monthDay = DateTimeFormatter.ofPattern("MM.dd");
		// The minute string has twelve digits (year, month, day, hour, minute), and the day string
		// is month and day joined by a dot, shifted one day back.
		LocalDateTime before = LocalDateTime.now();
		String now = CommonUtils.getNowTimeMinite();
		String yesterday = CommonUtils.getNowTimeString(-1);
		LocalDateTime after = LocalDateTime.now();
		// Read twice around the call, so a minute or day that turns meanwhile still matches one of them.
		assertTrue(now, now.equals(before.format(minute)) || now.equals(after.format(minute)));
		assertTrue(yesterday, yesterday.equals(before.minusDays(1).format(monthDay))
				|| yesterday.equals(after.minusDays(1).format(monthDay)));
	}

	@Test
	public void copyEntityPropertiesCopiesSetValues() {
		// Every source field differs from the target's, so any field left uncopied fails the
		// check.
		Bean target = bean("t", 1L, 2, 3L);
		CommonUtils.copyEntityProperties(bean("s", 9L, 8, 7L), target);
		checkBean(target, "s", 9L, 8, 7L);
	}

	@Test
	public void copyEntityPropertiesKeepsTargetForNullOrZeroSourceValues() {
		Bean target = bean("t", 1L, 2, 3L);
		// The source has null references and zero primitives, so none of its values should reach
		// the target.
		CommonUtils.copyEntityProperties(bean(null, null, 0, 0L), target);
		checkBean(target, "t", 1L, 2, 3L);
		// A zero in a boxed Long is still copied; only primitive int and long are skipped.
		CommonUtils.copyEntityProperties(bean(null, 0L, 0, 0L), target);
		checkBean(target, "t", 0L, 2, 3L);
		// A null source and then a null target must both return without throwing, and the target
		// keeps the values from the previous step.
		CommonUtils.copyEntityProperties(null, target);
		checkBean(target, "t", 0L, 2, 3L);
		CommonUtils.copyEntityProperties(target, null);
	}

	private static Bean bean(String name, Long id, int count, long total) {
		Bean bean = new Bean();
		bean.setName(name);
		bean.setId(id);
		bean.setCount(count);
		bean.setTotal(total);
		return bean;
	}

	private static void checkBean(Bean bean, String name, Long id, int count, long total) {
		assertEquals(name, bean.getName());
		assertEquals(id, bean.getId());
		assertEquals(count, bean.getCount());
		assertEquals(total, bean.getTotal());
	}

	/**
	 * Mixes reference fields with primitive ones so the copy's null rule and its zero rule are
	 * each exercised; it is static so the tests can build it without an outer instance.
	 */
	public static class Bean {
		private String name;
		private Long id;
		private int count;
		private long total;

		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public Long getId() { return id; }
		public void setId(Long id) { this.id = id; }
		public int getCount() { return count; }
		public void setCount(int count) { this.count = count; }
		public long getTotal() { return total; }
		public void setTotal(long total) { this.total = total; }
	}
}
