/*
 * Requests the binding of a third-party platform account. requestBindThirdPlatform_v5 puts its
 * five values into a map and enqueues WalletService.bindThirdPlatform with the caller's callback.
 */
package com.pelmevex.app70702.api;

import com.pelmevex.app70702.apiservice.WalletService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.retrofitutils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class WalletApi {

	public WalletApi() {
	}

	/**
	 * 第三方平台绑定
	 *
	 * @param thirdPartyType
	 *            第三方平台类型
	 */
	public void requestBindThirdPlatform_v5(String thirdPartyType, int type, String openId,
											String unionId, String nickName, QfCallback<BaseEntity<String>> callback) {
		// Keys are camelCase except nickname, which is all lower case. type goes in as an int and
		// the others as strings.
		Map<String, Object> requestParams = new HashMap<>();
		try {
			requestParams.put("thirdPartyType", thirdPartyType);
			requestParams.put("type", type);
			requestParams.put("openId", openId);
			requestParams.put("unionId", unionId);
			requestParams.put("nickname", nickName);

		} catch (Exception e) {
			e.printStackTrace();
		}
		RetrofitUtils.getInstance().creatBaseApi(WalletService.class).bindThirdPlatform(requestParams).enqueue(callback);
	}
}
