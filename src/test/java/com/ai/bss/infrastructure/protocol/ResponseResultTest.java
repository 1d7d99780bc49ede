/*
 * Checks each static factory of ResponseResult by reading back its five getters through one shared
 * helper: success factories carry code "0" with the fixed success message, while error factories
 * default to code "1" unless the caller passes its own code.
 */
package com.ai.bss.infrastructure.protocol;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResponseResultTest {

	@Test
	public void sucessFactoriesGiveCodeZeroAndLeaveUnsetFieldsNull() {
		check(ResponseResult.sucess(), "0", "成功", null, null, null);
		check(ResponseResult.sucess("r"), "0", "成功", null, null, "r");
		check(ResponseResult.sucess(5L, "r"), "0", "成功", null, 5L, "r");
		check(ResponseResult.sucess(7L, 5L, "r"), "0", "成功", 7L, 5L, "r");
	}

	@Test
	public void errorFactoriesDefaultToCodeOneOrKeepTheCallersCode() {
		check(ResponseResult.error(), "1", "失败", null, null, null);
		check(ResponseResult.error("bad"), "1", "bad", null, null, null);
		check(ResponseResult.error("E42", "bad"), "E42", "bad", null, null, null);
		// Only the error factory that takes a trace id fills the total, and it fills it with 0
		// rather than null.
		check(ResponseResult.error("E42", "bad", 7L), "E42", "bad", 7L, 0L, null);
	}

	/**
	 * Compares code, message, trace id, total and result; a null expectation requires the factory
	 * to have left that field unset.
	 */
	private static void check(ResponseResult<?> response, String code, String msg, Long traceId, Long total, Object result) {
		assertEquals(code, response.getResultCode());
		assertEquals(msg, response.getResultMsg());
		assertEquals(traceId, response.getTraceId());
		assertEquals(total, response.getTotalResultNumber());
		assertEquals(result, response.getResult());
	}
}
