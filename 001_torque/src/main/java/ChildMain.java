/*
 * Builds a JSON request asking for two children that share one teacher, and hands it to
 * PopulateParentData to create a parent with those children. childRequest both prints and returns
 * the JSON, and randomVal is a standalone arithmetic check.
 */
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.tdm.populatedata.PopulateParentData;
import com.brinezo.torque.tdm.request.model.PopulateChildDataRequest;
import com.brinezo.torque.util.GSONUtil;

import java.io.IOException;
import java.text.ParseException;

import org.apache.http.client.ClientProtocolException;

public class ChildMain {
	
	public static void main(String[] args) throws ClientProtocolException, ParseException, IOException,
			TDMGeneralException {
		// Child Create Teacher
		PopulateParentData.createParentWithChildrenTeacher(childRequest());
	}

	public static String childRequest() {
		PopulateChildDataRequest request = new PopulateChildDataRequest();
		request.setNoOfchildCreate(2);
		request.setWantDifferentTeacher(false);
		String json = GSONUtil.getStringJSON(request);
		System.out.println(json);
		return json;
	}
	
	/**
	 * With count 7 and randomVal 5, diff is 2, which is below maxResult 3, so randomVal drops to
	 * 3.
	 */
	public static void randomVal(){
		Long maxResult = 3L;
		Long count = 7L;
		Long randomVal = 5L;
		long diff = count - randomVal; 

		System.out.println("### diff : "+diff);
		if(diff < maxResult){
			randomVal = randomVal - diff;
		}

		System.out.println(randomVal);
	}
}
