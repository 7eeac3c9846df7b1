/*
 * Builds database filter requests from DBParamModel criteria, turns them into JSON with
 * FilterCriteriaUtil, and passes that JSON to the parent or teacher consumer service to find a
 * free parent, find a free teacher or release a teacher. main runs the teacher lookup under
 * concurrency by starting many threads that each call getTeacher on its own. Each lookup method
 * creates its own request and lists, so the threads share no state in this class.
 */
import com.brinezo.torque.consumer.ParentConsumerService;
import com.brinezo.torque.consumer.TeacherConsumerService;
import com.brinezo.torque.entities.Parent;
import com.brinezo.torque.entities.TeacherInfo;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.tdm.entity.enums.OtherFiltersEnum;
import com.brinezo.torque.tdm.entity.enums.Table_Parent_Enum;
import com.brinezo.torque.tdm.entity.enums.Table_TeacherInfo_Enum;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderEnum;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderOperatorsEnum;
import com.brinezo.torque.tdm.request.model.DBParamModel;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.tdm.request.model.EnvironmentEnum;
import com.brinezo.torque.util.ClassNameConstants;
import com.brinezo.torque.util.FilterCriteriaUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.NoResultException;

public class JsonMain {

	/**
	 * The nested loops start 10 × 3 = 30 threads; main returns as soon as they are started and
	 * does not wait for them to finish.
	 */
	public static void main(String[] args) throws TDMInvalidTableOrFieldNameException, ParseException, TDMGeneralException {
		// start several concurrent teacher lookups
		for (int j = 0; j<10; j++) {
		for(int i = 0; i<3; i++){
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					// Checked exceptions from getTeacher are printed here, so one failed lookup
					// ends only its own thread.
					try {
						System.out.println("########## inside run method...");
						JsonMain.getTeacher();
					} catch (TDMInvalidTableOrFieldNameException e) {
						e.printStackTrace();
					} catch (ParseException e) {
						e.printStackTrace();
					} catch (TDMGeneralException e) {
						e.printStackTrace();
					}
				}
			}).start();
		 }
		}
	}

	@SuppressWarnings("null")
	public static void getParent() throws NoResultException, TDMInvalidTableOrFieldNameException, ParseException, TDMGeneralException {
		DBParamModelRequest request = new DBParamModelRequest();
		List<DBParamModel> criteriaList = new ArrayList<DBParamModel>();
		Map<String, String> otherFilter = new HashMap<String, String>();
		otherFilter.put(OtherFiltersEnum.environment.toString(), EnvironmentEnum.COMMON.toString());
		criteriaList.add(new DBParamModel(ClassNameConstants.PARENT_CLASS_NAME.toString(),
				Table_Parent_Enum.inUse.toString(), "0", DBCriteriaBuilderEnum.NUMBER_EQUAL,
				DBCriteriaBuilderOperatorsEnum.AND));
		// Both criteria carry the AND operator, so the filter asks for inUse 0 together with
		// childCount 2.
		criteriaList.add(new DBParamModel(ClassNameConstants.PARENT_CLASS_NAME.toString(),
				Table_Parent_Enum.childCount.toString(), "2", DBCriteriaBuilderEnum.NUMBER_EQUAL,
				DBCriteriaBuilderOperatorsEnum.AND));
		
		request.setCriteriaList(criteriaList);
		request.setOtherFilter(otherFilter);
		String json = FilterCriteriaUtil.getFilterJson(request);
		System.out.println(json);
		Parent parent = ParentConsumerService.getParentinfo(FilterCriteriaUtil.getFilterJson(request));
		// The service returns null when no parent matches.
		if (parent != null) {
			System.out.println(parent.getUserName());
		}
	}

	/**
	 * Releases the teacher whose id is 1 and prints the inUse value of the teacher the service
	 * returns; no environment filter is set here.
	 */
	public static void releaseTeacher() {
		DBParamModelRequest request = new DBParamModelRequest();
		List<DBParamModel> criteriaList = new ArrayList<DBParamModel>();
		criteriaList.add(new DBParamModel(ClassNameConstants.TEACHER_INFO_CLASS_NAME.toString(),
				Table_TeacherInfo_Enum.id.toString(), "1", DBCriteriaBuilderEnum.NUMBER_EQUAL,
				DBCriteriaBuilderOperatorsEnum.AND));
		request.setCriteriaList(criteriaList);
		System.out.println(FilterCriteriaUtil.getFilterJson(request));
		TeacherInfo info = TeacherConsumerService.releaseTeacher(FilterCriteriaUtil.getFilterJson(request));
		System.out.println(info.getInUse());

	}

	/**
	 * Asks for a teacher that is not in use and has a bcoeNumber, then prints its id and first
	 * name.
	 */
	public static void getTeacher() throws TDMInvalidTableOrFieldNameException, ParseException, TDMGeneralException {
		DBParamModelRequest request = new DBParamModelRequest();
		List<DBParamModel> criteriaList = new ArrayList<DBParamModel>();
		criteriaList.add(new DBParamModel(ClassNameConstants.TEACHER_INFO_CLASS_NAME.toString(),
				Table_TeacherInfo_Enum.inUse.toString(), "0", DBCriteriaBuilderEnum.NUMBER_EQUAL,
				DBCriteriaBuilderOperatorsEnum.AND));
		criteriaList.add(new DBParamModel(ClassNameConstants.TEACHER_INFO_CLASS_NAME.toString(),
				Table_TeacherInfo_Enum.bcoeNumber.toString(), "", DBCriteriaBuilderEnum.IS_NOT_NULL,
				DBCriteriaBuilderOperatorsEnum.AND));
		request.setCriteriaList(criteriaList);
		// Unlike getParent, this request sends no fetch tables and no environment filter; both are
		// set to null explicitly.
		request.setFetchTableList(null);
		request.setOtherFilter(null);

		String json = FilterCriteriaUtil.getFilterJson(request);
		TeacherInfo info = TeacherConsumerService.getTeacherInfo(json);
		System.out.println("id : "+info.getId());
		System.out.println("firstName : "+info.getFirstName());
	}
}
