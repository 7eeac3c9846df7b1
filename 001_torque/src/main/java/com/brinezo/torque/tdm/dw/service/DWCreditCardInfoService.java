/*
 * Posts a credit card to a user's wallet on the remote service and returns the response JSON. The
 * user is the parent when one is set, otherwise the teacher. That user's spsId goes into the
 * endPoint path between the user and credit-card segments of the common environment's URL map.
 * CreditCardUtil builds the request body from the same payment info.
 */
package com.brinezo.torque.tdm.dw.service;

import com.brinezo.torque.entities.UserPaymentInfo;
import com.brinezo.torque.tdm.populatedata.util.CreditCardUtil;
import com.brinezo.torque.tdm.request.model.EnvironmentEnum;
import com.brinezo.torque.util.EndPointURLEnum;
import com.brinezo.torque.util.EndPointURLs;
import com.brinezo.torque.util.GSONUtil;
import com.brinezo.torque.util.HttpRequestUtil;

import java.io.IOException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONObject;

public class DWCreditCardInfoService {
	
	private DWCreditCardInfoService() {
		
	}
	
	private static DWCreditCardInfoService dwCreditCardInfoService = null;
	
	public static DWCreditCardInfoService getInstance(){
		if(dwCreditCardInfoService == null){
			dwCreditCardInfoService = new DWCreditCardInfoService();
		}
		return dwCreditCardInfoService;
	}
	
	public JSONObject addCreditCardInfo(UserPaymentInfo userPaymentInfo) throws ClientProtocolException, IOException{
		
		String spsId;
		
		// A null parent falls through to the teacher, so getTeacherInfo() must then be non-null or
		// this throws a NullPointerException.
		if(userPaymentInfo.getParent() != null){
			spsId = userPaymentInfo.getParent().getSpsId();
		}
		else{
			spsId = userPaymentInfo.getTeacherInfo().getSpsId();
		}
		
		Map<String, String> urlNamesMap = EndPointURLs.createURL(EnvironmentEnum.COMMON);
		
		urlNamesMap.put(EndPointURLEnum.endPoint.toString(), 
				EndPointURLs.ENDPOINT_USER + spsId + EndPointURLs.ENDPOINT_CREDIT_CARD);
		 
		return HttpRequestUtil.postRequest(urlNamesMap, 
				GSONUtil.getStringJSON(CreditCardUtil.addCreditCardInWalletPayload(userPaymentInfo)));
	}

}
