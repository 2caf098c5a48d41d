/*
 * Holds a server reply: status code, message, typed payload, field errors and an error hint.
 * isStatusOK treats code 0 as success.
 */
package app.base2;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import config.AppConfig;

public class ApiResponse<T extends Serializable> implements Serializable {

	private static final long serialVersionUID = 553721790549068121L;

	public String getMsg() {
		StringBuilder sBuilder = new StringBuilder();
		if (!TextUtils.isEmpty(msg)) {
			sBuilder.append(msg);
		}
		// For example, msg "fail" with code 5 gives "fail(5)" when DEBUG is on and "fail"
		// otherwise; an empty or null msg gives "(5)" or an empty string.
		if (AppConfig.DEBUG) {
			sBuilder.append("(").append(code).append(")");
		}
		return sBuilder.toString();
	}

	/**
	 * 检查是否请求状态ok
	 * 
	 * @return code == 0 表示OK
	 */
	public boolean isStatusOK() {
		return code == 0;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public List<FieldError> getErrors() {
		return errors;
	}

	public void setErrors(List<FieldError> errors) {
		this.errors = errors;
	}

	//从服务器端传过来的状态码
	private int code;
	//服务器端传过来的错误信息
	private String msg;
	//模型
	private T data;
	//参数错误信息
	private List<FieldError> errors;
	//错误提示
	private String err_msg;

	public String getErr_msg() {
		return err_msg;
	}


}
