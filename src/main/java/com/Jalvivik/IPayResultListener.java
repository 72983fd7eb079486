package com.Jalvivik;

/**
 * Payment outcome callbacks; PaymentUnity.pay reports an SDK cancellation through onFailed, never
 * through onCanceled.
 */
public abstract class IPayResultListener {
	/**
	* 支付成功回调函数，当支付成功时自动回调
	* 
	* @param pointCode 计费点编号
	*/
	public abstract void onSuccess(String pointCode);

	/**
	 * 支付失败回调函数，当支付失败时自动回调
	 * 
	 * @param pointCode 计费点编号
	 */
	public abstract void onFailed(String pointCode);
	/**
	 * 支付取消回调函数，当支付取消时自动回调
	 * 
	 * @param pointCode 计费点编号
	 */
	public abstract void onCanceled(String pointCode);
}
