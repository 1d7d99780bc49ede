/*
 * Wraps a reply in a generic envelope made of a result code, a message, an optional trace id, an
 * optional total count and a payload. Callers build instances through the static sucess and error
 * factories, each of which calls one of the private constructors and fills the code and message
 * from CommonConsts. The sucess factories always use code "0", and the error factories use "1"
 * unless a code is passed in. The public no-argument constructor and the setters leave every field
 * null until it is set on its own.
 */
package com.ai.bss.infrastructure.protocol;

import com.ai.abc.core.model.AbstractModel;
import com.ai.bss.infrastructure.constant.CommonConsts;

/**
 *描述 :消息返回结果
 * @param <T>
 */
public class ResponseResult<T> extends AbstractModel  {

    /**
     * Fields the chosen factory does not set stay null; the error factory with a traceId sets
     * totalResultNumber to 0.
     */
    private String resultCode;
	private String resultMsg;
	private Long traceId;
	private Long totalResultNumber;
	private T result;

	/**
	 * Sets only the code and message, so traceId, totalResultNumber and result stay null.
	 */
	private ResponseResult(String resultCode,String resultMsg) {
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
	}
	
	
	private ResponseResult(String resultCode,String resultMsg,T result) {
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
		this.result = result;
	}
	
	private ResponseResult(String resultCode,String resultMsg,Long totalResultNumber, T result) {
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
		this.totalResultNumber = totalResultNumber;
		this.result = result;
	}
	
	private ResponseResult(String resultCode,String resultMsg,Long traceId,Long totalResultNumber, T result) {
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
		this.traceId=traceId;
		this.totalResultNumber = totalResultNumber;
		this.result = result;
	}
	
	public static <T> ResponseResult<T> sucess() {
		return new ResponseResult<T>(CommonConsts.RESULT_CODE_SUCCESSFUL,CommonConsts.RESULT_MSG_SUCCESSFUL);
	}

	public static <T> ResponseResult<T> sucess(T result) {
		return new ResponseResult<T>(CommonConsts.RESULT_CODE_SUCCESSFUL,CommonConsts.RESULT_MSG_SUCCESSFUL,result);
	}
	/**
	 * The primitive count is boxed to Long on the way into the constructor, so passing 25 gives
	 * totalResultNumber 25 and leaves traceId null.
	 */
	public static <T> ResponseResult<T> sucess(long totalResultNumber,T result) {
		return new ResponseResult<T>(CommonConsts.RESULT_CODE_SUCCESSFUL,CommonConsts.RESULT_MSG_SUCCESSFUL,totalResultNumber,result);
	}
	
	public static <T> ResponseResult<T> sucess(Long traceId,Long totalResultNumber,T result) {
		return new ResponseResult<T>(CommonConsts.RESULT_CODE_SUCCESSFUL,CommonConsts.RESULT_MSG_SUCCESSFUL,traceId,totalResultNumber,result);
	}
	
	public static <T> ResponseResult<T> error() {
		return new ResponseResult<T>(CommonConsts.RESULT_CODE_FAILED,CommonConsts.RESULT_MSG_FAILED);
	}

	public static <T> ResponseResult<T> error(String errorMsg) {
		return new ResponseResult<T>(CommonConsts.RESULT_CODE_FAILED,errorMsg);
	}
	
	/**
	 * Takes the caller's code as given, so a failed reply can carry a code other than "1".
	 */
	public static <T> ResponseResult<T> error(String resultCode,String errorMsg) {
		return new ResponseResult<T>(resultCode,errorMsg);
	}
	
	/**
	 * Passes a null result, so this reply carries only a code, a message and a trace id.
	 */
	public static <T> ResponseResult<T> error(String resultCode,String errorMsg,Long traceId) {
		return new ResponseResult<T>(resultCode,errorMsg,traceId,0L,null);
	}
	
    public ResponseResult() {
        super();
    }


    public String getResultCode() {
        return resultCode;
    }


    public String getResultMsg() {
        return resultMsg;
    }


    public Long getTraceId() {
        return traceId;
    }
    
    public Long getTotalResultNumber() {
        return totalResultNumber;
    }


    public T getResult() {
        return result;
    }


    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }


    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }


    public void setTraceId(Long traceId) {
        this.traceId = traceId;
    }


    public void setTotalResultNumber(Long totalResultNumber) {
        this.totalResultNumber = totalResultNumber;
    }


    public void setResult(T result) {
        this.result = result;
    }


    
}
